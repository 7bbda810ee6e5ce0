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
 * Binds the player page: title, player and bottom bars from included layouts, cover and logo
 * images, text details, the comment list and a download progress bar.
 */
public final class PlayerPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * titleBar, playerBar and bottomBar wrap included layouts. Each is built from its container
     * view by that binding's own bind method.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final TextView downMore;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final LinearLayout commentLayout;

    @NonNull
    public final MyListView listView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView current;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView desc;

    @NonNull
    public final RoundImg picture;

    @NonNull
    public final TextView placeholder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView play;

    @NonNull
    public final PlayerBarBinding2 playerBar;

    @NonNull
    public final RelativeLayout audioLayout;

    @NonNull
    public final BottomBarBinding bottomBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView spArea;

    @NonNull
    public final TextView spSpeaker;

    @NonNull
    public final TextView tLength;

    @NonNull
    public final TextView summary;

    @NonNull
    public final RoundImg ivLogo;

    /**
     * Arguments are assigned by position. For example, textView8 through textView11 become spArea,
     * spSpeaker, tLength and summary. Swapping two same-typed arguments at a call site compiles
     * without error and exposes the wrong view under a field.
     */
    public PlayerPageBinding(@NonNull RelativeLayout rootView, @NonNull TitleBarBinding titleBar,
            @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull LinearLayout commentLayout,
            @NonNull MyListView listView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull RoundImg roundImg, @NonNull TextView placeholder, @NonNull ProgressBar progressBar,
            @NonNull TextView textView7, @NonNull PlayerBarBinding2 playerBar,
            @NonNull RelativeLayout audioLayout, @NonNull BottomBarBinding bottomBar,
            @NonNull ScrollView scrollView, @NonNull TextView textView8, @NonNull TextView textView9,
            @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull RoundImg roundImg2) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.downMore = textView;
        this.ivCover = imageView;
        this.ivBack = imageView2;
        this.ivAdd = imageView3;
        this.commentLayout = commentLayout;
        this.listView = listView;
        this.duration = textView2;
        this.current = textView3;
        this.name = textView4;
        this.author = textView5;
        this.desc = textView6;
        this.picture = roundImg;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
        this.play = textView7;
        this.playerBar = playerBar;
        this.audioLayout = audioLayout;
        this.bottomBar = bottomBar;
        this.scrollView = scrollView;
        this.spArea = textView8;
        this.spSpeaker = textView9;
        this.tLength = textView10;
        this.summary = textView11;
        this.ivLogo = roundImg2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params for parent without attaching it.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.page_player, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All 25 views are required and are searched in a fixed order. The first one missing ends the
     * search with a NullPointerException naming its id. findViewById also matches rootView itself,
     * so a root carrying one of these ids satisfies that lookup.
     */
    @NonNull
    public static PlayerPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bar;
            // bar is fetched as a plain View, so its own type is not checked here. It goes
            // straight to TitleBarBinding.bind.
            View bar = rootView.findViewById(R.id.bar);
            if (bar != null) {
                // The nested binding is built as soon as its container is found. Anything thrown
                // inside it surfaces before the remaining ids are checked.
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
                                // ll_page is exposed as commentLayout and lv_list as listView.
                                LinearLayout llPage = rootView.findViewById(R.id.ll_page);
                                if (llPage != null) {
                                    id = R.id.lv_list;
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
                                                            // tv_picture is a RoundImg here. A view of another
                                                            // type with this id throws ClassCastException at
                                                            // this assignment.
                                                            RoundImg picture = rootView.findViewById(R.id.tv_picture);
                                                            if (picture != null) {
                                                                id = R.id.tv_number;
                                                                // tv_number is stored as placeholder, and d_intent
                                                                // below is stored as progressBar.
                                                                TextView number = rootView.findViewById(R.id.tv_number);
                                                                if (number != null) {
                                                                    id = R.id.d_intent;
                                                                    ProgressBar downProgress = rootView.findViewById(R.id.d_intent);
                                                                    if (downProgress != null) {
                                                                        id = R.id.tv_mt_play;
                                                                        // tv_mt_play is exposed as play.
                                                                        TextView play = rootView.findViewById(R.id.tv_mt_play);
                                                                        if (play != null) {
                                                                            id = R.id.playerBar;
                                                                            View playerBar = rootView.findViewById(R.id.playerBar);
                                                                            if (playerBar != null) {
                                                                                // The playerBar container is bound as
                                                                                // PlayerBarBinding2. The container view itself is
                                                                                // not kept.
                                                                                PlayerBarBinding2 playerBarBinding = PlayerBarBinding2.bind(playerBar);
                                                                                id = R.id.audio_layout;
                                                                                RelativeLayout audioLayout = rootView.findViewById(R.id.audio_layout);
                                                                                if (audioLayout != null) {
                                                                                    id = R.id.overlay;
                                                                                    View overlay = rootView.findViewById(R.id.overlay);
                                                                                    if (overlay != null) {
                                                                                        // The container with id overlay is bound as
                                                                                        // BottomBarBinding and exposed as bottomBar, not
                                                                                        // under the name overlay.
                                                                                        BottomBarBinding bottomBarBinding = BottomBarBinding.bind(overlay);
                                                                                        id = R.id.scrollerContainer;
                                                                                        // scrollerContainer must be a ScrollView. It is
                                                                                        // exposed as scrollView.
                                                                                        ScrollView scrollerContainer = rootView.findViewById(R.id.scrollerContainer);
                                                                                        if (scrollerContainer != null) {
                                                                                            id = R.id.sp_area;
                                                                                            TextView spArea = rootView.findViewById(R.id.sp_area);
                                                                                            if (spArea != null) {
                                                                                                id = R.id.sp_speaker;
                                                                                                TextView spSpeaker = rootView.findViewById(R.id.sp_speaker);
                                                                                                if (spSpeaker != null) {
                                                                                                    id = R.id.t_length;
                                                                                                    TextView tLength = rootView.findViewById(R.id.t_length);
                                                                                                    if (tLength != null) {
                                                                                                        id = R.id.tv_empty;
                                                                                                        // The view with id tv_empty is stored as summary.
                                                                                                        // Code that reaches it through the binding must use
                                                                                                        // that field name.
                                                                                                        TextView summary = rootView.findViewById(R.id.tv_empty);
                                                                                                        if (summary != null) {
                                                                                                            id = R.id.iv_logo;
                                                                                                            RoundImg ivLogo = rootView.findViewById(R.id.iv_logo);
                                                                                                            if (ivLogo != null) {
                                                                                                                // The root must be a RelativeLayout, otherwise this
                                                                                                                // cast throws ClassCastException after every lookup
                                                                                                                // has succeeded. Argument order must follow the
                                                                                                                // constructor, because same-typed TextViews are
                                                                                                                // matched only by position.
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
            // Reached only when a lookup returned null. id then names that view, so the message
            // below reports the first missing one.
            break missingId;
        }
        // The numeric id is turned into its resource name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
