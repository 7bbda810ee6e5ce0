package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;
import app.ui.binding.TopPanelBinding;

/**
 * Binds a titled pull-to-refresh list with an empty-state hint (my courses).
 */
public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ListView list;

    @NonNull
    public final TopPanelBinding titleBar;

    @NonNull
    public final Empty empty;

    public RefreshListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ListView list, @NonNull TopPanelBinding titleBar, @NonNull Empty empty) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.titleBar = titleBar;
        this.empty = empty;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.refresh_list_view, null, false));
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            TopPanelBinding titleBar = TopPanelBinding.bind(titleBarView);

            id = R.id.empty;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            Empty empty = Empty.bind(emptyView);

            return new RefreshListBinding((LinearLayout) rootView, refreshLayout, list, titleBar, empty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Included empty state: its hint text.
     */
    public static final class Empty implements ViewBinding {
        @NonNull
        public final View rootView;

        @NonNull
        public final TextView hint;

        public Empty(@NonNull View rootView, @NonNull TextView hint) {
            this.rootView = rootView;
            this.hint = hint;
        }

        @NonNull
        public static Empty bind(@NonNull View rootView) {
            int id;
            missingId:
            {
                id = R.id.empty_hint;
                TextView hint = rootView.findViewById(id);
                if (hint == null) {
                    break missingId;
                }

                return new Empty(rootView, hint);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
