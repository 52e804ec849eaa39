/*
 * Joins the words at even indexes and those at odd indexes into two strings, each word preceded by
 * a space, then swaps them so evenText is the longer.
 */
package app.ui;

import android.graphics.Typeface;

import java.util.List;

public class WordSplitter {
    public String evenText = "";
    public String oddText="";
    public Typeface typeface;
    public List<String> words;

    public WordSplitter(List<String> words, Typeface typeface) {
        this.typeface = typeface;
        this.words = words;
        splitWords();
        // Example: [AB, C, DEF] gives " AB DEF" and " C", so no swap happens; equal lengths also
        // keep the original order.
        if (evenText.length() < oddText.length()) {
            String aux = evenText;
            evenText = oddText;
            oddText = aux;
        }
    }

    public final void splitWords() {
        evenText = "";
        oddText = "";
        for (int i = 0; i < words.size(); i++) {
            if (i % 2 == 0) {
                evenText = evenText + " " + words.get(i);
            } else {
                oddText = oddText + " " + words.get(i);
            }
        }
    }


}
