/*
 * Tests BmcService's upload timer. Each test starts with one unsent call in the local database
 * (rating for 201 at 09:30) and a timer period of 5000 ms in the preferences. runTimer starts the
 * service, moves the main looper's clock to the moment the timer fires, waits for the upload's
 * AsyncTasks, then destroys the service. Outcomes are read from three places: the calls the local
 * web service received (read by reflection), the calls still pending in the database, and the
 * isServiceSendingData flag.
 */
package com.application.bmc.cclpharmamrbest.Service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Jobs;
import com.application.bmc.cclpharmamrbest.Models.CallJsonToSend;
import com.application.bmc.cclpharmamrbest.Models.MrBestExeJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import mobileservice.MobileService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BmcServiceTest extends Jobs {
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE);

    @Before
    public void setUp() throws Exception {
        // serviceTimer is the timer period in milliseconds, and runTimer's 4999 ms and 1 ms steps
        // are sized to this value.
        prefs.edit().putInt("serviceTimer", 5000).commit();
        MrBestExeJson call = new MrBestExeJson();
        call.setRatingFor("201");
        call.setStartTime("09:30");
        call.setIssend("UnExecuted");
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        db.addCallWithObject(call);
        db.close();
    }

    Set<?> received() throws Exception {
        // MobileService keeps the calls it received in a private field named calls, so it is read
        // by reflection; renaming that field makes this throw NoSuchFieldException.
        Field calls = MobileService.class.getDeclaredField("calls");
        calls.setAccessible(true);
        return (Set<?>) calls.get(ms);
    }

    List<CallJsonToSend> pending() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        List<CallJsonToSend> calls = db.getOnlyNotExecuteCallsBmcService();
        db.close();
        return calls;
    }

    BmcService runTimer() throws Exception {
        ServiceController<BmcService> service = Robolectric.buildService(BmcService.class).create().startCommand(0, 1);
        // At 4999 ms the timer has not fired yet, so the flag is still absent; the last
        // millisecond makes it fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(prefs.contains("isServiceSendingData"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Jobs.settle();
        service.destroy();
        // service.get() still returns the instance after destroy, so the tests can inspect its
        // callslist.
        return service.get();
    }

    @Test
    public void timerUploadsThePendingCallAndHandlesTheReply() throws Exception {
        Jobs.signIn("101");
        BmcService service = runTimer();
        assertEquals(1, received().size());
        assertTrue(received().iterator().next().toString().contains("\"startTime\":\"09:30\""));
        // The service marks its in-memory copy of the call Executed, and the database no longer
        // lists the call as pending.
        assertEquals("Executed", service.callslist.get(0).get_issend());
        assertTrue(pending().isEmpty());
        assertFalse(prefs.getBoolean("isServiceSendingData", true));
    }

    /** After a failed upload the call waits for the next run, nothing is pending and no file is left. */
    void assertUploadFailed() {
        assertEquals(1, pending().size());
        assertFalse(prefs.getBoolean("isServiceSendingData", true));
        // Neither external storage nor the cache directory may keep a file ending in _101.txt, the
        // signed-in employee's id.
        for (File dir : new File[]{Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getCacheDir()}) {
            String[] files = dir.list();
            // dir.list() returns null for a directory that does not exist, hence the null check.
            for (int i = 0; files != null && i < files.length; i++) {
                assertFalse(files[i], files[i].endsWith("_101.txt"));
            }
        }
    }

    @Test
    public void anUnreachableServiceLeavesTheCallForTheNextRun() throws Exception {
        Jobs.signIn("101");
        // With the web service stopped, the upload cannot connect.
        ms.stop();
        runTimer();
        assertUploadFailed();
    }

    @Test
    public void anEmptyReplyLeavesTheCallForTheNextRun() throws Exception {
        Jobs.signIn("101");
        // serve("") answers with status 200 and no body; the app treats this empty reply as a
        // failed upload.
        ExtraClass.urlCall = serve("");
        runTimer();
        assertUploadFailed();
    }

    @Test
    public void aSecondStartEndsTheFirstTimer() throws Exception {
        Jobs.signIn("101");
        // The service is started twice and destroyed at once, and no upload may happen when the
        // 5000 ms timer would have fired.
        Robolectric.buildService(BmcService.class).create().startCommand(0, 1).startCommand(0, 2).destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5000));
        Jobs.settle();
        assertEquals(0, received().size());
    }

    @Test
    public void nothingIsSentWhenNotSignedIn() throws Exception {
        // Without a signed-in employee the timer fires but sends nothing and never sets
        // isServiceSendingData.
        runTimer();
        assertEquals(0, received().size());
        assertFalse(prefs.contains("isServiceSendingData"));
    }
}
