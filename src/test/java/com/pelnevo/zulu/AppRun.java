/*
 * Follows the chain of screens from the launcher, giving each opened activity up to three seconds
 * to start the next one. It prints each screen's visible texts and latest toast, and saves its
 * drawn window as a PNG named by step number and class. The loop ends once a screen starts nothing
 * within that time.
 */
package com.pelnevo.zulu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.pelnevo.zulu.ui.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: opens the launcher and each screen the app starts after it, printing its texts and
 * writing a screenshot under target/screens/. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends AppTest {

    @Test
    public void run() throws Exception {
        // An explicit component is required because the loop reads getComponent() to choose which
        // class to open next.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int step = 0; intent != null && intent.getComponent() != null; step++) {
            Activity activity = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            final Intent[] next = new Intent[1];
            long end = System.currentTimeMillis() + 3000;
            // The assignment inside the condition keeps the intent that was found. After three
            // seconds the wait stops even if none appeared, which leaves next[0] null and ends the
            // loop.
            waitFor(() -> (next[0] = nextStarted()) != null || System.currentTimeMillis() > end);
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + "\n" + texts(screen)
                    + (toast() == null ? "" : "(toast) " + toast() + "\n"));
            // Clearing toasts keeps one screen's toast from being printed again under the next
            // screen.
            ShadowToast.reset();
            intent = next[0];
            // A screen that finished during resume was never made visible, so its decor view has
            // zero width. Creating a zero-width bitmap would throw.
            if (screen.getWidth() == 0) {
                System.out.println("(finished before it was shown)");
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white fill gives the PNG an opaque background wherever the window draws nothing.
            canvas.drawColor(Color.WHITE);
            screen.draw(canvas);
            new File("target/screens").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screens/" + step + "-" + activity.getClass().getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
