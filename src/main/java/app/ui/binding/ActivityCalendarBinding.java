package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.belraren.R;

/**
 * The live calendar screen (activity_calendar): title bar, month header with its pager, and the day's lives below.
 */
public final class ActivityCalendarBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CalendarToolbarBinding toolbarInclude;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityCalendarBinding(@NonNull CoordinatorLayout rootView, @NonNull CalendarToolbarBinding toolbarInclude, @NonNull LinearLayout headerLayout, @NonNull ImageView firstIcon, @NonNull TextView statusText, @NonNull ImageView secondIcon, @NonNull ViewPager pager, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.headerLayout = headerLayout;
        this.firstIcon = firstIcon;
        this.statusText = statusText;
        this.secondIcon = secondIcon;
        this.pager = pager;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendar_toolbar_include;
            View toolbarIncludeView = rootView.findViewById(id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            CalendarToolbarBinding toolbarInclude = CalendarToolbarBinding.bind(toolbarIncludeView);

            id = R.id.calendar_header;
            LinearLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.firstIcon;
            ImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.calendar_status_text;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.secondIcon;
            ImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }

            id = R.id.calendar_pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.calendar_content;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.calendar_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityCalendarBinding((CoordinatorLayout) rootView, toolbarInclude, headerLayout, firstIcon, statusText, secondIcon, pager, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
