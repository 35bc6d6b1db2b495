/*
 * Tests RefreshData, which downloads the signed-in manager's data from the service at
 * ExtraClass.url and replaces the local store with it. Each test seeds a "Stale" shift session so
 * it can tell a replaced store from a kept one, runs a refresh, settles background work and reads
 * the result back through Database or raw SQLite. Other tests point ExtraClass.url at a missing
 * path or at a custom data file built by data and served by serve, to cover failed downloads,
 * duplicate doctor entries and an unreadable table. A last test walks the bottom sheet menu's
 * entries.
 */
package com.application.bmc.cclpharmamrbest.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.application.bmc.cclpharmamrbest.Activities.NotificationActivity.NotificationViewActivity;
import com.application.bmc.cclpharmamrbest.Activities.OrderProcess.OrderProcessExeActivity;
import com.application.bmc.cclpharmamrbest.Jobs;
import com.application.bmc.cclpharmamrbest.Models.SurveyQuestion;
import com.application.bmc.cclpharmamrbest.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefreshDataTest extends Jobs {
    Database db;

    @Before
    public void setUp() throws Exception {
        Jobs.signIn("101");
    }

    /**
     * Builds a plain host activity and seeds one stale shift session row with key "9".
     */
    Activity screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        db = new Database(activity);
        db.open();
        db.InsertGetAllShiftSession("9", "Stale");
        db.close();
        return activity;
    }

    @Test
    public void refreshReplacesTheStoreWithTheManagersData() throws Exception {
        Activity activity = screen();
        new RefreshData(activity);
        Jobs.settle();
        db.open();
        // Two reps of manager 101 are stored, 202 at index 1; rep 202 has 2 of the 4 bricks.
        assertEquals("202", db.getAllMedRepsByManagerID().get(1).getEmployeeId());
        assertEquals(2, db.getAllMedRepsByManagerID().size());
        assertEquals("Morning", db.getAllShiftSession().get(0).getValue());
        assertEquals(3, db.getAllShiftSession().size());
        assertEquals(3, db.getAllNumberOfCalls().size());
        assertEquals(2, db.getAllTypeOfWorking().size());
        assertEquals(4, db.getAllScaleDefinition().size());
        assertEquals(4, db.getDoctorBricks().size());
        assertEquals(2, db.getDoctorBricksByMedRepId("202").size());
        assertEquals(2, db.getAllSurveyForm().size());
        List<SurveyQuestion> questions = db.getAllSurveyQuestionWithId("1");
        db.close();
        assertEquals(3, questions.size());
        // Question answers are stored as their raw JSON text, which names an "rb" answer type.
        assertTrue(questions.get(0).getAnswer().contains("\"rb\""));
        // The refresh also saves the date window, 2 past days, into shared preferences.
        assertEquals(2, activity.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE).getInt("predays", -1));
        assertEquals("Data Refreshed !", ShadowToast.getTextOfLatestToast());
        // Refreshing from a plain activity opens no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedDownloadKeepsTheStoreAndSaysSo() throws Exception {
        Activity activity = screen();
        // A path the service does not have makes the download fail.
        ExtraClass.url = ms.url() + "missing/";
        new RefreshData(activity);
        Jobs.settle();
        assertEquals("Error Getting Data From Server", ShadowToast.getTextOfLatestToast());
        db.open();
        // The stale row is still first, so a failed download leaves the old store untouched.
        assertEquals("Stale", db.getAllShiftSession().get(0).getValue());
        db.close();
    }

    /** The day's data file with these tables (name, JSON text, ...). */
    static String data(String... tables) throws Exception {
        // Arguments come in name/JSON pairs, each JSON text URL-encoded inside its element;
        // data("A", "[]") gives "<Data><A>%5B%5D</A></Data>". An odd count has no JSON for its
        // last name and throws.
        StringBuilder xml = new StringBuilder("<Data>");
        for (int i = 0; i < tables.length; i += 2) {
            xml.append('<').append(tables[i]).append('>').append(URLEncoder.encode(tables[i + 1], "UTF-8")).append("</").append(tables[i]).append('>');
        }
        return xml.append("</Data>").toString();
    }

    @Test
    public void theVisitsOfEveryDoctorEntryAreKept() throws Exception {
        Activity activity = screen();
        JSONObject entry = new JSONObject().put("DocData", "[]").put("VisitData",
                new JSONArray().put(new JSONObject().put("Data", "7 - 12-01-2026 - Dr A - Visit - Street - Brick")).toString());
        // The same entry is sent twice, each with one visit.
        ExtraClass.url = serve(data("GetAllDoctors", new JSONArray().put(entry).put(entry).toString()));
        new RefreshData(activity);
        Jobs.settle();
        assertEquals("Data Refreshed !", ShadowToast.getTextOfLatestToast());
        SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(activity.getDatabasePath("CclPharmaMrBest.db").getPath(), null, 0);
        // Both visits are stored, so identical entries are not merged: 2 entries times 1 visit
        // gives 2 rows.
        assertEquals(2, DatabaseUtils.queryNumEntries(sqlite, "LastVisit"));
        sqlite.close();
    }

    @Test
    public void aTableThatCannotBeReadIsReportedAsAnError() throws Exception {
        Activity activity = screen();
        // A shift session with only a key cannot be read, so the whole refresh reports an error.
        ExtraClass.url = serve(data("GetAllShiftSession", "[{\"key\":\"1\"}]"));
        new RefreshData(activity);
        Jobs.settle();
        assertEquals("Error Getting Data From Server", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the bottom sheet from the menu, clicks the given entry and returns the dialog shown
     * afterwards, which for entry 0 is the refresh confirmation.
     */
    AlertDialog bottomSheetItem(Activity activity, int item) {
        shadowOf(activity).clickMenuItem(R.id.menubottom);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void bottomSheetEntriesOpenNotificationsRatingScreenAndRefresh() throws Exception {
        NotificationViewActivity activity = Robolectric.buildActivity(NotificationViewActivity.class).setup().get();
        // Entry 1 opens the notification screen and entry 2 the rating screen.
        bottomSheetItem(activity, 1);
        assertEquals(NotificationViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bottomSheetItem(activity, 2);
        assertEquals(OrderProcessExeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AlertDialog confirm = bottomSheetItem(activity, 0);
        assertEquals("Refresh Data", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        assertEquals("Data Refreshed !", ShadowToast.getTextOfLatestToast());
        // Refreshing from the menu keeps the current screen and starts no other.
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
