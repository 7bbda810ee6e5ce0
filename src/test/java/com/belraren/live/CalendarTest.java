package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belraren.bean.SelectBean;
import com.belraren.live.calendar.CalendarActivity;
import com.belraren.live.calendar.CalendarFragment;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job C1: the live calendar (ActivityNavigator opens it from the live list) marks the days that have lives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarTest {
    @Before
    public void signIn() throws Exception {
        LiveRun.signIn();
    }

    @Test
    public void thisMonthMarksTodaysLive() {
        LocalDate today = LocalDate.now();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtra("typeId", 1)).setup().get();
        await("this month's lives", () -> thisMonth(calendar, today) != null && !thisMonth(calendar, today).liveList.isEmpty());

        CalendarFragment month = thisMonth(calendar, today);
        assertEquals("内科学高频考点直播", month.liveList.get(0).getTitle());
        boolean marked = false;
        for (SelectBean day : month.dateList) {
            marked |= day.getYear() == today.getYear() && day.getMonth() == today.getMonthValue()
                    && day.getDay() == today.getDayOfMonth() && day.isFlag();
        }
        assertTrue(marked);
    }

    private static CalendarFragment thisMonth(CalendarActivity calendar, LocalDate today) {
        for (Fragment f : calendar.getSupportFragmentManager().getFragments()) {
            if (f instanceof CalendarFragment && ((CalendarFragment) f).year == today.getYear()
                    && ((CalendarFragment) f).month == today.getMonthValue()) {
                return (CalendarFragment) f;
            }
        }
        return null;
    }
}
