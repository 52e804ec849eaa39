package com.valnolix.nl;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import b.c.b.a.a.c;
import b.c.b.a.a.e;
import b.c.b.a.a.f;
import b.c.b.a.a.h;
import b.c.b.a.a.l;
import b.c.b.a.h.a.d8;

/**
 * Puzzle screen. It holds a banner sized to the screen and an interstitial. A back press shows the
 * interstitial at most once per 20 seconds, and closing the ad finishes the screen.
 */
public class ActivitySopa extends Activity
{

	public h adView;
	public l interstitial;
	public LinearLayout bannerLayout;
	/**
	 * The interstitial's close callback reads these two fields. When launchPending is true,
	 * pendingIntent is started before finish().
	 */
	public boolean launchPending = false;
	public Intent pendingIntent;



	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Called after super.onCreate but still before setContentView, which is the order the
		// window feature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sopa);

        bannerLayout = findViewById(R.id.LinearLayout01);

        adView = new h(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        bannerLayout.addView(adView);
        // Create an Ad Request so we can load an Ad into the AdView
        e adRequest = new e.a_2().a();

        // Set the Adview AdSize
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Screen width in dp, truncated to a whole number: 1080 px at density 3.0 gives 360.
        float adWidth = (int) (adWidthPixels / density);  //get width you need

        f adSize = f.g;

        //adaptando
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics displayMetrics;
        Configuration configuration;
        int availableHeightDips;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            // Screen height in dp, e.g. 1920 px / 3.0 = 640.
            availableHeightDips = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            availableHeightDips = -1;
        }

        if (availableHeightDips == -1) {
            // -1 means the resources could not be read, so the size falls back to f.o.
            adSize = f.o;
        } else {
            //limit the height to 15% of the screen height, at most 90
            float maxHeight = Math.min(90, Math.round(availableHeightDips * 0.15F));
            float adHeight;

            // Each band scales a standard banner height (728x90, 468x60, 320x50) to the width,
            // with fixed 81 and 68 in the gaps. A 360 dp width gives 50 * 360 / 320 = 56.25,
            // rounded to 56.
            if( adWidth>655){
                adHeight= Math.round(90 * (adWidth/728));
            }else  if( adWidth>632){
                adHeight=81;
            }
            else if( adWidth>526){
                adHeight=Math.round(60 * (adWidth/468));
            }else if( adWidth>432){
                adHeight=68;
            }
            else{
                adHeight=Math.round(50 * (adWidth/320));
            }
            // The floor of 50 wins over maxHeight on short screens: a 300 dp height gives a cap of
            // 45, yet the result is 50.
            adHeight=Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new f((int)adWidth, (int)adHeight);
        }

        adSize.d=true;
        // Automatically adjust the AdSize
        adView.setAdSize(adSize);

        // Start loading the ad in the back ground.
        adView.a(adRequest);


        interstitial = new l(this);
        interstitial.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        e adRequest2 = new e.a_2()
                .a();
        // Begin loading your interstitial.
        interstitial.b(adRequest2);
        // Runs when the interstitial closes. The ad is shown from onBackPressed or when the puzzle
        // is solved, so closing it ends this screen in place of the skipped super.onBackPressed().
        interstitial.c(new c() {
            @Override
            public void a() {
                // Launch the intent we saved
                if (launchPending) {
                    startActivity(pendingIntent);
                }
                finish();
            }
        });

    }


	@Override
	public void onDestroy() {
		if (adView != null) {
			d8 remoteAd = adView.a.h;
			if (remoteAd != null) {
				remoteAd.destroy();
			}
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The ad is paused before super.onPause(), while onResume resumes it only after
		// super.onResume().
		if (adView != null) {
			d8 remoteAd = adView.a.h;
			if (remoteAd != null) {
				remoteAd.o();
			}
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (adView != null) {
			d8 remoteAd = adView.a.h;
			if (remoteAd != null) {
				remoteAd.n();
			}
		}
	}


    /**
     * Check if it is the moment to display an add
     * @return true if at least 20 seconds passed since the last ad, or the stored date is not in the past
     */
    public final boolean canShowAd(){
        SharedPreferences prefs = getSharedPreferences("anuncio", 0);
        long fechaUltimo = prefs.getLong("fecha_ultimo", 0);
        long now = System.currentTimeMillis();
        // fecha_ultimo defaults to 0 when no ad has been saved, so the first check passes. Only 0
        // < diff < 20000 ms returns false: an ad 5 s ago blocks, one 25 s ago does not.
        long diff = now - fechaUltimo;
        if (now < fechaUltimo) {
        } else if (diff >= 20000) {
            //show Ad

        } else if (diff <= 0) {
        }else {
            return false;
        }
        return true;
    }

    /**
     * The "anuncio" file and key are shared with RandomsopaActivity, so an ad on either screen
     * starts the cooldown for both.
     */
    public final void saveAdTime(){
        SharedPreferences prefs = getSharedPreferences("anuncio", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("fecha_ultimo", System.currentTimeMillis());
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        if (interstitial.a() && canShowAd()) {
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
            // The time is saved before the ad is shown, so the 20 s window counts from showing,
            // not from closing.
            saveAdTime();
            interstitial.f();
        } else {

            super.onBackPressed();
        }
    }

}
