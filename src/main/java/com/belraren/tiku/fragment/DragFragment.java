/*
 * Shows a prompt tag and an HTML answer, plus a show button that reveals a key container and
 * notifies an optional DragKeyListener. Answer HTML without an <img tag is converted to trimmed
 * text on the calling thread and posted to handler as a Message. HTML with images is handed to
 * DragHtmlTask on ThreadUtils, and DragMessageCallback handles what reaches the handler. initView
 * sends the answer with message code 1.
 */
package com.belraren.tiku.fragment;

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

import app.lib.view.AnswerView;
import app.lib.view.ThreadUtils;
import app.lib.tiku.page.DragFocusListener;
import app.lib.tiku.page.DragHtmlTask;
import app.lib.tiku.page.DragKeyListener;
import app.lib.tiku.page.DragMessageCallback;

public class DragFragment extends BaseFragment implements View.OnClickListener {
    public TextView tv_tag;//提示标签
    public EditText edit;//编辑框
    public LinearLayout linKey;//键盘父容器
    public TextView tvShow;//显示按钮
    public TextView illanswer;//答案按钮，暂未使用
    public DragKeyListener keyListener;//键盘事件监听回调
    public AnswerView answerView;//作答结果显示视图
    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the fragment.
     */
    public Handler handler = new Handler(new DragMessageCallback(this));

    @Override
    public int getLayout() {
        return 2131493082;
    }

    /**
     * 去除首尾空白字符
     */
    public static CharSequence trim(CharSequence sequence) {
        // Every char up to ' ' counts as whitespace, including tabs and newlines. For example, "\n
        // ab \t" gives start 2 and length 4, which returns "ab". If nothing is trimmed the same
        // object is returned; an all-blank input yields an empty subsequence.
        int length = sequence.length();
        int start = 0;
        while (start < length && sequence.charAt(start) <= ' ') {
            start++;
        }
        while (start < length && sequence.charAt(length - 1) <= ' ') {
            length--;
        }
        return start > 0 || length < sequence.length() ? sequence.subSequence(start, length) : sequence;
    }

    /**
     * 解析html文本，含图片时交由后台任务处理
     */
    public final void sendHtmlMessage(int what, String html) {
        try {
            // The check is a case-sensitive substring test. Any exception, such as a null html, is
            // only printed, and no message is sent.
            if (!html.contains("<img")) {
                Message message = Message.obtain();
                message.what = what;
                message.obj = trim(Html.fromHtml(html));
                handler.sendMessage(message);
            } else {
                ThreadUtils.execute(new DragHtmlTask(DragFragment.this, html, what));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initView() {
        answerView = new AnswerView(activity);
        Bundle bundle = getArguments();
        // Without arguments the tag keeps its layout text and no answer is sent.
        if (bundle != null) {
            String tag = bundle.getString("tag");
            String answer = bundle.getString("answer");
            if (!TextUtils.isEmpty(tag)) tv_tag.setText(tag);
            if (!TextUtils.isEmpty(answer)) {
                sendHtmlMessage(1, answer);
            }
        }
        tvShow.setOnClickListener(this);
        edit.setOnFocusChangeListener(new DragFocusListener(DragFragment.this));
    }


    /**
     * 设置键盘监听事件回调
     */
    public void setKeyListener(DragKeyListener listener) {
        this.keyListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only the show button's id is handled. The button becomes INVISIBLE, so it keeps its
        // space, and the key container appears.
        switch (view.getId()) {
            case 2131297934:
                tvShow.setVisibility(View.INVISIBLE);
                linKey.setVisibility(View.VISIBLE);
                if (keyListener != null)
                    keyListener.onShowKeyboard();
                break;
        }
    }
}
