/*
 * A Robolectric test that finds the launcher activity through the app's own package manager,
 * starts it, and gathers every visible text on screen. It checks that a visible Play button
 * exists, then draws the whole window into a bitmap and saves it as a PNG. The Config qualifiers
 * fix the screen size and density, so the picture always has the same dimensions. Native graphics
 * mode makes the drawing produce real pixels.
 */
package com.syvivan.playwithfungamesforusers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: opens the manifest's launcher activity, prints its texts and saves its picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
    @Test
    public void launcherOpensWithPlayButton() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The launch intent names the launcher class, so the test holds no direct reference to it;
        // Class.forName loads that class by name.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the main-thread work already posted, so views set up after creation are in place
        // before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        List<TextView> texts = new ArrayList<>();
        collectTexts(root, texts);
        TextView play = null;
        for (TextView t : texts) {
            System.out.println("screen text: " + t.getText());
            // contentEquals compares CharSequence content, so a styled text still matches "Play";
            // if several views match, the last one found is kept.
            if ("Play".contentEquals(t.getText())) play = t;
        }
        assertTrue("no Play button", play != null && play.isShown());

        // Uses the root's laid-out size, which the screen qualifiers fix.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas white first, so transparent areas save as white.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File("target/start-screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screen picture: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, List<TextView> texts) {
        // isShown also checks every parent, so texts inside a hidden container are left out.
        if (view instanceof TextView && view.isShown()) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
