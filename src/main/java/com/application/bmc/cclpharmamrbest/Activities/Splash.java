/*
 * Chooses the first screen from the stored isUserLoginChecked flag, and shows the sign-in layout
 * only when it is unset. The sign-in button checks for a non-empty number and a live connection
 * before starting LoginTask. That task sends the HTTP request on a background thread; its
 * onPostExecute runs on the UI thread and either shows a message or writes the employee into the
 * preferences before starting the service and the data load. The preferences are shared with the
 * other screens through ExtraClass.MyPREFERENCES.
 */
package com.application.bmc.cclpharmamrbest.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.application.bmc.cclpharmamrbest.Activities.NotificationActivity.NotificationViewActivity;
import com.application.bmc.cclpharmamrbest.Activities.OrderProcess.OrderProcessExeActivity;
import com.application.bmc.cclpharmamrbest.R;
import com.application.bmc.cclpharmamrbest.Service.BmcService;
import com.application.bmc.cclpharmamrbest.Utils.ConnectionDetector;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher. A signed-in user goes straight on (to the notifications when opened from a push
 * message with "noti"); otherwise the mobile number is checked with the web service, the user is
 * stored in the preferences, BmcService is started and the user's data is loaded.
 */
public class Splash extends AppCompatActivity {

    /**
     * The MyPrefs file; MobileNumber, empid, username and isUserLoginChecked are written here
     * after sign-in.
     */
    SharedPreferences sharedpreferences;
    EditText mobileNumber;
    ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        // Set only by LoginTask on success; while it is true the sign-in layout is never shown.
        if (sharedpreferences.getBoolean("isUserLoginChecked", false)) {
            // noti defaults to false, so a normal launch takes the else path.
            if (getIntent().getBooleanExtra("noti", false)) {
                startActivity(new Intent(this, NotificationViewActivity.class));
            } else {
                startService(new Intent(this, BmcService.class));
                startActivity(new Intent(this, OrderProcessExeActivity.class));
            }
            // finish removes the splash from the back stack, and return skips setContentView, so a
            // signed-in user never reaches the view lookups below.
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        mobileNumber = (EditText) findViewById(R.id.mobileNumber);
        cd = new ConnectionDetector(this);
        findViewById(R.id.signIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim makes an entry of only spaces count as empty.
                String number = mobileNumber.getText().toString().trim();
                if (number.equals("")) {
                    Toast.makeText(Splash.this, "Please enter your mobile number", Toast.LENGTH_LONG).show();
                } else if (!cd.isConnectingToInternet()) {
                    Toast.makeText(Splash.this, "No internet connection", Toast.LENGTH_LONG).show();
                } else {
                    // A new task for each click, since an AsyncTask instance can run only once.
                    new LoginTask().execute(number);
                }
            }
        });
    }

    /**
     * Asks the web service for the employee of the number; the answer is null when the request
     * fails, an empty array for an unknown number.
     */
    private class LoginTask extends AsyncTask<String, Void, JSONArray> {
        ProgressDialog dialog;
        /**
         * Kept for onPostExecute, so the number stored is the one actually sent.
         */
        String number;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Splash.this);
            // Not cancelable, so the user can't dismiss it before the answer arrives.
            dialog.setCancelable(false);
            dialog.setMessage("Signing in, please wait.");
            dialog.show();
        }

        @Override
        protected JSONArray doInBackground(String... params) {
            number = params[0];
            try {
                // The number is appended to the path as typed; the base address must end in "/"
                // for the path to join.
                HttpGet httpget = new HttpGet(ExtraClass.url + "MobileService.svc/LoginUser/" + number);
                HttpClient client = new DefaultHttpClient();
                HttpResponse response = client.execute(httpget);
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops line breaks, so the body is joined into one line before parsing.
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                return new JSONArray(stringBuilder.toString());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONArray result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (result == null) {
                Toast.makeText(Splash.this, "Error Getting Data From Server", Toast.LENGTH_LONG).show();
            } else if (result.length() == 0) {
                Toast.makeText(Splash.this, "This mobile number is not registered", Toast.LENGTH_LONG).show();
            } else {
                // Only the first employee in the array is used; optString gives "" for a missing
                // key.
                JSONObject user = result.optJSONObject(0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("MobileNumber", number);
                editor.putString("empid", user.optString("EmployeeId"));
                editor.putString("username", user.optString("EmployeeName"));
                editor.putBoolean("isUserLoginChecked", true);
                // commit writes synchronously, so the flag is on disk before the service starts.
                editor.commit();
                startService(new Intent(Splash.this, BmcService.class));
                new RefreshData(Splash.this, "RefreshData");
            }
        }
    }
}
