/*
 * Shows an overlay panel with tabbed pages on top of an activity's content, and lets the user
 * close it again. The constructor inflates the layout, binds it, adds it hidden to the activity's
 * content frame and wires the click handlers. setFragments fills the tabbed pager; show then makes
 * the panel visible on a given page, and for page 1 with a video it scrolls that page's list to
 * the video.
 */
package app.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.shell.BaseActivity;
import app.ui.binding.VerticalControlBinding;

import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.video.PlayListFrag;
import com.belraren.view.ScrollViewPager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VerticalControlPanel {
    public final BaseActivity activity;
    public FrameLayout rootFrame;
    public View controlView;
    public VerticalControlBinding binding;
    /**
     * The panel keeps its own list; setFragments replaces the contents but never the list object.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public VerticalControlPanel(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // android.R.id.content is the frame that holds the activity's layout, so a view added last
        // here draws above it.
        View findViewById = activity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "activity.findViewById(android.R.id.content)");
        this.rootFrame = (FrameLayout) findViewById;
        // With a null parent the layout's root params are dropped, so addView gives it the
        // FrameLayout defaults (match_parent both ways).
        View inflate = LayoutInflater.from(activity).inflate(com.belraren.R.layout.layout_vertical_control, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(activity).inflate(R…t_vertical_control, null)");
        this.controlView = inflate;
        VerticalControlBinding controlBinding = VerticalControlBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(controlBinding, "bind(controlContent)");
        this.binding = controlBinding;
        // The panel starts hidden and takes no layout space until show() is called.
        inflate.setVisibility(View.GONE);
        rootFrame.addView(inflate);
        // Runs last because the listeners read controlView and binding.
        initListeners();
    }

    /**
     * Both close views only hide the panel, so the pages and the selected tab are kept for the
     * next show.
     */
    public static final void onImgCloseClick(VerticalControlPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.hide();
    }

    public static final void onViewCloseClick(VerticalControlPanel panel, View view) {
        Intrinsics.checkNotNullParameter(panel, "panel");
        panel.hide();
    }

    public final void initListeners() {
        this.controlView.setOnClickListener(view -> onContentClick(view));
        this.binding.imgClose.setOnClickListener(view -> onImgCloseClick(this, view));
        this.binding.viewClose.setOnClickListener(view -> onViewCloseClick(this, view));
    }

    public final void hide() {
        this.controlView.setVisibility(View.GONE);
    }

    /**
     * GONE and INVISIBLE both count as not showing.
     */
    public final boolean isShowing() {
        return this.controlView.getVisibility() == View.VISIBLE;
    }

    public final void setFragments(ArrayList<Fragment> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.fragments.clear();
        this.fragments.addAll(list);
        // Tabs are only set up when exactly the five expected pages are present
        if (this.fragments.size() == 5) {
            // The titles label the five fragments in list order.
            String[] titles = {"详情", "目录", "讲义", "AI总结", "课件"};
            this.binding.tabVertical.setViewPager(this.binding.vpgVertical, titles, this.activity, this.fragments);
            // With five pages, a limit of 5 keeps every page alive instead of recreating it on
            // swipe.
            this.binding.vpgVertical.setOffscreenPageLimit(5);
        }
    }

    public final ScrollViewPager getViewPager() {
        ScrollViewPager scrollViewPager = this.binding.vpgVertical;
        Intrinsics.checkNotNullExpressionValue(scrollViewPager, "binding.vpgVertical");
        return scrollViewPager;
    }

    /**
     * For example, show(1, dto) selects the second page and scrolls its list to dto, while show(3,
     * null) only switches the page.
     */
    public final void show(int tabIndex, LiveVideoDTO liveVideoDTO) {
        this.controlView.setVisibility(View.VISIBLE);
        this.binding.vpgVertical.setCurrentItem(tabIndex);
        // Needs setFragments to have placed a PlayListFrag at index 1 first; with fewer than two
        // fragments, get(1) throws.
        if (tabIndex == 1 && liveVideoDTO != null) {
            ((PlayListFrag) this.fragments.get(1)).scrollToVideo(liveVideoDTO);
        }
    }

    // Consumes clicks so they do not reach the views underneath the panel
    public static final void onContentClick(View view) {
    }
}
