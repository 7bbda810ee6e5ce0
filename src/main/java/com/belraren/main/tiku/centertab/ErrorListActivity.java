/*
 * Presents wrong-answer records in a tabbed pager built from the intent's ModuleGsonBean. Position
 * 0 lists all modules (mid 0) and position i+1 lists module i. Deleting runs from onPageSelected
 * through showDeleteDialog and deleteError to reviewCheck. Clearing runs from the clear button
 * through showClearDialog and clearAllErrors to clearDefaultInterface. Both handlers refresh the
 * fragment at currentPage, which is captured before the dialog opens. onProgressUpdated either
 * syncs a pending removal between the all-modules tab and the module tabs, or stores any other id
 * as the list rule and applies it to every tab.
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
import com.belraren.main.tiku.fragment.ErrorListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.shell.BaseActivity;
import app.test.answercard.ProgressBroadcaster;
import app.test.answercard.TestProgressListener;
import app.api.ApiClient2;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * 错题列表界面
 */
public class ErrorListActivity extends BaseActivity implements View.OnClickListener, TestProgressListener {
    // 返回按钮
    public ImageView backButton;
    // 界面标题（"错题集"）
    public TextView titleText;
    // 模块切换标签
    public SlidingTabLayout tabLayout;
    // 滑动界面容器（适配模块切换）
    public ViewPager viewPager;
    // 列表为空时的提示布局
    public RelativeLayout emptyLayout;
    // 清空全部错题按钮
    public TextView clearAllButton;

    // 模块数据（包含模块ID、名称等）
    public ModuleGsonBean moduleBean;
    // 标签标题数组（适配模块切换）
    public String[] tabTitles;
    // 模块Fragment列表（适配模块切换）
    public ArrayList<Fragment> fragments = new ArrayList<>();
    // 网络请求工具类
    public ApiClient2 repository;
    // 选中的错题记录ID（用于单条删除）
    public int selectedId;
    // 当前选中的模块页（适配模块切换）
    public int currentPage = 0;

    // 清空全部确认弹窗
    public AlertDialog clearDialog;

    // 单条删除确认弹窗
    public AlertDialog deleteDialog;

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
        repository = ApiClient2.getInstance();

        clearAllButton.setVisibility(View.VISIBLE);


        moduleBean = (ModuleGsonBean) getIntent().getSerializableExtra("bean");
        // With no module data setFragments never runs, so fragments stays empty and no tab is
        // shown.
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
        titleText.setText("错题集");
        // 清除所有广播监听器
        ProgressBroadcaster.clearListeners();
    }

    /**
     * 根据模块数据初始化标签和Fragment
     * @param moduleGsonBean 模块数据
     */
    public final void setFragments(ModuleGsonBean moduleGsonBean) {
        // A null data list leaves fragments and tabTitles untouched. Example: two modules give
        // three titles and three fragments, so pager position p maps to fragments.get(p).
        if (moduleGsonBean.getData() != null) {
            // Clearing first keeps a repeated call from adding duplicate tabs.
            fragments.clear(); // 清空原有数据

            // 1. 新增"全部"模块（moduleId=0）
            ErrorListFragment baseBList = new ErrorListFragment();
            baseBList.setListener(ErrorListActivity.this); // 绑定监听器
            Bundle bundle = new Bundle();
            bundle.putInt("mid", 0);
            baseBList.setArguments(bundle);
            fragments.add(baseBList);
            tabTitles = new String[moduleGsonBean.getData().size() + 1];
            tabTitles[0] = "全部";

            // 2. 遍历所有子模块，创建对应Fragment
            for (int i = 0; i < moduleGsonBean.getData().size(); i++) {
                tabTitles[i + 1] = moduleGsonBean.getData().get(i).getName(); // 设置标签名称
                ErrorListFragment bList = new ErrorListFragment();
                bList.setListener(ErrorListActivity.this);
                Bundle moduleBundle = new Bundle();
                // Only module tabs carry a tag; the all-modules tab gets mid 0 alone.
                moduleBundle.putInt("mid", moduleGsonBean.getData().get(i).getId()); // 模块ID
                moduleBundle.putInt(
                        TKTestActivity.Companion.getTagKey(), // 模块标识
                        moduleGsonBean.getData().get(i).getTag()
                );
                bList.setArguments(moduleBundle);
                fragments.add(bList);
            }

            // 3. 绑定标签和Fragment到ViewPager
            tabLayout.setViewPager(viewPager, tabTitles, ErrorListActivity.this, fragments);
        }
    }


    /**
     * 处理单条删除结果
     * @param interfaceData 响应数据
     * @param code 响应码（200=成功）
     */
    private void reviewCheck(String interfaceData, int code) {
        // No toast or refresh happens unless the status code is 200, and the parsed body's code
        // must also equal "200" before removeSelected runs.
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(interfaceData, DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                // currentPage was set by showDeleteDialog, so this is the tab the record was
                // deleted from.
                ErrorListFragment fragment = (ErrorListFragment) fragments.get(currentPage);
                if (fragment != null) {
                    fragment.removeSelected(); // 刷新当前模块的列表
                }
            }
            // 提示结果（成功或失败信息）
            Toast.makeText(this, defaultGsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 清空全部结果
     * @param interfaceData 响应数据
     * @param code 响应码（200=成功）
     */
    private void clearDefaultInterface(String interfaceData, int code) {
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(interfaceData, DefaultGsonBean.class);
            // The size check keeps fragments.get in range when setFragments never ran and
            // fragments is empty.
            if (defaultGsonBean.getCode().equals("200") && currentPage < fragments.size()) {
                ErrorListFragment fragment = (ErrorListFragment) fragments.get(currentPage);
                if (fragment != null) {
                    fragment.clearErrors(); // 刷新当前模块的列表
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
        // Taken before the dialog opens so reviewCheck refreshes the tab visible at that moment.
        currentPage = viewPager.getCurrentItem();
        // Created once. Its confirm handler reads selectedId at click time, so later selections
        // reuse the same dialog for the new id.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要删除这条错题集吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteError(selectedId);
                            dialogInterface.dismiss();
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
        // Avoids calling show on a dialog that is already open.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    /**
     * 显示清空全部确认弹窗
     */
    public final void showClearDialog() {
        // Built on first use and reused. clearAllErrors reads currentPage, which onClick sets
        // before calling this.
        if (clearDialog == null) {
            clearDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要清空所有记录吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            clearAllErrors();
                            dialogInterface.dismiss();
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
     * 删除单条错题记录
     * @param id 错题记录ID
     */
    public final void deleteError(int id) {
        // reviewCheck receives the response body and status code.
        repository.removeWrongQuestions(id, this::reviewCheck);
    }

    /**
     * 清空所有错题记录
     */
    public final void clearAllErrors() {
        int moduleId = 0;
        // Position 0 is sent as module id 0. Any other position p maps to moduleBean data index
        // p-1; for example, position 3 sends the id of data.get(2). This relies on the tab order
        // built by setFragments.
        if (currentPage != 0) {
            moduleId = moduleBean.getData().get(currentPage-1).getId(); // 聚焦当前选中模块
        }
        repository.wipeWrongQuestions(moduleId, this::clearDefaultInterface);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362745: // 返回按钮
                onBackPressed();
                break;
            case 2131362389: // 清空全部按钮（清空当前模块）
                if (viewPager != null) {
                    // Stored here because the clear flow reads it only after the user confirms.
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
        emptyLayout.setVisibility(View.INVISIBLE);
    }

    // 接收子界面回调：触发单条删除确认弹窗
    @Override
    public void onPageSelected(int id) {
        // Saved before the dialog is shown since the confirm button reads it.
        selectedId = id;
        showDeleteDialog();
    }

    /**
     * 处理列表变化
     * @param id -1 时同步删除结果，否则为新的错题规则
     * @param selectId 模块ID（0=全部）
     * @param index 同步给Fragment的值
     */
    @Override
    public void onProgressUpdated(int id, int selectId, int index) {
        // -1 marks a removal to sync; any other id is treated as a list rule.
        if (id == -1) {
            // From the all-modules tab, the same index becomes the pending removal on every module
            // tab from position 1 upward.
            if (selectId == 0) {
                // 来自全部模块：同步所有子模块
                if (fragments != null) {
                    for (int i = 1; i < fragments.size(); i++) {
                        ErrorListFragment fragment = (ErrorListFragment) fragments.get(i);
                        if (fragment != null) {
                            fragment.setPendingRemoveId(index);
                        }
                    }
                }
            } else {
                // 来自具体模块：同步全部模块
                ErrorListFragment fragment = (ErrorListFragment) fragments.get(0);
                // From a module tab, the all-modules tab receives -1 when index is -1, and
                // otherwise selectedId instead of index.
                if (fragment != null) {
                    if (index == -1) {
                        fragment.setPendingRemoveId(-1);
                    } else {
                        fragment.setPendingRemoveId(selectedId);
                    }
                }
            }
        } else {
            // 保存错题规则并通知所有模块
            PrefsUtil.putPrefInt("errorListRule", id); // 保存配置
            // Every tab, including position 0, gets the new rule through applySortIndex, unlike
            // the removal sync, which treats position 0 separately.
            if (fragments != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    ErrorListFragment fragment = (ErrorListFragment) fragments.get(i);
                    if (fragment != null) {
                        fragment.applySortIndex(id);
                    }
                }
            }
        }
    }
}
