package app.core.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binding of the score ranking (layout rank): the user's card and the ranking list.
 */
public final class RankBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    public final ImageView back, head;
    public final CardView card;
    public final TextView title, updateTime, rank, rightRate, useTime;
    public final ListView rankList;

    private RankBinding(@NonNull RelativeLayout root) {
        rootView = root;
        back = TikuListBinding.find(root, R.id.rank_back);
        title = TikuListBinding.find(root, R.id.rank_title);
        updateTime = TikuListBinding.find(root, R.id.rank_update_time);
        card = TikuListBinding.find(root, R.id.rank_card);
        head = TikuListBinding.find(root, R.id.rank_head);
        rank = TikuListBinding.find(root, R.id.rank_text);
        rightRate = TikuListBinding.find(root, R.id.rank_right_rate);
        useTime = TikuListBinding.find(root, R.id.rank_use_time);
        rankList = TikuListBinding.find(root, R.id.rank_list);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankBinding inflate(@NonNull LayoutInflater inflater) {
        return new RankBinding((RelativeLayout) inflater.inflate(R.layout.rank, null, false));
    }
}
