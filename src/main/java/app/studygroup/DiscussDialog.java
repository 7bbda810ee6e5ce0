/*
 * Shows a rating dialog where the user picks one to five stars and types a comment, then posts the
 * rating for one goods id. The dialog and its listeners are built on the first showRatingDialog
 * call and reused after that. The star listeners write the shared score field, and the submit
 * listener reads it together with the text to build a discussion entry. postDiscuss sends that
 * entry and hands it to the callback only once the server accepts it.
 */
package app.studygroup;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CourseDiscussListGson;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.DiscussAddJson;
import com.belraren.xijie2.R;

import app.api.LiveApi;
import app.util.PrefsUtil;
import app.util.TimeUtil;
import app.util.ToastUtils;

public class DiscussDialog {
    private Activity activity;
    private String goodsId;
    private AlertDialog dialog;
    /**
     * Sent as is if no star is tapped. A tap replaces it with the star's number, so the third star
     * gives 3.
     */
    private int score = 5;
    /**
     * Indexed by star position, so the first star shows the first label and the fifth star the
     * last.
     */
    private String[] scoreLabels = new String[]{"非常差", "不太好", "一般般", "不错哦", "非常棒"};

    public DiscussDialog(String goodsId, Activity activity) {
        this.goodsId = goodsId;
        this.activity = activity;
    }

    public void showRatingDialog(DiscussCallback discussCallback) {
        // 创建并显示评分弹窗
        if (dialog == null) {
            // Everything in this block runs once; the callback given on that first call is the one
            // the submit button keeps for later shows.
            AlertDialog.Builder dialogBuilder;
            dialogBuilder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rating, null);
            dialogBuilder.setView(dialogView);

            // 评分相关的UI元素
            TextView scoreLabel = dialogView.findViewById(R.id.score_tips);
            EditText contentInput = dialogView.findViewById(R.id.content);
            TextView submitView = dialogView.findViewById(R.id.go);

            contentInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only the submit button's look changes here, dark gradient with text and grey
                    // when empty; its click handler is set separately below.
                    if (editable.length() > 0) {
                        submitView.setBackground(activity.getResources().getDrawable(R.drawable.shape_coner14_darkblue_gradient));

                    } else {
                        submitView.setBackground(activity.getResources().getDrawable(R.drawable.shape_coner12_gy_f6f7fc));
                    }

                }
            });
            LinearLayout stars = dialogView.findViewById(R.id.stars2);
            // Every child of the star row must be an ImageView, since the click handler casts them
            // all.
            for (int i = 0; i < stars.getChildCount(); i++) {
                final int starIndex = i;
                stars.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fills stars 0 through starIndex and empties the rest, so the row always
                        // matches the score just set.
                        for (int j = 0; j < stars.getChildCount(); j++) {
                            ImageView star = (ImageView) stars.getChildAt(j);
                            score = (starIndex + 1);
                            if (j <= starIndex) {
                                star.setImageResource(R.mipmap.icon_study_xing_ponit);
                            } else {
                                star.setImageResource(R.mipmap.icon_study_xing_normal2);
                            }
                        }
                        // Guards against a row with more stars than labels; such stars still set
                        // the score but leave the label unchanged.
                        if (starIndex < scoreLabels.length) {
                            scoreLabel.setText(scoreLabels[starIndex]);
                        }
                    }
                });
            }
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local entry mirrors what is sent, plus a date formatted with a zero
                    // offset and the user's stored name and picture, so the caller can show it
                    // without reloading.
                    CourseDiscussListGson.DataBean.DiscussBean discussBean = new CourseDiscussListGson.DataBean.DiscussBean();
                    discussBean.setContent(contentInput.getText().toString());
                    discussBean.setDate(TimeUtil.formatDateOffset(0));
                    discussBean.setName(PrefsUtil.getPrefString("name"));
                    discussBean.setPicUrl(PrefsUtil.getPrefString("img"));
                    discussBean.setScore(score);
                    postDiscuss(discussBean, discussCallback);
                    // The dialog closes right away without waiting for the reply; a rejection from
                    // the server shows up only as a toast.
                    if (dialog != null) dialog.dismiss();
                }
            });
            dialog = dialogBuilder.create();
        }
        if (!dialog.isShowing()) dialog.show();
    }

    private void postDiscuss(CourseDiscussListGson.DataBean.DiscussBean beannn, DiscussCallback callback) {
        // Without a goods id nothing is sent and a toast is shown instead.
        if (TextUtils.isEmpty(this.goodsId)) {
            ToastUtils.showCenterToast(BaseApplication.getContext(), "出错，无法评论");
            return;
        }
        // Only the content, goods id and score go to the server; the name, picture and date stay
        // local.
        DiscussAddJson jsonBean = new DiscussAddJson();
        jsonBean.setContent(beannn.getContent());
        jsonBean.setGId(this.goodsId);
        jsonBean.setScore(beannn.getScore());
        LiveApi.getInstance().addGoodsDiscuss(BaseApplication.getGson().toJson(jsonBean), (body, code) -> {
            // The callback runs only when both the HTTP code and the body's code are 200; another
            // body code shows its message, and any other HTTP code is ignored.
            if (code == 200) {
                DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
                if (defaultGsonBean.getCode().equals("200")) {
                    if (callback != null) callback.onSubmitted(beannn);
                } else {
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "" + defaultGsonBean.getMessage());
                }
            }
        });
    }

    /**
     * Receives the same entry object that was built from the dialog, once the server accepts it.
     */
    public interface DiscussCallback {
        void onSubmitted(CourseDiscussListGson.DataBean.DiscussBean discussBean);
    }
}
