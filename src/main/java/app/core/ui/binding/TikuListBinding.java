package app.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of a module's paper list (layout tiku_list): header card with stars, rate and scores,
 * and the list of papers.
 */
public final class TikuListBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    public final ImageView back, pic;
    public final TextView title, name, rate, score, assessment;
    public final LinearLayout starLayout, starLayout2;
    public final ListView listView;

    private TikuListBinding(@NonNull RelativeLayout root) {
        rootView = root;
        back = find(root, R.id.tiku_list_back);
        title = find(root, R.id.tiku_list_title);
        pic = find(root, R.id.tiku_list_pic);
        name = find(root, R.id.tiku_list_name);
        starLayout = find(root, R.id.tiku_list_stars);
        starLayout2 = find(root, R.id.tiku_list_stars2);
        rate = find(root, R.id.tiku_list_rate);
        score = find(root, R.id.tiku_list_score);
        assessment = find(root, R.id.tiku_list_assessment);
        listView = find(root, R.id.tiku_list_view);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TikuListBinding inflate(@NonNull LayoutInflater inflater) {
        return new TikuListBinding((RelativeLayout) inflater.inflate(R.layout.tiku_list, null, false));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
