/*
 * Converts between integer codes and work-scheduling enums, and rebuilds a set of content-URI
 * triggers from a serialized byte array. It also reaches two platform internals through
 * reflection: notification extras on old API levels, and the private Factory2 field of
 * LayoutInflater. Each reflective lookup is cached in static state, so later calls reuse the
 * resolved Field or the recorded failure instead of searching again. The class also finds cursor
 * columns with a backtick fallback and appends an object's identity to a StringBuilder. Its
 * largest part builds three Dutch word lists from eight fixed groups each, taking every word or
 * random picks and then dropping duplicates.
 */
package app.compat.util;

import android.app.Notification;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import app.ui.WordList;
import app.util.Helpers;
import app.work.BackoffPolicy;
import app.work.ContentUriTriggers;
import app.work.NetworkType;
import app.work.WorkState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

/**
 * Every member is static and there is no instance state. The int-to-enum converters below fix each
 * code to one constant. If a mapping changed on only one side, a code produced by workStateToInt
 * would decode to a different constant.
 */
public final class ConverterUtils {

    /**
     * Maps each WorkState to a fixed code from 0 to 5, and toWorkState is its exact inverse. For
     * example, FAILED becomes 3 and 3 becomes FAILED again. A null state throws
     * NullPointerException from the switch before any case is tested.
     */
    public static int workStateToInt(WorkState state) {
        switch (state) {
            case ENQUEUED: return 0;
            case RUNNING: return 1;
            case SUCCEEDED: return 2;
            case FAILED: return 3;
            case BLOCKED: return 4;
            case CANCELLED: return 5;
            // Reached only by a constant that has no case above. Adding a WorkState constant needs
            // a new code here and the matching case in toWorkState, or round trips stop working.
            default: throw new IllegalArgumentException("Could not convert " + state +
                    " to int");
        }
    }

    /**
     * Accepts only 0 to 5. Any other value, negative ones included, throws
     * IllegalArgumentException rather than falling back to a default, so a bad code fails at the
     * moment it is converted.
     */
    public static WorkState toWorkState(int value) {
        switch (value) {
            case 0: return WorkState.ENQUEUED;
            case 1: return WorkState.RUNNING;
            case 2: return WorkState.SUCCEEDED;
            case 3: return WorkState.FAILED;
            case 4: return WorkState.BLOCKED;
            case 5: return WorkState.CANCELLED;
            default: throw new IllegalArgumentException("Could not convert " + value +
                    " to State");
        }
    }

    /**
     * Decodes 0 to 4, where 0 means no network is required. There is no reverse converter in this
     * class. A value such as 5 or -1 throws IllegalArgumentException.
     */
    public static NetworkType toNetworkType(int value) {
        switch (value) {
            case 0:
                return NetworkType.NOT_REQUIRED;
            case 1:
                return NetworkType.CONNECTED;
            case 2:
                return NetworkType.UNMETERED;
            case 3:
                return NetworkType.NOT_ROAMING;
            case 4:
                return NetworkType.METERED;
            default:
                throw new IllegalArgumentException("Could not convert " + value
                                + " to NetworkType");
        }
    }

    /**
     * Only two codes are valid: 0 gives EXPONENTIAL and 1 gives LINEAR. A value of 2 or more, or
     * any negative value, throws IllegalArgumentException.
     */
    public static BackoffPolicy toBackoffPolicy(int value) {
        switch (value) {
            case 0:
                return BackoffPolicy.EXPONENTIAL;
            case 1:
                return BackoffPolicy.LINEAR;
            default:
                throw new IllegalArgumentException("Could not convert " + value
                        + " to BackoffPolicy");
        }
    }

    /**
     * Reads a count-prefixed sequence in object-stream framing. The layout is an int count, then
     * for each trigger a UTF string parsed as a Uri and a boolean for descendants. A null array
     * yields an empty ContentUriTriggers, never null. An IOException stops the reading, and the
     * triggers read so far are returned, so truncated input gives a partial set rather than an
     * exception.
     */
    public static ContentUriTriggers deserializeTriggers(final byte[] bytes) {
        ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
        // The empty result is built before any reading starts. This lets the null case, the
        // success path and every error path return the same non-null object.
        if (bytes == null) return contentUriTriggers;
        ContentUriTriggers.ContentUriTrigger trigger;
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bis);
            // The count alone drives the loop. A count of zero or below reads nothing more and
            // returns an empty set. A count of 2 consumes exactly two string-and-boolean pairs, in
            // that order.
            int size = ois.readInt();
            while (size > 0) {
                // The string must be read before the boolean, matching the byte layout. Swapping
                // the two reads would misalign this entry and every entry after it.
                Uri uri = Uri.parse(ois.readUTF());
                boolean triggerForDescendants = ois.readBoolean();
                trigger = new ContentUriTriggers.ContentUriTrigger(uri, triggerForDescendants);
                // Each decoded pair goes straight into the triggers collection of the object being
                // returned, so the result grows one entry per loop pass.
                contentUriTriggers.triggers.add(trigger);
                size--;
            }
        } catch (IOException ioe) {
            // The exception is printed, not rethrown. Callers therefore cannot tell a complete set
            // from one cut short by malformed or truncated bytes.
            ioe.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing the object stream does
            // not stop the byte stream from closing. ois is still null if the ObjectInputStream
            // constructor failed on a bad header, hence the null check.
            try {
                if (ois != null) ois.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            try {
                bis.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return contentUriTriggers;
    }

    /**
     * Gets the {@link Bundle} of extras for a notification. Below API 19 the extras are
     * read through reflection and created if missing.
     *
     * @param notif the notification to inspect.
     * @return the extras, or {@code null} if they could not be accessed.
     */
    public static Bundle getExtras(final Notification notif) {
        // From API 19 the public extras field is returned as it is, and no Bundle is created when
        // it is empty. Only the reflective branch below creates a Bundle when none exists.
        if (Build.VERSION.SDK_INT >= 19) {
            return notif.extras;
        } else {
            // The lock guards the cached Field and the failure flag that every caller shares.
            // Without it, threads asking for extras at once could each run the lookup and race on
            // these values.
            synchronized (NotificationExtrasState.extrasLock) {
                // Once any lookup or access has failed, each later call returns null at once and
                // never retries reflection.
                if (NotificationExtrasState.extrasFieldAccessFailed) {
                    return null;
                }

                try {
                    // The Field is looked up only while the cache is empty, then reused. If the
                    // declared type is not a Bundle, the failure flag is set and the lookup never
                    // runs again.
                    if (NotificationExtrasState.extrasField == null) {
                        final Class<Bundle> bundleClass = Bundle.class;
                        final Field f = Notification.class.getDeclaredField("extras");
                        if (!bundleClass.isAssignableFrom(f.getType())) {
                            Log.e("NotificationCompat", "Notification.extras field is not of type Bundle");
                            NotificationExtrasState.extrasFieldAccessFailed = true;
                            return null;
                        }
                        // setAccessible is needed before get or set can reach a non-public
                        // declared field. The cached Field keeps this setting for later calls.
                        f.setAccessible(true);
                        NotificationExtrasState.extrasField = f;
                    }
                    Bundle extras = (Bundle) NotificationExtrasState.extrasField.get(notif);
                    // A fresh Bundle is stored back into the notification. The caller and later
                    // calls then share that same object, so extras the caller writes stay on the
                    // notification.
                    if (extras == null) {
                        extras = new Bundle();
                        NotificationExtrasState.extrasField.set(notif, extras);
                    }
                    return extras;
                } catch (IllegalAccessException e) {
                    Log.e("NotificationCompat", "Unable to access notification extras", e);
                } catch (NoSuchFieldException e2) {
                    Log.e("NotificationCompat", "Unable to access notification extras", e2);
                }
                // Reached only after an IllegalAccessException or NoSuchFieldException. Setting
                // the flag makes the failure sticky for as long as this static state lives.
                NotificationExtrasState.extrasFieldAccessFailed = true;
                return null;
            }
        }
    }

    /**
     * Appends "null" for a null object. Otherwise it appends the class name, an opening brace and
     * the identity hash in lowercase hex. For example, an object of class Task with identity hash
     * 255 appends "Task{ff".
     */
    public static void appendObjectIdentity(Object object, StringBuilder sb) {
        String nullString;
        if (object == null) {
            nullString = "null";
        } else {
            String simpleName = object.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. The fallback keeps the binary name
            // after its last '.', so "app.ui.Screen$1" becomes "Screen$1". A name with no '.' is
            // kept whole.
            if (simpleName.length() <= 0) {
                simpleName = object.getClass().getName();
                final int i = simpleName.lastIndexOf('.');
                if (i > 0) {
                    simpleName = simpleName.substring(i + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            // System.identityHashCode ignores any hashCode override, so the output does not depend
            // on the object's fields. Integer.toHexString treats the value as unsigned, so a
            // negative hash prints as eight hex digits.
            nullString = Integer.toHexString(System.identityHashCode(object));
        }
        sb.append(nullString);
    }

    /**
     * Set after the first attempt to find mFactory2, whether or not it succeeded. Later calls then
     * skip both the lookup and its error log.
     */
    public static boolean factory2FieldResolved = false;

    /**
     * Holds the accessible mFactory2 Field once it is found. It stays null if the lookup failed,
     * and then every forceSetFactory2 call skips the write.
     */
    public static Field factory2Field;

    /**
     * Force sets the LayoutInflater's Factory2 even if already set, by writing its private
     * mFactory2 field through reflection.
     */
    public static void forceSetFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        // Because the flag is set even after NoSuchFieldException, a missing field is looked up
        // only once. A null factory2Field then stands for "not available".
        if (!factory2FieldResolved) {
            try {
                factory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
                factory2Field.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.e("LayoutInflaterCompatHC",
                        "forceSetFactory2 Could not find field 'mFactory2' on class "
                                + LayoutInflater.class.getName()
                                + "; inflation may have unexpected results.", e);
            }
            factory2FieldResolved = true;
        }
        // Writing the field directly replaces whatever Factory2 the inflater already holds. An
        // IllegalAccessException is only logged and leaves the inflater unchanged.
        if (factory2Field != null) {
            try {
                factory2Field.set(inflater, factory);
            } catch (IllegalAccessException e) {
                Log.e("LayoutInflaterCompatHC",
                        "forceSetFactory2 could not set the Factory2 on LayoutInflater "
                                + inflater + "; inflation may have unexpected results.", e);
            }
        }
    }

    /**
     * Return the column index for a given column name. Supports backtick identifier wrapping.
     *
     * @param cursor The cursor to access the column on.
     * @param name The name of the column.
     */
    public static int getColumnIndexForName(Cursor cursor, String name) {
        // getColumnIndex returns -1 for an unknown name instead of throwing, so the plain name is
        // tried first. For example, a cursor whose column is named "`order`" misses on "order"
        // here and matches in the retry.
        int index = cursor.getColumnIndex(name);
        // An exact match on the unwrapped name always wins. The backtick form is consulted only
        // when that lookup misses.
        if (index >= 0) {
            return index;
        }
        // retry with the name wrapped in backticks; the cursor throws if it is still missing
        name = '`' + name + '`';
        return cursor.getColumnIndexOrThrow(name);
    }


    /**
     * Builds a WordList from eight fixed groups of Dutch words, processed one after another into
     * one shared list. With length 1 every word of each group is fed in array order. With any
     * other length, random words are drawn while the counter stays below the group size divided by
     * length. Duplicates are removed at the end, so the result follows HashSet order, not the
     * order of the arrays.
     */
    public static WordList dutchWordListA(int length) {
        ArrayList<String> list = new ArrayList<String>();
        // One counter serves every group. Each loop resets it to 0, then advances it only through
        // the value returned by Helpers.addUpperCaseAndSum, so a loop ends only when that returned
        // value reaches the bound.
        int i = 0;
        String[] array = new String[]{"niet", "zijn",
                "maar", "voor", "mijn", "hier", "naar", "weet", "geen", "moet",
                "goed", "hebben", "heeft", "waar", "gaan", "bent", "haar",
                "doen", "over", "daar", "jullie", "gaat", "hebt", "meer",
                "iets", "laat", "deze", "denk", "kunnen", "eens", "echt",
                "door", "toch", "zien", "terug", "even", "komt", "kijk",
                "komen", "veel", "onze", "zeggen", "weer", "nodig", "twee",
                "tijd", "tegen", "toen", "heel", "geef", "omdat", "zeker",
        };

        // In this branch the counter also indexes the array. The value returned between calls must
        // therefore stay within 0 to array.length - 1 for array[i] to be valid.
        if (length == 1) {
            for (i = 0; i < array.length; ) {
                String text = array[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            // A new unseeded Random is created for each group, so picks differ from call to call
            // and cannot be reproduced. Words are drawn with replacement, so one word can be
            // picked more than once.
            Random r = new Random();
            // The bound uses integer division. A group of 50 words with length 3 gives 16. A
            // length larger than the group size gives 0, so the group adds nothing. A length of 0
            // throws ArithmeticException here, and a negative length gives a negative bound that
            // skips the loop.
            for (i = 0; i < array.length / length; ) {
                String text = array[r.nextInt(array.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array1 = new String[]{"houd",
                "geval", "miss", "licht", "enkel", "erin", "stond", "weken",
                "lichaam", "kwaad", "valt", "hield", "stap", "nieuw",
                "kwijt", "plezier", "mens", "koning", "spel", "koffie",
                "acht", "ziek", "gang", "trek", "lucht", "meid", "goeie",
                "onzin", "vreemd", "gebeld", "pardon", "nogal", "minder",
                "loop", "meen", "beloof", "hoezo", "hemel", "foto",
                "perfect", "erbij", "half", "stuur", "vuur", "lieve",
                "excuseer", "slaap", "noem",
        };
        // The second group follows the same two branches as the first. Its words are appended
        // after the first group's until the final deduplication reorders everything.
        if (length == 1) {
            for (i = 0; i < array1.length; ) {
                String text = array1[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            // Each random branch divides by its own group's length. Groups of different sizes
            // therefore get different bounds for the same length argument.
            Random r = new Random();
            for (i = 0; i < array1.length / length; ) {
                String text = array1[r.nextInt(array1.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array2 = new String[]{"kleur",
                "berg", "type", "mening", "tent", "geweld", "officier",
                "taal", "bidden", "gedrag", "hersenen", "vaarwel", "simon",
                "reken", "toon", "heus", "matt", "huid", "grens", "drank",
                "blik", "zocht", "paniek", "tuin", "doos", "voedsel",
                "bende", "hoewel", "volle", "lukken", "kunst", "vaker",
                "lenen", "project", "kies", "zwak", "vloer", "verloor",
                "duur", "vogel", "laag", "gozer", "station", "storm",
                "schot", "rock", "jagen",
        };
        if (length == 1) {
            for (i = 0; i < array2.length; ) {
                String text = array2[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array2.length / length; ) {
                String text = array2[r.nextInt(array2.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array3 = new String[]{"pappa",
                "wegen", "geschikt", "hete", "tranen", "snij", "klere",
                "museum", "verdween", "pest", "captain", "knop",
                "tekst", "jungle", "dapper", "rotzak", "klonk", "verrader",
                "pakje", "schop", "rand", "lege", "voer", "blazen", "gunst",
                "doof", "soep", "eisen", "alcohol", "schaam", "wijf",
                "rijd", "heuvel", "dader", "gewicht", "zusje", "bied",
                "grot", "plat", "pech", "collega", "avontuur",
                "wetten", "september", "bemanning", "studio",
        };
        // In the length-1 branch a group's words are all handed over, even ones already present
        // from earlier groups. Such repeats are left for the HashSet step to remove.
        if (length == 1) {
            for (i = 0; i < array3.length; ) {
                String text = array3[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array3.length / length; ) {
                String text = array3[r.nextInt(array3.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array4 = new String[]{"speech",
                "optie", "congres", "haak", "regisseur", "hitte", "prijzen",
                "natie", "gids", "poten", "korporaal", "schoen", "medisch",
                "star", "wennen", "geniaal", "figuur", "griet", "symbool",
                "olifant", "eenzame", "kippen", "schrik", "schut", "plots",
                "december", "modder", "bukken", "status", "duits", "bijeen",
                "apen", "november", "geil", "deken", "link", "bruin",
                "boten", "pols", "maffia", "smeken", "tenen", "troon",
                "dale",
        };
        if (length == 1) {
            for (i = 0; i < array4.length; ) {
                String text = array4[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array4.length / length; ) {
                String text = array4[r.nextInt(array4.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array5 = new String[]{"trui",
                "inspiratie", "zinken", "tand", "emotionele", "nucleaire",
                "bijl", "plafond", "rugzak", "origineel", "klem",
                "gillen", "hapje", "buit", "methode", "competitie", "pooier",
                "lengte", "pret", "ultieme", "juiiie", "liter", "burke",
                "score", "enzo", "oogje", "apparatuur", "gejat", "uiterst",
                "duik", "geschift", "honing", "vest", "dwerg", "vlam",
                "erna", "rooie", "kroeg", "collectie", "prooi", "mager",
                "spoken", "misdaan",
        };
        if (length == 1) {
            for (i = 0; i < array5.length; ) {
                String text = array5[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            // The draw range is the full group via nextInt(array5.length), while the loop bound is
            // a fraction of it. With length 2, the picks come from all the words, even though the
            // loop stops at half the group size.
            Random r = new Random();
            for (i = 0; i < array5.length / length; ) {
                String text = array5[r.nextInt(array5.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array6 = new String[]{"moraal",
                "vlek", "scheur", "bewoners", "zanger", "kauwgom", "vredig",
                "iris", "hoepel", "woud", "pissig", "poep", "bedden",
                "negatieve", "wissen", "kusje", "deugt", "oeps", "zach",
                "krap", "kanjer", "maffe", "toetje", "frequentie", "gratie",
                "voltooid", "verlamd", "ruggen", "surfen", "formulier", "lint",
                "schrap", "bazen", "nationaal", "laad", "symptomen",
                "luik", "spaghetti", "bailey", "misdadiger",
        };
        if (length == 1) {
            for (i = 0; i < array6.length; ) {
                String text = array6[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array6.length / length; ) {
                String text = array6[r.nextInt(array6.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array7 = new String[]{"bederven",
                "spoel", "airco", "knokken", "beruchte", "symbolen", "nobel",
                "dolle", "great", "agressie", "reuze", "puzzel", "zwager",
                "muts", "donut", "faalt", "treurig", "auteur", "voeg", "jemig",
                "blies", "linie", "wederzijds", "humeur", "disco", "fraai",
                "gesticht", "mede", "historisch", "bedroefd", "research",
                "banaan", "kompas", "fatsoen", "notities", "ontken",
                "uiten", "innen", "kauwgum", "debat",
        };
        if (length == 1) {
            for (i = 0; i < array7.length; ) {
                String text = array7[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array7.length / length; ) {
                String text = array7[r.nextInt(array7.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        // Copying through a HashSet removes repeated words, whether they came from random draws
        // with replacement or from the same word in two groups. The list is then refilled in the
        // set's iteration order, not the insertion order.
        HashSet<String> hashSet = new HashSet<String>();
        hashSet.addAll(list);
        list.clear();
        list.addAll(hashSet);

        return new WordList(list, "");
    }

    /**
     * Same procedure as dutchWordListA over a different set of eight groups. Each group gives all
     * its words when length is 1, or random draws bounded by group size divided by length, and the
     * combined list is deduplicated before it is wrapped.
     */
    public static WordList dutchWordListB(int length) {
        ArrayList<String> list = new ArrayList<String>();
        int i = 0;
        String[] array = new String[]{"computer",
                "leer", "vele", "zagen", "zakken", "mark", "maan", "ware", "jurk",
                "keuken", "lach", "trap", "actie", "draag", "last", "twaalf",
                "hoge", "neef", "schoon", "broeder", "wint", "majoor", "ster",
                "gratis", "mist", "brug", "kussen", "excuses", "minuut",
                "rood", "durf", "enig", "code", "feit", "publiek", "roep",
                "slot", "test", "roken", "prins", "bereid", "leef", "sloeg",
                "zomer", "schoot", "duivel", "motor", "bezit", "spoor",
        };
        // With length 1 this method is deterministic up to the final set ordering. The random
        // branches are the only source of variation between calls.
        if (length == 1) {
            for (i = 0; i < array.length; ) {
                String text = array[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            // As in the other builders, a length of 0 throws ArithmeticException on the first
            // group, before any word is added.
            for (i = 0; i < array.length / length; ) {
                String text = array[r.nextInt(array.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array1 = new String[]{"inspecteur",
                "basis", "gewone", "vlak", "beeld", "boel", "schreef",
                "coach", "tonen", "gekke", "energie", "rare", "uren",
                "wezen", "ochtend", "vorm", "verdomd", "vissen", "oren",
                "neen", "lunch", "geholpen", "fles", "opzij", "reed",
                "nerveus", "halve", "past", "moed", "verboden", "taak",
                "kamp", "jaloers", "veld", "majesteit", "dans", "melk",
                "post", "gaaf", "kogel", "hoed", "chef", "gedoe",
                "pond", "cent", "risico", "domme",
        };
        if (length == 1) {
            for (i = 0; i < array1.length; ) {
                String text = array1[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array1.length / length; ) {
                String text = array1[r.nextInt(array1.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array2 = new String[]{"reizen",
                "contract", "beer", "proces", "tong", "zaterdag", "wijs",
                "kerst", "koken", "zwijg", "kust", "blauw", "pers",
                "wiens", "klant", "vorig", "kilo", "kelder", "klus", "straf",
                "super", "senator", "shirt", "erom", "west", "eenvoudig",
                "pakt", "doei", "wild", "dossier", "goden", "geduld",
                "race", "ruim", "bomen", "taart", "graf", "ruik",
                "natuur", "saai", "signaal", "manager", "flat",
                "lord", "amen", "dertig", "kast", "eenzaam",
        };
        if (length == 1) {
            for (i = 0; i < array2.length; ) {
                String text = array2[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            // Larger length values shrink every group's share. With length 4, a group of 48 words
            // allows the counter to reach only 12 before the loop stops.
            for (i = 0; i < array2.length / length; ) {
                String text = array2[r.nextInt(array2.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array3 = new String[]{"interview",
                "student", "explosie", "expert", "kopje", "humor", "daag",
                "titel", "truc", "cowboy", "legt", "beet", "ofwel",
                "stoor", "proef", "braaf", "kreng", "fantasie", "dominee",
                "leid", "koos", "vers", "bewust", "bodem", "lawaai", "bagage",
                "strak", "mekaar", "psychiater", "bemoei", "flauw", "vlag",
                "dorst", "applaus", "spoedig", "paleis", "meld", "gemak",
                "konijn", "crimineel", "vullen", "resultaat", "botten",
                "dubbel",
        };
        if (length == 1) {
            for (i = 0; i < array3.length; ) {
                String text = array3[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array3.length / length; ) {
                String text = array3[r.nextInt(array3.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array4 = new String[]{"hakken",
                "ontploffen", "diamant", "salaris", "muis", "roos", "charmant",
                "stam", "emotioneel", "enge", "grof", "bonen", "kandidaat",
                "economie", "drijven", "kwetsen", "sectie", "verf", "angel",
                "cultuur", "militair", "zussen", "stoer", "legaal",
                "toneel", "roman", "gefaald", "wang", "tempo", "typisch",
                "bouw", "keken", "privacy", "blok", "drama", "gerucht",
                "zelden", "nest", "krijt", "vang", "compagnie", "rijst",
                "boksen",
        };
        if (length == 1) {
            for (i = 0; i < array4.length; ) {
                String text = array4[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array4.length / length; ) {
                String text = array4[r.nextInt(array4.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array5 = new String[]{"special",
                "knuppel", "droevig", "worm", "mischien", "firma", "formule",
                "welnu", "religie", "principe", "zulk", "wenen", "compliment",
                "vaart", "kale", "batterij", "doek", "filosofie", "fletcher",
                "dooie", "toernooi", "leen", "vuist", "herfst", "geschorst",
                "nader", "koel", "echo", "piloten", "heftig", "loyaliteit",
                "steeg", "druppel", "conditie", "ongedeerd", "psychopaat",
                "jaag", "schrok", "ijsje",
        };
        // This branch mirrors the earlier groups. A change to the sampling rule must be repeated
        // in all eight blocks of each of the three builders.
        if (length == 1) {
            for (i = 0; i < array5.length; ) {
                String text = array5[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array5.length / length; ) {
                String text = array5[r.nextInt(array5.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array6 = new String[]{"activiteit",
                "strot", "krokodil", "nette", "kraan", "koor", "schaap", "duwde",
                "sessie", "boft", "omver", "garantie", "deugd", "vlinder", "dutje",
                "fluit", "square", "vegen", "talen", "zootje", "hert", "orkaan",
                "spek", "zuig", "popcorn", "piek", "wegga", "strepen", "bijdrage",
                "vlot", "kreeft", "wortel", "eist", "koets", "zeldzame",
                "uitgever", "italianen", "preek", "knip", "exemplaar", "wolk",
                "intens",
        };
        if (length == 1) {
            for (i = 0; i < array6.length; ) {
                String text = array6[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array6.length / length; ) {
                String text = array6[r.nextInt(array6.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array7 = new String[]{"moffen",
                "geopereerd", "rotte", "tips", "visser", "cabine",
                "weed", "subtiel", "olympische", "vaas", "fonds", "uitzag",
                "zend", "bosjes", "knijp", "mollen", "omhelzen", "fraude",
                "grove", "infanterie", "ravijn", "file", "vult",
                "veer", "genadig", "prik", "federatie", "verdoemd", "reunie",
                "mantel", "rauw", "aspirine", "tast", "imago", "uitgebreid",
                "connectie", "wagon", "orkest", "vermoeiend", "formatie",
                "vatten"
        };
        if (length == 1) {
            for (i = 0; i < array7.length; ) {
                String text = array7[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array7.length / length; ) {
                String text = array7[r.nextInt(array7.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }

        // Deduplication runs only once, after all eight groups, so the picks from every group
        // compete for one set of unique words.
        HashSet<String> hashSet = new HashSet<String>();
        hashSet.addAll(list);
        list.clear();
        list.addAll(hashSet);

        return new WordList(list, "");
    }
    /**
     * Third variant with its own eight groups. The behaviour for a length of 0, a negative length,
     * 1 or larger values matches the other two builders, including the final deduplication that
     * discards list order.
     */
    public static WordList dutchWordListC(int length) {
        ArrayList<String> list = new ArrayList<String>();
        int i = 0;
        String[] array = new String[]{"gedaan",
                "dank", "huis", "jaar", "doet", "vader", "jouw", "geld",
                "kunt", "keer", "zitten", "niks", "spijt", "zullen", "beter",
                "maak", "neem", "vind", "staat", "werk", "zich", "hele",
                "genoeg", "klaar", "leuk", "mooi", "ziet", "drie", "elkaar",
                "sorry", "zegt", "vast", "alle", "lang", "wist", "graag",
                "werd", "vriend", "naam", "steeds", "snel", "ooit", "onder",
                "ging", "bang", "hand", "eten", "hoor", "kwam", "auto",
                "idee",
        };
        // With length 1 the first group is walked from index 0 upward. Each next index comes from
        // Helpers.addUpperCaseAndSum, not from a loop increment.
        if (length == 1) {
            for (i = 0; i < array.length; ) {
                String text = array[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array.length / length; ) {
                String text = array[r.nextInt(array.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array1 = new String[]{"begon",
                "lezen", "konden", "slim", "punt", "eentje", "pistool",
                "straat", "sommige", "bank", "meest", "schrijven", "verliezen",
                "ieder", "boos", "slaan", "boot", "succes", "feest", "geest",
                "stom", "koud", "weinig", "jawel", "genomen", "hotel",
                "wonen", "contact", "meter", "show", "geheim", "welk", "hoef",
                "absoluut", "advocaat", "jong", "naast", "gered", "reis",
                "raak", "lukt", "dame", "prijs", "mocht", "gestolen", "volg", "dragen",
        };
        if (length == 1) {
            for (i = 0; i < array1.length; ) {
                String text = array1[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array1.length / length; ) {
                String text = array1[r.nextInt(array1.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array2 = new String[]{"cadeau",
                "oceaan", "naakt", "bron", "steun", "roger", "afrika",
                "keizer", "genade", "regen", "redt", "eenheid", "olie",
                "droeg", "vrees", "varken", "pillen", "video", "arts", "jury",
                "gekend", "netjes", "okee", "huur", "schrijver", "buik",
                "dief", "horloge", "stijl", "eeuw", "gewend", "pauze",
                "piloot", "lieg", "groen", "wedden", "hielp", "detective",
                "stof", "bord", "gouverneur", "dier",
                "wassen", "touw", "aanwezig", "jeugd",
        };
        if (length == 1) {
            for (i = 0; i < array2.length; ) {
                String text = array2[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array2.length / length; ) {
                String text = array2[r.nextInt(array2.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array3 = new String[]{"neger",
                "juli", "lust", "rende", "joch", "ratten", "woensdag", "juni",
                "robot", "raket", "merk", "gele", "lessen", "nood", "bezet",
                "bijt", "durven", "chaos", "verrot", "watje", "wanhopig", "periode",
                "spanje", "huil", "ketting", "motel", "loon", "bereik", "slaven",
                "haai", "wiet", "blaas", "sociale", "schone", "jarig", "triest",
                "riep", "bepalen", "fase", "lente", "zowel", "spion", "rots",
                "stok", "redde", "kwart", "ofzo",
        };
        if (length == 1) {
            for (i = 0; i < array3.length; ) {
                String text = array3[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array3.length / length; ) {
                String text = array3[r.nextInt(array3.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array4 = new String[]{"nuttig",
                "vereerd", "record", "pater", "weduwe", "front", "praktisch", "down",
                "goffini", "oost", "kwaliteit", "jager", "klim", "lage", "district",
                "sector", "golven", "schild", "blut", "recept", "opera", "offer",
                "wiskunde", "vloot", "mode", "zesde", "knoop", "dude", "streng",
                "verzin", "legde", "verrassen", "schedel", "hemd", "mobiel",
                "schijn", "ontploft", "inwoners", "leed", "sowieso", "vermijden",
                "cash", "stoot", "vergunning",
        };
        if (length == 1) {
            for (i = 0; i < array4.length; ) {
                String text = array4[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array4.length / length; ) {
                String text = array4[r.nextInt(array4.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        // One entry in this group holds a non-ASCII character written as a Unicode escape. The
        // later HashSet step compares words with String equality, so only identical strings
        // collapse.
        String[] array5 = new String[]{"beslis",
                "executie", "zake", "stijgt", "gijzelaar", "sfeer", "weegt",
                "wekken", "g\u00eanant", "zestig", "patrouille", "slepen", "spot",
                "geit", "losse", "potje", "naald", "zilver", "tragisch",
                "zijt", "paal", "meubels", "illusie", "chirurg",
                "bijen", "eren", "hobby", "zwerver", "bonnie", "tassen",
                "bonus", "roer", "menen", "pijl", "zitting", "emmer",
                "magisch", "dien", "runnen", "bedrog", "vergis",
                "teen", "rijtje",
        };
        if (length == 1) {
            for (i = 0; i < array5.length; ) {
                String text = array5[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array5.length / length; ) {
                String text = array5[r.nextInt(array5.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array6 = new String[]{"dosis",
                "zalm", "verwend", "pikt", "loterij", "getal", "rammen", "boef",
                "balkon", "ruwe", "mand", "fuller", "ginder", "gavin",
                "patty", "edele", "luizen", "anker", "stoom", "poker", "vizier",
                "darren", "patronen", "sint", "riool", "quitte", "kaak", "site",
                "bevolen", "dessert", "schuiven", "milieu", "financieel", "spuug",
                "komop", "muizen", "sjaal", "medicatie", "graal",
                "walvis", "granaat", "depressie", "elite",
        };
        if (length == 1) {
            for (i = 0; i < array6.length; ) {
                String text = array6[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            // Integer division truncates, so a group of 43 words with length 5 gives a bound of 8,
            // not 8.6.
            for (i = 0; i < array6.length / length; ) {
                String text = array6[r.nextInt(array6.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }
        String[] array7 = new String[]{"dook",
                "terreur", "pand", "keurig", "heup", "politicus", "vorst", "lens",
                "bezat", "gilde", "duiven", "farao", "ontdek", "wettige",
                "chique", "rits", "toets", "cijfer", "gordijn",
                "adjudant", "fusie", "gesmolten", "slee", "nier", "toerist",
                "definitie", "spugen", "viool", "digitale", "zonnige", "initiatief",
                "verwijt", "limo", "stichten", "paraplu", "sensatie", "gewed",
                "pakket", "weefsel", "rails", "vloeien"
        };
        if (length == 1) {
            for (i = 0; i < array7.length; ) {
                String text = array7[i];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        } else {
            Random r = new Random();
            for (i = 0; i < array7.length / length; ) {
                String text = array7[r.nextInt(array7.length)];
                i = Helpers.addUpperCaseAndSum(text, list, i, 1);
            }
        }

        // The same HashSet pass as the other builders removes repeats and replaces the list's
        // order with the set's iteration order before the WordList is built.
        HashSet<String> hashSet = new HashSet<String>();
        hashSet.addAll(list);
        list.clear();
        list.addAll(hashSet);

        return new WordList(list, "");
    }
}
