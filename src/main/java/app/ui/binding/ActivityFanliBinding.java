package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binds the recommend-and-rebate screen: header, the share-card pager with its description and page index, and the share and rules buttons.
 */
public final class ActivityFanliBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View btnBack;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final View btnRules;

    @NonNull
    public final ViewPager vpg;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPageIndex;

    @NonNull
    public final View btnShareFriend;

    @NonNull
    public final View btnShareTimeline;

    public ActivityFanliBinding(@NonNull LinearLayout rootView, @NonNull View btnBack, @NonNull TextView tvHeader, @NonNull View btnRules, @NonNull ViewPager vpg, @NonNull TextView tvDesc, @NonNull TextView tvPageIndex, @NonNull View btnShareFriend, @NonNull View btnShareTimeline) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvHeader = tvHeader;
        this.btnRules = btnRules;
        this.vpg = vpg;
        this.tvDesc = tvDesc;
        this.tvPageIndex = tvPageIndex;
        this.btnShareFriend = btnShareFriend;
        this.btnShareTimeline = btnShareTimeline;
    }

    @NonNull
    public static ActivityFanliBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_fanli, null, false));
    }

    @NonNull
    public static ActivityFanliBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_back;
            View btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_header;
            TextView tvHeader = rootView.findViewById(id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.btn_rules;
            View btnRules = rootView.findViewById(id);
            if (btnRules == null) {
                break missingId;
            }

            id = R.id.vpg;
            ViewPager vpg = rootView.findViewById(id);
            if (vpg == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_page_index;
            TextView tvPageIndex = rootView.findViewById(id);
            if (tvPageIndex == null) {
                break missingId;
            }

            id = R.id.btn_share_friend;
            View btnShareFriend = rootView.findViewById(id);
            if (btnShareFriend == null) {
                break missingId;
            }

            id = R.id.btn_share_timeline;
            View btnShareTimeline = rootView.findViewById(id);
            if (btnShareTimeline == null) {
                break missingId;
            }

            return new ActivityFanliBinding((LinearLayout) rootView, btnBack, tvHeader, btnRules, vpg, tvDesc, tvPageIndex, btnShareFriend, btnShareTimeline);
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
