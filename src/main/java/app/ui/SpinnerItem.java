/*
 * Pairs an int value with the text an adapter shows, because toString returns only the label.
 */
package app.ui;

public class SpinnerItem {
    public String label;
    public int value;

    public SpinnerItem(int value, String label) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label;
    }
}
