/*
 * Keeps the triggers in a LinkedHashSet, so they are read back in the order they were added.
 */
package app.work;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

/** The content URIs whose changes start a unit of work. */
public class ContentUriTriggers {
    public final Set<ContentUriTrigger> triggers = new LinkedHashSet<>();

    /**
     * Has no equals or hashCode, so the set compares triggers by identity and keeps two with the
     * same URI.
     */
    public static final class ContentUriTrigger {
        public final Uri uri;
        public final boolean triggerForDescendants;

        public ContentUriTrigger(Uri uri, boolean triggerForDescendants) {
            this.uri = uri;
            this.triggerForDescendants = triggerForDescendants;
        }
    }
}
