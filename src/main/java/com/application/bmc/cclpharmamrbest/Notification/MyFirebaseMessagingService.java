/*
 * Receives Firebase data messages, stores each one as a notification row in the local Database and
 * shows a system notification when the message is addressed to the logged-in employee. The title,
 * body, notificationcode and employeeid are read from the message's data map, not from a
 * notification payload. Both steps happen only when an "empid" is present in shared preferences. A
 * row is saved even when the message's employeeid differs from the stored one; only the visible
 * notification is filtered by that id.
 */
package com.application.bmc.cclpharmamrbest.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Activities.Splash;
import com.application.bmc.cclpharmamrbest.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "StartingAndroid";
    String date;
    int year,month,day;
    SharedPreferences sharedPreferences;
    int counter=0;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        try{

            Log.d(TAG, "ABC: " + remoteMessage.toString());
            //Displaying data in log
            Log.e(TAG, "From: " + remoteMessage.getFrom());
            Log.e(TAG, "Notification Message Body: " + remoteMessage.getData().get("body"));
            Log.d(TAG, "Notification Message Body: " + remoteMessage.getData().get("body"));

            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
            // Timestamp of receipt in 12-hour form with an AM/PM marker, stored with the row as
            // its date.
            date = df.format(Calendar.getInstance().getTime());
            Database db=new Database(getApplicationContext());

            sharedPreferences = this.getApplicationContext().getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
            String empid=sharedPreferences.getString("empid", null);
            String prefEmpid="";
            // With no saved empid nothing is stored or shown, so the message is dropped.
            if(empid!=null) {
                db.open();
                // Missing data keys come through as null, since the map's get returns null for an
                // absent key. The db is opened before the insert and closed straight after.
                db.insertNotificationData("0", remoteMessage.getData().get("title"), remoteMessage.getData().get("body"),
                        date, remoteMessage.getData().get("notificationcode"), "", "", "", remoteMessage.getData().get("employeeid"));
                db.close();
                Random r = new Random();
                // nextInt(8999) gives 0 to 8998, so ids fall in 1000 to 9998. Each message gets
                // its own notification unless two random ids happen to match, in which case the
                // later one replaces the earlier.
                int notificationId = r.nextInt(8999) + 1000;
                prefEmpid=sharedPreferences.getString("empid", "");
                // prefEmpid cannot be null here because of the "" default, so equals is safe to
                // call; a null employeeid in the message simply does not match.
                if(prefEmpid.equals(remoteMessage.getData().get("employeeid"))){
                    sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"),notificationId);
                }

            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Builds and posts one notification with the given title and text under id n. Tapping it opens
     * Splash with the extra "noti" set to true.
     */
    private void sendNotification(String title, String message,int n) {
        Intent intent=new Intent(this,Splash.class);
        intent.putExtra("noti", true);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose extras are refreshed. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.cclpharmalogo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setChannelId("my_channel_01")
                .setDefaults(Notification.DEFAULT_ALL);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification must belong to an existing channel, so the channel
        // "my_channel_01" named in the builder is created first. Creating a channel that already
        // exists leaves it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "my_channel_01", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(n, notificationBuilder.build());
    }}
