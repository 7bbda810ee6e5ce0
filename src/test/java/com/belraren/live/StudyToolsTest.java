package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.live.livedemo.CorrectionActivity;
import com.belraren.live.livedemo.LDemoActivity;
import com.belraren.live.livedemo.PreviewActivity;
import com.belraren.s.AreaS;
import com.google.gson.JsonParser;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs C7 and C8 from the premium live course page: a lesson's preparation and a question's error report, and the WeChat study group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyToolsTest {
    @Before
    public void signIn() throws Exception {
        LiveRun.signIn();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aLessonsPreparationIsFinishedFromThePremiumPageForThisUserAlone() throws Exception {
        LDemoActivity page = LiveRun.premiumPage();
        TextView word = LiveRun.lessonWord(page, 1, R.integer.l_demo_x_text);
        assertEquals("预习", word.getText().toString());
        AreaS.finger(word, 0); // touched where the word is drawn
        PreviewActivity preview = LiveRun.follow(page, PreviewActivity.class);

        preview.submitButton.performClick();
        await("the preparation recorded", () -> !preview.submitButton.isEnabled());
        assertEquals(1, shadowOf(preview).getResultCode());
        assertTrue(LiveRun.get("https://api.example/Live/GetLivePreparesDetails?id=1&sign=").getAsJsonObject("Data").get("IsComplete").getAsBoolean());
        try (Response other = LiveRun.http.newCall(new Request.Builder().url("https://api.example/Live/GetLivePreparesDetails?id=1&uid=10002").build()).execute()) {
            assertFalse(JsonParser.parseString(other.body().string()).getAsJsonObject().getAsJsonObject("Data").get("IsComplete").getAsBoolean());
        }
    }

    @Test
    public void aQuestionsErrorIsReportedWithItsTypesAndText() {
        AnserCardGsonBean.DataBean question = new AnserCardGsonBean.DataBean();
        question.setT_QID(9001);
        CorrectionActivity report = Robolectric.buildActivity(CorrectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CorrectionActivity.class).putExtra("bean", question)).setup().get();
        report.binding.submitButton.performClick();
        assertFalse(report.isFinishing()); // nothing chosen or written: refused

        report.binding.listView.performItemClick(null, 2, 2); // 答案错误
        report.binding.inputEdit.setText("答案应为A");
        report.binding.submitButton.performClick();
        await("the server's thanks", () -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thePremiumPagesStudyGroupShowsItsWeChatIdToCopy() {
        LDemoActivity page = LiveRun.premiumPage();
        page.findViewById(R.integer.l_demo_x_button_3).performClick();
        StudyGroupActivity group = LiveRun.follow(page, StudyGroupActivity.class);
        await("the group", () -> "medclass_helper".equals(group.tvWxId.getText().toString()));
        assertNotNull(group.btnBack.getDrawable());
        assertEquals("分享", ((TextView) group.findViewById(R.id.btnShare)).getText().toString());
        TextView copy = group.findViewById(R.id.btnCopy);
        assertEquals("复制微信号", copy.getText().toString());

        AreaS.touch(copy);
        ClipboardManager clipboard = (ClipboardManager) group.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("medclass_helper", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(group.isFinishing());

        await("the QR code", () -> group.qrBitmap != null);
        group.ivQrCode.performLongClick();
        Bitmap qr = group.qrBitmap;
        assertEquals(qr.getPixel(qr.getWidth() / 2, qr.getHeight() / 2), group.shareBitmap.getPixel(40, 40)); // the 40dp QR code
    }
}
