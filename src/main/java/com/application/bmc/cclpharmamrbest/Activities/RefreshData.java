/*
 * Downloads a per-employee data file for today's date, stores it briefly in the external cache,
 * and loads its sections into the local Database and shared preferences. Both constructors run
 * BackgroundTask, the second only after the user confirms; the task shows a blocking progress
 * dialog, calls LoadFile off the UI thread, then reports the outcome. LoadFile and onPostExecute
 * share state through the flag and error fields, which LoadFile sets and onPostExecute reads
 * afterwards. The downloaded file is XML whose first "Data" element has one child per section,
 * each holding URL-encoded JSON. AlertForReport separately offers to email a daily log file.
 */
package com.application.bmc.cclpharmamrbest.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.application.bmc.cclpharmamrbest.Activities.OrderProcess.OrderProcessExeActivity;
import com.application.bmc.cclpharmamrbest.Models.SurveyAnswers;
import com.application.bmc.cclpharmamrbest.Models.SurveyForm;
import com.application.bmc.cclpharmamrbest.Models.SurveyQuestion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Not itself a task: a new instance starts the refresh as a side effect of construction, so
 * holding the reference is only needed to reach AlertForReport.
 */
public class RefreshData {

    /**
     * Outcome code read by onPostExecute: 0 means no failure recorded, 1 comes from a
     * SecurityException while handling the download, 2 from any other failure; it is only
     * meaningful when flag is false.
     */
    int error=0;
    /**
     * Left empty by the one-argument constructor; onPostExecute restarts into the order-process
     * screen only when this equals "RefreshData".
     */
    String activityNames="";
    Database db;
    ProgressDialog dialog;
    /**
     * Assigned by the BackgroundTask constructor, not by RefreshData's constructors, so it is null
     * until a task has been created; LoadFile and AlertForReport both depend on it.
     */
    Context con;
    SharedPreferences settings;
    /**
     * Success marker: LoadFile sets it true once the response is read and any failing section or
     * outer exception sets it back to false, so one bad section marks the whole refresh as failed
     * while later sections still load.
     */
    boolean flag;
    Activity activityy;
    /**
     * Gson and its list type are only created inside the rating-data branch of LoadFile, so they
     * stay null until a response with rating answers has been processed.
     */
    Gson gson;
    Type collectionType;

    /**
     * Starts the refresh immediately with no confirmation; used where the caller wants no
     * navigation afterwards.
     */
    public RefreshData(Activity activityy)
    {
        // Sets the JVM-wide "http.keepAlive" property, which affects every later connection in the
        // process, not just this download.
        System.setProperty("http.keepAlive", "false");
        db=new Database(activityy);
        // settings must hold "MobileNumber" and "empid" before LoadFile runs, since LoadFile reads
        // both to build the request.
        settings = activityy.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        this.activityy=activityy;
        new BackgroundTask(this.activityy).execute();
    }

    /**
     * Asks the user first and only runs the task on "Yes"; ActName controls whether onPostExecute
     * restarts the order-process screen.
     */
    public RefreshData(final Activity activityy, String ActName)
    {
        System.setProperty("http.keepAlive", "false");
        db=new Database(activityy);
        settings = activityy.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
        this.activityy=activityy;
        activityNames=ActName;
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(activityy);

        // Setting Dialog Title
        alertDialog2.setTitle("Refresh Data");
        alertDialog2
                .setMessage("Are you sure you want to refresh data your screen data will also get refreshed ? ");
        alertDialog2
                .setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                // RefreshData.this is needed because the listener's own scope has
                                // no activityy field; the task is created on the UI thread, as
                                // AsyncTask requires.
                                new BackgroundTask(RefreshData.this.activityy).execute();
                            }
                        });
        alertDialog2.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        // Declining leaves the Database and preferences untouched because no task
                        // is ever created.
                        dialog.cancel();
                    }
                });
        alertDialog2.show();

    }

    /**
     * Runs LoadFile on a worker thread while the UI thread only manages the dialog and final
     * toasts; the String parameters passed to execute are never used.
     */
    private class BackgroundTask extends AsyncTask<String, Void, Void> {

        public BackgroundTask(Activity con)
        {
            try {
                // The progress dialog is stored in the outer dialog field so onPreExecute and
                // onPostExecute can reach it; setCancelable(false) keeps the user from dismissing
                // it with Back mid-refresh.
                dialog = new ProgressDialog(con);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }catch (Exception ignored){}
            // LoadFile reads con for the cache directory, so this assignment must happen before
            // execute() is called.
            RefreshData.this.con = con;
        }

        @Override
        protected void onPreExecute() {
            dialog.setMessage("Refreshing Data, please wait.");
            try {
                // show() can throw if the activity window is already gone; the exception is logged
                // and the refresh carries on without a visible dialog.
                dialog.show();
            }catch (Exception e){e.printStackTrace();}
        }

        @Override
        protected void onPostExecute(final Void result) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }catch (Exception ignored){}
            // The toast uses con rather than activityy, which is the same Activity passed to the
            // task.
            if (flag==true) {
                // finish() runs before startActivity, so the current screen is removed from the
                // back stack and the order-process screen opens fresh with the newly loaded data.
                if(activityNames.equals("RefreshData")) {
                    activityy.finish();
                    Intent orderProcessActivity = new Intent(activityy, OrderProcessExeActivity.class);
                    activityy.startActivity(orderProcessActivity);
                }
                Toast.makeText(con,"Data Refreshed !",Toast.LENGTH_LONG).show();

            }
            else {

                // When flag is false but error is still 0, no message is shown at all; that only
                // happens if flag was false and no branch assigned an error.
                if(error==1){

                    Toast.makeText(con,"File Read And Write Permission Required",Toast.LENGTH_LONG).show();
                }
                else if(error==2)
                {
                    Toast.makeText(con,"Error Getting Data From Server",Toast.LENGTH_LONG).show();

                }

            }

        }

        @Override
        protected Void doInBackground(String... name) {

            LoadFile();
            return null;
        }

    }

    /**
     * Builds the request, saves the response to a cache file, parses it as XML, then walks the
     * children of the first "Data" element and dispatches each by its node name. For most sections
     * the value is URL-decoded JSON; the section's matching dump method runs before its inserts,
     * and each insert opens and closes the Database around a single row. Exceptions inside one
     * section set error 2 and clear flag but do not stop the loop. Must run off the UI thread
     * because it performs a blocking HTTP call.
     */
    public void LoadFile() {

        String EmpId = "";

        String date = "";
        Calendar today = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        // The date is formatted as two-digit month, two-digit day and four-digit year separated by
        // hyphens, matching the path segment the endpoint expects after the employee id.
        date = (sdf.format(today.getTime()));
        EmpId = settings.getString("MobileNumber", null).trim();
        // Only the "empid" value ends up in the URL; the earlier read of "MobileNumber" is
        // overwritten here.
        EmpId = settings.getString("empid", null);
        String link = ExtraClass.url
                + "MobileService.svc/DownloadFileForFLM/" + EmpId
                + "/" + date;
        InputStream is;

        HttpGet httpget = new HttpGet(link.trim());
        httpget.setHeader("Content-type", "application/octet-stream");
        HttpClient Client = new DefaultHttpClient();
        HttpResponse resp = null;
        try {
            // An IOException here is only logged and leaves resp null; the resp.getEntity() call
            // below then throws a NullPointerException, which falls into the final catch and sets
            // error 2.
            resp = Client.execute(httpget);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {

            // Set before any parsing so that a run with no failing section ends as a success even
            // if the response contains no recognised sections.
            flag = true;
            // Save the received file to the external cache dir before parsing it.

            is = resp.getEntity().getContent();

            // The file always has the fixed name test.txt, so a concurrent refresh would share it;
            // any old copy is deleted and recreated so stale bytes never precede the new content.
            File file = new File(this.con.getExternalCacheDir(), "test" + ".txt");
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);

            byte[] buf = new byte[32 * 1024]; // 32k buffer
            int nread = 0;

            try {
                // Copies in 32 KiB chunks; read returns -1 at end of stream, which ends the loop,
                // and the finally block closes both streams even if a write fails.
                while ((nread = is.read(buf)) > 0) {
                    fos.write(buf, 0, nread);
                }
            } finally {
                fos.close();
                is.close();
            }

            // Parsing the saved file rather than the live stream lets the download finish and the
            // connection close before any XML work begins.
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            doc.getDocumentElement().normalize();
            // Only item(0) is used, so the response must contain at least one "Data" element; if
            // none exists, item(0) is null and the outer catch records error 2.
            NodeList tableList = doc.getElementsByTagName("Data");
            Node node;

            db.open();
            // Runs once before any section is handled, in its own open/close pair, before the
            // per-section dump calls below.
            db.dumpTables();
            db.close();
            // Children include whitespace text nodes named "#text"; those match no branch and are
            // skipped.
            for (int temp = 0; temp < tableList.item(0).getChildNodes().getLength(); temp++)
            {
                node = tableList.item(0).getChildNodes().item(temp);
                if (node.getNodeName().equals("GetAllDoctors"))
                {
                    try {
                        // Each section stores its payload as the first child's text; a literal
                        // "null" or "Null" skips that section with continue, leaving its tables
                        // untouched.
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;

                        // URL-decoding happens before JSON parsing, so percent-escapes and plus
                        // signs in the payload become the real characters first.
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        db.open();
                        db.dumpDoctorsOfEmployee();
                        db.dumpLastVisitDoc();
                        db.close();
                        for (int ii = 0; ii < ja.length(); ii++) {
                            JSONObject jo = ja.getJSONObject(ii);


                            // DocData is itself a JSON string inside the outer object, so it is
                            // parsed a second time into its own array.
                            String Data = jo.getString("DocData");

                            JSONArray ja1 = new JSONArray(Data);
                            for (int j = 0; j < ja1.length(); j++) {
                                JSONObject js1 = ja1.getJSONObject(j);

                                String firstname = js1.getString("FirstName");
                                // FirstName must contain a hyphen: "A-B" gives "A" as the first
                                // part and "B" as the second; without a hyphen, index 1 throws and
                                // the whole doctors section records error 2.
                                String[] doctorName = firstname.split("-");

                                db.open();
                                db.insertDoctorsOfEmployee(doctorName[0], doctorName[1], js1.getString("DoctorId"), js1.getString("Address1"), js1.getString("CustomerType"), js1.getString("BrickId"));
                                db.close();

                            }

                            String dataObject = jo.getString("VisitData");
                            // An empty VisitData string means the doctor has no visit history, so
                            // no visit rows are inserted for that entry.
                            if (!dataObject.equals("")) {
                                JSONArray ja12 = new JSONArray(dataObject);

                                for (int j1 = 0; j1 < ja12.length(); j1++) {
                                    JSONObject js2 = ja12.getJSONObject(j1);


                                    // Each Data string is split on " - " and needs at least six
                                    // parts; for "a b - c - d - e - f - g" the call receives "ab",
                                    // "c", "f", "e", "g", in that argument order.
                                    String datas[] = js2.getString("Data").split(" - ");

                                    db.open();
                                    db.insertDoctorLastVisitHistory(datas[0].replaceAll(" ", ""), datas[1], datas[4], datas[3], datas[5]);
                                    db.close();

                                }

                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("predays")) {
                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;
                        SharedPreferences.Editor editor = settings.edit();
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));
                        JSONObject jb = ja.getJSONObject(0);
                        // An empty "pree_days" is stored as 0; a value such as "5" is stored as 5,
                        // and a non-numeric value throws NumberFormatException, recording error 2
                        // without saving the preference.
                        editor.putInt("predays", Integer.valueOf(jb.getString("pree_days").equals("") ? "0" : jb.getString("pree_days").toString()));
                        // commit() writes synchronously, which is acceptable here because this
                        // runs on the worker thread.
                        editor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("GetMedRepsByManagerID")) {
                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        db.open();
                        db.dumpGetMedRepsByManagerID();
                        // Unlike the per-row sections, the whole decoded array is passed to one
                        // bulk insert inside a single open/close pair.
                        db.InsertGetMedRepsByManagerIDBulk(ja);
                        db.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("GetAllShiftSession")) {
                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        db.open();
                        db.dumpGetAllShiftSession();
                        db.close();
                        for (int ii = 0; ii < ja.length(); ii++) {
                            JSONObject jo = ja.getJSONObject(ii);

                            db.open();
                            // Each element must have "key" and "value" string fields; a missing
                            // field throws JSONException, which stops this section at that element
                            // and records error 2.
                            db.InsertGetAllShiftSession(jo.getString("key"), jo.getString("value"));
                            db.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("GetAllNumberOfCalls")) {
                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        db.open();
                        db.dumpGetAllNumberOfCalls();
                        db.close();
                        for (int ii = 0; ii < ja.length(); ii++) {
                            JSONObject jo = ja.getJSONObject(ii);

                            db.open();
                            db.InsertGetAllNumberOfCalls(jo.getString("key"), jo.getString("value"));
                            db.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("GetAllTypeOfWorking")) {
                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;

                        JSONArray ja =new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        db.open();
                        db.dumpGetAllTypeOfWorking();
                        db.close();
                        for (int ii = 0; ii < ja.length(); ii++) {
                            JSONObject jo = ja.getJSONObject(ii);

                            db.open();
                            db.InsertGetAllTypeOfWorking(jo.getString("key"), jo.getString("value"));
                            db.close();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("GetAllScaleDefinition")) {
                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        db.open();
                        db.dumpGetAllScaleDefinition();
                        db.close();
                        for (int ii = 0; ii < ja.length(); ii++) {
                            JSONObject jo = ja.getJSONObject(ii);

                            db.open();
                            // Scale rows carry "start", "end" and "value" fields instead of a
                            // key/value pair.
                            db.InsertGetAllScaleDefinition(jo.getString("start"), jo.getString("end"), jo.getString("value"));
                            db.close();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("GetAllTowns")) {
                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        db.open();
                        db.dumpGetAllTowns();
                        db.close();
                        for (int ii = 0; ii < ja.length(); ii++) {
                            JSONObject jo = ja.getJSONObject(ii);

                            db.open();
                            db.InsertGetAllTowns(jo.getString("key"), jo.getString("value"));
                            db.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("GetAllBricks")) {
                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        db.open();
                        db.dumpDoctorBricks();
                        // Bricks are handled like the managers' reps section: one dump and one
                        // bulk insert over the whole decoded array.
                        db.InsertDoctorBricksBulk(ja);
                        db.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                } else if (node.getNodeName().equals("GetAllRatingData")) {

                    try {
                        String y = node.getChildNodes().item(0)
                                .getNodeValue();

                        if (y.equals("null") || y.equals("Null"))
                            continue;
                        JSONArray ja = new JSONArray(URLDecoder.decode(y,"UTF-8"));

                        try {

                            for (int kk = 0; kk < ja.length(); kk++) {

                                JSONObject jo = ja.getJSONObject(kk);

                                // RatingForms, Questions and Answers are each JSON strings within
                                // the element, so each is parsed separately into its own array.
                                JSONArray jaRatingForms = new JSONArray(jo.getString("RatingForms"));

                                JSONArray jaQusetion = new JSONArray(jo.getString("Questions"));

                                JSONArray jaAnswers = new JSONArray(jo.getString("Answers"));

                                db.open();
                                // This dump runs once for every outer element before that
                                // element's forms are inserted, not once for the whole section;
                                // the same holds for the question dump below.
                                db.dumpSurveyForm();
                                db.close();

                                for (int jj = 0; jj < jaRatingForms.length(); jj++) {

                                    JSONObject jpRatingForm = jaRatingForms.getJSONObject(jj);

                                    SurveyForm surveyForm = new SurveyForm();
                                    surveyForm.setId(jpRatingForm.getString("RatingFormId"));
                                    surveyForm.setFormName(jpRatingForm.getString("RatingFormName"));
                                    // The form's description field is stored through
                                    // setNoOfQuestions.
                                    surveyForm.setNoOfQuestions(jpRatingForm.getString("RatingFormDescription"));
                                    surveyForm.setStartDate(jpRatingForm.getString("StartDate"));
                                    surveyForm.setEndDate(jpRatingForm.getString("EndDate"));

                                    db.open();
                                    db.insertSurveyForm(surveyForm);
                                    db.close();
                                }

                                db.open();
                                db.dumpSurveyQuestion();
                                db.close();

                                for (int jj = 0; jj < jaQusetion.length(); jj++) {
                                    JSONObject jpQuestion = jaQusetion.getJSONObject(jj);

                                    SurveyQuestion surveyQuestion = new SurveyQuestion();
                                    surveyQuestion.setMFormId(jpQuestion.getString("RatingFormId"));
                                    surveyQuestion.setQuestionId(jpQuestion.getString("QuestionID"));
                                    surveyQuestion.setQuestion(jpQuestion.getString("Question"));
                                    surveyQuestion.setQuestionTooltip(jpQuestion.getString("QuestionTooltip"));

                                    List<SurveyAnswers> surveyAnswers = new ArrayList<>();
                                    String answer = "";
                                    try {
                                        // jaAnswers is a JSONArray compared with a String, so this
                                        // condition is true whenever it is reached and the
                                        // matching loop always runs.
                                        if (!jaAnswers.equals("[]")) {

                                            gson = new Gson();
                                            collectionType = new TypeToken<List<SurveyAnswers>>() {
                                            }.getType();

                                            for (int ii = 0; ii < jaAnswers.length(); ii++) {
                                                JSONObject jpAnswers = jaAnswers.getJSONObject(ii);

                                                // Answers are matched to a question by exact string
                                                // equality of ids: a question with id "7" collects
                                                // every answer whose "QuestionId" is "7", in array
                                                // order.
                                                if (surveyQuestion.getQuestionId().equals(jpAnswers.getString("QuestionId"))) {
                                                    SurveyAnswers sAnswer = new SurveyAnswers();
                                                    sAnswer.setAnswerId(jpAnswers.getString("AnswerId"));
                                                    sAnswer.setAnswer(jpAnswers.getString("Answer"));
                                                    sAnswer.setType(jpAnswers.getString("Type"));
                                                    sAnswer.setIsEditable(jpAnswers.getString("IsEditable"));
                                                    sAnswer.setAnswerTooltip(jpAnswers.getString("AnswerTooltip"));
                                                    sAnswer.setQuestionId(jpAnswers.getString("QuestionId"));

                                                    surveyAnswers.add(sAnswer);
                                                }
                                            }

                                        }
                                        // The matched answers are stored as one JSON array string
                                        // on the question; a question with no matches gets "[]".
                                        // Any exception while matching leaves the answer empty
                                        // without failing the section.
                                        answer = gson.toJson(surveyAnswers, collectionType);
                                    } catch (Exception e) {
                                        answer = "";
                                        e.getLocalizedMessage();
                                    }
                                    surveyQuestion.setAnswer(answer);
                                    db.open();
                                    db.insertSurveyQuestion(surveyQuestion);
                                    db.close();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            error = 2;
                            flag = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        error = 2;
                        flag = false;
                    }

                }

            }

            // Reached only when no exception escapes the loop; if the outer catch runs, test.txt
            // stays in the cache until the next refresh replaces it.
            if (file.exists()) {
                file.delete();
            }
        }catch(SecurityException e1){
            flag=false;
            e1.printStackTrace();
            error=1;
        }catch(Exception e1){
            error=2;
            flag=false;
        }



    }


    /**
     * Shows a non-cancelable dialog offering to email today's log file; con must already be set,
     * so this only works after a BackgroundTask has been created.
     */
    public void AlertForReport(String BodyMsg)
    {
        // setTitle is called twice; the second call with BodyMsg wins, while the fixed text
        // "Report a problem" goes into the message body.
        new AlertDialog.Builder(con)
                .setTitle("")
                .setCancelable(false)
                .setTitle(BodyMsg)
                .setMessage("Report a problem")
                .setPositiveButton("Send Report", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        try {

                            File _sd = null;

                            // Logs live in a RbIlmmLogs folder under the external cache, which
                            // mkdirs creates, with any missing parents, on first use.
                            _sd = new File(con.getExternalCacheDir()+"/RbIlmmLogs");
                            if(_sd.exists() == false)
                            {
                                _sd.mkdirs();
                            }
                            // The file id uses day, month and year with no separators, so there is
                            // one log file per calendar day and this call attaches today's.
                            String fileId =  new SimpleDateFormat("ddMMyyyy").format(new Date());

                            String filenames = "Logs_"+ fileId + ".log";

                            File fnames = new  File(_sd.getPath() + File.separator + filenames);

                            if (fnames.exists() == false) {

                                // When today's file does not exist yet, ExtraClass.Log is called
                                // with an empty string before the path is attached.
                                ExtraClass.Log("");

                            }
                            List<String> attachments = new ArrayList<String>();
                            attachments.add(fnames.getAbsolutePath());
                            // The same day string appears in the email subject, and the attachment
                            // list holds exactly one absolute path.
                            ExtraClass.sendReport(con, "Rb Ilmm Android Application Log of "+fileId,"find the attached log file",attachments);

                        }
                        catch (Exception e)
                        {

                            // Any failure while preparing or sending the report is replaced by
                            // this toast and not logged.
                            Toast.makeText(con,"Error to show Report Dialog",Toast.LENGTH_LONG).show();
                        }

                    }

                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int arg1) {

                // Cancel only closes the dialog; no folder or file is created.
                dialog.dismiss();

            }

        }).show();
    }


}
