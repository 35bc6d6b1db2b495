/*
 * Callback that receives each location fix, the previous fix and its provider.
 */
package com.application.bmc.cclpharmamrbest.Utils;

import android.location.Location;

public interface LocationManagerInterface {

    void locationFetched(Location location, Location oldLocation, String message, String provider);
}
