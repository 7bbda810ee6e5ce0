/*
 * Builds a course search overlay inside the activity's content FrameLayout, hidden until showPanel
 * is called. Text input is debounced through a Handler. Each edit cancels the pending message 20
 * and reposts it 1.2 s later, so performSearch runs once typing stops. The keyboard action and the
 * search button run it at once. A non-empty keyword goes to SearchListener.onSearch. setCourses
 * replaces courseList, updates the count and empty views and refreshes the adapter. Tapping a row
 * reports that course through onCourseSelected and hides the panel.
 */
package app.player;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.belraren.bean.gsonbean.LiveVideoDTO;

import app.adapter.ListBaseAdapter;
import app.share.AppUtils;
import app.ui.binding.ContentSearchBinding;
import app.util.TextFormatUtil;
import app.core.format.TimeFormatter;

import java.util.ArrayList;

/**
 * 课程搜索面板
 */
public final class CourseSearchPanel {

    public interface SearchListener {
        void onSearch(String keyword);
        void onCourseSelected(LiveVideoDTO course);
    }

    public final Activity activity;
    public final FrameLayout rootLayout;
    public final View panelView;
    public final ContentSearchBinding binding;
    public final SearchListener callback;
    public ListBaseAdapter<LiveVideoDTO> adapter;
    public final ArrayList<LiveVideoDTO> courseList = new ArrayList<>();

    // 输入停止 1.2 秒后触发搜索
    public final Handler searchHandler = new Handler(msg -> {
        // Only message 20 runs a search; the text watcher removes and reposts this same code.
        if (msg.what == 20) performSearch();
        return false;
    });

    /**
     * Colors every occurrence of the learnt time in rows whose speed is 1.
     */
    public int highlightColor;

    public CourseSearchPanel(Activity activity, SearchListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.rootLayout = activity.findViewById(android.R.id.content);
        // The view is inflated with no parent, so the root layout attributes in the XML are
        // ignored and addView supplies default FrameLayout params.
        panelView = LayoutInflater.from(activity).inflate(R.layout.content_search, null);
        binding = ContentSearchBinding.bind(panelView);
        highlightColor = ContextCompat.getColor(activity, R.color.colorYellow);

        // The panel is hidden before it is attached, so it never appears on screen before
        // showPanel.
        panelView.setVisibility(View.GONE);
        rootLayout.addView(panelView);

        initAdapter();

        bindListeners();
    }

    public final void initAdapter() {
        adapter = new ListBaseAdapter<LiveVideoDTO>(courseList, (int) R.layout.item_search_course) {
            @Override
            public void bindView(final ViewHolder viewHolder, final LiveVideoDTO liveVideoDTO) {
                viewHolder.setText2(R.id.name, liveVideoDTO.getTitle());
                if (liveVideoDTO.isNew()) viewHolder.setVisible(R.id.new_label, View.VISIBLE);
                else viewHolder.setVisible(R.id.new_label, View.GONE);

                String totalTime = liveVideoDTO.getTotalTime();
                // Rows with an empty time field show zero learnt time. Otherwise the field is
                // parsed as an int, and a non-numeric value throws NumberFormatException.
                String learnTime = "00:00:00";
                if (!TextUtils.isEmpty(liveVideoDTO.getTime())) {
                    learnTime = TimeFormatter.formatTime(Integer.parseInt(liveVideoDTO.getTime()));
                }

                // Speed 0 shows the not-started text, speed 1 shows the learnt time, and any other
                // value shows the finished text. For example, learnTime "00:12:30" with totalTime
                // "01:00:00" gives "已学00:12:30/01:00:00", with "00:12:30" colored.
                if (liveVideoDTO.getSpeed() == 0) {
                    viewHolder.setText2(R.id.time, "未学习/" + totalTime);
                } else if (liveVideoDTO.getSpeed() == 1) {
                    viewHolder.setText2(R.id.time, TextFormatUtil.colorEveryOccurrence(
                            "已学" + learnTime + "/" + totalTime, highlightColor, learnTime));
                } else {
                    viewHolder.setText2(R.id.time, "已完成/" + totalTime);
                }
            }
        };
        binding.courseListView.setAdapter(adapter);

        // The click position indexes courseList directly, so the list view must have no header
        // rows.
        binding.courseListView.setOnItemClickListener((parent, view, position, id) -> {
            callback.onCourseSelected(courseList.get(position));
            hidePanel();
        });
    }

    public final void bindListeners() {
        // 搜索窗口背景点击拦截（防穿透）
        panelView.setOnClickListener(v -> {});

        // 返回按钮 → 隐藏面板
        binding.backButton.setOnClickListener(v -> hidePanel());

        // 空白区域点击 → 隐藏面板
        binding.blankView.setOnClickListener(v -> hidePanel());

        // 搜索框文本变化
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the message before reposting keeps only one search pending. Each
                // keystroke restarts the 1200 ms wait.
                searchHandler.removeMessages(20);
                searchHandler.sendEmptyMessageDelayed(20, 1200L);
            }
        });

        // Returns false so the default editor action still runs. A debounced message that is
        // already pending is not removed, so it can search a second time.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            performSearch();
            return false;
        });

        binding.searchButton.setOnClickListener(v -> {
            performSearch();
            AppUtils.hideKeyboard(activity, binding.searchInput);
        });
    }

    public final void showPanel() {
        // Clears any empty state left from the last search, so it does not show before new results
        // arrive.
        binding.emptyView.setVisibility(View.INVISIBLE);
        panelView.setVisibility(View.VISIBLE);
    }

    public final void hidePanel() {
        AppUtils.hideKeyboard(activity, binding.searchInput);
        panelView.setVisibility(View.GONE);
    }

    public final boolean isShowing() {
        return panelView.getVisibility() == View.VISIBLE;
    }

    public final void setCourses(ArrayList<LiveVideoDTO> list) {
        // Clears the list and then copies the given elements into it, so the adapter keeps
        // pointing at the same courseList instance. An empty list shows "共0个课程" and the empty
        // view.
        courseList.clear();
        courseList.addAll(list);
        binding.countText.setText("共" + courseList.size() + "个课程");
        if (courseList.size() == 0) binding.emptyView.setVisibility(View.VISIBLE);
        else binding.emptyView.setVisibility(View.INVISIBLE);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public final void performSearch() {
        // Empty input never reaches the listener; it clears the results instead.
        if (!TextUtils.isEmpty(binding.searchInput.getText())) {
            callback.onSearch(String.valueOf(binding.searchInput.getText()));
        } else {
            setCourses(new ArrayList<>());
        }
    }
}
