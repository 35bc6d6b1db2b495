package com.application.bmc.cclpharmamrbest.Application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application class; keeps the application context for code that has no Context of its
 * own (BmcService, ExtraClass.Log).
 */
public class MainApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
