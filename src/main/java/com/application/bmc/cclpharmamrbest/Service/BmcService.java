/*
 * Background service that repeatedly uploads locally stored calls not yet executed. A Handler
 * runnable checks connectivity each interval and calls loginAndDataChecking, which needs the
 * "isUserLoginChecked" flag, sets "isServiceSendingData" and calls getDataFromDb. That loads the
 * calls into callslist and, if any exist, starts BackgroundTask. The task writes them as JSON to a
 * cache file, posts it to UploadCallsData, and marks each call Executed or UnExecuted from the
 * reply. callslist, gson and collectionType are shared, so getDataFromDb must set them before the
 * task reads them. "isServiceSendingData" is cleared when no calls are found or when the task
 * ends.
 */
package com.application.bmc.cclpharmamrbest.Service;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Application.MainApplication;
import com.application.bmc.cclpharmamrbest.Models.CallJsonToSend;
import com.application.bmc.cclpharmamrbest.Utils.ConnectionDetector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BmcService extends Service {


    /*===========================================================================================================================*/
    /*Credentials*/
    SharedPreferences settings_bmcService;
    /*===========================================================================================================================*/

    /*Internet Connection*/
    ConnectionDetector cd;
    /**
     * Overwritten at the start of every run, so it only reflects the latest check.
     */
    Boolean isInternetPresent = false;
    /*===========================================================================================================================*/

    Database db = new Database(MainApplication.getAppContext());
    /*===========================================================================================================================*/


    Handler handler;
    /**
     * The pending run; onDestroy and each new onStartCommand remove it from handler to stop the
     * chain.
     */
    Runnable runnable;
    /*Default service interval in milliseconds*/
    private static int SERVICE_TIMER = 1800000;
    /*===========================================================================================================================*/

    /* Date and Time*/
    private int year;
    private int month;
    private int day;
    String date;

    /*===========================================================================================================================*/
    //Calls json to send
    List<CallJsonToSend> callslist;
    //gson object
    Gson gson;
    //gson type listOfTestObject for serialization
    Type collectionType;
    /*===========================================================================================================================*/
    /*Log object*/
    private final Logger LOG = LoggerFactory.getLogger(" BMC_SERVICE ");
    /*===========================================================================================================================*/


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("BmcService onDestroy ");
        // Removes only the queued run. A run already executing, or a BackgroundTask already
        // started, still completes.
        handler.removeCallbacks(runnable);
        System.out.println("BmcService handler stopped");
    }

    /**
     * Preferences are re-read on every start. The first upload attempt happens one full interval
     * after starting, not immediately. START_STICKY asks the system to recreate the service after
     * it is killed.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        /*Credentials*/
        settings_bmcService = MainApplication.getAppContext().getSharedPreferences(
                ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        /*===========================================================================================================================*/

        System.out.println("BmcService onStartCommand ");
        LOG.info("BmcService Started ");

        // Each run schedules the next one at its end, so uploads repeat until removeCallbacks in
        // onDestroy. A new start command first ends the earlier chain.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            public void run() {

                // A fresh ConnectionDetector each run, so connectivity is checked at the moment of
                // the run rather than at start.
                cd = new ConnectionDetector(MainApplication.getAppContext());
                //Check if internet is connectivity
                isInternetPresent = cd.isConnectingToInternet();

                System.out.println("BmcService isInternetPresent " + isInternetPresent);
                if (isInternetPresent) {


                    System.out.println("BmcService isInternetPresent " + isInternetPresent + " and " + "ExtraClass Service Value ");
                    LOG.info("BmcService isInternetPresent " + isInternetPresent);
                    // Offline runs skip the upload entirely. Pending calls stay in the db for a
                    // later run.
                    loginAndDataChecking();
                } else {
                    LOG.info("BmcService isInternetPresent " + isInternetPresent);
                    System.out.println("BmcService isInternetPresent " + isInternetPresent + " and " + "ExtraClass Service Value ");
                }

                // schedule the next run
                handler.postDelayed(runnable, settings_bmcService.getInt("serviceTimer", SERVICE_TIMER));
            }
        };

        handler = new Handler();
        // The Handler is bound to the thread calling onStartCommand, which for a service is the
        // main thread, so each run and the db read in getDataFromDb execute there. The delay
        // defaults to 1800000 ms, which is 30 minutes, unless "serviceTimer" is set in
        // preferences. The value is read again on each reschedule, so a change applies from the
        // next run.
        handler.postDelayed(runnable, settings_bmcService.getInt("serviceTimer", SERVICE_TIMER));


        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Does nothing unless the login flag is true. Otherwise it raises "isServiceSendingData"
     * before reading the db; getDataFromDb or BackgroundTask lowers it again.
     */
    public void loginAndDataChecking() {
        if (settings_bmcService.getBoolean("isUserLoginChecked", false)) {

            System.out.println("BmcService isUserLoginChecked " + settings_bmcService.getBoolean("isUserLoginChecked", false) + "  " + "True");
            LOG.info("BmcService isUserLoginChecked " + settings_bmcService.getBoolean("isUserLoginChecked", false));
            /*Set Value*/
            SharedPreferences.Editor editor = settings_bmcService.edit();
            /*Put data*/
            editor.putBoolean("isServiceSendingData", true);
            /*commit changes*/
            editor.commit();

            LOG.info("BmcService isServiceSendingData " + settings_bmcService.getBoolean("isServiceSendingData", false));
            System.out.println("BmcService isServiceSendingData " + settings_bmcService.getBoolean("isServiceSendingData", false));

            getDataFromDb();
        } else {
            LOG.info("BmcService isUserLoginChecked " + settings_bmcService.getBoolean("isUserLoginChecked", false));
            System.out.println("BmcService isUserLoginChecked " + settings_bmcService.getBoolean("isUserLoginChecked", false) + "  " + "False");

        }
    }


    /**
     * Fills the shared fields callslist, gson and collectionType that BackgroundTask reads later,
     * so it must run before the task starts. The json built here is only logged; the task
     * serializes callslist again.
     */
    public void getDataFromDb() {
        //Open db
        db.open();
        //Getting all notExecuted calls and set it into callslist
        callslist = db.getOnlyNotExecuteCallsBmcService();
        //Create Gson object
        gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type List<CallJsonToSend>, which
        // plain List.class would lose to erasure.
        collectionType = new TypeToken<List<CallJsonToSend>>() {
        }.getType();
        //set json of list<callslist> to string json
        final String json = gson.toJson(callslist, collectionType);
        System.out.println("BmcService getDataFromDb "+json);
        LOG.info("BmcService getDataFromDb "+json);
        //Close db
        db.close();
        //Check Array size > 0
        if (callslist.size() > 0) {
            System.out.println("BmcService NotExecuteCalls Size > 0 " + callslist.size());
            LOG.info("BmcService NotExecuteCalls Size " + callslist.size());
            //send data from service to server
            new BackgroundTask(MainApplication.getAppContext()).execute();

        } else {
            /*Set Value*/
            SharedPreferences.Editor editor = settings_bmcService.edit();
            /*Put data*/
            editor.putBoolean("isServiceSendingData", false);
            /*commit changes*/
            editor.commit();

            System.out.println("BmcService NotExecuteCalls Size " + callslist.size());
            System.out.println("Context isServiceSendingData " + settings_bmcService.getBoolean("isServiceSendingData", false));
            LOG.info("BmcService NotExecuteCalls Size" + callslist.size());
        }
    }


    /**
     * Uploads callslist off the main thread and applies the server's per-call verdicts. It uses
     * its own Database instance and opens and closes it around each status update.
     */
    private class BackgroundTask extends AsyncTask<String, Void, Void> {
        private ProgressDialog dialog;
        Database db;

        public BackgroundTask(Context context) {
            db = new Database(context);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(String... params) {

            System.setProperty("http.keepAlive", "false");

            // convert object to json object list
            String jsonString = gson.toJson(callslist, collectionType);
             /*create .txt file*/
            File callsFile = null;

            try {

                // The name is the current time as MMddyyyyhhmmss followed by "_" and the empid,
                // giving for example "<14 digits>_42" for empid "42". If no empid is stored, Java
                // string concatenation appends the text "null".
                String callsFileName = new SimpleDateFormat("MMddyyyyhhmmss").format(Calendar.getInstance().getTime());
                callsFileName = callsFileName + "_" + settings_bmcService.
                        getString("empid", null);
                // In the app's own cache, not shared storage; removed when the upload ends.
                callsFile = new File(MainApplication.getAppContext().getCacheDir(), callsFileName + ".txt");
                // An older file with the same name is deleted and recreated, so the upload never
                // carries stale content.
                if (!callsFile.exists()) {
                    callsFile.createNewFile();
                } else {
                    callsFile.delete();
                    callsFile.createNewFile();
                }
                //write the bytes in file

                FileOutputStream oFile = new FileOutputStream(callsFile);

                try {
                    // getBytes uses the platform default charset, which on Android is UTF-8.
                    byte[] bytes = jsonString.getBytes();
                    oFile.write(bytes);
                } finally {
                    oFile.close();
                }
                // The file name is also the last path segment of the URL, so the server receives
                // it as part of the request address.
                String url_Call = ExtraClass.urlCall + "MobileService.svc/UploadCallsData/" + callsFileName + ".txt";

                HttpPost httppost = new HttpPost(url_Call.trim());
                httppost.setHeader("Content-type", "application/json");

                FileEntity reqEntity = new FileEntity(callsFile, "text/plain");

                httppost.setEntity(reqEntity);

                HttpClient httpClient = new DefaultHttpClient();
                HttpResponse response = null;
                try {
                    // Returning here still runs the outer finally, which deletes the file and
                    // clears "isServiceSendingData".
                    response = httpClient.execute(httppost);
                } catch (IOException e) {
                    e.printStackTrace();
                    // no response: the calls stay UnExecuted for the next run
                    return null;
                }
                Log.i("response", ""+response.toString());
                InputStream inputStream = response.getEntity().getContent();

                BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String line = null;
                // readLine drops line breaks, so a multi-line reply is joined into one string.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                // Frees the client's connections once the whole body has been read.
                httpClient.getConnectionManager().shutdown();

                // Removes the first and last characters of the response, taken to be wrapping
                // quotes around a JSON string. A reply too short for them is no answer: the calls
                // stay UnExecuted for the next run.
                if (sb.length() < 2) {
                    return null;
                }
                // For a body such as "[...]" wrapped in quotes, for example 5 chars "\"abc\"", the
                // two deletions leave abc.
                sb.deleteCharAt(0);
                sb.deleteCharAt(sb.length() - 1);
                String string = sb.toString();
                try {
                    //Delete file from path
                    if (callsFile.exists()) {
                        callsFile.delete();

                    }
                    //Sting response has json array of call objects(Status,Message)
                    String decodeString = URLDecoder.decode(string.replace("\\", ""), "UTF-8");
                    JSONArray jsonArray = new JSONArray(decodeString);
                    //Loop for call and set status of call(Upload)
                    for (int i = 0; i < jsonArray.length(); i++) {

                        // Each element must carry isExecutedSuccessfully, CallResponseMessage and
                        // CallNo. A missing key throws JSONException, which ends the loop, but
                        // updates already made are kept.
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.getBoolean("isExecutedSuccessfully")
                                && jsonObject.getString("CallResponseMessage").contentEquals("CallSaved")) {
                            // CallNo is used as the 0-based position in callslist, so the server
                            // must echo each call's index in the list that was sent.
                            callslist.get(jsonObject.getInt("CallNo")).set_issend("Executed");

                            db.open();
                            db.updateCallStatus(callslist.get(jsonObject.getInt("CallNo")).getEntryid(), "Executed");
                            db.close();


                        } else if (!jsonObject.getBoolean("isExecutedSuccessfully")
                                && jsonObject.getString("CallResponseMessage").contentEquals("Already Executed")) {

                        } else if (!jsonObject.getBoolean("isExecutedSuccessfully")
                                && jsonObject.getString("CallResponseMessage").contentEquals("Planned")) {

                        } else if (!jsonObject.getBoolean("isExecutedSuccessfully")
                                && jsonObject.getString("CallResponseMessage").contentEquals("PreeDays")) {

                        } else if (!jsonObject.getBoolean("isExecutedSuccessfully")
                                && jsonObject.getString("CallResponseMessage").contentEquals("Not Allowed")) {

                        } else {
                            // Reached when success is true with a message other than "CallSaved",
                            // or false with an unlisted message. The four listed messages leave
                            // the row's status unchanged.
                            callslist.get(jsonObject.getInt("CallNo")).set_issend("UnExecuted");

                            db.open();
                            db.updateCallStatus(callslist.get(jsonObject.getInt("CallNo")).getEntryid(), "UnExecuted");
                            db.close();


                        }

                    }

                } catch (JSONException e) {
                    // A reply that is not a valid JSON array after decoding leaves all call
                    // statuses as they were.
                    e.printStackTrace();
                }

            } catch (IOException e) {
                // Covers failures writing the file and reading the response. The finally block
                // still runs afterwards.
                Log.e("", "File write failed: " + e.toString());
            } finally {
                // The upload is over, sent or not: no file is kept and no upload is pending.
                if (callsFile != null) {
                    callsFile.delete();
                }
                /*Set Value*/
                SharedPreferences.Editor editor = settings_bmcService.edit();
                /*Put data*/
                editor.putBoolean("isServiceSendingData", false);
                /*commit changes*/
                editor.commit();
                System.out.println("BmcService isServiceSendingData " + settings_bmcService.getBoolean("isServiceSendingData", false));
            }


            return null;
        }
        /**
         * No UI work follows the upload; status changes are written to the db inside
         * doInBackground.
         */
        @Override
        protected void onPostExecute(Void result) {
        }
    }

}
