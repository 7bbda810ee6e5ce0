/*
 * Collects the twenty-five views and nested bindings of the page_player layout into final fields,
 * each found by id under one root. The inflate overloads inflate page_player without attaching,
 * optionally add the root to a parent, and then call bind; bind can also be called on a root that
 * was inflated elsewhere. bind resolves the ids one at a time in a fixed order. At the first null
 * lookup it throws a NullPointerException naming that id, so a returned binding never holds a null
 * lookup result. Three included containers are wrapped in their own bindings before the next
 * lookup, and their container views are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;

/**
 * Binds the forum question page (PostsActivity): the reply panel and the answer bar from included
 * layouts, the question, the official reply, the reply list, the deleted-question panel and the
 * submit progress.
 */
public final class PlayerPageBinding implements ViewBinding {
    /**
     * The view passed to bind. It is cast to RelativeLayout only after all twenty-five lookups
     * succeed, so a root of another type fails with ClassCastException rather than with the
     * missing-view error.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Wraps the included container with id bar. bind checks that container first, so when several
     * views are absent, a missing bar is the one reported.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Found under id downMore.
     */
    @NonNull
    public final TextView commentText;

    /**
     * Found under id iv_cover.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * Found under id iv_back. Field names on this page don't follow the ids, so check which id
     * feeds a field in bind before relying on it.
     */
    @NonNull
    public final ImageView coverImage;

    /**
     * Found under id iv_add.
     */
    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * Typed as MyListView, so the view at its id must be of that type or the lookup assignment
     * throws ClassCastException.
     */
    @NonNull
    public final MyListView replyList;

    /**
     * Found under id tv_duration.
     */
    @NonNull
    public final TextView durationText;

    /**
     * Found under id tv_current.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found under id tv_name.
     */
    @NonNull
    public final TextView nameText;

    /**
     * Found under id tv_author.
     */
    @NonNull
    public final TextView timeText;

    /**
     * Found under id tv_desc.
     */
    @NonNull
    public final TextView contentText;

    /**
     * A RoundImg found under id tv_picture, so the view at that id must be a RoundImg.
     */
    @NonNull
    public final RoundImg badge;

    @NonNull
    public final TextView hintText;

    /**
     * Typed as ProgressBar; a view of another type at its id throws ClassCastException at the
     * lookup assignment.
     */
    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ReplyBarBinding playerBar;

    /**
     * Found under id audio_layout.
     */
    @NonNull
    public final RelativeLayout audioLayout;

    @NonNull
    public final BottomBarBinding panel;

    /**
     * Found under id scrollerContainer.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Found under id sp_area.
     */
    @NonNull
    public final TextView replyText;

    /**
     * A TextView, found under id sp_speaker.
     */
    @NonNull
    public final TextView progressBar;

    /**
     * Found under id t_length.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView officialContentText;

    /**
     * A RoundImg found under id iv_logo. It is the last view bind looks up.
     */
    @NonNull
    public final RoundImg avatar;

    /**
     * Arguments are assigned by position. Swapping two same-typed arguments at a call site compiles
     * without error and exposes the wrong view under a field.
     */
    public PlayerPageBinding(@NonNull RelativeLayout rootView, @NonNull TitleBarBinding titleBar,
            @NonNull TextView commentText, @NonNull ImageView iconImage, @NonNull ImageView coverImage,
            @NonNull ImageView thumbImage, @NonNull LinearLayout listContainer,
            @NonNull MyListView replyList, @NonNull TextView durationText, @NonNull TextView titleText,
            @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView contentText,
            @NonNull RoundImg badge, @NonNull TextView hintText, @NonNull ProgressBar loadingView,
            @NonNull TextView actionButton, @NonNull ReplyBarBinding playerBar,
            @NonNull RelativeLayout audioLayout, @NonNull BottomBarBinding panel,
            @NonNull ScrollView scrollView, @NonNull TextView replyText, @NonNull TextView progressBar,
            @NonNull TextView countText, @NonNull TextView officialContentText,
            @NonNull RoundImg avatar) {
        // Assignments only, with no checks or copies. Whether a field can be null depends on
        // bind's lookups or on what a direct caller of this public constructor passes.
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.commentText = commentText;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.listContainer = listContainer;
        this.replyList = replyList;
        this.durationText = durationText;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.badge = badge;
        this.hintText = hintText;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.playerBar = playerBar;
        this.audioLayout = audioLayout;
        this.panel = panel;
        this.scrollView = scrollView;
        this.replyText = replyText;
        this.progressBar = progressBar;
        this.countText = countText;
        this.officialContentText = officialContentText;
        this.avatar = avatar;
    }

    /**
     * Returns the root given to bind, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so root is the layout's own top view rather than the
        // parent. The parent, if given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.page_player, parent, false);
        // When attachToParent is true, addView is called on parent directly, so callers passing
        // true must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches from root, so the result is the same whether or not root was just
        // attached.
        return bind(root);
    }

    @NonNull
    public static PlayerPageBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so on failure it still names the view that was
        // missing.
        int id;
        // Labeled block: the only normal exit is the return in the innermost if. Every null lookup
        // falls through to the break and then to the throw after the block.
        missingId: {
            id = R.id.bar;
            View bar = rootView.findViewById(R.id.bar);
            if (bar != null) {
                // bar is wrapped as a TitleBarBinding at once, before downMore is looked up. Only
                // the binding is passed to the constructor.
                TitleBarBinding barBinding = TitleBarBinding.bind(bar);
                id = R.id.downMore;
                TextView downMore = rootView.findViewById(R.id.downMore);
                if (downMore != null) {
                    id = R.id.iv_cover;
                    ImageView ivCover = rootView.findViewById(R.id.iv_cover);
                    if (ivCover != null) {
                        id = R.id.iv_back;
                        ImageView ivBack = rootView.findViewById(R.id.iv_back);
                        if (ivBack != null) {
                            id = R.id.iv_add;
                            ImageView ivAdd = rootView.findViewById(R.id.iv_add);
                            if (ivAdd != null) {
                                id = R.id.ll_page;
                                // ll_page is exposed as listContainer and lv_list as replyList.
                                LinearLayout llPage = rootView.findViewById(R.id.ll_page);
                                if (llPage != null) {
                                    id = R.id.lv_list;
                                    // Typed lookup: the view at lv_list must be a MyListView.
                                    MyListView lvList = rootView.findViewById(R.id.lv_list);
                                    if (lvList != null) {
                                        id = R.id.tv_duration;
                                        TextView duration = rootView.findViewById(R.id.tv_duration);
                                        if (duration != null) {
                                            id = R.id.tv_current;
                                            TextView current = rootView.findViewById(R.id.tv_current);
                                            if (current != null) {
                                                id = R.id.tv_name;
                                                TextView name = rootView.findViewById(R.id.tv_name);
                                                if (name != null) {
                                                    id = R.id.tv_author;
                                                    TextView author = rootView.findViewById(R.id.tv_author);
                                                    if (author != null) {
                                                        id = R.id.tv_desc;
                                                        TextView desc = rootView.findViewById(R.id.tv_desc);
                                                        if (desc != null) {
                                                            id = R.id.tv_picture;
                                                            // The id carries a tv_ prefix, yet the lookup
                                                            // assigns into a RoundImg, so the layout must place
                                                            // a RoundImg there.
                                                            RoundImg picture = rootView.findViewById(R.id.tv_picture);
                                                            if (picture != null) {
                                                                id = R.id.tv_number;
                                                                // tv_number is stored as hintText, and d_intent
                                                                // below is stored as loadingView.
                                                                TextView number = rootView.findViewById(R.id.tv_number);
                                                                if (number != null) {
                                                                    id = R.id.d_intent;
                                                                    ProgressBar downProgress = rootView.findViewById(R.id.d_intent);
                                                                    if (downProgress != null) {
                                                                        id = R.id.tv_mt_play;
                                                                        // tv_mt_play is exposed as actionButton.
                                                                        TextView play = rootView.findViewById(R.id.tv_mt_play);
                                                                        if (play != null) {
                                                                            id = R.id.playerBar;
                                                                            // Only presence is checked here, as a plain View;
                                                                            // its type is resolved by the nested bind.
                                                                            View playerBar = rootView.findViewById(R.id.playerBar);
                                                                            if (playerBar != null) {
                                                                                // The playerBar container is bound as
                                                                                // ReplyBarBinding. The container view itself is
                                                                                // not kept.
                                                                                ReplyBarBinding playerBarBinding = ReplyBarBinding.bind(playerBar);
                                                                                id = R.id.audio_layout;
                                                                                RelativeLayout audioLayout = rootView.findViewById(R.id.audio_layout);
                                                                                if (audioLayout != null) {
                                                                                    id = R.id.overlay;
                                                                                    View overlay = rootView.findViewById(R.id.overlay);
                                                                                    if (overlay != null) {
                                                                                        // The container with id overlay is bound as
                                                                                        // BottomBarBinding and exposed as panel, not
                                                                                        // under the name overlay.
                                                                                        BottomBarBinding bottomBarBinding = BottomBarBinding.bind(overlay);
                                                                                        id = R.id.scrollerContainer;
                                                                                        // The ScrollView at scrollerContainer is stored as
                                                                                        // scrollView.
                                                                                        ScrollView scrollerContainer = rootView.findViewById(R.id.scrollerContainer);
                                                                                        if (scrollerContainer != null) {
                                                                                            id = R.id.sp_area;
                                                                                            TextView spArea = rootView.findViewById(R.id.sp_area);
                                                                                            if (spArea != null) {
                                                                                                id = R.id.sp_speaker;
                                                                                                TextView spSpeaker = rootView.findViewById(R.id.sp_speaker);
                                                                                                if (spSpeaker != null) {
                                                                                                    // Example: if every view up to sp_speaker is found
                                                                                                    // but t_length is not, id is left at R.id.t_length,
                                                                                                    // and the exception names it. tv_empty and iv_logo
                                                                                                    // are then never looked up.
                                                                                                    id = R.id.t_length;
                                                                                                    TextView tLength = rootView.findViewById(R.id.t_length);
                                                                                                    if (tLength != null) {
                                                                                                        id = R.id.tv_empty;
                                                                                                        // The view with id tv_empty is stored as officialContentText.
                                                                                                        // Code that reaches it through the binding must use
                                                                                                        // that field name.
                                                                                                        TextView summary = rootView.findViewById(R.id.tv_empty);
                                                                                                        if (summary != null) {
                                                                                                            id = R.id.iv_logo;
                                                                                                            RoundImg ivLogo = rootView.findViewById(R.id.iv_logo);
                                                                                                            if (ivLogo != null) {
                                                                                                                // Locals go in the constructor's parameter order.
                                                                                                                // For example, current fills titleText, author fills
                                                                                                                // timeText, spSpeaker fills progressBar and summary
                                                                                                                // fills officialContentText.
                                                                                                                return new PlayerPageBinding((RelativeLayout) rootView, barBinding,
                                                                                                                        downMore, ivCover, ivBack, ivAdd, llPage, lvList,
                                                                                                                        duration, current, name, author, desc, picture, number, downProgress,
                                                                                                                        play, playerBarBinding, audioLayout, bottomBarBinding, scrollerContainer, spArea, spSpeaker, tLength, summary, ivLogo);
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
            // Reached only after a null lookup; id still holds the id that failed.
            break missingId;
        }
        // getResourceName returns the package:type/entry form of the failed id, for example ending
        // in id/t_length.
        String missingId2 = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so callers that want to handle a missing
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
