/*
 * Shows an overlay whose ViewPager holds two fragments: the summary at page 0 and the courseware
 * at page 1. Tapping a tab sets the pager item, and the page change listener then moves the
 * indicator and the gradient text shader to the selected tab. showPanel and hidePanel switch
 * visibility and panelShown and set each fragment's ready or loaded flag to match. showPanel then
 * also asks both fragments to refresh their views.
 */
package app.player;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.video.PlayCourseWareHFrag;
import com.belraren.video.PlaySummaryHFrag;

import app.adapter.FragmentListAdapter;
import app.ui.binding.ContentVideoAiBinding;

import java.util.ArrayList;

/**
 * Tab切换面板（视频简介/视频课件）
 */
public final class VideoTabPanel {

    public final AppCompatActivity activity;
    public FrameLayout rootLayout;
    public View rootView;
    public ContentVideoAiBinding binding;

    /**
     * isPanelShown reads this flag, which is kept separately from the view's visibility.
     */
    public boolean panelShown;
    public int currentPage;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public FragmentListAdapter pagerAdapter;

    public final PlaySummaryHFrag summaryFragment;
    public final PlayCourseWareHFrag courseWareFragment;
    // Tab文字选中渐变
    public Shader tabShader = new LinearGradient(0, 0, 100, 0,
            new int[]{0xFF41E8CC, 0xFF3C8AFF}, null, Shader.TileMode.CLAMP);

    public VideoTabPanel(AppCompatActivity activity) {
        this.activity = activity;
        this.rootLayout = activity.findViewById(android.R.id.content);
        rootView = LayoutInflater.from(activity).inflate(R.layout.content_video_ai, null);
        binding = ContentVideoAiBinding.bind(rootView);

        // Both fragments exist before setupPager adds them, and their order in the list fixes the
        // pages the tab clicks select.
        summaryFragment = new PlaySummaryHFrag();
        courseWareFragment = new PlayCourseWareHFrag();

        rootView.setVisibility(View.GONE);
        rootLayout.addView(rootView);
        setupPager();
        bindListeners();
        // Highlights page 0 directly, because the listener is not called for the page the pager
        // starts on.
        updateTabHighlight(0);
    }

    public final void bindListeners() {
        // 防穿透：拦截背景点击
        rootView.setOnClickListener(v -> {});

        // 关闭按钮
        binding.closeButton.setOnClickListener(v -> hidePanel());

        // 点击"视频简介" Tab
        binding.summaryTab.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));

        // 点击"视频课件" Tab
        binding.coursewareTab.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));
    }

    public final void showPanel() {
        panelShown = true;
        rootView.setVisibility(View.VISIBLE);
        if (summaryFragment != null) summaryFragment.setDataReady(true);
        if (courseWareFragment != null) courseWareFragment.setDataLoaded(true);
        // The refresh calls come after the flags are set, so the fragments see themselves as
        // ready.
        summaryFragment.updateBrowsingMode();
        courseWareFragment.updateListVisibility();
    }

    public final void hidePanel() {
        panelShown = false;
        if (summaryFragment != null) {
            summaryFragment.setDataReady(false);
        }
        if (courseWareFragment != null) {
            courseWareFragment.setDataLoaded(false);
        }
        rootView.setVisibility(View.GONE);
    }

    public final boolean isPanelShown() {
        return panelShown;
    }

    // ========== Tab切换逻辑 ==========

    public final void setupPager() {
        fragments.add(summaryFragment);
        fragments.add(courseWareFragment);
        // Pages are managed by the activity's support FragmentManager.
        pagerAdapter = new FragmentListAdapter(activity.getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabHighlight(position);
                super.onPageSelected(position);
            }
        });
    }

    public final void updateTabHighlight(int position) {
        currentPage = position;
        // Any position other than 0 or 1 only updates currentPage and redraws both labels
        // unchanged.
        if (position == 0) {
            binding.summaryIndicator.setVisibility(View.VISIBLE);
            binding.coursewareIndicator.setVisibility(View.INVISIBLE);
            // The gradient runs from x 0 to 100 in text coordinates and is clamped, so text past
            // 100 px keeps the end color.
            binding.summaryText.getPaint().setShader(tabShader);
            binding.coursewareText.getPaint().setShader(null);
        } else if (position == 1) {
            binding.summaryIndicator.setVisibility(View.INVISIBLE);
            binding.coursewareIndicator.setVisibility(View.VISIBLE);
            binding.summaryText.getPaint().setShader(null);
            binding.coursewareText.getPaint().setShader(tabShader);
        }
        // Changing a Paint's shader does not redraw the view, so both labels are invalidated.
        binding.summaryText.invalidate();
        binding.coursewareText.invalidate();
    }

    public final PlaySummaryHFrag getSummaryFragment() {
        return summaryFragment;
    }

    public final PlayCourseWareHFrag getCourseWareFragment() {
        return courseWareFragment;
    }
}
