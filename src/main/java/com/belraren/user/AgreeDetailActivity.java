/*
 * Shows the detail of one agreement. initView reads the agreement id `wid` from the launching
 * intent and requests that agreement together with the stored uid and sign. The back image is
 * routed through onClick to onBackPressed.
 */
package com.belraren.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.core.base.BaseActivity;
import app.core.user.AgreementDetailRequest;
import app.core.util.PrefUtil;

public class AgreeDetailActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView tvTitle;
    public TextView tvWeb;
    public TextView tvCancle;
    public TextView tvWeixin;
    public TextView tvQq;
    public TextView tvPengyouquan;
    public LinearLayout lin;
    public View v;
    /**
     * Id from the intent extra "wid"; it must be set before requestAgreement runs.
     */
    public String wid;

    public final void requestAgreement() {
        AgreementDetailRequest mH = new AgreementDetailRequest(this);
        // uid and sign are read from preferences at call time, so the values stored when the
        // screen opens are the ones sent.
        mH.load(PrefUtil.getString("uid"), wid, PrefUtil.getString("sign"));
    }

    @Override
    public void initView() {
        tvTitle.setText("我的协议");
        // `wid` is read before requestAgreement, which sends it.
        wid = getIntent().getStringExtra("wid");
        requestAgreement();
        imgBack.setOnClickListener(this);
    }

    @Override
    public void initLayout() {
        setContentView(2131492896);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This is the id bound to imgBack in the view binding, so tapping back behaves like
            // the system back key.
            case 2131296683:
                onBackPressed();
                break;
        }
    }
}
