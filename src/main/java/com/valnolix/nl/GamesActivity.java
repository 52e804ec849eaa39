/*
 * Reads a score (PUNTOS) and a board size (SIZE) from the launching intent. In a() it submits the
 * score through c.g.b to the leaderboard for the size's band, opens that leaderboard with request
 * code 2 and finishes. onCreate also reads both extras, but a() reads them again, so it does not
 * rely on onCreate having run first. The only button calls the inherited c().
 */
package com.valnolix.nl;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import b.c.b.a.g.c;
import b.c.d.a.a.a_2;

public class GamesActivity extends a_2 implements
        View.OnClickListener {


    /**
     * Both stay 0 when the extras are missing, and a() treats a zero score as nothing to submit.
     */
    public int points = 0;
    public int boardSize = 0;

    // Called when the user has signed in: submit the score to the leaderboard of the board size
    @Override
    public void a() {

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            points = extras.getInt("PUNTOS", 0);
            boardSize = extras.getInt("SIZE", 0);
        }

        // A missing or non-positive score returns without finish(), so the screen stays open; the
        // same holds for a size of 0, below 0 or above 22.
        if (points <= 0 ) {
            return;
        }
        if (boardSize <= 0 || boardSize > 22) {
            return;
        }

        // Bands: 4–8 tiny, 9–12 normal, 13–16 big, 17–20 giant, matching the 4–20 sizes offered in
        // RandomsopaActivity. Sizes 1–3 and 21–22 pass the range check and reach default, which
        // finishes without submitting; for example, SIZE 21 closes the screen with nothing sent.
        switch (boardSize) {

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                c.g.b(d(),
                        getString(R.string.leaderboard_tiny_panel), points);
                startActivityForResult(c.g.a(d(),
                        getString(R.string.leaderboard_tiny_panel)), 2);
                // finish() follows the launch at once, so this screen closes while the leaderboard
                // opens over it.
                finish();
                break;
            case 9:
            case 10:
            case 11:
            case 12:
                c.g.b(d(),
                        getString(R.string.leaderboard_normal_panel), points);
                startActivityForResult(c.g.a(d(),
                        getString(R.string.leaderboard_normal_panel)), 2);
                finish();
                break;
            case 13:
            case 14:
            case 15:
            case 16:

                c.g.b(d(),
                        getString(R.string.leaderboard_big_panel), points);
                startActivityForResult(c.g.a(d(),
                        getString(R.string.leaderboard_big_panel)), 2);
                finish();
                break;
            case 17:
            case 18:
            case 19:
            case 20:
                c.g.b(d(),
                        getString(R.string.leaderboard_giant_panel), points);
                startActivityForResult(c.g.a(d(),
                        getString(R.string.leaderboard_giant_panel)), 2);
                finish();
                break;
            default:
                finish();
                break;
        }


    }

    /**
     * Empty: points and boardSize keep their values and the screen stays open.
     */
    @Override
    public void b() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.games_sen);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            points = extras.getInt("PUNTOS", 0);
            boardSize = extras.getInt("SIZE", 0);
        }


        final View signInButton = findViewById(R.id.sign_in_button);
        signInButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                c();
                break;
        }
    }

}
