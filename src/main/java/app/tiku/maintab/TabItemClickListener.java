package app.tiku.maintab;

import com.belraren.view.HorScroll;

/**
 * Item-click hook of the home tab strip. The tab views handle their own clicks through
 * MainTabController.onTabClick.
 */
public final class TabItemClickListener implements HorScroll.ItemClickListener {
    public final MainTabController owner;

    public TabItemClickListener(MainTabController owner) {
        this.owner = owner;
    }
}
