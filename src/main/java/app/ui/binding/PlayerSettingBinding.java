/*
 * Binds an inflated view tree with a LinearLayout root to thirty-seven typed final fields: the
 * root plus thirty-six children made up of linear layouts, text views, image views, two GridViews,
 * two ListViews, three Switch widgets and one plain View. With no inflate method here, callers
 * inflate the layout themselves and pass its root to bind. bind searches for each child once, in
 * ascending ID order, and either builds the holder through the constructor or throws
 * NullPointerException naming the first child it could not find. The holder is then read through
 * its public fields and getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlayerSettingBinding implements ViewBinding {
    /**
     * The only field not found by ID: it is the view passed to bind, cast to LinearLayout, and the
     * one getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout bodyLayout;

    /**
     * Declared as plain View, so whatever widget class sits at its ID satisfies the lookup; only
     * its presence is checked.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout toggleRowLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout itemsLayout;

    /**
     * bind attaches no adapter or listener to either grid; the holder only exposes the views as
     * inflated.
     */
    @NonNull
    public final GridView gridPrimary;

    @NonNull
    public final GridView gridSecondary;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final LinearLayout panelOne;

    @NonNull
    public final LinearLayout panelTwo;

    @NonNull
    public final LinearLayout panelThree;

    /**
     * Like the grids, the lists are returned exactly as found, since bind changes no state on any
     * view it looks up.
     */
    @NonNull
    public final ListView listPrimary;

    @NonNull
    public final ListView listSecondary;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final LinearLayout rowSix;

    @NonNull
    public final LinearLayout rowSeven;

    @NonNull
    public final LinearLayout rowEight;

    @NonNull
    public final ImageView iconAux;

    @NonNull
    public final ImageView iconAuxTwo;

    @NonNull
    public final LinearLayout rowNine;

    /**
     * The three switches are exposed as widgets only; bind neither reads nor sets their checked
     * state, so they keep whatever state the layout gave them.
     */
    @NonNull
    public final Switch switchOne;

    @NonNull
    public final Switch switchTwo;

    @NonNull
    public final Switch switchThree;

    @NonNull
    public final TextView captionOne;

    @NonNull
    public final TextView captionTwo;

    @NonNull
    public final TextView captionThree;

    public PlayerSettingBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerLayout,
            @NonNull LinearLayout bodyLayout, @NonNull View dividerView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView summaryText, @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout toggleRowLayout, @NonNull TextView valueText, @NonNull LinearLayout itemsLayout,
            @NonNull GridView gridPrimary, @NonNull GridView gridSecondary, @NonNull ImageView iconStart,
            @NonNull ImageView iconEnd, @NonNull LinearLayout panelOne, @NonNull LinearLayout panelTwo,
            @NonNull LinearLayout panelThree, @NonNull ListView listPrimary, @NonNull ListView listSecondary,
            @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
            @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive, @NonNull LinearLayout rowSix,
            @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowEight, @NonNull ImageView iconAux,
            @NonNull ImageView iconAuxTwo, @NonNull LinearLayout rowNine, @NonNull Switch switchOne,
            @NonNull Switch switchTwo, @NonNull Switch switchThree, @NonNull TextView captionOne,
            @NonNull TextView captionTwo, @NonNull TextView captionThree) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.optionsLayout = optionsLayout;
        this.toggleRowLayout = toggleRowLayout;
        this.valueText = valueText;
        this.itemsLayout = itemsLayout;
        this.gridPrimary = gridPrimary;
        this.gridSecondary = gridSecondary;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.listPrimary = listPrimary;
        this.listSecondary = listSecondary;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.iconAux = iconAux;
        this.iconAuxTwo = iconAuxTwo;
        this.rowNine = rowNine;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
    }

    /**
     * The override narrows the return type to LinearLayout, so callers get the root without a
     * cast, and it returns the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The only factory here; it expects the root of an already inflated layout. Each call repeats
     * all thirty-six tree searches and returns a new holder, so keeping the instance avoids the
     * repeated work.
     */
    @NonNull
    public static PlayerSettingBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being tried; it is assigned before the search so
        // that a failed check leaves it pointing at the missing view when control falls through to
        // the throw at the end.
        int id = 2131362032;
        // findViewById also checks rootView itself and returns the first match in the tree, so
        // duplicate IDs resolve to whichever view the search meets first.
        LinearLayout headerLayout = rootView.findViewById(2131362032);
        if (headerLayout != null) {
            id = 2131362061;
            LinearLayout bodyLayout = rootView.findViewById(2131362061);
            if (bodyLayout != null) {
                id = 2131362076;
                // Checks run strictly one after another and a later view is never searched for
                // once an earlier one is missing, so only the first absence is reported: with both
                // this view and the third caption missing, the message names 2131362076.
                View dividerView = rootView.findViewById(2131362076);
                if (dividerView != null) {
                    id = 2131362082;
                    TextView titleText = rootView.findViewById(2131362082);
                    if (titleText != null) {
                        id = 2131362090;
                        TextView subtitleText = rootView.findViewById(2131362090);
                        if (subtitleText != null) {
                            id = 2131362091;
                            TextView summaryText = rootView.findViewById(2131362091);
                            if (summaryText != null) {
                                id = 2131362127;
                                // optionsLayout and the next toggleRowLayout are both
                                // LinearLayouts looked up back to back, so exchanging their IDs
                                // would still compile and bind each to the other's view.
                                LinearLayout optionsLayout = rootView.findViewById(2131362127);
                                if (optionsLayout != null) {
                                    id = 2131362134;
                                    LinearLayout toggleRowLayout = rootView.findViewById(2131362134);
                                    if (toggleRowLayout != null) {
                                        id = 2131362155;
                                        TextView valueText = rootView.findViewById(2131362155);
                                        if (valueText != null) {
                                            id = 2131362387;
                                            LinearLayout itemsLayout = rootView.findViewById(2131362387);
                                            if (itemsLayout != null) {
                                                id = 2131362665;
                                                // The generic findViewById result is cast where it
                                                // is stored, so a non-GridView at this ID throws
                                                // ClassCastException here rather than reaching the
                                                // message below.
                                                GridView gridPrimary = rootView.findViewById(2131362665);
                                                if (gridPrimary != null) {
                                                    id = 2131362669;
                                                    GridView gridSecondary = rootView.findViewById(2131362669);
                                                    if (gridSecondary != null) {
                                                        id = 2131363115;
                                                        ImageView iconStart = rootView.findViewById(2131363115);
                                                        if (iconStart != null) {
                                                            id = 2131363117;
                                                            ImageView iconEnd = rootView.findViewById(2131363117);
                                                            if (iconEnd != null) {
                                                                id = 2131363118;
                                                                // The three panels and, further down, the nine rows
                                                                // are all LinearLayouts told apart only by their
                                                                // IDs, so the field each one lands in depends
                                                                // entirely on the ID its lookup uses.
                                                                LinearLayout panelOne = rootView.findViewById(2131363118);
                                                                if (panelOne != null) {
                                                                    id = 2131363119;
                                                                    LinearLayout panelTwo = rootView.findViewById(2131363119);
                                                                    if (panelTwo != null) {
                                                                        id = 2131363120;
                                                                        LinearLayout panelThree = rootView.findViewById(2131363120);
                                                                        if (panelThree != null) {
                                                                            id = 2131363199;
                                                                            // Each nesting level adds one required view; there
                                                                            // are thirty-six levels, and the only successful
                                                                            // return sits in the innermost one.
                                                                            ListView listPrimary = rootView.findViewById(2131363199);
                                                                            if (listPrimary != null) {
                                                                                id = 2131363212;
                                                                                ListView listSecondary = rootView.findViewById(2131363212);
                                                                                if (listSecondary != null) {
                                                                                    id = 2131363398;
                                                                                    // Worked case: if rowOne is missing, id was set to
                                                                                    // 2131363398 just above, this check fails, every
                                                                                    // enclosing if ends without returning, and the
                                                                                    // message is built from 2131363398.
                                                                                    LinearLayout rowOne = rootView.findViewById(2131363398);
                                                                                    if (rowOne != null) {
                                                                                        id = 2131363404;
                                                                                        LinearLayout rowTwo = rootView.findViewById(2131363404);
                                                                                        if (rowTwo != null) {
                                                                                            id = 2131363415;
                                                                                            LinearLayout rowThree = rootView.findViewById(2131363415);
                                                                                            if (rowThree != null) {
                                                                                                id = 2131363417;
                                                                                                LinearLayout rowFour = rootView.findViewById(2131363417);
                                                                                                if (rowFour != null) {
                                                                                                    id = 2131363418;
                                                                                                    LinearLayout rowFive = rootView.findViewById(2131363418);
                                                                                                    if (rowFive != null) {
                                                                                                        id = 2131363426;
                                                                                                        LinearLayout rowSix = rootView.findViewById(2131363426);
                                                                                                        if (rowSix != null) {
                                                                                                            id = 2131363428;
                                                                                                            LinearLayout rowSeven = rootView.findViewById(2131363428);
                                                                                                            if (rowSeven != null) {
                                                                                                                id = 2131363430;
                                                                                                                LinearLayout rowEight = rootView.findViewById(2131363430);
                                                                                                                if (rowEight != null) {
                                                                                                                    id = 2131363545;
                                                                                                                    // iconAux and iconAuxTwo sit between rowEight and
                                                                                                                    // rowNine in the lookup order; reordering these
                                                                                                                    // blocks changes which view is reported when several
                                                                                                                    // are absent, but not the result when all exist.
                                                                                                                    ImageView iconAux = rootView.findViewById(2131363545);
                                                                                                                    if (iconAux != null) {
                                                                                                                        id = 2131363546;
                                                                                                                        ImageView iconAuxTwo = rootView.findViewById(2131363546);
                                                                                                                        if (iconAuxTwo != null) {
                                                                                                                            id = 2131363548;
                                                                                                                            LinearLayout rowNine = rootView.findViewById(2131363548);
                                                                                                                            if (rowNine != null) {
                                                                                                                                id = 2131364044;
                                                                                                                                // A view at this ID that is not a Switch throws
                                                                                                                                // ClassCastException on assignment, which escapes
                                                                                                                                // bind unchanged and never reaches the missing-view
                                                                                                                                // message.
                                                                                                                                Switch switchOne = rootView.findViewById(2131364044);
                                                                                                                                if (switchOne != null) {
                                                                                                                                    id = 2131364046;
                                                                                                                                    Switch switchTwo = rootView.findViewById(2131364046);
                                                                                                                                    if (switchTwo != null) {
                                                                                                                                        id = 2131364050;
                                                                                                                                        // The switch IDs 2131364044, 2131364046 and
                                                                                                                                        // 2131364050 are searched in that order, so with the
                                                                                                                                        // first present and the second missing the error
                                                                                                                                        // names 2131364046 and the third is never looked up.
                                                                                                                                        Switch switchThree = rootView.findViewById(2131364050);
                                                                                                                                        if (switchThree != null) {
                                                                                                                                            id = 2131364389;
                                                                                                                                            // The captions are the last lookups, so they are
                                                                                                                                            // searched for only after all thirty-three earlier
                                                                                                                                            // views have been found.
                                                                                                                                            TextView captionOne = rootView.findViewById(2131364389);
                                                                                                                                            if (captionOne != null) {
                                                                                                                                                id = 2131364391;
                                                                                                                                                TextView captionTwo = rootView.findViewById(2131364391);
                                                                                                                                                if (captionTwo != null) {
                                                                                                                                                    id = 2131364496;
                                                                                                                                                    // Final lookup: once this view is found, every
                                                                                                                                                    // constructor argument is known to be non-null.
                                                                                                                                                    TextView captionThree = rootView.findViewById(2131364496);
                                                                                                                                                    if (captionThree != null) {
                                                                                                                                                        // rootView is cast only here, after every lookup
                                                                                                                                                        // succeeds: a root that is not a LinearLayout throws
                                                                                                                                                        // ClassCastException, while a root with a missing
                                                                                                                                                        // child fails first with the NullPointerException
                                                                                                                                                        // below. The argument order must match the
                                                                                                                                                        // constructor's parameter list, as neighbouring
                                                                                                                                                        // arguments of the same type would otherwise be
                                                                                                                                                        // stored in each other's fields without any error.
                                                                                                                                                        return new PlayerSettingBinding((LinearLayout) rootView, headerLayout, bodyLayout,
                                                                                                                                                                dividerView, titleText, subtitleText, summaryText, optionsLayout,
                                                                                                                                                                toggleRowLayout, valueText, itemsLayout, gridPrimary, gridSecondary,
                                                                                                                                                                iconStart, iconEnd, panelOne, panelTwo, panelThree, listPrimary,
                                                                                                                                                                listSecondary, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix,
                                                                                                                                                                rowSeven, rowEight, iconAux, iconAuxTwo, rowNine, switchOne,
                                                                                                                                                                switchTwo, switchThree, captionOne, captionTwo, captionThree);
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

        // Reached only through a failed check. getResourceName yields the full package:type/entry
        // name, so the message identifies the missing view by resource name rather than by number;
        // it throws Resources.NotFoundException if id has no entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a missing view catch NullPointerException; its message
        // carries the resource name built above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
