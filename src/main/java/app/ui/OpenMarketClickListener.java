/*
 * Click handler that opens the app's store page through a market: URI view intent, then dismisses
 * the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenMarketClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;

    public OpenMarketClickListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // If no installed app handles market: URIs, startActivity throws and the dismiss below is
        // not reached.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.wordsearch")));
        dialog.dismiss();
    }
}
