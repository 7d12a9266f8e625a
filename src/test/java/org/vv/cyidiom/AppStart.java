/*
 * Launches the app, advances the main looper and draws the launched activity's window into a
 * bitmap. If a dialog is showing, it draws that window centred on top. It prints the visible texts
 * of both and writes the picture as a PNG.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does (see README): launches it, lets the splash run, saves the screen
 * as target/start.png and prints the texts shown. It does not drive the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = AppDriver.launch();
        // Runs main-looper work posted with delays of up to 2500 ms before the capture.
        AppDriver.idle(2500);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the size the decor view was laid out with.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + AppDriver.texts(screen));
        Dialog dialog = AppDriver.latestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // A dialog has its own window, so it is drawn onto the same canvas, shifted by half
            // the size difference. A 1080-wide screen and a 900-wide dialog, for example, move it
            // 90 px right.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            System.out.println("== dialog: " + AppDriver.texts(window));
        }
        // The path is relative to the working directory of the test run.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen saved to " + png.getAbsolutePath());
    }
}
