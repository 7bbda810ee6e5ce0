/*
 * Shows a paged list of exam records grouped under date headers, with single-record delete by long
 * press and a multi-select edit mode for batch delete. loadRecords fetches ten records per page
 * and files each one into three shared lists: dateHeaders and groupedRecords, both indexed by a
 * record's gIndex, and displayItems, the flat header-then-records list behind the adapter. Item
 * clicks, the select-all control and setGroupSelected keep the select flags, selectedCount and
 * questionCount in step with each other. Refreshing or picking a category resets the page and all
 * three lists before loading again. Deletes call the server first and change the lists only when
 * the reply carries code "200".
 */
package com.belraren.test;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.gsonbean.ExamRecordGsonBean;
import com.belraren.bean.gsonbean.RegisterCategoryGson;
import com.belraren.bean.json.DelRecordJson;
import com.mobile.auth.R;

import app.adapter.ListBaseAdapter;
import app.api.AppApi;
import app.category.CategoryPicker;
import app.shell.BaseActivity;
import app.ui.binding.ListDetailBinding;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TestRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in loadParams; initView and the click handlers use it, so it must exist before they run.
     */
    public ListDetailBinding binding;
    public AppApi repository;

    /**
     * Next page to request, starting at 1. loadRecords raises it only after a page that returned
     * records, so an empty reply asks for the same page again on the next scroll.
     */
    public int page = 1;
    public Drawable selectedIcon;
    public Drawable unselectedIcon;
    /**
     * Number of selected records; when it equals questionCount the select-all control reads as
     * "deselect all".
     */
    public int selectedCount;

    public CategoryPicker categoryPicker;
    /**
     * One synthetic level-1 item per distinct date, in first-seen order; its index is the gIndex
     * stored on that date's records.
     */
    public ArrayList<ExamRecordGsonBean.DataBean> dateHeaders;
    /**
     * Parallel to dateHeaders: entry j holds the level-2 records whose gIndex is j, used to decide
     * if header j should look checked.
     */
    public ArrayList<ArrayList<ExamRecordGsonBean.DataBean>> groupedRecords;
    /**
     * Flat list shown by the adapter, each header followed by its records; item click positions
     * index straight into it.
     */
    public ArrayList<ExamRecordGsonBean.DataBean> displayItems;
    public ListBaseAdapter<ExamRecordGsonBean.DataBean> adapter;
    public boolean editMode;
    /**
     * Position of the long-pressed record, read later when the delete dialog is confirmed.
     */
    public int selectedPosition;
    public int categoryId;
    /**
     * Number of level-2 records loaded so far, compared with selectedCount to pick the select-all
     * label.
     */
    public int questionCount;
    public AlertDialog deleteDialog;
    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        this.binding = ListDetailBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
    }

    @Override
    public void initView() {
        // Assigned before loadRecords below, since that call uses the repository at once.
        this.repository = AppApi.getInstance();
        this.categoryId = PrefsUtil.getPrefInt("leibieId");
        this.binding.dateText.setText(PrefsUtil.getPrefString("leibie"));
        this.binding.emptyBinding.image.setImageResource(2131689637);
        // Bounds are set by hand because setCompoundDrawables uses a drawable's bounds as given,
        // and a drawable without bounds is not drawn.
        this.selectedIcon = this.getResources().getDrawable(2131689552);
        this.selectedIcon.setBounds(0, 0, this.selectedIcon.getIntrinsicWidth(), this.selectedIcon.getIntrinsicHeight());
        this.unselectedIcon = this.getResources().getDrawable(2131689553);
        this.unselectedIcon.setBounds(0, 0, this.unselectedIcon.getIntrinsicWidth(), this.unselectedIcon.getIntrinsicHeight());
        // initAdapter must run before loadRecords, because the load callback adds to the lists and
        // adapter it creates.
        this.createDeleteDialog();
        this.initAdapter();
        this.loadRecords();
        this.initCategoryPicker();
        this.binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // All three lists are cleared together with the page reset, so that gIndex values
                // from the new load line up with the new headers, and the counts start again.
                TestRecordActivity.this.page = 1;
                TestRecordActivity.this.questionCount = 0;
                TestRecordActivity.this.selectedCount = 0;
                TestRecordActivity.this.resetSelectAllState();
                TestRecordActivity.this.displayItems.clear();
                TestRecordActivity.this.dateHeaders.clear();
                TestRecordActivity.this.groupedRecords.clear();
                TestRecordActivity.this.loadRecords();
            }
        });
    }

    public final void createDeleteDialog() {
        // Built once here and shown by the long-click handler; the title and message ask the user
        // to confirm deleting this record.
        this.deleteDialog = (new AlertDialog.Builder(this))
                .setTitle("提示")
                .setMessage("您确定要删除这记录吗")
                .setPositiveButton("确定", (di, which) -> {
                    // The record is deleted on the server first; the lists change only once it
                    // has answered that the record is gone.
                    DelRecordJson json = new DelRecordJson();
                    // Only the long-pressed record's R_ID is sent, as a one-element id list.
                    json.setId(Collections.singletonList(displayItems.get(selectedPosition).getR_ID()));
                    this.repository.deleteExamRecord(BaseApplication.getGson().toJson(json), PrefsUtil.getPrefString("sign"), (response, code) -> {
                        // Both the HTTP status and the code field in the body must be 200; any
                        // other reply leaves the lists untouched.
                        if (code != 200 || !"200".equals(BaseApplication.getGson().fromJson(response, DefaultGsonBean.class).getCode())) {
                            return;
                        }
                        questionCount--;
                        if (displayItems.get(selectedPosition).isSelect()) {
                            selectedCount--;
                            if (selectedCount == 0) {
                                resetSelectAllState();
                            }
                        } else {
                            displayItems.get(selectedPosition).setSelect(true);
                            setGroupSelected(displayItems.get(selectedPosition).getgIndex(), true);
                            if (questionCount == selectedCount) {
                                updateDeleteButton();
                            }
                        }

                        // A date header left without records is removed together with the record
                        if (displayItems.get(selectedPosition-1).getLevel() == 1) {
                            // When the record is the only one under its header, it and the header
                            // go together: the first remove at selectedPosition-1 drops the
                            // header, the record shifts into that index, and the second remove
                            // drops it. Example: [H, r1, H2, r2] with selectedPosition 3 removes
                            // index 2 twice, leaving [H, r1].
                            if (selectedPosition == displayItems.size() - 1) {
                                displayItems.remove(selectedPosition-1);
                                displayItems.remove(selectedPosition-1);
                            } else if (displayItems.get(selectedPosition + 1).getLevel() == 1) {
                                displayItems.remove(selectedPosition - 1);
                                displayItems.remove(selectedPosition - 1);
                            } else {
                                // The header still has other records, so only this record goes.
                                displayItems.remove(selectedPosition);
                            }
                        } else {
                            displayItems.remove(selectedPosition);
                        }

                        // Called once after the removals so the list redraws with the shortened
                        // displayItems.
                        this.adapter.notifyDataSetChanged();
                    });
                })
                .setNegativeButton("取消", (di, which) -> {
                    di.dismiss();
                })
                .create();
    }

    public final void initCategoryPicker() {
        this.categoryPicker = new CategoryPicker(this);
        this.categoryPicker.setListener(new CategoryPicker.CategoryListener() {
            @Override
            public void onLoaded(RegisterCategoryGson registerCategoryGson) {
            }

            @Override
            public void onSelected(CategoryGsonBean.DataBean bean) {
                // The new category id is read by the loadRecords call at the end of this method.
                TestRecordActivity.this.categoryId = bean.getId();
                TestRecordActivity.this.binding.dateText.setText((Intrinsics.stringPlus(bean.getType(), "")));
                TestRecordActivity.this.page = 1;
                TestRecordActivity.this.questionCount = 0;
                TestRecordActivity.this.selectedCount = 0;
                TestRecordActivity.this.resetSelectAllState();
                // Same reset as pull-to-refresh, so the first page of the new category does not
                // mix with rows from the old one.
                TestRecordActivity.this.displayItems.clear();
                TestRecordActivity.this.dateHeaders.clear();
                TestRecordActivity.this.groupedRecords.clear();
                TestRecordActivity.this.loadRecords();
            }
        });
    }

    @Override
    public void initExtra() {
        // All five views share onClick, which tells them apart by view id.
        this.binding.dateText.setOnClickListener(this);
        this.binding.countText.setOnClickListener(this);
        this.binding.titleText.setOnClickListener(this);
        this.binding.subtitleText.setOnClickListener(this);
        this.binding.hintText.setOnClickListener(this);
        super.initExtra();
    }

    public final void initAdapter() {
        this.dateHeaders = new ArrayList<>();
        this.groupedRecords = new ArrayList<>();
        this.displayItems = new ArrayList<>();
        // The adapter holds displayItems itself, so changes to that list appear after
        // notifyDataSetChanged.
        this.adapter = (new ListBaseAdapter<ExamRecordGsonBean.DataBean>(this.displayItems, 2131559026) {
            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, ExamRecordGsonBean.DataBean record) {
                // The view with id top is hidden only for the first row.
                if (holder.getPosition() == 0) {
                    holder.setVisible(R.id.top, View.GONE);
                } else {
                    holder.setVisible(R.id.top, View.VISIBLE);
                    holder.setText2(R.id.titleItem, record.getTitle());
                }

                // Selection markers show only in edit mode, so entering or leaving it needs a
                // notifyDataSetChanged to redraw each row.
                if (TestRecordActivity.this.editMode) {
                    holder.setVisible(R.id.titleSelect, View.VISIBLE);
                    holder.setVisible(R.id.select, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.titleSelect, View.GONE);
                    holder.setVisible(R.id.select, View.GONE);
                }

                if (record.isSelect()) {
                    holder.setBackgroundRes(R.id.select, 2131689552);
                    holder.setBackgroundRes(R.id.titleSelect, 2131689552);
                } else {
                    holder.setBackgroundRes(R.id.select, 2131689553);
                    holder.setBackgroundRes(R.id.titleSelect, 2131689553);
                }

                // Level 1 is a date header and shows only the title layout; level 2 is a record
                // and shows its statistics instead.
                if (record.getLevel() == 1) {
                    holder.setVisible(R.id.titleLayout, View.VISIBLE);
                    holder.setVisible(R.id.arrayLayout, View.GONE);
                    holder.setText2(R.id.titleItem, record.getTitle());
                } else {
                    holder.setVisible(R.id.titleLayout, View.GONE);
                    holder.setVisible(R.id.arrayLayout, View.VISIBLE);
                    // Done count is reCount minus noSum; for example reCount 20 and noSum 5 show
                    // "已做15" and "未做5".
                    holder.setText2(R.id.yes, Intrinsics.stringPlus("已做", record.getReCount() - record.getNoSum()));
                    holder.setText2(R.id.no, Intrinsics.stringPlus("未做", record.getNoSum()));
                    // The rate is scaled by 100 for display, so 0.75 shows as 75 followed by the
                    // percent sign.
                    holder.setText2(R.id.percent, "正确率" + record.getRightRate() * 100 + '%');
                }

                holder.setText2(androidx.media.R.id.title, record.getTitle());
                holder.setOnClick(R.id.export, (View.OnClickListener) (view) -> {
                    TestRecordActivity activity = TestRecordActivity.this;
                    Intent intent = new Intent(activity, TestActivity.class);
                    String t_ID = record.getT_ID();
                    int startIndex = t_ID.indexOf("-");
                    // vid is the part of T_ID after the first '-': "12-345" gives "345". With no
                    // '-', indexOf returns -1 and the whole T_ID is passed.
                    intent.putExtra("vid", record.getT_ID().substring(startIndex + 1, record.getT_ID().length()));
                    intent.putExtra("rid", record.getR_ID());
                    intent.putExtra("title", record.getTitle());
                    activity.startActivity(intent);
                });
                holder.setOnClick(R.id.analysis, (View.OnClickListener) (view) -> {
                    TestRecordActivity activity = TestRecordActivity.this;
                    Intent intent = new Intent(activity, TestActivity.class);
                    String t_ID = record.getT_ID();
                    int startIndex = t_ID.indexOf("-");
                    intent.putExtra("vid", record.getT_ID().substring(startIndex + 1, record.getT_ID().length()));
                    intent.putExtra("rid", record.getR_ID());
                    intent.putExtra("title", record.getTitle());
                    // Same launch as the button above, plus mode "check" for the review view.
                    intent.putExtra("mode", "check");
                    activity.startActivity(intent);
                });
            }
        });
        this.binding.listView.setAdapter(this.adapter);
        this.binding.listView.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> {
            // In edit mode, tapping a record flips its flag, moves selectedCount by one and
            // rechecks its date header through gIndex. Outside edit mode, record taps do nothing
            // here.
            if ((this.displayItems.get(position).getLevel() == 2)) {
                if (this.editMode) {
                    boolean isSelect = !this.displayItems.get(position).isSelect();
                    this.displayItems.get(position).setSelect(isSelect);
                    if (isSelect) {
                        this.selectedCount++;
                        // setGroupSelected checks the header only if every record in the group is
                        // now selected.
                        this.setGroupSelected(this.displayItems.get(position).getgIndex(), true);

                        this.updateDeleteButton();
                    } else {
                        this.selectedCount--;
                        this.setGroupSelected(this.displayItems.get(position).getgIndex(), false);
                        // Deselecting one record always resets the select-all label, and disables
                        // the delete control only if nothing is left selected.
                        this.resetSelectAllState();
                    }

                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                }
            } else if (this.editMode) {
                // Tapping a header in edit mode toggles it and every record after it up to the
                // next header. selectedCount changes only for records whose flag actually flips: a
                // header over three records, one already selected, adds 2.
                if (this.displayItems.get(position).isSelect()) {
                    this.displayItems.get(position).setSelect(false);

                    int index;
                    // Stops at the end of the list or at the next level-1 header, which marks the
                    // end of this group.
                    for(index = position + 1; true; ++index) {
                        if (index >= this.displayItems.size()) {
                            break;
                        }

                        if (this.displayItems.get(index).getLevel() == 1) {
                            break;
                        }

                        if (this.displayItems.get(index).isSelect()) {
                            --this.selectedCount;
                            this.displayItems.get(index).setSelect(false);
                        }
                    }

                    this.resetSelectAllState();
                } else {
                    this.displayItems.get(position).setSelect(true);

                    int index;
                    for(index = position + 1; true; ++index) {
                        if (index >= this.displayItems.size()) {
                            break;
                        }

                        if (this.displayItems.get(index).getLevel() == 1) {
                            break;
                        }

                        if (!this.displayItems.get(index).isSelect()) {
                            ++this.selectedCount;
                            this.displayItems.get(index).setSelect(true);
                        }
                    }

                    this.updateDeleteButton();
                }

                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }
            }
        });
        this.binding.listView.setOnItemLongClickListener((AdapterView.OnItemLongClickListener) (parent, view, position, id) -> {
            // Only records can be deleted this way, and only outside edit mode. Returning true
            // consumes the long press, so no item click follows it.
            if (!this.editMode && this.displayItems.get(position).getLevel() == 2) {
                // The dialog runs no code until a button is pressed, so storing the position right
                // after show() is still in time for the confirm handler.
                this.deleteDialog.show();
                this.selectedPosition = position;
            }

            return true;
        });
        this.binding.listView.setOnScrollListener((AbsListView.OnScrollListener) (new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // A state of 0 is SCROLL_STATE_IDLE: the next page loads when scrolling stops with
                // the last row visible. An empty list also matches, since both sides are then -1.
                if (scrollState == 0 && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    TestRecordActivity.this.loadRecords();
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        }));
    }

    public final void updateDeleteButton() {
        // Enables the delete control on any selection; the select-all label flips only once every
        // loaded record is selected.
        this.binding.hintText.setEnabled(true);
        this.binding.hintText.setBackgroundColor(this.getResources().getColor(2131099940));
        if (this.selectedCount == this.questionCount) {
            this.binding.subtitleText.setText("取消全选");
            this.binding.subtitleText.setTextColor(this.getResources().getColor(2131099940));
            this.binding.subtitleText.setCompoundDrawables(this.selectedIcon, null, null, null);
        }

    }

    /**
     * Always reverts the select-all label, but disables the delete control only when the selected
     * count has reached zero.
     */
    public final void resetSelectAllState() {
        this.binding.subtitleText.setText("全选");
        this.binding.subtitleText.setTextColor(this.getResources().getColor(2131099713));
        this.binding.subtitleText.setCompoundDrawables(this.unselectedIcon, null, null, null);
        if (this.selectedCount == 0) {
            this.binding.hintText.setEnabled(false);
            this.binding.hintText.setBackgroundColor(Color.WHITE);
        }

    }

    /**
     * groupIndex is a record's gIndex; a false call unchecks the header at once, while a true call
     * checks it only after every record in groupedRecords at that index is found selected.
     * Example: two of three selected leaves the header unchecked.
     */
    public final void setGroupSelected(int groupIndex, boolean selected) {
        if (selected) {
            boolean allSelected = true;
            int i = 0;
            for (int size = this.groupedRecords.get(groupIndex).size(); i < size; ++i) {
                if (!this.groupedRecords.get(groupIndex).get(i).isSelect()) {
                    allSelected = false;
                    break;
                }
            }
            if (allSelected) {
                this.dateHeaders.get(groupIndex).setSelect(true);
            } else {
                this.dateHeaders.get(groupIndex).setSelect(false);
            }
        } else {
            this.dateHeaders.get(groupIndex).setSelect(false);
        }

        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The view with id count_text leaves the screen.
            case R.id.count_text:
                this.onBackPressed();
                break;
            case R.id.title_text_detail:
                // Edit mode can be toggled only when something is loaded; otherwise a toast says
                // there is no data to edit.
                if (this.displayItems.size() > 0) {
                    // Only the labels, the footer and row redraws change here; select flags and
                    // selectedCount are kept across toggles.
                    this.editMode = !this.editMode;
                    if (this.editMode) {
                        this.binding.titleText.setTextColor(this.getResources().getColor(2131099940));
                        this.binding.titleText.setText("取消");
                        this.binding.footerLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.binding.titleText.setTextColor(this.getResources().getColor(2131099697));
                        this.binding.titleText.setText("编辑");
                        this.binding.footerLayout.setVisibility(View.GONE);
                    }

                    this.adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, "没有数据，无法编辑", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.date_text:
                if (this.categoryPicker != null) {
                    this.categoryPicker.showWithSelection(this.binding.dateText.getText().toString());
                }
                break;
            case R.id.clear_all_button:
                int i;
                // Acts as a select-all toggle: if every record is selected, all flags clear and
                // the count drops to 0; otherwise all items, headers included, become selected and
                // the count is set to questionCount.
                if (this.selectedCount == this.questionCount) {
                    for(i = 0; i < this.displayItems.size(); ++i) {
                        this.displayItems.get(i).setSelect(false);
                    }

                    this.selectedCount = 0;
                    this.resetSelectAllState();
                } else {
                    for(i = 0; i < this.displayItems.size(); ++i) {
                        this.displayItems.get(i).setSelect(true);
                    }

                    this.selectedCount = this.questionCount;
                    this.updateDeleteButton();
                }

                this.adapter.notifyDataSetChanged();
                break;
            case R.id.title_text:
                // Sends a batch delete of the current selection.
                this.deleteSelected();
        }

    }

    public final void deleteSelected() {

        List<Integer> ids = (new ArrayList<>());
        int i = 0;

        // Collects the R_ID of every item in displayItems whose select flag is set.
        for(int size = this.displayItems.size(); i < size; ++i) {
            if (this.displayItems.get(i).isSelect()) {
                ids.add(this.displayItems.get(i).getR_ID());
            }
        }
        DelRecordJson json = new DelRecordJson();
        json.setId(ids);
        String param = BaseApplication.getGson().toJson(json);
        this.repository.deleteExamRecord(param, PrefsUtil.getPrefString("sign"), (response, code) -> {
            // Nothing is shown unless the HTTP status is 200; after that, the server's message is
            // shown as a toast whether or not the delete succeeded.
            if (code == 200) {
                DefaultGsonBean bean = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
                if ("200".equals(bean.getCode())) {
                    this.removeSelectedItems();
                }
                Toast.makeText(this, Intrinsics.stringPlus(bean.getMessage(), ""), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void removeSelectedItems() {
        // First pass removes every selected item; i-- makes the loop look again at the index the
        // next item has shifted into.
        for (int i = 0; i < this.displayItems.size(); i++) {
            if (this.displayItems.get(i).isSelect()) {
                this.displayItems.remove(this.displayItems.get(i));
                i--;
            }
        }

        int i;
        // Second pass marks each header that now has no record after it, either because it is last
        // or because the next item is a header. Example: [H1, r1, H2] marks H2.
        for(i = 0; i < this.displayItems.size(); ++i) {
            if (this.displayItems.get(i).getLevel() == 1) {
                if (i == this.displayItems.size() - 1) {
                    this.displayItems.get(i).setSelect(true);
                } else if (this.displayItems.get(i + 1).getLevel() == 1) {
                    this.displayItems.get(i).setSelect(true);
                }
            }
        }
        questionCount = 0;
        // Third pass recounts questionCount from the remaining records and removes the headers
        // marked above, so [H1, r1, H2] ends as [H1, r1] with a count of 1.
        for (i = 0; i < this.displayItems.size(); i++) {
            if (this.displayItems.get(i).getLevel() == 2) {
                questionCount += 1;
            }
            if (this.displayItems.get(i).isSelect()) {
                this.displayItems.remove(this.displayItems.get(i));
                i--;
            }
        }


        // Every selected item is gone by now, so the count restarts at 0, and edit mode is closed
        // with its labels and footer reset.
        this.selectedCount = 0;
        this.adapter.notifyDataSetChanged();
        this.editMode = false;
        this.binding.titleText.setTextColor(this.getResources().getColor(2131099697));
        this.binding.titleText.setText("编辑");
        this.binding.footerLayout.setVisibility(View.GONE);
        resetSelectAllState();
    }

    public final Unit loadRecords() {
        // Requests page `page` with ten records per page for the current categoryId; the callback
        // runs once the reply arrives.
        this.repository.getExamRecord(PrefsUtil.getPrefString("uid"), this.categoryId, this.page, 10, PrefsUtil.getPrefString("sign"), this, (response, code) -> {
            // The refresh spinner is stopped whatever the outcome, including a non-200 status.
            if (this.binding.refreshLayout.isRefreshing()) this.binding.refreshLayout.setRefreshing(false);
            if (code == 200) {
                ExamRecordGsonBean bean = BaseApplication.getGson().fromJson(response, ExamRecordGsonBean.class);
                if ("200".equals(bean.getCode())) {
                    int size;
                    if (bean.getData().size() > 0) {
                        this.binding.emptyBinding.getRoot().setVisibility(View.INVISIBLE);
                        size = bean.getData().size();

                        // Each record is filed under an existing header whose title equals its
                        // date, or else a new header is created for that date. Example: dates A,
                        // A, B on a first page give displayItems [H(A), r1, r2, H(B), r3],
                        // dateHeaders [H(A), H(B)] and gIndex values 0, 0, 1.
                        for (int i = 0; i < size; ++i) {
                            boolean found = false;

                            for(int j = 0; j < this.dateHeaders.size(); ++j) {
                                if (Objects.equals(this.dateHeaders.get(j).getTitle(), bean.getData().get(i).getDate())) {
                                    bean.getData().get(i).setLevel(2);
                                    bean.getData().get(i).setgIndex(j);
                                    this.groupedRecords.get(j).add(bean.getData().get(i));
                                    this.displayItems.add(bean.getData().get(i));
                                    questionCount++;
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                // The header is a fresh DataBean whose title is the date and whose
                                // level is 1; it never holds record data of its own.
                                ExamRecordGsonBean.DataBean record = new ExamRecordGsonBean.DataBean();
                                record.setTitle(bean.getData().get(i).getDate());
                                record.setLevel(1);
                                this.dateHeaders.add(record);
                                this.displayItems.add(record);
                                ArrayList<ExamRecordGsonBean.DataBean> group = new ArrayList<>();
                                bean.getData().get(i).setLevel(2);
                                bean.getData().get(i).setgIndex(this.dateHeaders.size() - 1);
                                group.add(bean.getData().get(i));
                                this.groupedRecords.add(group);
                                this.displayItems.add(bean.getData().get(i));
                                questionCount++;
                            }
                        }
                        LogUtil.logInfo(Intrinsics.stringPlus("能选择", questionCount));
                        page++;
                    } else {
                        // An empty first page shows the empty view; an empty later page only shows
                        // a toast saying the end is reached.
                        if (page == 1) {   //第一页并且没有数据
                            binding.emptyBinding.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(this, "到底了", Toast.LENGTH_SHORT).show();
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                } else {
                    // A body code other than "200" shows a toast asking the user to log in again.
                    Toast.makeText(this, "登录异常，请重新登录", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // Returns the Kotlin Unit singleton; the loaded data arrives only through the callback
        // above.
        return Unit.INSTANCE;
    }
}
