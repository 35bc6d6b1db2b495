/*
 * Holds static settings and helpers used across the screens: the preferences file name, the
 * web-service base addresses taken from the service.url system property, a log file stamped with
 * the day that is only appended to, an e-mail report launcher, a version name lookup and a
 * three-item action menu. Log gets its directory through MainApplication's stored context, so it
 * needs the Application's onCreate to have run first.
 */
package com.application.bmc.cclpharmamrbest.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.application.bmc.cclpharmamrbest.Activities.NotificationActivity.NotificationViewActivity;
import com.application.bmc.cclpharmamrbest.Activities.OrderProcess.OrderProcessExeActivity;
import com.application.bmc.cclpharmamrbest.Application.MainApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Settings and helpers shared by the screens and the service.
 */
public class ExtraClass {

    /**
     * Name of the SharedPreferences file where Splash reads and writes the sign-in state.
     */
    public static String MyPREFERENCES = "MyPrefs";
    // Base addresses of the web service, each ending in "/"; the "service.url" setting decides them.
    public static String url = System.getProperty("service.url", "http://localhost:8089/");
    /**
     * Reads the same property as url, so the two start equal unless code reassigns one.
     */
    public static String urlCall = System.getProperty("service.url", "http://localhost:8089/");
    public static boolean isOk;

    /**
     * Appends the text to the day's log file RbIlmmLogs/Logs_ddMMyyyy.log in the external cache dir.
     */
    public static void Log(String text) {
        File dir = new File(MainApplication.getAppContext().getExternalCacheDir() + "/RbIlmmLogs");
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the folder can't be made, opening the file
            // below fails with an IOException, which is caught there.
            dir.mkdirs();
        }
        // The format uses the default locale and time zone, giving one file per local day: day 5
        // of month 3 gives Logs_0503 followed by the four-digit year.
        File file = new File(dir, "Logs_" + new SimpleDateFormat("ddMMyyyy").format(new Date()) + ".log");
        try {
            // Append mode, and no newline is added, so callers must end their text with one to
            // keep entries apart.
            FileWriter writer = new FileWriter(file, true);
            writer.append(text);
            writer.close();
        } catch (IOException e) {
            // Write failures are only printed, so Log never throws them.
            e.printStackTrace();
        }
    }

    /**
     * Opens an e-mail chooser with the files attached through the app's FileProvider.
     */
    public static void sendReport(Context context, String subject, String body, List<String> files) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String file : files) {
            // The authority is the package name plus ".provider" and must match the provider
            // declared for the app; a file outside its configured paths makes getUriForFile throw
            // IllegalArgumentException.
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(file)));
        }
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the chosen mail app read the attached content URIs.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    /**
     * The app's version name.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Returns "" when the package lookup fails.
            return "";
        }
    }

    /**
     * The menu behind the action bar's menubottom: Refresh Data, Notifications, Day Rating.
     */
    public static void BottomSheet(final Activity activity, final String name) {
        // The picked item's index selects the action in onClick; any index past 1 opens the rating
        // screen.
        String[] items = {"Refresh Data", "Notifications", "Day Rating"};
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    new RefreshData(activity, name);
                } else if (which == 1) {
                    activity.startActivity(new Intent(activity, NotificationViewActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, OrderProcessExeActivity.class));
                }
            }
        }).show();
    }
}
