/*
 * Starts the app the way the launcher does and follows each activity it starts until one starts
 * nothing, then prints the visible text of that screen and of any showing dialog and writes a PNG
 * of them. Each activity is built from the intent that the previous one started, so extras and
 * flags carry over. Native graphics mode lets View.draw paint real pixels into the bitmap. Unlike
 * the tests, it installs no scheduler hooks and sleeps in real time, so background work on real
 * threads has time to finish.
 */
package com.galrozo.meelu;

import testsupport.TestBackend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stub.ShadowSystemSplash;
import stub.server.StubServer;

/**
 * The README's start command, not part of the test run: the stand-in server up and the app pointed at it, the
 * launcher activity started as on a fresh install and followed to the screen it stops at, whose visible text is
 * printed and whose picture is written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowSystemSplash.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // start() without arguments leaves RxJava's schedulers untouched, so background work runs
        // on real threads.
        StubServer server = TestBackend.start();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.milu.avatar.ai.creator.android.cn", SplashActivity.class.getName());
        Activity activity = null;
        // The loop ends when the activity just built has started no other activity; each step
        // takes that activity's next started intent.
        for (; intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Twenty rounds of 100 ms looper idling and 50 ms sleep give about one second of real
            // time per activity for background results to post back.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
        }
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        // Dialogs draw in their own windows, apart from the activity's decor view, so the window
        // of each showing dialog fragment is collected and drawn on top.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            if (dialog != null && dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (windows.size() > 1 ? " with a dialog" : ""));
        View screen = windows.get(0);
        // The bitmap takes the size of the activity's window, and dialogs are drawn inside it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            printText(window);
            // Before each dialog is drawn, a translucent black layer dims everything drawn so far.
            if (window != screen) canvas.drawColor(0x99000000);
            canvas.save();
            // Centres each window on the screen; for the activity's own window the offset is zero.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/start-screen.png");
        // Creates target/ if it is missing; the path is relative to the working directory.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printText(View view) {
        // A hidden view prints nothing, and neither does anything below it.
        if (!view.isShown()) return;
        // getGlobalVisibleRect returns false for a view clipped entirely out of sight, so such
        // labels are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printText(((ViewGroup) view).getChildAt(i));
        }
    }
}
