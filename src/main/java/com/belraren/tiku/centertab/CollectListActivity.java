/*
 * Shows the user's collected records as ViewPager pages: one page for all modules, plus one page
 * per module in the ModuleGsonBean passed in the intent under "bean". initView reads that bean and
 * calls setupTabs, which builds the CollectListFragment list and gives it, with the tab titles, to
 * the SlidingTabLayout. The delete button opens a clear-all dialog, and the ActionListener
 * callback delete(id) opens a single-record dialog; each dialog is built once and then reused.
 * onRecordChanged passes a change on to the other pages, so the all page and the module pages stay
 * in step.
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
import com.belraren.tiku.fragment.CollectListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import app.core.base.BaseActivity;
import app.core.record.ActionListener;
import app.core.record.TaskRunner;
import app.core.record.action.ClearCancelListener;
import app.core.record.action.ClearConfirmListener;
import app.core.record.action.CollectPresenter;
import app.core.record.action.CollectRemover;
import app.core.record.action.DeleteCancelListener;
import app.core.record.action.DeleteConfirmListener;

import java.util.ArrayList;

public class CollectListActivity extends BaseActivity implements View.OnClickListener, ActionListener {

    @BindView(R.id.img_back)
    public ImageView img_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.delete)
    public TextView delete;
    @BindView(R.id.vpg)
    public ViewPager vpg;
    @BindView(R.id.re_load)
    public RelativeLayout re_load;

    /**
     * Page order is fixed: position 0 is the all page with mid 0, and position i+1 is
     * bean.getData().get(i). deleteCurrent and onRecordChanged both index pages on this basis.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Both dialogs are built lazily the first time they are shown and kept afterwards, so their
     * listeners are bound to this activity once.
     */
    public m dialog,deleteDialog;
    public ModuleGsonBean bean;
    /**
     * currentIndex is the ViewPager page captured when a dialog opens. selectedId is the record id
     * from the last delete(id) callback, and it is reused when the all page is refreshed.
     */
    public int currentIndex = 0, selectedId;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_collect_list);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        img_back.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    public final void showDeleteDialog(){
        // The page is captured before the dialog shows, so deleteCurrent later acts on the page
        // that was visible when the dialog opened.
        currentIndex = vpg.getCurrentItem();
        if (deleteDialog == null) {
            m.a_2 builder = new m.a_2(this);
            builder.setTitle("提示");
            builder.setMessage("您确定要删除这条收藏记录吗?");
            builder.setPositiveButton("确定", new DeleteConfirmListener(this));
            builder.setNeutralButton("取消", new DeleteCancelListener(this));
            deleteDialog = builder.create();
        }
        // This guard keeps a repeated tap from showing the same dialog twice.
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }

    public final void deleteCurrent(){
        // tab 0 holds all modules, the others map to bean.getData() shifted by one
        int mid = 0;
        // Example: with modules [A id 7, B id 9], page 2 reads get(1) and gives mid 9, while page
        // 0 keeps mid 0. Any page other than 0 needs bean to be non-null.
        if (currentIndex != 0) {
           mid = bean.getData().get(currentIndex - 1).getId();
        }
        // The activity is passed both to the presenter and as the second argument to clear.
        new CollectPresenter(this).clear(mid,this);
    }

    @Override
    public void initView() {
        delete.setVisibility(View.VISIBLE);
        // A missing extra hides the tab strip and skips setupTabs, which leaves fragments empty.
        bean = (ModuleGsonBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            tab.setVisibility(View.GONE);
        } else {
            tab.setVisibility(View.VISIBLE);
            setupTabs(bean);
        }
        tv_title.setText("我的收藏");
        TaskRunner.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                if(vpg!=null) {
                    // The page is read on every tap, so the clear dialog acts on the page that is
                    // visible now.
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
            builder.setPositiveButton("确定", new ClearConfirmListener(this));
            builder.setNeutralButton("取消", new ClearCancelListener(this));
            dialog = builder.create();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only type -1 is handled, and any other type is ignored. With index 0, every module page from
     * position 1 onward is refreshed with chapterId. With any other index, only the all page at
     * position 0 is refreshed: a chapterId of -1 is passed through unchanged, and any other value
     * is replaced by selectedId.
     */
    @Override
    public void onRecordChanged(int type, int index, int chapterId) {
        if (type == -1) {
            if (index == 0)
            {
                if(fragments!=null){
                    // The loop starts at 1 to skip the all page.
                    for(int i=1;i<fragments.size();i++){
                        if(fragments.get(i)!=null){
                            ((CollectListFragment)fragments.get(i)).refreshAfterDelete(chapterId);
                        }
                    }
                }
            }
            else{
                CollectListFragment f = ((CollectListFragment)fragments.get(0));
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
        // INVISIBLE keeps the reload layout's space in the parent, unlike GONE.
        re_load.setVisibility(View.INVISIBLE);
    }

    public final void setupTabs(ModuleGsonBean bean) {
        // With null data nothing is rebuilt, and fragments and name keep their earlier contents.
        if (bean.getData() != null) {
            // The list is cleared first, so a repeated call does not append a second set of pages.
            fragments.clear();
            CollectListFragment collectListFragment = new CollectListFragment();
            collectListFragment.setActionListener(this);
            Bundle allBundle = new Bundle();
            allBundle.putInt("mid",0);
            collectListFragment.setArguments(allBundle);
            fragments.add(collectListFragment);
            // There is one title per page: with 2 modules, name has length 3 and fragments ends
            // with 3 entries.
            name = new String[bean.getData().size()+1];
            name[0] = "全部";
            for (int i = 0; i < bean.getData().size(); i++) {
                name[i+1] = bean.getData().get(i).getName();
                CollectListFragment f = new CollectListFragment();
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
     * This ActionListener callback remembers the id for onRecordChanged and opens the
     * single-record dialog.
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

    /**
     * Removes one record by id through CollectRemover, without reading the current page.
     */
    public final void deleteById(final int id) {
       new CollectRemover(this).remove(id);
    }
}
