package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of "my notes" (layout tk_note): title bar, refreshable list and the empty view.
 */
public final class TkNoteBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    public final TitleBar titleBar;
    public final SwipeRefreshLayout refreshLayout;
    public final ListView listView;
    public final Empty emptyLayout;

    private TkNoteBinding(@NonNull RelativeLayout root) {
        rootView = root;
        titleBar = new TitleBar(BindingViews.find(root, R.id.tk_note_title_bar));
        refreshLayout = BindingViews.find(root, R.id.tk_note_refresh);
        listView = BindingViews.find(root, R.id.tk_note_list);
        emptyLayout = new Empty(BindingViews.find(root, R.id.tk_note_empty));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TkNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return new TkNoteBinding((RelativeLayout) inflater.inflate(R.layout.tk_note, null, false));
    }

    public static final class TitleBar {
        public final ImageView imgBack;
        public final TextView tvTitle;

        TitleBar(View root) {
            this(root, R.id.title_bar_back);
        }

        /** A bar whose back button carries another id (the one its screen's click handler dispatches on). */
        TitleBar(View root, int backId) {
            imgBack = BindingViews.find(root, backId);
            tvTitle = BindingViews.find(root, R.id.title_bar_title);
        }
    }

    public static final class Empty {
        private final View root;

        Empty(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }
}
