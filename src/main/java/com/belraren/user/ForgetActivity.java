/*
 * Password reset screen where the user enters a phone number and a verification code, then taps
 * next to send a reset request. ButtonStateHelper ties the next and code buttons to the phone
 * field, and submitReset passes the input to ResetPasswordRequest.
 */
package com.belraren.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.view.EditTextWithDel;

import app.common.user.ButtonStateHelper;
import app.common.user.ResetPasswordRequest;
import app.common.base.BaseActivity;

public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView tvTitle;
    public EditTextWithDel editPhone;
    public EditText editIdentity;
    public TextView identity;
    public TextView next;

    @Override
    public void setListeners() {
        imgBack.setOnClickListener(this);
        next.setOnClickListener(this);
        super.setListeners();
    }


    @Override
    public void initView() {
        ButtonStateHelper buttonState = new ButtonStateHelper();
        buttonState.bindNextButton(editPhone, next);
        buttonState.bindCodeButton(identity, editPhone, "修改密码", null);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        // The title is set after bind, because tvTitle is null until the binding runs.
        tvTitle.setText("重置密码");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.next:
                submitReset();
                break;
        }
    }
    
    public final void submitReset() {
        // Disabled before the request so repeated taps don't send it twice; the button's id goes
        // along with the request.
        next.setEnabled(false);
        // The phone number is trimmed, but the code text is sent exactly as typed.
        new ResetPasswordRequest(this).send(editPhone.getText().toString().trim(), editIdentity.getText().toString(), this, next.getId());
    }
}
