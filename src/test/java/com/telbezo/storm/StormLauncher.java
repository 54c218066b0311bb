/*
 * Drives one start of MainActivity for a fixed stretch of wall-clock time, then dumps what is on
 * screen. The system property storm.agree taps through the EULA, and storm.wait sets the run time
 * in milliseconds, 5000 by default. The dump walks the decor view tree, then a showing dialog's,
 * before drawing the window to a PNG. Native graphics mode makes the drawing real pixels.
 */
package com.telbezo.storm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in its host: starts the web API stand-in (unless it runs already), opens MainActivity in
 * Robolectric, lets the start-up requests finish,
 * prints its fragments and the texts on screen and saves the window as target/storm-start.png.
 * Run by name (README), not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StormLauncher {

    @Test
    public void start() throws Exception {
        Host.startWebApi();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Boolean.getBoolean reads a system property and is true only for "true" in any case.
        // Without -Dstorm.agree=true the EULA stays open and is printed as the showing dialog.
        if (Boolean.getBoolean("storm.agree")) {
            // the user's tap on the EULA's "I agree"
            ShadowDialog.getLatestDialog().findViewById(com.telbezo.R.id.btn_ok).performClick();
        }
        // The loop ends by wall clock, not when requests finish; each pass advances the looper 10
        // ms and sleeps 10 ms, so -Dstorm.wait=2000 gives at most about 200 passes.
        long deadline = System.currentTimeMillis() + Long.getLong("storm.wait", 5000);
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("== MainActivity");
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            System.out.println("  [" + fragment.getClass().getSimpleName() + "]");
        }
        printTexts(window);
        // getLatestDialog can be null when no dialog was shown, and a dismissed dialog is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== " + dialog.getClass().getSimpleName());
            printTexts(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the decor view's laid-out size, and draw renders the whole view tree
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/storm-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window saved to " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and returns at any view not VISIBLE, so an INVISIBLE or GONE
     * subtree prints nothing. Every TextView with non-empty text is printed, buttons included,
     * since Button extends TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
