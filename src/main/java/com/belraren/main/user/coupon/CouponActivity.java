/*
 * Hosts two CouponFragment tabs, one for usable and one for unusable coupons, in a ViewPager and
 * fills each tab from its own getMyCoupons request. initView calls setupTabs before loadCoupons
 * because each reply is routed to the fragment field chosen by the status flag its lambda
 * captured, and a reply is dropped while that field is null. The fragments are created here before
 * their views exist, so updateList stores any early data until their views are bound.
 */
package com.belraren.main.user.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.MyCouponGsonBean;
import com.flyco.tablayout.SlidingTabLayout;

import app.shell.BaseActivity;
import app.api.ApiClient2;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public String[] titles;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public CouponFragment usableFragment;
    public CouponFragment unusableFragment;
    public ImageView backButton;
    public TextView titleView;
    @Override
    public void initView() {
        titleView.setText("优惠券");
        setupTabs();
        loadCoupons();
        backButton.setOnClickListener(this);
    }
    public final void loadCoupons() {
        requestCoupons(true);   // 可用券
        requestCoupons(false);  // 不可用券
    }
    public final void requestCoupons(boolean status) {
        // When status is true, the request asks for 1 and its reply feeds usableFragment. When
        // status is false, it asks for 0 and feeds unusableFragment.
        ApiClient2.getInstance().getMyCoupons(
                status ? 1 : 0,
                this,
                (response, code) -> onCouponsLoaded(status, response, code)
        );
    }
    private void onCouponsLoaded(boolean status, String response, int code) {
        // A failed HTTP status, or a body code other than 200, leaves the tab untouched and shows
        // no message.
        if (code != 200) return;

        MyCouponGsonBean res = BaseApplication.getGson().fromJson(response, MyCouponGsonBean.class);
        if (!res.getCode().equals("200")) return;

        if (status) {
            if (usableFragment != null) {
                usableFragment.updateList(res.getData());
            }
        } else {
            if (unusableFragment != null) {
                unusableFragment.updateList(res.getData());
            }
        }
    }

    @Override
    public void loadParams() {
        setContentView(R.layout.eactivity_coupon);
        backButton = findViewById(R.id.back_button);
        titleView = findViewById(R.id.title_view16);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager);
    }
    public final void setupTabs() {
        // Cleared first so a repeated call does not stack extra pages. titles and fragments line
        // up by index, with tab 0 holding the usable coupons.
        fragments.clear();
        usableFragment = new CouponFragment();
        unusableFragment = new CouponFragment();
        fragments.add(usableFragment);
        fragments.add(unusableFragment);
        titles = new String[]{"可用券", "不可用"};
        tabLayout.setViewPager(viewPager, titles, this, fragments);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_button) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        statusBarTint=true;
        super.onCreate(savedInstanceState);
    }
}
