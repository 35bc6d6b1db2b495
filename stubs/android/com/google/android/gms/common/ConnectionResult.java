package com.google.android.gms.common;

/**
 * Stand-in for Play services' ConnectionResult: the result codes the app compares
 * GooglePlayServicesUtil's answer with, and the type its connection-failed callback receives.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
}
