/*
 * Teacher detail screen. loadParams inflates the binding, and initView then requests the teacher's
 * details and wires the back and share buttons. Only when both the HTTP status and the payload
 * code are 200 are the header fields filled and the share dialog, tab strip and pager pages built
 * from the detail. Tabs and pages are chosen by the same tests, so tab i always matches page i: an
 * optional audition tab, an optional related-courses tab, then the introduction tab. Tab clicks
 * and page swipes both update currentTab and refresh the tab strip, which keeps the two in step.
 */
package com.belraren.main.main.teacher;

import app.util.PrefsUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.media.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestListener;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.TeacherDetailGson;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.FragmentListAdapter;
import app.shell.BaseActivity;
import app.share.ImageLoader;
import app.share.ShareDialog;
import app.api.ApiCallback;
import app.api.AppApi;
import app.ui.binding.DetailBinding;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public final class TeacherDetailActivity extends BaseActivity {
    public DetailBinding binding;
    public BaseRecyclerAdapter<String> tabAdapter;
    public ShareDialog shareDialog;
    /**
     * These two lists must stay the same length and in the same order. initTabs and initFragments
     * apply identical audition and product checks to make that so.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final RequestListener<Drawable> imageListener = new ImageScaleListener();

    /**
     * Index of the selected tab. The tab adapter uses it for highlighting, and both tab clicks and
     * page swipes set it.
     */
    public int currentTab;
    public int id;
    public int typeId;
    public TeacherDetailGson.DataDTO detail;

    /**
     * Example: audition 1 with two products gives three titles: audition, related courses,
     * introduction. Audition 0 with no products gives the introduction title alone.
     */
    public final void initTabs() {
        if (this.detail != null) {
            if (this.detail.getAudition() == 1)
                this.tabTitles.add("试听课程");
        }
        if (this.detail != null) {
            if (this.detail.getProducts() != null)
                if (this.detail.getProducts().size() > 0) this.tabTitles.add("相关课程");
        }
        // The introduction tab is always added last, matching teacherIncludeFrag, which is always
        // the last page.
        this.tabTitles.add("讲师介绍");
        this.tabAdapter = new BaseRecyclerAdapter<String>(this.tabTitles, this, 2131559091) {
            @Override
            public void bindItem(BaseViewHolder holder, String title, int position) {
                holder.setText3(R.id.title, title);
                // Highlight the selected tab and show its indicator
                if (position == TeacherDetailActivity.this.currentTab) {
                    holder.setTextColor3(R.id.title, TeacherDetailActivity.this.getResources().getColor(2131099805));
                    holder.setBold(R.id.title, true);
                    holder.setBackgroundResource2(R.id.title, 2131231215);
                    holder.setVisibility(2131364643, View.VISIBLE);
                } else {
                    holder.setTextColor3(R.id.title, TeacherDetailActivity.this.getResources().getColor(2131099700));
                    holder.setBold(R.id.title, false);
                    holder.setBackgroundResource2(R.id.title, 2131231213);
                    holder.setVisibility(2131364643, View.INVISIBLE);
                }
            }
        };
        if (this.tabAdapter != null) {
            // A tab click updates the selection and moves the pager to the page at the same index.
            this.tabAdapter.setClickListener((position) -> onTabSelected(this, position));

        }
        this.binding.tabRecyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext(), RecyclerView.HORIZONTAL, false));
        this.binding.tabRecyclerView.setAdapter(this.tabAdapter);
    }

    public static final void onTabSelected(TeacherDetailActivity activity, int position) {
        activity.currentTab = position;
        if (activity.tabAdapter != null) activity.tabAdapter.notifyDataSetChanged();
        // Bounds check on the position before moving the pager, so an index beyond the titles
        // leaves the page unchanged.
        if (activity.tabTitles.size() > position)
            activity.binding.viewPager.setCurrentItem(position);
    }

    public final void initShare() {
        if (this.detail != null) {
            this.shareDialog = new ShareDialog(this);
            this.shareDialog.setShareName(this.detail.getShareTitle());
            this.shareDialog.setShareUrl(this.detail.getLink());
            this.shareDialog.loadImageUrl(this.detail.getShareThumbnail());
            this.shareDialog.setShareSource(this.detail.getDesignation());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bitmaps held by the share dialog. The dialog exists only if the detail has
        // loaded.
        if (this.shareDialog != null) this.shareDialog.recycleBitmaps();
    }

    /**
     * detail must be set before this runs, because getInfo and getId are read without a check.
     */
    public final void initFragments() {
        TeacherIncludeFrag teacherIncludeFrag = new TeacherIncludeFrag();
        Bundle includeBundle = new Bundle();
        includeBundle.putString("include", this.detail.getInfo());
        teacherIncludeFrag.setArguments(includeBundle);

        TeacherTestStudyListFrag teacherTestStudyListFrag = new TeacherTestStudyListFrag();
        Bundle bundle = new Bundle();
        // initFragments passes this one bundle to both the audition list and the course fragment,
        // so both receive the same typeId and teacher id.
        bundle.putInt("typeId", this.typeId);
        bundle.putInt("teachId", this.detail.getId());
        teacherTestStudyListFrag.setArguments(bundle);
        if (this.detail != null) {
            if (this.detail.getAudition() == 1) this.fragments.add(teacherTestStudyListFrag);
        }
        if (this.detail != null) {
            if (this.detail.getProducts() != null)
                if (this.detail.getProducts().size() > 0) {
                TeacherCourseFrag teacherCourseFrag = new TeacherCourseFrag();
                teacherCourseFrag.setArguments(bundle);
                // The products are handed over before the fragment has a view. TeacherCourseFrag
                // stores them and shows them once its adapter is built.
                teacherCourseFrag.setProducts(this.detail.getProducts());
                this.fragments.add(teacherCourseFrag);
            }
        }
        this.fragments.add(teacherIncludeFrag);
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), this.fragments);
        this.binding.viewPager.setAdapter(fragmentListAdapter);
        // Swiping pages updates the selected tab so the strip highlight follows the pager.
        this.binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentTab = position;
                RecyclerView.Adapter adapter = tabAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public final void loadDetail() {
        // A missing "id" extra becomes 0. A missing "typeId" falls back to the saved category
        // preference.
        this.id = getIntent().getIntExtra("id", 0);
        this.typeId = getIntent().getIntExtra("typeId", PrefsUtil.getPrefInt("leibieId"));
        AppApi.getInstance().getTeacherDetails(this.id, this.typeId, new ApiCallback() {
            @Override
            public void onResult(String content, int code) {
                // Both the integer HTTP code and the string code inside the payload must be 200.
                // Any other result leaves the header empty and shareDialog null.
                if (code == 200) {
                    TeacherDetailGson gson = BaseApplication.gson.fromJson(content, TeacherDetailGson.class);
                    if (gson.getCode().equals("200")) {
                        detail = gson.getData();
                        binding.nameText.setText(detail.getName());
                        ImageLoader.loadInto(detail.getPic(), binding.avatarImage);
                        binding.statusText.setText(detail.getStatus() + "");
                        binding.designationText.setText(detail.getDesignation() + "");
                        binding.mainText.setText("主讲：" + detail.getMain());
                        // These run only after detail is assigned, because each of them reads it.
                        // initShare and initTabs guard against null, but initFragments does not.
                        initShare();
                        initTabs();
                        initFragments();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // This assumes loadParams has already created binding, since the lines below use it right
        // after the request is sent.
        loadDetail();
        this.binding.titleText.setText("师资详情");
        this.binding.backButton.setOnClickListener(v -> onBackClicked(this, v));
        this.binding.shareButton.setOnClickListener(v -> onShareClicked(this, v));
    }

    public static final void onBackClicked(TeacherDetailActivity activity, View it) {
        activity.onBackPressed();
    }

    public static final void onShareClicked(TeacherDetailActivity activity, View it) {
        // Before the detail loads, shareDialog is null, so tapping share does nothing.
        if (activity.shareDialog != null) activity.shareDialog.showBottomMenu();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, 2131099803));
        this.binding = DetailBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
    }
}
