/*
 * Lists live sessions in an expandable list with a week group and a past group, and opens, replays
 * or reserves a session when a row is tapped. groupTitles and groupItems are parallel lists shared
 * with the adapter. loadWeekLives replaces the week group, and loadPastLives appends one page of
 * past sessions per call. Each loader removes its group when left empty, refreshes the empty view
 * and stops the refresh spinner. Scrolling to the last row requests the next past page, and
 * pull-to-refresh clears every group and restarts at page 1.
 */
package com.belraren.live.livedemo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.ReservationStateGsonBean;
import com.belraren.bean.gsonbean.WeekListGsonBean;
import com.belraren.live.main.LiveActivity;
import com.belraren.live.playback.PlaybackActivity;
import com.belraren.main.user.LoginActivity;

import app.common.adapter.HotLiveAdapter;
import app.common.dialog.ReminderDialog;
import app.base.http.HttpClient.HttpResponse;
import app.base.http.ResponseCallback;
import app.util.TimeUtil;
import app.util.DisplayUtils;
import app.util.PrefsUtil;

import java.util.ArrayList;

public class HotLiveFrag extends BaseFragment {
    public HotLiveAdapter adapter;
    public ExpandableListView elv;
    public TextView father;
    /**
     * QR code address from the last reservation query, shown by the dialog when focusOn is false.
     */
    public String qrUrl;
    /**
     * Flat list position of the past group's header, or 0 when there is no week group, in which
     * case onScroll leaves the floating title alone.
     */
    public int switchPosition;
    public RelativeLayout reZero;
    public RelativeLayout re_block;
    public SwipeRefreshLayout srl;
    public TextView tvZero;
    public ImageView imgZero;
    /**
     * Message 1, sent when either loader finishes, stops the refresh spinner if it is running;
     * since both loaders send it, the spinner stops at whichever response arrives first.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != 1 || !HotLiveFrag.this.srl.isRefreshing()) {
                return false;
            }
            HotLiveFrag.this.srl.setRefreshing(false);
            return false;
        }
    });
    public ReminderDialog reminderHelper;
    /**
     * Session the reminder dialog was last opened for; onConfirm reserves this one.
     */
    public WeekListGsonBean.DataBean selectedBean;
    public String typeId;
    /**
     * focusOn and reservation are reset before each reservation query and filled from its reply.
     */
    public boolean focusOn = false;
    /**
     * Index i of groupItems holds the rows of the group titled groupTitles.get(i); every add or
     * remove must touch both lists at the same index, or the adapter pairs titles with the wrong
     * rows.
     */
    public ArrayList<ArrayList<WeekListGsonBean.DataBean>> groupItems = new ArrayList<>();
    public ArrayList<String> groupTitles = new ArrayList<>();
    /**
     * Next past page to request; it grows only after a non-empty page, so an empty reply leaves it
     * unchanged.
     */
    public int pageNum = 1;
    /**
     * True while a past page request is pending, which keeps the scroll listener from requesting
     * the same page twice.
     */
    private boolean loadingPast = false;
    public String replayMsg = "直播回放正在生成中，明天才可以查看回放哦";
    public boolean reservation = false;

    @Override
    public void initViews() {
        this.tvZero.setText("暂时没有人气直播，敬请期待!");
        this.imgZero.setImageResource(R.mipmap.endless);
        // Stops the pull-down spinner 60 dp from the top, converted to pixels for this screen.
        this.srl.setProgressViewEndTarget(false, DisplayUtils.dpToPx(BaseApplication.getContext(), 60.0f));
        // typeId keys every list request and is later parsed as an int for the playback and live
        // screens.
        this.typeId = PrefsUtil.getString("leibieId");
        loadAll();
        this.reminderHelper = new ReminderDialog(this.activity, new ReminderDialog.OnDialogListener() {
            @Override
            public void onConfirm() {
                // Nothing happens until showReserveTime has selected a session.
                if (HotLiveFrag.this.selectedBean != null) {
                    // Without focusOn the QR code is shown instead of reserving the reminder
                    if (!HotLiveFrag.this.focusOn) {
                        HotLiveFrag.this.reminderHelper.dismissDialog();
                        HotLiveFrag.this.reminderHelper.showQrCode(HotLiveFrag.this.qrUrl);
                        return;
                    }
                    // The dialog is dismissed only when the reservation succeeds, so a failed
                    // request leaves it open for another try.
                    new ResponseCallback() {
                        @Override
                        public void onResponse(HttpResponse httpResponse, boolean success) {
                            if (success && httpResponse.getCode() == 200) {
                                Toast.makeText(HotLiveFrag.this.activity, "您已成功开启直播提醒，我们会在直播前10分钟内给您发送通知，直播见～", Toast.LENGTH_SHORT).show();
                                HotLiveFrag.this.reminderHelper.dismissDialog();
                            }
                        }
                    }.reserveLive(HotLiveFrag.this.selectedBean.getId());
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSelect(int index, String text) {

            }
        });
        // Pull-to-refresh restarts from page 1; the spinner is stopped by handler message 1 once a
        // load answers.
        this.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HotLiveFrag.this.reloadAll();
            }
        });
    }

    public void reloadAll() {
        if (this.srl != null) {
            this.pageNum = 1;
            // Titles stay and only rows are cleared, because loadPastLives appends to the existing
            // past group; without clearing, page 1 would land after the old rows.
            for (int i = 0; i < this.groupItems.size(); i++) {
                this.groupItems.get(i).clear();
            }
            loadWeekLives();
            loadPastLives();
        }
    }

    public final void loadPastLives() {
        // Set before the request and cleared in its handler whatever the outcome, so a failed
        // request does not block further paging.
        this.loadingPast = true;
        new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse, boolean success) {
                HotLiveFrag.this.loadingPast = false;
                if (success && httpResponse.getCode() == 200) {
                    WeekListGsonBean weekListGsonBean = BaseApplication.getGson().fromJson(httpResponse.getBody(), WeekListGsonBean.class);
                    if (weekListGsonBean.getCode().equals("200")) {
                        if (weekListGsonBean.getData().size() != 0) {
                            // Appends to the group titled as the past group, or adds a new past
                            // group at the end when none is found, e.g. after an earlier empty
                            // reply removed it.
                            int i = 0;
                            boolean found = false;
                            while (true) {
                                if (i >= HotLiveFrag.this.groupTitles.size()) {
                                    break;
                                } else if (HotLiveFrag.this.groupTitles.get(i).equals("过往直播")) {
                                    HotLiveFrag.this.groupItems.get(i).addAll(weekListGsonBean.getData());
                                    found = true;
                                    break;
                                } else {
                                    i++;
                                }
                            }
                            if (!found) {
                                HotLiveFrag.this.groupTitles.add("过往直播");
                                ArrayList arrayList = new ArrayList();
                                arrayList.addAll(weekListGsonBean.getData());
                                HotLiveFrag.this.groupItems.add(arrayList);
                            }
                            // Advances only after a non-empty page; an empty page after the first
                            // shows an end-of-list toast instead.
                            HotLiveFrag.this.pageNum++;
                        } else if (HotLiveFrag.this.pageNum != 1) {
                            Toast.makeText(HotLiveFrag.this.activity, "到底了", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs even when the request failed: an empty past group is removed so its header
                // is not shown without rows.
                int groupIndex = 0;
                while (groupIndex < HotLiveFrag.this.groupTitles.size()) {
                    if (!HotLiveFrag.this.groupTitles.get(groupIndex).equals("过往直播")) {
                        groupIndex++;
                        continue;
                    }
                    if (HotLiveFrag.this.groupItems.get(groupIndex).size() == 0) {
                        HotLiveFrag.this.groupTitles.remove(groupIndex);
                        HotLiveFrag.this.groupItems.remove(groupIndex);
                    }
                    break;
                }
                HotLiveFrag.this.updateEmptyView();
                HotLiveFrag.this.adapter.notifyDataSetChanged();
                // Expands index 1, which holds the past group while the week group sits at index
                // 0.
                HotLiveFrag.this.elv.expandGroup(1);
                HotLiveFrag.this.handler.sendEmptyMessage(1);
            }
        }.getPastLiveList(this.typeId, this.pageNum, "10");
    }

    public final void loadWeekLives() {
        new ResponseCallback() {
            @Override
            public void onResponse(HttpResponse httpResponse, boolean success) {
                if (success && httpResponse.getCode() == 200) {
                    WeekListGsonBean weekListGsonBean = BaseApplication.getGson().fromJson(httpResponse.getBody(), WeekListGsonBean.class);
                    if (weekListGsonBean.getData().size() != 0) {
                        for (int i = 0; i < weekListGsonBean.getData().size(); i++) {
                            // Marks each row as a week session, which handleItemClick uses to
                            // choose between playback and the live or reservation paths.
                            weekListGsonBean.getData().get(i).setWeek(true);
                        }
                        // The header is at 0 and rows are at 1 to n, which puts the past header at
                        // n + 1. For example, 3 week sessions give switchPosition 4, so the
                        // floating title switches once the first visible position reaches 4.
                        HotLiveFrag.this.switchPosition = weekListGsonBean.getData().size() + 1;
                        int groupIndex = 0;
                        boolean found = false;
                        while (true) {
                            if (groupIndex >= HotLiveFrag.this.groupTitles.size()) {
                                break;
                            } else if (HotLiveFrag.this.groupTitles.get(groupIndex).equals("本周直播")) {
                                HotLiveFrag.this.groupItems.get(groupIndex).clear();
                                HotLiveFrag.this.groupItems.get(groupIndex).addAll(weekListGsonBean.getData());
                                found = true;
                                break;
                            } else {
                                groupIndex++;
                            }
                        }
                        if (!found) {
                            // A missing week group is put back at index 0 in both lists so it
                            // stays above the past group.
                            HotLiveFrag.this.groupTitles.add(0, "本周直播");
                            HotLiveFrag.this.groupItems.add(0, new ArrayList<>());
                            HotLiveFrag.this.groupItems.get(0).addAll(weekListGsonBean.getData());
                        }
                    }
                    HotLiveFrag.this.adapter.notifyDataSetChanged();
                    HotLiveFrag.this.elv.expandGroup(0);
                }
                // Also runs on failure: an empty week group is removed and switchPosition is set
                // to 0, so onScroll stops switching the floating title.
                int groupIndex = 0;
                while (groupIndex < HotLiveFrag.this.groupTitles.size()) {
                    if (!HotLiveFrag.this.groupTitles.get(groupIndex).equals("本周直播")) {
                        groupIndex++;
                        continue;
                    }
                    if (HotLiveFrag.this.groupItems.get(groupIndex).size() == 0) {
                        HotLiveFrag.this.switchPosition = 0;
                        HotLiveFrag.this.groupTitles.remove(groupIndex);
                        HotLiveFrag.this.groupItems.remove(groupIndex);
                    }
                    break;
                }
                HotLiveFrag.this.updateEmptyView();
                HotLiveFrag.this.handler.sendEmptyMessage(1);
            }
        }.getWeekLiveList(this.typeId);
    }

    public final void setupExpandableList() {
        // Seeds both groups with empty row lists, week at 0 and past at 1, so each loader finds
        // its group by title and the indexes passed to expandGroup line up.
        this.groupTitles.add("本周直播");
        this.groupTitles.add("过往直播");
        this.groupItems.add(new ArrayList());
        this.groupItems.add(new ArrayList());
        this.adapter = new HotLiveAdapter(this.groupTitles, this.groupItems, this.activity);
        this.elv.setGroupIndicator(null);
        this.elv.setAdapter(this.adapter);
        for (int i = 0; i < this.groupTitles.size(); i++) {
            this.elv.expandGroup(i);
        }
        this.elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // The bounds check skips a tap on a row that no longer exists in the lists, e.g.
                // one cleared by reloadAll before the adapter was notified.
                if (groupPosition < HotLiveFrag.this.groupItems.size() && childPosition < HotLiveFrag.this.groupItems.get(groupPosition).size()) {
                    WeekListGsonBean.DataBean dataBean = HotLiveFrag.this.groupItems.get(groupPosition).get(childPosition);
                    HotLiveFrag.this.handleItemClick(dataBean);
                }
                return false;
            }
        });
        this.elv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Switch the floating group title once the past group scrolls into view
                if (HotLiveFrag.this.switchPosition != 0) {
                    // Compares the first visible flat position against the past header position
                    // computed in loadWeekLives.
                    if (absListView.getFirstVisiblePosition() >= HotLiveFrag.this.switchPosition) {
                        HotLiveFrag.this.father.setText("过往直播");
                    } else {
                        HotLiveFrag.this.father.setText("本周直播");
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // The next past page loads once scrolling stops with the last row visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !HotLiveFrag.this.loadingPast && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    HotLiveFrag.this.loadPastLives();
                }
            }
        });
    }

    /**
     * The list and its seeded groups must exist before the loaders run, because their handlers
     * search groupTitles and call the adapter.
     */
    public final void loadAll() {
        setupExpandableList();
        loadWeekLives();
        loadPastLives();
    }

    /**
     * With no groups, the empty view takes the place of the list block.
     */
    public final void updateEmptyView() {
        if (this.groupTitles.size() == 0) {
            this.reZero.setVisibility(View.VISIBLE);
            this.re_block.setVisibility(View.INVISIBLE);
            return;
        }
        // The title is reset to the first group only while pageNum is 1 or 2. After the second
        // non-empty past page, pageNum reaches 3 and the title stays as onScroll set it.
        if (this.pageNum < 3) {
            this.father.setText(this.groupTitles.get(0));
        }
        this.reZero.setVisibility(View.INVISIBLE);
        this.re_block.setVisibility(View.VISIBLE);
    }

    public final void showReserveTime(WeekListGsonBean.DataBean dataBean) {
        this.selectedBean = dataBean;
        // Joins the weekday label for the date with the part of the time before its first dash,
        // e.g. a time of 19:00-20:00 yields 19:00.
        String startTime = TimeUtil.getInstance().weekdayLabel(dataBean.getDate()) + dataBean.getTime().split("-")[0];
        this.reminderHelper.setMessage("该直播是在" + startTime + "开始，直播当天才可以进去直播间哦！");
        this.reminderHelper.showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_hotlive;
    }

    /**
     * Picks one action per row, checked in this order. A finished session only shows the replay
     * message, and a signed-out user is sent to login with request code 66. Past rows and week
     * replays open playback, today's week sessions open the live room, and any other week session
     * queries its reservation state.
     */
    public final void handleItemClick(WeekListGsonBean.DataBean dataBean) {
        if (dataBean.getLiveState().equals("publish_done")) {
            Toast.makeText(this.activity, this.replayMsg, Toast.LENGTH_SHORT).show();
        } else if (PrefsUtil.getString("login").equals("true")) {
            if (!dataBean.isWeek()) {
                Intent intent = new Intent(this.activity, PlaybackActivity.class);
                intent.putExtra("typeId", Integer.parseInt(this.typeId));
                intent.putExtra("id", dataBean.getId());
                this.activity.startActivity(intent);
            } else if (dataBean.getLiveState().equals("publish_replay")) {
                if (dataBean.getLiveState().equals("publish_done")) {
                    Toast.makeText(this.activity, this.replayMsg, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent replayIntent = new Intent(this.activity, PlaybackActivity.class);
                replayIntent.putExtra("typeId", Integer.parseInt(this.typeId));
                replayIntent.putExtra("id", dataBean.getId());
                this.activity.startActivity(replayIntent);
            } else if (dataBean.isToDay()) {
                Intent liveIntent = new Intent(this.activity, LiveActivity.class);
                liveIntent.putExtra("id", dataBean.getId());
                liveIntent.putExtra("typeId", Integer.parseInt(this.typeId));
                liveIntent.putExtra("chatRoom", dataBean.getChatRooms());
                liveIntent.putExtra("znum", dataBean.getLookCount() + "");
                this.activity.startActivity(liveIntent);
            } else {
                // Cleared first so the dialog never acts on flags left from a previously tapped
                // session.
                this.focusOn = false;
                this.reservation = false;
                new ResponseCallback() {
                    @Override
                    public void onResponse(HttpResponse httpResponse, boolean success) {
                        if (success && httpResponse.getCode() == 200) {
                            ReservationStateGsonBean reservationStateGsonBean = BaseApplication.getGson().fromJson(httpResponse.getBody(), ReservationStateGsonBean.class);
                            if (reservationStateGsonBean.getCode().equals("200")) {
                                HotLiveFrag.this.focusOn = reservationStateGsonBean.getData().isIsFocusOn();
                                HotLiveFrag.this.reservation = reservationStateGsonBean.getData().isIsReservation();
                                HotLiveFrag.this.qrUrl = reservationStateGsonBean.getData().getQrUrl();
                                // An existing reservation only confirms with a toast. Otherwise
                                // the dialog opens, and its confirm button reserves or shows qrUrl
                                // depending on focusOn.
                                if (HotLiveFrag.this.reservation) {
                                    Toast.makeText(BaseApplication.getContext(), "您已成功开启直播提醒，我们会在直播前10分钟内给您发送通知，直播见～", Toast.LENGTH_SHORT).show();
                                } else {
                                    HotLiveFrag.this.showReserveTime(dataBean);
                                }
                            } else {
                                Toast.makeText(BaseApplication.getContext(), reservationStateGsonBean.getMessage() + "", Toast.LENGTH_SHORT).show();
                            }
                        } else if (httpResponse.getCode() == 401) {
                            HotLiveFrag.this.activity.startActivityForResult(new Intent(HotLiveFrag.this.activity, LoginActivity.class), 66);
                        }
                    }
                }.getReservationState(dataBean.getId(), (Context) null);
            }
        } else {
            this.activity.startActivityForResult(new Intent(this.activity, LoginActivity.class), 66);
        }
    }
}
