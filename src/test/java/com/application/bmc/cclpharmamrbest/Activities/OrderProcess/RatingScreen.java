package com.application.bmc.cclpharmamrbest.Activities.OrderProcess;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Spinner;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.RefreshData;
import com.application.bmc.cclpharmamrbest.Jobs;
import com.application.bmc.cclpharmamrbest.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Callable;


import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Set-up shared by the rating screen tests: the stub web service, manager 101 signed in, location
 * on and allowed, and the store refreshed from the service the way the app does it (RefreshData).
 */
public abstract class RatingScreen extends Jobs {
    Application app = RuntimeEnvironment.getApplication();
    LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void signInAndRefresh() throws Exception {
        // The date window counts days of epoch time, so days are whole only in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Jobs.signIn("101");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        refresh();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    void refresh() throws Exception {
        ShadowToast.reset();
        new RefreshData(Robolectric.buildActivity(Activity.class).setup().get());
        waitForToast("Data Refreshed !");
    }

    /** The screen with rep 201, the given shift, calls, work type, start 8:00 and one brick chosen, and a fix known. */
    OrderProcessExeActivity filledIn(int shift) {
        OrderProcessExeActivity a = Robolectric.buildActivity(OrderProcessExeActivity.class).setup().get();
        choose(a.medRaps, 1);
        choose(a.shiftSession, shift);
        choose(a.noofcalls, 1);
        choose(a.typeofWorking, 1);
        choose(a.startTimeSpinner, 1);
        tick(a.searchMultiSpinnerLimit, 0);
        fix(31.52, 74.35);
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void choose(Spinner s, int position) {
        s.setSelection(position);
        idle();
    }

    /** Ticks one item in the multi-spinner's dialog and closes it, as a user does. */
    static void tick(MultiSpinnerSearch s, int item) {
        s.performClick();
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, item, item);
        d.dismiss();
        idle();
    }

    void fix(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        idle();
    }

    static void send(OrderProcessExeActivity a) {
        a.findViewById(R.id.sendbutton).performClick();
        idle();
    }

    /** Taps a button (Yes / Save it for later) of the "Submit Feedback" dialog. */
    static void answer(int button) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(d).getTitle()), "Submit Feedback".contentEquals(shadowOf(d).getTitle()));
        d.getButton(button).performClick();
        idle();
    }

    /** Runs the main looper until the condition holds, for at most 10 s of real background work. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Month/day/year of today plus the given days, as the screen's date field holds it. */
    static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("M/d/yyyy").format(c.getTime());
    }

    /** What the store holds for the rep today, as onClick's shift rule reads it. */
    String doneToday(String rep) {
        String[] d = day(0).split("/");
        Database db = new Database(app);
        db.open();
        String s = db.checkDoctorForToday(rep, Integer.parseInt(d[1]), Integer.parseInt(d[0]), Integer.parseInt(d[2]));
        db.close();
        return s;
    }
}
