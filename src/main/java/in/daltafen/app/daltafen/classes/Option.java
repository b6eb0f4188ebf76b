/*
 * Holds one option row's title, icon resource id and secondary flag, set in the constructor and
 * read only through getters.
 */
package in.daltafen.app.daltafen.classes;

public class Option {
    private  String title;
    private  int iconResId;
    private  boolean isSecondary;

    public Option(String title, int iconResId, boolean isSecondary) {
        this.title = title;
        this.iconResId = iconResId;
        this.isSecondary = isSecondary;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isSecondary() {
        return isSecondary;
    }
}
