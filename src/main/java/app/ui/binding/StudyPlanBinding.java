package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * 学习计划页：标题栏（返回、标题、正序倒序切换）、下拉刷新的周计划列表和空页
 */
public final class StudyPlanBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final ImageView sortIcon;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ListView listView;
    @NonNull
    public final EmptyBinding emptyLayout;

    private StudyPlanBinding(View rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.backButton);
        titleText = rootView.findViewById(R.id.title_text);
        sortText = rootView.findViewById(R.id.sortText);
        sortIcon = rootView.findViewById(R.id.sort_icon);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        listView = rootView.findViewById(R.id.list_view);
        emptyLayout = new EmptyBinding(rootView.findViewById(R.id.empty_layout));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return new StudyPlanBinding(inflater.inflate(R.layout.layout_study_plan, null, false));
    }

    /**
     * 空页：一行提示文字
     */
    public static final class EmptyBinding implements ViewBinding {
        @NonNull
        public final View rootView;
        @NonNull
        public final TextView emptyText;

        EmptyBinding(View rootView) {
            this.rootView = rootView;
            emptyText = rootView.findViewById(R.id.empty_text);
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
