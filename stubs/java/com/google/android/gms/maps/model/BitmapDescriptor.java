// Stand-in for the Google Maps SDK's BitmapDescriptor: a renderer that can't run here draws no
// icon, so this only remembers the marker hue it was made from (readable by a test).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    /** Test-facing: the hue given to BitmapDescriptorFactory.defaultMarker. */
    public float getHue() {
        return hue;
    }
}
