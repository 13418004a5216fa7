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

/**
 * Shows one marker for the place passed in the launching intent, titled with its city name.
 */
public class AreashowonMap extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;

    private double lati1, longi1;
    private String city1, phone1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mapinarea);
        Toolbar toolbar =(Toolbar) findViewById(R.id.mtoolbaarareamap);
        final TextView textView= (TextView) findViewById(R.id.toolbar_titaltext);

        setSupportActionBar(toolbar);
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

        // getExtras() must be non-null here. A missing latitude or longitude key reads as 0.0.
        Intent in=getIntent();
        String cat=in.getExtras().getString("key_city");
        double lati=in.getExtras().getDouble("key_lat");
        double longi=in.getExtras().getDouble("key_longi");
        phone1 = in.getStringExtra("PHONE");
        city1=cat;
        lati1=lati;
        longi1=longi;

        textView.setText(city1);
        System.out.println( "numberin map"+phone1);
        System.out.println("flatti longi"+cat+lati+longi);


    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Clearing first means only this one marker stays if the map is handed over again.
        mMap.clear();
        LatLng ny = new LatLng(lati1, longi1);
        Marker marker=mMap.addMarker(new MarkerOptions()
                .position(ny)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapmarker))
                .title(city1));
        // Opening the info window shows the city title without a tap.
        marker.showInfoWindow();
        // Each moveCamera replaces the previous view. The last call, centred on the same point at
        // zoom 5, decides where the map ends up.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(ny));


        float zoomLevel = (float) 5.0;
        mMap.getMaxZoomLevel();
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(lati1, longi1), zoomLevel));

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(lati1, longi1), 5));
    }
}
