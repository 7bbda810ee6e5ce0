package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of "my comments" (layout activity_tk_comment): title bar, refreshable list and the
 * empty view.
 */
public final class ActivityTkCommentBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    public final TitleBar titleBar;
    public final SwipeRefreshLayout refreshLayout;
    public final ListView lv;
    public final EmptyView emptyView;

    private ActivityTkCommentBinding(@NonNull LinearLayout root) {
        rootView = root;
        titleBar = new TitleBar(find(root, R.id.tk_comment_title_bar));
        refreshLayout = find(root, R.id.tk_comment_refresh);
        lv = find(root, R.id.tk_comment_list);
        emptyView = new EmptyView(find(root, R.id.tk_comment_empty));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTkCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityTkCommentBinding((LinearLayout) inflater.inflate(R.layout.activity_tk_comment, null, false));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    public static final class TitleBar {
        public final ImageView imgBack;
        public final TextView tvTitle;

        TitleBar(View root) {
            imgBack = find(root, R.id.title_bar_back);
            tvTitle = find(root, R.id.title_bar_title);
        }
    }

    public static final class EmptyView {
        public final View root;
        public final TextView tvEmpty;

        EmptyView(View root) {
            this.root = root;
            tvEmpty = find(root, R.id.empty_text);
        }
    }
}
