/*
 * Sets a new password. The phone number and verification code arrive as intent extras in initView.
 * Both password entries must be equal after trimming before a reset request gets the phone, the
 * code, both entries, this activity and the confirm button's id. Each eye icon switches its own
 * field between masked and plain text.
 */
package com.belraren.user;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belraren.view.EditTextWithDel;

import app.core.user.ResetPasswordRequest;
import app.core.base.BaseActivity;

public class ResetActivity extends BaseActivity implements View.OnClickListener {

    public ImageView imgBack;
    public TextView tvTitle;
    public EditTextWithDel psd1;
    public ImageView eye1;
    public EditTextWithDel psd2;
    public ImageView eye2;
    public TextView ensure;
    public boolean psd1Shown = false;
    public boolean psd2Shown = false;
    public String phone;
    public String code;

    @Override
    public void setListeners() {
        imgBack.setOnClickListener(this);
        ensure.setOnClickListener(this);
        eye1.setOnClickListener(this);
        eye2.setOnClickListener(this);
        super.setListeners();
    }

    public final void toggleEye(ImageView eye, EditText psd) {
        // The current state is read from the field itself: only the shared
        // HideReturnsTransformationMethod instance counts as shown, and any other method, null
        // included, leads to revealing the text.
        if (psd.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            eye.setImageResource(2131624218);
            psd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            psd.setSelection(psd.getText().toString().length());
        } else {
            eye.setImageResource(2131624219);
            psd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            psd.setSelection(psd.getText().toString().length());
        }

    }


    @Override
    public void initView() {
        // Either value is null when the starting intent lacks that extra; both are passed straight
        // to the reset request.
        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initContent() {
        setContentView(2131492969);
        ButterKnife.bind(this);
        // The title can be set only after bind has assigned tvTitle.
        tvTitle.setText("重置密码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296683:
                onBackPressed();
                break;
            case 2131296518:
                // Both sides are trimmed, so "abc " and "abc" count as the same password.
                if (psd1.getText().toString().trim().equals(psd2.getText().toString().trim()))
                    resetPassword();
                else
                    Toast.makeText(this, "请输入相同密码", Toast.LENGTH_SHORT).show();
                break;
            case 2131296560:
                toggleEye(eye1, psd1);
                break;
            case 2131296561:
                toggleEye(eye2, psd2);
                break;
        }
    }

    public final void resetPassword() {
        ResetPasswordRequest request = new ResetPasswordRequest(this);
        request.reset(phone, code, psd1.getText().toString().trim(), psd2.getText().toString().trim(), this, ensure.getId());
    }

}
