package app.util;

import app.core.Describable;

import android.os.RemoteException;

import app.ui.AppUtils;
import app.services.internal.EventLogger;

import java.util.ArrayList;

public class Helpers {
    /** Returns the length of the string form of str plus the offset **/
    public static int lengthWithOffset(String str, int offset) {
        // String.valueOf turns null into "null", so a null str yields 4 + offset; "abc" with
        // offset 2 yields 5.
        return String.valueOf(str).length() + offset;
    }

    /** Adds the upper-cased string to the list and returns the sum of the two ints **/
    public static int addUpperCaseAndSum(String str, ArrayList<String> list, int a, int b) {
        // Uses the default locale; a null str throws before the list is changed.
        list.add(str.toUpperCase());
        // The sum wraps on int overflow.
        return a + b;
    }

    /** Passes the message and the cause to AppUtils.logError and returns a fresh exception.
     * @param errMsg Error message handed to logError.
     * @param wrapee The cause handed to logError.
     * @return The new RemoteException for throwing.
     */
    public static RemoteException createRemoteException(String errMsg, Throwable wrapee) {
        // The cause only reaches the log; the returned RemoteException carries neither the message
        // nor the cause.
        AppUtils.logError(errMsg, wrapee);
        return new RemoteException();
    }

    /** Concatenates the three values **/
    public static String joinWithSeparators(String s1, Describable s2, String s3) {
        // A null argument prints as "null"; s2 contributes its toString().
        return s1 + s2 + s3;
    }

    /** Builds a StringBuilder starting from the first string **/
    public static StringBuilder startBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /** Creates a list and add five strings **/
    public static ArrayList<String> listOfFive(String a, String b, String c, String d, String e) {
        ArrayList<String> list = new ArrayList<>();
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
        list.add(e);
        return list;
    }

    /** Checks the logger for null, then validates the tag and the message **/
    public static void logPair(EventLogger logger, String tag, String message) {
        // getClass() throws NullPointerException for a null logger before either validation runs.
        logger.getClass();
        AppUtils.validateTag(tag);
        AppUtils.validateMessage(message);
    }

    /** Adds four strings to an existing list **/
    public static void addAllFour(ArrayList<String> list, String a, String b, String c, String d) {
        // Appends after any existing entries, in argument order; null strings are stored as is.
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
}
