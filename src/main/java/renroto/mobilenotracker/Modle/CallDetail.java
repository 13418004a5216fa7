/*
 * An immutable row value. All five fields are set once in the constructor and exposed only through
 * getters. The date and time are held as strings, and imageId holds the Drawable object itself
 * rather than a resource number.
 */
package renroto.mobilenotracker.Modle;

import android.graphics.drawable.Drawable;

/**
 * One call log row: caller name or number, call type label, date, time and type icon.
 */
public class CallDetail {
    private String name;
    private String callType;
    private String date;
    private String time;
    /**
     * May be null; nothing here checks it.
     */
    private Drawable imageId;

    public CallDetail(String name, String callType, String date, String time, Drawable imageId) {
        this.name = name;
        this.callType = callType;
        this.date = date;
        this.time = time;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public String getCallType() {
        return callType;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public Drawable getImageId() {
        return imageId;
    }
}
