package app.ui;

import android.util.Log;

public class AdLogger {
    public static final String TAG = "Ads";

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
