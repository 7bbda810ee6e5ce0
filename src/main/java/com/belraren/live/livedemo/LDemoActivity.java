package com.belraren.live.livedemo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.share.PayLauncher;

/**
 * The premium live course page that the navigators open: the screen of LDemoXActivity, with the
 * sign-up bar and the price countdown of its own layout binding.
 */
public class LDemoActivity extends LDemoXActivity {
    public RelativeLayout bottom_pay, rePreferential;
    public TextView bottom_price, bottom_oldprice, tv_sign, tv_sign_prefer, tip, price, oldprice;
    public TextView tvDay, tvHour, tvMin, tvSecond;
    public LinearLayout wantplay, linUnpay;
    public View v;

    /**
     * ButterKnife binds this screen's own binding; the fields of LDemoXActivity that it leaves out
     * (danmaku, replay and pay views) are bound by LDemoXActivity's binding over the same layout.
     */
    @Override
    public void initParams() {
        super.initParams();
        new LDemoXActivity_ViewBinding(this, getWindow().getDecorView());
    }

    /** The list of the course's lives, redrawn when a video's cache state changes. */
    public static RecyclerView.Adapter getVideoAdapter(LDemoActivity activity) {
        return activity.liveListAdapter;
    }

    @Override
    public void onViewClicked(View view) {
        if (view == tv_sign || view == tv_sign_prefer || view == linUnpay) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(courseId);
            PayLauncher.startEnsureWithList(this, ids);
        } else if (view == wantplay) {
            onViewClicked(playv);
        } else {
            super.onViewClicked(view);
        }
    }
}
