package com.belraren.utils.cardutil;

import android.view.View;

/**
 * Card shadow colours. The shadow of a card (either CardView) is its view outline's, so the colours
 * are set on the view.
 */
public class CardUtils {

    /**
     * startColor tints the ambient shadow around the card, endColor the spot shadow under it.
     */
    public static void setCardShadowColor(View card, int startColor, int endColor) {
        card.setOutlineAmbientShadowColor(startColor);
        card.setOutlineSpotShadowColor(endColor);
    }
}
