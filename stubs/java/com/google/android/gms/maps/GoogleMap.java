// Stand-in for Google Maps' map, which needs Google Play services: it draws no tiles, and its view
// shows its markers and its camera as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target;
    private float zoom = 2.0f;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void clear() {
        markers.clear();
        show();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        show();
    }

    /**
     * Fixed at 21 here; in Google Maps the maximum depends on the map type and the camera
     * position.
     */
    public float getMaxZoomLevel() {
        return 21.0f;
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            text.append("Marker ").append(marker.getTitle()).append(" at ").append(marker.getPosition().latitude)
                    .append(", ").append(marker.getPosition().longitude).append('\n');
        }
        if (target != null) {
            text.append("Camera at ").append(target.latitude).append(", ").append(target.longitude)
                    .append(" zoom ").append(zoom);
        }
        view.setText(text);
    }
}
