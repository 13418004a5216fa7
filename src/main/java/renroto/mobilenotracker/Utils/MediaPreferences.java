package renroto.mobilenotracker.Utils;

/**
 * Shared log tag.
 */
public class MediaPreferences {
    public static final String TAG = "MobileNoTracker";
}
