/*
 * Shows the user's favourite records in a tabbed pager. The first tab has module id 0, and it is
 * followed by one tab per module from the ModuleGsonBean passed in the intent. Every tab's
 * CollectListFragment gets this activity as its callback. A record id arriving in onPageSelected
 * opens a confirm dialog, then calls removeFavorites, then deleteSelected on the tab that was
 * current. The clear button confirms, calls wipeFavorites for the current tab's module id, then
 * calls clearAll on that tab. selectedId and currentPage carry state from the dialogs to the
 * result handlers.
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
import com.belraren.main.tiku.fragment.CollectListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.shell.BaseActivity;
import app.test.answercard.ProgressBroadcaster;
import app.test.answercard.TestProgressListener;
import app.api.ApiClient2;
import app.util.StatusBarUtil;

import java.util.ArrayList;

public class CollectListActivity extends BaseActivity implements View.OnClickListener, TestProgressListener {
    public ImageView backButton;
    public TextView titleText;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout emptyLayout;
    public TextView clearAllButton;

    /**
     * Read from the intent's "bean" extra in initData; when it is null no tabs or fragments are
     * built.
     */
    public ModuleGsonBean moduleBean;
    public String[] tabTitles;
    /**
     * Position 0 is the all-modules tab and position i+1 belongs to module i of moduleBean's data,
     * so a pager position is also an index into this list.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ApiClient2 repository;
    /**
     * Record id last passed to onPageSelected; the delete dialog's confirm button reads it at
     * click time, so the reused dialog deletes the most recent selection.
     */
    public int selectedId;
    /**
     * Pager position captured when a dialog is opened; the result handlers use it to pick the
     * fragment to refresh, and clearAllMarks uses it to pick the module id.
     */
    public int currentPage = 0;

    public AlertDialog deleteDialog; // 单条删除确认弹窗
    public AlertDialog clearDialog;  // 清空全部确认弹窗

    @Override
    public void initView() {
        StatusBarUtil.setStatusBar(this);
        setContentView(2131558461);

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

        // 始终显示清空按钮
        clearAllButton.setVisibility(View.VISIBLE);

        // 接收和处理moduleBean
        moduleBean = (ModuleGsonBean) getIntent().getSerializableExtra("bean");
        // Without module data the tab strip is hidden and setFragments is skipped, which leaves
        // fragments empty.
        if (moduleBean == null) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            setFragments(moduleBean);
        }

        titleText.setText("我的收藏");
        ProgressBroadcaster.clearListeners();
    }

    /**
     * Builds fragments and tabTitles in parallel and hands both to the tab layout, doing nothing
     * when the data list is null. Example: three modules give four titles ("全部" plus three names)
     * and four fragments, the first with mid 0.
     */
    public final void setFragments(ModuleGsonBean moduleGsonBean) {
        if (moduleGsonBean.getData() != null) {
            // Cleared first so a repeated call does not append a second set of tabs.
            fragments.clear();

            // 创建"全部"Tab
            CollectListFragment baseColectListFragment = new CollectListFragment();
            baseColectListFragment.setCallback(CollectListActivity.this);
            Bundle bundle = new Bundle();
            bundle.putInt("mid", 0);
            baseColectListFragment.setArguments(bundle);
            fragments.add(baseColectListFragment);

            tabTitles = new String[moduleGsonBean.getData().size() + 1];
            tabTitles[0] = "全部";

            // 创建各模块Tab
            for (int i = 0; i < moduleGsonBean.getData().size(); i++) {
                tabTitles[i + 1] = moduleGsonBean.getData().get(i).getName();

                CollectListFragment collectListFragment = new CollectListFragment();
                collectListFragment.setCallback(CollectListActivity.this);

                Bundle itemBundle = new Bundle();
                // Module tabs receive the module id as mid plus its tag under TKTestActivity's
                // key, while the first tab gets only mid 0.
                itemBundle.putInt("mid", moduleGsonBean.getData().get(i).getId());
                itemBundle.putInt(
                        TKTestActivity.Companion.getTagKey(),
                        moduleGsonBean.getData().get(i).getTag()
                );
                collectListFragment.setArguments(itemBundle);

                fragments.add(collectListFragment);
            }

            // 设置Tab
            tabLayout.setViewPager(
                    viewPager,
                    tabTitles,
                    CollectListActivity.this,
                    fragments
            );
        }
    }

    /**
     * 单条删除收藏记录
     */
    public final void markDefaultInterface(int collectLogId) {
        // The result arrives in reviewCheck as the response body and a status code.
        repository.removeFavorites(collectLogId, this::reviewCheck);
    }

    /**
     * 处理单条删除结果
     */
    private void reviewCheck(String jsonData, int code) {
        // Nothing happens, not even a toast, unless the status code is 200; the parsed body's code
        // string must also be "200" before the list changes.
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(jsonData, DefaultGsonBean.class);
            if (defaultGsonBean.getCode().equals("200")) {
                // 刷新当前列表
                CollectListFragment bfragment = (CollectListFragment) fragments.get(currentPage);
                if (bfragment != null) {
                    bfragment.deleteSelected();
                }
            }
            // Shown whether or not the body code was "200", so the server message reports either
            // outcome; string concatenation turns a null message into the text null.
            Toast.makeText(this, defaultGsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示单条删除确认弹窗
     */
    public final void showMarkDialog() {
        currentPage = viewPager.getCurrentItem();
        // Built once and reused; later calls only show it again.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要删除这条收藏记录吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            markDefaultInterface(selectedId);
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
        // Avoids a second show call while the dialog is already open.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    /**
     * 显示清空全部确认弹窗
     */
    public final void showClearDialog() {
        if (clearDialog == null) {
            clearDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定要清空所有记录吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            clearAllMarks();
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
     * 清空所有收藏记录
     */
    public final void clearAllMarks() {
        // Module id 0 stands for the all-modules tab; any other position is shifted by one into
        // moduleBean's data. Example: position 2 sends the id of data.get(1).
        int moduleId = 0;
        // 当前不是"全部"Tab时，获取对应模块ID
        if (currentPage != 0) {
            moduleId = moduleBean.getData().get(currentPage - 1).getId();
        }
        // The result is handled by clearDefaultInterface.
        repository.wipeFavorites(moduleId, CollectListActivity.this, this::clearDefaultInterface);
    }

    /**
     * 处理清空全部结果
     */
    private void clearDefaultInterface(String jsonData, int code) {
        if (code == 200) {
            DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(jsonData, DefaultGsonBean.class);
            // The size check keeps fragments.get in range when no tabs were built, as when
            // moduleBean was null.
            if (defaultGsonBean.getCode().equals("200") && currentPage < fragments.size()) {
                // 刷新当前列表
                CollectListFragment bfragment = (CollectListFragment) fragments.get(currentPage);
                if (bfragment != null) {
                    bfragment.clearAll();
                }
            }
            Toast.makeText(this, defaultGsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362745: // 返回按钮
                onBackPressed();
                break;
            case 2131362389: // 清空全部按钮
                if (viewPager != null) {
                    // Refreshed here because clearAllMarks and clearDefaultInterface read it after
                    // the user confirms.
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

    @Override
    public void onPageSelected(int id) {
        // Stored before the dialog opens because the confirm button reads it.
        selectedId = id;
        showMarkDialog();
    }

    @Override
    public void onProgressUpdated(int id, int questionModuleId, int errorLogId) {
        // Only id -1 is handled; other ids have no effect here.
        if (id == -1) {
            // From the all-modules tab, every module tab (positions 1 onward) gets errorLogId as
            // its pending removal, and position 0 is left alone.
            if (questionModuleId == 0) {
                // 当前是"全部"Tab
                if (fragments != null) {
                    for (int i = 1; i < fragments.size(); i++) {
                        CollectListFragment fragment = (CollectListFragment) fragments.get(i);
                        if (fragment != null) {
                            fragment.setPendingRemoveTid(errorLogId);
                        }
                    }
                }
            } else {
                // From a module tab, the all-modules tab at position 0 gets -1 when errorLogId is
                // -1, and otherwise gets selectedId instead of errorLogId.
                CollectListFragment fragment = (CollectListFragment) fragments.get(0);
                if (fragment != null) {
                    if (errorLogId == -1) {
                        fragment.setPendingRemoveTid(-1);
                    } else {
                        fragment.setPendingRemoveTid(selectedId);
                    }
                }
            }
        }
    }
}
