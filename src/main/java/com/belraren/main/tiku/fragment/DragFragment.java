/*
 * Shows one answer panel. It sets a tag label, renders answer HTML from the arguments into
 * resultText, and reveals an input layout when submit is tapped. Both paths for rendering HTML
 * post a Message to one Handler, which sets resultText when what is 1. Tapping submit or focusing
 * the input calls the ActionCallback, if one is set.
 */
package com.belraren.main.tiku.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belraren.base.BaseFragment;

import app.html.HtmlImageLoader;
import app.html.ImageTagHandler;
import callback.ActionCallback;

public class DragFragment extends BaseFragment implements View.OnClickListener {
    private TextView tagText, submitButton,resultText;
    private EditText answerInput;
    private LinearLayout answerLayout;
    private ActionCallback listener;                   // 行为监听
    private ImageTagHandler htmlHelper;
    // Handler，用于设置结果文本
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                CharSequence cs = (CharSequence) msg.obj;
                resultText.setText(cs);
            }
            return false;
        }
    });

    // 内部使用，去掉前后空白
    public static CharSequence trimSequence(CharSequence source) {
        // Characters up to and including ' ' are trimmed, which includes control characters such
        // as newlines. For "  ab\n", start becomes 2 and end becomes 4, giving "ab". When nothing
        // is trimmed, the same instance is returned. The source must not be null.
        int start = 0;
        int end = source.length();
        // 去掉前面的空白
        while (start < end && source.charAt(start) <= ' ') start++;
        // 去掉后面的空白
        while (end > start && source.charAt(end - 1) <= ' ') end--;
        return (start > 0 || end < source.length()) ? source.subSequence(start, end) : source;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_drag;
    }

    @Override
    public void initViews() {
        tagText=getView().findViewById(R.id.tv_answer_modda_part);
        answerInput=getView().findViewById(R.id.et_answer_modda);
        answerLayout=getView().findViewById(R.id.ll_answer_modda);
        submitButton=getView().findViewById(R.id.tv_answer_modda_submit);
        resultText=getView().findViewById(R.id.tv_note_answer_result);
        htmlHelper = new ImageTagHandler(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String tag = bundle.getString("tag");
            String resultHtml = bundle.getString("answer");
            if (!TextUtils.isEmpty(tag)) tagText.setText(tag); // 设置标签
            // Type 1 matches the what value that the handler writes to resultText.
            if (!TextUtils.isEmpty(resultHtml))
                renderHtml(1, resultHtml);
        }
        submitButton.setOnClickListener(this);
        answerInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(listener!=null)listener.onAction();

                }
            }
        });


    }

    private void renderHtml(final int type, final String html) {
        try {
            // HTML without images is parsed directly. HTML with images waits until HtmlImageLoader
            // supplies an ImageGetter, then ImageTagHandler is passed as the tag handler.
            if (!html.contains("<img")) { // 无图片，直接处理
                Message msg = Message.obtain();
                msg.what = type;
                msg.obj = trimSequence(Html.fromHtml(html));
                handler.sendMessage(msg);
                return;
            }
            // 含图片时通过回调获取 ImageGetter
            HtmlImageLoader.loadImagesFitWidth(new HtmlImageLoader.ImageGetterCallback() {
                @Override
                public void onReady(Html.ImageGetter imageGetter) {
                    CharSequence cs = Html.fromHtml(html, imageGetter, htmlHelper);
                    Message msg = Message.obtain();
                    msg.what = type;
                    msg.obj = trimSequence(cs);
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception ex) {
            // On failure, the exception is only printed and resultText keeps its previous text.
            ex.printStackTrace();
        }
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer_modda_submit:
                // The submit button hides itself and shows the answer layout, and the listener is
                // notified just as it is on input focus.
                submitButton.setVisibility(View.INVISIBLE);
                answerLayout.setVisibility(View.VISIBLE);
                if(listener!=null)listener.onAction();
                break;
        }
    }
}
