/*
 * Binds a list item with a RelativeLayout root, an inner RelativeLayout, and two texts. bind takes
 * an already inflated item root, checks three ids in order, and throws a NullPointerException
 * naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewQuestionItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under id rl_logo.
     */
    @NonNull
    public final RelativeLayout content;

    /**
     * Found under id tv_text.
     */
    @NonNull
    public final TextView textView;

    /**
     * Found under id tv_time.
     */
    @NonNull
    public final TextView time;

    public NewQuestionItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
            @NonNull TextView textView, @NonNull TextView time) {
        this.rootView = rootView;
        this.content = content;
        this.textView = textView;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewQuestionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rl_logo;
            RelativeLayout rlLogo = rootView.findViewById(R.id.rl_logo);
            if (rlLogo != null) {
                id = R.id.tv_text;
                TextView tvText = rootView.findViewById(R.id.tv_text);
                if (tvText != null) {
                    id = R.id.tv_time;
                    TextView tvTime = rootView.findViewById(R.id.tv_time);
                    if (tvTime != null) {
                        // Cast of the item root to RelativeLayout, done only after all three
                        // lookups succeed.
                        return new NewQuestionItemBinding((RelativeLayout) rootView, rlLogo, tvText, tvTime);
                    }
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
