/*
 * Spinner listener that saves the selected SpinnerItem's value under "tema_sopa" on each
 * selection, writing asynchronously with apply; clearing the selection does nothing.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valnolix.nl.RandomsopaActivity;

public class ThemeListener implements AdapterView.OnItemSelectedListener {
    public final SharedPreferences prefs;

    public ThemeListener(RandomsopaActivity randomsopaActivity, SharedPreferences prefs) {
        this.prefs = prefs;
    }
    @Override
    public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
        SharedPreferences.Editor editor = prefs.edit();
        // Throws ClassCastException if the adapter's items are not SpinnerItem objects.
        SpinnerItem item = (SpinnerItem) av.getItemAtPosition(pos);
        editor.putInt("tema_sopa",item.value );
        editor.apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
