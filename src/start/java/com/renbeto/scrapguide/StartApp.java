/*
 * Runs as a Robolectric test that launches MainActivity the way a launcher or a shortcut would. It
 * waits for posted work to finish, then prints every visible non-empty text. It also draws the
 * window into a bitmap and writes it as a PNG. The system property start.data chooses between an
 * ACTION_MAIN launcher intent and an ACTION_VIEW intent that carries the data.
 */
package com.renbeto.scrapguide;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts MainActivity under Robolectric as the launcher does (or, with -Dstart.data="goto items",
 * as an app shortcut does), prints the text the screen shows and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // An unset property reads as "", which selects the launcher start.
        String data = System.getProperty("start.data", "");
        Intent intent = new Intent(data.isEmpty() ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
        if (data.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent.setData(Uri.parse(data));
        }
        // An explicit class name makes the intent go to MainActivity whatever its action.
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // setup drives the activity to the resumed state; the controller is closed when the block
        // ends.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
            // Idling the main looper runs work the activity posted during startup, so the screen
            // is settled before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = controller.get().getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            System.out.println("Screen of MainActivity" + (data.isEmpty() ? "" : " (" + data + ")") + ":");
            System.out.print(text);
            // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width
            // or height.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and its target folder must already
            // exist or the stream constructor throws.
            File png = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }

    private static void collectText(View view, StringBuilder text) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, and each kept text gets its own line with a two-space indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
