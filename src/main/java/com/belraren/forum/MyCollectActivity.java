/*
 * Shows collected entries as a paged list, passing the stored "sign" value with every load and
 * delete request, and lets a row be removed through a confirm/cancel panel. initContentView binds
 * the views, then initView sets the title, prepares the list, adapter, icons and listeners, and
 * requests the current page. The listener and request classes use the static accessors and setters
 * to read and change this state. select names the row for delete, and clickedPosition names the
 * row that onActivityResult refreshes after another screen returns.
 */
package com.belraren.forum;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.bean.ForumBean;
import com.belraren.bean.gsonbean.AnswerListGsonBean;

import app.adapter.ListBaseAdapter;
import app.shell.BaseActivity;
import app.core.forum.MyCollectAdapter;
import app.core.forum.MyCollectDeleteRequest;
import app.core.forum.MyCollectItemClickListener;
import app.core.forum.MyCollectItemLongClickListener;
import app.core.forum.MyCollectLoadRequest;
import app.core.forum.MyCollectScrollListener;
import app.util.PrefsUtil;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Row index removed by delete; -1 until setSelect stores a position.
     */
    public int select = -1;
    public ArrayList<AnswerListGsonBean.DataBean> items;
    public ListBaseAdapter<AnswerListGsonBean.DataBean> adapter;
    public ImageView imgBack;
    public TextView tvTitle;
    public ImageView imgStar;
    public ListView lv;
    public TextView tvEnsure;
    public TextView tvCancel;
    public LinearLayout lin;
    public RelativeLayout re;
    /**
     * Page number sent with the next load, starting at 1; getAndIncrementPage advances it.
     */
    public int page = 1;
    /**
     * True once a load request has started; while it stays set, loadPage does nothing.
     */
    public boolean loading;
    public Drawable checkedIcon;
    public Drawable uncheckedIcon;
    /**
     * Row index refreshed by onActivityResult; -1 until setClickedPosition stores one.
     */
    public int clickedPosition = -1;

    // Static accessors used by the list listeners and requests
    public static int getSelect(MyCollectActivity activity) {
        return activity.select;
    }

    public static Drawable getCheckedIcon(MyCollectActivity activity) {
        return activity.checkedIcon;
    }

    public static Drawable getUncheckedIcon(MyCollectActivity activity) {
        return activity.uncheckedIcon;
    }

    public static ArrayList getItems(MyCollectActivity activity) {
        return activity.items;
    }

    public static ListBaseAdapter getAdapter(MyCollectActivity activity) {
        return activity.adapter;
    }

    public static void loadPageFor(MyCollectActivity activity) {
        activity.loadPage();
    }

    public static int getPage(MyCollectActivity activity) {
        return activity.page;
    }

    // Returns the current page, then advances it
    public static int getAndIncrementPage(MyCollectActivity activity) {
        // Post-increment: if page is 3 the caller receives 3 and page becomes 4.
        return activity.page++;
    }

    @Override
    public void initContentView() {
        setContentView(2131492955);
        // Fills the view fields from the layout; the later setup methods use those fields, so they
        // rely on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的收藏");
        setupListView();
        // Comes after setupListView so the list, adapter and listeners are ready before the first
        // page is requested.
        loadPage();
    }

    public final void setupListView() {
        items = new ArrayList<>();
        checkedIcon = getResources().getDrawable(2131624099);
        uncheckedIcon = getResources().getDrawable(2131624097);
        // Drawable bounds start empty, so each icon is given its intrinsic width and height as
        // bounds before other classes fetch it through the static getters.
        checkedIcon.setBounds(0, 0, checkedIcon.getIntrinsicWidth(), checkedIcon.getIntrinsicHeight());
        uncheckedIcon.setBounds(0, 0, uncheckedIcon.getIntrinsicWidth(), uncheckedIcon.getIntrinsicHeight());
        lv.setOnItemLongClickListener(new MyCollectItemLongClickListener(this));
        // The adapter receives items, and onActivityResult changes entries in items before calling
        // notifyDataSetChanged.
        adapter = new MyCollectAdapter(this, items, 2131493236);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new MyCollectItemClickListener(this));
        lv.setOnScrollListener(new MyCollectScrollListener(this));
    }

    public final void loadPage() {
        // Skips the request while the loading flag from an earlier call is still set, so two page
        // loads never overlap.
        if (loading) {
            return;
        }
        loading = true;
        new MyCollectLoadRequest(this).loadMyCollects(page, PrefsUtil.get("sign"), this);
    }

    @Override
    public void initListener() {
        imgBack.setOnClickListener(this);
        re.setOnClickListener(this);
        tvEnsure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        lin.setOnClickListener(this);
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        // Cancel and a click on the panel re both just hide the panel; only tv_ensure triggers
        // delete.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_ensure:
                delete();
                break;
            case R.id.tv_cancel:
                re.setVisibility(View.INVISIBLE);
                break;
            case R.id.re:
                re.setVisibility(View.INVISIBLE);
                break;

        }
    }

    public final void delete() {
        // Uses the id of the row at index select, so select must hold a valid position, as stored
        // through setSelect.
        new MyCollectDeleteRequest(this).deleteCollect(items.get(select).getId(), PrefsUtil.get("sign"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 with non-null data carries a ForumBean under "bean"; every result
        // still reaches the superclass.
        if (data != null && resultCode == 1) {
            ForumBean bean = (ForumBean) data.getSerializableExtra("bean");
            // -1 in count or starNum, and an empty description, mark a value that the returning
            // screen did not change.
            if (bean.getCount() != -1) {
                items.get(clickedPosition).setReplyCount(bean.getCount());
            }
            if (bean.getStarNum() != -1) {
                // The collect flag tracks whether the count went up: with a stored count of 2, a
                // returned 3 sets it true, while 2 or 1 sets it false; the count is then replaced.
                if (items.get(clickedPosition).getCollectCount() < bean.getStarNum()) {
                    items.get(clickedPosition).setIsCollect(true);
                } else {
                    items.get(clickedPosition).setIsCollect(false);
                }
                items.get(clickedPosition).setCollectCount(bean.getStarNum());
            }
            if (!bean.getDescripe().equals("")) {
                items.get(clickedPosition).setDescription(bean.getDescripe());
            }
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the stored value so callers can set and use it in a single expression.
     */
    public static int setSelect(MyCollectActivity activity, int select) {
        activity.select = select;
        return select;
    }

    public static int setClickedPosition(MyCollectActivity activity, int position) {
        activity.clickedPosition = position;
        return position;
    }
}
