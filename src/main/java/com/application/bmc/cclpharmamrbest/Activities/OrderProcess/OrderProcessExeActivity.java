/*
 * Runs a screen where a manager rates a selected rep's working day and then submits the rating or
 * stores it for later. Spinners and star-rating cards are filled from the local Database on
 * create. The star listeners write each answer into `ratingFormsObjects`, and `ratingDataUpdate`
 * turns those answers into per-form and overall averages. On send, `onClick` checks the
 * selections, the date window and the shifts already stored for that day, and `orderBookerData`
 * packs everything into one `MrBestExeJson`. With a connection, `BackgroundTask` uploads it
 * through `writeToFile` and stores it as Executed on success. Without one, or when saved for
 * later, `GPSLocation` waits for a new position and stores it as UnExecuted.
 */
package com.application.bmc.cclpharmamrbest.Activities.OrderProcess;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.andremion.counterfab.CounterFab;
import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Activities.OrderProcess.Adapter.ImgViewAdapter;
import com.application.bmc.cclpharmamrbest.Models.BricksWorkedObject;
import com.application.bmc.cclpharmamrbest.Models.ImgView;
import com.application.bmc.cclpharmamrbest.Models.MedReps;
import com.application.bmc.cclpharmamrbest.Models.MrBestExeJson;
import com.application.bmc.cclpharmamrbest.Models.OrderProcessSampleAndQuantity;
import com.application.bmc.cclpharmamrbest.Models.QuestionAndAnswerJson;
import com.application.bmc.cclpharmamrbest.Models.RatingFormsObject;
import com.application.bmc.cclpharmamrbest.Models.ScaleDefinition;
import com.application.bmc.cclpharmamrbest.Models.ShiftSession;
import com.application.bmc.cclpharmamrbest.Models.Shops;
import com.application.bmc.cclpharmamrbest.Models.SurveyAnswers;
import com.application.bmc.cclpharmamrbest.Models.SurveyForm;
import com.application.bmc.cclpharmamrbest.Models.SurveyFormDataAndQuestion;
import com.application.bmc.cclpharmamrbest.Models.SurveyQuestion;
import com.application.bmc.cclpharmamrbest.R;
import com.application.bmc.cclpharmamrbest.Utils.ConnectionDetector;
import com.application.bmc.cclpharmamrbest.Utils.LocationManagerInterface;
import com.application.bmc.cclpharmamrbest.Utils.SmartLocationManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Google API connection callbacks and `LocationListener` so the fused provider
 * keeps `mLastLocation` current. Implements `View.OnClickListener` so the send button, registered
 * in `onCreate`, is routed to `onClick`.
 */
public class OrderProcessExeActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, View.OnClickListener {
    /**
     * Request code used in two places: asking for the fine-location permission in
     * `startLocationUpdates`, and opening the app-details settings screen from `AlertBox`.
     */
    private static final int REQUEST_PERMISSIONS = 20;
    /**
     * Request code handed to the Play Services error dialog that `checkPlayServices` shows when an
     * update is required.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Latest position from the fused provider; `onClick` also overwrites it with `getLastLocation`
     * before uploading. `orderBookerData` reads its latitude and longitude, or 0.0 while it is
     * still null.
     */
    private Location mLastLocation;
    // Location updates intervals in milliseconds
    private static int UPDATE_INTERVAL = 7 * 1000; // 7 sec
    /**
     * Fastest interval in milliseconds that the fused provider may deliver updates at; with
     * `UPDATE_INTERVAL` at 7000 the requested pace is one update every 7 s, but updates may come
     * as often as every 2.5 s.
     */
    private static int FATEST_INTERVAL = 2500; // 2.5 sec
    /**
     * Minimum movement in metres before the provider reports a new location; 3 * 1 evaluates to 3.
     */
    private static int DISPLACEMENT = 3 * 1; // 3 meters
    SharedPreferences sharedpreferences;
    Database db;
    ConnectionDetector cd;
    /**
     * Filled from `ConnectionDetector` only when the user confirms submission; it decides between
     * the upload path and the local-save path.
     */
    Boolean isInternetPresent = false;
    SearchableSpinner medRaps;
    Spinner shiftSession, noofcalls, typeofWorking, bricksWorked,
            townVisited;
    MultiSpinnerSearch bricksWorkedMorning, bricksWorkedEvening;
    /**
     * Time labels for the start and end spinners, built by `FillStEt`. `stet1` has one extra final
     * entry, so each start position p has a matching end position p + 1.
     */
    List<String> stet = new ArrayList<String>(), stet1 = new ArrayList();
    List<List<SurveyAnswers>> datasAdapter;
    Spinner startTimeSpinner, endTimeSpinner;
    CounterFab saveDocBtn;
    /**
     * Parallel id and label lists. Each list gets its prompt text at index 0, so a spinner's
     * selected position indexes straight into the id list, for example
     * `ShiftSessionid.get(shiftSession.getSelectedItemPosition())`.
     */
    ArrayList<String> ShiftSessionid = new ArrayList<String>(),
            ShiftSessionName = new ArrayList<String>(),
            medRapsid = new ArrayList<String>(),
            medRapsName = new ArrayList<String>(),
            numberofCallsId = new ArrayList<String>(),
            numberofCallsName = new ArrayList<String>(),
            typeOfWorkingId = new ArrayList<String>(),
            typeOfWorkingName = new ArrayList<String>(),
            townVisitedId = new ArrayList<String>(),
            townVisitedName = new ArrayList<String>(),
            bricksId = new ArrayList<String>(),
            bricksIdmor = new ArrayList<String>(),
            bricksIdeve = new ArrayList<String>(),
            prodSkuid = new ArrayList<String>(),
            prodSkuname = new ArrayList<String>(),
            segList = new ArrayList<String>(), segList1 = new ArrayList<String>();
    List<String> prodid = new ArrayList<String>(),
            prodname = new ArrayList<String>(),
            prodfullname = new ArrayList<String>();
    /**
     * Score ranges loaded once in `filldropdowns`; `ratingDataUpdate` uses them to turn the
     * overall average into the text shown in `statusValues`.
     */
    ArrayList<ScaleDefinition> scaleDefinitions;
    /**
     * Items for the single bricks spinner `searchMultiSpinnerLimit`.
     */
    List<KeyPairBoolData> bricksName = new ArrayList<>();
    /**
     * Separate item lists for the morning and evening spinners, so ticking a brick in one spinner
     * never ticks the same object in another.
     */
    ArrayList<KeyPairBoolData> bricksNamemor = new ArrayList<>(), bricksNameeve = new ArrayList<>();
    ArrayList<Shops> DoctorBricks;
    TableRow bricksmain;
    LinearLayout bricksmorningevening;
    Button sendbutton;
    RadioGroup maintainedRadio, locationcorrectRadio, sbapons, lastPayout;
    TextView deleteNewProduct, addNewProduct;
    ImageView datec;
    /**
     * Static so the static nested `SelectDateFragment` can write the picked date into it; it
     * always holds month/day/year text, which `onClick` and the save paths split on "/".
     */
    static EditText date1;
    TextView dayRating, statusValues, txtdayrattingValue;
    /**
     * Stays false in this class, so picking a start time always moves the end spinner to the next
     * slot.
     */
    boolean isplan = false;
    Type collectionType;
    Gson gson;
    /**
     * Today's date as month/day/year with no zero padding; shown in `date1` at start.
     */
    String date, DctId, today = "", version;
    double latitude = 0.0;
    double longitude = 0.0;
    EditText shopCode, shopType, address, comments, weeklyVisit;
    /**
     * Selected end-time position, kept in step with `endTimeSpinner` by the two time listeners.
     */
    int endtime;
    /**
     * Gate flags for the time listeners. A listener clears the other spinner's flag before calling
     * `setSelection` on it, so the change it makes in code does not trigger a second correction.
     */
    boolean startime, endime;
    /**
     * Selected start-time position; 0 means the prompt entry.
     */
    int starttime;
    String deviceMan, deviceName, deviceId, formattedExecutionDateToSend;
    TextView emptyview;
    ImgViewAdapter adapter;
    List<ImgView> statusList;
    LinearLayout parentLayout, questionLayout;
    LinearLayout parentLinearLayout, formCardLayout;
    File photoFile;
    LocationManager locationManager;
    /**
     * Set by `fakeCallDetection`: from the mock-location setting before M, from the latest fix's
     * mock flag on M and later. It decides whether to scan installed packages, and
     * `orderBookerData` sends it as the fake flag.
     */
    boolean isMockEnable = false;
    /**
     * Comma-joined package names collected by the last detection run; copied into the submitted
     * record.
     */
    String RunningApplicationPackages = "";
    private int year;
    private int month;
    private int day;
    MultiSpinnerSearch searchMultiSpinnerLimit;
    /**
     * `itemEvening` receives a copy of the items most recently passed to `spinnerListenerEvening`.
     */
    ArrayList<KeyPairBoolData> itemMorning, itemEvening;

    /**
     * The record being submitted; replaced on every call to `orderBookerData`.
     */
    MrBestExeJson mrBestExeJson;
    /**
     * Always holds exactly one record when serialised, because the server payload is a JSON list.
     */
    List<MrBestExeJson> mrBestExeJsons;
    /**
     * One entry per survey form in display order. Form card index `a` equals the list index, and
     * the star tags carry that index so listeners can find their form.
     */
    private List<RatingFormsObject> ratingFormsObjects;
    /**
     * Holds free-text "Other" answers entered through the dialog. It is searched by
     * `checkingIfAsnwerExist` and emptied whenever the survey cards are rebuilt.
     */
    private List<QuestionAndAnswerJson> questionAndAnswerJsons;
    SpinnerListener spinnerListenerMorning = new SpinnerListener() {
        @Override
        public void onItemsSelected(List<KeyPairBoolData> items) {
        }
    };

    /**
     * Rebuilds the evening brick list from scratch on every callback, tagging each selected brick
     * with shift session "2" and keeping all items in `itemEvening`. Nothing is recorded while the
     * shift spinner still shows its prompt entry.
     */
    SpinnerListener spinnerListenerEvening = new SpinnerListener() {
        @Override
        public void onItemsSelected(List<KeyPairBoolData> items) {
            try {
                // Position 0 is the "Select Session" prompt, so selections made before a session
                // is chosen are dropped rather than stored with no session.
                if (shiftSession.getSelectedItemPosition() != 0) {
                    bricksWorkedObjectArrayListEve = new ArrayList<BricksWorkedObject>();
                    itemEvening = new ArrayList<KeyPairBoolData>();
                    itemEvening.addAll(items);
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected()) {
                            if (shiftSession.getSelectedItemPosition()
                                    != 0) {
                                BricksWorkedObject bricksWorkedObject = new BricksWorkedObject();
                                bricksWorkedObject.setShiftSession("2");
                                bricksWorkedObject.setBrickWorked(items.get(i).getBrickId());
                                bricksWorkedObjectArrayListEve.add(bricksWorkedObject);
                            }
                        }

                    }
                }
            } catch (Exception e) {
                Toast.makeText(OrderProcessExeActivity.this, "Error Setting Bricks Evening", Toast.LENGTH_SHORT).show();
            }

        }
    };
    /**
     * The first list holds single-session or morning bricks, the second holds evening bricks.
     * `orderBookerData` joins them, first list first, into the `BricksWorkedObject` JSON.
     */
    ArrayList<BricksWorkedObject> bricksWorkedObjectArrayList, bricksWorkedObjectArrayListEve;
    /**
     * Created in `onCreate` but not filled anywhere in this class.
     */
    ArrayList<OrderProcessSampleAndQuantity> orderProcessSampleAndQuantityArrayList;
    /**
     * `questionsCount` and `questionIndex` are fields reused as the loop bound and counter of the
     * card builders; they hold the last form's values after a build.
     */
    int pageNumber = 0;
    int questionsCount = 0;
    int questionIndex;
    /**
     * Time of the previous tap on a question's first star, used for the 300 ms double-tap check;
     * -1 means no pending tap.
     */
    private long lastTouchTime = -1;
    /**
     * Running sum and average for one form; reset on every call to `ratingDataUpdate`.
     */
    float ratingValue = 0;
    float totalRatingValue = 0;
    /**
     * Sum of all forms' group averages and their mean; the mean is what `dayRating` shows.
     */
    float AllformratingValue = 0;
    float AllformtotalRatingValue = 0;
    // Accepts digits only
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Each inserted character is tested alone. One non-digit makes the filter return "",
            // so the whole chunk is dropped; pasting "12a" inserts nothing. Returning null keeps
            // the input as typed.
            for (int i = start; i < end; i++) {
                if (!Pattern.compile("[1234567890]").matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Order matters here. The location client is built only when Play Services passes its check,
     * so otherwise `mGoogleApiClient` stays null and `onStart` skips connecting. All views must be
     * bound before `filldropdowns`, because it fills their adapters and builds survey cards into
     * `parentLinearLayout`.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_process_exe);
        // Check availability of play services
        if (checkPlayServices()) {

            // Building the GoogleApi client
            buildGoogleApiClient();

            // Builds the request that `startLocationUpdates` passes to the fused provider once
            // `onConnected` fires.
            createLocationRequest();
        }
        // Replaced a few lines later by the stored user name, which becomes "" when no "username"
        // key exists.
        setTitle("Saved Visit");
        sharedpreferences = getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);

        setTitle(sharedpreferences.getString("username", ""));

        db = new Database(this);

        cd = new ConnectionDetector(this);
        medRaps = (SearchableSpinner) findViewById(R.id.medRaps);
        shiftSession = (Spinner) findViewById(R.id.shiftSession);
        noofcalls = (Spinner) findViewById(R.id.noofcalls);
        typeofWorking = (Spinner) findViewById(R.id.typeofWorking);
        townVisited = (Spinner) findViewById(R.id.townVisited);
        searchMultiSpinnerLimit = (MultiSpinnerSearch) findViewById(R.id.searchMultiSpinnerLimit);
        bricksWorkedMorning = (MultiSpinnerSearch) findViewById(R.id.bricksWorkedMorning);
        bricksWorkedEvening = (MultiSpinnerSearch) findViewById(R.id.bricksWorkedEvening);
        endTimeSpinner = (Spinner) findViewById(R.id.et);
        startTimeSpinner = (Spinner) findViewById(R.id.st);
        parentLinearLayout = (LinearLayout) findViewById(R.id.parentLinear);
        dayRating = (TextView) findViewById(R.id.dayRating);
        statusValues = (TextView) findViewById(R.id.statusValues);
        comments = (EditText) findViewById(R.id.comments);
        date1 = (EditText) findViewById(R.id.dcrdt);
        bricksmorningevening = (LinearLayout) findViewById(R.id.bricksmorningevening);
        bricksmain = (TableRow) findViewById(R.id.bricksmain);
        orderProcessSampleAndQuantityArrayList = new ArrayList<>();
        sendbutton = (Button) findViewById(R.id.sendbutton);
        sendbutton.setOnClickListener(this);
        // `Calendar.MONTH` is zero-based, hence the +1 below; month index 2 is written as "3".
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get((Calendar.MONTH));
        day = c.get((Calendar.DAY_OF_MONTH));
        today = month + 1 + "/" + day + "/" + year;

        date1.setText(today);

        // Started empty so `orderBookerData` can iterate both lists even if no brick callback has
        // run yet.
        bricksWorkedObjectArrayList = new ArrayList<>();
        bricksWorkedObjectArrayListEve = new ArrayList<>();
        // Spinners, time slots, forms and survey cards all depend on the views found above, so
        // this call must stay last.
        filldropdowns();
    }

    /**
     * Both `setTitle` calls run and the second wins, so the dialog title is the passed text. The
     * dialog cannot be cancelled by tapping outside; only Send or Cancel close it.
     */
    public void AlertForReport(String ex) {

        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this).
                setTitle("Error").setCancelable(false).setTitle(ex).setMessage("Report a problem").setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            // Logs live in one folder under the external cache directory, which is
                            // created on first use.
                            File emailAttachmentFile = new File(getExternalCacheDir() + "/" + "RbIlmmLogs");
                            if (!emailAttachmentFile.exists()) {
                                emailAttachmentFile.mkdirs();
                            }

                            // One log file per day, named with the day in ddMMyyyy order.
                            SimpleDateFormat s = new SimpleDateFormat("ddMMyyyy");
                            String currentDate = s.format(new Date());
                            String sMain = "Logs_" + currentDate + ".log";
                            sMain = emailAttachmentFile.getPath() + File.separator + sMain;
                            File f;
                            f = new File(sMain);

                            // When today's file is missing, `ExtraClass.Log` is called with an
                            // empty message first; the path is attached either way.
                            if (!f.exists()) {
                                ExtraClass.Log("");

                            }

                            List<String> attacheFiles = new ArrayList<String>();
                            attacheFiles.add(f.getAbsolutePath());

                            // Hands the single log path to `ExtraClass.sendReport` together with a
                            // subject that includes the day.
                            ExtraClass.sendReport(OrderProcessExeActivity.this, "Rb Ilmm Android Application Log of " + currentDate, "find the attached log file", attacheFiles);

                        } catch (Exception er) {
                            Toast.makeText(OrderProcessExeActivity.this, "Error to show Report Dialog", Toast.LENGTH_LONG).show();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    public void alert(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_LONG).show();
    }

    /**
     * `scaleDefinitions` must be loaded before `FillQuestionsWithId`. The card builders call
     * `ratingDataUpdate` for every form, and both its normal path and its error path walk that
     * list.
     */
    public void filldropdowns() {
        FillMedRaps();
        FillStEt();
        FillShiftSession();
        FillNumberOfCalls();
        FillTypeOfWorking();
        FillTownVisited();
        FillBricks();
        FillForm();
        // Each Database access is wrapped in `open` and `close`; the same pairing is used for
        // every query in this class.
        db.open();
        scaleDefinitions = db.getAllScaleDefinition();
        db.close();
        // The argument is not read; the cards are always built from every stored survey form.
        FillQuestionsWithId("");
    }

    /**
     * Ids come from `getValue()` and labels from `getKey()`. The prompt is inserted at index 0
     * only after the loop, so database row n ends up at spinner position n + 1 and the two lists
     * stay aligned. The selection listener does nothing; `orderBookerData` reads the position
     * directly.
     */
    public void FillNumberOfCalls() {
        numberofCallsId = new ArrayList<String>();
        numberofCallsName = new ArrayList<String>();
        db.open();
        ArrayList<ShiftSession> dataledgerhead = db.getAllNumberOfCalls();
        db.close();

        for (int i = 0; i < dataledgerhead.size(); i++) {
            ShiftSession shiftCycleExeJson = dataledgerhead.get(i);
            numberofCallsId.add(shiftCycleExeJson.getValue());
            numberofCallsName.add(shiftCycleExeJson.getKey());
        }
        // Inserting at index 0 shifts every row up by one, which is what keeps position 0 as the
        // prompt that `onClick` rejects.
        numberofCallsId.add(0, "Select Number Of Calls");
        numberofCallsName.add(0, "Select Number Of Calls");
        ArrayAdapter<String> stateadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, numberofCallsName);
        noofcalls.setAdapter(stateadapter);
        noofcalls.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Unlike the calls list, ids here come from `getKey()` and labels from `getValue()`. Position
     * 0 is again the prompt that `onClick` rejects.
     */
    public void FillTypeOfWorking() {
        typeOfWorkingId = new ArrayList<String>();
        typeOfWorkingName = new ArrayList<String>();
        db.open();
        ArrayList<ShiftSession> dataledgerhead = db.getAllTypeOfWorking();
        db.close();

        for (int i = 0; i < dataledgerhead.size(); i++) {
            ShiftSession shiftCycleExeJson = dataledgerhead.get(i);
            // Key and value are taken in the opposite order from `FillNumberOfCalls` and
            // `FillTownVisited`.
            typeOfWorkingId.add(shiftCycleExeJson.getKey());
            typeOfWorkingName.add(shiftCycleExeJson.getValue());
        }
        typeOfWorkingId.add(0, "Select Type Of Working");
        typeOfWorkingName.add(0, "Select Type Of Working");
        ArrayAdapter<String> stateadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, typeOfWorkingName);
        typeofWorking.setAdapter(stateadapter);
        typeofWorking.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Built from the `db.getAllTowns()` rows, with `getValue()` as id and `getKey()` as label.
     * `onClick` does not validate this spinner, so `orderBookerData` may send its prompt text as
     * the town id.
     */
    public void FillTownVisited() {
        townVisitedId = new ArrayList<String>();
        townVisitedName = new ArrayList<String>();
        db.open();
        ArrayList<ShiftSession> dataledgerhead = db.getAllTowns();
        db.close();

        for (int i = 0; i < dataledgerhead.size(); i++) {
            ShiftSession shiftCycleExeJson = dataledgerhead.get(i);
            townVisitedId.add(shiftCycleExeJson.getValue());
            townVisitedName.add(shiftCycleExeJson.getKey());
        }
        townVisitedId.add(0, "Select Town Visited");
        townVisitedName.add(0, "Select Town Visited");
        // Uses the app's own `spinner_item` layout for the closed spinner and the platform
        // dropdown layout for the open list.
        ArrayAdapter<String> stateadapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, townVisitedName);
        stateadapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        townVisited.setAdapter(stateadapter);
        townVisited.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Each brick row is read as [brick id, brick name] and turned into three separate unselected
     * items, ids numbered from 1. Each multi-select spinner gets its own copy, so their tick
     * states stay independent. Each callback below rebuilds its brick list from scratch, so the
     * list always matches the latest full selection and never accumulates.
     */
    public void FillBricks() {
        bricksName = new ArrayList<>();
        bricksNamemor = new ArrayList<>();
        bricksNameeve = new ArrayList<>();
        // Both spinners' item lists are emptied before `setItems` below gives them fresh data.
        bricksWorkedEvening.itemsList = new ArrayList<KeyPairBoolData>();
        bricksWorkedMorning.itemsList = new ArrayList<KeyPairBoolData>();
        db.open();
        ArrayList<ArrayList<String>> dataledgerhead = db.getDoctorBricks();
        db.close();

        // Row index i gives item id i + 1; for example, the third row becomes item 3.
        for (int i = 0; i < dataledgerhead.size(); i++) {
            ArrayList<String> shiftCycleExeJson = dataledgerhead.get(i);
            bricksId.add(shiftCycleExeJson.get(0));
            KeyPairBoolData nextTestData = new KeyPairBoolData();
            nextTestData.setId(i + 1);
            nextTestData.setName(shiftCycleExeJson.get(1));
            nextTestData.setBrickId(shiftCycleExeJson.get(0));
            nextTestData.setSelected(false);

            KeyPairBoolData nextTestDataMor = new KeyPairBoolData();
            nextTestDataMor.setId(i + 1);
            nextTestDataMor.setName(shiftCycleExeJson.get(1));
            nextTestDataMor.setBrickId(shiftCycleExeJson.get(0));
            nextTestDataMor.setSelected(false);

            KeyPairBoolData nextTestData1 = new KeyPairBoolData();
            nextTestData1.setId(i + 1);
            nextTestData1.setName(shiftCycleExeJson.get(1));
            nextTestData1.setBrickId(shiftCycleExeJson.get(0));
            nextTestData1.setSelected(false);
            bricksName.add(nextTestData);
            bricksNamemor.add(nextTestDataMor);
            bricksNameeve.add(nextTestData1);
        }
        // `bricksId` gets its prompt only at index 0, matching the convention of the other id
        // lists.
        bricksId.add(0, "Select Bricks");
        // The single spinner is used when the chosen session is anything but position 3. Its
        // callback tags bricks with the actual session id from `ShiftSessionid`, not with a fixed
        // value.
        searchMultiSpinnerLimit.setItems(bricksName, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                try {
                    // With "Select Session" still chosen the callback records nothing. `onClick`
                    // still checks `getSelectedItems`, which can be non-empty, so the choice
                    // should be made in that order.
                    if (shiftSession.getSelectedItemPosition() != 0) {
                        bricksWorkedObjectArrayList = new ArrayList<BricksWorkedObject>();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                if (shiftSession.getSelectedItemPosition()
                                        != 0) {
                                    BricksWorkedObject bricksWorkedObject = new BricksWorkedObject();
                                    // Example: with the shift spinner at position 2, every
                                    // selected brick gets `ShiftSessionid.get(2)` as its session.
                                    bricksWorkedObject.setShiftSession(ShiftSessionid.get(shiftSession.getSelectedItemPosition()));
                                    bricksWorkedObject.setBrickWorked(items.get(i).getBrickId());
                                    bricksWorkedObjectArrayList.add(bricksWorkedObject);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(OrderProcessExeActivity.this, "Error Setting Bricks Worked", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Morning bricks go into the same list the single spinner uses and are tagged session "1",
        // so at most one of those two sources is kept at a time.
        bricksWorkedMorning.setItems(bricksNamemor, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                try {
                    if (shiftSession.getSelectedItemPosition() != 0) {
                        bricksWorkedObjectArrayList = new ArrayList<BricksWorkedObject>();
                        bricksWorkedEvening.itemsList = new ArrayList<KeyPairBoolData>();
                        bricksWorkedEvening.itemsList.addAll(items);
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                if (shiftSession.getSelectedItemPosition()
                                        != 0) {
                                    BricksWorkedObject bricksWorkedObject = new BricksWorkedObject();
                                    // Fixed session id "1" for morning entries; the evening
                                    // spinner below uses "2".
                                    bricksWorkedObject.setShiftSession("1");
                                    bricksWorkedObject.setBrickWorked(items.get(i).getBrickId());
                                    bricksWorkedObjectArrayList.add(bricksWorkedObject);
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(OrderProcessExeActivity.this, "Error Setting Bricks Morning", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Evening bricks live in their own list, so changing them never touches the morning
        // entries collected above.
        bricksWorkedEvening.setItems(bricksNameeve, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                try {
                    if (shiftSession.getSelectedItemPosition() != 0) {
                        bricksWorkedObjectArrayListEve = new ArrayList<BricksWorkedObject>();
                        bricksWorkedMorning.itemsList = new ArrayList<KeyPairBoolData>();
                        bricksWorkedMorning.itemsList.addAll(items);
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                if (shiftSession.getSelectedItemPosition()
                                        != 0) {
                                    BricksWorkedObject bricksWorkedObject = new BricksWorkedObject();
                                    // Fixed session id "2" for evening entries.
                                    bricksWorkedObject.setShiftSession("2");
                                    bricksWorkedObject.setBrickWorked(items.get(i).getBrickId());
                                    bricksWorkedObjectArrayListEve.add(bricksWorkedObject);
                                } else {
                                    Toast.makeText(OrderProcessExeActivity.this, "Select Shift Session First", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(OrderProcessExeActivity.this, "Error Setting Bricks Evening", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Same construction as `FillBricks`, but only bricks for the given rep are loaded. The
     * spinners come back with nothing ticked. The session-tagging rules of the three callbacks are
     * the same as in `FillBricks`.
     */
    public void FillBricksWithMedRepId(String medRepId) {
        bricksName = new ArrayList<>();
        bricksNamemor = new ArrayList<>();
        bricksNameeve = new ArrayList<>();
        bricksWorkedEvening.itemsList = new ArrayList<KeyPairBoolData>();
        bricksWorkedMorning.itemsList = new ArrayList<KeyPairBoolData>();
        db.open();
        // Rows have the same [brick id, brick name] shape that `db.getDoctorBricks()` returns.
        ArrayList<ArrayList<String>> dataledgerhead = db.getDoctorBricksByMedRepId(medRepId);
        db.close();

        for (int i = 0; i < dataledgerhead.size(); i++) {
            ArrayList<String> shiftCycleExeJson = dataledgerhead.get(i);
            bricksId.add(shiftCycleExeJson.get(0));
            KeyPairBoolData nextTestData = new KeyPairBoolData();
            nextTestData.setId(i + 1);
            nextTestData.setName(shiftCycleExeJson.get(1));
            nextTestData.setBrickId(shiftCycleExeJson.get(0));
            nextTestData.setSelected(false);

            KeyPairBoolData nextTestDataMor = new KeyPairBoolData();
            nextTestDataMor.setId(i + 1);
            nextTestDataMor.setName(shiftCycleExeJson.get(1));
            nextTestDataMor.setBrickId(shiftCycleExeJson.get(0));
            nextTestDataMor.setSelected(false);

            KeyPairBoolData nextTestData1 = new KeyPairBoolData();
            nextTestData1.setId(i + 1);
            nextTestData1.setName(shiftCycleExeJson.get(1));
            nextTestData1.setBrickId(shiftCycleExeJson.get(0));
            nextTestData1.setSelected(false);
            bricksName.add(nextTestData);
            bricksNamemor.add(nextTestDataMor);
            bricksNameeve.add(nextTestData1);
        }
        bricksId.add(0, "Select Bricks");
        searchMultiSpinnerLimit.setItems(bricksName, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                try {
                    if (shiftSession.getSelectedItemPosition() != 0) {
                        bricksWorkedObjectArrayList = new ArrayList<BricksWorkedObject>();
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                if (shiftSession.getSelectedItemPosition()
                                        != 0) {
                                    BricksWorkedObject bricksWorkedObject = new BricksWorkedObject();
                                    bricksWorkedObject.setShiftSession(ShiftSessionid.get(shiftSession.getSelectedItemPosition()));
                                    bricksWorkedObject.setBrickWorked(items.get(i).getBrickId());
                                    bricksWorkedObjectArrayList.add(bricksWorkedObject);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(OrderProcessExeActivity.this, "Error Setting Bricks Worked", Toast.LENGTH_SHORT).show();
                }

            }
        });
        bricksWorkedMorning.setItems(bricksNamemor, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                try {
                    if (shiftSession.getSelectedItemPosition() != 0) {
                        bricksWorkedObjectArrayList = new ArrayList<BricksWorkedObject>();
                        bricksWorkedEvening.itemsList = new ArrayList<KeyPairBoolData>();
                        bricksWorkedEvening.itemsList.addAll(items);
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                if (shiftSession.getSelectedItemPosition()
                                        != 0) {
                                    BricksWorkedObject bricksWorkedObject = new BricksWorkedObject();
                                    bricksWorkedObject.setShiftSession("1");
                                    bricksWorkedObject.setBrickWorked(items.get(i).getBrickId());
                                    bricksWorkedObjectArrayList.add(bricksWorkedObject);
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(OrderProcessExeActivity.this, "Error Setting Bricks Morning", Toast.LENGTH_SHORT).show();
                }


            }
        });
        bricksWorkedEvening.setItems(bricksNameeve, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                try {
                    if (shiftSession.getSelectedItemPosition() != 0) {
                        bricksWorkedObjectArrayListEve = new ArrayList<BricksWorkedObject>();
                        bricksWorkedMorning.itemsList = new ArrayList<KeyPairBoolData>();
                        bricksWorkedMorning.itemsList.addAll(items);
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                if (shiftSession.getSelectedItemPosition()
                                        != 0) {
                                    BricksWorkedObject bricksWorkedObject = new BricksWorkedObject();
                                    bricksWorkedObject.setShiftSession("2");
                                    bricksWorkedObject.setBrickWorked(items.get(i).getBrickId());
                                    bricksWorkedObjectArrayListEve.add(bricksWorkedObject);
                                } else {
                                    Toast.makeText(OrderProcessExeActivity.this, "Select Shift Session First", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(OrderProcessExeActivity.this, "Error Setting Bricks Evening", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The prompt is added before the rows, so rep row n lands at position n + 1 in both lists.
     * Choosing a rep reloads that rep's bricks, choosing the prompt reloads all bricks, and either
     * choice rebuilds the survey cards. Any star ratings entered so far are discarded.
     */
    public void FillMedRaps() {
        medRapsid = new ArrayList<String>();
        medRapsName = new ArrayList<String>();
        // Index 0 must stay the prompt, since `onClick` rejects position 0 with "Provide Working
        // with".
        medRapsid.add(0, "Select Spo");
        medRapsName.add(0, "Select Spo");
        db.open();
        ArrayList<MedReps> allMedReps;
        allMedReps = db.getAllMedRepsByManagerID();
        db.close();

        for (int i = 0; i < allMedReps.size(); i++) {
            MedReps medReps = allMedReps.get(i);
            medRapsid.add(medReps.getEmployeeId());
            medRapsName.add(medReps.getEmployeeName());
        }
        ArrayAdapter<String> stateadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, medRapsName);
        medRaps.setAdapter(stateadapter);
        // Rebuilding the cards replaces `ratingFormsObjects` and `questionAndAnswerJsons`, so the
        // rep must be chosen before rating.
        medRaps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position p maps to `medRapsid.get(p)`, the employee id of that rep.
                if (position != 0) {
                    FillBricksWithMedRepId(medRapsid.get(position));
                    FillQuestionsWithId("");
                } else {
                    FillBricks();
                    FillQuestionsWithId("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Ids come from `getKey()` and labels from `getValue()`. `orderBookerData` sends the id, and
     * `onClick` parses it as an integer for the same-day shift checks.
     */
    public void FillShiftSession() {
        ShiftSessionid = new ArrayList<String>();
        ShiftSessionName = new ArrayList<String>();
        ShiftSessionid.add(0, "Select Session");
        ShiftSessionName.add(0, "Select Session");
        db.open();

        ArrayList<ShiftSession> allShiftSession;
        allShiftSession = db.getAllShiftSession();

        db.close();

        for (int i = 0; i < allShiftSession.size(); i++) {
            ShiftSession shiftSession = allShiftSession.get(i);
            ShiftSessionid.add(shiftSession.getKey());
            ShiftSessionName.add(shiftSession.getValue());
        }
        ArrayAdapter<String> sectionadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, ShiftSessionName);
        shiftSession.setAdapter(sectionadapter);
        // Toggles between the single bricks row and the morning/evening pair. `onClick` uses the
        // same position 3 test to decide which spinners must have selections.
        shiftSession.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The prompt and every position except 3 show the single bricks row.
                if (position != 0) {
                    // Position 3 is the only one that needs separate morning and evening bricks.
                    if (position == 3) {
                        bricksmain.setVisibility(View.GONE);
                        bricksmorningevening.setVisibility(View.VISIBLE);
                    } else {
                        bricksmain.setVisibility(View.VISIBLE);
                        bricksmorningevening.setVisibility(View.GONE);
                    }
                } else {
                    bricksmain.setVisibility(View.VISIBLE);
                    bricksmorningevening.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Builds the quarter-hour slots. For i from 1 to 16 the hour is 7 + i, giving hours 8 to 23,
     * and j adds 0, 15, 30 or 45 minutes, e.g. "8:00:00", "8:15:00", through "23:45:00". Hours are
     * not zero-padded. `stet` therefore has 65 entries, counting its prompt. `stet1` has the same
     * entries plus "23:59:00" at index 65, so it has 66.
     */
    private void FillStEt() {
        stet = new ArrayList<String>();
        int i, j;
        stet = new ArrayList<String>();
        // The outer loop runs 17 times, but pass 0 only adds the prompt.
        for (i = 0; i < 17; i++) {
            if (i == 0) {

                stet.add(0, "Select Time");
            } else {
                for (j = 0; j < 4; j++) {
                    // j == 0 is written as "00:00" so every label has the form
                    // hour:minutes:seconds; j == 2 gives "30:00".
                    stet.add((7 + i) + ":" + (j == 0 ? "00:00" : (j * 15) + ":00"));
                }
            }
        }

        // End labels are the start labels shifted by one slot. They run to i == 17, which appends
        // the closing "23:59:00".
        stet1 = new ArrayList<String>();
        for (i = 0; i <= 17; i++) {
            if (i == 0) {
                stet1.add(0, "Select Time");
            } else if (i == 17) {
                // At this point `stet1` holds exactly 65 items (prompt + 16 × 4), so index 65
                // appends at the end.
                stet1.add(65, "23:59:00");
            } else {
                for (j = 0; j < 4; j++) {
                    stet1.add((7 + i) + ":" + (j == 0 ? "00:00" : (j * 15) + ":00"));
                }
            }
        }


        ArrayAdapter<String> stadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, stet);
        ArrayAdapter<String> dtadapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, stet1);

        // Both gates start open, so the first callbacks from either spinner are handled normally.
        starttime = 0;
        endtime = 0;
        startime = true;
        endime = true;
        startTimeSpinner.setPrompt("Select Start Time");
        startTimeSpinner.setAdapter(stadapter);

        endTimeSpinner.setPrompt("Select End Time");
        endTimeSpinner.setAdapter(dtadapter);

        // Picking a start slot moves the end spinner one position ahead. Example: start position 1
        // ("8:00:00") selects end position 2 ("8:15:00"), and start 64 ("23:45:00") selects end 65
        // ("23:59:00"). Picking the prompt resets the end spinner to its prompt.
        startTimeSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int pos, long id) {
                        // When the end listener changed this spinner in code it closed this gate
                        // first, so that change is absorbed here. The gate reopens at the bottom
                        // of the callback.
                        if (startime) {
                            starttime = pos;
                            if (!isplan) {
                                if (starttime != 0) {
                                    // Closing the end gate makes the end listener ignore the
                                    // `setSelection` call below.
                                    endime = false;
                                    if (stet.size() == starttime + 1) {
                                        endtime = starttime + 1;
                                    } else {
                                        endtime = starttime + 1;
                                    }
                                    // Both branches above compute start + 1, which always exists
                                    // in `stet1` because it is one entry longer than `stet`.
                                    endTimeSpinner.setSelection(endtime);
                                } else {
                                    endime = false;
                                    endtime = 0;
                                    endTimeSpinner.setSelection(endtime);
                                }
                            }
                        }
                        startime = true;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });


        // Keeps the end time after the start time. An end at or before the start is moved to start
        // + 1. Choosing the end prompt clears the start as well.
        endTimeSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int pos, long id) {
                        // Skipped when the start listener set this selection in code; the gate
                        // reopens at the end of the callback.
                        if (endime) {
                            endtime = pos;
                            // Example: start at position 10 and the user picks end position 5, so
                            // the end is pushed to position 11.
                            if (endtime <= starttime) {
                                // Clearing the end also clears the start. The start gate is closed
                                // first, so that reset does not push the end forward again.
                                if (endtime == 0) {
                                    startime = false;
                                    starttime = 0;
                                    startTimeSpinner.setSelection(starttime);
                                } else {
                                    endime = false;
                                    // The end moves to the slot after the start; after the last
                                    // start slot, position 64, that is 65 ("23:59:00"), which
                                    // `stet1` always has.
                                    endtime = starttime + 1;
                                    endTimeSpinner.setSelection(endtime);
                                }
                            }
                        }
                        endime = true;
                    }

                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

    }

    /**
     * Keeps the names and ids of forms whose MM-dd-yyyy start and end dates contain the current
     * moment. A form whose dates fail to parse is skipped after its stack trace is printed.
     */
    private void FillForm() {
        segList = new ArrayList<String>();
        segList1 = new ArrayList<String>();
        db.open();
        List<SurveyForm> allSurveyForm = db.getAllSurveyForm();
        db.close();
        String pattern = "MM-dd-yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();

        // With no stored forms both lists stay empty.
        if (allSurveyForm.size() != 0) {
            for (int i = 0; i < allSurveyForm.size(); i++) {

                try {
                    // Dates are read through `String.valueOf`, so any stored type becomes text
                    // before parsing.
                    Date startDate = simpleDateFormat.parse(String.valueOf(allSurveyForm.get(i).getStartDate()));
                    Date endDate = simpleDateFormat.parse(String.valueOf(allSurveyForm.get(i).getEndDate()));
                    Date calanderDate = calendar.getTime();

                    // Because `&&` binds tighter than `||`, the test is (after start and before
                    // end) or (equal to start and equal to end). The current moment includes the
                    // time of day, which matters for the equality case.
                    if (calanderDate.after(startDate) && calanderDate.before(endDate) || calanderDate.equals(startDate) && calanderDate.equals(endDate)) {
                        segList.add(allSurveyForm.get(i).getFormName());
                        segList1.add(allSurveyForm.get(i).getId());
                    }


                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * For every stored form, loads its questions with a separate open/close of the Database, then
     * builds all cards at once. The parameter is not read.
     */
    private void FillQuestionsWithId(String questid) {
        db.open();
        List<SurveyForm> allSurveyForm = db.getAllSurveyForm();
        db.close();
        List<SurveyFormDataAndQuestion> surveyFormDataAndQuestions = new ArrayList<>();
        // Each form keeps its list position, which becomes the form index `a` in the card builders
        // and in `ratingFormsObjects`.
        for (int i = 0; i < allSurveyForm.size(); i++) {
            SurveyFormDataAndQuestion surveyFormDataAndQuestion = new SurveyFormDataAndQuestion();
            surveyFormDataAndQuestion.setFormName(allSurveyForm.get(i).getFormName());
            surveyFormDataAndQuestion.setFormId(allSurveyForm.get(i).getId());
            db.open();
            List<SurveyQuestion> allRadisSurveyQuestionWithId = db.getAllSurveyQuestionWithId(allSurveyForm.get(i).getId());
            surveyFormDataAndQuestion.setQuestions(allRadisSurveyQuestionWithId);
            surveyFormDataAndQuestions.add(surveyFormDataAndQuestion);
            db.close();
        }
        // The tag of `parentLinearLayout` chooses the compact or the large card builder, so that
        // view must carry a String tag.
        if (((String) parentLinearLayout.getTag()).equals("small")) {
            creatingSurvay(surveyFormDataAndQuestions);
        } else {
            creatingSurvayLarge(surveyFormDataAndQuestions);
        }

    }

    /**
     * Clears the container and rebuilds every form card, resetting `ratingFormsObjects`,
     * `questionAndAnswerJsons` and `datasAdapter`. For each form `a` it adds a title, a "Day
     * Rating" value view and a suggestion box. It then adds one question row per question and a
     * star group for "rb" questions. Every question gets an answer slot at the same index as the
     * question. Any exception stops building the remaining forms; the forms already added stay on
     * screen.
     */
    public void creatingSurvay(List<SurveyFormDataAndQuestion> surveyFormDataAndQuestions) {
        ratingFormsObjects = new ArrayList<>();
        questionAndAnswerJsons = new ArrayList<>();
        datasAdapter = new ArrayList<>();


        // Old cards must go, or rebuilding after a rep change would stack a second set under the
        // first.
        parentLinearLayout.removeAllViews();
        try {
            for (int a = 0; a < surveyFormDataAndQuestions.size(); a++) {

                final List<SurveyQuestion> questionDataList = surveyFormDataAndQuestions.get(a).getQuestions();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                formCardLayout = new LinearLayout(this);
                formCardLayout.setOrientation(LinearLayout.VERTICAL);
                formCardLayout.setBackgroundResource(R.drawable.card_bg2);
                formCardLayout.setPadding(5, 5, 5, 5);
                formCardLayout.setLayoutParams(layoutParams);
                // Card tags use the form index, which also indexes `ratingFormsObjects`.
                formCardLayout.setTag(a);
                formCardLayout.setFocusable(true);
                formCardLayout.setFocusableInTouchMode(true);

                TextView txt = new TextView(this);
                LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleLayoutParams.setMargins(20, 20, 10, 10);
                txt.setLayoutParams(titleLayoutParams);
                txt.setTextSize(20);
                txt.setTypeface(Typeface.DEFAULT_BOLD);
                txt.setTextColor(getResources().getColor(R.color.colorAccent));
                txt.setText(surveyFormDataAndQuestions.get(a).getFormName());

                LinearLayout horizontalLinearLayout = new LinearLayout(this);
                horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                horizontalLinearLayout.setPadding(5, 5, 5, 5);
                horizontalLinearLayout.setLayoutParams(layoutParams);
                horizontalLinearLayout.setTag(a);
                horizontalLinearLayout.setFocusable(true);
                horizontalLinearLayout.setFocusableInTouchMode(true);
                TextView dayRatingTextView = new TextView(this);
                LinearLayout.LayoutParams dayRatingLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dayRatingLayoutParams.setMargins(20, 20, 10, 10);
                dayRatingTextView.setLayoutParams(dayRatingLayoutParams);
                dayRatingTextView.setTextSize(15);
                dayRatingTextView.setTextColor(getResources().getColor(R.color.colorAccent));
                dayRatingTextView.setText("Day Rating");

                txtdayrattingValue = new TextView(this);
                LinearLayout.LayoutParams dayRatingValueLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dayRatingValueLayoutParams.setMargins(20, 20, 10, 10);
                txtdayrattingValue.setLayoutParams(dayRatingValueLayoutParams);
                txtdayrattingValue.setTextSize(15);
                // The tag "a~dayratingvalue" is how `ratingDataUpdate` later finds this view from
                // the root. The form name set as its text is overwritten by that first update.
                txtdayrattingValue.setTag(a + "~" + "dayratingvalue");
                txtdayrattingValue.setTextColor(getResources().getColor(R.color.textColor));
                txtdayrattingValue.setText(surveyFormDataAndQuestions.get(a).getFormName());


                LinearLayout horizontalLinearLayout1 = new LinearLayout(this);
                horizontalLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                horizontalLinearLayout1.setPadding(5, 5, 5, 5);
                horizontalLinearLayout1.setLayoutParams(layoutParams);
                horizontalLinearLayout1.setTag(a);
                horizontalLinearLayout1.setFocusable(true);
                horizontalLinearLayout1.setFocusableInTouchMode(true);

                TextView AdSuggestedActionTextView = new TextView(this);
                LinearLayout.LayoutParams suggestedActionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                suggestedActionLayoutParams.setMargins(20, 20, 10, 10);
                AdSuggestedActionTextView.setLayoutParams(suggestedActionLayoutParams);
                AdSuggestedActionTextView.setTextSize(15);
                AdSuggestedActionTextView.setTextColor(getResources().getColor(R.color.colorAccent));
                AdSuggestedActionTextView.setText("Suggested Actions ");


                final EditText txtFormSuggession = new EditText(this);
                LinearLayout.LayoutParams suggestionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                suggestionLayoutParams.setMargins(20, 20, 10, 10);
                txtFormSuggession.setLayoutParams(suggestionLayoutParams);
                txtFormSuggession.setTextSize(15);
                // With this tag, `split("~")` yields [form index, "suggessionvalue"]. The listener
                // below relies on index 0 to pick the form.
                txtFormSuggession.setTag(a + "~" + "suggessionvalue");
                txtFormSuggession.setTextColor(getResources().getColor(R.color.textColor));
                txtFormSuggession.setHint("Enter your suggestion");
                txtFormSuggession.setHintTextColor(getResources().getColor(R.color.black_overlay));
                // Runs on every edit, so the form comment always holds the full current text.
                txtFormSuggession.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The tag of this box is set once to "a~suggessionvalue" and never
                        // changed.
                        final String[] arr = ((String) txtFormSuggession.getTag()).split("~");
                        int parentIndex = Integer.parseInt(arr[0]);
                        // `arr[1]` here is the tag's second part, so with this box's tag each edit
                        // copies the text into `setRatingFormComment` of form `arr[0]`.
                        if (arr[1].equals("1")) {
                            final View views = LayoutInflater.from(OrderProcessExeActivity.this).inflate(R.layout.dialog_answer, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(OrderProcessExeActivity.this);
                            builder.setTitle("Other");
                            builder.setView(views);
                            builder.setCancelable(false);
                            builder.setPositiveButton(android.R.string.ok, null);
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            final AlertDialog dialog = builder.create();
                            // The OK listener is set in `onShow` and replaces the default one, so
                            // tapping OK with an empty field only shows a toast and the dialog
                            // stays open; it is dismissed explicitly once text is stored.
                            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogs) {
                                    Button positiveButton = ((AlertDialog) dialogs).getButton(AlertDialog.BUTTON_POSITIVE);
                                    positiveButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            EditText editText = (EditText) views.findViewById(R.id.editText);
                                            if (editText.getText().length() == 0 || editText.getText().equals("")) {
                                                Toast.makeText(views.getContext(), "Fill the other field", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Reuses an existing entry for this question (or
                                                // question and answer for "cb") rather than adding a
                                                // duplicate; -1 means none exists yet.
                                                int index = checkingIfAsnwerExist(arr[3], arr[1], arr[4]);
                                                if (index != -1) {
                                                    QuestionAndAnswerJson questionAndAnswerJson = questionAndAnswerJsons.get(index);
                                                    questionAndAnswerJson.setAnswerId(arr[1]);
                                                    questionAndAnswerJson.setText(editText.getText().toString());
                                                    questionAndAnswerJson.setQuestionId(arr[3]);
                                                } else {
                                                    QuestionAndAnswerJson questionAndAnswerJson = new QuestionAndAnswerJson();
                                                    questionAndAnswerJson.setAnswerId(arr[1]);
                                                    questionAndAnswerJson.setText(editText.getText().toString());
                                                    questionAndAnswerJson.setQuestionId(arr[3]);
                                                    questionAndAnswerJsons.add(questionAndAnswerJson);
                                                }
                                                dialogs.dismiss();
                                            }
                                        }
                                    });
                                }
                            });

                            dialog.show();

                        } else {
                            ratingFormsObjects.get(Integer.parseInt(arr[0])).setRatingFormComment(txtFormSuggession.getText().toString());
                        }
                    }
                });


                // Added at index `a` before the question loop, because each question's default
                // answer is appended through `ratingFormsObjects.get(a)`.
                RatingFormsObject ratingFormsObject = new RatingFormsObject();
                ratingFormsObject.setRatingFormId(surveyFormDataAndQuestions.get(a).getFormId());
                ratingFormsObject.setRatingFormComment("");
                ratingFormsObject.setRatingName(surveyFormDataAndQuestions.get(a).getFormName());
                ratingFormsObject.setRatingFormGroupAverage("");
                ratingFormsObject.setQuestionAndAnswerJson(new ArrayList<QuestionAndAnswerJson>());
                ratingFormsObjects.add(ratingFormsObject);

                horizontalLinearLayout.addView(dayRatingTextView);
                horizontalLinearLayout.addView(txtdayrattingValue);
                horizontalLinearLayout1.addView(AdSuggestedActionTextView);
                horizontalLinearLayout1.addView(txtFormSuggession);
                formCardLayout.addView(txt);
                formCardLayout.addView(horizontalLinearLayout);
                formCardLayout.addView(horizontalLinearLayout1);


                // Uses the `questionsCount` and `questionIndex` fields as loop state; the
                // listeners do not read them and keep their own copy of the index in the button
                // tags.
                questionsCount = questionDataList.size();
                for (questionIndex = 0; questionIndex < questionsCount; questionIndex++) {

                    // Every question starts with answerId "-1", empty text and no answer.
                    // `ratingDataUpdate` skips such unanswered entries but still counts them in
                    // the divisor.
                    QuestionAndAnswerJson questionAndAnswerJson = new QuestionAndAnswerJson();
                    questionAndAnswerJson.setQuestionId(questionDataList.get(questionIndex).getQuestionId());
                    questionAndAnswerJson.setFormId(surveyFormDataAndQuestions.get(a).getFormId());
                    questionAndAnswerJson.setAnswerId("-1");
                    questionAndAnswerJson.setText("");
                    // The answer slot's index equals `questionIndex`, which the star tags carry as
                    // field 0, so a click updates exactly this entry.
                    ratingFormsObjects.get(a).getQuestionAndAnswerJson().add(questionAndAnswerJson);
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    questionLayout = new LinearLayout(this);
                    questionLayout.setOrientation(LinearLayout.VERTICAL);
                    questionLayout.setBackgroundResource(R.drawable.card_bg2);
                    questionLayout.setPadding(5, 5, 5, 5);
                    questionLayout.setLayoutParams(layoutParams);
                    questionLayout.setTag(questionIndex);
                    questionLayout.setFocusable(true);
                    questionLayout.setFocusableInTouchMode(true);

                    final TextView askQuestion = new TextView(this);
                    LinearLayout.LayoutParams askQuestionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    askQuestionLayoutParams.setMargins(20, 20, 10, 10);
                    askQuestion.setLayoutParams(askQuestionLayoutParams);
                    askQuestion.setTextSize(15);
                    askQuestion.setTypeface(Typeface.DEFAULT_BOLD);
                    askQuestion.setTextColor(getResources().getColor(R.color.textColor));
                    askQuestion.setText(questionDataList.get(questionIndex).getQuestion());
                    // `String.split` drops trailing empty strings, so an empty tooltip gives a tag
                    // like "3~" that splits to just ["3"]. The long-click handler then shows
                    // nothing.
                    askQuestion.setTag(questionIndex + "~" + questionDataList.get(questionIndex).getQuestionTooltip());
                    askQuestion.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            String[] s = ((String) askQuestion.getTag()).split("~");
                            // More than one part means a non-empty tooltip follows the index.
                            if (s.length > 1) {
                                ActionItem nextItem = new ActionItem(ID_UP, s[1], R.drawable.information);
                                QuickAction mQuickAction = new QuickAction(OrderProcessExeActivity.this, 1);
                                mQuickAction.setColorRes(R.color.white);
                                mQuickAction.setTextColorRes(R.color.colorPrimaryDark);
                                mQuickAction.addActionItem(nextItem);
                                mQuickAction.show(askQuestion);
                            }

                            // Returning false leaves the long press unconsumed after the tooltip
                            // is shown.
                            return false;
                        }
                    });
                    final LinearLayout mainLinearLayoutForUserAnswerView = new LinearLayout(this);
                    mainLinearLayoutForUserAnswerView.setOrientation(LinearLayout.VERTICAL);
                    mainLinearLayoutForUserAnswerView.setPadding(0, 10, 0, 0);
                    mainLinearLayoutForUserAnswerView.setLayoutParams(layoutParams);
                    //add userActionTaken layout
                    final LinearLayout userActionTakenView = new LinearLayout(this);
                    userActionTakenView.setOrientation(LinearLayout.HORIZONTAL);
                    userActionTakenView.setWeightSum(100);
                    userActionTakenView.setPadding(0, 10, 0, 0);
                    userActionTakenView.setLayoutParams(layoutParams);
                    userActionTakenView.setVisibility(View.GONE);
                    final LinearLayout.LayoutParams actionTakenLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    actionTakenLayoutParams.setMargins(25, 2, 20, 20);
                    TextView userActionTaken = new TextView(this);
                    userActionTaken.setText("Other :");
                    userActionTaken.setTag(questionIndex);
                    userActionTaken.setTextColor(getResources().getColor(android.R.color.black));
                    userActionTaken.setLayoutParams(actionTakenLayoutParams);
                    TextView valueHintsTxt = new TextView(this);
                    valueHintsTxt.setText("");
                    valueHintsTxt.setTag(questionIndex);
                    valueHintsTxt.setTextColor(getResources().getColor(android.R.color.black));
                    valueHintsTxt.setLayoutParams(actionTakenLayoutParams);
                    userActionTakenView.addView(userActionTaken);
                    userActionTakenView.addView(valueHintsTxt);

                    //end userActionTaken layout
                    gson = new Gson();
                    collectionType = new TypeToken<List<SurveyAnswers>>() {
                    }.getType();
                    // The question's answer JSON becomes a list. Its first element's type decides
                    // rendering: "rb" gets a star group, "cb" gets an empty container. An empty
                    // list throws on `get(0)`, and the outer catch then stops the remaining forms.
                    List<SurveyAnswers> surveyAnswers = gson.fromJson(questionDataList.get(questionIndex).getAnswer(), collectionType);
                    // One star button is created per answer option, in stored order, so the star
                    // at position p stands for the p-th option.
                    if (surveyAnswers.get(0).getType().equals("rb")) {
                        final RadioRealButtonGroup group = new RadioRealButtonGroup(this);
                        final LinearLayout.LayoutParams radioGroupLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        radioGroupLayoutParams.setMargins(0, 10, 20, 0);

                        group.setLayoutParams(radioGroupLayoutParams);
                        group.setSelectorSize(0);
                        for (int i = 0; i < surveyAnswers.size(); i++) {
                            // Each star is 80 by 80 pixels; the large layout uses 40 by 40.
                            final LinearLayout.LayoutParams layoutParamsForRadio = new LinearLayout.LayoutParams(80, 80);

                            layoutParamsForRadio.setMargins(10, 2, 10, 10);
                            final RadioRealButton radioRealButton = new RadioRealButton(this);
                            radioRealButton.setLayoutParams(layoutParamsForRadio);
                            radioRealButton.setBackgroundResource(R.drawable.stars);
                            String answerToolTip = surveyAnswers.get(i).getAnswerTooltip().equals("") ? " " : surveyAnswers.get(i).getAnswerTooltip();
                            // Tag fields after splitting on "~": 0 question index, 1 answer id, 2
                            // editable flag, 3 question id, 4 type, 5 form index, 6 answer text, 7
                            // tooltip. An empty tooltip becomes " " so that field 7 survives
                            // `split`, which would otherwise drop a trailing empty string.
                            radioRealButton.setTag(questionIndex + "~" + surveyAnswers.get(i).getAnswerId() + "~" + surveyAnswers.get(i).getIsEditable() + "~" + questionDataList.get(questionIndex).getQuestionId() + "~" + surveyAnswers.get(i).getType() + "~" + a + "~" + surveyAnswers.get(i).getAnswer() + "~" + answerToolTip);

                            try {
                                group.addView(radioRealButton);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // A click fills stars 0 through the clicked position and stores that
                        // option as the answer. A second tap on the first star within 300 ms
                        // clears the answer instead. The form's averages are then recomputed.
                        group.setOnClickedButtonListener(new RadioRealButtonGroup.OnClickedButtonListener() {


                            @Override
                            public void onClickedButton(RadioRealButton button, int position) {

                                final List<RadioRealButton> list = group.getButtons();
                                String[] ss = ((String) group.getButtons().get(position).getTag()).split("~");

                                // Only the first star supports clearing; any other star always
                                // sets a rating.
                                if (position == 0) {
                                    // A second tap on the first star within 300 ms clears the rating
                                    long clickTime = System.currentTimeMillis();
                                    // Example: a tap at time t fills the first star, and a tap at
                                    // t + 200 ms clears it. A second tap at t + 400 ms would fill
                                    // it again.
                                    if (clickTime - lastTouchTime < 300) {
                                        lastTouchTime = -1;
                                        group.getButtons().get(position).setBackgroundResource(R.drawable.stars);

                                        // Field 5 selects the form and field 0 selects the answer
                                        // slot built for this question.
                                        QuestionAndAnswerJson questionAndAnswerJson = ratingFormsObjects.get(Integer.parseInt(ss[5])).getQuestionAndAnswerJson().get(Integer.parseInt(ss[0]));
                                        questionAndAnswerJson.setAnswerId("-1");
                                        questionAndAnswerJson.setAnswer(null);

                                    } else {

                                        // Example: clicking the fourth star (position 3) colours
                                        // positions 0 to 3 and resets any later stars.
                                        for (int i = 0; i < list.size(); i++) {
                                            if (i <= position) {
                                                group.getButtons().get(i).setBackgroundResource(R.drawable.starcolor);
                                            } else {
                                                group.getButtons().get(i).setBackgroundResource(R.drawable.stars);
                                            }
                                        }

                                        // The answer text in field 6 is what `ratingDataUpdate`
                                        // parses with `Integer.parseInt`, so rated options must
                                        // carry numeric answers.
                                        QuestionAndAnswerJson questionAndAnswerJson = ratingFormsObjects.get(Integer.parseInt(ss[5])).getQuestionAndAnswerJson().get(Integer.parseInt(ss[0]));
                                        questionAndAnswerJson.setAnswerId(ss[1]);
                                        questionAndAnswerJson.setAnswer(ss[6]);
                                    }
                                    // Stored after both branches, so the next tap is timed from
                                    // this tap.
                                    lastTouchTime = clickTime;

                                } else {
                                    // Same fill rule as above for stars after the first.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i <= position) {
                                            group.getButtons().get(i).setBackgroundResource(R.drawable.starcolor);
                                        } else {
                                            group.getButtons().get(i).setBackgroundResource(R.drawable.stars);
                                        }
                                    }

                                    QuestionAndAnswerJson questionAndAnswerJson = ratingFormsObjects.get(Integer.parseInt(ss[5])).getQuestionAndAnswerJson().get(Integer.parseInt(ss[0]));
                                    questionAndAnswerJson.setAnswerId(ss[1]);
                                    questionAndAnswerJson.setAnswer(ss[6]);
                                }

                                // Recomputes only the clicked form's average, but also refreshes
                                // the overall day rating and status text.
                                ratingDataUpdate(ss[5], parentLinearLayout, ratingFormsObjects);
                            }

                        });

                        // Long-pressing a star shows its tooltip in a QuickAction popup unless
                        // field 7 is the " " marker for no tooltip. It always returns true so the
                        // press is consumed.
                        group.setOnLongClickedButtonListener(new RadioRealButtonGroup.OnLongClickedButtonListener() {


                            @Override
                            public boolean onLongClickedButton(RadioRealButton button, int position) {
                                final List<RadioRealButton> list = group.getButtons();
                                for (int i = 0; i < list.size(); i++) {

                                    if (i == position) {
                                        String s[] = ((String) group.getButtons().get(position).getTag()).split("~");
                                        // " " is the value set for an empty tooltip when the tag
                                        // was built.
                                        if (!s[7].equals(" ")) {
                                            ActionItem nextItem = new ActionItem(ID_UP, s[7], R.drawable.information);
                                            QuickAction mQuickAction = new QuickAction(OrderProcessExeActivity.this, 1);
                                            mQuickAction.setColorRes(R.color.white);
                                            mQuickAction.setTextColorRes(R.color.colorPrimaryDark);
                                            mQuickAction.addActionItem(nextItem);
                                            mQuickAction.show(group.getButtons().get(position));
                                        }
                                        // Only the pressed button is examined; the loop exits at
                                        // that index.
                                        return true;

                                    }
                                }
                                return true;
                            }
                        });

                        mainLinearLayoutForUserAnswerView.addView(group);

                    }

                    questionLayout.addView(askQuestion);
                    // Rows of other answer types show only the question text.
                    if (surveyAnswers.get(0).getType().equals("rb") || surveyAnswers.get(0).getType().equals("cb")) {
                        questionLayout.addView(mainLinearLayoutForUserAnswerView);
                    }
                    formCardLayout.addView(questionLayout);

                }
                // The card is attached before `ratingDataUpdate` runs, because that method finds
                // the value view by tag from the root view. It also gives this form a numeric
                // group average, which later forms' averaging depends on.
                try {
                    parentLinearLayout.addView(formCardLayout);
                    ratingDataUpdate(String.valueOf(a), parentLinearLayout, ratingFormsObjects);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }


            }
        } catch (Exception ex)

        {
            ex.printStackTrace();
        }

    }

    /**
     * Builds the same cards, answer slots and tags as `creatingSurvay`, with larger text and
     * 40-pixel stars. Differences: no surrounding try block; every long press on a question shows
     * a tooltip; a star click always sets a rating, with no double-tap clearing; and the group
     * listeners are set inside the button loop.
     */
    public void creatingSurvayLarge(List<SurveyFormDataAndQuestion> surveyFormDataAndQuestions) {
        ratingFormsObjects = new ArrayList<>();
        questionAndAnswerJsons = new ArrayList<>();
        datasAdapter = new ArrayList<>();
        // Clearing first is needed here too, since this runs again whenever a rep is chosen.
        parentLinearLayout.removeAllViews();
        for (int a = 0; a < surveyFormDataAndQuestions.size(); a++) {

            final List<SurveyQuestion> questionDataList = surveyFormDataAndQuestions.get(a).getQuestions();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            formCardLayout = new LinearLayout(this);
            formCardLayout.setOrientation(LinearLayout.VERTICAL);
            formCardLayout.setBackgroundResource(R.drawable.card_bg2);
            formCardLayout.setPadding(5, 5, 5, 5);
            formCardLayout.setLayoutParams(layoutParams);
            formCardLayout.setTag(a);
            formCardLayout.setFocusable(true);
            formCardLayout.setFocusableInTouchMode(true);

            TextView txt = new TextView(this);
            LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleLayoutParams.setMargins(20, 20, 10, 10);
            txt.setLayoutParams(titleLayoutParams);
            // Text sizes in this builder are larger than in the compact one (25 and 20 instead of
            // 20 and 15).
            txt.setTextSize(25);
            txt.setTypeface(Typeface.DEFAULT_BOLD);
            txt.setTextColor(getResources().getColor(R.color.colorAccent));
            txt.setText(surveyFormDataAndQuestions.get(a).getFormName());

            LinearLayout horizontalLinearLayout = new LinearLayout(this);
            horizontalLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            horizontalLinearLayout.setPadding(5, 5, 5, 5);
            horizontalLinearLayout.setLayoutParams(layoutParams);
            horizontalLinearLayout.setTag(a);
            horizontalLinearLayout.setFocusable(true);
            horizontalLinearLayout.setFocusableInTouchMode(true);
            TextView dayRatingTextView = new TextView(this);
            LinearLayout.LayoutParams dayRatingLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dayRatingLayoutParams.setMargins(20, 20, 10, 10);
            dayRatingTextView.setLayoutParams(dayRatingLayoutParams);
            dayRatingTextView.setTextSize(20);
            dayRatingTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            dayRatingTextView.setText("Day Rating");

            txtdayrattingValue = new TextView(this);
            LinearLayout.LayoutParams dayRatingValueLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dayRatingValueLayoutParams.setMargins(20, 20, 10, 10);
            txtdayrattingValue.setLayoutParams(dayRatingValueLayoutParams);
            txtdayrattingValue.setTextSize(20);
            txtdayrattingValue.setTag(a + "~" + "dayratingvalue");
            txtdayrattingValue.setTextColor(getResources().getColor(R.color.textColor));
            txtdayrattingValue.setText(surveyFormDataAndQuestions.get(a).getFormName());


            LinearLayout horizontalLinearLayout1 = new LinearLayout(this);
            horizontalLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            horizontalLinearLayout1.setPadding(5, 5, 5, 5);
            horizontalLinearLayout1.setLayoutParams(layoutParams);
            horizontalLinearLayout1.setTag(a);
            horizontalLinearLayout1.setFocusable(true);
            horizontalLinearLayout1.setFocusableInTouchMode(true);

            TextView AdSuggestedActionTextView = new TextView(this);
            LinearLayout.LayoutParams suggestedActionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            suggestedActionLayoutParams.setMargins(20, 20, 10, 10);
            AdSuggestedActionTextView.setLayoutParams(suggestedActionLayoutParams);
            AdSuggestedActionTextView.setTextSize(20);
            AdSuggestedActionTextView.setTextColor(getResources().getColor(R.color.colorAccent));
            AdSuggestedActionTextView.setText("Suggested Actions ");


            final EditText txtFormSuggession = new EditText(this);
            LinearLayout.LayoutParams suggestionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            suggestionLayoutParams.setMargins(20, 20, 10, 10);
            txtFormSuggession.setLayoutParams(suggestionLayoutParams);
            txtFormSuggession.setTextSize(20);
            txtFormSuggession.setTag(a + "~" + "suggessionvalue");
            txtFormSuggession.setTextColor(getResources().getColor(R.color.textColor));
            txtFormSuggession.setHint("Enter your suggestion");
            txtFormSuggession.setHintTextColor(getResources().getColor(R.color.black_overlay));
            txtFormSuggession.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    final String[] arr = ((String) txtFormSuggession.getTag()).split("~");
                    int parentIndex = Integer.parseInt(arr[0]);
                    if (arr[1].equals("1")) {
                        final View views = LayoutInflater.from(OrderProcessExeActivity.this).inflate(R.layout.dialog_answer, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderProcessExeActivity.this);
                        builder.setTitle("Other");
                        builder.setView(views);
                        builder.setCancelable(false);
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        final AlertDialog dialog = builder.create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogs) {
                                Button positiveButton = ((AlertDialog) dialogs).getButton(AlertDialog.BUTTON_POSITIVE);
                                positiveButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        EditText editText = (EditText) views.findViewById(R.id.editText);
                                        if (editText.getText().length() == 0 || editText.getText().equals("")) {
                                            Toast.makeText(views.getContext(), "Fill the other field", Toast.LENGTH_SHORT).show();
                                        } else {
                                            int index = checkingIfAsnwerExist(arr[3], arr[1], arr[4]);
                                            if (index != -1) {
                                                QuestionAndAnswerJson questionAndAnswerJson = questionAndAnswerJsons.get(index);
                                                questionAndAnswerJson.setAnswerId(arr[1]);
                                                questionAndAnswerJson.setText(editText.getText().toString());
                                                questionAndAnswerJson.setQuestionId(arr[3]);
                                            } else {
                                                QuestionAndAnswerJson questionAndAnswerJson = new QuestionAndAnswerJson();
                                                questionAndAnswerJson.setAnswerId(arr[1]);
                                                questionAndAnswerJson.setText(editText.getText().toString());
                                                questionAndAnswerJson.setQuestionId(arr[3]);
                                                questionAndAnswerJsons.add(questionAndAnswerJson);
                                            }
                                            dialogs.dismiss();
                                        }
                                    }
                                });
                            }
                        });

                        dialog.show();

                    } else {
                        ratingFormsObjects.get(Integer.parseInt(arr[0])).setRatingFormComment(txtFormSuggession.getText().toString());
                    }
                }
            });


            RatingFormsObject ratingFormsObject = new RatingFormsObject();
            ratingFormsObject.setRatingFormId(surveyFormDataAndQuestions.get(a).getFormId());
            ratingFormsObject.setRatingFormComment("");
            ratingFormsObject.setRatingName(surveyFormDataAndQuestions.get(a).getFormName());
            ratingFormsObject.setRatingFormGroupAverage("");
            ratingFormsObject.setQuestionAndAnswerJson(new ArrayList<QuestionAndAnswerJson>());
            ratingFormsObjects.add(ratingFormsObject);

            horizontalLinearLayout.addView(dayRatingTextView);
            horizontalLinearLayout.addView(txtdayrattingValue);
            horizontalLinearLayout1.addView(AdSuggestedActionTextView);
            horizontalLinearLayout1.addView(txtFormSuggession);
            formCardLayout.addView(txt);
            formCardLayout.addView(horizontalLinearLayout);
            formCardLayout.addView(horizontalLinearLayout1);


            questionsCount = questionDataList.size();
            for (questionIndex = 0; questionIndex < questionsCount; questionIndex++) {

                QuestionAndAnswerJson questionAndAnswerJson = new QuestionAndAnswerJson();
                questionAndAnswerJson.setQuestionId(questionDataList.get(questionIndex).getQuestionId());
                questionAndAnswerJson.setFormId(surveyFormDataAndQuestions.get(a).getFormId());
                questionAndAnswerJson.setAnswerId("-1");
                questionAndAnswerJson.setText("");
                ratingFormsObjects.get(a).getQuestionAndAnswerJson().add(questionAndAnswerJson);
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                questionLayout = new LinearLayout(this);
                questionLayout.setOrientation(LinearLayout.VERTICAL);
                questionLayout.setBackgroundResource(R.drawable.card_bg2);
                questionLayout.setPadding(5, 5, 5, 5);
                questionLayout.setLayoutParams(layoutParams);
                questionLayout.setTag(questionIndex);
                questionLayout.setFocusable(true);
                questionLayout.setFocusableInTouchMode(true);

                final TextView askQuestion = new TextView(this);
                LinearLayout.LayoutParams askQuestionLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                askQuestionLayoutParams.setMargins(20, 20, 10, 10);
                askQuestion.setLayoutParams(askQuestionLayoutParams);
                askQuestion.setTextSize(20);
                askQuestion.setTypeface(Typeface.DEFAULT_BOLD);
                askQuestion.setTextColor(getResources().getColor(R.color.textColor));
                askQuestion.setText(questionDataList.get(questionIndex).getQuestion());
                // Same "index~tooltip" tag as the compact builder; an empty tooltip splits to just
                // the index, so the long-click handler below then shows nothing.
                askQuestion.setTag(questionIndex + "~" + questionDataList.get(questionIndex).getQuestionTooltip());
                askQuestion.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String[] s = ((String) askQuestion.getTag()).split("~");
                        if (s.length > 1) {
                            ActionItem nextItem = new ActionItem(ID_UP, s[1], R.drawable.information);
                            QuickAction mQuickAction = new QuickAction(OrderProcessExeActivity.this, 1);
                            mQuickAction.setColorRes(R.color.white);
                            mQuickAction.setTextColorRes(R.color.colorPrimaryDark);
                            mQuickAction.addActionItem(nextItem);
                            mQuickAction.show(askQuestion);
                        }


                        return false;
                    }
                });
                final LinearLayout mainLinearLayoutForUserAnswerView = new LinearLayout(this);
                mainLinearLayoutForUserAnswerView.setOrientation(LinearLayout.VERTICAL);
                mainLinearLayoutForUserAnswerView.setPadding(0, 10, 0, 0);
                mainLinearLayoutForUserAnswerView.setLayoutParams(layoutParams);
                //add userActionTaken layout
                final LinearLayout userActionTakenView = new LinearLayout(this);
                userActionTakenView.setOrientation(LinearLayout.HORIZONTAL);
                userActionTakenView.setWeightSum(100);
                userActionTakenView.setPadding(0, 10, 0, 0);
                userActionTakenView.setLayoutParams(layoutParams);
                userActionTakenView.setVisibility(View.GONE);
                final LinearLayout.LayoutParams actionTakenLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                actionTakenLayoutParams.setMargins(25, 2, 20, 20);
                TextView userActionTaken = new TextView(this);
                userActionTaken.setText("Other :");
                userActionTaken.setTag(questionIndex);
                userActionTaken.setTextColor(getResources().getColor(android.R.color.black));
                userActionTaken.setLayoutParams(actionTakenLayoutParams);
                TextView valueHintsTxt = new TextView(this);
                valueHintsTxt.setText("");
                valueHintsTxt.setTag(questionIndex);
                valueHintsTxt.setTextColor(getResources().getColor(android.R.color.black));
                valueHintsTxt.setLayoutParams(actionTakenLayoutParams);
                userActionTakenView.addView(userActionTaken);
                userActionTakenView.addView(valueHintsTxt);

                //end userActionTaken layout
                gson = new Gson();
                collectionType = new TypeToken<List<SurveyAnswers>>() {
                }.getType();
                List<SurveyAnswers> surveyAnswers = gson.fromJson(questionDataList.get(questionIndex).getAnswer(), collectionType);
                // Only "rb" questions get a star group; "cb" questions get an empty container as
                // in the compact layout.
                if (surveyAnswers.get(0).getType().equals("rb")) {
                    final RadioRealButtonGroup group = new RadioRealButtonGroup(this);
                    final LinearLayout.LayoutParams radioGroupLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    radioGroupLayoutParams.setMargins(0, 10, 20, 0);

                    group.setLayoutParams(radioGroupLayoutParams);
                    group.setSelectorSize(0);
                    for (int i = 0; i < surveyAnswers.size(); i++) {
                        // Stars here are 40 by 40 pixels.
                        final LinearLayout.LayoutParams layoutParamsForRadio = new LinearLayout.LayoutParams(40, 40);
                        layoutParamsForRadio.setMargins(10, 2, 10, 10);
                        final RadioRealButton radioRealButton = new RadioRealButton(this);
                        radioRealButton.setLayoutParams(layoutParamsForRadio);
                        radioRealButton.setBackgroundResource(R.drawable.stars);

                        String answerToolTip = surveyAnswers.get(i).getAnswerTooltip().equals("") ? " " : surveyAnswers.get(i).getAnswerTooltip();
                        radioRealButton.setTag(questionIndex + "~" + surveyAnswers.get(i).getAnswerId() + "~" + surveyAnswers.get(i).getIsEditable() + "~" + questionDataList.get(questionIndex).getQuestionId() + "~" + surveyAnswers.get(i).getType() + "~" + a + "~" + surveyAnswers.get(i).getAnswer() + "~" + answerToolTip);
                        // Setting the listener on each pass replaces the previous one, and all of
                        // them behave the same, so the group ends up with one click handler.
                        group.setOnClickedButtonListener(new RadioRealButtonGroup.OnClickedButtonListener() {

                            @Override
                            public void onClickedButton(RadioRealButton button, int position) {
                                final List<RadioRealButton> list = group.getButtons();

                                for (int i = 0; i < list.size(); i++) {
                                    if (i <= position) {
                                        group.getButtons().get(i).setBackgroundResource(R.drawable.starcolor);
                                    } else {
                                        group.getButtons().get(i).setBackgroundResource(R.drawable.stars);
                                    }
                                }
                                // Fields 5 and 0 pick the form and answer slot, as in the compact
                                // builder.
                                String[] ss = ((String) group.getButtons().get(position).getTag()).split("~");

                                QuestionAndAnswerJson questionAndAnswerJson = ratingFormsObjects.get(Integer.parseInt(ss[5])).getQuestionAndAnswerJson().get(Integer.parseInt(ss[0]));
                                questionAndAnswerJson.setAnswerId(ss[1]);
                                questionAndAnswerJson.setAnswer(ss[6]);
                                ratingDataUpdate(ss[5], parentLinearLayout, ratingFormsObjects);
                            }

                        });


                        // Also replaced on each pass; same tooltip behaviour as the compact
                        // builder.
                        group.setOnLongClickedButtonListener(new RadioRealButtonGroup.OnLongClickedButtonListener() {


                            @Override
                            public boolean onLongClickedButton(RadioRealButton button, int position) {
                                final List<RadioRealButton> list = group.getButtons();
                                for (int i = 0; i < list.size(); i++) {

                                    if (i == position) {
                                        String s[] = ((String) group.getButtons().get(position).getTag()).split("~");
                                        if (!s[7].equals(" ")) {
                                            ActionItem nextItem = new ActionItem(ID_UP, s[7], R.drawable.information);
                                            QuickAction mQuickAction = new QuickAction(OrderProcessExeActivity.this, 1);
                                            mQuickAction.setColorRes(R.color.white);
                                            mQuickAction.setTextColorRes(R.color.colorPrimaryDark);
                                            mQuickAction.addActionItem(nextItem);
                                            mQuickAction.show(group.getButtons().get(position));
                                        }
                                        return true;

                                    }
                                }
                                return true;
                            }
                        });

                        // The button is added after its listeners are set; the group listeners
                        // read tags through `group.getButtons()`, so order within the group is
                        // what maps position to option.
                        group.addView(radioRealButton);

                    }

                    mainLinearLayoutForUserAnswerView.addView(group);

                }

                questionLayout.addView(askQuestion);
                if (surveyAnswers.get(0).getType().equals("rb") || surveyAnswers.get(0).getType().equals("cb")) {
                    questionLayout.addView(mainLinearLayoutForUserAnswerView);
                }
                formCardLayout.addView(questionLayout);

            }

            // Attaches the card before `ratingDataUpdate` so the tagged value view can be found
            // from the root.
            parentLinearLayout.addView(formCardLayout);
            ratingDataUpdate(String.valueOf(a), parentLinearLayout, ratingFormsObjects);
        }
    }

    /**
     * Recomputes form `a`'s average, then the overall average and status text. The form average is
     * the sum of its numeric answers divided by its total question count, so unanswered questions
     * count as zero. The overall figure is the plain mean of all forms' group averages. Any
     * failure shows 0.0 for both values.
     */
    public void ratingDataUpdate(String a, LinearLayout view, List<RatingFormsObject> ratingFormsObjectsobjects) {
        try {

            // Shared fields are reset so repeated calls never accumulate earlier sums.
            ratingValue = 0;
            totalRatingValue = 0;
            AllformratingValue = 0;
            AllformtotalRatingValue = 0;
            // `a` arrives as a string form index and is parsed on each use.
            String ratingFormIds = ratingFormsObjectsobjects.get(Integer.parseInt(a)).getRatingFormId();
            List<QuestionAndAnswerJson> questionAndAnswerJsons = ratingFormsObjectsobjects.get(Integer.parseInt(a)).getQuestionAndAnswerJson();
            // Only entries whose form id matches this form are summed; unanswered entries (null
            // answer) add nothing.
            for (int i = 0; i < questionAndAnswerJsons.size(); i++) {
                if (ratingFormIds.equals(questionAndAnswerJsons.get(i).getFormId())) {
                    if (questionAndAnswerJsons.get(i).getAnswer() != null)
                        ratingValue += Integer.parseInt(questionAndAnswerJsons.get(i).getAnswer());
                }
            }
            // Float divided by int gives a float. Example: three questions answered 4, 5 and
            // unanswered give 9 / 3 = 3.0.
            totalRatingValue = ratingValue / questionAndAnswerJsons.size();
            String tag = a + "~" + "dayratingvalue";
            View root = view.getRootView();
            // Found from the root by the "a~dayratingvalue" tag, so the card must already be
            // attached; the found view also becomes the `txtdayrattingValue` field.
            txtdayrattingValue = (TextView) root.findViewWithTag(tag);
            txtdayrattingValue.setText(String.format("%.1f", totalRatingValue));
            // The average is stored as text; the loop below parses it back with `Float.valueOf`.
            ratingFormsObjectsobjects.get(Integer.parseInt(a)).setRatingFormGroupAverage(String.valueOf(totalRatingValue));

            // Every form's group average must already be numeric. An empty average string fails to
            // parse, and the catch then shows 0.0. The card builders prevent this by updating each
            // form right after adding it.
            for (int i = 0; i < ratingFormsObjectsobjects.size(); i++) {
                AllformratingValue += Float.valueOf(ratingFormsObjectsobjects.get(i).getRatingFormGroupAverage());
            }
            // Example: two forms at 3.0 and 4.0 give an overall 3.5.
            AllformtotalRatingValue = AllformratingValue / ratingFormsObjectsobjects.size();
            dayRating.setText(String.format("%.1f", AllformtotalRatingValue));
            // Every range containing the average sets the label, so with overlapping ranges the
            // last one in list order wins; with no match the previous label stays.
            for (int i = 0; i < scaleDefinitions.size(); i++) {
                ScaleDefinition scaleDefinition = scaleDefinitions.get(i);
                float start = Float.valueOf(scaleDefinition.getStart());
                float end = Float.valueOf(scaleDefinition.getEnd());
                // Both bounds are inclusive, so an average equal to a boundary matches both
                // adjacent ranges.
                if (AllformtotalRatingValue >= start & AllformtotalRatingValue <= end) {
                    statusValues.setText(scaleDefinition.getValue());
                }
            }
        } catch (Exception ex) {
            // On failure both displays fall back to 0.0, and the status text is chosen from
            // whatever value the overall average field holds.
            txtdayrattingValue.setText(String.format("%.1f", 0.0f));
            dayRating.setText(String.format("%.1f", 0.0f));
            for (int i = 0; i < scaleDefinitions.size(); i++) {
                ScaleDefinition scaleDefinition = scaleDefinitions.get(i);
                float start = Float.valueOf(scaleDefinition.getStart());
                float end = Float.valueOf(scaleDefinition.getEnd());
                if (AllformtotalRatingValue >= start & AllformtotalRatingValue <= end) {
                    statusValues.setText(scaleDefinition.getValue());
                }
            }
            ex.getLocalizedMessage();
        }
    }

    /**
     * Inflates the shared menu; `onPrepareOptionsMenu` then hides most of its entries on this
     * screen.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my, menu);

        return true;
    }

    /**
     * These items are hidden here, so on this screen the visible choices come only from the rest
     * of the menu, such as `menubottom`.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.refresh).setVisible(false);
        menu.findItem(R.id.sampledetails).setVisible(false);
        menu.findItem(R.id.unplan).setVisible(false);
        menu.findItem(R.id.att1).setVisible(false);
        menu.findItem(R.id.newdoctors).setVisible(false);
        menu.findItem(R.id.savedata).setVisible(false);
        menu.findItem(R.id.about).setVisible(false);
        menu.findItem(R.id.logout).setVisible(false);


        if (sharedpreferences.contains("username")) {
            sharedpreferences.getString("username", null);
        }
        return true;
    }

    /**
     * The handlers for hidden items are kept: some finish the screen and the others consume the
     * event without action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Opens the shared bottom sheet with the "RefreshData" mode.
            case R.id.menubottom:
                ExtraClass.BottomSheet(this, "RefreshData");
                return true;
            case R.id.refresh:

                return true;
            // Finishing returns to the previous screen; nothing entered here is saved.
            case R.id.sampledetails:
                finish();
                return true;
            case R.id.att1:
                finish();

                return true;
            case R.id.unplan:
                return true;

            case R.id.newdoctors:
                finish();
                return true;
            case R.id.savedata:

                return true;

            case R.id.about:

                return true;
            case R.id.logout:

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private static final int ID_UP = 1;


    /**
     * Updates are requested only once the client is connected, since the fused API call needs a
     * connected client.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        startLocationUpdates();
    }

    /**
     * Reconnects at once after a suspension; `onConnected` then restarts the updates.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    /**
     * Each update replaces the stored position; submission reads it through `orderBookerData`.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
    }

    /**
     * Connects on every start when the client exists. It is null when `checkPlayServices` failed
     * in `onCreate`.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Removes the updates and disconnects on every stop, so a stopped or finished screen gets no
     * more positions; `onStart` connects again and `onConnected` restarts the updates.
     */
    @Override
    public void onStop() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Rechecks on each resume, so an update dialog reappears until Play Services is usable.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkPlayServices();
    }


    /**
     * Starting the location updates
     */
    protected void startLocationUpdates() {
        // Without either location permission this only asks for fine location, when no rationale
        // is due, and returns without requesting updates. Updates begin on a later `onConnected`.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS);
            }
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    /**
     * Failures are ignored, so no location updates arrive and `mLastLocation` stays at its last
     * value.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Method to verify google play services on the device
     */
    private boolean checkPlayServices() {
        // Returns true on success. Only SERVICE_VERSION_UPDATE_REQUIRED is handled: a resolvable
        // case shows a non-cancelable dialog, and an unresolvable one shows a toast and finishes.
        // Every other result code returns true.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            return true;
        }
        if (resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        // Other non-success codes reach this line and count as available.
        return true;
    }

    /**
     * Creating google api client object
     */
    protected synchronized void buildGoogleApiClient() {
        // Registers this activity for connection and failure callbacks and adds only the location
        // API; connecting happens in `onStart`.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
    }

    /**
     * Creating location request object
     */
    protected void createLocationRequest() {
        // High-accuracy request with the interval, fastest interval and minimum displacement
        // defined at the top of the class.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
    }

    /**
     * Validation runs in a fixed order and stops at the first problem: providers, rep, session,
     * calls, working type, start, end, bricks, forms, then the date window and same-day shift
     * rules. Only then is the Yes / "Save it for later" dialog shown. Yes uploads when online;
     * offline, or for later, the record is stored through `GPSLocation`.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendbutton:

                // `gson` and `collectionType` are set here and reused by the dialog callbacks and
                // by `orderBookerData`, so that method relies on this handler having run first.
                gson = new Gson();
                collectionType = new TypeToken<List<MrBestExeJson>>() {
                }.getType();
                LocationManager locationManager = (LocationManager)
                        getSystemService(Context.LOCATION_SERVICE);

                // Both the GPS and network providers must be on; if either is off the dialog below
                // is shown instead of validating.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
                    alert.setTitle("Location Services Not Active");
                    alert.setMessage("Please enable Location Services and GPS");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Show location settings when the user acknowledges the alert dialog
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                            finish();
                        }
                    });
                    Dialog alertDialog = alert.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setCancelable(false);
                    // The back key is swallowed, and cancelling is disabled, so OK is the only way
                    // out; it opens location settings and finishes this screen.
                    alertDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface arg0, int keyCode,
                                             KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            }
                            return false;
                        }
                    });
                    alertDialog.dismiss();
                    alertDialog.show();
                } else {

                    // Each spinner's position 0 is its prompt entry, so 0 means nothing chosen.
                    if (medRaps.getSelectedItemPosition() == 0) {
                        alert("Provide Working with");

                    } else if (shiftSession.getSelectedItemPosition() == 0) {
                        alert("Provide Session");
                    } else if (noofcalls.getSelectedItemPosition() == 0) {
                        alert("Provide No. of Calls");
                    } else if (typeofWorking.getSelectedItemPosition() == 0) {
                        alert("Provide Type of Working");

                    } else if (startTimeSpinner.getSelectedItemPosition() == 0) {
                        alert("Provide Start Time");
                    } else if (endTimeSpinner.getSelectedItemPosition() == 0) {
                        alert("Provide End Time");
                    } else if (shiftSession.getSelectedItemPosition() == 3
                            && (bricksWorkedEvening.getSelectedItems().size() == 0 | bricksWorkedMorning.getSelectedItems().size() == 0)) {
                        // Position 3 needs at least one morning and one evening brick; the
                        // non-short-circuit `|` evaluates both sizes.
                        alert("Provide Bricks Worked Morning and Evening");
                    } else if (shiftSession.getSelectedItemPosition() != 3
                            && !(searchMultiSpinnerLimit.getSelectedItems().size() != 0)) {
                        // Every other session needs at least one brick in the single spinner.
                        alert("Provide Bricks Worked");

                    } else {

                        // Empty when there are no stored survey forms, since one entry is made per
                        // form.
                        if (ratingFormsObjects.size() == 0) {
                            alert("Provide Feedback to submit");

                        } else {

                            // Both dates are parsed as midnight of their day in MM/dd/yyyy, so
                            // only the day difference matters.
                            SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                            String formattedDate = df.format(Calendar.getInstance().getTime());
                            try {
                                Date strDate = null;
                                Date cupdate = null;
                                strDate = df.parse((date1.getText().toString()));
                                cupdate = df.parse((formattedDate));
                                int preNumber = 0;
                                // The stored "predays" value sets how many days back are allowed.
                                // It is negated to give the lower bound; missing or 0 leaves the
                                // bound at 0, so only today is accepted.
                                if (sharedpreferences.contains("predays")) {
                                    preNumber = sharedpreferences.getInt("predays", 0);
                                    if (preNumber != 0) {
                                        preNumber = -preNumber;
                                    }
                                }

                                // Whole-day difference from epoch milliseconds divided by
                                // `DateUtils.DAY_IN_MILLIS`, one day in milliseconds. Example: with
                                // "predays" 2 the bound is -2, so yesterday (-1) passes, three
                                // days ago (-3) fails, and tomorrow (1) fails.
                                int dayDifference = (int) (strDate.getTime() / DateUtils.DAY_IN_MILLIS) - (int) (cupdate.getTime() / DateUtils.DAY_IN_MILLIS);
                                if (dayDifference < preNumber || dayDifference > 0) {
                                    Toast.makeText(this, "Due to Date Unable to Process this order visit", Toast.LENGTH_LONG).show();
                                } else {

                                    // `date1` holds month/day/year, so `dates[1]` is the day,
                                    // `dates[0]` the month and `dates[2]` the year in the calls
                                    // below.
                                    String[] dates = date1.getText().toString().split("/");
                                    db.open();
                                    // Returns "" when no record exists for this rep and day.
                                    // Otherwise it returns records separated by "~", each with
                                    // fields separated by "<".
                                    String doctorIdAreastring = db.checkDoctorForToday(medRapsid.get(medRaps.getSelectedItemPosition()), Integer.valueOf(dates[1]), Integer.valueOf(dates[0]), Integer.valueOf(dates[2]));
                                    db.close();
                                    // Field 4 of each record is a stored shift id. The first
                                    // record that conflicts with the chosen shift id stops
                                    // submission with a toast.
                                    if (!doctorIdAreastring.equals("")) {
                                        String[] allDoctorsData = doctorIdAreastring.toString().split("~");
                                        for (int i = 0; i < allDoctorsData.length; i++) {
                                            String[] singleData = allDoctorsData[i].split("<");
                                            // Stored shift 3 blocks chosen ids 1, 2 and 3; stored
                                            // 1 blocks 1 and 3; stored 2 blocks 2 and 3. Example:
                                            // stored 1 with chosen 2 passes. `&` and `|` are
                                            // non-short-circuit, so every comparison is evaluated.
                                            if ((Integer.parseInt(singleData[4]) == 3) & (Integer.parseInt(ShiftSessionid.get(shiftSession.getSelectedItemPosition())) == 3 | Integer.parseInt(ShiftSessionid.get(shiftSession.getSelectedItemPosition())) == 2 | Integer.parseInt(ShiftSessionid.get(shiftSession.getSelectedItemPosition())) == 1)) {
                                                Toast.makeText(this, "Feedback with Selected Shift Not Allowed", Toast.LENGTH_LONG).show();
                                                return;
                                            } else if ((Integer.parseInt(singleData[4]) == 1) & (Integer.parseInt(ShiftSessionid.get(shiftSession.getSelectedItemPosition())) == 3 | Integer.parseInt(ShiftSessionid.get(shiftSession.getSelectedItemPosition())) == 1)) {
                                                Toast.makeText(this, "Feedback with Selected Shift Not Allowed", Toast.LENGTH_LONG).show();
                                                return;
                                            } else if ((Integer.parseInt(singleData[4]) == 2) & (Integer.parseInt(ShiftSessionid.get(shiftSession.getSelectedItemPosition())) == 3 | Integer.parseInt(ShiftSessionid.get(shiftSession.getSelectedItemPosition())) == 2)) {
                                                Toast.makeText(this, "Feedback with Selected Shift Not Allowed", Toast.LENGTH_LONG).show();
                                                return;
                                            }

                                        }
                                    }
                                    // Runs before the dialog so `RunningApplicationPackages`,
                                    // `isMockEnable` and `version` are ready when
                                    // `orderBookerData` copies them.
                                    fakeCallDetection();
                                    android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(
                                            OrderProcessExeActivity.this);

                                    alertDialog.setTitle("Submit Feedback");

                                    alertDialog
                                            .setMessage("Are you sure you want to submit this feedback ? ");


                                    alertDialog.setPositiveButton("Yes",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Connectivity is checked at the moment Yes is
                                                    // tapped, not when the dialog opened.
                                                    isInternetPresent = cd.isConnectingToInternet();
                                                    if (isInternetPresent) {


                                                        // Without either location permission only the
                                                        // settings prompt is shown and nothing is sent.
                                                        if (ActivityCompat.checkSelfPermission(OrderProcessExeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(OrderProcessExeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                                            AlertBox();
                                                        } else {
                                                            // Takes the fused provider's last known position.
                                                            // When it returns null nothing is built and a toast
                                                            // asks the user to enable location.
                                                            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                                                            if (mLastLocation != null) {
                                                                mrBestExeJsons = new ArrayList<MrBestExeJson>();
                                                                orderBookerData();
                                                                mrBestExeJsons.add(mrBestExeJson);

                                                                // The upload body is a JSON array holding this
                                                                // single record.
                                                                String json = gson.toJson(mrBestExeJsons, collectionType);
                                                                // The task keeps the record object so `writeToFile`
                                                                // can store it as Executed after the server accepts
                                                                // it.
                                                                new BackgroundTask(OrderProcessExeActivity.this, mrBestExeJsons.get(0)).execute(json);
                                                            } else {
                                                                Toast.makeText(OrderProcessExeActivity.this, "Couldn't get the location. Make sure location is enabled on the device", Toast.LENGTH_LONG).show();
                                                            }
                                                        }
                                                    } else {
                                                        // Offline path: the record is built now but stored
                                                        // only after `GPSLocation` gets a new position,
                                                        // which replaces the latitude, longitude and fake
                                                        // flag.
                                                        LocationManager locationManager = (LocationManager)
                                                                getSystemService(Context.LOCATION_SERVICE);

                                                        // Here either provider being on is enough, unlike
                                                        // the earlier check that wanted both.
                                                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                                                            mrBestExeJsons = new ArrayList<MrBestExeJson>();
                                                            orderBookerData();
                                                            mrBestExeJsons.add(mrBestExeJson);

                                                            String json = gson.toJson(mrBestExeJsons, collectionType);
                                                            // Only the record object is passed; the serialised
                                                            // string above is not used on this path.
                                                            new GPSLocation(mrBestExeJsons.get(0)).execute();

                                                        } else {
                                                            Toast.makeText(OrderProcessExeActivity.this, "Couldn't get the location. Make sure location is enabled on the device", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }
                                            });

                                    // Always saves locally through `GPSLocation`, whatever the
                                    // connectivity.
                                    alertDialog.setNegativeButton("Save it for later",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    LocationManager locationManager = (LocationManager)
                                                            getSystemService(Context.LOCATION_SERVICE);

                                                    // Needs at least one provider enabled, since
                                                    // `GPSLocation` waits for a live position.
                                                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                                                        mrBestExeJsons = new ArrayList<MrBestExeJson>();
                                                        orderBookerData();
                                                        mrBestExeJsons.add(mrBestExeJson);

                                                        String json = gson.toJson(mrBestExeJsons, collectionType);
                                                        new GPSLocation(mrBestExeJsons.get(0)).execute();

                                                    } else {
                                                        Toast.makeText(OrderProcessExeActivity.this, "Couldn't get the location. Make sure location is enabled on the device", Toast.LENGTH_LONG).show();
                                                    }

                                                }
                                            });

                                    alertDialog.show();
                                }
                            } catch (Exception ex) {
                                // Any exception from date parsing, the Database lookup or shift-id
                                // parsing is logged with a timestamp, message and stack line, and
                                // the report dialog is shown.
                                ExtraClass.Log(" <<<" + "DateTime" + " : " + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime())
                                        + "\n, " + "Screen" + " : Frag_Planned" + "\n, " + "Error" + " : " + ex.getMessage()
                                        + "\n, " + "Line" + ":" + ex.getStackTrace()[2].getLineNumber() + "\n, StackTrace" + " : "
                                        + ex.getStackTrace() + "\n\n" + ">>> ");
                                ex.printStackTrace();
                                AlertForReport("An unwanted exception has occured use send button to report the issue");
                            }

                        }

                    }

                }

                break;
        }

    }

    /**
     * Waits on a worker thread for a location that comes with an extras bundle, then stores the
     * record locally as UnExecuted. `onPreExecute` shows a progress dialog and starts
     * `SmartLocationManager`, which reports through `locationFetched`. `doInBackground` spins
     * until that callback has supplied coordinates or the task is cancelled. `onPostExecute`
     * writes the new position into the record, saves it, and restarts the screen.
     */
    public class GPSLocation extends AsyncTask<Void, Void, ArrayList<String>> implements LocationManagerInterface {


        /**
         * Spinner shown from start until `onPostExecute`; cancelling it with back cancels the wait.
         */
        ProgressDialog progressDialog;
        /**
         * These shadow the activity's fields of the same names. `locationFetched` writes them and
         * `doInBackground` reads them.
         */
        volatile double latitude = 0.0, longitude = 0.0;
        boolean isMockEnables = false;
        MrBestExeJson data;
        /**
         * Built with this task as its listener, so every fetched location comes back through
         * `locationFetched`.
         */
        SmartLocationManager mLocationManager;
        /**
         * Becomes true only after a location arrives with an extras bundle; the waiting loop
         * requires it.
         */
        volatile boolean isBundleData;

        /**
         * The record object is held and changed in place once the position arrives.
         */
        GPSLocation(MrBestExeJson mrBestExeJson) {
            this.data = mrBestExeJson;
            // The numeric arguments configure `SmartLocationManager` and are passed through
            // unchanged.
            mLocationManager = new SmartLocationManager(OrderProcessExeActivity.this, OrderProcessExeActivity.this, this, 0, LocationRequest.PRIORITY_HIGH_ACCURACY, 10000L, 1000L, 0);
            isBundleData = false;
        }

        /**
         * Runs on the UI thread before `doInBackground`. Location fetching starts here, so
         * positions may arrive before the loop begins waiting.
         */
        @Override
        protected void onPreExecute() {
            try {
                super.onPreExecute();
                progressDialog = new ProgressDialog(OrderProcessExeActivity.this);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancel(false);
                    }
                });
                progressDialog.setMessage("Processing...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
                // Exceptions from showing the dialog or starting the fetch are printed, and the
                // task continues to `doInBackground` anyway.
                mLocationManager.startLocationFetching();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Without either location permission the settings prompt is shown and the wait is
            // cancelled, since no location can arrive.
            if (ActivityCompat.checkSelfPermission(OrderProcessExeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(OrderProcessExeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AlertBox();
                progressDialog.cancel();
                return;
            }

        }

        /**
         * A cancelled wait stores nothing; location fetching stops.
         */
        @Override
        protected void onCancelled() {
            mLocationManager.abortLocationFetching();
        }

        @Override
        protected void onProgressUpdate(Void... params) {
            super.onProgressUpdate(params);
        }

        /**
         * Runs on the UI thread with [latitude, longitude, mock flag] from `doInBackground`.
         */
        @Override
        protected void onPostExecute(ArrayList<String> result) {
            try {
                // The mock flag from the location extras decides, on M and later, whether
                // installed packages are scanned for mock-location permission.
                fakeCallDetectionSaveItForLater(isMockEnables);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });

                // Stops location fetching once a position has been taken.
                mLocationManager.abortLocationFetching();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // List positions 0, 1 and 2 are the latitude, longitude and mock flag, in the order
            // `doInBackground` added them.
            data.setLatitude(result.get(0));
            data.setLongitude(result.get(1));
            data.setIsFake(result.get(2));
            data.setApplicationPackages(RunningApplicationPackages);

            // Stores the day's rep and shift first, so a later `onClick` for the same rep and day
            // finds it in `checkDoctorForToday`.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String[] dates = date1.getText().toString().split("/");
                    db.open();
                    // Arguments in order: rep id, day, month, year, shift id as an integer.
                    db.insertDoctorForToday(medRapsid.get(medRaps.getSelectedItemPosition()), Integer.valueOf(dates[1]), Integer.valueOf(dates[0]), Integer.valueOf(dates[2]), Integer.valueOf(ShiftSessionid.get(shiftSession.getSelectedItemPosition())));
                    db.close();
                    // "UnExecuted" marks a record kept locally without upload; the upload path
                    // stores "Executed" instead.
                    data.setIssend("UnExecuted");
                    db.open();
                    db.addCallWithObject(data);
                    db.close();
                    alert("This Feedback is Saved in your Local Database");
                    // Restarting the activity resets every field for the next rating.
                    Intent intent = new Intent(OrderProcessExeActivity.this, OrderProcessExeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });


        }

        /**
         * Spins on the worker thread until a location has been received, then returns [latitude,
         * longitude, mock flag] as strings; a cancelled task stops waiting.
         */
        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            // The worker thread gets a Looper if it lacks one; the `myLooper` call before
            // `prepare` has no effect.
            if (Looper.myLooper() == null) {
                Looper.myLooper();
                Looper.prepare();
            }
            // The list gets exactly three strings, added once when the loop exits.
            ArrayList<String> list = new ArrayList<>();
            boolean shouldBreak = false;
            // Busy-waits until a location with extras has been fetched or the task is cancelled
            while (!shouldBreak && !isCancelled()) {
                // Needs a non-zero latitude and longitude and an extras bundle. A location without
                // extras keeps the loop spinning even if coordinates were stored earlier.
                if (latitude != 0.0 && longitude != 0 && isBundleData) {
                    list.add(String.valueOf(latitude));
                    list.add(String.valueOf(longitude));
                    list.add(String.valueOf(isMockEnables));
                    shouldBreak = true;
                    // Runs the permission check on the UI thread; the results are returned
                    // whatever it finds.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityCompat.checkSelfPermission(OrderProcessExeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(OrderProcessExeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                AlertBox();
                                return;
                            }
                        }
                    });

                }
            }
            return list;
        }

        /**
         * A location without extras only clears `isBundleData` and leaves the coordinates
         * untouched. One with extras stores its coordinates and reads the "mockLocation" boolean,
         * which defaults to false.
         */
        @Override
        public void locationFetched(Location location, Location oldLocation, String message, String provider) {
            // The extras bundle decides whether the reading is accepted for the waiting loop.
            Bundle extras = location.getExtras();
            if (extras == null) {
                isBundleData = false;
            } else {
                isBundleData = true;
                // `extras` is known to be non-null in this branch, so the flag comes straight from
                // the bundle.
                isMockEnables = extras != null && extras.getBoolean("mockLocation", false);

                this.latitude = location.getLatitude();
                this.longitude = location.getLongitude();

            }

        }
    }

    /**
     * Runs `writeToFile` on a worker thread with the serialised JSON, showing a non-cancelable
     * progress dialog until it finishes.
     */
    private class BackgroundTask extends AsyncTask<String, String, Void> {
        private ProgressDialog dialog;
        MrBestExeJson data;

        /**
         * The dialog is created here, before `execute`, so it already exists when `onPreExecute`
         * shows it.
         */
        public BackgroundTask(Activity activity, MrBestExeJson callJsonToSend) {
            try {
                dialog = new ProgressDialog(activity);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            data = callJsonToSend;
        }

        @Override
        protected void onPreExecute() {
            try {
                dialog.setMessage("Submitting Feedback, please wait.");
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        /**
         * Dismisses the dialog whether or not the upload succeeded; results are reported by
         * `writeToFile` itself.
         */
        @Override
        protected void onPostExecute(final Void result) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }

        /**
         * The first string is the JSON array built in `onClick`; the record object is passed along
         * so it can be stored as Executed on success.
         */
        @Override
        protected Void doInBackground(String... data) {
            // Upload, response parsing and the Database writes all happen on this worker thread.
            writeToFile(data[0], this.data);
            return null;
        }


    }


    /**
     * Writes the JSON to a cache file, posts that file to the service, and parses the reply. On
     * "DataSaved" it clears the survey table, stores the day's shift and the record as Executed,
     * and restarts the screen. Each other known response message becomes a toast, and anything
     * unrecognised shows "Bad Request". Parse and I/O failures are logged and show the report
     * dialog.
     */
    private void writeToFile(String data, final MrBestExeJson data1) {

        try {
            // The file name is the time, down to the second, plus the employee id. `hh` is the
            // 12-hour clock, so the name carries no AM/PM.
            SimpleDateFormat formater = new SimpleDateFormat("MMddyyyyhhmmss");
            Calendar today = Calendar.getInstance();
            String formatdate = formater.format(today.getTime());
            String empid = sharedpreferences.getString("empid", null);
            // With no stored "empid" the name ends in "_null".
            String filename = formatdate + "_" + empid;

            // An existing file with the same name is deleted and recreated, so the upload never
            // contains older data.
            File fileToUpload = new File(this.getExternalCacheDir(), filename + ".txt");
            if (!fileToUpload.exists()) {
                fileToUpload.createNewFile();
            } else {
                fileToUpload.delete();
                fileToUpload.createNewFile();
            }
            // The stream is closed in `finally` even if the write fails.
            FileOutputStream fos = new FileOutputStream(fileToUpload);
            try {
                fos.write(data.getBytes());
            } finally {
                fos.close();
            }
            // The file name is part of the URL path, so the service receives both the name and the
            // file body.
            String uri = ExtraClass.urlCall + "MobileService.svc/UploadRatingData/" + filename + ".txt";
            HttpPost httpPost = new HttpPost(uri.trim());
            httpPost.setHeader("Content-type", "application/json");
            // The request body is the file itself.
            httpPost.setEntity(new FileEntity(fileToUpload, "text/plain"));
            final HttpClient httpClient = new DefaultHttpClient();
            try {
                // Any `IOException` from the request or from reading the reply goes to the inner
                // catch below.
                HttpResponse response = httpClient.execute(httpPost);
                Log.i("response", "" + response.toString());
                InputStream iStream = response.getEntity().getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(iStream));
                StringBuilder sBuilder = new StringBuilder();
                String line = null;
                // An empty reply leaves the builder empty, and removing its first character then
                // throws, which the general catch below reports.
                while ((line = reader.readLine()) != null) {
                    sBuilder.append(line);
                }
                reader.close();
                // Strip the surrounding quotes of the returned JSON string
                StringBuilder jsonString = sBuilder.deleteCharAt(0).deleteCharAt(sBuilder.length() - 1);
                try {
                    // The cache file is deleted before parsing, so it is removed whatever the
                    // reply says.
                    if (fileToUpload.exists())
                        fileToUpload.delete();

                    // Backslashes are removed, then the text is URL-decoded before JSON parsing;
                    // decoding also turns any '+' into a space.
                    JSONArray js = new JSONArray(URLDecoder.decode(jsonString.toString().replace("\\", ""), "UTF-8"));
                    for (int i = 0; i < js.length(); i++) {
                        JSONObject ob = js.getJSONObject(i);
                        // Success needs both `isInsertedSuccessfully` true and the message
                        // "DataSaved". The other branches require the flag false and a specific
                        // message.
                        if (ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("DataSaved")) {

                            // `delSurveyCalExe` runs before the day's shift is stored and the
                            // record is added as Executed.
                            db.open();
                            db.delSurveyCalExe();
                            db.close();

                            // Reads the selected rep, date and shift from the screen at this
                            // moment, so they must not change while the upload is running.
                            String[] dates = date1.getText().toString().split("/");
                            db.open();
                            db.insertDoctorForToday(medRapsid.get(medRaps.getSelectedItemPosition()), Integer.valueOf(dates[1]), Integer.valueOf(dates[0]), Integer.valueOf(dates[2]), Integer.valueOf(ShiftSessionid.get(shiftSession.getSelectedItemPosition())));
                            db.close();

                            db.open();
                            db.close();
                            // Stored locally with "Executed" so it can be told apart from records
                            // saved for later.
                            data1.setIssend("Executed");
                            db.open();
                            db.addCallWithObject(data1);
                            db.close();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback Submitted Successfully");
                                }
                            });
                            // Restarts the screen after a successful save.
                            startActivity(new Intent(this, OrderProcessExeActivity.class));
                            finish();

                        } else if (!ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("Already Executed")) {
                            // Each rejection message from the service becomes a toast; nothing is
                            // stored locally for rejected uploads.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback with Selected Spo Has been done for today");
                                }
                            });
                        } else if (!ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("Planned")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback with Selected Spo Already Planned");
                                }
                            });
                        } else if (!ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("PreeDays")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback with Selected Spo cannot be done previous days not allowed");
                                }
                            });
                        } else if (!ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("Not Allowed")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback with Selected Spo cannot be done due to date");
                                }
                            });
                        }
                         else if (!ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("RatingWithSameShiftAlreadyExists")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback with Selected Shift Already Submitted");
                                }
                            });
                        } else if (!ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("RatingWithBothShiftAlreadyExists")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback with Selected Shift Not Allowed");
                                }
                            });
                        } else if (!ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("RatingWithMorningOrEveningShiftAlreadyExists")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback with Selected Shift Not Allowed");
                                }
                            });
                        } else if (!ob.getBoolean("isInsertedSuccessfully") && ob.getString("ResponseMessage").contentEquals("RatingWithSameEmployeeDoneByTeamMember")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Feedback with Selected Spo Already Submitted By Team Member");
                                }
                            });
                        } else {
                            // Any message or flag combination not listed above is shown as "Bad
                            // Request".
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    alert("Bad Request");
                                }
                            });
                        }
                    }
                } catch (JSONException ex) {
                    // A reply that is not a valid JSON array, or lacks the expected keys, lands
                    // here and opens the report dialog on the UI thread.
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ExtraClass.Log(" <<<" + "DateTime" + " : " + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime())
                                    + "\n, " + "Screen" + " : Frag_Planned" + "\n, " + "Error" + " : " + ex.getMessage()
                                    + "\n, " + "Line" + ":" + ex.getStackTrace()[2].getLineNumber() + "\n, StackTrace" + ":"
                                    + ex.getStackTrace() + "\n\n" + ">>> ");
                            ex.printStackTrace();
                            AlertForReport("Bad Request");
                        }
                    });
                }

            } catch (IOException ex) {
                // Network or reading failures are logged and the report dialog is shown on the UI
                // thread.
                ExtraClass.Log(" <<<" + "DateTime" + " : " + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime())
                        + "\n, " + "Screen" + " : Frag_Planned" + "\n, " + "Error" + " : " + ex.getMessage()
                        + "\n, " + "Line" + ":" + ex.getStackTrace()[2].getLineNumber() + "\n, StackTrace" + " : "
                        + ex.getStackTrace() + "\n\n" + ">>> ");
                ex.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertForReport("An unwanted exception has occured use send button to report the issue");
                    }
                });
                ex.printStackTrace();
            } catch (Exception ex) {
                // Other exceptions after posting, such as an empty reply, get the same logging and
                // report dialog.
                ExtraClass.Log(" <<<" + "DateTime" + " : " + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime())
                        + "\n, " + "Screen" + " : Frag_Planned" + "\n, " + "Error" + " : " + ex.getMessage()
                        + "\n, " + "Line" + ":" + ex.getStackTrace()[2].getLineNumber() + "\n, StackTrace" + ":"
                        + ex.getStackTrace() + "\n\n" + ">>> ");
                ex.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertForReport("An unwanted exception has occured use send button to report the issue");
                    }
                });

            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        } catch (IOException ex) {
            // Failures while creating or writing the cache file are logged and reported the same
            // way.
            ExtraClass.Log(" <<<" + "DateTime" + " : " + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime())
                    + "\n, " + "Screen" + " : Frag_Planned" + "\n, " + "Error" + " : " + ex.getMessage()
                    + "\n, " + "Line" + ":" + ex.getStackTrace()[2].getLineNumber() + "\n, StackTrace" + ":"
                    + ex.getStackTrace() + "\n\n" + ">>> ");
            ex.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertForReport("An unwanted exception has occured use send button to report the issue");
                }
            });
        } catch (Exception ex) {
            // Any other failure before the request is sent is logged and reported too.
            ExtraClass.Log(" <<<" + "DateTime" + " : " + new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Calendar.getInstance().getTime())
                    + "\n, " + "Screen" + " : Frag_Planned" + "\n, " + "Error" + " : " + ex.getMessage()
                    + "\n, " + "Line" + ":" + ex.getStackTrace()[2].getLineNumber() + "\n, StackTrace" + ":"
                    + ex.getStackTrace() + "\n\n" + ">>> ");
            ex.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertForReport("An unwanted exception has occured use send button to report the issue");
                }
            });
        }
    }

    /**
     * Copies the current screen state into a new `mrBestExeJson`. Spinner positions index into the
     * id lists; start and end times are sent as their label text; the bricks field is fixed at
     * "-1", with the real bricks in `BricksWorkedObject`. It needs `gson` set by `onClick` and
     * `version` from a detection run.
     */
    public void orderBookerData() {

        // Rating time is day/month/year with a 12-hour clock, a different order from the
        // month/day/year in `date1`.
        formattedExecutionDateToSend = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(Calendar.getInstance().getTime());
        // The device's Android ID is sent as the device UDID.
        deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without a position yet (saved for later or offline) 0.0 is kept until `GPSLocation`
        // writes the new fix into the record.
        double lati = mLastLocation == null ? latitude : mLastLocation.getLatitude();
        double longi = mLastLocation == null ? longitude : mLastLocation.getLongitude();
        date = date1.getText().toString();
        mrBestExeJson = new MrBestExeJson();
        mrBestExeJson.setRatingBy(sharedpreferences.getString("empid", ""));
        // Works because every id list has its prompt at index 0, so position and id index match.
        mrBestExeJson.setRatingFor(medRapsid.get(medRaps.getSelectedItemPosition()));
        // The time spinners hold labels such as "8:15:00", and those labels are sent as-is.
        mrBestExeJson.setStartTime(startTimeSpinner.getSelectedItem().toString());
        mrBestExeJson.setShiftSession(ShiftSessionid.get(shiftSession.getSelectedItemPosition()));
        mrBestExeJson.setEndTime(endTimeSpinner.getSelectedItem().toString());
        mrBestExeJson.setNumberOfCalls(numberofCallsId.get(noofcalls.getSelectedItemPosition()));
        mrBestExeJson.setTypeOfWrk(typeOfWorkingId.get(typeofWorking.getSelectedItemPosition()));
        mrBestExeJson.setTownVisited(townVisitedId.get(townVisited.getSelectedItemPosition()));
        // Always "-1"; the selected bricks are sent as JSON in `BricksWorkedObject` below.
        mrBestExeJson.setBricksWorked("-1");
        mrBestExeJson.setSalescallId("");
        mrBestExeJson.setRatingDateTime(formattedExecutionDateToSend);
        mrBestExeJson.setRatingComment(comments.getText().toString());
        mrBestExeJson.setLatitude(String.valueOf(lati));
        mrBestExeJson.setLongitude(String.valueOf(longi));
        mrBestExeJson.setIsFake(String.valueOf(isMockEnable));
        mrBestExeJson.setApplicationPackages(RunningApplicationPackages);
        mrBestExeJson.setAppVersion(version);
        mrBestExeJson.setDeviceUDID(deviceId);
        // Each form's answers are also serialised into a string inside the form, so the payload
        // carries them both as nested objects and as embedded JSON text.
        for (int i = 0; i < ratingFormsObjects.size(); i++) {
            List<QuestionAndAnswerJson> items = ratingFormsObjects.get(i).getQuestionAndAnswerJson();
            Type listType = new TypeToken<List<QuestionAndAnswerJson>>() {
            }.getType();
            String questionAnswer = gson.toJson(items, listType);
            ratingFormsObjects.get(i).setQuestionAnswerObject(questionAnswer);
        }
        // The whole form list, now holding those strings, is serialised into one field of the
        // record.
        Type listType = new TypeToken<List<RatingFormsObject>>() {
        }.getType();
        String ratingFormsObjectsString = gson.toJson(ratingFormsObjects, listType);
        mrBestExeJson.setRatingFormObject(ratingFormsObjectsString);

        // The rep's display name comes from the label list at the same position.
        mrBestExeJson.setRatingForName(medRapsName.get(medRaps.getSelectedItemPosition()));
        mrBestExeJson.setDateTime(date);
        // Single-session or morning bricks come first, then evening bricks, in one list.
        ArrayList<BricksWorkedObject> finalBricksWorkedObjectArrayList = new ArrayList<>();
        for (int i = 0; i < bricksWorkedObjectArrayList.size(); i++) {
            finalBricksWorkedObjectArrayList.add(bricksWorkedObjectArrayList.get(i));
        }
        for (int i = 0; i < bricksWorkedObjectArrayListEve.size(); i++) {
            finalBricksWorkedObjectArrayList.add(bricksWorkedObjectArrayListEve.get(i));
        }
        Type listTypeBricks = new TypeToken<List<BricksWorkedObject>>() {
        }.getType();
        // Serialised as a JSON array of `BricksWorkedObject`.
        String bricksworkedjson = gson.toJson(finalBricksWorkedObjectArrayList, listTypeBricks);
        mrBestExeJson.setBricksWorkedObject(bricksworkedjson);
    }

    /**
     * Starts the camera with a new temp file as output, shared through `FileProvider`. Every
     * activity that can handle the capture intent gets read and write access to the URI, and the
     * result arrives in `onActivityResult` with request code 0.
     */
    public void showAttachmentDialog() {

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            try {
                // If creating the file fails, `photoFile` keeps its earlier value; the
                // `FileProvider` call below then throws when that is null, and the outer catch
                // reports it.
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The authority is the package name plus ".provider", which must match a provider
            // declared by the app.
            Uri photoURI = FileProvider.getUriForFile(OrderProcessExeActivity.this, getApplicationContext().getPackageName() + ".provider", photoFile);


            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(OrderProcessExeActivity.this,
                            getApplicationContext().getPackageName() + ".provider", photoFile));
            // Permission is granted to each matching package because the camera app writes through
            // the content URI rather than a file path.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePhotoIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Request code 0 is the camera branch of `onActivityResult`.
            startActivityForResult(takePhotoIntent, 0);
        } catch (final Exception ex) {
            // Any failure shows a toast, logs the details, and opens the report dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(OrderProcessExeActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                    SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    String version = ExtraClass.getVersionName(OrderProcessExeActivity.this);
                    int statusID = 0;
                    String statusmsg = "not available";

                    ExtraClass.Log(" <<<" + "DateTime" + ":" + format.format(Calendar.getInstance().getTime()) + "\n, "
                            + "Screen" + ":DayView" + "\n, " + "Error" + ":" + ex.getMessage() + "\n, Error ServiceResponseStatusCode" + " : "
                            + statusID + "\n, Error ServiceResponseStatusMessage" + " : " + statusmsg + "\n, Application version #" + " : " + version + "\n, "
                            + "Line" + ":" + ex.getStackTrace()[2].getLineNumber() + "\n, " +
                            "StackTrace" + ":" + ex.getStackTrace() + "\n\n" + ">>> ");
                    ex.printStackTrace();
                    AlertForReport("An unwanted exception has occured use send button to report the issue");
                }
            });
            Log.i("Test", "IOException");
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // `createTempFile` adds a random part between this prefix and ".jpg", so two captures in
        // the same second still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ContextCompat.checkSelfPermission(OrderProcessExeActivity.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Stored in the app's own external pictures directory.
        File photoFile = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return photoFile;
    }

    /**
     * Code 0 handles a camera capture and code 1 a picked image. Any other result is passed only
     * to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    try {
                        // The captured image is the file created before launching the camera.
                        final File mainfile = getImagePath();
                        String mainFileString = mainfile.getAbsolutePath();
                        final String filename = mainFileString.substring(mainFileString.lastIndexOf("/") + 1);
                        // Compresses into the same pictures directory. On success the compressed
                        // file replaces the original under the original path.
                        Luban.compress(mainfile, getExternalFilesDir(Environment.DIRECTORY_PICTURES)).setMaxSize(100).putGear(4).launch(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The original is deleted first so the rename can take its name.
                                // If the delete fails, the original stays and the compressed copy
                                // is left under its own name.
                                try {
                                    if (mainfile.exists()) {
                                        if (mainfile.delete()) {
                                            file.renameTo(mainfile);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.getLocalizedMessage();
                                }
                                // The recorded name is the last path segment of the original path.
                                String imgName = mainfile.getAbsolutePath().substring(mainfile.getAbsolutePath().lastIndexOf("/") + 1);
                                db.open();
                                // Stores the employee id, full path, "No" and "0" with the image
                                // name, and the same path goes into the displayed list.
                                db.insertDummyImg(sharedpreferences.getString("empid", ""), mainfile.getAbsolutePath(), "No", "0", imgName);
                                db.close();
                                ImgView view = new ImgView(imgName, mainfile.getAbsolutePath());
                                statusList.add(view);

                                if (statusList.isEmpty()) {
                                    emptyview.setVisibility(View.VISIBLE);
                                } else {
                                    emptyview.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (final Exception ex) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderProcessExeActivity.this, "Error Saving Image", Toast.LENGTH_SHORT).show();
                                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                                String version = ExtraClass.getVersionName(OrderProcessExeActivity.this);
                                int statusID = 0;
                                String statusmsg = "not available";

                                ExtraClass.Log(" <<<" + "DateTime" + ":" + format.format(Calendar.getInstance().getTime()) + "\n, "
                                        + "Screen" + ":DayView" + "\n, " + "Error" + ":" + ex.getMessage() + "\n, Error ServiceResponseStatusCode" + " : "
                                        + statusID + "\n, Error ServiceResponseStatusMessage" + " : " + statusmsg + "\n, Application version #" + " : " + version + "\n, "
                                        + "Line" + ":" + ex.getStackTrace()[2].getLineNumber() + "\n, " +
                                        "StackTrace" + ":" + ex.getStackTrace() + "\n\n" + ">>> ");
                                ex.printStackTrace();
                                AlertForReport("An unwanted exception has occured use send button to report the issue");
                            }
                        });
                    }
                }
                break;
            // Picked images take their path from the media store through `getRealPathFromURI`. The
            // last displayed entry is removed before the path is recorded.
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri originalUri = data.getData();

                    // Resolves the returned content URI to a file path in the media store.
                    String path = getRealPathFromURI(this, originalUri);
                    // Removes the last entry of `statusList`, which must not be empty.
                    statusList.remove(statusList.size() - 1);
                    db.open();
                    db.insertDummyImg(sharedpreferences.getString("empid", ""), path, "No");
                    db.close();

                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Returns the file created for the most recent camera launch.
     */
    public File getImagePath() {
        return photoFile;
    }

    /**
     * Queries the DATA column of the URI and returns the first row's value. The cursor is closed
     * in `finally` even when the return runs; an empty result makes `getString` throw.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Only the DATA column is requested, so it is the only column that can be read below.
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // The result of `moveToFirst` is not checked.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            // Closing in `finally` releases the cursor whether reading succeeded or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Non-cancelable dialog whose only button opens this app's details page in system settings,
     * where permissions can be granted.
     */
    public void AlertBox() {
        new android.app.AlertDialog.Builder(this)
                .setTitle("Permission Should be granted")
                .setCancelable(false)
                .setPositiveButton("ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The URI "package:" plus this package name tells settings which
                                // app's page to open.
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, REQUEST_PERMISSIONS);
                            }
                        })
                .show();
    }

    /**
     * Finds an existing entry in `questionAndAnswerJsons`, returning its index or -1. For "rb" and
     * "txt" one entry per question is kept, so the question id alone matches. For "cb" each ticked
     * box has its own entry, so question and answer id must both match. Any other type always
     * returns -1.
     */
    public int checkingIfAsnwerExist(String dataOfquestionId, String dataOfanswerId, String DynamicAnswerType) {

        // The first match in list order wins.
        for (int i = 0; i < questionAndAnswerJsons.size(); i++) {

            // The type is checked inside the loop, so an unknown type still scans the whole list
            // before returning -1.
            if (DynamicAnswerType.equals("rb") || DynamicAnswerType.equals("txt")) {
                if (questionAndAnswerJsons.get(i).getQuestionId().equals(dataOfquestionId)) {
                    return i;

                }
            } else if (DynamicAnswerType.equals("cb")) {
                // Example: question 7 with boxes 2 and 5 ticked is stored as two entries; looking
                // up answer 5 returns only the second.
                if (questionAndAnswerJsons.get(i).getQuestionId().equals(dataOfquestionId) & questionAndAnswerJsons.get(i).getAnswerId().equals(dataOfanswerId)) {
                    return i;
                }
            }
        }

        // -1 tells the caller to append a new entry.
        return -1;
    }

    /**
     * Same matching rules and result as `checkingIfAsnwerExist`.
     */
    public int checkingIfAsnwerExistNew(String dataOfquestionId, String dataOfanswerId, String DynamicAnswerType) {

        for (int i = 0; i < questionAndAnswerJsons.size(); i++) {

            if (DynamicAnswerType.equals("rb") || DynamicAnswerType.equals("txt")) {
                if (questionAndAnswerJsons.get(i).getQuestionId().equals(dataOfquestionId)) {
                    return i;

                }
            } else if (DynamicAnswerType.equals("cb")) {
                if (questionAndAnswerJsons.get(i).getQuestionId().equals(dataOfquestionId) & questionAndAnswerJsons.get(i).getAnswerId().equals(dataOfanswerId)) {
                    return i;
                }
            }
        }

        return -1;
    }


    /**
     * Date picker dialog that opens on today and writes the picked date into the static `date1` as
     * month/day/year, matching the format `onClick` parses.
     */
    public static class SelectDateFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        /**
         * Stored from the constructor; the dialog uses `getActivity()` instead.
         */
        Activity activity;

        /**
         * There is only this one-argument constructor and no no-argument one.
         */
        SelectDateFragment(Activity ac) {
            this.activity = ac;
        }

        /**
         * The picker starts on the current date every time, not on the date already shown in
         * `date1`.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it

            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        /**
         * `DatePicker` months are zero-based; `populateSetDate` adds one.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            populateSetDate(year, month, day);

        }

        /**
         * Produces the same unpadded month/day/year format as `today`, so `onClick`'s parsing and
         * split stay valid.
         */
        public void populateSetDate(int year, int month, int day) {
            // Example: month index 0 and day 7 give "1/7/" followed by the year.
            date1.setText((month + 1) + "/" + day + "/" + year);
        }
    }

    /**
     * Finds installed packages that request mock-location permission and joins them into
     * `RunningApplicationPackages`, then reads this app's version name. On M and later
     * `isMockEnable` is set from the latest fix's mock flag, the scan runs only if it is true, and
     * every such package is listed. Earlier versions set `isMockEnable` from the system
     * mock-location setting and list only packages with a started running service.
     */
    public void fakeCallDetection() {
        appsMain = new ArrayList<>();

        try {
            // The branch is chosen by platform version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The mock setting is gone here, so the flag comes from the latest fix, as the
                // location extras give it on the save-for-later path.
                isMockEnable = mLastLocation != null && mLastLocation.isFromMockProvider();
                if (isMockEnable) {
                    appsMain = new ArrayList<>();
                    // Every installed package is checked; `getGrantedPermissions` adds matches to
                    // `appsMain`.
                    List<ApplicationInfo> packList = getPackageManager().getInstalledApplications(0);
                    for (int i = 0; i < packList.size(); i++) {

                        // `true` lists the package without the running-service check.
                        getGrantedPermissions(packList.get(i).packageName, true);

                    }
                }
            } else {
                // The setting "0" means off. If the setting is null, `equals` throws and the catch
                // below leaves `isMockEnable` unchanged.
                if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0")) {
                    isMockEnable = false;
                } else {
                    // Any value other than "0" sets the mock flag to true.
                    isMockEnable = true;
                    appsMain = new ArrayList<>();
                    List<ApplicationInfo> packList = getPackageManager().getInstalledApplications(0);
                    for (int i = 0; i < packList.size(); i++) {

                        // `false` lists a package only if `isForeground` finds a started service
                        // for it.
                        getGrantedPermissions(packList.get(i).packageName, false);

                    }
                }
            }
        } catch (Exception e) {

        }
        // Rebuilt from scratch on every run, so packages from an earlier run never remain.
        RunningApplicationPackages = "";
        {
            // Joins the names with commas and no trailing comma. Example: ["a", "b", "c"] becomes
            // "a,b,c", and an empty list leaves "".
            for (int i = 0; i < appsMain.size(); i++) {
                // Every item except the last gets a comma after it.
                if ((i + 1) != appsMain.size()) {
                    RunningApplicationPackages = RunningApplicationPackages + appsMain.get(i) + ",";
                } else {
                    RunningApplicationPackages = RunningApplicationPackages + appsMain.get(i);
                }
            }
        }

        // The version name of this app is read here and later sent by `orderBookerData`.
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // `info` stays null only if the lookup for this app's own package throws.
        version = info.versionName;

    }

    /**
     * Same scan and join as `fakeCallDetection`, driven by the passed flag instead of
     * `isMockEnable`. On M and later, `isCheck` (the mock flag from the location extras) decides
     * whether to scan. Earlier versions scan when the mock setting is on. `isMockEnable` is never
     * changed here.
     */
    public void fakeCallDetectionSaveItForLater(boolean isCheck) {
        appsMain = new ArrayList<>();

        try {
            // The branch is chosen by platform version, as in `fakeCallDetection`.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // `GPSLocation` passes the "mockLocation" flag read from the location extras.
                if (isCheck) {
                    appsMain = new ArrayList<>();
                    List<ApplicationInfo> packList = getPackageManager().getInstalledApplications(0);
                    for (int i = 0; i < packList.size(); i++) {

                        getGrantedPermissions(packList.get(i).packageName, true);

                    }
                }
            } else {
                // Scans only when the setting is not "0", without recording the result in a field.
                if (!Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0")) {
                    appsMain = new ArrayList<>();
                    List<ApplicationInfo> packList = getPackageManager().getInstalledApplications(0);
                    for (int i = 0; i < packList.size(); i++) {

                        getGrantedPermissions(packList.get(i).packageName, false);

                    }
                }
            }
        } catch (Exception e) {

        }
        // Rebuilt from scratch, replacing whatever `fakeCallDetection` collected before.
        RunningApplicationPackages = "";
        {
            for (int i = 0; i < appsMain.size(); i++) {
                if ((i + 1) != appsMain.size()) {
                    RunningApplicationPackages = RunningApplicationPackages + appsMain.get(i) + ",";
                } else {
                    RunningApplicationPackages = RunningApplicationPackages + appsMain.get(i);
                }
            }
        }

        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = info.versionName;

    }

    /**
     * Filled as a side effect of `getGrantedPermissions` and reset at the start of each detection
     * run.
     */
    List<String> appsMain;

    /**
     * Returns every permission the package requests, and adds the package to `appsMain` when
     * ACCESS_MOCK_LOCATION is among them. With `isCheck` it is added outright; otherwise only if
     * `isForeground` says it has a started service. Any exception, for example a package that
     * requests no permissions, skips that package.
     */
    List<String> getGrantedPermissions(final String appPackage, boolean isCheck) {
        List<String> granted = new ArrayList<>();
        try {
            // `GET_PERMISSIONS` is needed for `requestedPermissions` to be filled.
            PackageInfo pi = getPackageManager().getPackageInfo(appPackage, PackageManager.GET_PERMISSIONS);

            // A package with no requested permissions can have a null array; the catch below then
            // skips it.
            for (int i = 0; i < pi.requestedPermissions.length; i++) {


                granted.add(pi.requestedPermissions[i]);

                // Compared by exact string match against the manifest constant.
                if (pi.requestedPermissions[i].contentEquals(Manifest.permission.ACCESS_MOCK_LOCATION)) {

                    // `isCheck` true lists the package outright; false needs a started service.
                    if (isCheck) {
                        appsMain.add(pi.packageName);
                    } else {
                        // Only packages with a started running service are listed on this path.
                        if (isForeground(pi.packageName)) {
                            appsMain.add(pi.packageName);
                        }
                    }

                }

            }
        } catch (Exception e) {

        }


        // The callers use `appsMain` and ignore this returned list.
        return granted;
    }

    /**
     * Returns the `started` flag of the first running service whose package matches. With no
     * matching service it returns false.
     */
    public boolean isForeground(String PackageName) {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTask = mActivityManager.getRunningTasks(Integer.MAX_VALUE);
        // `Integer.MAX_VALUE` asks for every running service, so the search is not cut short.
        List<ActivityManager.RunningServiceInfo> mServiceList = mActivityManager.getRunningServices(Integer.MAX_VALUE);
        // An empty service list goes straight to false.
        if (!(mServiceList.isEmpty())) {
            for (int i = 0; i < mServiceList.size(); i++) {
                ActivityManager.RunningServiceInfo mServiceInfo = mServiceList.get(i);
                if ((mServiceInfo.service.getPackageName().contentEquals(PackageName))) {
                    // Only the first matching service decides the result, even if the same package
                    // runs others.
                    return mServiceInfo.started;
                }
            }

        }
        // No matching service found.
        return false;

    }
}
