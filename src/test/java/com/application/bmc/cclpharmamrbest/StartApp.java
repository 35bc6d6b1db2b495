/*
 * Runs one live session rather than asserting anything. The web service is up only for the run and
 * is stopped in finally even when a screen fails. Each screen goes through show, which prints
 * every visible text view in its tree and renders the decor view into a PNG named after the
 * activity. After sign-in, polling loops sleep and drain the main looper, because the app's
 * requests run on background threads.
 */
package com.application.bmc.cclpharmamrbest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.application.bmc.cclpharmamrbest.Activities.OrderProcess.OrderProcessExeActivity;
import com.application.bmc.cclpharmamrbest.Activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import mobileservice.MobileService;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command (mvn test -Dtest=StartApp). Runs the stand-in web service
 * on this machine's default port, where ExtraClass.url points, opens the app at its launcher
 * (Splash) and prints the texts its screen shows; the screen itself is drawn to target/Splash.png.
 * With -Dmobile=NUMBER it then signs in with that number and shows the rating screen the same way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MobileService service = MobileService.start(8089);
        try {
            Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
            show(splash);
            // Without -Dmobile, only the Splash screen is shown.
            String mobile = System.getProperty("mobile");
            if (mobile != null) {
                // Signs in with that number and confirms the data refresh, as a user would.
                ((EditText) splash.findViewById(R.id.mobileNumber)).setText(mobile);
                splash.findViewById(R.id.signIn).performClick();
                // This waits up to 100 rounds of 100 ms for an AlertDialog. ProgressDialog is
                // itself an AlertDialog, so the extra check keeps polling while a progress dialog
                // is showing.
                for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog)
                        || ShadowDialog.getLatestDialog() instanceof ProgressDialog; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                Intent next = null;
                // Polls for up to about 10 s for the activity Splash starts after the refresh.
                for (int i = 0; i < 100 && next == null; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(splash).getNextStartedActivity();
                }
                // The started intent is passed on, so the next screen gets the extras Splash gave
                // it.
                show(Robolectric.buildActivity(OrderProcessExeActivity.class, next).setup().get());
            }
        } finally {
            service.stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("Screen of " + name + ":");
        print(screen);
        // The size comes from the laid-out decor view under the @Config qualifiers, 360 by 1400 dp
        // at xhdpi, so the picture is about 720 by 2800 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress fails; the path is relative to the
        // working directory.
        try (FileOutputStream png = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Picture of the screen: target/" + name + ".png");
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + ": "
                    + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            // Recursing depth-first prints texts in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
