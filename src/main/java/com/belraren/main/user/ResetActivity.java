/*
 * Sets a new password for a phone number and a code received through the launching intent. The
 * user types the new password twice, with an eye icon per field to show or hide it, and both
 * values are submitted only when they match. loadParams inflates the binding and sets the title,
 * initExtra wires click listeners onto that binding, and initView reads the intent extras that
 * submitReset later sends through AppApi. The static result handler closes the screen when the
 * server code is 200 and shows the server message.
 */
package com.belraren.main.user;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.view.EditTextWithDel;

import app.shell.BaseActivity;
import app.core.binding.layout.ActivityResetBinding;
import app.api.AppApi;
import app.util.StatusBarUtil;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResetActivity extends BaseActivity implements View.OnClickListener {
    public ActivityResetBinding binding;

    public String code, phone;

    @Override
    public void initView() {
        // Either extra is null if the intent lacks it. Both are passed unchanged to resetPassword.
        this.code = this.getIntent().getStringExtra("code");
        this.phone = this.getIntent().getStringExtra("phone");
    }

    @Override
    public void initExtra() {
        binding.titleBar.backButton.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.eye1.setOnClickListener(this);
        binding.eye2.setOnClickListener(this);
        // The listeners are attached to binding views, so binding must already exist, which
        // loadParams provides.
        super.initExtra();
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        binding = ActivityResetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.titleView.setText("重置密码");
    }

    // 切换某个输入框的“密码显示/隐藏”状态
    public final void togglePasswordVisibility(ImageView icon, EditText editText) {
        // The identity check against the shared HideReturns instance tells whether the field
        // currently shows clear text. Any other transformation method falls to the else branch,
        // which reveals the text.
        if (editText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            icon.setImageResource(R.mipmap.eyebi);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the transformation switch.
            editText.setSelection(editText.getText().toString().length());
        } else {
            icon.setImageResource(R.mipmap.eyekai);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            editText.setSelection(editText.getText().toString().length());
        }
    }

    // 调用重置接口
    public final void submitReset() {
        AppApi.getInstance().resetPassword(phone, code, String.valueOf(binding.psd1.getText()),
                String.valueOf(binding.psd2.getText()), this,
                (response, status) -> onResetResult(this, response, status));
    }

    // 重置密码结果
    public static final void onResetResult(ResetActivity activity, String response, int status) {
        // A non-200 HTTP status does nothing, not even a toast. With status 200, the message toast
        // appears whether or not the body code is 200, so a rejected reset leaves the screen open
        // showing the server's message.
        if (status == 200) {
            DefaultGsonBean gson = BaseApplication.getGson().fromJson(response, DefaultGsonBean.class);
            if (Intrinsics.areEqual(gson.getCode(), "200"))
                activity.finish();
            Toast.makeText(activity, Intrinsics.stringPlus(gson.getMessage(), ""),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                ImageView icon1 = binding.eye1;
                EditTextWithDel editText1 = binding.psd1;
                // A click on the view with id back_image toggles the first password field and its
                // eye icon. A click on search_image does the same for the second field.
                togglePasswordVisibility(icon1, editText1);
                break;

            case R.id.search_image:
                ImageView icon2 = binding.eye2;
                EditTextWithDel editText2 = binding.psd2;
                togglePasswordVisibility(icon2, editText2);
                break;

            case R.id.back_button:
                onBackPressed();
                break;

            case R.id.reset_password:
                // Both fields are compared as typed. Only an equal pair is
                // submitted.
                if (String.valueOf(binding.psd1.getText())
                        .equals(String.valueOf(binding.psd2.getText()))) {
                    submitReset();
                } else
                    Toast.makeText(this, "请输入相同密码", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
