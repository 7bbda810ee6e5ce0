package com.belraren.utils.cardutil;

import android.os.Build;
import android.view.View;

/**
 * Tints a card's elevation shadow. Takes any View so both the support and the androidx CardView fit.
 */
public class CardUtils {

    /**
     * startColor tints the ambient shadow, endColor the spot (key light) shadow. Shadow colours
     * exist from API 28; older systems keep the default grey.
     */
    public static void setCardShadowColor(View card, int startColor, int endColor) {
        if (card != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            card.setOutlineAmbientShadowColor(startColor);
            card.setOutlineSpotShadowColor(endColor);
        }
    }

    /**
     * Three-colour form (start, centre, end): the shadow has two tints, so the centre colour has no slot.
     */
    public static void setCardShadowColor(View card, int startColor, int centerColor, int endColor) {
        setCardShadowColor(card, startColor, endColor);
    }
}
