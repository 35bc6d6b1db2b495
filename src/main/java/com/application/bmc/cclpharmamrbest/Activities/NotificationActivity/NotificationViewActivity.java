/*
 * Shows an employee's notification history from a local database and pages more of it in from a
 * web service. On creation it reads the rows stored for the "empid" preference and takes the last
 * row's ID as the paging cursor lastRecordID. The sync button clears the stored rows, resets the
 * cursor to "0" and runs BackgroundTask. Reaching the end of the list runs BackgroundTaskScroll.
 * Both tasks call a loader that fetches up to recordsCount items after the cursor on a background
 * thread, inserts them, then rebuilds the adapter from the database on the UI thread. The shared
 * loading flag lets only one scroll-triggered fetch start until a loader finishes.
 */
package com.application.bmc.cclpharmamrbest.Activities.NotificationActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Activities.NotificationActivity.Adapter.NotificationAdapter;
import com.application.bmc.cclpharmamrbest.Models.NotificationModel;
import com.application.bmc.cclpharmamrbest.R;
import com.application.bmc.cclpharmamrbest.Utils.ConnectionDetector;
import com.application.bmc.cclpharmamrbest.Utils.SmartLocationManager;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationViewActivity extends AppCompatActivity {
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
    Calendar c = Calendar.getInstance();
    View view;
    /**
     * Field initializers run top to bottom, so formatter and c already exist here; the value is
     * fixed when the activity object is constructed and is never refreshed afterwards.
     */
    String formattedDate = formatter.format(c.getTime());
    Date datetoday = null;
    Date date = null;
    TextView alertTxt;
    RecyclerView recyclerView;
    NotificationAdapter notificationAdapter;
    FloatingActionButton info, syncNoti;
    LinearLayoutManager layoutManager;
    /**
     * This is the list the adapter displays; each successful load replaces it with a fresh list
     * read from the database, and its size decides whether the empty-state text is shown.
     */
    ArrayList<NotificationModel> notificationModelsList = new ArrayList<>();
    ArrayList<NotificationModel> notificationModelsLists = new ArrayList<>();
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * lastRecordID is the paging cursor sent in the request path, with "0" meaning start from the
     * beginning; recordsCount is the page size, sent as text in the same path.
     */
    String deviceId, note, empID, version, executionDateTime,lastRecordID = "0",recordsCount = "10";
    List<String> appsMain;
    SharedPreferences sharedpreferences;
    private String blockCharacterSet = "#$&{}[]'\",|/%";
    String RunningApplicationPackages = "";
    boolean isMockEnable=false;
    Database db;
    double latitude = 0.0,longitude = 0.0;
    private GoogleApiClient mGoogleApiClient;
    SmartLocationManager locationManager;
    private Location mLastLocation;
    private String mParam1;
    private String mParam2;
    private static int UPDATE_INTERVAL = 7000;
    private static int FATEST_INTERVAL = 2500;
    private static int DISPLACEMENT = 3;

    private LocationRequest mLocationRequest;
    private static final int REQUEST_PERMISSIONS = 20;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    /**
     * Written by every scroll listener and read straight back in the same callback to decide
     * whether the end of the list has been reached.
     */
    int visibleItemCount,totalItemCount,pastVisiblesItems;
    /**
     * Gate for scroll-triggered fetches: a listener clears it before starting a task, or sets it
     * back at once when there is no connection; a loader sets it back to true after the response
     * parses, and LoadFileScroll after a failed fetch too.
     */
    private boolean loading = true;

    private static String SOAP_ACTION = "http://www.soap-service.example/UpdateManagerJVAcknowledgement";
    private static String METHOD_NAME = "UpdateManagerJVAcknowledgement";
    private static String NAMESPACE = "http://www.soap-service.example/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_view);

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        info = (FloatingActionButton) findViewById(R.id.info);
        syncNoti = (FloatingActionButton) findViewById(R.id.syncNoti);
        alertTxt = (TextView) findViewById(R.id.txt);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES, MODE_PRIVATE);

        cd = new ConnectionDetector(NotificationViewActivity.this);
        db = new Database(NotificationViewActivity.this);

        db.open();
        // Rows are read for the saved employee id, or for "" when no id is stored, so the list
        // shows cached data before any network call.
        notificationModelsList = db.getNotificationData(sharedpreferences.getString("empid",""));
        db.close();

        if(notificationModelsList.size() > 0)
        {
            // The ID of the last stored row becomes the cursor, so the first scroll fetch
            // continues after the cached rows instead of requesting from "0" again.
            lastRecordID = notificationModelsList.get(notificationModelsList.size() - 1).getNotificationID();
        }

        try {
            // An exception while reading the device id is only printed, which leaves deviceId
            // null.
            deviceId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no cached rows the explanatory text is shown in place of the empty list.
        if (notificationModelsList.size() != 0) {
            alertTxt.setVisibility(View.GONE);
        }else{
            alertTxt.setVisibility(View.VISIBLE);
        }

        notificationAdapter = new NotificationAdapter(NotificationViewActivity.this, notificationModelsList);
        // Every item opens the same fixed web page in an external viewer, whatever its position;
        // the delete and update callbacks do nothing.
        notificationAdapter.setOnItemClickListener(new NotificationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Uri uri = Uri.parse( "http://203.0.113.10:8070/CRM/Form/Login.aspx" );
                Intent i = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(i);
            }

            @Override
            public void onDeleteClick(View view, int position) {

            }

            @Override
            public void onUpdateClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(notificationAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 6 rows on screen, the first visible row at position 4 and 10 items
                // in total, 6 + 4 >= 10 counts as reaching the end and starts the next page.
                visibleItemCount=layoutManager.getChildCount();
                totalItemCount=layoutManager.getItemCount();
                pastVisiblesItems=layoutManager.findFirstVisibleItemPosition();

                if (loading){
                    if ((visibleItemCount+pastVisiblesItems)>=totalItemCount){
                        // Cleared before the task starts so that further scroll events, and any
                        // other registered listener handling the same event, don't start a second
                        // fetch.
                        loading=false;
                        // Do pagination.. i.e. fetch new data
                        isInternetPresent = cd.isConnectingToInternet();
                        if (isInternetPresent == true) {
                            new BackgroundTaskScroll(NotificationViewActivity.this).execute();
                        } else {
                            Toast.makeText(NotificationViewActivity.this, "Check your internet connection",Toast.LENGTH_SHORT).show();
                            loading=true;
                        }
                    }
                }
            }
        });

        syncNoti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent == true) {

                    // Resetting the cursor and clearing the stored rows together makes LoadFile
                    // rebuild the list from the first page rather than append after data that was
                    // just deleted; the shown list is emptied too, in case no page comes back.
                    lastRecordID = "0";

                    db.open();
                    db.ClearNotificationData(sharedpreferences.getString("empid",""));
                    db.close();
                    notificationAdapter.clear();

                    new BackgroundTask(NotificationViewActivity.this).execute();
                }
                else
                {
                    // Without a connection nothing is cleared, so the cached list stays as it was.
                    showDialog("Internet Connection Required");
                }
            }
        });

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog has an empty title and its content comes entirely from the inflated
                // info_dialog layout.
                View dialogView = LayoutInflater.from(NotificationViewActivity.this).inflate(R.layout.info_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(NotificationViewActivity.this);
                builder.setTitle("");
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
    }

    /**
     * The "Try Again" button only dismisses the dialog; the user has to tap sync again to retry.
     */
    void showDialog(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Failed");
        builder.setMessage(message);
        builder.setPositiveButton("Try Again",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    /**
     * Runs on BackgroundTaskScroll's worker thread. The URL is the base address plus the employee
     * id, cursor and page size: for id "E1", cursor "25" and size "10" the path ends in
     * GetGCMNotificationHistory/E1/25/10. A missing id is concatenated as the text "null".
     * Returns false when the request or parsing failed.
     */
    public boolean LoadFileScroll() {

        String empId = sharedpreferences.getString("empid", null);
        String url = ExtraClass.url + "MobileService.svc/GetGCMNotificationHistory/" + empId + "/" + lastRecordID + "/" + recordsCount;

        HttpGet httpget = new HttpGet(url.trim());
        httpget.setHeader("Content-type", "application/json");
        org.apache.http.client.HttpClient httpclient = new DefaultHttpClient();
        HttpResponse response1 = null;

        try {
            // On an IOException response1 stays null, so getEntity below throws and the outer
            // catch ends the load as failed, with nothing stored and loading set back to true.
            response1 = httpclient.execute(httpget);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.i("response", "" + response1);

        try {
            InputStream inputStream = response1.getEntity().getContent();

            BufferedReader bufferedReader;
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder stringBuilder = new StringBuilder();

            String bufferedStrChunk = null;

            // readLine drops line breaks, so the body is rejoined as one string before parsing.
            while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                stringBuilder.append(bufferedStrChunk);
            }
            // The body must be a JSON array; any other shape throws a JSONException, which the
            // catch below reports as a failed load.
            JSONArray jsonObjects = new JSONArray(stringBuilder.toString());

            // An empty array stores nothing and leaves the adapter as it is, but loading is still
            // reset, so the next scroll to the end sends the same cursor again.
            if (jsonObjects.length() > 0) {

                for (int i = 0; i < jsonObjects.length(); i++) {

                    JSONObject jsonObject1 = jsonObjects.getJSONObject(i);

                    if(i == jsonObjects.length() - 1)
                    {
                        // The last element's ID becomes the next cursor; with items whose IDs are
                        // "31", "32" and "33" the next request sends "33".
                        lastRecordID = jsonObject1.getString("ID");
                    }

                    if (!jsonObject1.getString("BroadcastTime").equals("") && !jsonObject1.getString("BroadcastTime").equals(null)) {
                        db.open();
                        // Each item is stored with three empty fields and the current employee id,
                        // opening and closing the database per row. A missing key makes getString
                        // throw, which stops the loop, and rows inserted before that point remain
                        // stored.
                        db.insertNotificationData(jsonObject1.getString("ID"), jsonObject1.getString("MessageTitle"), jsonObject1.getString("MessageBody"), jsonObject1.getString("BroadcastTime"), jsonObject1.getString("MessageCode"), "", "", "", sharedpreferences.getString("empid", ""));
                        db.close();
                    }
                }

                // View and adapter changes must run on the main thread, while this method runs on
                // the task's worker thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The field is replaced, and every scroll listener reads the field, so
                        // they all measure the new manager from now on. It takes over the shown
                        // manager's scroll position, so the list stays where it was.
                        layoutManager = new LinearLayoutManager(NotificationViewActivity.this,LinearLayoutManager.VERTICAL,false);
                        layoutManager.onRestoreInstanceState(recyclerView.getLayoutManager().onSaveInstanceState());
                        recyclerView.setLayoutManager(layoutManager);

                        db.open();
                        notificationModelsList = new ArrayList<>();
                        // All stored rows are read again, so the list shows earlier pages together
                        // with the new one; a new adapter is built instead of updating the old
                        // one.
                        notificationModelsList = db.getNotificationData(sharedpreferences.getString("empid",""));
                        db.close();

                        notificationAdapter = new NotificationAdapter(NotificationViewActivity.this,notificationModelsList);
                        notificationAdapter.setOnItemClickListener(new NotificationAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Uri uri = Uri.parse( "http://203.0.113.10:8070/CRM/Form/Login.aspx" );
                                Intent i = new Intent(Intent.ACTION_VIEW,uri);
                                startActivity(i);
                            }

                            @Override
                            public void onDeleteClick(View view, int position) {

                            }

                            @Override
                            public void onUpdateClick(View view, int position) {

                            }
                        });
                        recyclerView.setAdapter(notificationAdapter);
                    }
                });

               // This registration happens on the worker thread, outside the runnable, and is
               // repeated on every non-empty page. Because each listener checks loading and the
               // first to pass clears it, the growing number of listeners still starts only one
               // fetch per trigger.
               recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        visibleItemCount=layoutManager.getChildCount();
                        totalItemCount=layoutManager.getItemCount();
                        pastVisiblesItems=layoutManager.findFirstVisibleItemPosition();

                        if (loading){
                            if ((visibleItemCount+pastVisiblesItems)>=totalItemCount){
                                loading=false;
                                // Do pagination.. i.e. fetch new data
                                isInternetPresent = cd.isConnectingToInternet();
                                if (isInternetPresent == true) {
                                    new BackgroundTaskScroll(NotificationViewActivity.this).execute();
                                } else {
                                    Toast.makeText(NotificationViewActivity.this, "Check your internet connection",Toast.LENGTH_SHORT).show();
                                    loading=true;
                                }
                            }
                        }
                    }
                });
            }
            // Reached only when the response was read and parsed without an exception; the catch
            // below sets it too, so a failed page is fetched again on the next scroll to the end.
            loading = true;
            return true;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception t) {
                t.printStackTrace();
            }
            loading = true;
            return false;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Same fetch, store and rebuild steps as LoadFileScroll, called from BackgroundTask after a
     * sync, when the cursor is "0" and the stored rows have just been cleared. The differences are
     * that the shared ScrollListner is registered inside the UI runnable, the rebuilt list starts at
     * the top, and a failure leaves loading as it was. Returns false when the request or parsing
     * failed.
     */
    public boolean LoadFile() {

        String empId = sharedpreferences.getString("empid", null);
        String url = ExtraClass.url + "MobileService.svc/GetGCMNotificationHistory/" + empId + "/" + lastRecordID + "/" + recordsCount;

        HttpGet httpget = new HttpGet(url.trim());
        httpget.setHeader("Content-type", "application/json");
        org.apache.http.client.HttpClient httpclient = new DefaultHttpClient();
        HttpResponse response1 = null;

        try {
            response1 = httpclient.execute(httpget);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.i("response", "" + response1);

        try {
            InputStream inputStream = response1.getEntity().getContent();

            BufferedReader bufferedReader;
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder stringBuilder = new StringBuilder();

            String bufferedStrChunk = null;

            while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
                stringBuilder.append(bufferedStrChunk);
            }
            JSONArray jsonObjects = new JSONArray(stringBuilder.toString());

            if (jsonObjects.length() > 0) {

                for (int i = 0; i < jsonObjects.length(); i++) {

                    JSONObject jsonObject1 = jsonObjects.getJSONObject(i);

                    if(i == jsonObjects.length() - 1)
                    {
                        lastRecordID = jsonObject1.getString("ID");
                    }

                    if (!jsonObject1.getString("BroadcastTime").equals("") && !jsonObject1.getString("BroadcastTime").equals(null)) {
                        db.open();
                        db.insertNotificationData(jsonObject1.getString("ID"), jsonObject1.getString("MessageTitle"), jsonObject1.getString("MessageBody"), jsonObject1.getString("BroadcastTime"), jsonObject1.getString("MessageCode"), "", "", "", sharedpreferences.getString("empid", ""));
                        db.close();
                    }
                }

                runOnUiThread(new Runnable() {
                    public void run() {

                        layoutManager = new LinearLayoutManager(NotificationViewActivity.this,LinearLayoutManager.VERTICAL,false);
                        recyclerView.setLayoutManager(layoutManager);

                        db.open();
                        notificationModelsList = new ArrayList<>();
                        notificationModelsList = db.getNotificationData(sharedpreferences.getString("empid",""));
                        db.close();

                        notificationAdapter = new NotificationAdapter(NotificationViewActivity.this,notificationModelsList);
                        notificationAdapter.setOnItemClickListener(new NotificationAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Uri uri = Uri.parse( "http://203.0.113.10:8070/CRM/Form/Login.aspx" );
                                Intent i = new Intent(Intent.ACTION_VIEW,uri);
                                startActivity(i);
                            }

                            @Override
                            public void onDeleteClick(View view, int position) {

                            }

                            @Override
                            public void onUpdateClick(View view, int position) {

                            }
                        });
                        recyclerView.setAdapter(notificationAdapter);

                        // Added after each non-empty sync on top of the listener registered in
                        // onCreate; the loading check keeps these extra listeners from starting
                        // duplicate fetches.
                        recyclerView.addOnScrollListener(ScrollListner);
                    }
                });
            }
            loading = true;
            return true;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception t) {
                t.printStackTrace();
            }
            return false;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Same end-of-list test as the listeners in onCreate and LoadFileScroll, held in a field so
     * LoadFile can register this one instance.
     */
    RecyclerView.OnScrollListener ScrollListner = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            visibleItemCount=layoutManager.getChildCount();
            totalItemCount=layoutManager.getItemCount();
            pastVisiblesItems=layoutManager.findFirstVisibleItemPosition();

            if (loading){
                if ((visibleItemCount+pastVisiblesItems)>=totalItemCount){
                    loading=false;
                    // Do pagination.. i.e. fetch new data
                    isInternetPresent = cd.isConnectingToInternet();
                    if (isInternetPresent == true) {
                        new BackgroundTaskScroll(NotificationViewActivity.this).execute();
                    } else {
                        Toast.makeText(NotificationViewActivity.this, "Check your internet connection",Toast.LENGTH_SHORT).show();
                        loading=true;
                    }
                }
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.my, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The shared menu resource holds items for other screens; they are hidden here, which
        // leaves menubottom as the only action this screen uses.
        menu.findItem(R.id.refresh).setVisible(false);
        menu.findItem(R.id.sampledetails).setVisible(false);
        menu.findItem(R.id.unplan).setVisible(false);
        menu.findItem(R.id.att1).setVisible(false);
        menu.findItem(R.id.newdoctors).setVisible(false);
        menu.findItem(R.id.savedata).setVisible(false);
        menu.findItem(R.id.about).setVisible(false);
        menu.findItem(R.id.logout).setVisible(false);

        // The stored name is read but not used, and both branches return true, so the menu is
        // always shown.
        if (sharedpreferences.contains("username")) {

            String Name = sharedpreferences.getString("username", null);
            return true;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menubottom opens the shared bottom sheet with this screen's name. sampledetails,
        // newdoctors and att1 close the activity, and the other hidden items are consumed with no
        // action.
        switch (item.getItemId()) {
            case R.id.menubottom:
                ExtraClass.BottomSheet(NotificationViewActivity.this, "NotificationViewActivity");
                return true;
            case R.id.unplan:
                return true;
            case R.id.savedata:
                return true;
            case R.id.sampledetails:
                finish();
                return true;
            case R.id.newdoctors:
                finish();
                return true;
            case R.id.logout:

                return true;
            case R.id.about:
                return true;
            case R.id.refresh:
                return true;
            case R.id.att1:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs LoadFile behind a progress dialog that neither the back key nor an outside touch can
     * dismiss. It is closed only in onPostExecute, after the load has finished or failed.
     */
    private class BackgroundTask extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog dialog;
        Context con;

        public BackgroundTask(Activity con) {
            dialog = new ProgressDialog(con);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            this.con = con;
        }

        protected void onPreExecute() {

            dialog.setMessage("Loading Data, please wait.");
            dialog.show();
        }

        protected void onPostExecute(final Boolean loaded) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The loader posted its UI runnable to the main thread before this callback was
                // queued, so the list is already replaced when its size is checked here.
                if (notificationModelsList.size() != 0) {
                    alertTxt.setVisibility(View.GONE);
                }else{
                    alertTxt.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A run where the request or parsing failed says so instead.
            Toast.makeText(con, loaded ? "Data Loaded !" : "Loading failed, please try again", Toast.LENGTH_LONG).show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return LoadFile();
        }
    }

    /**
     * Scroll-triggered counterpart of BackgroundTask: the same blocking dialog and empty-text
     * update, but it calls LoadFileScroll, which continues from the current cursor without
     * clearing stored rows.
     */
    private class BackgroundTaskScroll extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog dialog;
        Context con;

        public BackgroundTaskScroll(Activity con) {
            dialog = new ProgressDialog(con);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            this.con = con;
        }

        protected void onPreExecute() {

            dialog.setMessage("Loading Data, please wait.");
            dialog.show();
        }

        protected void onPostExecute(final Boolean loaded) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (notificationModelsList.size() != 0) {
                    alertTxt.setVisibility(View.GONE);
                }else{
                    alertTxt.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(con, loaded ? "Data Loaded !" : "Loading failed, please try again", Toast.LENGTH_LONG).show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return LoadFileScroll();
        }
    }
}
