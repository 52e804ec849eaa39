/*
 * Spinner listener that stores the chosen SpinnerItem's value under the "gridsize" preference on
 * each selection, writing asynchronously with apply; clearing the selection changes nothing.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.valnolix.nl.RandomsopaActivity;

public class GridSizeListener implements AdapterView.OnItemSelectedListener {
    public final SharedPreferences prefs;

    public GridSizeListener(RandomsopaActivity randomsopaActivity, SharedPreferences prefs) {
        this.prefs = prefs;
    }
    @Override
    public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
        SharedPreferences.Editor editor = prefs.edit();
        // The cast assumes the adapter holds SpinnerItem objects; any other item type throws
        // ClassCastException.
        SpinnerItem num=(SpinnerItem) av.getItemAtPosition(pos);
        editor.putInt("gridsize", num.value);
        editor.apply();
    }
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
