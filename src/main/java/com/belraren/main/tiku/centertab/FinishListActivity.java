/*
 * Lists finished practice records in a tabbed pager whose first tab has module id 0 and whose
 * other tabs come from the intent's ModuleGsonBean, one per module. A record id arriving in
 * onPageSelected opens a confirm dialog, then calls removeRecordCard, then removeSelectedRecord on
 * the tab current when the dialog opened. The clear button records the current position, confirms,
 * calls wipeRecordCard for that tab's module id, and then calls clearAllRecords on it.
 * onProgressUpdated passes pending removals between the first tab and the module tabs.
 */
package com.belraren.main.tiku.centertab;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.ModuleGsonBean;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.main.tiku.fragment.FinishListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.shell.BaseActivity;
import app.test.answercard.TestProgressListener;
import app.api.ApiClient2;
import app.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * 已完成练习记录列表界面
 */
public class FinishListActivity extends BaseActivity implements View.OnClickListener, TestProgressListener {
    // 返回按钮
    public ImageView backButton;
    // 界面标题（"已完成练习"）
    public TextView titleText;
    // 模块切换标签（适配多模块练习记录）
    public SlidingTabLayout tabLayout;
    // 滑动界面容器（适配模块切换）
    public ViewPager viewPager;
    // 列表为空时的提示布局
    public RelativeLayout emptyLayout;
    // 清空全部按钮
    public TextView clearAllButton;

    // 模块数据（包含模块ID、名称等）
    public ModuleGsonBean moduleBean;
    // 标签标题数组（模块名称）
    public String[] tabTitles;
    // 模块Fragment列表（适配模块切换）
    public ArrayList<Fragment> fragments = new ArrayList<>();
    // 网络请求工具类
    public ApiClient2 repository;
    // 选中的记录ID（用于单条删除）
    public int selectedId;
    // 当前选中的模块页（适配模块切换）
    public int currentPage = 0;

    // 单条删除确认弹窗
    public AlertDialog deleteDialog;
    // 清空全部确认弹窗
    public AlertDialog clearDialog;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBar(this);
        setContentView(2131558485);

        backButton = findViewById(2131362745);
        titleText = findViewById(2131364539);
        tabLayout = findViewById(2131364068);
        clearAllButton = findViewById(2131362389);
        viewPager = findViewById(2131364707);
        emptyLayout = findViewById(2131363649);
    }

    @Override
    public void initListener() {
        super.initListener();
        backButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // 初始化网络请求工具类
        repository = ApiClient2.getInstance();

        clearAllButton.setVisibility(View.VISIBLE);


        //  处理模块数据（决定是否显示模块切换标签）
        moduleBean = (ModuleGsonBean) getIntent().getSerializableExtra("bean");
        // No module data means setFragments is skipped and fragments stays empty.
        if (moduleBean == null) {
            // 无模块数据时隐藏模块切换标签
            tabLayout.setVisibility(View.GONE);
        } else {
            // 有模块数据时显示模块切换标签
            tabLayout.setVisibility(View.VISIBLE);
            // 初始化模块标签和Fragment
            setFragments(moduleBean);
        }

        // 设置界面标题
        titleText.setText("已完成练习");
    }

    /**
     * 根据模块数据初始化标签和Fragment
     * @param moduleGsonBean 模块数据
     */
    public final void setFragments(ModuleGsonBean moduleGsonBean) {
        // Nothing is rebuilt when the data list is null. Example: four modules produce five titles
        // and five fragments, the first with mid 0 and no tag.
        if (moduleGsonBean.getData() != null) {
            // Clearing first keeps a repeated call from adding a second set of tabs.
            fragments.clear(); // 清空原有数据

            // 1. 新增"全部"模块（moduleId=0）
            FinishListFragment baseBList = new FinishListFragment();
            baseBList.setListener(FinishListActivity.this); // 绑定监听器
            Bundle bundle = new Bundle();
            bundle.putInt("mid", 0);
            baseBList.setArguments(bundle);
            fragments.add(baseBList);

            tabTitles = new String[moduleGsonBean.getData().size() + 1];
            tabTitles[0] = "全部";

            // 2. 遍历所有子模块，创建对应Fragment
            for (int i = 0; i < moduleGsonBean.getData().size(); i++) {
                tabTitles[i + 1] = moduleGsonBean.getData().get(i).getName(); // 设置标签名称
                FinishListFragment bList = new FinishListFragment();
                bList.setListener(FinishListActivity.this);
                Bundle moduleBundle = new Bundle();
                // Module tabs carry both the module id and its tag, while the first tab carries
                // only mid 0.
                moduleBundle.putInt("mid", moduleGsonBean.getData().get(i).getId()); // 模块ID
                moduleBundle.putInt(
                        TKTestActivity.Companion.getTagKey(), // 模块标识
                        moduleGsonBean.getData().get(i).getTag()
                );
                bList.setArguments(moduleBundle);
                fragments.add(bList);
            }

            // 3. 绑定标签和Fragment到ViewPager
            tabLayout.setViewPager(viewPager, tabTitles, FinishListActivity.this, fragments);
        }
    }

    /**
     * 根据ID删除练习记录
     * @param subjectId 练习记录ID
     */
    public final void deleteSubjectById(int subjectId) {
        // checkCollect receives the response body and the status code.
        repository.removeRecordCard(subjectId, this::checkCollect);
    }

    /**
     * 处理删除结果
     * @param jsonData 响应数据
     * @param code 响应码（200=成功）
     */
    private void checkCollect(String jsonData, int code) {
        // A status other than 200 produces neither a toast nor a refresh; with 200, the body code
        // must also be "200" before the list changes.
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(jsonData, DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                // 刷新当前模块的列表界面
                FinishListFragment bfragment = (FinishListFragment) fragments.get(currentPage);
                if (bfragment != null) {
                    bfragment.removeSelectedRecord();
                }
            }
            // 提示结果（成功或失败信息）
            Toast.makeText(this, defaultGsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示单条删除确认弹窗
     */
    public final void showDeleteDialog() {
        // Captured before the dialog opens so checkCollect refreshes the tab that was visible.
        currentPage = viewPager.getCurrentItem();
        // Created once. The confirm handler reads selectedId when clicked, so the same dialog
        // serves every later selection.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要删除这条记录吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteSubjectById(selectedId);
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create();
        }
        // Avoids a second show call while the dialog is open.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    /**
     * 显示清空全部记录确认弹窗
     */
    public final void showClearDialog() {
        // Built on first use and reused. clearAllData reads currentPage, which onClick sets before
        // this runs.
        if (clearDialog == null) {
            clearDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要清空所有记录吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            clearAllData();
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .create();
        }
        if (!clearDialog.isShowing()) {
            clearDialog.show();
        }
    }

    /**
     * 清空当前模块的所有数据
     */
    public final void clearAllData() {
        // Module id 0 means the all-modules tab; other positions shift by one into moduleBean's
        // data. Example: position 1 sends the id of data.get(0).
        int moduleId = 0;
        // 当前不是"全部"Tab时，获取对应模块ID
        if (currentPage != 0) {
            moduleId = moduleBean.getData().get(currentPage - 1).getId();
        }
        // clearCollect handles the result.
        repository.wipeRecordCard(moduleId, this::clearCollect);
    }

    /**
     * 处理清空结果
     * @param jsonData 响应数据
     * @param code 响应码（200=成功）
     */
    private void clearCollect(String jsonData, int code) {
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(jsonData, DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                // 刷新当前模块的列表界面
                FinishListFragment bfragment = currentPage < fragments.size()
                        ? (FinishListFragment) fragments.get(currentPage) : null;
                // bfragment is null when currentPage is past the end of fragments, such as when no
                // tabs were built, so this check covers that case as well as a null entry.
                if (bfragment != null) {
                    bfragment.clearAllRecords();
                }
            }
            // 提示结果（成功或失败信息）
            Toast.makeText(this, defaultGsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362745: // 返回按钮
                onBackPressed();
                break;
            case 2131362389: // 清空全部按钮（清空当前模块）
                if (viewPager != null) {
                    // Stored here because clearAllData and clearCollect read it after the user
                    // confirms.
                    currentPage = viewPager.getCurrentItem();
                    if (currentPage >= 0) {
                        showClearDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void onAllFinished() {
        // Hides the empty-state layout.
        emptyLayout.setVisibility(View.INVISIBLE);
    }

    // 接收子界面回调：触发单条删除确认弹窗
    @Override
    public void onPageSelected(int id) {
        // Saved before the dialog opens since the confirm button reads it.
        selectedId = id;
        showDeleteDialog();
    }

    /**
     * 处理列表变化
     * @param id -1 时同步删除结果
     * @param selectId 模块ID（0=全部）
     * @param index 同步给Fragment的值
     */
    @Override
    public void onProgressUpdated(int id, int selectId, int index) {
        // Only id -1 is acted on; other ids have no effect.
        if (id == -1) {
            // From the all-modules tab, each module tab from position 1 upward gets index as its
            // pending removal.
            if (selectId == 0) {
                // 来自全部模块：同步所有子模块
                if (fragments != null) {
                    for (int i = 1; i < fragments.size(); i++) {
                        FinishListFragment fragment = (FinishListFragment) fragments.get(i);
                        if (fragment != null) {
                            fragment.setRemoveRid(index);
                        }
                    }
                }
            } else {
                // 来自具体模块：同步全部模块
                FinishListFragment fragment = (FinishListFragment) fragments.get(0);
                // From a module tab, the all-modules tab at position 0 gets -1 when index is -1,
                // and otherwise gets selectedId instead of index.
                if (fragment != null) {
                    if (index == -1) {
                        fragment.setRemoveRid(-1);
                    } else {
                        fragment.setRemoveRid(selectedId);
                    }
                }
            }
        }
    }
}
