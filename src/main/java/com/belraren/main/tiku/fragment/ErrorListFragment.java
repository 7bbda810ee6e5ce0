/*
 * Shows a paged list of wrong-answer question sets for one module, with a header row that opens a
 * popup for choosing when wrong questions get removed. Pages load from AppApi.getWrongQuestionList
 * into the shared errors list, and every change goes through refreshList, which toggles between
 * the list and the empty view. Changes from elsewhere reach the list in three ways:
 * ProgressBroadcaster events, pending ids applied when the fragment becomes visible, and direct
 * calls from the host. User actions go back out through the TestProgressListener. initViews must
 * read the arguments before ListInit, and ListInit must run before FragInit.
 */
package com.belraren.main.tiku.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.SelectBean;
import com.belraren.bean.tikubean.ErrorListGsonBean;
import com.belraren.main.tiku.content.TKTestActivity;

import app.adapter.ListBaseAdapter;
import app.api.AppApi;
import app.test.answercard.ProgressBroadcaster;
import app.test.answercard.ProgressListener;
import app.test.answercard.TestProgressListener;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

public class ErrorListFragment extends BaseFragment {
    /**
     * Module id from the "mid" argument; it is sent with every list request and passed to the
     * listener on removals.
     */
    public int moduleId = 0;
    public int mode = 0;
    /**
     * Next page to request. It starts at 1, and a response only advances it when it carries data.
     */
    public int page = 1;
    public ListView listView;
    public RelativeLayout emptyLayout;
    /**
     * Cleared once a later page comes back empty or the server answers with a non-"200" code;
     * reset only by pull-to-refresh.
     */
    public boolean hasMore = true;
    public TestProgressListener listener;
    public ProgressListener progressListener;
    public TextView emptyText;
    public View footerView, headerView;
    public SwipeRefreshLayout refreshLayout;
    public ListBaseAdapter<ErrorListGsonBean.DataBean> errorsAdapter;
    public ArrayList<ErrorListGsonBean.DataBean> errors = new ArrayList<>();
    public int loading = 0; // list size when a further page was requested, 0 while idle
    public PopupWindow popupWindow;
    public TextView error_tv_rule;
    public ListBaseAdapter<SelectBean> zhAdapter;
    /**
     * Index into zhList for the chosen removal rule, not the SelectBean number (index 2 is the
     * three-times rule).
     */
    public int rule = 0;
    /**
     * Pending update applied on the next visible hint: -2 means nothing pending, -1 means reload
     * from page 1, and any other value is an id to drop locally.
     */
    public int waitForUpData = -2;
    public ArrayList<SelectBean> zhList;
    /**
     * Index into errors of the last long-pressed entry, or -1 when none has been pressed.
     */
    public int selectedIndex = -1;
    public ImageView iv_empty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error_list;
    }

    @Override
    public void initViews() {
        // Returns early without a root view, because every view below is looked up from it.
        View view = getView();
        if (view == null) {
            return;
        }
        refreshLayout = view.findViewById(R.id.refreshImage);
        listView = view.findViewById(R.id.error_lv_history);
        emptyLayout = view.findViewById(R.id.error_rl_empty);
        emptyText = view.findViewById(R.id.error_tv_text);
        iv_empty = view.findViewById(R.id.error_iv_empty_error_view);
        iv_empty.setImageResource(R.drawable.nolanshi_error_list_2);//设置空状态图片
        emptyText.setText("暂无错题记录");
        // Read before ListInit, because ListInit starts the first request, which sends moduleId.
        if (getArguments() != null) {
            moduleId = getArguments().getInt("mid", 0);
            mode = getArguments().getInt(TKTestActivity.Companion.getModeKey(), 0);
        }
        ListInit();
        FragInit();
        // Broadcast progress events carry a set id. A maxTi of 0 removes that set, and any other
        // value updates its question count. Only the first matching entry changes.
        ProgressBroadcaster.addListener(progressListener = new ProgressListener() {
            @Override
            public void onProgressChanged(int progress, int maxTi) {
                if (errors == null)
                    return;
                for (int i = 0; i < errors.size(); i++) {
                    if (errors.get(i).getId() == progress) {
                        if (maxTi == 0)
                            errors.remove(i);
                        else
                            errors.get(i).setNumber(maxTi);
                        refreshList();
                        return;
                    }
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and takes down the end-of-list footer, so the
                // reply replaces the list rather than appending to it.
                page = 1;
                hasMore = true;
                listView.removeFooterView(footerView);
                getErrorLists();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the broadcaster's list so later events no longer reach this fragment's
        // views after it is destroyed.
        ProgressBroadcaster.listeners.remove(progressListener);
    }

    public final void ListInit() {
        // The header row shows the current rule name. Because it sits at adapter position 0, every
        // data row is shifted by one.
        headerView = LayoutInflater.from(activity).inflate(R.layout.error_list_header, listView, false);
        error_tv_rule = headerView.findViewById(R.id.pop_item_tv);
        footerView = LayoutInflater.from(activity).inflate(R.layout.listview_footer_view, listView, false);
        errorsAdapter = new ListBaseAdapter<ErrorListGsonBean.DataBean>(errors, R.layout.item_testlist_history) {
            @Override
            public void bindView(final ViewHolder holder, ErrorListGsonBean.DataBean obj) {
                holder.setText2(R.id.testlist_item_tv_title, obj.getTitle() + "");
                holder.setText2(R.id.testlist_item_tv_num, obj.getNumber() + "题");
            }
        };
        listView.setAdapter(errorsAdapter);
        listView.addHeaderView(headerView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                // Because of the header, the last data row sits at position errors.size(): with 20
                // entries, the last row is position 20. A further page is fetched only when that
                // row is visible, no request is pending (loading is 0), more data is expected, and
                // at least one full page of 20 has loaded.
                if (absListView.getLastVisiblePosition() == errors.size()
                        && loading == 0
                        && hasMore && errors.size() >= 20)
                {
                    loading = errors.size();
                    getErrorLists();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the header, so a tap there opens the rule popup.
                if (position == 0) {
                    popupWindow.showAsDropDown(headerView);
                    LogUtil.logInfo(popupWindow.getWidth() + "," + popupWindow.getHeight());
                } else {
                    // Turns the list position into an index into errors. The bounds check keeps
                    // taps on the footer, whose position equals errors.size() + 1, from starting a
                    // test.
                    position--;
                    if (position >= 0 && position < errors.size()) {
                        ErrorListGsonBean.DataBean errorsBean = errors.get(position);
                        Intent intent = new Intent(activity, TKTestActivity.class);
                        intent.putExtra("name", errorsBean.getTitle());
                        intent.putExtra("tid", errorsBean.getId());
                        intent.putExtra("mode", false);
                        intent.putExtra("type", 3);
                        intent.putExtra("range", 0);
                        intent.putExtra(TKTestActivity.Companion.getModeKey(), mode);
                        activity.startActivity(intent);
                    }
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so valid rows run from 1 to errors.size(). Returning
                // true consumes the long press, so no click follows.
                if (position > 0 && position <= errors.size() && listener != null) {
                    selectedIndex = position - 1;
                    listener.onPageSelected(errors.get(position - 1).getId());
                }
                return true;
            }
        });
        getErrorLists();
    }

    public final void getErrorLists() {
        // Both the screen height and the stored sign are sent with the request. If either is
        // missing, the refresh spinner is stopped and no request is made.
        if (BaseApplication.screenHeight == 0) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "找不到" + BaseApplication.screenHeight);
            refreshLayout.setRefreshing(false);
            return;
        }
        if (TextUtils.isEmpty(PrefsUtil.getPrefString("sign"))) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "sign为空");
            refreshLayout.setRefreshing(false);
            return;
        }
        AppApi.getInstance().getWrongQuestionList(BaseApplication.screenHeight, page, moduleId,
                PrefsUtil.getPrefString("sign"), activity, (json, code) -> {
                    // The callback stops the spinner, tells the listener the load is done, and
                    // clears the loading guard, whatever the response code.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);    //刷新完成，停止刷新
                    }
                    if (listener != null) {
                        listener.onAllFinished();
                    }
                    loading = 0;
                    if (code == 401) {
                        // A 401 closes the hosting activity.
                        activity.finish();
                        Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
                    } else if (code == 200) {
                        ErrorListGsonBean bean = BaseApplication.getGson().fromJson(json, ErrorListGsonBean.class);
                        if (bean.getCode().equals("200")) {
                            // The first page replaces the list, and later pages append to it.
                            if (page == 1)
                                errors.clear();
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                errors.addAll(bean.getData());
                                // The page advances only when data arrived.
                                page++;
                            } else {
                                // An empty page after page 1 marks the end and adds the footer. An
                                // empty first page just leaves the list empty.
                                if (page != 1) {
                                    hasMore = false;
                                    listView.addFooterView(footerView);
                                }
                            }
                        } else {
                            hasMore = false;
                            if (page != 1)
                                listView.addFooterView(footerView);
                        }
                    }
                    // Runs for every response, so the empty view reflects the list even after a
                    // failure.
                    refreshList();
                });
    }

    public final void FragInit() {
        // The saved index picks the label shown in the header; zhList.get throws for an index
        // outside 0 to 3.
        rule = PrefsUtil.getPrefInt("errorListRule");
        zhList = new ArrayList<>();
        zhList.add(new SelectBean(0, "错题不移除"));
        zhList.add(new SelectBean(1, "答对一次后移除"));
        zhList.add(new SelectBean(3, "答对三次后移除"));
        zhList.add(new SelectBean(5, "答对五次后移除"));
        error_tv_rule.setText(zhList.get(rule).getName());
        // The popup has a fixed size of 187 by 207 dp and lists the four rules, with the current
        // one drawn in the notice color.
        View view = LayoutInflater.from(activity).inflate(R.layout.error_pop_item_filter_rule, null);
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(DisplayUtils.dpToPx(activity, 187.0F));
        popupWindow.setHeight(DisplayUtils.dpToPx(activity, 207.0F));
        zhAdapter = new ListBaseAdapter<SelectBean>(zhList, R.layout.error_item_pop) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, SelectBean zhBean) {
                holder.setText2(R.id.pop_item_tv, zhBean.getName());
                if (holder.getPosition() == rule) {
                    holder.setTextColor2(R.id.pop_item_tv, activity.getResources().getColor(R.color.tkNotice));
                } else {
                    holder.setTextColor2(R.id.pop_item_tv, activity.getResources().getColor(R.color.tkTextTips));
                }
            }
        };
        ListView listView = view.findViewById(R.id.error_lv_history);
        listView.setAdapter(zhAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the tapped position as the rule and redraws the list to move the
                // highlight. It then sends the index to the listener as the first argument of
                // onProgressUpdated.
                rule = position;
                error_tv_rule.setText(zhList.get(position).getName());
                zhAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                if (listener != null)
                    listener.onProgressUpdated(position, 0, 0);
            }
        });
        // A focusable popup with a background drawable and outside touch enabled is dismissed by
        // taps outside it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void setListener(TestProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the long-pressed entry's id to the listener with -1 as the first argument, then
     * removes it locally. It does nothing until a row has been long-pressed.
     */
    public void removeSelected() {
        if (errorsAdapter == null || errors == null) {
            return;
        }
        if (selectedIndex == -1) {
            return;
        }
        if (listener != null) {
            listener.onProgressUpdated(-1, moduleId, errors.get(selectedIndex).getId());
        }
        errors.remove(selectedIndex);
        refreshList();
    }

    /**
     * Only stores the id; setUserVisibleHint applies it the next time the fragment is shown.
     */
    public void setPendingRemoveId(int id) {
        if (errors != null) {
            waitForUpData = id;
        }
    }

    /**
     * Updates the rule and header label like a popup choice, but does not notify the listener.
     */
    public void applySortIndex(int index) {
        if (zhList == null) {
            return;
        }
        rule = index;
        error_tv_rule.setText(zhList.get(index).getName());
        zhAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the list and reports -1 as the item id to the listener, standing for every entry in
     * the module.
     */
    public void clearErrors() {
        if (errorsAdapter == null || errors == null) {
            return;
        }
        errors.clear();
        if (listener != null) {
            listener.onProgressUpdated(-1, moduleId, -1);
        }
        refreshList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (waitForUpData != -2) {
                // A pending -1 clears the list and reloads from page 1. The list is only redrawn
                // if views exist, since this hint can arrive before initViews.
                if (waitForUpData == -1) {
                    LogUtil.logInfo("当前mid:" + moduleId);
                    page = 1;
                    errors.clear();
                    if (listView != null) refreshList();
                    getErrorLists();
                } else {
                    for (int i = 0; i < errors.size(); i++) {
                        if (errors.get(i).getId() == waitForUpData) {
                            errors.remove(i);
                            refreshList();
                            break;
                        }
                    }
                }
                // Marks the pending update as done, so it is applied only once.
                waitForUpData = -2;
            }
        }
    }

    /**
     * Called after every change to errors, whether from loading, events, removals or clearing. It
     * keeps the list and the empty view mutually exclusive: an empty or null list shows the empty
     * view.
     */
    public final void refreshList() {
        if (errorsAdapter != null) {
            errorsAdapter.notifyDataSetChanged();
        }
        if (errors == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        } else {
            if (errors.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.INVISIBLE);
            } else {
                emptyLayout.setVisibility(View.INVISIBLE);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }
}
