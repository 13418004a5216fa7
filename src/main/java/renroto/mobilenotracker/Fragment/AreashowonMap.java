/*
 * Shows one named place on a map. onCreate sets up a toolbar whose back arrow closes the screen
 * and puts the city name in its title. It reads the city, latitude and longitude from the
 * launching intent into fields and asks the map fragment for its map asynchronously. onMapReady
 * then reads those fields to drop a titled marker at the point and centre the camera on it. This
 * relies on the map callback arriving after onCreate has filled the fields.
 */
package renroto.mobilenotracker.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import renroto.mobilenotracker.R;

public class AreashowonMap extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;

    /**
     * Set from intent extras in onCreate and read in onMapReady. If a key is absent,
     * Bundle.getDouble yields 0.0.
     */
    private double lati, longi;
    private String city, phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapinarea);
        Toolbar toolbar =(Toolbar) findViewById(R.id.mtoolbaarareamap);
        final TextView textView= (TextView) findViewById(R.id.toolbar_titaltext);

        setSupportActionBar(toolbar);
        // Uses the toolbar's navigation icon as a back button that simply finishes this activity.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitleTextColor(Color.WHITE);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.maparea);
        mapFragment.getMapAsync(this);

        Intent in=getIntent();
        // getExtras() must be non-null, so the launching intent has to carry extras under
        // key_city, key_lat and key_longi.
        city=in.getExtras().getString("key_city");
        lati=in.getExtras().getDouble("key_lat");
        longi=in.getExtras().getDouble("key_longi");
        // The phone number only reaches the log below and is not shown on screen.
        phone = in.getStringExtra("PHONE");

        textView.setText(city);
        System.out.println( "numberin map"+phone);
        System.out.println("flatti longi"+city+lati+longi);


    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Clears any earlier markers so only this one place is shown.
        mMap.clear();
        LatLng latLng = new LatLng(lati, longi);
        Marker marker=mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker))
                .title(city));
        // Opens the info window at once, so the city title shows without a tap.
        marker.showInfoWindow();
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));


        float zoomLevel = 5.0f;
        mMap.getMaxZoomLevel();
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(lati, longi), zoomLevel));

        // This is the last camera move, so the map ends up centred on the point at zoom 5. The
        // earlier moves are replaced.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(lati, longi), 5));
    }
}
