/*
 * Drives the Splash sign-in screen under Robolectric against the local web service (MobileService)
 * that the Jobs base class starts before each test. The tests check what sign-in leaves behind:
 * stored preferences, the started background service, the data-refresh dialog and the next screen.
 * signInWith builds a fresh Splash, types a number, clicks sign-in and waits through Jobs.settle,
 * so the AsyncTasks the click starts have delivered their results on the main looper before any
 * assertion. A user counts as signed in once empid and isUserLoginChecked are in the app's
 * preference file.
 */
package com.application.bmc.cclpharmamrbest.Activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.application.bmc.cclpharmamrbest.Activities.NotificationActivity.NotificationViewActivity;
import com.application.bmc.cclpharmamrbest.Activities.OrderProcess.OrderProcessExeActivity;
import com.application.bmc.cclpharmamrbest.Jobs;
import com.application.bmc.cclpharmamrbest.R;
import com.application.bmc.cclpharmamrbest.Service.BmcService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends Jobs {
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // This is the same preference file the app writes. Robolectric gives each test a fresh
        // application, so the file starts empty, which the empid check in the refusal test relies
        // on.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    Splash signInWith(String number) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // click listeners are wired before a number is typed.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ((EditText) splash.findViewById(R.id.mobileNumber)).setText(number);
        splash.findViewById(R.id.signIn).performClick();
        // Without settle, the sign-in request would still be on a background thread and the
        // assertions would find nothing stored yet.
        Jobs.settle();
        return splash;
    }

    static String started(Intent intent) {
        // Reduces a started Intent to the class name it targets, for comparing with the expected
        // activity or service.
        return intent.getComponent().getClassName();
    }

    @Test
    public void signInStoresUserStartsServiceAndRefreshesDataIntoRatingScreen() throws Exception {
        Splash splash = signInWith("03001110001");
        // The number is stored as typed, while empid 101 and the user name come from the web
        // service's answer for that number.
        assertEquals("03001110001", prefs.getString("MobileNumber", null));
        assertEquals("101", prefs.getString("empid", null));
        assertEquals("Imran Qureshi", prefs.getString("username", null));
        assertTrue(prefs.getBoolean("isUserLoginChecked", false));
        // Sign-in alone starts BmcService, before the refresh dialog has been answered.
        assertEquals(BmcService.class.getName(), started(shadowOf(splash).getNextStartedService()));

        // The positive button of the latest dialog confirms the data refresh; its download runs as
        // AsyncTasks, hence the second settle.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.settle();
        Database db = new Database(splash);
        db.open();
        // The refresh has filled the local med-rep table with two rows.
        assertEquals(2, db.getAllMedRepsByManagerID().size());
        db.close();
        // Splash finishes and opens OrderProcessExeActivity only after the refresh.
        assertTrue(splash.isFinishing());
        assertEquals(OrderProcessExeActivity.class.getName(), started(shadowOf(splash).getNextStartedActivity()));
    }

    @Test
    public void emptyOrUnknownNumberOrNoConnectionIsRefused() throws Exception {
        // A number that is a single space already gets the empty-number message, and no dialog is
        // opened.
        signInWith(" ");
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A well-formed but unknown number reaches the service, and the refusal comes back as a
        // toast.
        signInWith("03009999999");
        assertEquals("This mobile number is not registered", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, even the registered number is refused, and no employee is
        // stored.
        shadowOf(cm).setActiveNetworkInfo(null);
        signInWith("03001110001");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("empid"));
    }

    @Test
    public void signedInUserGoesStraightOn() {
        // Jobs.signIn writes the preferences a finished sign-in leaves, so Splash skips number
        // entry.
        Jobs.signIn("101");
        // The noti extra is what a tapped notification carries; with it Splash opens the
        // notification view and finishes.
        Splash fromPush = Robolectric.buildActivity(Splash.class, new Intent().putExtra("noti", true)).setup().get();
        assertEquals(NotificationViewActivity.class.getName(), started(shadowOf(fromPush).getNextStartedActivity()));
        assertTrue(fromPush.isFinishing());

        // A plain launch by a signed-in user starts BmcService again and goes straight to
        // OrderProcessExeActivity.
        Splash launched = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(BmcService.class.getName(), started(shadowOf(launched).getNextStartedService()));
        assertEquals(OrderProcessExeActivity.class.getName(), started(shadowOf(launched).getNextStartedActivity()));
        assertTrue(launched.isFinishing());
    }
}
