/*
 * Starts the API server, points ReleaseServer.host at it and registers Picasso's provider. It
 * builds an intent from system properties and runs that activity through Robolectric. After
 * pumping the main looper for about three seconds, it dumps the visible texts and a PNG of the
 * whole window.
 */
package com.brirono.carework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirono.carework.http.server.ReleaseServer;
import com.brirono.server.ApiServer;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host, as Android would: the stand-in server on a free
 * loopback port, the manifest's providers, then the launcher activity (or the one named by
 * -Dactivity=SimpleName with -Dextras=key=text,key:int=1), prints the texts on screen and writes
 * a screenshot to target/screenshots/. Not a test: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        // Assigned before any activity is built, because setup() below already runs the activity's
        // create and resume.
        ReleaseServer.host = server.baseUrl();
        System.out.println("stand-in server: " + server.baseUrl());
        Robolectric.setupContentProvider(PicassoProvider.class, BuildConfig.APPLICATION_ID + ".com.squareup.picasso");

        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            // With no -Dactivity, the launcher intent is used. getLaunchIntentForPackage gives
            // null when no launcher activity is declared, and the getComponent() call below then
            // fails.
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        } else {
            // The property is a simple class name inside the ui.activity package; an unknown name
            // throws ClassNotFoundException.
            intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName("com.brirono.carework.ui.activity." + name));
        }
        // The property splits on commas, and each part splits on the first "=" only. For example,
        // "type:int=2,title=a=b" gives int extra "type" = 2 and string extra "title" = "a=b".
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            // Parts without "=" are skipped, which includes the single empty part of an unset
            // property.
            if (pair.length < 2) {
                continue;
            }
            if (pair[0].endsWith(":int")) {
                // The 4 characters of ":int" are cut from the key; a value that is not a number
                // throws NumberFormatException.
                intent.putExtra(pair[0].substring(0, pair[0].length() - 4), Integer.parseInt(pair[1]));
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        // The class is taken from the intent's component, so the same line works for both the
        // launcher and the named activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // lets the requests answer and the pictures load
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getSimpleName());
        printTexts(root);

        // createBitmap rejects a zero width or height, so this needs the decor view to have been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under the directory the run started in.
        File file = new File("target/screenshots/" + type.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        server.stop();
    }

    /**
     * Walks the view tree depth-first and stops at any view that is not VISIBLE. Children of a
     * hidden parent are never printed, even when they are visible themselves.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text are printed, one line each.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
