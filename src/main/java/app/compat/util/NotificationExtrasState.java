package app.compat.util;

import java.lang.reflect.Field;

/** Shared state of ConverterUtils.getExtras: the reflective field, its lock and its failure flag. */
final class NotificationExtrasState {
    static final Object extrasLock = new Object();
    static Field extrasField;
    static boolean extrasFieldAccessFailed;
}
