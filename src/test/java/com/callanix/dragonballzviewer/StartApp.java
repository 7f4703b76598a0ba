/*
 * Launches the launcher activity through StartTest.launch and prints the view tree under the
 * content frame as indented lines of class, id name and text. It then draws the whole decor view
 * into a bitmap and writes it as a PNG. Native graphics mode lets the canvas produce real pixels.
 */
package com.callanix.dragonballzviewer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: launches the manifest's launcher activity, prints its views and saves target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = StartTest.launch();
        View decor = activity.getWindow().getDecorView();
        print(activity.findViewById(android.R.id.content), "");
        // createBitmap throws if the decor view has zero width or height, so the activity must
        // already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory is absent there.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/main.png");
    }

    private static void print(View view, String indent) {
        // Views without an id print no name, since getResourceEntryName throws for NO_ID.
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "    ");
            }
        }
    }
}
