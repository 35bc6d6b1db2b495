package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for Play services' location LocationListener: receives each fix that
 * LocationServices.FusedLocationApi forwards.
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
