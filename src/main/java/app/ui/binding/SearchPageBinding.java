/*
 * Binds a search-style screen whose root is a LinearLayout and exposes twenty child views, several
 * typed as custom view classes, plus a ProgressBar. inflate builds the tree from a fixed layout
 * resource and passes its root to bind. bind looks up each child by ID in one fixed order and
 * builds the instance only if none is missing. Two IDs come from the imported R class instead of
 * numeric literals, and the failure path reports them through the same constants.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.CustomAIImage;
import com.belraren.view.RoundImg;
import com.belraren.view.ScaleLinearLayout;
import com.mobile.auth.R;

public final class SearchPageBinding implements ViewBinding {
    /**
     * Declared as CustomAIImage, so bind's implicit cast requires the view under its ID to be that
     * class or a subclass.
     */
    @NonNull
    public final CustomAIImage aiImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView closeImage;

    /**
     * contentLayout and searchLayout share the ScaleLinearLayout type but are found under
     * different IDs, so swapping them in a constructor call would compile without error.
     */
    @NonNull
    public final ScaleLinearLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RoundImg avatarImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same instance.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout resultLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScaleLinearLayout searchLayout;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final RelativeLayout tipLayout;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Twenty-one parameters in the same order as the lookups in bind. Six LinearLayouts besides
     * the root, three TextViews and three ImageViews share types, so a transposed argument
     * compiles silently and binds the wrong view to a field.
     */
    public SearchPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbarLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout listLayout, @NonNull FrameLayout frameLayout, @NonNull ScaleLinearLayout contentLayout, @NonNull ImageView iconImage, @NonNull ScaleLinearLayout searchLayout, @NonNull RelativeLayout resultLayout, @NonNull CustomAIImage aiImage, @NonNull ImageView closeImage, @NonNull LinearLayout footerLayout, @NonNull LinearLayout bottomLayout, @NonNull ProgressBar progressBar, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout errorLayout, @NonNull ImageView searchButton, @NonNull RoundImg avatarImage, @NonNull TextView hintText, @NonNull RelativeLayout tipLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listLayout = listLayout;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.searchLayout = searchLayout;
        this.resultLayout = resultLayout;
        this.aiImage = aiImage;
        this.closeImage = closeImage;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.searchButton = searchButton;
        this.avatarImage = avatarImage;
        this.hintText = hintText;
        this.tipLayout = tipLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container LayoutParams and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams. Passing false stops the inflater from
        // attaching and from returning parent, so bind always searches from this layout's own top
        // view.
        View root = inflater.inflate(2131558449, parent, false);
        if (attachToParent) {
            // Runs only on request, so parent must be non-null when attachToParent is true. The
            // root is attached before bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchPageBinding bind(@NonNull View rootView) {
        // Set only on the failure path, to the ID of the first lookup that returned null.
        int id;
        // Twenty lookups nested in a fixed order. A null at any level skips all deeper lookups, so
        // when several views are missing only the earliest in this order is reported.
        LinearLayout toolbarLayout = rootView.findViewById(2131361894);
        if (toolbarLayout != null) {
            TextView titleText = rootView.findViewById(2131362096);
            if (titleText != null) {
                TextView subtitleText = rootView.findViewById(2131362133);
                if (subtitleText != null) {
                    LinearLayout listLayout = rootView.findViewById(2131362161);
                    if (listLayout != null) {
                        FrameLayout frameLayout = rootView.findViewById(2131362185);
                        if (frameLayout != null) {
                            ScaleLinearLayout contentLayout = rootView.findViewById(2131362186);
                            if (contentLayout != null) {
                                ImageView iconImage = rootView.findViewById(2131362189);
                                if (iconImage != null) {
                                    // This lookup uses the constant R.id.content from the imported
                                    // R class instead of a literal. The view found under it must
                                    // be a ScaleLinearLayout.
                                    ScaleLinearLayout searchLayout = rootView.findViewById(R.id.content);
                                    if (searchLayout != null) {
                                        RelativeLayout resultLayout = rootView.findViewById(2131362315);
                                        if (resultLayout != null) {
                                            // The custom type means a view of another class under
                                            // this ID throws ClassCastException here rather than
                                            // the missing-view error.
                                            CustomAIImage aiImage = rootView.findViewById(2131362366);
                                            if (aiImage != null) {
                                                ImageView closeImage = rootView.findViewById(2131362570);
                                                if (closeImage != null) {
                                                    LinearLayout footerLayout = rootView.findViewById(2131363160);
                                                    if (footerLayout != null) {
                                                        LinearLayout bottomLayout = rootView.findViewById(2131363161);
                                                        if (bottomLayout != null) {
                                                            // Required like every other view: a layout without
                                                            // this ProgressBar fails bind even though the other
                                                            // nineteen views are present.
                                                            ProgressBar progressBar = rootView.findViewById(2131363448);
                                                            if (progressBar != null) {
                                                                LinearLayout emptyLayout = rootView.findViewById(2131363737);
                                                                if (emptyLayout != null) {
                                                                    LinearLayout errorLayout = rootView.findViewById(2131363798);
                                                                    if (errorLayout != null) {
                                                                        // Second ID taken from the imported R class; the
                                                                        // matching else branch uses the same constant, so
                                                                        // the reported name matches this lookup.
                                                                        ImageView searchButton = rootView.findViewById(R.id.search_button);
                                                                        if (searchButton != null) {
                                                                            RoundImg avatarImage = rootView.findViewById(2131364096);
                                                                            if (avatarImage != null) {
                                                                                TextView hintText = rootView.findViewById(2131364583);
                                                                                if (hintText != null) {
                                                                                    RelativeLayout tipLayout = rootView.findViewById(2131364597);
                                                                                    if (tipLayout != null) {
                                                                                        // Reached only when all twenty lookups succeed. The
                                                                                        // root must be a LinearLayout, or the cast throws
                                                                                        // ClassCastException after every check has passed.
                                                                                        return new SearchPageBinding((LinearLayout) rootView, toolbarLayout, titleText, subtitleText, listLayout, frameLayout, contentLayout, iconImage, searchLayout, resultLayout, aiImage, closeImage, footerLayout, bottomLayout, progressBar, emptyLayout, errorLayout, searchButton, avatarImage, hintText, tipLayout);
                                                                                    }
                                                                                    // The deepest failure records the last ID in the
                                                                                    // chain, and the branches further out record earlier
                                                                                    // ones in reverse order.
                                                                                    id = 2131364597;
                                                                                } else {
                                                                                    id = 2131364583;
                                                                                }
                                                                            } else {
                                                                                id = 2131364096;
                                                                            }
                                                                        } else {
                                                                            // Records the R constant rather than a literal,
                                                                            // keeping the failure message tied to the same ID
                                                                            // the lookup used.
                                                                            id = R.id.search_button;
                                                                        }
                                                                    } else {
                                                                        id = 2131363798;
                                                                    }
                                                                } else {
                                                                    id = 2131363737;
                                                                }
                                                            } else {
                                                                id = 2131363448;
                                                            }
                                                        } else {
                                                            id = 2131363161;
                                                        }
                                                    } else {
                                                        id = 2131363160;
                                                    }
                                                } else {
                                                    id = 2131362570;
                                                }
                                            } else {
                                                id = 2131362366;
                                            }
                                        } else {
                                            id = 2131362315;
                                        }
                                    } else {
                                        // Same as above for R.id.content: the recorded value is
                                        // the constant used in the failed lookup.
                                        id = R.id.content;
                                    }
                                } else {
                                    id = 2131362189;
                                }
                            } else {
                                id = 2131362186;
                            }
                        } else {
                            id = 2131362185;
                        }
                    } else {
                        id = 2131362161;
                    }
                } else {
                    id = 2131362133;
                }
            } else {
                id = 2131362096;
            }
        } else {
            id = 2131361894;
        }
        // Example: if emptyLayout and tipLayout are both absent, the chain stops at emptyLayout,
        // so only its resource name is reported. getResourceName throws
        // Resources.NotFoundException if the ID is not in these resources.
        String missing = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with no catch here, so inflate callers receive it
        // directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
