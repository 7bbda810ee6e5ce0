/*
 * Callback contract through which a calendar reports loaded month days or a selected date, each
 * with a list of live-list data items.
 */
package app.calendar;

import com.belraren.bean.gsonbean.HomeLiveListBean;

import java.util.ArrayList;

public interface CalendarDataCallback {
    void onDaysLoaded(int day, int month, ArrayList<HomeLiveListBean.DataBean> datalist);

    void onDateSelected(int[] date, int weekdayIndex, ArrayList<HomeLiveListBean.DataBean> datalist);
}
