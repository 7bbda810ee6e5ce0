package app.core.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belraren.R;
import com.belraren.view.MyWebView;

/**
 * Binds the knowledge point screen (layout you_liao_detail, YouLiaoDetailActivity) under the short
 * field names the screen reads: v title bar (c back, e title), s scroll, C article, k load
 * progress, B and t the cover and unlock button of a locked article, c clock-in, h/f/z who
 * clocked in, q/x/D praise, n write a note, j/i the notes, d exchange, o its panel, l the pay
 * panel (b pay, g close, j VIP, i/f/c price title, price, tip), p the clock-in result (b card, m
 * close, w animation, r points, y message), u the share line.
 */
public final class YouLiaoDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TitleBar v;
    @NonNull
    public final ScrollView s;
    @NonNull
    public final MyWebView C;
    @NonNull
    public final ProgressBar k;
    @NonNull
    public final View B;
    @NonNull
    public final TextView t;
    @NonNull
    public final TextView c;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final TextView z;
    @NonNull
    public final View q;
    @NonNull
    public final ImageView x;
    @NonNull
    public final TextView D;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView j;
    @NonNull
    public final ListView i;
    @NonNull
    public final TextView d;
    @NonNull
    public final Panel o;
    @NonNull
    public final PayPanel l;
    @NonNull
    public final View p;
    @NonNull
    public final View b;
    @NonNull
    public final ImageView m;
    @NonNull
    public final ImageView w;
    @NonNull
    public final TextView r;
    @NonNull
    public final TextView y;
    @NonNull
    public final TextView u;

    public YouLiaoDetailBinding(@NonNull View root) {
        this.rootView = (RelativeLayout) root;
        this.v = new TitleBar(need(root, R.id.youliao_title_bar), need(root, R.id.cvdetail_back), need(root, R.id.cvdetail_title));
        this.s = need(root, R.id.youliao_scroll);
        this.C = need(root, R.id.youliao_web);
        this.k = need(root, R.id.youliao_progress);
        this.B = need(root, R.id.youliao_lock);
        this.t = need(root, R.id.activity_youliao_m);
        this.c = need(root, R.id.activity_youliao_c);
        this.h = need(root, R.id.youliao_clock_layout);
        this.f = need(root, R.id.youliao_heads);
        this.z = need(root, R.id.youliao_clock_text);
        this.q = need(root, R.id.clock_share);
        this.x = need(root, R.id.youliao_praise_icon);
        this.D = need(root, R.id.youliao_praise_count);
        this.n = need(root, R.id.clock_more_comments);
        this.j = need(root, R.id.youliao_notes_count);
        this.i = need(root, R.id.youliao_notes);
        this.d = need(root, R.id.activity_youliao_dhy);
        this.o = new Panel(need(root, R.id.youliao_exchange_panel));
        this.l = new PayPanel(need(root, R.id.youliao_pay_panel), need(root, R.id.pay_f), need(root, R.id.activity_youliao_m_close),
                need(root, R.id.item_vip_buy), need(root, R.id.youliao_price_title), need(root, R.id.youliao_price),
                need(root, R.id.youliao_price_tip));
        this.p = need(root, R.id.clock_dialog_page);
        this.b = need(root, R.id.clock_dialog_main);
        this.m = need(root, R.id.clock_dialog_close);
        this.w = need(root, R.id.youliao_clock_gif);
        this.r = need(root, R.id.youliao_clock_points);
        this.y = need(root, R.id.youliao_clock_message);
        this.u = need(root, R.id.youliao_share);
    }

    /**
     * The view with this id; a layout without it fails here, naming the id.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T need(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YouLiaoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YouLiaoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.you_liao_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new YouLiaoDetailBinding(root);
    }

    /**
     * The title bar: c back, e title.
     */
    public static final class TitleBar implements ViewBinding {
        @NonNull
        public final View rootView;
        @NonNull
        public final ImageView c;
        @NonNull
        public final TextView e;

        public TitleBar(@NonNull View rootView, @NonNull ImageView c, @NonNull TextView e) {
            this.rootView = rootView;
            this.c = c;
            this.e = e;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }

    /**
     * The pay panel: b pay, g close, j VIP, i price title, f price, c price tip.
     */
    public static final class PayPanel implements ViewBinding {
        @NonNull
        public final View rootView;
        @NonNull
        public final TextView b;
        @NonNull
        public final ImageView g;
        @NonNull
        public final TextView j;
        @NonNull
        public final TextView i;
        @NonNull
        public final TextView f;
        @NonNull
        public final TextView c;

        public PayPanel(@NonNull View rootView, @NonNull TextView b, @NonNull ImageView g, @NonNull TextView j,
                @NonNull TextView i, @NonNull TextView f, @NonNull TextView c) {
            this.rootView = rootView;
            this.b = b;
            this.g = g;
            this.j = j;
            this.i = i;
            this.f = f;
            this.c = c;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }

    /**
     * A panel that is only shown or hidden.
     */
    public static final class Panel implements ViewBinding {
        @NonNull
        public final View rootView;

        public Panel(@NonNull View rootView) {
            this.rootView = rootView;
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
