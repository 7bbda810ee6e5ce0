/*
 * Shows coupons in two tabbed pages, each a CouponFragment, under a title and a back button.
 * initContentView inflates the layout and binds the views; initView sets the title, builds the
 * tabs and creates one CouponLoader for each availability flag. The fragment list and the tab
 * names share index order, so the first name labels the first fragment.
 */
package com.belraren.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import app.core.base.BaseActivity;
import app.core.coupon.CouponLoader;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView tvTitle;
    public SlidingTabLayout tab;
    public ViewPager vpg;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] name;
    public CouponFragment firstFragment;
    public CouponFragment secondFragment;

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so the base class already sees the flag while its own onCreate
        // runs.
        preCreateFlag = true;
        super.onCreate(bundle);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("\u4f18\u60e0\u5238");
        initTabLayout();
        getData();
        imgBack.setOnClickListener(this);
    }

    public final void initTabLayout() {
        // Emptying the list first keeps a repeated call from leaving four fragments against only
        // two tab names.
        fragments.clear();
        firstFragment = new CouponFragment();
        secondFragment = new CouponFragment();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        name = new String[]{"\u53ef\u7528\u5377", "\u4e0d\u53ef\u7528"};
        tab.setViewPager(vpg, name, this, fragments);
    }

    public final void getData() {
        loadCoupons(true);
        //获取不可用优惠券
        loadCoupons(false);
    }

    /**
     * 加载我的优惠券
     *
     * @param can 可用标识
     */
    public final void loadCoupons(boolean can) {
        CouponLoader couponLoader = new CouponLoader(this, can);
        // The flag also picks the loader's numeric argument: true passes 1 and false passes 0,
        // after the same flag went to the constructor.
        couponLoader.load(can ? 1 : 0, this);
    }


    @Override
    public void onClick(View v) {
        // Only the back image is handled; clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }
}
