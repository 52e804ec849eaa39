/*
 * Builds the main menu: three spinners for grid size, word density and theme, each seeded from the
 * "miPrefer" preferences and given a listener built with this activity and those preferences. It
 * also adds a play button, a records button, a rating prompt and a cookie notice. The play button
 * may show the interstitial before ActivitySopa, using the "fecha_ultimo" time in the "anuncio"
 * preferences that ActivitySopa also reads and writes, so both screens share one 20-second gap
 * between ads. onCreate builds the menu and counts launches in "apprater"; onStart decides on each
 * start whether to show the cookie notice, using "isFirstRun" in "localPreferences".
 */
package com.valnolix.nl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.DismissClickListener;
import app.ui.GridSizeListener;
import app.ui.OpenMarketClickListener;
import app.ui.OpenSopaListener;
import app.ui.SavePreferenceClickListener;
import app.ui.SpinnerItem;
import app.ui.ThemeListener;
import app.ui.WordDensityListener;
import app.util.Helpers;
import b.c.b.a.a.e;
import b.c.b.a.a.l;

import java.util.ArrayList;
import java.util.TimeZone;

public class RandomsopaActivity extends Activity {
    /**
     * Made in onCreate and read by the play button's listener, which still checks it for null
     * before use.
     */
    public l interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        final RandomsopaActivity activity = this;
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);


        // Set up once per onCreate; the play button checks interstitial.a() at click time and
        // opens the game directly whenever it returns false.
        interstitial = new l(this);
        interstitial.d("YOUR_INTERSTITIAL_AD_UNIT_ID");
        e adRequest = new e.a_2()
                .a();

        // Begin loading your interstitial.

        interstitial.b(adRequest);


        // "miPrefer" holds the three spinner choices under gridsize, wordsdensity and tema_sopa;
        // the play button also writes tema into it.
        final SharedPreferences prefs = getSharedPreferences("miPrefer", MODE_PRIVATE);
        Spinner spinnerGridSizes = findViewById(R.id.spinnerGridsizes);
        ArrayList<SpinnerItem> aList = new ArrayList<>();
        // Entries run from 4 to 20 in order, so a size's list position is the size minus 4.
        aList.add(new SpinnerItem(4, "4 X 4"));
        aList.add(new SpinnerItem(5, "5 X 5"));
        aList.add(new SpinnerItem(6, "6 X 6"));
        aList.add(new SpinnerItem(7, "7 X 7"));
        aList.add(new SpinnerItem(8, "8 X 8"));
        aList.add(new SpinnerItem(9, "9 X 9"));
        aList.add(new SpinnerItem(10, "10 X 10"));
        aList.add(new SpinnerItem(11, "11 X 11"));
        aList.add(new SpinnerItem(12, "12 X 12"));
        aList.add(new SpinnerItem(13, "13 X 13"));
        aList.add(new SpinnerItem(14, "14 X 14"));
        aList.add(new SpinnerItem(15, "15 X 15"));
        aList.add(new SpinnerItem(16, "16 X 16"));
        aList.add(new SpinnerItem(17, "17 X 17"));
        aList.add(new SpinnerItem(18, "18 X 18"));
        aList.add(new SpinnerItem(19, "19 X 19"));
        aList.add(new SpinnerItem(20, "20 X 20"));
        // Setting an array adapter to a spinner
        ArrayAdapter<SpinnerItem> adapter_gridsize = new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, aList);


        adapter_gridsize.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGridSizes.setAdapter(adapter_gridsize);
        // Turns the stored size back into a position: the default 10 selects position 6, "10 X
        // 10", and a stored 15 selects position 11.
        spinnerGridSizes.setSelection(prefs.getInt("gridsize", 10) - 4);

        spinnerGridSizes.setOnItemSelectedListener(new GridSizeListener(activity, prefs));

        Spinner spinnerWordsDensity = findViewById(R.id.spinnerWordDensity);
        ArrayList<SpinnerItem> wordDList = new ArrayList<>();
        // Ids 0–3 equal the list positions, so the stored wordsdensity is used as a position
        // directly; the default 1 selects the normal entry.
        wordDList.add(new SpinnerItem(0, this.getString(R.string.easy)));
        wordDList.add(new SpinnerItem(1, this.getString(R.string.normal)));
        wordDList.add(new SpinnerItem(2, this.getString(R.string.hard)));
        wordDList.add(new SpinnerItem(3, this.getString(R.string.crazy)));
        // Setting an array adapter to a spinner
        ArrayAdapter<SpinnerItem> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, wordDList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWordsDensity.setAdapter(dataAdapter);
        spinnerWordsDensity.setSelection(prefs.getInt("wordsdensity", 1));
        spinnerWordsDensity.setOnItemSelectedListener(new WordDensityListener(activity, prefs));


        Spinner spinneTemas = findViewById(R.id.spinneTemas);
        ArrayList<SpinnerItem> temas = new ArrayList<>();
        // Ids 0–15 equal the list positions, which lets the stored tema_sopa be passed straight to
        // setSelection below; the default 0 selects the first theme.
        temas.add(new SpinnerItem(0, "Woorden"));
        temas.add(new SpinnerItem(1, "Fruit"));
        temas.add(new SpinnerItem(2, "Dieren"));
        temas.add(new SpinnerItem(3, "Voetbal"));
        temas.add(new SpinnerItem(4, "Het weer"));
        temas.add(new SpinnerItem(5, "Zomersporten – Olympische Spelen"));
        temas.add(new SpinnerItem(6, "Vakantie aan het strand"));
        temas.add(new SpinnerItem(7, "Steden in nederland"));
        temas.add(new SpinnerItem(8, "Groenten"));
        temas.add(new SpinnerItem(9, "EU lidstaten"));
        temas.add(new SpinnerItem(10, "Het menselijk lichaam"));
        temas.add(new SpinnerItem(11, "Het boerderij leven"));
        temas.add(new SpinnerItem(12, "Kledingstukke"));
        temas.add(new SpinnerItem(13, "Familieleden"));
        temas.add(new SpinnerItem(14, "Muziekinstrumenten"));
        temas.add(new SpinnerItem(15, "Getallen"));
        // Setting an array adapter to a spinner
        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, temas);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneTemas.setAdapter(dataAdapter);
        spinneTemas.setSelection(prefs.getInt("tema_sopa", 0));
        spinneTemas.setOnItemSelectedListener(new ThemeListener(activity, prefs));


    // Play stores a theme key, then either hands OpenSopaListener to interstitial.c() and calls
    // f(), or starts ActivitySopa at once.
    final ImageButton buttonPlayGeografia = findViewById(R.id.buttonPlayGeografia);

        buttonPlayGeografia.setOnClickListener(new View.OnClickListener() {
        public void onClick(View src) {
            SharedPreferences.Editor editor = prefs.edit();
            // Always writes "geografia" under tema, whatever the theme spinner shows; the
            // spinner's own choice lives under tema_sopa.
            editor.putString("tema", "geografia");
            editor.apply();

            //alert ad
            boolean show = false;

            // This local prefs shadows the outer "miPrefer" one and points at "anuncio", the file
            // ActivitySopa uses for the same timestamp.
            SharedPreferences prefs = activity.getSharedPreferences("anuncio", 0);
            long fechaUltimo = prefs.getLong("fecha_ultimo", 0);
            long now = System.currentTimeMillis();
            long diff = now - fechaUltimo;
            // show is true when the stored time is in the future, at least 20 000 ms old, or
            // exactly now. Example: a last ad at 100 000 and now at 115 000 give diff 15 000, so
            // no ad; at now 125 000 diff is 25 000 and the ad may show. A missing time reads as 0,
            // so the first press qualifies.
            if (now < fechaUltimo) {
                show = true;
            } else if (diff >= 20000) {
                //show Ad
                show = true;
            } else if (diff <= 0) {
                show = true;
            }

            if (show) {
                // Both conditions are needed: the time gap alone is not enough, and when
                // interstitial.a() returns false the game opens without an ad.
                if (activity.interstitial != null && activity.interstitial.a()) {

                    // The listener is passed before f() is called, and this branch does not start
                    // ActivitySopa itself; opening the game is left to OpenSopaListener.
                    activity.interstitial.c(new OpenSopaListener(activity));
                    prefs = activity.getSharedPreferences("anuncio", 0);
                    editor = prefs.edit();
                    // Saving the time before f() starts the 20-second gap for both this button and
                    // ActivitySopa's canShowAd.
                    editor.putLong("fecha_ultimo", System.currentTimeMillis());
                    editor.apply();
                    activity.interstitial.f();
                } else {
                    //launch sopa here
                    Intent intent = new Intent();
                    // The no-ad paths start ActivitySopa directly and leave fecha_ultimo
                    // untouched, so the next press can still show an ad.
                    intent.setClass(activity.getBaseContext(), ActivitySopa.class);
                    activity.startActivity(intent);
                }
            } else {
                //launch sopa here
                Intent intent = new Intent();
                intent.setClass(activity.getBaseContext(), ActivitySopa.class);
                activity.startActivity(intent);

            }
        }
    });

    // Opens ActivityShowRecs with no extras.
    final Button btnSeeRecor = findViewById(R.id.buttonSeeRecords);
        btnSeeRecor.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent();
            intent.setClass(getBaseContext(), ActivityShowRecs.class);
            startActivity(intent);

        }
    });


    // "apprater" holds launch_count, date_firstlaunch and the dontshowagain9 flag; once that flag
    // is true, neither counter changes again.
    final SharedPreferences prefs3 = getSharedPreferences("apprater", 0);
        if (!prefs3.getBoolean("dontshowagain9", false)) {
        SharedPreferences.Editor editor = prefs3.edit();

        // Increment launch counter
        long launch_count = prefs3.getLong("launch_count", 0) + 1;
        // Counts every onCreate, so a new instance of this activity counts even without a fresh
        // app start.
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        long date_firstLaunch = prefs3.getLong("date_firstlaunch", 0);
        // A stored 0 means not yet set, so only the first counted run writes the date.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // With + 0 the date test holds as soon as the date is set, so only the count decides: runs
        // 1 to 3 show nothing, and run 4 and every later one show the dialog until the flag is
        // set.
        if (launch_count >= 4 && System.currentTimeMillis() >= date_firstLaunch +
                0) {
            Dialog dialog = new Dialog(this);
            dialog.setTitle(R.string.texto_voto_ahora);


            LinearLayout ll = new LinearLayout(this);
            ll.setOrientation(LinearLayout.VERTICAL);

            TextView tv = new TextView(this);
            tv.setText(R.string.texto_votar);
            tv.setWidth(240);
            tv.setPadding(4, 0, 4, 10);
            ll.addView(tv);

            Button btnVoteNow = new Button(this);
            btnVoteNow.setText(R.string.texto_voto_ahora);
            btnVoteNow.setOnClickListener(new OpenMarketClickListener(this, dialog));
            ll.addView(btnVoteNow);

            Button btnVoteLater = new Button(this);
            btnVoteLater.setText(R.string.texto_voto_luego);
            btnVoteLater.setOnClickListener(new DismissClickListener(dialog));
            ll.addView(btnVoteLater);

            Button never = new Button(this);
            never.setText(R.string.texto_rechazo);
            // The never button's listener gets the same editor that is applied below, not a fresh
            // one from prefs3.
            never.setOnClickListener(new SavePreferenceClickListener(editor, dialog));
            ll.addView(never);

            dialog.setContentView(ll);

            dialog.show();
        }
        // Applies the launch count and first date even when the dialog was shown, so the next run
        // sees the higher count.
        editor.apply();
    }

}


    /**
     * Runs on every start, so the region check and the notice can repeat until isFirstRun is
     * false.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences myPrefs = this.getSharedPreferences("localPreferences", MODE_PRIVATE);

        SharedPreferences prefsAdInt = this.getSharedPreferences("anuncio", MODE_PRIVATE);

        // A stored interstitial timestamp skips the region check once the notice was understood.
        boolean adspresent = prefsAdInt.getLong("fecha_ultimo", 0) != 0
                && !myPrefs.getBoolean("isFirstRun", true);

        // show EU Cookie policy

        boolean showDialog = false;
        // adspresent is true only when an ad time is stored and isFirstRun is already false; then
        // the region check is skipped, showDialog stays false and the else branch writes
        // isFirstRun false again.
        if (!adspresent) {
            ArrayList<String> countries = Helpers.listOfFive("AT", "BE", "BG", "HR", "CY");
            Helpers.addAllFour(countries, "CZ", "DK", "EE", "FI");
            Helpers.addAllFour(countries, "FR", "GF", "PF", "TF");
            Helpers.addAllFour(countries, "DE", "GR", "HU", "IE");
            Helpers.addAllFour(countries, "IT", "LV", "LT", "LU");
            Helpers.addAllFour(countries, "MT", "NL", "PL", "PT");
            Helpers.addAllFour(countries, "RO", "SK", "SI", "ES");
            Helpers.addAllFour(countries, "SE", "EL", "GB", "UK");

            // present ends true on the first source that places the device in the list or in a
            // European time zone; each later source runs only while it is false.
            boolean present = false;
            // stays true while the country could not be determined
            boolean unknown = true;

            try {
                TelephonyManager telephonyManager = ((TelephonyManager) this
                        .getSystemService(Context.TELEPHONY_SERVICE));
                String simCountry = telephonyManager.getSimCountryIso();
                if (simCountry != null && simCountry.length() == 2) { // SIM
                    // country
                    // code is
                    // available
                    simCountry = simCountry.toUpperCase();

                    for (int i = 0; i < countries.size(); i++) {
                        if (countries.get(i).equalsIgnoreCase(simCountry)) {
                            present = true;
                            break;
                        }
                    }
                }
                // Reached when the SIM step does not throw, even if no SIM code was found, so a
                // missing SIM alone does not make the country unknown.
                unknown = false;
            } catch (Exception ex) {
            }
            if (present == false) {
                try {
                    TelephonyManager telephonyManager = ((TelephonyManager) this
                            .getSystemService(Context.TELEPHONY_SERVICE));
                    // On CDMA phones the network check is skipped, leaving present and unknown as
                    // the SIM step left them.
                    if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                        String networkCountry = telephonyManager
                                .getNetworkCountryIso();
                        if (networkCountry != null && networkCountry.length() == 2) { // network
                            // country
                            // code is
                            // available
                            networkCountry = networkCountry.toUpperCase();

                            for (int i = 0; i < countries.size(); i++) {
                                if (countries.get(i).equalsIgnoreCase(networkCountry)) {
                                    present = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    unknown = true;
                }
            }
            if (present == false) {
                try {
                    String zone = TimeZone.getDefault().getID().toLowerCase();
                    // Zone ids shorter than 10 characters, such as "UTC", mark the country
                    // unknown; "Europe/Berlin" contains "euro" and sets present.
                    if (zone.length() < 10) {
                        unknown = true;
                    } else {
                        boolean zoneStartEuro = zone.contains("euro");

                        if (zoneStartEuro)
                            present = true;
                    }
                } catch (Exception ex) {
                    unknown = true;
                }
            }
            if (present == false) {
                try {
                    String zone = TimeZone.getDefault().getID().toLowerCase();
                    if (zone.length() < 10) {
                        unknown = true;
                    } else {
                        boolean zoneStartEurope = zone.contains("europe");

                        if (zoneStartEurope)
                            present = true;
                    }
                } catch (Exception ex) {
                    unknown = true;
                }
            }

            // Example: SIM and network codes "us" and zone "America/New_York" leave present and
            // unknown false, so no notice is shown and isFirstRun is set to false; a zone of "UTC"
            // would set unknown and show it.
            showDialog = present || unknown;
        }
        if (showDialog) { // in Europe, or the country is unknown
            // The default true means the notice appears on each start until the neutral button
            // saves false.
            boolean isFirstRun = myPrefs
                    .getBoolean("isFirstRun", true);


            if (isFirstRun) {
                // The language of the privacy page comes from the iso_idioma string resource.
                String urlGoogle = "http://www.google.com/intl/"
                        + this.getString(R.string.iso_idioma)
                        + "/policies/privacy/partners/";

                // The message TextView exists only after show(), so making its link tappable is
                // done after the builder chain returns.
                AlertDialog cookieDialog = new AlertDialog.Builder(this)
                        .setTitle("Cookies")
                        .setMessage(
                                Html.fromHtml(
                                        this.getString(R.string.eu_cookie_consent_pre_google)
                                                + "<b> GOOGLE </b>"
                                                + this.getString(R.string.eu_cookie_consent_post_google)
                                                + " <a href=\"" + urlGoogle
                                                + "\">" + this.getString(R.string.detalles)
                                                + "</a> "

                                )
                        )
                        .setNeutralButton(R.string.entendido,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        // Only this button writes false; closing the dialog any
                                        // other way leaves isFirstRun true, so the notice comes
                                        // back on the next start.
                                        myPrefs.edit()
                                                .putBoolean("isFirstRun", false)
                                                .apply();

                                    }
                                }).show();


                ((TextView) cookieDialog.findViewById(android.R.id.message))
                        .setMovementMethod(LinkMovementMethod.getInstance());


            }

        } else {
            //disable consent asking
            myPrefs.edit().putBoolean("isFirstRun", false)
                    .apply();
        }
    }

}
