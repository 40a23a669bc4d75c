/*
 * Holder of a label, an icon int and a type; the constructor leaves type at 0.
 */
package app.tools.core;

public class ValueItem {
    public String label;
    public int type;
    public int icon;

    public ValueItem(String label, int icon) {
        this.label = label;
        this.icon = icon;
    }
}
