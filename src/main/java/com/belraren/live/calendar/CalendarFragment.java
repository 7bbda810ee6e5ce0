/*
 * Shows one month as a grid of day cells, marks the days that have live broadcasts and lets the
 * user pick one of them. initView caches colours, attaches the adapter, fills dateList through
 * buildMonth and then calls loadLiveList, which flags matching cells and reports the month's
 * broadcasts to listener. The adapter styles each cell from shared state: selectedDay, today, the
 * monthStart to monthEnd range and each cell's flag. A tap on a flagged in-month cell gathers that
 * day's broadcasts into dayLiveList and passes them to listener.
 */
package com.belraren.live.calendar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.HomeLiveListBean;

import app.adapter.ListBaseAdapter;
import app.api.AppApi;
import app.calendar.CalendarDataCallback;
import app.calendar.CalendarUtils;
import app.ui.binding.CalendarBinding;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BaseBindFragment;

/**
 * 直播日历视图组件
 * 功能：显示月度日历，标记有直播的日期，支持日期选择
 */
public final class CalendarFragment extends BaseBindFragment<CalendarBinding> {
    
    // 颜色资源缓存
    public int currentMonthTextColor, outMonthTextColor, selectedTextColor, 
                todayTextColor, liveTextColor;
    
    // 日期数据
    public final int[] today = new int[3];         // 今天日期 [年,月,日]
    public final int[] selectedDay = new int[3];   // 选中日期 [年,月,日]
    /**
     * One SelectBean per grid cell in grid order, so a cell's index here is its GridView position;
     * buildMonth clears and refills it in place.
     */
    public final ArrayList<SelectBean> dateList = new ArrayList<>();
    
    // 月份范围标记（用于区分当月和跨月日期）
    public int selectedPosition = -1;  // 选中项位置
    /**
     * Index of the first cell holding 1, taken as the first of the displayed month; -1 until
     * buildMonth finds it.
     */
    public int monthStart = -1;        // 当月起始位置
    /**
     * Index of the second cell holding 1, the first of the next month; cells from monthStart up to
     * but not including this index form the displayed month.
     */
    public int monthEnd = -1;          // 当月结束位置
    
    // 直播数据
    public final ArrayList<HomeLiveListBean.DataBean> liveList = new ArrayList<>();
    /**
     * Broadcasts of the last tapped day, refilled on each tap on a flagged cell and handed to
     * listener.
     */
    public final ArrayList<HomeLiveListBean.DataBean> dayLiveList = new ArrayList<>();
    public ListBaseAdapter<SelectBean> adapter;
    
    // 请求参数
    public int page = 1;
    /**
     * Month requested from the server and used by initView to build the grid; these defaults hold
     * until configure changes them.
     */
    public int year = 2023;
    public int month = 9;
    
    public CalendarDataCallback listener;

    /**
     * 绑定视图
     */
    @Override
    public CalendarBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The view is not attached here; the container adds it.
        return CalendarBinding.inflate(inflater, container, false);
    }

    /**
     * 选中指定日期
     * @param day 日期 [年,月,日]
     * @return 日期在列表中的位置，未找到返回-1
     */
    public int selectDate(int[] day) {
        // Values are copied, so later changes to the caller's array do not move the selection; day
        // must have at least three elements.
        selectedDay[0] = day[0];
        selectedDay[1] = day[1];
        selectedDay[2] = day[2];
        
        LogUtil.logInfo("setSelectDay：" + dateList.size());
        
        if (adapter != null) {
            // Redraws so the old selection loses its highlight and the new one gains it.
            adapter.notifyDataSetChanged();
        }
        
        // 查找日期位置
        for (int i = 0; i < dateList.size(); i++) {
            SelectBean bean = dateList.get(i);
            if (bean.getYear() == day[0] && 
                bean.getMonth() == day[1] && 
                bean.getDay() == day[2]) {
                // Returns the first matching index; padding cells carry their own year and month,
                // so a date in a neighbouring month can match one of them.
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置今天的日期
     * @param toDay 日期 [年,月,日]
     */
    public void setToday(int[] toDay) {
        // Copied like selectDate; the redraw then moves the today highlight.
        today[0] = toDay[0];
        today[1] = toDay[1];
        today[2] = toDay[2];
        
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化视图和数据
     */
    @Override
    public void initView() {
        // 初始化颜色资源
        currentMonthTextColor = ContextCompat.getColor(getHostActivity(), R.color.defeTextColor);
        outMonthTextColor = ContextCompat.getColor(getHostActivity(), R.color.grey_eeeeee);
        selectedTextColor = ContextCompat.getColor(getHostActivity(), R.color.white);
        todayTextColor = ContextCompat.getColor(getHostActivity(), R.color.red_fe6b4d);
        liveTextColor = ContextCompat.getColor(getHostActivity(), R.color.zhuanced_textColor);
        
        // 初始化适配器和视图
        setupAdapter();
        // buildMonth must run before loadLiveList, because the live results are matched against
        // the cells in dateList.
        buildMonth(year, month);
        
        // 加载直播数据
        loadLiveList();
    }

    /**
     * 加载直播列表数据
     */
    public void loadLiveList() {
        // The month parameter has no padding: year 2023 and month 9 give "2023-9".
        AppApi.getInstance().getLiveList(page, year + "-" + month, (data, code) -> {
            // Cleared before the response is checked, so a failed call leaves liveList empty and
            // listener is still called with it.
            liveList.clear();
            
            if (code == 200) {
                HomeLiveListBean liveListBean = BaseApplication.getGson()
                    .fromJson(data, HomeLiveListBean.class);
                
                // Requires both HTTP code 200 and a body code of "200"; Objects.equals also copes
                // with a null body code.
                if (Objects.equals(liveListBean.getCode(), "200")) {
                    // 标记有直播的日期
                    for (int i = 0; i < liveListBean.getData().size(); i++) {
                        HomeLiveListBean.DataBean liveItem = liveListBean.getData().get(i);
                        liveList.add(liveItem);
                        
                        // The parts are compared as year, month and day, in that order, against
                        // each cell.
                        int[] dateParts = CalendarUtils.parseDate(liveItem.getStartTime());
                        
                        // 匹配日期并标记有直播
                        for (int j = 0; j < dateList.size(); j++) {
                            if (dateList.get(j).getYear() == dateParts[0] && 
                                dateList.get(j).getMonth() == dateParts[1] && 
                                dateList.get(j).getDay() == dateParts[2]) {
                                dateList.get(j).setFlag(true);
                                // Stops at the first cell carrying that date.
                                break;
                            }
                        }
                    }
                }
            }
            
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            
            if (listener != null) {
                // Fired whether or not the request succeeded.
                listener.onDaysLoaded(year, month, liveList);
            }
        });
    }

    /**
     * 构建月度日历
     * @param year 年份
     * @param month 月份(1-12)
     */
    public void buildMonth(final int year, final int month) {
        LogUtil.logInfo("年月日xs：" + year + month);
        
        int[][] days = CalendarUtils.buildMonthGrid(year, month);
        
        // Reset so the markers describe only the new grid; the scan below relies on -1 meaning not
        // yet seen.
        monthStart = -1;
        monthEnd = -1;
        dateList.clear();
        int position = 0;
        
        for (final int[] weeks : days) {
            for (final int aDay : weeks) {
                // 标记当月起始和结束位置
                if (aDay == 1) {
                    if (monthStart == -1) {
                        monthStart = position;
                    } else {
                        monthEnd = position;
                    }
                }
                
                SelectBean dateBean = new SelectBean();
                // The markers are updated before labelling, so the cell holding the first 1 gets
                // the displayed month and the one holding the second 1 gets the next month.
                int displayYear, displayMonth;
                
                // 确定显示的年月（处理跨月日期）
                if (monthStart == -1) {
                    // 上个月的日期
                    displayMonth = month - 1;
                    // Wraps January back: building 2024-1 labels its leading cells 2023-12.
                    if (displayMonth < 1) {
                        displayYear = year - 1;
                        displayMonth = 12;
                    } else {
                        displayYear = year;
                    }
                } else if (monthEnd == -1) {
                    // 当前月的日期
                    displayYear = year;
                    displayMonth = month;
                } else {
                    // 下个月的日期
                    displayMonth = month + 1;
                    // Wraps December forward: building 2023-12 labels its trailing cells 2024-1.
                    if (displayMonth > 12) {
                        displayYear = year + 1;
                        displayMonth = 1;
                    } else {
                        displayYear = year;
                    }
                }
                
                dateBean.setYear(displayYear);
                dateBean.setMonth(displayMonth);
                dateBean.setDay(aDay);
                dateList.add(dateBean);
                position++;
            }
        }
        
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取月份
     */
    public int getMonth2() {
        // Returns the request month set by configure, the same one initView builds the grid from.
        return month;
    }

    /**
     * 获取年份
     */
    public int getYear2() {
        return year;
    }

    /**
     * 设置适配器
     */
    public void setupAdapter() {
        adapter = new ListBaseAdapter<SelectBean>(dateList, R.layout.item_date) {
            @Override
            public void bindView(ViewHolder holder, SelectBean item) {
                // Styles are chosen in order: selected date, then today, then in-month or padding;
                // a cell that is both selected and today shows only the selected style.
                holder.setText2(R.id.text, "" + item.getDay());
                
                // 判断日期状态并设置样式
                if (item.getYear() == selectedDay[0] && 
                    item.getMonth() == selectedDay[1] && 
                    item.getDay() == selectedDay[2]) {
                    // 选中状态
                    holder.setBackgroundRes(R.id.text, R.drawable.select_date_circle_day);
                    holder.setTextColor2(R.id.text, selectedTextColor);
                } else if (item.getYear() == today[0] && 
                          item.getMonth() == today[1] && 
                          item.getDay() == today[2]) {
                    // 今天
                    holder.setBackgroundRes(R.id.text, R.drawable.today_circle_day);
                    holder.setTextColor2(R.id.text, todayTextColor);
                } else {
                    // 普通日期
                    holder.setBackgroundColor2(R.id.text, Color.TRANSPARENT);
                    
                    // Tells in-month cells apart by position rather than date, using positions
                    // monthStart up to monthEnd minus one.
                    if (monthStart <= holder.getPosition() && holder.getPosition() < monthEnd) {
                        // 当月日期
                        if (item.isFlag()) {
                            // 有直播
                            holder.setTextColor2(R.id.text, liveTextColor);
                        } else {
                            // 无直播
                            holder.setTextColor2(R.id.text, currentMonthTextColor);
                        }
                    } else {
                        // 跨月日期
                        holder.setTextColor2(R.id.text, outMonthTextColor);
                    }
                }
            }
        };
        
        // If the binding or its grid is missing, the adapter is still created but nothing is shown
        // or clickable.
        CalendarBinding binding = getBinding();
        if (binding != null) {
            GridView gridView = binding.gridView;
            if (gridView != null) {
                gridView.setAdapter(adapter);
            }
        }
        
        // 设置点击事件
        binding = getBinding();
        if (binding != null) {
            GridView gridView = binding.gridView;
            if (gridView != null) {
                gridView.setOnItemClickListener(this::onDayClicked);
            }
        }
    }
    
    /**
     * 日期点击事件处理
     */
    private void onDayClicked(AdapterView<?> parent, View view, int position, long id) {
        // Only cells from monthStart up to but not including monthEnd are handled, so taps on
        // padding days change nothing.
        final int day = dateList.get(position).getDay();
        
        // 只处理当月日期
        if (position < monthStart || position >= monthEnd) {
            return;
        }
        
        if (dateList.get(position).isFlag()) {
            // 有直播
            selectedPosition = position;
            // The fields year and month stand for the cell's year and month here, which holds
            // because only in-month cells reach this point and initView built the grid from those
            // same fields.
            selectedDay[0] = year;
            selectedDay[1] = month;
            selectedDay[2] = day;
            
            // 查找当天的直播
            dayLiveList.clear();
            for (int x = 0; x < liveList.size(); x++) {
                HomeLiveListBean.DataBean liveItem = liveList.get(x);
                int[] dateParts = CalendarUtils.parseDate(liveItem.getStartTime());
                
                // Several broadcasts on the same day all go into dayLiveList.
                if (year == dateParts[0] && 
                    dateParts[1] == selectedDay[1] && 
                    dateParts[2] == selectedDay[2]) {
                    dayLiveList.add(liveItem);
                }
            }
            
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            
            if (listener != null) {
                listener.onDateSelected(selectedDay, selectedPosition, dayLiveList);
            }
        } else {
            // 无直播
            ToastUtils.showCenterToast(BaseApplication.getContext(), "您选择的日期没有直播");
        }
    }

    /**
     * 设置请求参数和回调
     */
    public void configure(int page, int year, int month, CalendarDataCallback callback) {
        // Read by initView and loadLiveList, so call this before the fragment's view is set up; it
        // neither rebuilds the grid nor reloads data.
        this.page = page;
        this.year = year;
        this.month = month;
        this.listener = callback;
    }
}
