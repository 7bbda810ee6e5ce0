package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * The title bar of the live calendar (include_calendar_toolbar): back, title and the jump back to this month.
 */
public final class CalendarToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView backToMonthView;

    private CalendarToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backView, @NonNull TextView titleView, @NonNull TextView backToMonthView) {
        this.rootView = rootView;
        this.backView = backView;
        this.titleView = titleView;
        this.backToMonthView = backToMonthView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView backView = rootView.findViewById(id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.calendar_toolbar_title_view;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.back_to_month;
            TextView backToMonthView = rootView.findViewById(id);
            if (backToMonthView == null) {
                break missingId;
            }

            return new CalendarToolbarBinding((RelativeLayout) rootView, backView, titleView, backToMonthView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
