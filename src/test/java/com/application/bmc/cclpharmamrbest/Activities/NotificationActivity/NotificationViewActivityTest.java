package com.application.bmc.cclpharmamrbest.Activities.NotificationActivity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Jobs;
import com.application.bmc.cclpharmamrbest.Models.NotificationModel;
import com.application.bmc.cclpharmamrbest.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationViewActivityTest extends Jobs {
    Database db;

    @Before
    public void setUp() throws Exception {
        Jobs.signIn("101");
        db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        db.insertNotificationData("9", "Cached", "Kept from before", "03/01/2024 09:00:00 AM", "1", "0", "", "", "101");
        db.insertNotificationData("2", "Targets", "For another manager", "03/01/2024 10:00:00 AM", "2", "0", "", "", "102");
        db.close();
    }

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
        assertEquals("9", ids(screen));
        assertEquals("9", screen.lastRecordID);
        assertEquals(View.GONE, screen.alertTxt.getVisibility());

        screen.recordsCount = "2";
        screen.syncNoti.performClick();
        Jobs.settle();
        assertEquals("1 3", ids(screen));
        assertEquals("3", screen.lastRecordID);

        screen.recyclerView.smoothScrollBy(0, 100);
        Jobs.settle();
        assertEquals("1 3 4 6", ids(screen));
        assertEquals("6", screen.lastRecordID);
        assertEquals(4, screen.recyclerView.getAdapter().getItemCount());
        db.open();
        assertEquals("2", db.getNotificationData("102").get(0).getNotificationID());
        db.close();
    }

    @Test
    public void infoDialogShowsAndTapOpensTheCrmPage() {
        NotificationViewActivity screen = Robolectric.buildActivity(NotificationViewActivity.class).setup().get();
        screen.info.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        screen.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linearlayout).performClick();
        Intent crm = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, crm.getAction());
        assertTrue(crm.getDataString().endsWith("/CRM/Form/Login.aspx"));
    }
}
