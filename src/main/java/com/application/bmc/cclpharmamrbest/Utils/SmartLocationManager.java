package com.application.bmc.cclpharmamrbest.Utils;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Asks Android's LocationManager for updates from every enabled provider (GPS, network) and hands
 * each fix, with the one before it, to the listener. The fix carries a "mockLocation" extra, which
 * the listener reads.
 */
public class SmartLocationManager implements LocationListener {

    private LocationManager locationManager;
    private LocationManagerInterface listener;
    private Location oldLocation;
    private long minTime;
    private int minDistance;

    /**
     * GPSLocation passes providerType 0 (every enabled provider), priority 100 (high accuracy),
     * interval 10000 ms, minTime 1000 ms and minDistance 0 m; Android's LocationManager takes only
     * the minimum time and distance.
     */
    public SmartLocationManager(Context context, Activity activity, LocationManagerInterface listener, int providerType, int priority, long interval, long minTime, int minDistance) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
        this.minTime = minTime;
        this.minDistance = minDistance;
    }

    public void startLocationFetching() {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, this);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, this);
        }
    }

    public void abortLocationFetching() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location.getExtras() == null) {
            location.setExtras(new Bundle());
        }
        location.getExtras().putBoolean("mockLocation", location.isFromMockProvider());
        listener.locationFetched(location, oldLocation, "Location fetched", location.getProvider());
        oldLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
