package com.application.bmc.cclpharmamrbest;

import android.content.Context;

import com.application.bmc.cclpharmamrbest.Activities.ExtraClass;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import mobileservice.MobileService;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the job tests: the stub web service (or another server's answer), a signed-in user, waiting for AsyncTasks. */
public abstract class Jobs {
    static final AtomicInteger running = new AtomicInteger();
    protected MobileService ms;
    HttpServer other;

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
        if (other != null) other.stop(0);
    }

    /** The address of a server on this machine that answers every request with this body (and status 200). */
    protected String serve(final String body) throws IOException {
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                byte[] bytes = body.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        other.start();
        return "http://localhost:" + other.getAddress().getPort() + "/";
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
