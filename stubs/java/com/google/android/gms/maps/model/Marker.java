// Stand-in for the Google Maps SDK's Marker: a marker on the stand-in GoogleMap (no renderer
// runs here). It keeps its position, icon and tag so the app and a test can read them back.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private Object tag;

    /** Made by the stand-in GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    /** Test-facing: the icon given in MarkerOptions, or null for the default (red) marker. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
