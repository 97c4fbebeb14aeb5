// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdate: where to move the (placeholder) map's camera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    public final LatLng target;
    /** The zoom to apply, or null to keep the current zoom. */
    public final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
