/*
 * Receives horizontal scroll changes for its MainTabController owner; the callback body is empty,
 * so they are ignored.
 */
package app.tiku.maintab;

import com.belraren.view.HorScroll;

public final class HorScrollListener implements HorScroll.HorScrollListener {
    public final MainTabController owner;

    public HorScrollListener(MainTabController owner) {
        this.owner = owner;
    }

    @Override
    public void OnHorScrollChangeListener(int startFirst, int endFront) {

    }
}
