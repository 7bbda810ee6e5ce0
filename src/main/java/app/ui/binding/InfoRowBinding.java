/*
 * Binds a row layout with a RelativeLayout root, a content block holding a title and a tag text,
 * and a detail block holding two texts. There is no inflate method, so the caller inflates the row
 * elsewhere and passes its root to bind. bind checks six ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under id content.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Found under id tv_mt_tag.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Found under id value.
     */
    @NonNull
    public final LinearLayout detailLayout;

    /**
     * Found under id val.
     */
    @NonNull
    public final TextView valueText;

    /**
     * Found under id valu.
     */
    @NonNull
    public final TextView statusText;

    public InfoRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull LinearLayout detailLayout, @NonNull TextView valueText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailLayout = detailLayout;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup leaves id at that lookup, reaches the break, and ends in the throw
        // below.
        missingId: {
            id = R.id.content;
            LinearLayout content = rootView.findViewById(R.id.content);
            if (content != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(R.id.title);
                if (title != null) {
                    id = R.id.tv_mt_tag;
                    TextView tag = rootView.findViewById(R.id.tv_mt_tag);
                    if (tag != null) {
                        id = R.id.value;
                        LinearLayout value = rootView.findViewById(R.id.value);
                        if (value != null) {
                            id = R.id.val;
                            TextView val = rootView.findViewById(R.id.val);
                            if (val != null) {
                                id = R.id.valu;
                                TextView valu = rootView.findViewById(R.id.valu);
                                if (valu != null) {
                                    // The cast throws ClassCastException if the row root isn't a
                                    // RelativeLayout; this happens only after all six lookups have
                                    // succeeded.
                                    return new InfoRowBinding((RelativeLayout) rootView, content, title, tag, value, val, valu);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
