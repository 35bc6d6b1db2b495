/*
 * Firebase instance-ID service that runs whenever the registration token is refreshed. It reads
 * the new token and saves it under the key "firebaseToken" in the app's private shared preferences
 * file named by ExtraClass.MyPREFERENCES, then logs it. Other code picks up the token from that
 * preferences entry.
 */
package com.application.bmc.cclpharmamrbest.Notification;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    SharedPreferences sharedPreferences;


    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Storing token in preferences
        SharedPreferences.Editor editor = getSharedPreferences(ExtraClass.MyPREFERENCES, MODE_PRIVATE).edit();
        editor.putString("firebaseToken", refreshedToken);
        // commit writes synchronously and returns a success flag, so the token is on disk before
        // the method returns.
        editor.commit();
        //Displaying token on logcat
        Log.e(TAG, "Refreshed token: " + refreshedToken);
        Log.d(TAG, "Refreshed token: " + refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        Log.d(TAG, "Token: " + refreshedToken);
        Log.e(TAG, "Token: " + refreshedToken);
        Toast.makeText(this,refreshedToken+"",Toast.LENGTH_SHORT).show();
    }
}
