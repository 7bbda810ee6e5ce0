/*
 * Locks and unlocks a collapsing AppBarLayout and reports each open or close to an AppBarToggle.
 * Closing clears the scroll flags of the app bar's first child, so the bar no longer scrolls with
 * the content. Opening sets the scroll flag back, but only while `expanded` is false. resetOffset
 * also zeroes the behavior's offset before closing.
 */
package app.player;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 展开/收起控制，通过 AppBarToggle 回调通知外部。
 */
public class AppBarController {

    public interface AppBarToggle {
        void open();
        void close();
    }

    public AppBarLayout appBar;
    public AppBarToggle toggle;

    /** 为 true 时 AppBar 不可展开 */
    public boolean expanded = false;
    public boolean locked = false;

    public AppBarController(AppBarLayout appBar, AppBarToggle toggle) {
        this.appBar = appBar;
        this.toggle = toggle;
    }

    /** 重置 scroll offset 到 0 并收起 AppBar */
    public void resetOffset() {
        // The behavior comes from CoordinatorLayout params, so appBar must be a direct child of a
        // CoordinatorLayout or this cast throws.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
        close2();
    }

    /**
     * 设置 AppBar 锁定/展开状态。
     * @param lock 是否锁定（不可展开）
     * @param lockResetOffset 解锁时为 true 则不展开 AppBar
     */
    public void setExpanded(boolean lock, boolean lockResetOffset) {
        // `expanded` holds the lock flag; while it is true, open2 does nothing.
        this.expanded = lock;
        if (lock) {
            resetOffset();
        } else if (!lockResetOffset) {
            open2();
        }
    }

    /** 打开 AppBar */
    public void open2() {
        // A locked bar stays closed, so the toggle is not told to open.
        if (!expanded) {
            toggle.open();
            ((AppBarLayout.LayoutParams) appBar.getChildAt(0).getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        }
    }

    /** 关闭 AppBar，并取消首个子 View 的滚动 */
    public final void close2() {
        // The toggle is notified on every call, even when the bar is already closed.
        toggle.close();
        ((AppBarLayout.LayoutParams) appBar.getChildAt(0).getLayoutParams()).setScrollFlags(0);
    }
}
