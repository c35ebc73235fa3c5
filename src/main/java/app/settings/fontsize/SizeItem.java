/*
 * Holds a size number together with its display label.
 */
package app.settings.fontsize;

public class SizeItem {

    public int size;
    public String label;

    public SizeItem(int size, String label) {
        this.size = size;
        this.label = label;
    }
}
