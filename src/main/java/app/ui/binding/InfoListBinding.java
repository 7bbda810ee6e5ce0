package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binds the personal-information list screen: its title bar and the container the groups are added to.
 */
public final class InfoListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TopPanelBinding titleBar;

    public InfoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TopPanelBinding titleBar) {
        this.rootView = rootView;
        this.container = container;
        this.titleBar = titleBar;
    }

    @NonNull
    public static InfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.info_list, null, false));
    }

    @NonNull
    public static InfoListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.info_container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            TopPanelBinding titleBar = TopPanelBinding.bind(titleBarView);

            return new InfoListBinding((LinearLayout) rootView, container, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
