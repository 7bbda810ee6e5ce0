/*
 * Shows free trial courses for a chosen category, with one tab and one CourseListFrag page per
 * teacher. loadTeachers fetches the teachers for categoryName and rebuilds the tab titles.
 * updateFragments then resizes the shared fragments list to the teacher count and gives each page
 * its category and teacher id. Picking a category in the popup updates the category fields and
 * reloads teachers, so existing pages are reused rather than recreated. The tab bar and ViewPager
 * move each other, and the share button fills the share dialog from the current teacher's share
 * config before showing it.
 */
package com.belraren.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.api.AppApi;
import app.category.CategoryPicker;
import map.navigation.FragmentTabAdapter;
import app.shell.BaseActivity;
import app.share.ShareDialog;
import app.ui.binding.ActivityCourseListBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AppletConfigBean;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.CourseTeacherListBean;
import com.belraren.bean.gsonbean.RegisterCategoryGson;
import com.belraren.bean.tikubean.SmallPaperContentGson;
import com.belraren.main.main.spot.Spot2Fragment;

import java.util.ArrayList;
import java.util.List;

public final class CourseListActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCourseListBinding binding;
    /**
     * Id of a teacher whose tab should open first, or -1 for none; loadTeachers sets it back to -1
     * once it matches, so later category reloads do not jump to that teacher again.
     */
    private int teacherId = -1;
    private CourseTeacherListBean teacherListBean;


    /**
     * teacherNames and fragments are index-aligned with the teacher list from the last successful
     * load; fragments is the same list the pager adapter was built with, so changes to it appear
     * after notifyDataSetChanged.
     */
    private final ArrayList<String> teacherNames = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;

    //分类选择
    private CategoryPicker categoryPopup;
    private String categoryName;
    private String categoryShorthand = "";
    private int categoryId = BaseApplication.screenWidth;
    private ShareDialog shareHelper;
    /**
     * Tab index to open after the next teacher load; 0 means nothing is pending, and
     * updateFragments resets it to 0 once it is applied.
     */
    private int selectedTeacherIndex = 0;

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        binding = ActivityCourseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to -1 when the launching Intent carries no teacher, which leaves the first tab
        // selected.
        teacherId = getIntent().getIntExtra("teacherId", -1);
        LogUtil.logInfo("teacherId是：" + teacherId);
        // Runs before initView, so the share URL is built from categoryId's initial value rather
        // than from a category picked later.
        initShareHelper();
    }


    @Override
    public void initView() {
        binding.emptyLayout.tipText.setText("该类别暂时没有内容，敬请期待！");
        // Tab taps move the pager; initPager's page listener moves the tab bar the other way.
        binding.tabBar.sethScrollInterface(position -> binding.viewPager.setCurrentItem(position));
        // The category name and shorthand come from preferences, so the screen opens on the last
        // saved category.
        categoryName = PrefsUtil.getPrefString("leibie");
        categoryShorthand = PrefsUtil.getPrefString("leibieShort");
        binding.categoryText.setText(categoryName);
        // The pager adapter must exist before loadTeachers, because its response calls
        // pagerAdapter.notifyDataSetChanged in updateFragments.
        initPager();
        loadTeachers();
        // 初始化分类弹窗，注意context为Activity
        categoryPopup = new CategoryPicker(this);
        categoryPopup.setListener(new CategoryPicker.CategoryListener() {
            @Override
            public void onLoaded(RegisterCategoryGson registerCategoryGson) {

            }

            @Override
            public void onSelected(CategoryGsonBean.DataBean bean) {
                // Existing pages get the new category id as their source type before the teacher
                // list is reloaded for the new name.
                for (Fragment fragment : fragments) {
                    ((CourseListFrag) fragment).setSourceType(bean.getId());

                }
                categoryId = bean.getId();
                categoryName = bean.getType() + "";
                categoryShorthand = bean.getShorthand();
                binding.categoryText.setText(categoryName);
                loadTeachers();
            }
        });
        binding.backButton.setOnClickListener(this);
        binding.categoryText.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    private void loadTeachers() {
        // Only HTTP 200 is handled; any other status leaves the tabs, pages and empty view as they
        // were.
        AppApi.getInstance().getVideoTeacherList(categoryName, (response, code) -> {
            if (code == 200) {
                teacherListBean = BaseApplication.getGson().fromJson(response, CourseTeacherListBean.class);
                if ("200".equals(teacherListBean.getCode())) {
                    teacherNames.clear();
                    for (int i = 0, length = teacherListBean.getData().size(); i < length; i++) {
                        // When a preselected teacher is found, for example id 42 at position 3,
                        // selectedTeacherIndex becomes 3 and teacherId returns to -1, so only the
                        // first match counts.
                        if (teacherId != -1) {
                            if (teacherId == teacherListBean.getData().get(i).getId()) {
                                selectedTeacherIndex = i;
                                LogUtil.logInfo("teacherId是：" + teacherId + "_" + selectedTeacherIndex);
                                teacherId = -1;
                            }
                        }
                        teacherNames.add(teacherListBean.getData().get(i).getName());
                    }
                    // The tab titles are set before the pages are resized, so both end up the same
                    // length.
                    binding.tabBar.setList(teacherNames);
                    updateFragments(teacherListBean.getData());
                    binding.emptyLayout.getRoot().setVisibility(View.INVISIBLE);
                } else if ("404".equals(teacherListBean.getCode())) {
                    binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);

                }
            }
        });
    }

    private void initShareHelper() {
        shareHelper = new ShareDialog(this);
        shareHelper.setShareName("好课全新上线，点击进入免费试听");
        shareHelper.setShareSource("医师、药师、职称课程免费体验，名师大咖零距离授课。");
        shareHelper.setShareUrl("https://m.trial-courses.example/trial?typeId=" + categoryId);
    }

    private void initPager() {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tabBar.selectItem(position);
            }
        });
    }

    private void updateFragments(List<CourseTeacherListBean.DataBean> teacherList) {
        // Pages are grown or trimmed from the end to match the teacher count. With 5 pages and 3
        // teachers, pages 3 and 4 are removed. With 2 pages and 4 teachers, two new pages are
        // appended. Surviving pages keep their position.
        if (teacherList.size() > fragments.size()) {
            for (int i = fragments.size(); i < teacherList.size(); i++) {
                Fragment fragment = new CourseListFrag();

                fragments.add(fragment);
            }
        } else if (teacherList.size() < fragments.size()) {
            ArrayList<Fragment> deleteFragments = new ArrayList<>();
            for (int i = teacherList.size(); i < fragments.size(); i++) {
                deleteFragments.add(fragments.get(i));
            }
            fragments.removeAll(deleteFragments);
        }
        pagerAdapter.notifyDataSetChanged();
        // A pending index is applied only once it fits the page count. With no pending index,
        // every reload returns the pager to the first page.
        if (selectedTeacherIndex != 0) { //是否需要选中某个．
            if (selectedTeacherIndex < fragments.size()) {
                binding.viewPager.setCurrentItem(selectedTeacherIndex);
                selectedTeacherIndex = 0;
            }
        } else {
            binding.viewPager.setCurrentItem(selectedTeacherIndex);
        }
        // Every page, reused or new, is given the current category and its teacher's id here; this
        // call also starts that page's first load when its views already exist.
        for (int i = 0, length = fragments.size(); i < length; i++) {
            ((CourseListFrag) fragments.get(i)).setCategoryAndTeacher(categoryName, String.valueOf(teacherList.get(i).getId()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 returning result code 2, and passes the returned id to each
        // page when it is not empty.
        if (requestCode == 1 && resultCode == 2) {
            for (int i = 0; i < fragments.size(); i++) {
                Spot2Fragment frag = (Spot2Fragment) fragments.get(i);
                if (data != null) {
                    String skillId = data.getStringExtra("id");
                    if (!TextUtils.isEmpty(skillId)) {
                        frag.onSkillPurchased(skillId);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.category_text:
                if (categoryPopup != null) {
                    categoryPopup.showWithSelection(binding.categoryText.getText().toString().trim());
                }
                break;
            case R.id.share_button:
                // The current pager position is checked against the teacher list so a page left
                // over from an older list cannot index past it.
                if (teacherListBean != null && teacherListBean.getData() != null
                        && binding.viewPager.getCurrentItem() < teacherListBean.getData().size()) {
                    AppletConfigBean config = teacherListBean.getData().get(binding.viewPager.getCurrentItem()).getShareConfig();
                    if (config != null) {
                        // Share type 2 builds a share DTO from the config fields; any other type
                        // sets the image, description, URL and title on the dialog one by one.
                        if (config.getShareType() == 2) {
                            SmallPaperContentGson.DataBean.ShareDtoBean shareDto = new SmallPaperContentGson.DataBean.ShareDtoBean();
                            shareDto.setSourceId(config.getAppId());
                            shareDto.setApiUrl(config.getPath());
                            shareDto.setPicture(config.getImageUrl());
                            shareDto.setTitle(config.getTitle());
                            shareDto.setContent(config.getDesc());
                            shareDto.setAgentId(config.getAgentId());
                            if (shareHelper != null) {
                                shareHelper.setShareDto(shareDto);
                            }
                        } else {
                            if (shareHelper != null) {
                                shareHelper.loadImageUrl(config.getImageUrl());
                            }
                            if (shareHelper != null) {
                                shareHelper.setShareSource(config.getDesc());
                            }
                            if (shareHelper != null) {
                                shareHelper.setShareUrl(config.getPath());
                            }
                            if (shareHelper != null) {
                                shareHelper.setShareName(config.getTitle());
                            }
                        }
                    }
                }

                // The menu is shown even when no config was applied, using whatever share values
                // were set last, initially those from initShareHelper.
                shareHelper.showBottomMenu();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shareHelper != null) {
            // The dialog's bitmaps are released after the activity's own teardown.
            shareHelper.recycleBitmaps();
        }

    }
}
