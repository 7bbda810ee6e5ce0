/*
 * Fetches course update notices for a logged-in user and shows them one at a time in a single
 * non-cancelable dialog. handleResponse parses the reply and finds where to resume by matching the
 * last shown id saved in preferences. saveAndShowNext then binds the next notice, prepends it to a
 * saved history list, records its id and shows the dialog. The cancel button calls saveAndShowNext
 * again, so the remaining notices follow in order, while the go button opens the course of the
 * notice on screen instead.
 */
package app.studygroup;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CourseUpdateNoticeGson;

import app.api.ServiceApi;
import app.share.ActivityNavigator;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.util.LogUtil;
import app.util.PrefsUtil;

import java.util.ArrayList;

public class CourseUpdateDialog {
    private Activity activity;
    private AlertDialog dialog;
    /**
     * Last parsed reply; saveAndShowNext reads it again on each cancel tap, so it must stay set
     * between notices.
     */
    private CourseUpdateNoticeGson notice;
    private TextView titleView;
    private TextView contentView;
    /**
     * wid and courseType belong to the notice currently bound; the go button reads them, so
     * bindNotice must run before the dialog is shown.
     */
    private String wid;
    private int courseType = 0; //课程类型

    public CourseUpdateDialog(Activity activity) {
        this.activity = activity;
        // Builds the dialog up front so titleView and contentView exist before any notice is
        // bound.
        initDialog();
    }

    /**
     * Index into notice.getData() of the next notice to show; handleResponse sets it and
     * saveAndShowNext advances it by one after each notice.
     */
    private int shownIndex = 0;

    public void requestNotices() {
        // Without a login no request is made and nothing is shown.
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        ServiceApi.getInstance().getCourseUpdateNotice(BaseApplication.screenWidth, (body, code) -> {
            handleResponse(body, code);
        });
    }

    private void handleResponse(String body, int code) {
        // Any HTTP code other than 200 ends here silently, and a body that fails to parse is
        // handled like a missing reply.
        if (code != 200) {
            return;
        }
        try {
            notice = BaseApplication.getGson().fromJson(body, CourseUpdateNoticeGson.class);
        } catch (Exception e) {
            notice = null;
            e.printStackTrace();
        }
        // The body carries its own code as a string, which must also be "200".
        if (notice == null || !"200".equals(notice.getCode())) {
            return;
        }

        if (notice.getData() == null) {
            return;
        }
        //对比要推送的提醒列表，找到接下来要显示的信息
        Long lastId = PrefsUtil.getPrefLong("CourseUpdateRemindKey");
        // Resume after the notice shown last time: with ids 11, 12, 13 and a saved id 12 the loop
        // stops at i = 1 and shownIndex becomes 2, so 13 is next. If the saved id is not in the
        // list, shownIndex stays 0 and the first notice is shown; if it is the last one,
        // shownIndex equals the size and nothing is shown.
        shownIndex = 0;
        for (int i = 0; i < notice.getData().size(); i++) {
            Long nowId = notice.getData().get(i).getId();
            LogUtil.logInfo("CourseUpdateRemindKey:" + lastId + "_" + nowId);
            if (nowId.equals(lastId)) {
                shownIndex = i + 1;//要显示的内容索引
                break;
            }
        }
        saveAndShowNext();
    }

    private void saveAndShowNext() {
        // Called both from handleResponse and from the cancel button, so it guards against a
        // missing reply and stops quietly once every notice has been shown.
        if (notice == null) return;
        if (notice.getData() == null) {
            return;
        }
        if (notice.getData().size() <= shownIndex) return;
        CourseUpdateNoticeGson.DataBean dataBean = notice.getData().get(shownIndex);
        bindNotice(dataBean);//显示接下来的一条
        // Shown notices are kept newest first in a JSON history under its own key; a missing or
        // unreadable history starts a new empty one.
        String gsonString = PrefsUtil.getRawString("CourseUpdateRemindGson");//获得已有的显示记录
        CourseUpdateNoticeGson now;
        if (TextUtils.isEmpty(gsonString)) {
            now = new CourseUpdateNoticeGson();
        } else {
            try {
                now = BaseApplication.getGson().fromJson(gsonString, CourseUpdateNoticeGson.class);
            } catch (Exception e) {
                now = new CourseUpdateNoticeGson();
                e.printStackTrace();
            }
        }
        // A notice with no type is saved with the stored short category in its place, the same
        // fallback bindNotice uses for the title.
        if (TextUtils.isEmpty(dataBean.getType()))
            dataBean.setType(PrefsUtil.getPrefString("leibieShort"));

        if (now.getData() == null)
            now.setData(new ArrayList<>());
        now.getData().add(0, dataBean);//在最前面添加最新的一条到记录列表
        // Saving the id here means the next requestNotices resumes after this notice even if the
        // user never taps a button.
        PrefsUtil.putPrefLong("CourseUpdateRemindKey", dataBean.getId());//保存这一条到上次显示
        PrefsUtil.putRawString("CourseUpdateRemindGson", BaseApplication.getGson().toJson(now));//保存显示记录

        // shownIndex now points at the following notice, which the cancel button shows next.
        shownIndex += 1;
        showDialog();
    }

    public final void initDialog() {
        if (dialog == null) {
            // Built only once; later calls keep the existing dialog and its views.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, com.belraren.xijie2.R.style.MyDialogTheme);
            View view = LayoutInflater.from(activity).inflate(com.belraren.xijie2.R.layout.dialog_remind, null);
            TextView go = view.findViewById(com.belraren.xijie2.R.id.go);
            TextView cancel = view.findViewById(com.belraren.xijie2.R.id.cancel);
            titleView = view.findViewById(R.id.title);
            contentView = view.findViewById(com.mobile.auth.R.id.content);
            // Cancel moves on to the next pending notice, if any remain.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) dialog.dismiss();
                    saveAndShowNext();
                }
            });
            // Go opens the bound course by wid: course type 1 goes to the live page, any other
            // type plays the course video.
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dialog != null) dialog.dismiss();
                    LogUtil.logInfo("当前" + courseType);
                    if (courseType == 1) {
                        ActivityNavigator.openLiveDemo(activity, wid, null);
                    } else {
                        LiveVideoNavigator.playCourse(activity, wid);
                    }
                }
            });
            builder.setView(view);
            // Not cancelable, so the back key and outside taps do not close it; only the two
            // buttons do.
            builder.setCancelable(false);
            dialog = builder.create();
        }
    }

    public void bindNotice(CourseUpdateNoticeGson.DataBean dataBean) {
        if (dialog == null) initDialog();
        LogUtil.logInfo("课程更新提醒" + BaseApplication.gson.toJson(dataBean));
        wid = dataBean.getWid();
        this.courseType = dataBean.getCourseType();
        // The title shows the notice type, or the stored short category when the type is empty.
        if (TextUtils.isEmpty(dataBean.getType()))
            titleView.setText("课程更新-" + PrefsUtil.getPrefString("leibieShort"));
        else
            titleView.setText("课程更新-" + dataBean.getType());
        String name = dataBean.getName();
        // The name leads the text, so indexOf finds it at 0 when the name is non-empty and that
        // prefix is set bold.
        String contentString = name + dataBean.getContent();
        SpannableString spannableString = new SpannableString(contentString);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        int start = contentString.indexOf(name);
        if (start != -1)
            spannableString.setSpan(styleSpan, start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (dataBean.getKeyword() != null && dataBean.getKeyword().size() > 0) {
            for (int i = 0; i < dataBean.getKeyword().size(); i++) {
                String keyword = dataBean.getKeyword().get(i);
                //使用变色方式为文字突出
                if (contentString.lastIndexOf(keyword) != -1) {
                    // Each step searches from index, then the loop's index++ moves one past the
                    // match, so overlapping matches count too. For content "abcab" and keyword
                    // "ab": index -1 finds 0 (span 0 to 2), searching from 1 finds 3 (span 3 to
                    // 5), then 4 passes lastIndexOf 3 and the loop ends.
                    for (int index = -1; index <= contentString.lastIndexOf(keyword); index++) {
                        index = contentString.indexOf(keyword, index);
                        if (index == -1) break;
                        //为特定区域设置颜色
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, com.belraren.xijie2.R.color.accent)), index, index + keyword.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        contentView.setText(spannableString);
    }

    public void showDialog() {
        // Skips show() when the dialog is already on screen, so repeated calls do not stack.
        if (!dialog.isShowing())
            dialog.show();
    }
}
