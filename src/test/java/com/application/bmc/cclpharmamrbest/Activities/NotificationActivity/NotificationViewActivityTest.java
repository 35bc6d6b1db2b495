/*
 * Tests the notification screen under Robolectric, with manager 101 signed in and one cached
 * notification for 101 and one for 102 seeded into the store before each test. The tests check
 * four things: the first page comes from the service on sync, scrolling appends the next page,
 * paging recovers after being offline or after a failed fetch, and the scroll position survives an
 * append. A last test covers the info dialog and the row tap. Jobs.settle is called after each
 * click or scroll so background fetches and looper work finish before the asserts.
 */
package com.application.bmc.cclpharmamrbest.Activities.NotificationActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Jobs;
import com.application.bmc.cclpharmamrbest.Models.NotificationModel;
import com.application.bmc.cclpharmamrbest.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mobileservice.MobileService;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationViewActivityTest extends Jobs {
    /**
     * Opened and closed around each use rather than held open across the activity's own store
     * access.
     */
    Database db;

    @Before
    public void setUp() throws Exception {
        Jobs.signIn("101");
        db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        // Cached row for the signed-in manager 101; the screen should show it before any sync.
        db.insertNotificationData("9", "Cached", "Kept from before", "03/01/2024 09:00:00 AM", "1", "0", "", "", "101");
        // Row for manager 102; it must never reach 101's list and must survive a sync by 101.
        db.insertNotificationData("2", "Targets", "For another manager", "03/01/2024 10:00:00 AM", "2", "0", "", "", "102");
        db.close();
    }

    /**
     * Joins the IDs on screen into one space-separated string, such as "1 3 4 6", so a whole page
     * order fits one assert.
     */
    static String ids(NotificationViewActivity screen) {
        StringBuilder ids = new StringBuilder();
        for (NotificationModel notification : screen.notificationModelsList) {
            ids.append(notification.getNotificationID()).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void syncLoadsTheEmployeesFirstPageAndScrollLoadsTheNext() throws Exception {
        NotificationViewActivity screen = Robolectric.buildActivity(NotificationViewActivity.class).setup().get();
        // Only 101's cached row shows on start, so the list is filtered by the signed-in employee.
        assertEquals("9", ids(screen));
        assertEquals("9", screen.lastRecordID);
        assertEquals(View.GONE, screen.alertTxt.getVisibility());

        // A page size of 2 makes the service's IDs split into pages "1 3" and "4 6".
        screen.recordsCount = "2";
        screen.syncNoti.performClick();
        Jobs.settle();
        // The sync drops the cached "9" rather than merging it, and the last ID tracks the end of
        // the page.
        assertEquals("1 3", ids(screen));
        assertEquals("3", screen.lastRecordID);

        // Any scroll that reaches the end of a two-row list triggers the next-page fetch.
        screen.recyclerView.smoothScrollBy(0, 100);
        Jobs.settle();
        assertEquals("1 3 4 6", ids(screen));
        assertEquals("6", screen.lastRecordID);
        assertEquals(4, screen.recyclerView.getAdapter().getItemCount());
        // A sync by 101 must leave 102's stored notification in place.
        db.open();
        assertEquals("2", db.getNotificationData("102").get(0).getNotificationID());
        db.close();
    }

    @Test
    public void scrollPagingWorksAgainAfterAnOfflineScrollOrAFailedFetch() throws Exception {
        NotificationViewActivity screen = Robolectric.buildActivity(NotificationViewActivity.class).setup().get();
        screen.recordsCount = "2";
        screen.syncNoti.performClick();
        Jobs.settle();
        assertEquals("1 3", ids(screen));

        // The real network info is kept so it can be restored after the offline step.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.recyclerView.smoothScrollBy(0, 100);
        Jobs.settle();
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back but the service down, the fetch fails and the list keeps its rows.
        ms.stop();
        screen.recyclerView.smoothScrollBy(0, 100);
        Jobs.settle();
        assertEquals("Loading failed, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("1 3", ids(screen));

        // The restarted service is reached through ExtraClass.url, so it must be pointed at the
        // new instance's url before the third scroll.
        ms = MobileService.start(0);
        ExtraClass.url = ms.url();
        screen.recyclerView.smoothScrollBy(0, 100);
        Jobs.settle();
        // The next page loads on this third try, so neither the offline scroll nor the failed
        // fetch left paging blocked.
        assertEquals("1 3 4 6", ids(screen));
    }

    @Test
    public void syncThatCannotReachTheServiceSaysSo() throws Exception {
        NotificationViewActivity screen = Robolectric.buildActivity(NotificationViewActivity.class).setup().get();
        ms.stop();
        screen.syncNoti.performClick();
        Jobs.settle();
        assertEquals("Loading failed, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextPageKeepsTheListWhereItWasScrolledTo() throws Exception {
        // Scrolled by touch, as a user does (out of touch mode a focused row would be scrolled to).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        NotificationViewActivity screen = Robolectric.buildActivity(NotificationViewActivity.class).setup().get();
        // With a page size of 3 the list is tall enough to scroll away from the top before the
        // next page arrives.
        screen.recordsCount = "3";
        screen.syncNoti.performClick();
        Jobs.settle();
        // Moves the list without animation, so the offset read next is the settled position.
        screen.recyclerView.scrollBy(0, 1000);
        int offset = screen.recyclerView.computeVerticalScrollOffset();
        assertTrue(offset > 0);

        screen.recyclerView.smoothScrollBy(0, 100);
        Jobs.settle();
        assertEquals("1 3 4 6", ids(screen));
        // Appending rows must not move the list: the offset before and after the next page is the
        // same.
        assertEquals(offset, screen.recyclerView.computeVerticalScrollOffset());
    }

    @Test
    public void infoDialogShowsAndTapOpensTheCrmPage() {
        NotificationViewActivity screen = Robolectric.buildActivity(NotificationViewActivity.class).setup().get();
        screen.info.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Row 0 exists from the cached notification alone, so no sync is needed before tapping it.
        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearlayout).performClick();
        Intent crm = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, crm.getAction());
        // Only the path of the opened page is checked, since its host comes from configuration.
        assertTrue(crm.getDataString().endsWith("/CRM/Form/Login.aspx"));
    }
}
