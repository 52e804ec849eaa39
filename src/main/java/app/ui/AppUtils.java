/*
 * Writes error logs under one fixed tag and checks that a tag or message is neither null nor
 * empty, throwing IllegalArgumentException when it is.
 */
package app.ui;

import android.util.Log;

public class AppUtils {
    public static final String TAG = "AppUtils";

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void validateTag(String tag) {
        // The null test comes first, so isEmpty is never called on null.
        if (tag == null || tag.isEmpty()) {
            throw new IllegalArgumentException("tag is empty");
        }
    }

    public static void validateMessage(String message) {
        if (message == null || message.isEmpty()) {
            throw new IllegalArgumentException("message is empty");
        }
    }
}
