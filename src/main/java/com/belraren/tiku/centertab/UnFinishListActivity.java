/*
 * Shows unfinished practice records as one "all" page plus one page per module taken from the
 * intent's bean, and handles two kinds of delete. A single row delete arrives through delete(int)
 * from a page fragment, is confirmed in a dialog and sent as a RecordDeleteRequest. The header
 * delete button confirms a clear-all and sends a ModuleDeleteRequest for the module of the visible
 * page. Results come back through onDeleteResult, which pushes update ids into the fragments.
 * currentPosition and deletePosition are shared between the click handlers, the dialogs and the
 * result callback, so each must be set before its dialog is confirmed.
 */
package com.belraren.tiku.centertab;

import a.b.f.a.m;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.bean.gsonbean.ModuleGsonBean;
import com.belraren.tiku.fragment.UnFinishListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import common.app.base.BaseActivity;
import common.app.tiku.ActionListener;
import common.app.tiku.TikuState;
import common.app.tiku.unfinish.ModuleDeleteRequest;
import common.app.tiku.unfinish.RecordDeleteRequest;

import java.util.ArrayList;

public class UnFinishListActivity extends BaseActivity implements View.OnClickListener, ActionListener {

    public ImageView img_back;
    public TextView tv_title;
    public TextView delete;
    public SlidingTabLayout tab;
    public ViewPager vpg;
    public RelativeLayout re_load;
    /**
     * Index 0 is the "all" page with mid 0, and index i+1 holds the page for
     * bean.getData().get(i). This is the same order as name and the tabs.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ModuleGsonBean bean;
    /**
     * Tab titles, parallel to fragments, with one more entry than the module list.
     */
    public String[] name;
    /**
     * Clear-all confirmation, built once in showDialog and then reused.
     */
    public m dialog;
    /**
     * Row delete confirmation, built once in showDeleteDialog and then reused.
     */
    public m deleteDialog;
    /**
     * Page index of vpg when a dialog was requested. 0 means the "all" page and k means module k-1
     * of bean.
     */
    public int currentPosition = 0;
    /**
     * Row position from delete(int), the record that the delete dialog removes. After a module
     * delete it is handed to the "all" fragment.
     */
    public int deletePosition;

    @Override
    public void initContentView() {
        setContentView(2131492934);
        ButterKnife.bind(this);
    }

    @Override
    public void hideReloadView() {
        re_load.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    /**
     * 显示删除确认对话框
     */
    public final void showDeleteDialog() {
        // Saved before the dialog opens: the page that was visible when the user asked.
        currentPosition = vpg.getCurrentItem();
        // Built on first use only, so later calls reuse the same buttons. Confirm then reads
        // whatever deletePosition holds at that moment.
        if (deleteDialog == null) {
            m.a_2 builder = new m.a_2(this);
            builder.setTitle("提示");
            builder.setMessage("您确定要删除这条记录吗?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                deleteRecord(deletePosition);
            });

            builder.setNeutralButton("取消", (dialog, which) -> dialog.dismiss());

            deleteDialog = builder.create();
        }
        // Keeps repeated taps from showing the dialog a second time while it is already up.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    /**
     * 执行删除操作
     */
    public final void performDelete() {
        // Page 0 sends module id 0, and page k maps to bean.getData().get(k - 1). For example,
        // currentPosition 2 sends the id of the second module.
        int id = 0;
        if (currentPosition != 0) {
            id = bean.getData().get(currentPosition - 1).getId();
        }
        new ModuleDeleteRequest(this).request(id);
    }

    @Override
    public void delete(int position) {
        // Stored first because the confirm button calls deleteRecord with this field, not with the
        // argument.
        deletePosition = position;
        showDeleteDialog();
    }

    @Override
    public void onDeleteResult(int code, int mid, int success) {
        // Only code -1 is acted on; any other code leaves every fragment unchanged.
        if (code == -1) {
            // mid 0 updates only the module pages, index 1 and up, passing success as their update
            // id. The "all" page at index 0 is skipped.
            if (mid == 0) {
                if (fragments != null) {
                    for (int i = 1; i < fragments.size(); i++) {
                        if (fragments.get(i) != null) {
                            ((UnFinishListFragment) fragments.get(i)).setUpdateId(success);
                        }
                    }
                }
            } else {
                // For a non-zero mid, only the "all" page is updated.
                UnFinishListFragment fragment = (UnFinishListFragment) fragments.get(0);//只有fragment[0]是全部Fragment，其他是模块Fragment
                if (fragment != null) {
                    // success -1 is forwarded as -1, and any other value is replaced by the row
                    // position stored in delete(int).
                    if (success == -1)
                        fragment.setUpdateId(-1);
                    else
                        fragment.setUpdateId(deletePosition);
                }
            }
        }
    }

    @Override
    public void initView() {
        delete.setVisibility(View.VISIBLE);
        // Without the bean extra no fragments are created, so fragments stays empty and name stays
        // null.
        bean = (ModuleGsonBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            tab.setVisibility(View.GONE);
        } else {
            tab.setVisibility(View.VISIBLE);
            setupTabs(bean);
        }
        tv_title.setText("未完成练习");
        TikuState.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.delete:
                if (vpg != null) {
                    // Records the visible page now, because performDelete reads currentPosition
                    // only when the clear dialog is confirmed.
                    currentPosition = vpg.getCurrentItem();
                    if (currentPosition >= 0)
                        showDialog();
                }
                break;
        }
    }

    /**
     * 显示清空确认对话框
     */
    public final void showDialog() {
        if (dialog == null) {
            m.a_2 dialog = new m.a_2(this);
            dialog.setTitle("提示");
            dialog.setMessage("您确定要清空所有记录吗?");
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                    // performDelete reads currentPosition at confirm time, as set by onClick
                    // before the dialog opened.
                    performDelete();
                }
            });
            dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            });
            // The local builder shadows the field, so the built dialog is stored through
            // this.dialog.
            this.dialog = dialog.create();
        }

        if (!this.dialog.isShowing()) {
            this.dialog.show();
        }
    }

    /**
     * The position received from the fragment is sent as the request argument unchanged.
     */
    public final void deleteRecord(int position) {
        new RecordDeleteRequest(this).request(position);
    }

    /**
     * 设置tab
     */
    public final void setupTabs(ModuleGsonBean bean) {
        // Null data returns early, leaving the existing fragments, name and tabs as they were.
        if (bean.getData() == null)
            return;
        // Cleared so a second call does not append a duplicate set of pages.
        fragments.clear();

        // The "all" page carries mid 0, the same value performDelete sends for page 0.
        UnFinishListFragment fragment = new UnFinishListFragment();
        fragment.setListener(this);
        Bundle arg = new Bundle();
        arg.putInt("mid", 0);
        fragment.setArguments(arg);
        fragments.add(fragment);

        // Three modules give four titles: "全部" at 0, then the module names at 1 to 3.
        name = new String[bean.getData().size() + 1];
        name[0] = "全部";
        for (int i = 0; i < bean.getData().size(); i++) {
            name[i + 1] = bean.getData().get(i).getName();
            UnFinishListFragment ulf = new UnFinishListFragment();
            ulf.setListener(this);
            Bundle arguments = new Bundle();
            arguments.putInt("mid", bean.getData().get(i).getId());
            ulf.setArguments(arguments);
            fragments.add(ulf);
        }
        // Hands the parallel name and fragments lists, together with vpg, to the tab layout.
        tab.setViewPager(vpg, name, this, fragments);
    }
}
