/*
 * Deduplicates the given list in place through a HashSet, which loses the order, then upper-cases
 * each entry.
 */
package app.ui;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WordList {
    public List<String> words;
    public WordList(List<String> words, String s) {
        this.words = words;
        Set<String> hs = new HashSet<>();
        hs.addAll(this.words);
        this.words.clear();
        this.words.addAll(hs);
        // Upper-casing runs after deduplication, so "sol" and "SOL" both remain, as "SOL".
        for (int i=0;i<this.words.size();i++) {
            this.words.set(i, this.words.get(i).toUpperCase());
        }
    }
}
