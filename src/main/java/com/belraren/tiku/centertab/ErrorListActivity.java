/*
 * Shows the user's error records as ViewPager pages: one page for all modules, plus one page per
 * module in the ModuleGsonBean passed under "bean". initView reads the bean and calls setupTabs,
 * which builds the ErrorListFragment list and hands it, with the titles, to the SlidingTabLayout.
 * The delete button opens a clear-all dialog, and the ActionListener callback delete(id) opens a
 * single-record dialog; both dialogs are created once and reused. onRecordChanged handles two
 * kinds of change: type -1 refreshes pages after a deletion, and any other type is saved as the
 * sort rule and applied to every page.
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
import com.belraren.tiku.fragment.ErrorListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.core.util.PrefUtil;
import app.core.base.BaseActivity;
import app.core.record.ActionListener;
import app.core.record.TaskRunner;
import app.core.record.action.ErrorClearCancelListener;
import app.core.record.action.ErrorClearConfirmListener;
import app.core.record.action.ErrorDeleteCancelListener;
import app.core.record.action.ErrorDeleteConfirmListener;
import app.core.record.action.ErrorPresenter;
import app.core.record.action.ErrorRemover;

import java.util.ArrayList;

public class ErrorListActivity extends BaseActivity implements View.OnClickListener, ActionListener {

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
     * bean.getData().get(i).
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Each dialog is created lazily on first show and then kept for the life of the activity.
     */
    public m dialog,deleteDialog;
    public ModuleGsonBean bean;
    /**
     * currentIndex holds the ViewPager page captured when a dialog opens. selectedId holds the id
     * from the last delete(id) call, which is used to refresh the all page.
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

    /**
     * Removes one record by id through ErrorRemover, without reading the current page.
     */
    public final void deleteById(final int id) {
            new ErrorRemover(this).remove(id);
    }

    public final void showDeleteDialog(){
        // The visible page is stored before the dialog shows, so deleteCurrent uses the page the
        // user saw when the dialog opened.
        currentIndex = vpg.getCurrentItem();
        if (deleteDialog == null) {
            m.a_2 builder = new m.a_2(this);
            builder.setTitle("提示");
            builder.setMessage("您确定要删除这条错题集吗?");
            builder.setPositiveButton("确定", new ErrorDeleteConfirmListener(this));
            builder.setNeutralButton("取消", new ErrorDeleteCancelListener(this));
            deleteDialog = builder.create();
        }
        // This guard stops a repeated tap from showing the dialog a second time.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    public final void deleteCurrent(){
        // tab 0 holds all modules, the others map to bean.getData() shifted by one
        int mid = 0;
        // Example: with modules [A id 4, B id 6], page 1 reads get(0) and gives mid 4, while page
        // 0 keeps mid 0. bean must be non-null for any page other than 0.
        if (currentIndex != 0) {
            mid = bean.getData().get(currentIndex - 1).getId();
        }
        new ErrorPresenter(this).clear(mid);
    }

    @Override
    public void initView() {
        delete.setVisibility(View.VISIBLE);
        // Without the extra, the tab strip is hidden and setupTabs is skipped, so fragments stays
        // empty.
        bean = (ModuleGsonBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            tab.setVisibility(View.GONE);
        } else {
            tab.setVisibility(View.VISIBLE);
            setupTabs(bean);
        }
        tv_title.setText("错题集");
        TaskRunner.start();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                if(vpg!=null) {
                    // The page is re-read on each tap, so the clear dialog acts on whichever page
                    // is visible now.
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
            builder.setPositiveButton("确定", new ErrorClearConfirmListener(this));
            builder.setNeutralButton("取消", new ErrorClearCancelListener(this));
            dialog = builder.create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The sort rule is stored in preferences before the fragments are updated, so the saved value
     * and the pages agree.
     */
    @Override
    public void onRecordChanged(int type, int index, int chapterId) {
            if (type == -1) {
                // With index 0, every module page from position 1 onward is refreshed with
                // chapterId, skipping the all page. Any other index refreshes only position 0,
                // passing -1 through and replacing any other chapterId with selectedId.
                if (index == 0) {
                    if(fragments!=null){
                        for(int i=1;i<fragments.size();i++){
                            if(fragments.get(i)!=null){
                                ((ErrorListFragment)fragments.get(i)).refreshAfterDelete(chapterId);
                            }
                        }
                    }
                }
                else{
                    ErrorListFragment f = ((ErrorListFragment)fragments.get(0));
                    if(f!=null){
                        if (chapterId == -1) {
                            f.refreshAfterDelete(-1);
                        } else {
                            f.refreshAfterDelete(selectedId);
                        }
                    }

                }
            } else {
                // any other type is a new sort rule for the error list
                PrefUtil.putInt("errorListRule", type);
                if(fragments!=null){
                    // Unlike the refresh branch, this loop starts at 0, so the all page also takes
                    // the new rule.
                    for(int i=0;i<fragments.size();i++){
                        if(fragments.get(i)!=null){
                            ((ErrorListFragment)fragments.get(i)).setSortRule(type);
                        }
                    }
                }
            }
    }

    @Override
    public void hideReloadView() {
        // INVISIBLE hides the reload layout but keeps its space, unlike GONE.
        re_load.setVisibility(View.INVISIBLE);
    }

    public final void setupTabs(ModuleGsonBean bean) {
        // With null data nothing is rebuilt, and fragments and name keep their previous contents.
        if (bean.getData() != null) {
            // The list is cleared first, so calling again replaces the pages instead of appending
            // to them.
            fragments.clear();
            ErrorListFragment collectListFragment = new ErrorListFragment();
            collectListFragment.setActionListener(this);
            Bundle allBundle = new Bundle();
            allBundle.putInt("mid",0);
            collectListFragment.setArguments(allBundle);
            fragments.add(collectListFragment);
            // Title count is the module count plus one: 3 modules give a name array of length 4
            // and 4 fragments.
            name = new String[bean.getData().size()+1];
            name[0] = "全部";
            for (int i = 0; i < bean.getData().size(); i++) {
                name[i+1] = bean.getData().get(i).getName();
                ErrorListFragment f = new ErrorListFragment();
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
     * This ActionListener callback keeps the id for onRecordChanged and opens the single-record
     * dialog.
     */
    @Override
    public void delete(int id) {
        selectedId = id;
        showDeleteDialog();
    }

    /**
     * Tab titles, which are null until setupTabs runs with non-null data.
     */
    public String[] name;

}
