/*
 * Builds the five-page course player pager with its matching tab grid and fans updates out to the
 * pages. The constructor binds views, fills the tab grid, then creates one set of detail, list,
 * data, summary and courseware fragments for the activity's pager; createFragments can build a
 * second set for another pager, and most update methods forward to both sets when they exist. Tab
 * index and page index share one order, so currentTab, set on each page change, drives the tab
 * highlight. The hosting activity must implement LivePlayerView and be an AppCompatActivity,
 * because both casts happen during construction.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.bean.gsonbean.CourseCouponGson;
import com.belraren.bean.gsonbean.LiveVideoDTO;
import com.belraren.video.PlayCourseWareFrag;
import com.belraren.video.PlayDataFrag;
import com.belraren.video.PlayDetailFrag;
import com.belraren.video.PlayListFrag;
import com.belraren.video.PlaySummaryFrag;
import com.belraren.video.VideoAIHelper;
import com.belraren.view.ScrollViewPager;

import app.adapter.FragmentListAdapter;
import app.adapter.ListBaseAdapter;
import app.share.LoginHelper;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;

public class PlayPagerController {
    private Activity activity;
    private ScrollViewPager pager;
    private LinearLayout aiHintLayout;
    private LinearLayout detailContainer;
    private GridView tabGrid;
    private ImageView overlayIcon;
    private ArrayList<Fragment> fragments;
    private ListBaseAdapter<String> tabAdapter;
    /**
     * Index of the highlighted tab; 1 is the list page until a page change updates it.
     */
    private int currentTab = 1;
    private FragmentListAdapter pagerAdapter;
    private PlayDetailFrag detailFrag;
    private PlayListFrag listFrag;
    private PlayDataFrag dataFrag;
    private PlaySummaryFrag summaryFrag;
    private PlayCourseWareFrag courseWareFrag;
    // Second set of fragments, created by createFragments for another pager
    private PlayDetailFrag extraDetailFrag;
    private PlayListFrag extraListFrag;
    private PlayDataFrag extraDataFrag;
    private PlaySummaryFrag extraSummaryFrag;
    private PlayCourseWareFrag extraCourseWareFrag;
    private String wid;
    private CourseAccessPanel accessPanel;
    private VideoAIHelper aiHelper;
    private LivePlayerView liveListener;
    private VideoListManager liveTabListener;

    public PlayPagerController(Activity activity, String wid, CourseAccessPanel accessPanel, VideoListManager liveTabListener) {
        this.wid = wid;
        // Throws ClassCastException unless the activity implements LivePlayerView.
        this.liveListener = (LivePlayerView) activity;
        this.activity = activity;
        this.accessPanel = accessPanel;
        this.liveTabListener = liveTabListener;
        overlayIcon = activity.findViewById(R.id.iv_play_pager_hint);
        detailContainer = activity.findViewById(R.id.ll_detail);
        tabGrid = activity.findViewById(R.id.gridView_play_tab);
        pager = activity.findViewById(R.id.viewPage_play);
        aiHintLayout = activity.findViewById(R.id.ll_play_pager_hint);
        // Tabs come first because the page change listener added in initPager refreshes
        // tabAdapter.
        initTabs();
        initPager();
    }

    /**
     * Pushes the live video to each data page that exists.
     */
    public void updateLiveData(LiveVideoDTO liveVideo) {
        if(dataFrag != null){
            dataFrag.updateLiveVideo(liveVideo);
        }
        if(extraDataFrag != null){
            extraDataFrag.updateLiveVideo(liveVideo);
        }
    }

    /**
     * Each call builds a fresh set and replaces the extra fields, so the getters and forwarding
     * methods reach only the latest set. Detail and data share one Bundle carrying wid, and the
     * data page is given the passed pager rather than the controller's.
     */
    public ArrayList<Fragment> createFragments(ScrollViewPager pager) {
        ArrayList<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("wid", wid);
        extraDetailFrag = new PlayDetailFrag();
        extraDetailFrag.setLoadingView(detailContainer);
        extraDetailFrag.setArguments(bundle);
        extraListFrag = new PlayListFrag();
        extraDataFrag = new PlayDataFrag();
        extraSummaryFrag = new PlaySummaryFrag();
        extraCourseWareFrag = new PlayCourseWareFrag();
        extraDataFrag.setArguments(bundle);
        // The list page gets the same access panel, list manager and activity provider as the
        // primary set.
        extraListFrag.setHelpers(accessPanel, liveTabListener);
        extraListFrag.setDataProvider(liveListener);
        extraDataFrag.setViewPager(pager);
        list.add(extraDetailFrag);
        list.add(extraListFrag);
        list.add(extraDataFrag);
        list.add(extraSummaryFrag);
        list.add(extraCourseWareFrag);
        return list;
    }

    public PlayCourseWareFrag getExtraCourseWareFrag() {
        return extraCourseWareFrag;
    }

    public PlayCourseWareFrag getCourseWareFrag() {
        return courseWareFrag;
    }

    public PlayListFrag getExtraListFrag() {
        return extraListFrag;
    }

    public PlayListFrag getListFrag() {
        return listFrag;
    }

    public PlaySummaryFrag getExtraSummaryFrag() {
        return extraSummaryFrag;
    }

    public PlaySummaryFrag getSummaryFrag() {
        return summaryFrag;
    }

    private void initTabs() {
        // Titles must stay in the same order as the fragments added in initPager, since a tab
        // position is used directly as a page index.
        ArrayList<String> list = new ArrayList<>();
        list.add("详情");
        list.add("目录");
        list.add("讲义");
        list.add("AI总结");
        list.add("课件");
        tabAdapter = new ListBaseAdapter<String>(list, R.layout.item_play_tab) {
            @Override
            public void bindView(ViewHolder holder, String title) {
                holder.setText2(R.id.tv_item_name, title);
                // The selected tab gets the theme colour and a visible indicator; the others use
                // INVISIBLE so each cell keeps its space and the grid does not shift.
                if (holder.getPosition() == currentTab) {
                    holder.setTextColor2(R.id.tv_item_name, activity.getResources().getColor(R.color.theme_n));
                    holder.setVisible(R.id.iv_item_tab, View.VISIBLE);
                } else {
                    holder.setTextColor2(R.id.tv_item_name, activity.getResources().getColor(R.color.play_detail));
                    holder.setVisible(R.id.iv_item_tab, View.INVISIBLE);
                }
            }
        };
        tabGrid.setAdapter(tabAdapter);
        tabGrid.setOnItemClickListener((parent, view, position, id) -> {
            pager.setCurrentItem(position);
            // Tapping a tab also turns swiping back on for the pager.
            pager.setNoScroll(false);
        });
    }

    private void initPager() {
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("wid", wid);
        detailFrag = new PlayDetailFrag();
        detailFrag.setLoadingView(detailContainer);
        detailFrag.setArguments(bundle);
        listFrag = new PlayListFrag();
        dataFrag = new PlayDataFrag();
        summaryFrag = new PlaySummaryFrag();
        courseWareFrag = new PlayCourseWareFrag();

        listFrag.setHelpers(accessPanel, liveTabListener);
        listFrag.setDataProvider(liveListener);

        fragments.add(detailFrag);
        fragments.add(listFrag);
        fragments.add(dataFrag);
        fragments.add(summaryFrag);
        fragments.add(courseWareFrag);
        pagerAdapter = new FragmentListAdapter(((AppCompatActivity) activity).getSupportFragmentManager(), fragments);
        pager.setAdapter(pagerAdapter);
        // A limit of 5 covers every other page from any position, so all five fragments stay
        // created while swiping.
        pager.setOffscreenPageLimit(5);

        // Opens the AI summary page (index 3) when the booleanAISummary preference is false,
        // otherwise the list page.
        if (!PrefsUtil.getPrefBoolean("booleanAISummary")) {
            pager.setCurrentItem(3);
        } else {
            pager.setCurrentItem(1);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The overlay icon is only hidden here, on leaving page 1; nothing in this
                // listener shows it again.
                if (position != 1) {
                    overlayIcon.setVisibility(View.INVISIBLE);
                }
                currentTab = position;
                tabAdapter.notifyDataSetChanged();
                // The AI hint needs an aiHelper with a non-empty base URL, the preference on, a
                // non-empty summary, a logged-in user and page 3 or 4; failing any of these hides
                // it with GONE.
                boolean canShowHint = aiHelper != null && !TextUtils.isEmpty(aiHelper.getBaseUrl());
                if (canShowHint && PrefsUtil.getPrefBoolean("booleanAISummary")
                        && !summaryFrag.getIsEmpty()
                        && LoginHelper.isLoggedIn()
                        && (currentTab == 3 || currentTab == 4)) {
                    aiHintLayout.setVisibility(View.VISIBLE);
                } else {
                    aiHintLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
        // The data fragment gets the pager only after the adapter and page listener are installed.
        dataFrag.setViewPager(pager);
    }

    /**
     * Calls expandFirstItem on each detail page that exists.
     */
    public void pauseDetail() {
        if (detailFrag != null) {
            detailFrag.expandFirstItem();
        }
        if (extraDetailFrag != null) {
            extraDetailFrag.expandFirstItem();
        }
    }

    /**
     * Moves only the primary pager to page 0 and scrolls only the primary detail page; the size
     * check skips the move when no fragments are listed.
     */
    public void resetToDetail() {
        if (fragments.size() > 0) {
            pager.setCurrentItem(0);
        }
        if (detailFrag != null) {
            detailFrag.scrollToTop();
        }
    }

    /**
     * Only the primary list page scrolls, and a null video is ignored.
     */
    public void updateListLive(LiveVideoDTO liveVideo) {
        if(listFrag !=null &&liveVideo!=null){
            listFrag.scrollToVideo(liveVideo);
        }
    }

    /**
     * A null coupon is ignored; each detail page gets it only once its adapter exists.
     */
    public void updateCoupon(CourseCouponGson.DataDTO dataDTO) {
        if (dataDTO != null) {
            if (detailFrag != null && detailFrag.getAdapter() != null) {
                detailFrag.getAdapter().setCoupon(dataDTO);
            }
            if (extraDetailFrag != null && extraDetailFrag.getAdapter() != null) {
                extraDetailFrag.getAdapter().setCoupon(dataDTO);
            }
        }
    }

    /**
     * Passes the id to updateSelectedId on each list page that exists.
     */
    public void filterList(String usid) {
        if (listFrag != null) {
            listFrag.updateSelectedId(usid);
        }
        if (extraListFrag != null) {
            extraListFrag.updateSelectedId(usid);
        }
    }

    /**
     * Until this is set, the AI hint stays hidden on every page change.
     */
    public void setAiHelper(VideoAIHelper aiHelper) {
        this.aiHelper = aiHelper;
    }

    /**
     * Re-reads purchase state on each list page that exists.
     */
    public void refreshLists() {
        LogUtil.logInfo("更新列表");
        if (listFrag != null) {
            listFrag.refreshPurchaseState();
        }
        if (extraListFrag != null) {
            extraListFrag.refreshPurchaseState();
        }
    }

    /**
     * Refreshes the adapter of each detail page that exists.
     */
    public void refreshDetail() {
        if (detailFrag != null) {
            detailFrag.refreshAdapter();
        }
        if (extraDetailFrag != null) {
            extraDetailFrag.refreshAdapter();
        }
    }
}
