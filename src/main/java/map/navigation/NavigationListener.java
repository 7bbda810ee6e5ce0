/*
 * Callbacks a navigation screen fires for refresh, search, destination, route choice and
 * dismissal.
 */
package map.navigation;

public interface NavigationListener {
    void onRefresh();
    void onSearchText(String text);
    void onDestinationSet(double lat, double lng, String name);
    void onRouteSelected(String mode, String from, String to);
    void onDismiss();
}
