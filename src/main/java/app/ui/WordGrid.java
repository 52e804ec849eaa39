/*
 * Builds a word-search puzzle. The constructor lists every start cell with every direction, takes
 * a word list from themeWords, and tries each word from myword_index on with place, which uses
 * fits to test a spot in a char matrix. Empty cells then get random capital letters, and every
 * cell is wrapped in a LetterCell. Only words that were placed go into remainingWords, and the
 * splitter gets that list. The random and starts fields are shared by all steps: place shuffles
 * starts in place for each word, so where a word lands depends on every earlier draw from random.
 */
package app.ui;

import android.graphics.Typeface;

import app.compat.util.ConverterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The puzzle: a grid of letters with the theme's words hidden in straight lines, each readable
 * from its first letter to its last, and the words still to find.
 */
public class WordGrid extends LetterGrid {
    /** Column and row steps of the 8 straight directions. */
    public static final int[][] DIRECTIONS = {
            {1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {1, -1}, {-1, 1}, {-1, -1}};

    /** Words of themes 1 to 15, in the order of the theme spinner in RandomsopaActivity. */
    public static final String[][] THEME_WORDS = {
            {"appel", "peer", "banaan", "sinaasappel", "mandarijn", "citroen", "limoen", "druif",
                    "aardbei", "framboos", "braam", "bosbes", "kers", "pruim", "perzik", "abrikoos",
                    "mango", "ananas", "kiwi", "meloen", "watermeloen", "vijg", "dadel",
                    "granaatappel", "papaja", "lychee", "kokosnoot", "grapefruit", "kruisbes",
                    "nectarine", "passievrucht", "bes"},
            {"hond", "kat", "paard", "koe", "varken", "schaap", "geit", "konijn", "muis", "rat",
                    "leeuw", "tijger", "olifant", "giraf", "zebra", "aap", "beer", "wolf", "vos",
                    "hert", "eekhoorn", "egel", "uil", "eend", "zwaan", "slang", "krokodil",
                    "schildpad", "kikker", "vis", "walvis", "dolfijn", "haai", "vlinder", "bij",
                    "mier"},
            {"bal", "doel", "keeper", "spits", "verdediger", "middenvelder", "scheidsrechter",
                    "strafschop", "hoekschop", "buitenspel", "doelpunt", "elftal", "trainer",
                    "stadion", "supporter", "kaart", "competitie", "beker", "kampioen",
                    "wedstrijd", "helft", "rust", "wissel", "aftrap", "kopbal", "voorzet",
                    "penalty", "lat", "paal", "net", "aanvoerder", "fluit", "grasmat", "veld"},
            {"zon", "regen", "wind", "storm", "sneeuw", "hagel", "mist", "wolk", "onweer",
                    "bliksem", "donder", "regenboog", "ijzel", "vorst", "hitte", "kou", "dooi",
                    "bui", "motregen", "orkaan", "temperatuur", "graden", "zonnig", "bewolkt",
                    "nat", "droog", "warm", "koud", "weerbericht", "luchtdruk"},
            {"atletiek", "zwemmen", "roeien", "wielrennen", "turnen", "judo", "boksen",
                    "schermen", "tennis", "hockey", "handbal", "volleybal", "basketbal", "zeilen",
                    "kanovaren", "boogschieten", "hoogspringen", "verspringen", "marathon",
                    "speerwerpen", "kogelstoten", "discuswerpen", "hordelopen", "sprint",
                    "estafette", "taekwondo", "worstelen", "golf", "skateboarden", "medaille",
                    "goud", "zilver", "brons", "podium", "fakkel"},
            {"zand", "zee", "golf", "schelp", "handdoek", "parasol", "zonnebrand", "zwempak",
                    "bikini", "slippers", "zonnebril", "emmer", "schep", "zandkasteel", "ijsje",
                    "duin", "meeuw", "strandstoel", "krab", "eb", "vloed", "strandbal", "vlieger",
                    "boulevard", "pier", "hotel", "camping", "koffer", "surfen", "branding",
                    "strandtent"},
            {"amsterdam", "rotterdam", "utrecht", "eindhoven", "groningen", "tilburg", "almere",
                    "breda", "nijmegen", "apeldoorn", "haarlem", "arnhem", "enschede",
                    "amersfoort", "zaanstad", "zwolle", "leiden", "maastricht", "dordrecht",
                    "delft", "alkmaar", "leeuwarden", "venlo", "deventer", "hilversum",
                    "zoetermeer", "emmen", "gouda", "assen", "middelburg", "helmond", "oss"},
            {"wortel", "erwt", "boon", "spinazie", "sla", "kool", "bloemkool", "broccoli", "prei",
                    "ui", "knoflook", "tomaat", "komkommer", "paprika", "aubergine", "courgette",
                    "pompoen", "biet", "radijs", "selderij", "asperge", "andijvie", "artisjok",
                    "champignon", "mais", "boerenkool", "spruitjes", "venkel", "pastinaak",
                    "rabarber", "zuurkool", "aardappel"},
            {"belgie", "bulgarije", "cyprus", "denemarken", "duitsland", "estland", "finland",
                    "frankrijk", "griekenland", "hongarije", "ierland", "italie", "kroatie",
                    "letland", "litouwen", "luxemburg", "malta", "nederland", "oostenrijk",
                    "polen", "portugal", "roemenie", "slovenie", "slowakije", "spanje",
                    "tsjechie", "zweden"},
            {"hoofd", "haar", "oog", "oor", "neus", "mond", "tand", "tong", "lip", "kin", "wang",
                    "nek", "schouder", "arm", "elleboog", "pols", "hand", "vinger", "duim", "nagel",
                    "borst", "buik", "rug", "heup", "been", "knie", "enkel", "voet", "teen", "hart",
                    "long", "maag", "lever", "nier", "hersenen", "bot", "spier", "huid", "bloed"},
            {"boer", "boerin", "koe", "stier", "kalf", "varken", "big", "schaap", "lam", "geit",
                    "paard", "veulen", "kip", "haan", "kuiken", "eend", "gans", "tractor",
                    "schuur", "stal", "hooi", "stro", "wei", "akker", "melk", "eieren", "mest",
                    "ploeg", "oogst", "graan", "tarwe", "mais", "hek", "hooiberg", "boerderij",
                    "zeug"},
            {"broek", "jurk", "rok", "trui", "vest", "jas", "shirt", "bloes", "overhemd",
                    "sokken", "schoenen", "laarzen", "muts", "sjaal", "handschoenen", "pet", "hoed",
                    "riem", "das", "pyjama", "badjas", "onderbroek", "beha", "panty",
                    "spijkerbroek", "colbert", "pak", "blazer", "regenjas", "sandalen",
                    "pantoffels", "hemd"},
            {"vader", "moeder", "broer", "zus", "zoon", "dochter", "opa", "oma", "oom", "tante",
                    "neef", "nicht", "kleinzoon", "kleindochter", "grootvader", "grootmoeder",
                    "kleinkind", "ouders", "kind", "baby", "tweeling", "man", "vrouw",
                    "echtgenoot", "schoonvader", "schoonmoeder", "zwager", "schoonzus",
                    "stiefvader", "stiefmoeder", "papa", "mama"},
            {"piano", "gitaar", "viool", "altviool", "cello", "contrabas", "fluit", "dwarsfluit",
                    "blokfluit", "klarinet", "hobo", "fagot", "saxofoon", "trompet", "trombone",
                    "hoorn", "tuba", "trommel", "drumstel", "xylofoon", "harp", "orgel",
                    "accordeon", "mondharmonica", "banjo", "ukelele", "mandoline", "triangel",
                    "bekken", "keyboard", "synthesizer", "doedelzak", "pauken"},
            {"een", "twee", "drie", "vier", "vijf", "zes", "zeven", "acht", "negen", "tien", "elf",
                    "twaalf", "dertien", "veertien", "vijftien", "zestien", "zeventien",
                    "achttien", "negentien", "twintig", "dertig", "veertig", "vijftig", "zestig",
                    "zeventig", "tachtig", "negentig", "honderd", "duizend", "miljoen", "miljard",
                    "nul"},
    };

    public int rows;
    public int columns;
    /** The same array as cells, indexed [column][row]. */
    public LetterCell[][] grid;
    /**
     * The number of words placed when the grid was built; it stays fixed while remainingWords
     * shrinks as words are found.
     */
    public int wordCount;
    public List<WordHighlighter> highlights = new ArrayList<>();
    public WordSplitter splitter;
    /**
     * Horizontal scroll of the word header in pixels; it starts at 0.
     */
    public int offsetX = 0;
    /**
     * Holds only words that place managed to write, so each entry can be read somewhere in the
     * grid.
     */
    public List<String> remainingWords = new ArrayList<>();
    /**
     * The one source of chance here: theme-0 list choice, word draws, start shuffles and filler
     * letters all come from it.
     */
    public final Random random = new Random();
    /** Every start cell with every direction: {column, row, dx, dy}, shuffled for each word. */
    public final List<int[]> starts = new ArrayList<>();

    /**
     * theme must be 0 to 15, because THEME_WORDS has 15 rows indexed by theme - 1. myword_index
     * skips the first words of the list; at or past its size no word is placed and every cell is
     * random. For themes 1 to 15, an n_wordsdensity of 0 makes themeWords throw
     * ArithmeticException.
     */
    public WordGrid(Typeface typeface, int columns, int rows, int theme, int myword_index,
                    int n_wordsdensity) {
        // These fields are set first because themeWords and fits read them rather than the
        // constructor arguments.
        this.columns = columns;
        this.rows = rows;
        // Indexed [column][row]; char 0 marks an empty cell, which fits treats as free and the
        // fill loop replaces.
        char[][] letters = new char[columns][rows];
        // Eight entries per cell, so a 6x6 grid gives 288 starts; they are built once and reused
        // for every word.
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                for (int[] direction : DIRECTIONS) {
                    starts.add(new int[]{x, y, direction[0], direction[1]});
                }
            }
        }
        List<String> words = themeWords(theme, n_wordsdensity).words;
        // A word that fits nowhere is skipped and the later words are still tried, so
        // remainingWords can be shorter than the list, or empty.
        for (int i = myword_index; i < words.size(); i++) {
            if (place(letters, words.get(i))) {
                remainingWords.add(words.get(i));
            }
        }
        // cells and grid name one array, so a write through either is seen through both.
        cells = grid = new LetterCell[columns][rows];
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                // Free cells get 'A' plus nextInt(26), which is 0 to 25, so the filler is always a
                // letter from A to Z.
                char letter = letters[x][y] != 0 ? letters[x][y] : (char) ('A' + random.nextInt(26));
                LetterCell cell = new LetterCell(letter, y, x, x, y, typeface, 0);
                cell.gridColumns = columns;
                cell.gridRows = rows;
                cells[x][y] = cell;
            }
        }
        // Counted after placement, so only placed words count.
        wordCount = remainingWords.size();
        // The splitter is handed the live remainingWords list, not a new one.
        splitter = new WordSplitter(remainingWords, typeface);
    }

    /**
     * Theme 0 takes one of the three ConverterUtils lists at random; the others sample their own
     * words by the same rule: length 1 takes every word, any other length draws words.length /
     * length words with replacement. Theme words are drawn from those that fit the grid, so that
     * a short list on a small grid still hides a word.
     */
    public WordList themeWords(int theme, int length) {
        // Theme 0 skips the length filter below, so its lists can hold words longer than the grid;
        // place then fails on those and they are left out.
        if (theme == 0) {
            switch (random.nextInt(3)) {
                case 0: return ConverterUtils.dutchWordListA(length);
                case 1: return ConverterUtils.dutchWordListB(length);
                default: return ConverterUtils.dutchWordListC(length);
            }
        }
        // theme - 1 because theme 0 returned above; a theme above 15 or below 0 throws
        // ArrayIndexOutOfBoundsException.
        String[] array = THEME_WORDS[theme - 1];
        ArrayList<String> fitting = new ArrayList<>();
        for (String word : array) {
            // A word can fit only if it is no longer than the longer side, since a straight line
            // is at most that long; on a 6x4 grid that is 6 letters.
            if (word.length() <= Math.max(columns, rows)) {
                fitting.add(word);
            }
        }
        ArrayList<String> list = new ArrayList<>();
        if (length == 1) {
            list.addAll(fitting);
        } else {
            // The number of draws comes from the full array, not from fitting: the first theme's
            // 32 words at length 2 give 16 draws, and the same word can be drawn twice. A negative
            // length gives no draws. The isEmpty test stops the loop before nextInt(0) could be
            // called when no word fits.
            for (int i = 0; i < array.length / length && !fitting.isEmpty(); i++) {
                list.add(fitting.get(random.nextInt(fitting.size())));
            }
        }
        return new WordList(list, "");
    }

    /**
     * Writes the word at a random cell and direction where every cell is empty or holds the same
     * letter; false when it fits nowhere.
     */
    public boolean place(char[][] letters, String word) {
        // The shuffle gives each word a new random order of cells and directions, and the order it
        // leaves is where the next call starts.
        Collections.shuffle(starts, random);
        for (int[] s : starts) {
            // The first start that fits is used, so a word may cross others wherever the shared
            // letters match.
            if (fits(letters, word, s[0], s[1], s[2], s[3])) {
                for (int i = 0; i < word.length(); i++) {
                    // Letter i goes i steps from the start; fits has already checked that every
                    // one of these cells lies inside the grid.
                    letters[s[0] + s[2] * i][s[1] + s[3] * i] = word.charAt(i);
                }
                return true;
            }
        }
        return false;
    }

    public boolean fits(char[][] letters, String word, int x, int y, int dx, int dy) {
        // Only the end cell is checked against the bounds. With steps of -1, 0 or 1, every cell in
        // between lies between the start and the end. For example, a 3-letter word from column 4
        // with dx 1 on 6 columns ends at column 6 and is refused.
        int endX = x + dx * (word.length() - 1);
        int endY = y + dy * (word.length() - 1);
        if (endX < 0 || endX >= columns || endY < 0 || endY >= rows) {
            return false;
        }
        for (int i = 0; i < word.length(); i++) {
            char letter = letters[x + dx * i][y + dy * i];
            // A different letter blocks the word, while an equal letter lets two words share the
            // cell; the comparison is case-sensitive.
            if (letter != 0 && letter != word.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
