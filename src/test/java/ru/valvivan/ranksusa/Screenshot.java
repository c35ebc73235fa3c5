/*
 * Renders an activity's window to a PNG under target/screenshots after idling the main looper, so
 * the picture shows the settled screen. The folder is created if missing; a decor view of zero
 * size would make createBitmap throw.
 */
package ru.valvivan.ranksusa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowLooper;

/** Writes an activity's window to target/screenshots/NAME.png, for a person to look at. */
public final class Screenshot {
    public static File write(Activity activity, String name) throws Exception {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
