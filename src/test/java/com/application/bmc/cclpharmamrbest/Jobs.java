package com.application.bmc.cclpharmamrbest;

import android.content.Context;

import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import mobileservice.MobileService;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the job tests: the stub web service, a signed-in user, waiting for AsyncTasks. */
public abstract class Jobs {
    static final AtomicInteger running = new AtomicInteger();
    protected MobileService ms;

    /** Starts the stub web service for the app, and counts the AsyncTasks started from now on. */
    @Before
    public void startService() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(final Runnable task) {
                running.incrementAndGet();
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            task.run();
                        } finally {
                            running.decrementAndGet();
                        }
                    }
                }).start();
            }
        });
        ms = MobileService.start(0);
        ExtraClass.url = ExtraClass.urlCall = ms.url();
    }

    @After
    public void stopService() {
        if (ms != null) ms.stop();
    }

    public static void signIn(String empid) {
        RuntimeEnvironment.getApplication().getSharedPreferences(ExtraClass.MyPREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("MobileNumber", "03001110001").putString("empid", empid).putBoolean("isUserLoginChecked", true).commit();
    }

    /** Runs the main looper until every AsyncTask has finished and delivered its result (at most 20 s). */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (running.get() == 0) {
                shadowOf(getMainLooper()).idle();
                if (running.get() == 0) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("AsyncTask still running");
    }
}
