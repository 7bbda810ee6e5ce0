package app.shared.live;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.AbsoluteLayout;

/**
 * The screen that holds a live's product tabs (ABookHFrag, ACourseFrag): it answers a consultation, puts a
 * product into the cart with the fly-to-cart animation (from the row's rect, over the tab's overlay, with the
 * row's picture), gates navigation and remembers that the user is leaving for a detail screen.
 */
public interface LiveHost {
    void consult(String message);

    void addToCart(String message, String productId, Rect startRect, AbsoluteLayout overlay, Drawable picture);

    void addToCartWithCount(Rect endRect, String message, String productId, Rect startRect, AbsoluteLayout overlay,
                            Drawable picture, CartCountCallback callback);

    ActionGate getActionGate();

    void setNavigating(boolean navigating);
}
