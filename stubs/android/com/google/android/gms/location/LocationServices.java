/*
 * Wraps each listener in a LocationManager listener, mapped so removal finds it, and registers it
 * per enabled provider with the request's interval and displacement.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services' LocationServices over Android's own LocationManager: API names the
 * location API for GoogleApiClient.Builder.addApi, and FusedLocationApi subscribes the enabled
 * providers (until removeLocationUpdates) and answers the newest last known fix. Callers hold the
 * location permission.
 */
@SuppressLint("MissingPermission")
public class LocationServices {
    public static final Object API = "location";
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static class FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> subscribed = new HashMap<LocationListener, android.location.LocationListener>();

        /**
         * Unlike Play services, which throws IllegalStateException for an unconnected client, this
         * and getLastLocation never check the connection.
         */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
            android.location.LocationListener updates = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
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
            };
            subscribed.put(listener, updates);
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, updates);
            }
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener updates = subscribed.remove(listener);
            if (updates != null) {
                ((LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
            }
        }

        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = (LocationManager) client.context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
            return last;
        }
    }
}
