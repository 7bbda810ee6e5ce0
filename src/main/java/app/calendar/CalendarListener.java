/*
 * Links a CalendarActivity to the PayFlow.PayCallback type; it only stores the activity it was
 * given, which callers read through the public final field.
 */
package app.calendar;

import com.belraren.live.calendar.CalendarActivity;

import app.share.PayFlow;

public final class CalendarListener
        implements PayFlow.PayCallback {
    public final CalendarActivity calendarActivity;

    public CalendarListener(CalendarActivity calendarActivity) {
        this.calendarActivity = calendarActivity;
    }
}
