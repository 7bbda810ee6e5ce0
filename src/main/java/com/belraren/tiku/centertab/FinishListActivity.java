/*
 * Shows the user's finished practice records as ViewPager pages: one page for all modules, plus
 * one page per module in the ModuleGsonBean passed under "bean". initView reads the bean and calls
 * setupTabs, which builds the FinishListFragment list and hands it, with the titles, to the
 * SlidingTabLayout. The delete button opens a clear-all dialog, and the ActionListener callback
 * delete(id) opens a single-record dialog; both dialogs are created once and reused.
 * onRecordChanged refreshes the other pages after a deletion, so the all page and the module pages
 * stay consistent.
 */
package com.belraren.tiku.centertab;

import a.b.f.a.m;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belraren.bean.gsonbean.ModuleGsonBean;
import com.belraren.tiku.fragment.FinishListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.core.base.BaseActivity;
import app.core.record.ActionListener;
import app.core.record.action.FinishClearCancelListener;
import app.core.record.action.FinishClearConfirmListener;
import app.core.record.action.FinishDeleteCancelListener;
import app.core.record.action.FinishDeleteConfirmListener;
import app.core.record.action.FinishPresenter;
import app.core.record.action.FinishRemover;

import java.util.ArrayList;

public class FinishListActivity extends BaseActivity implements View.OnClickListener, ActionListener {

    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.delete)
    public TextView delete;
    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.vpg)
    public ViewPager vpg;
    @BindView(R.id.re_load)
    public RelativeLayout re_load;

    /**
     * Page order is fixed: position 0 is the all page with mid 0, and position i+1 is
     * bean.getData().get(i). deleteCurrent and onRecordChanged depend on this order.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Both dialogs are built the first time they are needed and reused afterwards.
     */
    public m dialog,deleteDialog;
    public ModuleGsonBean bean;
    /**
     * currentIndex is the ViewPager page captured when a dialog opens. selectedId is the id from
     * the last delete(id) callback, which is used when refreshing the all page.
     */
    public int currentIndex = 0, selectedId;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_error_list);
        ButterKnife.bind(this);
    }
    @Override
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    public final void showDeleteDialog(){
        // The page is recorded before showing, so deleteCurrent later acts on the page that was
        // visible when the dialog opened.
        currentIndex = vpg.getCurrentItem();
        if (deleteDialog == null) {
            m.a_2 builder = new m.a_2(this);
            builder.setTitle("提示");
            builder.setMessage("您确定要删除这条记录吗?");
            builder.setPositiveButton("确定", new FinishDeleteConfirmListener(this));
            builder.setNeutralButton("取消", new FinishDeleteCancelListener(this));
            deleteDialog = builder.create();
        }
        // This guard prevents the same dialog from being shown twice by quick repeated taps.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    public final void deleteCurrent(){
        // tab 0 holds all modules, the others map to bean.getData() shifted by one
        int mid = 0;
        // Example: with modules [A id 3, B id 8], page 2 reads get(1) and gives mid 8, while page
        // 0 stays at mid 0. bean must be non-null for any page other than 0.
        if (currentIndex != 0) {
            mid = bean.getData().get(currentIndex - 1).getId();
        }
        new FinishPresenter(this).clear(mid);
    }

    /**
     * Removes one record by id through FinishRemover, independent of the current page.
     */
    public final void deleteById(final int id) {
        new FinishRemover(this).remove(id);
    }

    @Override
    public void initView() {
        delete.setVisibility(View.VISIBLE);
        // A missing extra hides the tab strip and skips setupTabs, leaving fragments empty.
        bean = (ModuleGsonBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            tab.setVisibility(View.GONE);
        } else {
            tab.setVisibility(View.VISIBLE);
            setupTabs(bean);
        }
        tv_title.setText("已完成练习");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                if(vpg!=null) {
                    // The page is read again on each tap, so the clear dialog targets the page
                    // shown now.
                    currentIndex = vpg.getCurrentItem();
                    if(currentIndex >= 0) {
                        showDialog();
                    }
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }

    public final void showDialog() {
        if (dialog == null) {
            m.a_2 builder = new m.a_2(this);
            builder.setTitle("提示");
            builder.setMessage("您确定要清空所有记录吗?");
            builder.setPositiveButton("确定", new FinishClearConfirmListener(this));
            builder.setNeutralButton("取消", new FinishClearCancelListener(this));
            dialog = builder.create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only type -1 is acted on, and other types are ignored. With index 0, each module page from
     * position 1 onward is refreshed with chapterId. Otherwise only the all page at position 0 is
     * refreshed: -1 is passed as is, and any other chapterId is replaced by selectedId.
     */
    @Override
    public void onRecordChanged(int type, int index, int chapterId) {
        if (type == -1) {
            if (index == 0) {
                if(fragments!=null){
                    // The loop starts at 1 to leave out the all page.
                    for(int i=1;i<fragments.size();i++){
                        if(fragments.get(i)!=null){
                            ((FinishListFragment)fragments.get(i)).refreshAfterDelete(chapterId);
                        }
                    }
                }
            }
            else{
                FinishListFragment f = ((FinishListFragment)fragments.get(0));
                if(f!=null){
                    if (chapterId == -1) {
                        f.refreshAfterDelete(-1);
                    } else {
                        f.refreshAfterDelete(selectedId);
                    }
                }

            }
        }
    }

    @Override
    public void hideReloadView() {
        // INVISIBLE keeps the reload layout's space in the parent, whereas GONE would release it.
        re_load.setVisibility(View.INVISIBLE);
    }

    public final void setupTabs(ModuleGsonBean bean) {
        // When data is null nothing is rebuilt, and fragments and name are left as they were.
        if (bean.getData() != null) {
            // The list is cleared first, so a second call does not add duplicate pages.
            fragments.clear();
            FinishListFragment collectListFragment = new FinishListFragment();
            collectListFragment.setActionListener(this);
            Bundle allBundle = new Bundle();
            allBundle.putInt("mid",0);
            collectListFragment.setArguments(allBundle);
            fragments.add(collectListFragment);
            // One title per page: 2 modules give a name array of length 3, with name[0] for the
            // all page.
            name = new String[bean.getData().size()+1];
            name[0] = "全部";
            for (int i = 0; i < bean.getData().size(); i++) {
                name[i+1] = bean.getData().get(i).getName();
                FinishListFragment f = new FinishListFragment();
                f.setActionListener(this);
                Bundle bundle = new Bundle();
                bundle.putInt("mid", bean.getData().get(i).getId());
                f.setArguments(bundle);
                fragments.add(f);
            }
            tab.setViewPager(vpg, name, this, fragments);
        }
    }



    /**
     * This ActionListener callback stores the id for onRecordChanged and opens the single-record
     * dialog.
     */
    @Override
    public void delete(int id) {
        selectedId = id;
        showDeleteDialog();
    }

    /**
     * Tab titles, which stay null until setupTabs runs with non-null data.
     */
    public String[] name;


}
