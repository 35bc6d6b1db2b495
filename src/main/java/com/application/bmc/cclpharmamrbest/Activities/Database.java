/*
 * Keeps the app's data in one SQLite file of sixteen tables, each column stored as text, created
 * by the nested helper the first time the file is opened. Every public method goes through the
 * shared db handle, so open must run before any of them and close after. The private insert, rows
 * and dump helpers do all writing, reading and emptying. Lookup lists are emptied and refilled row
 * by row, and readers sort by rowid to give back insertion order. Calls are stored as JSON plus a
 * send status, which getOnlyNotExecuteCallsBmcService reads and updateCallStatus changes by row
 * id.
 */
package com.application.bmc.cclpharmamrbest.Activities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.application.bmc.cclpharmamrbest.Models.CallJsonToSend;
import com.application.bmc.cclpharmamrbest.Models.MedReps;
import com.application.bmc.cclpharmamrbest.Models.MrBestExeJson;
import com.application.bmc.cclpharmamrbest.Models.NotificationModel;
import com.application.bmc.cclpharmamrbest.Models.ScaleDefinition;
import com.application.bmc.cclpharmamrbest.Models.ShiftSession;
import com.application.bmc.cclpharmamrbest.Models.SurveyForm;
import com.application.bmc.cclpharmamrbest.Models.SurveyQuestion;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's local SQLite store. Callers wrap every call in `open` and `close`. Values are kept as
 * text and rows are read back in the order they were stored.
 */
public class Database {

    private static final String DATABASE_NAME = "CclPharmaMrBest.db";
    /**
     * onCreate runs only when no database file exists yet; a higher version on an existing file
     * goes to onUpgrade instead.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The tables RefreshData empties and fills again from the web service.
     */
    private static final String[] REFRESHED_TABLES = {"Doctors", "LastVisit", "MedReps", "ShiftSession",
            "NumberOfCalls", "TypeOfWorking", "Towns", "ScaleDefinition", "Bricks", "SurveyForm", "SurveyQuestion"};

    /**
     * Owns the connection; close goes through it, so the db handle from open must not be used
     * after close.
     */
    private final DatabaseHelper helper;
    /**
     * Null until open runs; every helper below dereferences it, so calling any of them before open
     * throws NullPointerException.
     */
    private SQLiteDatabase db;
    /**
     * Built with no naming policy, so addCallWithObject writes keys as MrBestExeJson's fields are
     * declared.
     */
    private final Gson gson = new Gson();

    public Database(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        // On first use this creates the file and runs onCreate; calling it again after close
        // reopens the database.
        db = helper.getWritableDatabase();
    }

    public void close() {
        // Closes the helper's open database; the db field still refers to the closed handle until
        // the next open.
        helper.close();
    }

    /**
     * Opens the app's database file at version 1 and builds the schema when the file is first
     * created.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Each entry is a table name with its column list, which gets "CREATE TABLE " put in
            // front; numbers such as the rating day are stored and compared as text.
            String[] tables = {
                    "Doctors (FirstName TEXT, LastName TEXT, DoctorId TEXT, Address TEXT, CustomerType TEXT, BrickId TEXT)",
                    "LastVisit (DoctorId TEXT, ExeDate TEXT, Address TEXT, CallType TEXT, Territory TEXT)",
                    "MedReps (EmployeeId TEXT, EmployeeName TEXT)",
                    "ShiftSession (ItemKey TEXT, ItemValue TEXT)",
                    "NumberOfCalls (ItemKey TEXT, ItemValue TEXT)",
                    "TypeOfWorking (ItemKey TEXT, ItemValue TEXT)",
                    "Towns (ItemKey TEXT, ItemValue TEXT)",
                    "ScaleDefinition (RangeStart TEXT, RangeEnd TEXT, Label TEXT)",
                    "Bricks (BrickId TEXT, BrickName TEXT, EmployeeId TEXT)",
                    "SurveyForm (Id TEXT, FormName TEXT, NoOfQuestions TEXT, StartDate TEXT, EndDate TEXT)",
                    "SurveyQuestion (FormId TEXT, QuestionId TEXT, Question TEXT, Answer TEXT, QuestionTooltip TEXT)",
                    "DoctorForToday (RepId TEXT, Day TEXT, Month TEXT, Year TEXT, ShiftId TEXT)",
                    "Calls (Json TEXT, IsSend TEXT)",
                    "SurveyCalExe (Json TEXT)",
                    "Notifications (NotificationId TEXT, Title TEXT, Body TEXT, BroadcastTime TEXT, Code TEXT, AckStatus TEXT, Extra1 TEXT, Extra2 TEXT, EmpId TEXT)",
                    "Images (EmpId TEXT, Path TEXT, Status TEXT, Flag TEXT, Name TEXT)"};
            for (String table : tables) {
                // There is no IF NOT EXISTS; onCreate runs only on a new file, so each table is
                // created once.
                db.execSQL("CREATE TABLE " + table);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Inserts one row; `columns` names the columns, comma separated, in the order of `values`.
     */
    private void insert(String table, String columns, String... values) {
        ContentValues row = new ContentValues();
        // The split does no trimming, so column names must be listed with no spaces after the
        // commas. Values beyond the name count are ignored, and fewer values than names throw
        // ArrayIndexOutOfBoundsException.
        String[] names = columns.split(",");
        for (int i = 0; i < names.length; i++) {
            // A null value is put as SQL NULL.
            row.put(names[i], values[i]);
        }
        // insert, not insertOrThrow, so an SQL error returns -1 rather than throwing, and that
        // result is not used here.
        db.insert(table, null, row);
    }

    /**
     * Every row of the query, each as its columns' text.
     */
    private ArrayList<String[]> rows(String sql, String... args) {
        ArrayList<String[]> rows = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            // The array length comes from the cursor, so it matches the SELECT list; getString
            // gives null for a NULL cell.
            String[] row = new String[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = cursor.getString(i);
            }
            rows.add(row);
        }
        // All rows are copied into memory before the cursor closes, so callers work on plain
        // arrays.
        cursor.close();
        return rows;
    }

    private void dump(String table) {
        // A null where clause removes every row but keeps the table.
        db.delete(table, null, null);
    }

    public void dumpTables() {
        // Empties only the lookup lists; DoctorForToday, Calls, SurveyCalExe, Notifications and
        // Images keep their rows.
        for (String table : REFRESHED_TABLES) {
            dump(table);
        }
    }

    // Doctors and their last visits

    public void insertDoctorsOfEmployee(String firstName, String lastName, String doctorId, String address, String customerType, String brickId) {
        insert("Doctors", "FirstName,LastName,DoctorId,Address,CustomerType,BrickId", firstName, lastName, doctorId, address, customerType, brickId);
    }

    public void dumpDoctorsOfEmployee() {
        dump("Doctors");
    }

    public void insertDoctorLastVisitHistory(String doctorId, String exeDate, String address, String callType, String territory) {
        insert("LastVisit", "DoctorId,ExeDate,Address,CallType,Territory", doctorId, exeDate, address, callType, territory);
    }

    public void dumpLastVisitDoc() {
        dump("LastVisit");
    }

    // Medical reps of the manager

    public void InsertGetMedRepsByManagerIDBulk(JSONArray medReps) throws JSONException {
        // getString throws JSONException when a key is missing; rows inserted before it stay,
        // since no transaction wraps the loop.
        for (int i = 0; i < medReps.length(); i++) {
            JSONObject medRep = medReps.getJSONObject(i);
            insert("MedReps", "EmployeeId,EmployeeName", medRep.getString("EmployeeId"), medRep.getString("EmployeeName"));
        }
    }

    public void dumpGetMedRepsByManagerID() {
        dump("MedReps");
    }

    public ArrayList<MedReps> getAllMedRepsByManagerID() {
        ArrayList<MedReps> medReps = new ArrayList<>();
        // Ordering by rowid returns the reps in the order of the JSON array they were inserted
        // from.
        for (String[] row : rows("SELECT EmployeeId, EmployeeName FROM MedReps ORDER BY rowid")) {
            MedReps medRep = new MedReps();
            medRep.setEmployeeId(row[0]);
            medRep.setEmployeeName(row[1]);
            medReps.add(medRep);
        }
        return medReps;
    }

    // Key and value lists: shift sessions, number of calls, type of working

    private ArrayList<ShiftSession> keyValues(String table) {
        ArrayList<ShiftSession> keyValues = new ArrayList<>();
        // The table name is concatenated into the SQL; only the fixed names from the four getters
        // below reach it, and all four lists reuse ShiftSession as the pair type.
        for (String[] row : rows("SELECT ItemKey, ItemValue FROM " + table + " ORDER BY rowid")) {
            ShiftSession keyValue = new ShiftSession();
            keyValue.setKey(row[0]);
            keyValue.setValue(row[1]);
            keyValues.add(keyValue);
        }
        return keyValues;
    }

    public void InsertGetAllShiftSession(String key, String value) {
        insert("ShiftSession", "ItemKey,ItemValue", key, value);
    }

    public void dumpGetAllShiftSession() {
        dump("ShiftSession");
    }

    public ArrayList<ShiftSession> getAllShiftSession() {
        return keyValues("ShiftSession");
    }

    public void InsertGetAllNumberOfCalls(String key, String value) {
        insert("NumberOfCalls", "ItemKey,ItemValue", key, value);
    }

    public void dumpGetAllNumberOfCalls() {
        dump("NumberOfCalls");
    }

    public ArrayList<ShiftSession> getAllNumberOfCalls() {
        return keyValues("NumberOfCalls");
    }

    public void InsertGetAllTypeOfWorking(String key, String value) {
        insert("TypeOfWorking", "ItemKey,ItemValue", key, value);
    }

    public void dumpGetAllTypeOfWorking() {
        dump("TypeOfWorking");
    }

    public ArrayList<ShiftSession> getAllTypeOfWorking() {
        return keyValues("TypeOfWorking");
    }

    /**
     * Towns shares the ItemKey and ItemValue layout and the keyValues reader with the three lists
     * above.
     */
    public void InsertGetAllTowns(String key, String value) {
        insert("Towns", "ItemKey,ItemValue", key, value);
    }

    public void dumpGetAllTowns() {
        dump("Towns");
    }

    public ArrayList<ShiftSession> getAllTowns() {
        return keyValues("Towns");
    }

    // Rating scale

    public void InsertGetAllScaleDefinition(String start, String end, String value) {
        // The third argument goes into the Label column and is read back as the ScaleDefinition's
        // value.
        insert("ScaleDefinition", "RangeStart,RangeEnd,Label", start, end, value);
    }

    public void dumpGetAllScaleDefinition() {
        dump("ScaleDefinition");
    }

    public ArrayList<ScaleDefinition> getAllScaleDefinition() {
        ArrayList<ScaleDefinition> scaleDefinitions = new ArrayList<>();
        for (String[] row : rows("SELECT RangeStart, RangeEnd, Label FROM ScaleDefinition ORDER BY rowid")) {
            ScaleDefinition scaleDefinition = new ScaleDefinition();
            scaleDefinition.setStart(row[0]);
            scaleDefinition.setEnd(row[1]);
            scaleDefinition.setValue(row[2]);
            scaleDefinitions.add(scaleDefinition);
        }
        return scaleDefinitions;
    }

    // Bricks, a row per brick and rep working it

    public void InsertDoctorBricksBulk(JSONArray bricks) throws JSONException {
        // The same brick id can arrive once per employee working it, and each entry becomes its
        // own row.
        for (int i = 0; i < bricks.length(); i++) {
            JSONObject brick = bricks.getJSONObject(i);
            insert("Bricks", "BrickId,BrickName,EmployeeId", brick.getString("BrickId"), brick.getString("BrickName"), brick.getString("EmployeeId"));
        }
    }

    public void dumpDoctorBricks() {
        dump("Bricks");
    }

    private ArrayList<ArrayList<String>> bricks(String sql, String... args) {
        ArrayList<ArrayList<String>> bricks = new ArrayList<>();
        for (String[] row : rows(sql, args)) {
            // Arrays.asList is fixed-size, so it is copied into an ArrayList that callers can add
            // to or remove from.
            bricks.add(new ArrayList<>(Arrays.asList(row)));
        }
        return bricks;
    }

    /**
     * Each brick once, as [brick id, brick name], in the order first stored.
     */
    public ArrayList<ArrayList<String>> getDoctorBricks() {
        // GROUP BY BrickId folds rows of the same brick from different reps into one, with
        // BrickName taken from a row of the group. MIN(rowid) orders the groups by first
        // insertion: rows (B1,A,rep1), (B2,C,rep1), (B1,A,rep2) give [[B1,A],[B2,C]].
        return bricks("SELECT BrickId, BrickName FROM Bricks GROUP BY BrickId ORDER BY MIN(rowid)");
    }

    public ArrayList<ArrayList<String>> getDoctorBricksByMedRepId(String medRepId) {
        // A rep with no bricks gives an empty list.
        return bricks("SELECT BrickId, BrickName FROM Bricks WHERE EmployeeId = ? ORDER BY rowid", medRepId);
    }

    // Survey forms and questions

    public void insertSurveyForm(SurveyForm surveyForm) {
        insert("SurveyForm", "Id,FormName,NoOfQuestions,StartDate,EndDate", surveyForm.getId(), surveyForm.getFormName(),
                surveyForm.getNoOfQuestions(), surveyForm.getStartDate(), surveyForm.getEndDate());
    }

    public void dumpSurveyForm() {
        dump("SurveyForm");
    }

    public ArrayList<SurveyForm> getAllSurveyForm() {
        ArrayList<SurveyForm> surveyForms = new ArrayList<>();
        // NoOfQuestions and the dates come back as the stored text, unparsed.
        for (String[] row : rows("SELECT Id, FormName, NoOfQuestions, StartDate, EndDate FROM SurveyForm ORDER BY rowid")) {
            SurveyForm surveyForm = new SurveyForm();
            surveyForm.setId(row[0]);
            surveyForm.setFormName(row[1]);
            surveyForm.setNoOfQuestions(row[2]);
            surveyForm.setStartDate(row[3]);
            surveyForm.setEndDate(row[4]);
            surveyForms.add(surveyForm);
        }
        return surveyForms;
    }

    /**
     * The question's answers stay the JSON text they were set as.
     */
    public void insertSurveyQuestion(SurveyQuestion surveyQuestion) {
        // The form id stored here is the value getAllSurveyQuestionWithId filters on.
        insert("SurveyQuestion", "FormId,QuestionId,Question,Answer,QuestionTooltip", surveyQuestion.getMFormId(), surveyQuestion.getQuestionId(),
                surveyQuestion.getQuestion(), surveyQuestion.getAnswer(), surveyQuestion.getQuestionTooltip());
    }

    public void dumpSurveyQuestion() {
        dump("SurveyQuestion");
    }

    public ArrayList<SurveyQuestion> getAllSurveyQuestionWithId(String formId) {
        ArrayList<SurveyQuestion> surveyQuestions = new ArrayList<>();
        // FormId must match the given text exactly; an unknown form gives an empty list.
        for (String[] row : rows("SELECT FormId, QuestionId, Question, Answer, QuestionTooltip FROM SurveyQuestion WHERE FormId = ? ORDER BY rowid", formId)) {
            SurveyQuestion surveyQuestion = new SurveyQuestion();
            surveyQuestion.setMFormId(row[0]);
            surveyQuestion.setQuestionId(row[1]);
            surveyQuestion.setQuestion(row[2]);
            surveyQuestion.setAnswer(row[3]);
            surveyQuestion.setQuestionTooltip(row[4]);
            surveyQuestions.add(surveyQuestion);
        }
        return surveyQuestions;
    }

    // Ratings

    public void insertDoctorForToday(String repId, int day, int month, int year, int shiftId) {
        // Numbers become decimal text without padding, so day 5 is stored as "5".
        // checkDoctorForToday converts the same way, so its text comparison matches.
        insert("DoctorForToday", "RepId,Day,Month,Year,ShiftId", repId, String.valueOf(day), String.valueOf(month), String.valueOf(year), String.valueOf(shiftId));
    }

    /**
     * "" when nothing is stored for the rep on that day; else the records joined by "~", each
     * record's fields (rep id, day, month, year, shift id) joined by "<".
     */
    public String checkDoctorForToday(String repId, int day, int month, int year) {
        ArrayList<String> records = new ArrayList<>();
        // Example: rep "R1" with two rows for day 5, month 3 and year y, shifts 1 and 2, gives
        // "R1<5<3<y<1~R1<5<3<y<2". A NULL cell would appear as the text null.
        for (String[] row : rows("SELECT RepId, Day, Month, Year, ShiftId FROM DoctorForToday WHERE RepId = ? AND Day = ? AND Month = ? AND Year = ? ORDER BY rowid",
                repId, String.valueOf(day), String.valueOf(month), String.valueOf(year))) {
            records.add(TextUtils.join("<", row));
        }
        return TextUtils.join("~", records);
    }

    /**
     * Keeps the record as JSON with its issend ("Executed" or "UnExecuted").
     */
    public void addCallWithObject(MrBestExeJson call) {
        // The IsSend column, not the JSON, is what getOnlyNotExecuteCallsBmcService filters on and
        // updateCallStatus changes.
        insert("Calls", "Json,IsSend", gson.toJson(call), call.getIssend());
    }

    public void delSurveyCalExe() {
        // SurveyCalExe is not in REFRESHED_TABLES, so only this call empties it.
        dump("SurveyCalExe");
    }

    /**
     * The stored calls still "UnExecuted", read back from their JSON, with the row id as entryid.
     * The record's keys are upper camel case (StartTime, Latitude...), the call's fields lower.
     */
    public List<CallJsonToSend> getOnlyNotExecuteCallsBmcService() {
        List<CallJsonToSend> calls = new ArrayList<>();
        // rowid is selected so it can become the entryid that updateCallStatus later matches.
        for (String[] row : rows("SELECT rowid, Json, IsSend FROM Calls WHERE IsSend = ? ORDER BY rowid", "UnExecuted")) {
            // A Gson is built for each row. setEntryid and set_issend run afterwards and overwrite
            // whatever the JSON held for those fields.
            CallJsonToSend call = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create()
                    .fromJson(row[1], CallJsonToSend.class);
            call.setEntryid(row[0]);
            call.set_issend(row[2]);
            calls.add(call);
        }
        return calls;
    }

    /**
     * Sets the issend of the stored call with this entryid (its row id).
     */
    public void updateCallStatus(String entryid, String issend) {
        ContentValues row = new ContentValues();
        row.put("IsSend", issend);
        // The id is bound as text; SQLite converts it for the comparison with the integer rowid,
        // and an id with no row updates nothing.
        db.update("Calls", row, "rowid = ?", new String[]{entryid});
    }

    // Notifications, per employee

    public void insertNotificationData(String notificationId, String title, String body, String broadcastTime, String code,
                                       String ackStatus, String extra1, String extra2, String empId) {
        insert("Notifications", "NotificationId,Title,Body,BroadcastTime,Code,AckStatus,Extra1,Extra2,EmpId",
                notificationId, title, body, broadcastTime, code, ackStatus, extra1, extra2, empId);
    }

    public ArrayList<NotificationModel> getNotificationData(String empId) {
        ArrayList<NotificationModel> notifications = new ArrayList<>();
        // Extra1 and Extra2 are stored but not read back; BroadcastTime fills the model's date and
        // Code its type.
        for (String[] row : rows("SELECT NotificationId, Title, Body, BroadcastTime, Code, AckStatus FROM Notifications WHERE EmpId = ? ORDER BY rowid", empId)) {
            NotificationModel notification = new NotificationModel();
            notification.setNotificationID(row[0]);
            notification.setTitle(row[1]);
            notification.setDescription(row[2]);
            notification.setDate(row[3]);
            notification.setType(row[4]);
            notification.setAckstatus(row[5]);
            notifications.add(notification);
        }
        return notifications;
    }

    public void ClearNotificationData(String empId) {
        // Removes only this employee's notifications; those of other employees stay.
        db.delete("Notifications", "EmpId = ?", new String[]{empId});
    }

    // Images

    public void insertDummyImg(String empId, String path, String status, String flag, String name) {
        // Flag and Name may be null and are then stored as NULL.
        insert("Images", "EmpId,Path,Status,Flag,Name", empId, path, status, flag, name);
    }

    public void insertDummyImg(String empId, String path, String status) {
        // Stores a row with no flag or name.
        insertDummyImg(empId, path, status, null, null);
    }
}
