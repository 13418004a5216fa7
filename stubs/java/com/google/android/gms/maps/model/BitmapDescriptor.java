// Stand-in for Google Maps' BitmapDescriptor: the marker's icon, which the text map does not draw.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
