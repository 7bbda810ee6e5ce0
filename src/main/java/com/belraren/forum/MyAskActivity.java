/*
 * Shows question entries as a paged list, sending the stored "sign" value with every load and
 * delete request, and offers a confirm/cancel panel for removing a row. initContentView binds the
 * views, then initView sets the title, builds the list, adapter and listeners, and requests the
 * current page. The listener and request classes reach the activity's state through the static
 * getters and setters. select chooses the row that delete removes, and clickedPosition chooses the
 * row that onActivityResult updates.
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
import app.core.forum.MyAskAdapter;
import app.core.forum.MyAskDeleteRequest;
import app.core.forum.MyAskItemClickListener;
import app.core.forum.MyAskItemLongClickListener;
import app.core.forum.MyAskLoadRequest;
import app.core.forum.MyAskScrollListener;
import app.util.PrefsUtil;

import java.util.ArrayList;

public class MyAskActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Row index used by delete; -1 until setSelect stores a position.
     */
    public int select = -1;
    public Drawable checkedIcon;
    public Drawable uncheckedIcon;
    /**
     * Row index patched by onActivityResult; -1 until setClickedPosition stores one.
     */
    public int clickedPosition = -1;
    /**
     * Page number sent by loadPage, starting at 1 and advanced through getAndIncrementPage.
     */
    public int page = 1;
    /**
     * Set when a page request starts, so loadPage ignores further calls while it stays true.
     */
    public boolean loading;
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

    // Static accessors used by the list listeners and requests
    public static int getSelect(MyAskActivity activity) {
        return activity.select;
    }

    public static Drawable getCheckedIcon(MyAskActivity activity) {
        return activity.checkedIcon;
    }

    public static Drawable getUncheckedIcon(MyAskActivity activity) {
        return activity.uncheckedIcon;
    }

    public static ArrayList getItems(MyAskActivity activity) {
        return activity.items;
    }

    public static ListBaseAdapter getAdapter(MyAskActivity activity) {
        return activity.adapter;
    }

    public static void loadPageFor(MyAskActivity activity) {
        activity.loadPage();
    }

    public static int getPage(MyAskActivity activity) {
        return activity.page;
    }

    // Returns the current page, then advances it
    public static int getAndIncrementPage(MyAskActivity activity) {
        // Post-increment: with page at 1 the caller receives 1 and page becomes 2.
        return activity.page++;
    }

    @Override
    public void initContentView() {
        setContentView(2131492955);
        // Fills the view fields from the layout; initView and initListener dereference them, so
        // they depend on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的提问");
        setupListView();
        // Runs after setupListView, so items, the adapter and the listeners exist before the first
        // page is requested.
        loadPage();
    }

    public final void setupListView() {
        items = new ArrayList<>();
        checkedIcon = getResources().getDrawable(2131624099);
        uncheckedIcon = getResources().getDrawable(2131624097);
        // A Drawable draws inside its bounds, which start empty, so each icon is sized to its
        // intrinsic width and height before other classes get it through the static getters.
        checkedIcon.setBounds(0, 0, checkedIcon.getIntrinsicWidth(), checkedIcon.getIntrinsicHeight());
        uncheckedIcon.setBounds(0, 0, uncheckedIcon.getIntrinsicWidth(), uncheckedIcon.getIntrinsicHeight());
        lv.setOnItemLongClickListener(new MyAskItemLongClickListener(this));
        // items is handed to the adapter, and onActivityResult edits entries in it before calling
        // notifyDataSetChanged.
        adapter = new MyAskAdapter(this, items, 2131493236);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new MyAskItemClickListener(this));
        lv.setOnScrollListener(new MyAskScrollListener(this));
    }

    public final void loadPage() {
        // Returns at once while an earlier call's loading flag is still set, so page requests do
        // not overlap.
        if (loading) {
            return;
        }
        loading = true;
        new MyAskLoadRequest(this).loadMyAsks(page, PrefsUtil.get("sign"), this);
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
        // Both the cancel button and a click on the panel re itself only hide the panel.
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
        // Sends the id of the row at index select, so select must already hold a valid position,
        // as set through setSelect.
        new MyAskDeleteRequest(this).deleteAsk(items.get(select).getId(), PrefsUtil.get("sign"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 with data carries a ForumBean under "bean"; every result is also
        // passed to the superclass.
        if (data != null && resultCode == 1) {
            ForumBean bean = (ForumBean) data.getSerializableExtra("bean");
            // A value of -1 in count or starNum, and an empty description, mean that value did not
            // change in the returning screen.
            if (bean.getCount() != -1) {
                items.get(clickedPosition).setReplyCount(bean.getCount());
            }
            if (bean.getStarNum() != -1) {
                // The collect flag follows the direction of change: with a stored count of 5, a
                // returned 6 sets it true, while 5 or 4 sets it false; the count then takes the
                // returned value.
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
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setSelect(MyAskActivity activity, int select) {
        activity.select = select;
        return select;
    }

    public static int setClickedPosition(MyAskActivity activity, int position) {
        activity.clickedPosition = position;
        return position;
    }
}
