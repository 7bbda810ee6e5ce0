package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout play_summary.
 */
public final class PlaySummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final LinearLayout emptyLayout;
    public final TextView emptyHint;
    public final TextView aiSummaryButton;
    public final RecyclerView recyclerView;

    private PlaySummaryBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        progressBar = root.findViewById(R.id.progress_bar);
        emptyLayout = root.findViewById(R.id.empty_layout);
        emptyHint = root.findViewById(R.id.empty_hint);
        aiSummaryButton = root.findViewById(R.id.ai_summary_button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaySummaryBinding bind(@NonNull View root) {
        return new PlaySummaryBinding(root);
    }

    @NonNull
    public static PlaySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaySummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.play_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
