/*
 * Shows a portrait, full-screen menu whose four buttons each open one leaderboard, picked by a
 * string resource, through c.g.a(d(), ...) with request code 2. The signedIn field gates those
 * buttons: a() sets it and hides the second sign-in button, b() clears it, and while it is false
 * each button only shows a long toast. The sign-in button calls the inherited c(), and the back
 * button finishes the screen.
 */
package com.valnolix.nl;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import b.c.b.a.g.c;
import b.c.d.a.a.a_2;

public class ActivityShowRecs extends a_2 {

    /**
     * Starts false, so every leaderboard button only toasts until a() runs.
     */
    public boolean signedIn = false;


    // Called when the user has signed in
    @Override
    public void a() {
        signedIn = true;
        // b() does not make this view visible again, so once a() has run the button stays hidden
        // for the life of this screen, even if b() later clears the flag.
        findViewById(R.id.sign_in_button2).setVisibility(View.GONE);
    }

    // Called when the user is not signed in
    @Override
    public void b() {
        signedIn = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.show_rec);
        final Button boton = findViewById(R.id.showBack);
        boton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View src) {
                finish(); // cierra la actividad
            }
        });

        // Set the click listener for the sign-in button
        findViewById(R.id.sign_in_button2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The click only delegates to the inherited c(); signedIn changes only through the
                // a() and b() overrides.
                c();
            }
        });

        final Button btnStats = findViewById(R.id.showTiny);
        btnStats.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is read at click time, not when the listener is made, so a() running
                // after onCreate enables this button at once. All four listeners differ only in
                // the leaderboard string and share request code 2.
                if (signedIn) {
                    startActivityForResult(c.g.a(d(),
                            getString(R.string.leaderboard_tiny_panel)),2);
                } else {
                    Toast.makeText(getBaseContext(), R.string.signtoview, Toast.LENGTH_LONG).show();
                }
            }
        });


        final Button btnStats2 = findViewById(R.id.showNormal);
        btnStats2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (signedIn) {
                    startActivityForResult(c.g.a(d(),
                            getString(R.string.leaderboard_normal_panel)), 2);
                } else {
                    Toast.makeText(getBaseContext(), R.string.signtoview, Toast.LENGTH_LONG).show();
                }
            }
        });


        final Button btnStats3 = findViewById(R.id.showBig);
        btnStats3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                if (signedIn) {
                    startActivityForResult(c.g.a(d(),
                            getString(R.string.leaderboard_big_panel)), 2);
                } else {
                    Toast.makeText(getBaseContext(), R.string.signtoview, Toast.LENGTH_LONG).show();
                }
            }

        });

        final Button btnStats4 = findViewById(R.id.showGiant);
        btnStats4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (signedIn) {
                    startActivityForResult(c.g.a(d(),
                            getString(R.string.leaderboard_giant_panel)), 2);
                } else {
                    Toast.makeText(getBaseContext(), R.string.signtoview, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


}
