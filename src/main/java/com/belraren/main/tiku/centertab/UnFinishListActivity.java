/*
 * Lists unfinished practice records in tabs: a leading tab with module id 0, then one tab per
 * module from the intent's ModuleGsonBean. The user can delete one record or clear the visible
 * tab, each after a confirmation dialog. loadParams binds the views that initView and initExtra
 * then use, so it has to run before them. Delete and clear requests go through ApiClient2, and the
 * callbacks change the fragment at currentPage only when both the HTTP status and the parsed body
 * code are 200. Each fragment gets this activity as its TestProgressListener, and
 * onProgressUpdated passes removals between the leading tab and the module tabs.
 */
package com.belraren.main.tiku.centertab;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.ModuleGsonBean;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.main.tiku.fragment.UnFinishListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.api.ApiClient2;
import app.shell.BaseActivity;
import app.test.answercard.ProgressBroadcaster;
import app.test.answercard.TestProgressListener;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class UnFinishListActivity extends BaseActivity implements View.OnClickListener, TestProgressListener {
    public ImageView backButton;
    public TextView titleView;

    public SlidingTabLayout tabLayout;
    public ModuleGsonBean module;
    public AlertDialog deleteDialog;
    /**
     * Tab index read from the ViewPager when a dialog opens; the result callbacks use it to pick
     * which fragment to update, so it must be set before a request is sent.
     */
    public int currentPage = 0;
    /**
     * Id that the delete dialog passes to removeRecordCard; it is read when the button is clicked,
     * not when the dialog is built.
     */
    public int recordId;
    public AlertDialog clearDialog;
    public TextView clearButton;
    /**
     * Index 0 holds the mid-0 tab and index i+1 holds the fragment for module.getData().get(i);
     * clearAll and onProgressUpdated depend on this offset.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public RelativeLayout emptyLayout;
    public ViewPager viewPager;
    public ApiClient2 apiClient;

    /**
     * Sized one larger than the module list so each title lines up with the fragment at the same
     * index.
     */
    public String[] tabTitles;

    public UnFinishListActivity() {
    }

    /**
     * The request runs asynchronously; the list changes only later, in onDeleteResult, after the
     * server confirms.
     */
    public final void deleteRecord(int id) {
        apiClient.removeRecordCard(id, (String rs, int code) -> {
            onDeleteResult(rs, code);
        });
    }

    /**
     * Non-200 HTTP replies are dropped with no toast; any HTTP 200 reply shows the server message,
     * but the selected record is removed only when the body code is also "200".
     */
    private void onDeleteResult(String rs, int code) {
        if (code == 200) {
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(rs, DefaultGsonBean.class);
            if (bean.getCode().equals("200")) {
                //筛选删除
                UnFinishListFragment fragment = (UnFinishListFragment) fragments.get(currentPage);
                if (fragment != null) {
                    fragment.removeSelectedRecord();
                }
            }
            ToastUtils.showAppToast(bean.getMessage() + "");
        }
    }

    public final void clearAll() {
        int mid;
        // Tab 0 is "all"; module tabs start at index 1
        if (currentPage == 0) {
            mid = 0;
        } else {
            // For example, currentPage 2 sends the id of module.getData().get(1).
            mid = module.getData().get(currentPage - 1).getId();
        }
        apiClient.wipeRecordCard(mid, (rs, code) -> {
            onClearResult(rs, code);
        });
    }

    /**
     * Uses the same checks as onDeleteResult, but the index is bounds-checked, so a page past the
     * end of the fragment list only produces the toast.
     */
    private void onClearResult(String rs, int code) {
        if (code == 200) {
            DefaultGsonBean bean = BaseApplication.getGson().fromJson(rs, DefaultGsonBean.class);
            if (bean.getCode().equals("200")) {
                //筛选删除
                UnFinishListFragment fragment = currentPage < fragments.size() ? (UnFinishListFragment) fragments.get(currentPage) : null;
                if (fragment != null) {
                    fragment.clearAllRecords();
                }
            }
            ToastUtils.showAppToast(bean.getMessage() + "");
        }
    }

    @Override
    public void initView() {
        apiClient = ApiClient2.getInstance();
        clearButton.setVisibility(View.VISIBLE);
        // Without a module bean no fragments are built, so fragments stays empty and the tab strip
        // is hidden.
        module = (ModuleGsonBean) getIntent().getSerializableExtra("bean");
        if (module == null) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            setupTabs(module);
        }
        titleView.setText("未完成练习");
        ProgressBroadcaster.clearListeners();
    }

    public final void setupTabs(ModuleGsonBean bean) {
        // A bean with no data list leaves the existing fragments and titles as they were.
        if (bean.getData() == null) return;
        // Clearing first keeps indexes aligned with tabTitles if this runs again.
        fragments.clear();
        UnFinishListFragment fragment;
        fragment = new UnFinishListFragment();
        fragment.setListener(this);
        Bundle b = new Bundle();
        // The leading tab gets mid 0 and no tag extra.
        b.putInt("mid", 0);
        fragment.setArguments(b);
        fragments.add(fragment);
        tabTitles = new String[bean.getData().size() + 1];
        tabTitles[0] = "全部";
        for (int i = 0; i < bean.getData().size(); i++) {
            tabTitles[i + 1] = bean.getData().get(i).getName();

            fragment = new UnFinishListFragment();
            fragment.setListener(this);
            b = new Bundle();
            b.putInt("mid", bean.getData().get(i).getId());
            // Each module tab also carries its module's tag under TKTestActivity's tag key.
            b.putInt(TKTestActivity.Companion.getTagKey(), bean.getData().get(i).getTag());
            fragment.setArguments(b);
            fragments.add(fragment);
        }
        // Titles and fragments are bound by position, so both must have the same length and order.
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
    }

    @Override
    public void initExtra() {
        super.initExtra();
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.fragment_tablayout);
        backButton = (findViewById(R.id.back));
        titleView = (findViewById(R.id.title));
        tabLayout = (findViewById(R.id.tablayout));
        clearButton = (findViewById(R.id.add));
        viewPager = (findViewById(R.id.viewPager));
        emptyLayout = (findViewById(R.id.rl_page_empty));
    }

    public final void showDeleteDialog() {
        // The page is captured before the user confirms, so onDeleteResult updates the tab that
        // was visible when the dialog opened.
        currentPage = viewPager.getCurrentItem();
        // The dialog is built once and reused; because the positive button reads recordId on each
        // click, later changes to recordId still take effect.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(UnFinishListActivity.this).setTitle("提示").setMessage("您确定要删除这条记录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteRecord(recordId);
                    dialog.dismiss();
                }
            }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    public final void showClearDialog() {
        if (clearDialog == null) {
            clearDialog = new AlertDialog.Builder(UnFinishListActivity.this).setTitle("提示").setMessage("您确定要清空所有记录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // currentPage was already captured in onClick before this dialog was shown, so
                    // clearAll uses the visible tab's module id.
                    clearAll();
                }
            }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
        }
        if (!clearDialog.isShowing()) {
            clearDialog.show();
        }
    }

    @Override
    public void onPageSelected(int position) {
        recordId = position;
        showDeleteDialog();
    }

    @Override
    public void onProgressUpdated(int type, int position, int data) {
        // Only type -1 is handled. Position 0 passes data to every module tab (indexes 1 onward).
        // Any other position updates only the leading tab: -1 is passed through, and any other
        // value is replaced by recordId.
        if (type == -1) {
            if (position == 0) {
                if (fragments != null) {
                    for (int i = 1; i < fragments.size(); i++) {
                        if (fragments.get(i) != null) {
                            ((UnFinishListFragment) fragments.get(i)).setRemoveRid(data);
                        }
                    }
                }
            } else {
                UnFinishListFragment fragment = (UnFinishListFragment) fragments.get(0);
                if (fragment != null) {
                    if (data == -1) {
                        fragment.setRemoveRid(-1);
                    } else {
                        fragment.setRemoveRid(recordId);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.add:
                if (viewPager != null) {
                    // Capturing the page here lets clearAll and onClearResult act on the tab that
                    // was visible when the clear was requested.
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
}
