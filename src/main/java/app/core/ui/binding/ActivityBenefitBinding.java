package app.core.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;

/**
 * Binds the rebate benefit screen: rebate total and friend counts, its actions, the rebate records list and its empty state.
 */
public final class ActivityBenefitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View back;

    @NonNull
    public final View introduce;

    @NonNull
    public final View invite;

    @NonNull
    public final View purse;

    @NonNull
    public final TextView money;

    @NonNull
    public final TextView registeredCount;

    @NonNull
    public final TextView consumedCount;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final ListView notesList;

    @NonNull
    public final EmptyLayout emptyLayout;

    public ActivityBenefitBinding(@NonNull LinearLayout rootView, @NonNull View back, @NonNull View introduce, @NonNull View invite, @NonNull View purse, @NonNull TextView money, @NonNull TextView registeredCount, @NonNull TextView consumedCount, @NonNull SwipeRefreshLayout refresh, @NonNull ListView notesList, @NonNull EmptyLayout emptyLayout) {
        this.rootView = rootView;
        this.back = back;
        this.introduce = introduce;
        this.invite = invite;
        this.purse = purse;
        this.money = money;
        this.registeredCount = registeredCount;
        this.consumedCount = consumedCount;
        this.refresh = refresh;
        this.notesList = notesList;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static ActivityBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_benefit, null, false));
    }

    @NonNull
    public static ActivityBenefitBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.back;
            View back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.introduce;
            View introduce = rootView.findViewById(id);
            if (introduce == null) {
                break missingId;
            }

            id = R.id.invite;
            View invite = rootView.findViewById(id);
            if (invite == null) {
                break missingId;
            }

            id = R.id.purse;
            View purse = rootView.findViewById(id);
            if (purse == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = rootView.findViewById(id);
            if (money == null) {
                break missingId;
            }

            id = R.id.registered_count;
            TextView registeredCount = rootView.findViewById(id);
            if (registeredCount == null) {
                break missingId;
            }

            id = R.id.consumed_count;
            TextView consumedCount = rootView.findViewById(id);
            if (consumedCount == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.notes_list;
            ListView notesList = rootView.findViewById(id);
            if (notesList == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            EmptyLayout emptyLayout = EmptyLayout.bind(emptyLayoutView);

            return new ActivityBenefitBinding((LinearLayout) rootView, back, introduce, invite, purse, money, registeredCount, consumedCount, refresh, notesList, emptyLayout);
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
     * Included empty state: picture and tip.
     */
    public static final class EmptyLayout implements ViewBinding {
        @NonNull
        public final View rootView;

        @NonNull
        public final ImageView image;

        @NonNull
        public final TextView tip;

        public EmptyLayout(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView tip) {
            this.rootView = rootView;
            this.image = image;
            this.tip = tip;
        }

        @NonNull
        public static EmptyLayout bind(@NonNull View rootView) {
            int id;
            missingId:
            {
                id = R.id.empty_image;
                ImageView image = rootView.findViewById(id);
                if (image == null) {
                    break missingId;
                }

                id = R.id.empty_tip;
                TextView tip = rootView.findViewById(id);
                if (tip == null) {
                    break missingId;
                }

                return new EmptyLayout(rootView, image, tip);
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
