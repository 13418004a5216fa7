/*
 * Turns the "location" extra into a map screen. It scans MapBean's list for a place whose name
 * matches, ignoring case. It starts AreashowonMap with that place's coordinates and the "number"
 * extra, then closes itself.
 */
package renroto.mobilenotracker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import renroto.mobilenotracker.Database.MapBean;
import renroto.mobilenotracker.Fragment.AreashowonMap;
import renroto.mobilenotracker.Modle.BeanLocation;

/**
 * Finds the looked-up number's location in MapBean, ignoring case, and opens AreashowonMap at its
 * coordinates. A location the table lacks opens no map.
 */
public class MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String location = intent.getStringExtra("location");
        // A new list is built on every start. The first match wins because of the break. A null
        // location never matches, since equalsIgnoreCase(null) is false.
        for (BeanLocation bean : new MapBean().adddata()) {
            if (bean.getState().equalsIgnoreCase(location)) {
                Intent mapIntent = new Intent(MapActivity.this, AreashowonMap.class);
                mapIntent.putExtra("key_city", location);
                mapIntent.putExtra("key_lat", bean.getLati());
                mapIntent.putExtra("key_longi", bean.getLongi());
                mapIntent.putExtra("PHONE", intent.getStringExtra("number"));
                startActivity(mapIntent);
                break;
            }
        }
        // The activity finishes whether or not a map was started, and it never sets a layout of
        // its own.
        finish();
    }
}
