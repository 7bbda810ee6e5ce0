package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.belraren.R;

/**
 * Binding for layout component_player_controls.
 */
public final class ContentSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    public final LinearLayout headerLayout;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final ImageView iconAux;
    public final ImageView iconAuxTwo;
    public final TextView summaryText;
    public final TextView subtitleText;
    public final View dividerView;
    public final LinearLayout bodyLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout itemsLayout;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final TextView captionOne;
    public final TextView captionTwo;
    public final TextView captionThree;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSeven;
    public final LinearLayout rowEight;
    public final LinearLayout rowNine;
    public final CompoundButton switchOne;
    public final CompoundButton switchTwo;
    public final CompoundButton switchThree;
    public final ListView listPrimary;
    public final ListView listSecondary;
    public final GridView gridPrimary;
    public final GridView gridSecondary;

    private ContentSettingsBinding(@NonNull View root) {
        rootView = (LinearLayout) root;
        headerLayout = root.findViewById(R.id.header_layout);
        iconStart = root.findViewById(R.id.icon_start);
        iconEnd = root.findViewById(R.id.icon_end);
        iconAux = root.findViewById(R.id.icon_aux);
        iconAuxTwo = root.findViewById(R.id.icon_aux_two);
        summaryText = root.findViewById(R.id.summary_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        dividerView = root.findViewById(R.id.divider_view);
        bodyLayout = root.findViewById(R.id.body_layout);
        optionsLayout = root.findViewById(R.id.options_layout);
        itemsLayout = root.findViewById(R.id.items_layout);
        panelOne = root.findViewById(R.id.panel_one);
        panelTwo = root.findViewById(R.id.panel_two);
        panelThree = root.findViewById(R.id.panel_three);
        captionOne = root.findViewById(R.id.caption_one);
        captionTwo = root.findViewById(R.id.caption_two);
        captionThree = root.findViewById(R.id.caption_three);
        rowOne = root.findViewById(R.id.row_one);
        rowTwo = root.findViewById(R.id.row_two);
        rowThree = root.findViewById(R.id.row_three);
        rowFour = root.findViewById(R.id.row_four);
        rowFive = root.findViewById(R.id.row_five);
        rowSeven = root.findViewById(R.id.row_seven);
        rowEight = root.findViewById(R.id.row_eight);
        rowNine = root.findViewById(R.id.row_nine);
        switchOne = root.findViewById(R.id.switch_one);
        switchTwo = root.findViewById(R.id.switch_two);
        switchThree = root.findViewById(R.id.switch_three);
        listPrimary = root.findViewById(R.id.list_primary);
        listSecondary = root.findViewById(R.id.list_secondary);
        gridPrimary = root.findViewById(R.id.grid_primary);
        gridSecondary = root.findViewById(R.id.grid_secondary);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSettingsBinding bind(@NonNull View root) {
        return new ContentSettingsBinding(root);
    }
}
