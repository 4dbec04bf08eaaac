/*
 * Launches the app's launcher activity under Robolectric with native graphics, renders its window
 * into a PNG and prints the dictionary list. The launch intent gives the activity class, which is
 * loaded by name and taken through setup() so it is created, started and resumed before drawing.
 */
package com.example.android.HungedGame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does: `mvn -q test -Dtest=StartApp`. Writes the screen to
 * target/screen.png and prints the verb rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.inglesdivino.android.PhrasalVerbs");
        // If the manifest names no launcher activity for that package, the intent is null and this
        // line throws.
        Activity activity = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // setup() has already laid out the decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ListView rows = activity.findViewById(com.inglesdivino.android.PhrasalVerbs.R.id.listDict);
        System.out.println(rows.getCount() + " verbs; shown:");
        // The child count covers only rows laid out on screen, so with 200 verbs and 12 visible
        // rows only those 12 are printed.
        for (int i = 0; i < rows.getChildCount(); i++)
            System.out.println(((TextView) rows.getChildAt(i).findViewById(com.inglesdivino.android.PhrasalVerbs.R.id.col1)).getText()
                    + "  " + ((TextView) rows.getChildAt(i).findViewById(com.inglesdivino.android.PhrasalVerbs.R.id.col2)).getText());
        System.out.println("screen: target/screen.png");
    }
}
