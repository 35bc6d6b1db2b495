/*
 * Drives the rating screen end to end on top of RatingScreen's signed-in, refreshed store and stub
 * service. Helpers tap stars by position in the built form cards and read values by view tag. The
 * tests then check the worked averages, online submission and its rejection on a repeated shift,
 * save-for-later that waits for a location fix, mock-location flagging, location listener
 * lifecycle, a denied permission and the log report after a failed upload. The store's per-rep
 * record for today is read through doneToday to see which shift was recorded.
 */
package com.application.bmc.cclpharmamrbest.Activities.OrderProcess;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Models.CallJsonToSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 6: rating a rep's day, submitting it online, saving it for later, reporting a problem. */
@RunWith(RobolectricTestRunner.class)
public class OrderProcessExeActivityTest extends RatingScreen {

    /** Taps the given star of a question on a form card (cards: title, day rating, suggestion, questions). */
    static void star(OrderProcessExeActivity a, int form, int question, int stars) {
        // Question rows start at child 3 of a card, after the title, day rating and suggestion
        // rows; inside a row, child 1 holds the star group, whose buttons are 0-based, so 5 stars
        // is button 4.
        LinearLayout q = (LinearLayout) ((LinearLayout) a.parentLinearLayout.getChildAt(form)).getChildAt(3 + question);
        ((RadioRealButtonGroup) ((LinearLayout) q.getChildAt(1)).getChildAt(0)).getButtons().get(stars - 1).performClick();
    }

    /**
     * Looks a view up by its tag, such as "1~dayratingvalue" for card 1's average.
     */
    static String text(OrderProcessExeActivity a, Object tag) {
        return ((TextView) a.parentLinearLayout.findViewWithTag(tag)).getText().toString();
    }

    @Test
    public void starTapsUpdateTheFormAndDayAveragesAndTheStatus() {
        OrderProcessExeActivity a = filledIn(1);
        assertEquals("Bilal Ahmed", a.medRaps.getSelectedItem());
        // Two survey forms were refreshed into the store, so two cards are built; with nothing
        // rated the day is 0.0 and "Poor".
        assertEquals(2, a.parentLinearLayout.getChildCount());
        assertEquals("0.0", a.dayRating.getText().toString());
        assertEquals("Poor", a.statusValues.getText().toString());

        star(a, 1, 0, 5);
        star(a, 1, 1, 4);
        // Card 1 averages (5 + 4) / 2 = 4.5; the day is the mean of the card averages, (0.0 + 4.5)
        // / 2 = 2.25, shown to one decimal as 2.3, which rates "Average".
        assertEquals("4.5", text(a, "1~dayratingvalue"));
        assertEquals("2.3", a.dayRating.getText().toString());
        assertEquals("Average", a.statusValues.getText().toString());

        star(a, 0, 0, 5);
        star(a, 0, 2, 4);
        // Card 0's expected 3.0 equals (5 + 0 + 4) / 3, the unrated middle question counting as
        // zero; the day becomes (3.0 + 4.5) / 2 = 3.75, shown as 3.8 and rated "Good".
        assertEquals("3.0", text(a, "0~dayratingvalue"));
        assertEquals("3.8", a.dayRating.getText().toString());
        assertEquals("Good", a.statusValues.getText().toString());
    }

    @Test
    @Config(qualifiers = "large")
    public void inTheLargeLayoutAQuestionWithoutTooltipTakesALongPress() {
        OrderProcessExeActivity a = Robolectric.buildActivity(OrderProcessExeActivity.class).setup().get();
        // Child 4 of card 0 is its second question row; child 0 of that row is the question text.
        TextView q = (TextView) ((LinearLayout) ((LinearLayout) a.parentLinearLayout.getChildAt(0)).getChildAt(4)).getChildAt(0);
        assertEquals("Time keeping", q.getText().toString());
        // Its tooltip is empty, so there is nothing to show.
        q.performLongClick();
    }

    @Test
    public void onlineSubmissionIsStoredExecutedAndTheServiceRejectsTheSameShiftAgain() throws Exception {
        final OrderProcessExeActivity a = filledIn(1);
        star(a, 0, 0, 3);
        choose(a.townVisited, 2);
        assertEquals("Karachi", a.townVisited.getSelectedItem());
        send(a);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The chosen town is sent as "2", the value of position 2.
        assertEquals("2", a.mrBestExeJson.getTownVisited());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        assertTrue(ShadowToast.showedToast("Feedback Submitted Successfully"));
        // The stored record for rep 201 ends with "<1", the shift just submitted.
        assertTrue(doneToday("201"), doneToday("201").endsWith("<1"));
        Intent next = shadowOf(app).getNextStartedActivity();
        // After a successful submission the screen starts a fresh copy of itself for the next
        // rating.
        assertEquals(OrderProcessExeActivity.class.getName(), next.getComponent().getClassName());

        // The same rep, day and shift from a device with a fresh store: the service refuses it.
        app.deleteDatabase("CclPharmaMrBest.db");
        // Rebuilds the store from the service so the second screen has its choices again, but no
        // local record of shift 1.
        refresh();
        OrderProcessExeActivity b = filledIn(1);
        send(b);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitForToast("Feedback with Selected Shift Already Submitted");
        // A rejected submission records nothing and starts no screen.
        assertEquals("", doneToday("201"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void saveItForLaterStoresTheRatingUnExecutedOnceAFixArrives() throws Exception {
        // Shift 2 is used, and the negative button is the save-for-later choice.
        OrderProcessExeActivity a = filledIn(2);
        send(a);
        answer(DialogInterface.BUTTON_NEGATIVE);
        Database db = new Database(app);
        db.open();
        // The fix filledIn gave before the tap is not used; nothing is stored until a new fix
        // comes.
        assertEquals(0, db.getOnlyNotExecuteCallsBmcService().size());
        db.close();

        fix(31.60, 74.40);
        waitForToast("This Feedback is Saved in your Local Database");
        db.open();
        List<CallJsonToSend> calls = db.getOnlyNotExecuteCallsBmcService();
        db.close();
        assertEquals(1, calls.size());
        assertEquals("UnExecuted", calls.get(0).get_issend());
        // Start time position 1 is stored as "8:00:00".
        assertEquals("8:00:00", calls.get(0).getStartTime());
        assertTrue(doneToday("201"), doneToday("201").endsWith("<2"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void anOnlineSubmissionFromAMockFixIsSentAsFake() throws Exception {
        final OrderProcessExeActivity a = filledIn(1);
        Location mock = new Location(LocationManager.GPS_PROVIDER);
        mock.setLatitude(31.60);
        mock.setLongitude(74.40);
        mock.setTime(System.currentTimeMillis());
        // Past the screen's update interval (7 s) after the fix filledIn gave.
        mock.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + 8000000000L);
        mock.setMock(true);
        shadowOf(lm).simulateLocation(mock);
        idle();
        send(a);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The flag is sent as the string "true", not a boolean.
        assertEquals("true", a.mrBestExeJson.getIsFake());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    @Test
    public void aStoppedScreenTakesNoLocationUpdatesUntilItStartsAgain() {
        ActivityController<OrderProcessExeActivity> screen = Robolectric.buildActivity(OrderProcessExeActivity.class).setup();
        // Setup registers a location listener, stopping removes it and starting adds it back, so
        // no update reaches a stopped screen.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        screen.pause().stop();
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        screen.start().resume();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void saveItForLaterBeforeAnyFixWaitsForOne() throws Exception {
        // Filled in by hand like filledIn but without its fix, so no location is known when
        // saving.
        OrderProcessExeActivity a = Robolectric.buildActivity(OrderProcessExeActivity.class).setup().get();
        choose(a.medRaps, 1);
        choose(a.shiftSession, 2);
        choose(a.noofcalls, 1);
        choose(a.typeofWorking, 1);
        choose(a.startTimeSpinner, 1);
        tick(a.searchMultiSpinnerLimit, 0);
        send(a);
        answer(DialogInterface.BUTTON_NEGATIVE);
        fix(31.60, 74.40);
        waitForToast("This Feedback is Saved in your Local Database");
        Database db = new Database(app);
        db.open();
        assertEquals(1, db.getOnlyNotExecuteCallsBmcService().size());
        db.close();
    }

    @Test
    public void withoutTheLocationPermissionSaveItForLaterStopsWaiting() throws Exception {
        OrderProcessExeActivity a = filledIn(2);
        // Denied after the screen is filled in, so the denial only hits the wait for a fix.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        send(a);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // Done when no progress dialog is still showing, that is once the screen has given up
        // waiting.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof ProgressDialog && d.isShowing()) return false;
                }
                return true;
            }
        });
        settle();
        // Giving up saves nothing for rep 201.
        assertEquals("", doneToday("201"));
    }

    @Test
    public void aFailedUploadOffersTheReportThatMailsTheDaysLog() throws Exception {
        OrderProcessExeActivity a = filledIn(1);
        ms.stop();
        // The stopped service is not reused; this test never restarts it.
        ms = null;
        send(a);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Waits for the error alert and skips the progress dialog, which is itself an AlertDialog
        // subclass.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
            }
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The report goes through a chooser wrapping a mail intent whose stream extra lists the
        // attachments.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The log file is named by today's date, day first, as ddMMyyyy.
        String log = "Logs_" + new SimpleDateFormat("ddMMyyyy").format(new Date()) + ".log";
        assertEquals(1, files.size());
        assertTrue(files.get(0).toString(), files.get(0).toString().endsWith("/" + log));
        // The attached log is also checked on disk under the external cache and must not be empty.
        assertTrue(new File(a.getExternalCacheDir(), "RbIlmmLogs/" + log).length() > 0);
        assertEquals("", doneToday("201"));
    }
}
