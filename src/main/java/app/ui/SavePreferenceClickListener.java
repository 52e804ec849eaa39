/*
 * Click handler that, when an editor was supplied, saves "dontshowagain9" as true, then always
 * dismisses the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class SavePreferenceClickListener implements View.OnClickListener {
    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

    public SavePreferenceClickListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (editor != null) {
            editor.putBoolean("dontshowagain9", true);
            // commit writes synchronously on the calling thread, unlike the apply calls in the
            // spinner listeners.
            editor.commit();
        }
        dialog.dismiss();
    }
}
