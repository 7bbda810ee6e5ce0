/*
 * Binds a RelativeLayout root holding a CardView, two LinearLayouts, a title TextView and a
 * RadarView, resolving all five once in a fixed order. bind builds the object only when every
 * lookup finds a view and otherwise throws with the first missing ID's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.test.RadarView;

public final class RadarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView carditem;

    @NonNull
    public final LinearLayout llexplain;

    @NonNull
    public final TextView radaritemTitle;

    @NonNull
    public final LinearLayout radaritemZuzhi;

    @NonNull
    public final RadarView radaritemView;

    /**
     * Parameters follow the lookup order in bind; the two LinearLayout parameters share a type, so
     * swapping them compiles but binds the wrong views.
     */
    public RadarBinding(
        @NonNull RelativeLayout rootView,
        @NonNull CardView carditem,
        @NonNull LinearLayout llexplain,
        @NonNull TextView radaritemTitle,
        @NonNull LinearLayout radaritemZuzhi,
        @NonNull RadarView radaritemView
    ) {
        this.rootView = rootView;
        this.carditem = carditem;
        this.llexplain = llexplain;
        this.radaritemTitle = radaritemTitle;
        this.radaritemZuzhi = radaritemZuzhi;
        this.radaritemView = radaritemView;
    }

    @NonNull
    public static RadarBinding bind(@NonNull View view) {
        // Holds the ID of the lookup in progress so the failure message can name the absent view.
        int id;
        id = 2131361919;
        // The generic findViewById result is cast to the androidx CardView, so a different view
        // type at this ID throws ClassCastException.
        CardView carditem = view.findViewById(id);
        if (carditem != null) {
            id = 2131361920;
            LinearLayout llexplain = view.findViewById(id);
            if (llexplain != null) {
                id = 2131362393;
                TextView radaritemTitle = view.findViewById(id);
                if (radaritemTitle != null) {
                    id = 2131363033;
                    LinearLayout radaritemZuzhi = view.findViewById(id);
                    if (radaritemZuzhi != null) {
                        id = 2131363555;
                        // The cast requires the RadarView from com.belraren.view.test at this ID.
                        RadarView radaritemView = view.findViewById(id);
                        if (radaritemView != null) {
                            // The root is cast to RelativeLayout only after all five children were
                            // found.
                            return new RadarBinding((RelativeLayout) view, carditem, llexplain, radaritemTitle,
                                radaritemZuzhi, radaritemView);
                        }
                    }
                }
            }
        }
        // For example, a missing radaritemZuzhi leaves id at 2131363033 for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
