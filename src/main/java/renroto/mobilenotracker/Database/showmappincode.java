/*
 * Shows a single marked place on a Google Map, taking its name, latitude and longitude from the
 * starting Intent's extras. onCreate sets up the toolbar, asks the map fragment for the map and
 * reads the extras into fields. onMapReady later places a titled marker at that point and zooms
 * the camera to it. Tapping the toolbar's back icon or selecting the home item finishes the
 * activity.
 */
package renroto.mobilenotracker.Database;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import renroto.mobilenotracker.R;

public class showmappincode extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    private double lati;
    private double longi;
    private String city;
    /**
     * Read from the Intent and only printed.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showonmappin);
        Toolbar mtoolbar = findViewById(R.id.mtoolbaarpin);
        TextView title = findViewById(R.id.toolbar_mapTitletext);
        setSupportActionBar(mtoolbar);
        mtoolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        mtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mappin);
        // onMapReady reads lati, longi and city, which are filled in below from the Intent.
        mapFragment.getMapAsync(this);
        Intent intent = getIntent();
        // getExtras() returns null when the Intent carries no extras, and this line then throws. A
        // missing "key_lat" or "key_longi" reads as 0.0, and a missing "key_city" gives a null
        // title.
        city = intent.getExtras().getString("key_city");
        lati = intent.getExtras().getDouble("key_lat");
        longi = intent.getExtras().getDouble("key_longi");
        phone = intent.getStringExtra("PHONE");
        title.setText(city);
        System.out.println("numberin map" + phone);
        System.out.println("flatti longi" + city + "" + lati + "" + longi);
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Clears anything already on the map, so only this activity's marker is shown.
        mMap.clear();

        // Add a marker at the given location and move the camera

        LatLng latLng = new LatLng(lati, longi);
        // Adds the marker at the point with the marker drawable as its icon and the city as its
        // title; showInfoWindow opens the title bubble without waiting for a tap.
        mMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker))
                .title(city)).showInfoWindow();
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mMap.getMaxZoomLevel();
        // This zoomed move replaces the plain centring above, leaving the camera on the point at
        // zoom level 5.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lati, longi),5.0f));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lati, longi),5.0f));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // After finish(), the home case still reaches the superclass call; any other item is
        // handled only there.
        return super.onOptionsItemSelected(item);
    }
}
