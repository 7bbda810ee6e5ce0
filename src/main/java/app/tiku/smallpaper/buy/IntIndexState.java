/*
 * Holds a list of selected integer indexes and a current index starting at zero.
 */
package app.tiku.smallpaper.buy;

import java.util.ArrayList;

public class IntIndexState {
    public ArrayList<Integer> selectedIndexes = new ArrayList<>();
    public int currentIndex = 0;
}
