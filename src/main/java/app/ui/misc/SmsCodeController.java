/*
 * Drives an SMS verification-code button that is enabled only while the phone field holds 11
 * characters and no send or countdown is running. bindPhoneInput tracks the field, and
 * bindSendButton wires the click. The click shows a web captcha, posts the phone, type, stored
 * sign and captcha data to the code API, and on success starts a one-second countdown through
 * timerHandler. phoneValid, counting and sendButton are shared by all of these, and
 * updateSendButton derives the button state from the two flags.
 */
package app.ui.misc;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.bean.IconVerBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.VerCodeJson;

import app.api.QuestionApi;
import app.api.ResponseCallback;
import app.share.WebCaptcha;
import app.util.PrefsUtil;
import app.util.ToastUtils;

public class SmsCodeController {
    public Activity activity;
    /**
     * Remaining countdown seconds, reset to 60 each time a send succeeds.
     */
    public int secondsLeft = 60;
    public TextView sendButton;
    public boolean phoneValid = false;
    /**
     * True from the click until the request fails, the captcha is dismissed or fails, or the
     * countdown ends.
     */
    public boolean counting = false;
    public WebCaptcha captchaHelper;

    public interface OnSendListener{
        void onSend();
    }

    public SmsCodeController(Activity activity) {
        this.activity = activity;
        captchaHelper = new WebCaptcha(activity);
    }

    /* 控制验证码发送按钮状态与倒计时状态 */

    public void bindPhoneInput(final EditText input, final TextView button){
        //监听输入框，根据手机号选择按钮状态
        if(input.length() == 11){
            // The initial check counts raw characters, while the watcher below counts the trimmed
            // text.
            phoneValid = true;
            button.setEnabled(true);
        }else {
            phoneValid = false;
            button.setEnabled(false);
        }
        // Does nothing if bindSendButton has not run yet, since sendButton is still null then.
        updateSendButton();
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().trim().length() == 11){
                    button.setEnabled(true);
                    phoneValid = true;
                    // Called after the direct setEnabled so that, when this button is also
                    // sendButton, a running countdown turns it off again.
                    updateSendButton();
                }else{
                    button.setEnabled(false);
                    phoneValid = false;
                    updateSendButton();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * May run before or after bindPhoneInput; this updateSendButton call applies whatever
     * phoneValid already holds.
     */
    public void bindSendButton(TextView button, final EditText input, final String type, final OnSendListener listener){
        sendButton = button;
        updateSendButton();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送按钮的外部响应监听器
                if(listener!=null) listener.onSend();
                // The button is disabled and counting is set before the captcha opens, so further
                // taps do nothing while the send is pending.
                sendButton.setEnabled(false);
                counting = true;
                captchaHelper.show(new WebCaptcha.CaptchaCallback() {
                    @Override
                    public void onVerified(String data) {
                        // Any non-empty payload other than the literal "iconVerHide" is parsed as
                        // an IconVerBean and sent on. An empty one or that literal instead clears
                        // counting and restores the button.
                        if(!TextUtils.isEmpty(data) && !data.equals("iconVerHide")){
                            IconVerBean verBean = BaseApplication.getGson().fromJson(data, IconVerBean.class);
                            VerCodeJson json = new VerCodeJson();
                            json.setPhone(input.getText().toString());
                            json.setType(type);
                            // The sign comes from stored preferences under the sign key. The phone
                            // is read from the field at verification time, not at click time.
                            json.setSign(PrefsUtil.getPrefString("sign"));
                            json.setCaptchaVerifyParam(verBean.getData());
                            QuestionApi.getInstance().getIdentifyingCode(BaseApplication.getGson().toJson(json),new ResponseCallback() {
                                @Override
                                public void onResult(String result, int code) {
                                    boolean success = false;
                                    // Success needs both HTTP 200 and a body code of "200". A 200
                                    // response with another body code resets the button but still
                                    // shows the server message.
                                    if(code == 200){
                                        DefaultGsonBean def = BaseApplication.getGson().fromJson(result, DefaultGsonBean.class);
                                        if(def.getCode().equals("200")){
                                            success = true;
                                            counting = true;
                                            secondsLeft = 60;
                                            // The first tick comes after one second. From 60 the
                                            // label first shows 59, and the button stays disabled
                                            // until the tick after it reaches 0, about 61 seconds
                                            // later.
                                            timerHandler.sendEmptyMessageDelayed(1, 1000);
                                        }else {
                                            counting = false;
                                            updateSendButton();
                                        }
                                        ToastUtils.showAppToast(def.getMessage());
                                    }else {
                                        counting = false;
                                        updateSendButton();
                                    }
                                    // Always reports back to the captcha: 1 only when the code was
                                    // sent, and 0 on either failure path.
                                    captchaHelper.sendResult(verBean.getCallback(), success?1:0);
                                }
                            });

                        }else{
                            counting = false;
                            updateSendButton();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        ToastUtils.showAppToast("加载失败，请检查网络后重试");
                        // On captcha failure the user sees a network-error toast, and the button
                        // is re-enabled if the phone is still valid.
                        counting = false;
                        updateSendButton();
                    }
                });
            }
        });
    }

    //根据计时状态和手机号有效性刷新发送按钮状态
    public final void updateSendButton(){
        // Enabled only when phoneValid is true and counting is false; every other combination
        // disables it.
        if(sendButton!=null){
            if (phoneValid && !counting){
                sendButton.setEnabled(true);
            }else {
                sendButton.setEnabled(false);
            }
        }
    }

    /**
     * Each handled message decrements the count and schedules the next one until secondsLeft
     * reaches 0.
     */
    public Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (secondsLeft > 0) {
                secondsLeft--;
                sendButton.setText(secondsLeft + "s后重发");
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                // At 0 the label is restored and counting cleared, after which the button state
                // follows phoneValid alone.
                counting = false;
                sendButton.setText("获取验证码");
                updateSendButton();
            }
            return false;
        }
    });
}
