package com.belraren.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that also tells where a progress value sits on its track, so a label can follow the
 * thumb.
 */
public class SeekView extends AppCompatSeekBar {

    public SeekView(Context context) {
        this(context, null);
    }

    public SeekView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The x of position on the track, from the view's left edge: paddingLeft for 0 and the right
     * end of the track for max. With no range (max 0) it is the left end.
     */
    public int positionToOffset(int position) {
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        if (getMax() <= 0) {
            return getPaddingLeft();
        }
        return getPaddingLeft() + track * position / getMax();
    }
}
