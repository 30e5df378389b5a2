/*
 * Launches the app's launcher activity under Robolectric with native graphics on a 360x640dp xhdpi
 * screen while the event server rule runs, then saves a PNG of the decor view and prints the
 * on-screen texts. start finds the launcher through the package manager's launch intent, so it
 * follows whatever activity the manifest marks as launcher. screenshot and printTexts are static
 * so other tests can reuse them, as the QR screen test does.
 */
package com.dornelix.seqhack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not a test: runs the stand-in server, launches the manifest's
 * launcher activity against it, writes a PNG of the screen to target/start-screen.png and prints
 * the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Rule
    public EventServerRule eventServer = new EventServerRule();

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, so the decor view
        // has a laid-out size before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        EventServerRule.waitFor(() -> true);
        System.out.println("Server: " + eventServer.server.getBaseUrl());
        System.out.println("Screen: " + launcher.getSimpleName() + " -> " + screenshot(activity, "start-screen"));
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Draws the decor view at its current size into an ARGB_8888 bitmap and writes it as a
     * lossless PNG at target/<name>.png, relative to the working directory. The view must already
     * be laid out, since createBitmap throws on a zero width or height. The target directory must
     * exist, or FileOutputStream fails.
     */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Walks the tree depth first in child order, printing each TextView with non-empty text. An
     * invisible or gone view stops the walk for its whole subtree. A visible view is printed even
     * if it is clipped or off screen.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
