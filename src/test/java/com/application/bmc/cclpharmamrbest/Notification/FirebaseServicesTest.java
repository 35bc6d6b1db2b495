/*
 * Feeds Firebase messages and token refreshes to the app's two messaging services under
 * Robolectric. The results are checked in the local database, the notification manager and the
 * preferences. push builds the Intent a Firebase message arrives with, carrying title, body,
 * notification code and the target employee, and runs MyFirebaseMessagingService's start command
 * on it. stored counts the database rows kept for one employee.
 */
package com.application.bmc.cclpharmamrbest.Notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Activities.Splash;
import com.application.bmc.cclpharmamrbest.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the shadow of the app's notification manager, used to see which notifications were
     * posted.
     */
    ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    void push(String employeeId, String title) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender").putExtra("title", title)
                .putExtra("body", "Body of " + title).putExtra("notificationcode", "1").putExtra("employeeid", employeeId);
        // create() followed by startCommand delivers the message as the intent the service was
        // started with.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    int stored(String employeeId) {
        Database db = new Database(app);
        db.open();
        int count = db.getNotificationData(employeeId).size();
        db.close();
        return count;
    }

    @Test
    public void pushIsStoredForItsEmployeeAndShownOnlyToTheSignedInOne() {
        Jobs.signIn("101");
        push("101", "Cycle meeting");
        push("102", "Targets");
        // Both messages are stored, each under its own employee, but only the one for the
        // signed-in employee 101 is posted as a notification.
        assertEquals(1, stored("101"));
        assertEquals(1, stored("102"));
        assertEquals(1, notifications.getAllNotifications().size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Cycle meeting", shown.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification opens Splash with noti set, which leads on to the notification
        // view.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("noti", false));
    }

    @Test
    public void pushWithoutSignedInUserIsDropped() {
        // Without signIn no employee is in the preferences, so the message is neither stored nor
        // shown.
        push("101", "Cycle meeting");
        assertEquals(0, stored("101"));
        assertEquals(0, notifications.size());
    }

    @Test
    public void refreshedTokenIsStored() {
        // The token arrives as the extra named token, and the service keeps it under
        // firebaseToken.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent().putExtra("token", "token-42")).create().startCommand(0, 1);
        assertEquals("token-42", app.getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE).getString("firebaseToken", null));
    }
}
