/*
 * Holds typed references to twenty views of one panel, all found under a single RelativeLayout
 * root. The static bind method searches the given root for each child id in a fixed order. It
 * stops at the first id that finds nothing and throws a NullPointerException naming that id's
 * resource. Otherwise it passes the cast root and all twenty views to the constructor, which only
 * stores them in final fields, so a binding never changes after bind returns. TabPagerBinding
 * calls bind on one of its included views, so a missing child here also aborts that binding's
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.auth.R;

/**
 * DetailPanelBinding 用于绑定 DETAIL PANEL 对应布局中的视图引用。
 */
public final class DetailPanelBinding implements ViewBinding {
    /**
     * Root of the panel. bind fills it by casting the very view it was given, so it is that same
     * object, and getRoot hands it back.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * First view that bind looks up. If it is missing, id still holds its starting value, so the
     * exception names this view.
     */
    @NonNull
    public final TextView titleText;

    /**
     * RelativeLayout found by the content id of the imported R class. It is checked between the
     * title and the four labels.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * labelOne through labelFour come from four literal ids that are checked one after another.
     * All four must resolve for a binding to exist.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * row1Layout, row2Layout and row3Layout are LinearLayout lookups made after the labels.
     * findViewById searches the whole subtree, so these need not be direct children of the root.
     */
    @NonNull
    public final LinearLayout row1Layout;

    @NonNull
    public final LinearLayout row2Layout;

    @NonNull
    public final LinearLayout row3Layout;

    /**
     * The only ImageView in the panel. It is checked after the first three row layouts and before
     * the five value TextViews.
     */
    @NonNull
    public final ImageView iconView;

    /**
     * valueOne through valueFive are TextViews resolved in field order. The first three use
     * consecutive ids; the last two do not.
     */
    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueFive;

    /**
     * row4Layout and row5Layout are looked up after the value views, so their absence is reported
     * only when every earlier view was found.
     */
    @NonNull
    public final LinearLayout row4Layout;

    @NonNull
    public final LinearLayout row5Layout;

    /**
     * The three caption TextViews use consecutive ids and are the last lookups in bind.
     * captionThree resolving is what leads to the constructor call.
     */
    @NonNull
    public final TextView captionOne;

    @NonNull
    public final TextView captionTwo;

    @NonNull
    public final TextView captionThree;

    public DetailPanelBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull TextView titleText,
                              @NonNull RelativeLayout contentLayout,
                              @NonNull TextView labelOne,
                              @NonNull TextView labelTwo,
                              @NonNull TextView labelThree,
                              @NonNull TextView labelFour,
                              @NonNull LinearLayout row1Layout,
                              @NonNull LinearLayout row2Layout,
                              @NonNull LinearLayout row3Layout,
                              @NonNull ImageView iconView,
                              @NonNull TextView valueOne,
                              @NonNull TextView valueTwo,
                              @NonNull TextView valueThree,
                              @NonNull TextView valueFour,
                              @NonNull TextView valueFive,
                              @NonNull LinearLayout row4Layout,
                              @NonNull LinearLayout row5Layout,
                              @NonNull TextView captionOne,
                              @NonNull TextView captionTwo,
                              @NonNull TextView captionThree) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.iconView = iconView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.row4Layout = row4Layout;
        this.row5Layout = row5Layout;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
    }

    /**
     * Satisfies ViewBinding by returning the root RelativeLayout stored at construction, which is
     * the view bind was called with.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Precondition: rootView must be a RelativeLayout, because the success path casts it. Any
     * other type passes every lookup and then fails with ClassCastException. Each lookup also
     * matches rootView itself if it carries the id. A found view of the wrong type fails with
     * ClassCastException rather than taking the null path.
     */
    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id acts as a cursor. It always holds the id of the lookup in progress, so when a check
        // fails, control drops out of the nesting with id still naming the missing view.
        int id = 2131362175;
        TextView titleText = rootView.findViewById(id);
        if (titleText != null) {
            // The only id in this method taken from the imported R class; every other lookup uses
            // a literal number.
            id = R.id.content;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout != null) {
                id = 2131362390;
                TextView labelOne = rootView.findViewById(id);
                if (labelOne != null) {
                    id = 2131362392;
                    TextView labelTwo = rootView.findViewById(id);
                    if (labelTwo != null) {
                        id = 2131362395;
                        TextView labelThree = rootView.findViewById(id);
                        if (labelThree != null) {
                            id = 2131362396;
                            TextView labelFour = rootView.findViewById(id);
                            if (labelFour != null) {
                                id = 2131363046;
                                LinearLayout row1Layout = rootView.findViewById(id);
                                if (row1Layout != null) {
                                    id = 2131363082;
                                    LinearLayout row2Layout = rootView.findViewById(id);
                                    if (row2Layout != null) {
                                        id = 2131363089;
                                        LinearLayout row3Layout = rootView.findViewById(id);
                                        if (row3Layout != null) {
                                            id = 2131363174;
                                            ImageView iconView = rootView.findViewById(id);
                                            if (iconView != null) {
                                                id = 2131363287;
                                                TextView valueOne = rootView.findViewById(id);
                                                if (valueOne != null) {
                                                    id = 2131363288;
                                                    TextView valueTwo = rootView.findViewById(id);
                                                    if (valueTwo != null) {
                                                        id = 2131363289;
                                                        TextView valueThree = rootView.findViewById(id);
                                                        if (valueThree != null) {
                                                            id = 2131363470;
                                                            TextView valueFour = rootView.findViewById(id);
                                                            if (valueFour != null) {
                                                                id = 2131363867;
                                                                TextView valueFive = rootView.findViewById(id);
                                                                if (valueFive != null) {
                                                                    id = 2131363887;
                                                                    LinearLayout row4Layout = rootView.findViewById(id);
                                                                    if (row4Layout != null) {
                                                                        id = 2131364068;
                                                                        LinearLayout row5Layout = rootView.findViewById(id);
                                                                        if (row5Layout != null) {
                                                                            id = 2131364180;
                                                                            TextView captionOne = rootView.findViewById(id);
                                                                            if (captionOne != null) {
                                                                                id = 2131364181;
                                                                                TextView captionTwo = rootView.findViewById(id);
                                                                                if (captionTwo != null) {
                                                                                    id = 2131364182;
                                                                                    TextView captionThree = rootView.findViewById(id);
                                                                                    if (captionThree != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null. The cast root and each found view go to
                                                                                        // the constructor in field order.
                                                                                        return new DetailPanelBinding((RelativeLayout) rootView,
                                                                                                titleText,
                                                                                                contentLayout,
                                                                                                labelOne,
                                                                                                labelTwo,
                                                                                                labelThree,
                                                                                                labelFour,
                                                                                                row1Layout,
                                                                                                row2Layout,
                                                                                                row3Layout,
                                                                                                iconView,
                                                                                                valueOne,
                                                                                                valueTwo,
                                                                                                valueThree,
                                                                                                valueFour,
                                                                                                valueFive,
                                                                                                row4Layout,
                                                                                                row5Layout,
                                                                                                captionOne,
                                                                                                captionTwo,
                                                                                                captionThree);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any check fails. For example, if labelTwo is missing, id was last set
        // to 2131362392, so the message carries that view's resource name. getResourceName throws
        // Resources.NotFoundException instead if the id has no resource entry.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
