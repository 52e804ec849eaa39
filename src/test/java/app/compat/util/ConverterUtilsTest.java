/*
 * Robolectric tests that call static ConverterUtils methods directly. They cover enum code round
 * trips and rejected codes, reading triggers from an ObjectOutputStream byte layout, notification
 * extras, the identity string format, column lookup by name, forced replacement of a Factory2, and
 * the upper-case word lists. Only assertRefused is shared between tests.
 */
package app.compat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Notification;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.work.BackoffPolicy;
import app.work.ContentUriTriggers;
import app.work.NetworkType;
import app.work.WorkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConverterUtilsTest {

    /**
     * Passes only on IllegalArgumentException. The AssertionError from fail is not caught, so a
     * normal return fails the test, and any other exception propagates.
     */
    private static void assertRefused(Runnable call) {
        try {
            call.run();
            fail("expected IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void codesRoundTripAndUnknownCodesThrow() {
        for (WorkState state : WorkState.values()) {
            assertSame(state, ConverterUtils.toWorkState(ConverterUtils.workStateToInt(state)));
        }
        // Codes 0 and 4 give the first and last NetworkType, and 0 and 1 give the two
        // BackoffPolicy values, in declaration order.
        assertEquals(NetworkType.NOT_REQUIRED, ConverterUtils.toNetworkType(0));
        assertEquals(NetworkType.METERED, ConverterUtils.toNetworkType(4));
        assertEquals(BackoffPolicy.EXPONENTIAL, ConverterUtils.toBackoffPolicy(0));
        assertEquals(BackoffPolicy.LINEAR, ConverterUtils.toBackoffPolicy(1));
        // Each code is just outside its range: 6 for WorkState, -1 for NetworkType, 2 for
        // BackoffPolicy.
        assertRefused(() -> ConverterUtils.toWorkState(6));
        assertRefused(() -> ConverterUtils.toNetworkType(-1));
        assertRefused(() -> ConverterUtils.toBackoffPolicy(2));
    }

    @Test
    public void triggersReadBackAndNullGivesNone() throws Exception {
        // The layout deserializeTriggers reads: an int count, then for each trigger a UTF URI
        // string and a boolean for descendants.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffered block data before toByteArray is called; without
        // that the bytes could be incomplete.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(2);
            out.writeUTF("content://media/images");
            out.writeBoolean(true);
            out.writeUTF("content://contacts");
            out.writeBoolean(false);
        }
        Iterator<ContentUriTriggers.ContentUriTrigger> triggers =
                ConverterUtils.deserializeTriggers(bytes.toByteArray()).triggers.iterator();
        // The triggers are read in the order they were written, which relies on the insertion
        // order of the set.
        ContentUriTriggers.ContentUriTrigger first = triggers.next(), second = triggers.next();
        assertEquals(Uri.parse("content://media/images"), first.uri);
        assertTrue(first.triggerForDescendants);
        assertEquals(Uri.parse("content://contacts"), second.uri);
        assertFalse(second.triggerForDescendants);
        assertFalse(triggers.hasNext());
        // A null byte array gives an empty set, not an exception.
        assertTrue(ConverterUtils.deserializeTriggers(null).triggers.isEmpty());
    }

    @Test
    public void extrasIdentityColumnsAndFactory() {
        Notification notification = new Notification();
        notification.extras.putString("title", "Woordzoeker");
        // getExtras must return a Bundle holding what was put in notification.extras.
        Bundle extras = ConverterUtils.getExtras(notification);
        assertEquals("Woordzoeker", extras.getString("title"));

        Object object = new Object();
        StringBuilder sb = new StringBuilder();
        ConverterUtils.appendObjectIdentity(object, sb);
        // The expected form is the simple class name, '{' and the identity hash in hex, with no
        // closing brace.
        assertEquals("Object{" + Integer.toHexString(System.identityHashCode(object)), sb.toString());
        sb.setLength(0);
        ConverterUtils.appendObjectIdentity(new Object() { }, sb);
        // An anonymous class has an empty simple name, yet the expected prefix is
        // ConverterUtilsTest$1, the class name without its package.
        assertTrue(sb.toString(), sb.toString().startsWith("ConverterUtilsTest$1{"));
        sb.setLength(0);
        ConverterUtils.appendObjectIdentity(null, sb);
        assertEquals("null", sb.toString());

        // The second column's name is wrapped in backticks, yet looking up plain id finds it at
        // index 1; a name that is absent is refused.
        MatrixCursor cursor = new MatrixCursor(new String[]{"name", "`id`"});
        assertEquals(0, ConverterUtils.getColumnIndexForName(cursor, "name"));
        assertEquals(1, ConverterUtils.getColumnIndexForName(cursor, "id"));
        assertRefused(() -> ConverterUtils.getColumnIndexForName(cursor, "missing"));

        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication()).cloneInContext(
                RuntimeEnvironment.getApplication());
        LayoutInflater.Factory2 first = new NoFactory(), second = new NoFactory();
        // Calling setFactory2 again on this inflater would throw IllegalStateException, so
        // forceSetFactory2 has to replace the first factory another way.
        inflater.setFactory2(first);
        ConverterUtils.forceSetFactory2(inflater, second);
        assertSame(second, inflater.getFactory2());
    }

    /**
     * Creates no views; its two instances are told apart only by identity.
     */
    private static final class NoFactory implements LayoutInflater.Factory2 {
        @Override
        public android.view.View onCreateView(android.view.View parent, String name,
                                              android.content.Context context, android.util.AttributeSet attrs) {
            return null;
        }

        @Override
        public android.view.View onCreateView(String name, android.content.Context context,
                                              android.util.AttributeSet attrs) {
            return null;
        }
    }

    @Test
    public void lengthOneGivesEveryWordOnceInUpperCase() {
        // Length 1 means every word, so the list must hold no duplicates.
        List<String> words = ConverterUtils.dutchWordListA(1).words;
        assertEquals(words.size(), new HashSet<>(words).size());
        assertTrue(words.contains("NIET"));
        assertTrue(words.contains("ZEKER"));
        for (String word : words) {
            assertEquals(word.toUpperCase(), word);
        }
        // A larger length must give fewer words than length 1.
        assertTrue(ConverterUtils.dutchWordListA(20).words.size() < words.size());
    }
}
