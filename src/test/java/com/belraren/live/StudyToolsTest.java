package com.belraren.live;

import static com.belraren.live.LiveRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.belraren.R;
import com.belraren.bean.gsonbean.AnserCardGsonBean;
import com.belraren.bean.gsonbean.PreparesDetailsGsonBean;
import com.belraren.live.livedemo.CorrectionActivity;
import com.belraren.live.livedemo.PreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs C7 and C8 as the premium live screen opens them: a class preparation and a question's error report, and the WeChat study group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyToolsTest {
    @Before
    public void signIn() throws Exception {
        LiveRun.signIn();
    }

    @Test
    public void finishingAPreparationIsRecordedAndClosesItsButton() throws Exception {
        // The preparation as the premium live screen hands it on after loading it (Live/GetLivePreparesDetails).
        PreparesDetailsGsonBean.DataBean bean = new com.google.gson.Gson().fromJson(
                LiveRun.get("https://api.example/Live/GetLivePreparesDetails?id=1&sign=").get("Data"), PreparesDetailsGsonBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("bean", bean);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();

        preview.submitButton.performClick();
        await("the preparation recorded", () -> !preview.submitButton.isEnabled());
        assertEquals(1, shadowOf(preview).getResultCode());
        assertEquals(true, LiveRun.get("https://api.example/Live/GetLivePreparesDetails?id=1&sign=")
                .getAsJsonObject("Data").get("IsComplete").getAsBoolean());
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
    public void theStudyGroupShowsItsWeChatIdToCopy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyGroupActivity.class).putExtra("LDemoId", "101");
        StudyGroupActivity group = Robolectric.buildActivity(StudyGroupActivity.class, intent).setup().get();
        await("the group", () -> "medclass_helper".equals(group.tvWxId.getText().toString()));

        group.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) group.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("medclass_helper", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(group.isFinishing());
    }
}
