package com.application.bmc.cclpharmamrbest.Service;

import android.content.Context;
import android.content.SharedPreferences;

import com.application.bmc.cclpharmamrbest.Activities.Database;
import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.application.bmc.cclpharmamrbest.Jobs;
import com.application.bmc.cclpharmamrbest.Models.MrBestExeJson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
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
        Field calls = MobileService.class.getDeclaredField("calls");
        calls.setAccessible(true);
        return (Set<?>) calls.get(ms);
    }

    BmcService runTimer() throws Exception {
        ServiceController<BmcService> service = Robolectric.buildService(BmcService.class).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertFalse(prefs.contains("isServiceSendingData"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Jobs.settle();
        service.destroy();
        return service.get();
    }

    @Test
    public void timerUploadsThePendingCallAndHandlesTheReply() throws Exception {
        Jobs.signIn("101");
        BmcService service = runTimer();
        assertEquals(1, received().size());
        assertTrue(received().iterator().next().toString().contains("\"startTime\":\"09:30\""));
        assertEquals("Executed", service.callslist.get(0).get_issend());
        assertFalse(prefs.getBoolean("isServiceSendingData", true));
    }

    @Test
    public void nothingIsSentWhenNotSignedIn() throws Exception {
        runTimer();
        assertEquals(0, received().size());
        assertFalse(prefs.contains("isServiceSendingData"));
    }
}
