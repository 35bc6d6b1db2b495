package com.google.android.gms.location;

/**
 * Stand-in for Play services' LocationRequest: what FusedLocationApi.requestLocationUpdates asks
 * the LocationManager for. The LocationManager takes one interval and a distance, so the fastest
 * interval and the priority (every enabled provider is used) are not used.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    long interval;
    float smallestDisplacement;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }
}
