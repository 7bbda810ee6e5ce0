package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * The related-recommendations tab of the vertical live room (frag_related): the consult line, the list and its empty state.
 */
public final class FragRelatedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView consultText;

    @NonNull
    public final ListView listView;

    @NonNull
    public final TextView emptyView;

    private FragRelatedBinding(@NonNull LinearLayout rootView, @NonNull TextView consultText, @NonNull ListView listView, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.consultText = consultText;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragRelatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRelatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_related, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragRelatedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.related_consult_text;
            TextView consultText = rootView.findViewById(id);
            if (consultText == null) {
                break missingId;
            }

            id = R.id.related_list_view;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.related_empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            return new FragRelatedBinding((LinearLayout) rootView, consultText, listView, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
