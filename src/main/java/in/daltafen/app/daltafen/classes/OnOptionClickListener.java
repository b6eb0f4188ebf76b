/*
 * OptionsAdapter calls this with a row's Option when that row is tapped.
 */
package in.daltafen.app.daltafen.classes;

public interface OnOptionClickListener {
    void onOptionClick(Option option);
}
