/*
 * A FrameLayout that stores a checked flag and adds state_checked to its drawable state while
 * checked, so state-list drawables on it can react.
 */
package app.ui.checkable;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可选中的FrameLayout，选中时合并state_checked状态
 */
public class CheckableFrameLayout extends FrameLayout implements Checkable {
    public boolean checked;
    public static final int[] checkedState = { android.R.attr.state_checked };// 关键的一行，用于OnCreateDrawableState();


    /**
     * 获取标签视图（viewTag）
     */
    public View getTagView() {
        // Returns the first child, or null when there are no children.
        return getChildAt(0);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * 创建drawable并合并自身的checkedState
     */
    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so mergeDrawableStates has room for the single checked
        // attribute.
        final int[] drawableState = super.onCreateDrawableState(extraSpace+1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change calls refreshDrawableState, which calls back into
        // onCreateDrawableState.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    protected CheckableFrameLayout(Context context) {
        super(context);
    }

}
