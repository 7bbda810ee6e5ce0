/*
 * Contract for reporting which tab position the user selected.
 */
package app.tiku.callback;

public interface TabSelectListener {
    void onTabSelected(int position);
}
