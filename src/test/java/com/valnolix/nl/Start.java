/*
 * Launches the app's main menu under Robolectric as a quick look at the start screen. The package
 * manager resolves the launch intent, and that intent is passed to RandomsopaActivity. print walks
 * the decor view tree and writes each spinner's selection and each button's label. The decor is
 * then drawn into a bitmap, which is saved as a PNG.
 */
package com.valnolix.nl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the game as Android would (here Robolectric is the host): resolves the launch intent,
 * starts its activity, prints the main menu and writes a picture of it to target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The intent supplies the launch extras and component name, but the activity class is
        // fixed here.
        Activity activity = Robolectric.buildActivity(RandomsopaActivity.class, launch).setup().get();
        System.out.println("Started " + launch.getComponent().getClassName());
        View decor = activity.getWindow().getDecorView();
        print(decor);

        // setup() has already laid out the decor, so its size is known. NATIVE graphics mode makes
        // draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start.png");
    }

    private static void print(View view) {
        // Spinner is a ViewGroup, so it must be tested before the ViewGroup branch, or its
        // children would be printed instead of its selection.
        if (view instanceof Spinner) {
            System.out.println("Spinner " + name(view) + ": " + ((Spinner) view).getSelectedItem());
        } else if (view instanceof ImageButton) {
            System.out.println("Button " + name(view) + ": " + view.getContentDescription());
        } else if (view instanceof Button) {
            System.out.println("Button " + name(view) + ": " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String name(View view) {
        // The lookup throws for a view without a resource id, so each printed widget needs one.
        return view.getResources().getResourceEntryName(view.getId());
    }
}
