package com.belraren.e;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.StudyFragmentY;
import com.belraren.s.AreaS;

import app.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** E6: the study tab asks for course feedback until it is given; five ratings are sent; another user is still asked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseFeedbackTest {
    @Test
    public void theStudyTabAsksForCourseFeedbackUntilTheUserGaveIt() throws Exception {
        Application app = AreaE.start();
        AreaE.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ((ViewGroup) main.findViewById(R.id.layoutTab)).getChildAt(3).performClick();
        AreaE.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(2131364011) != null);
        Dialog feedback = ShadowDialog.getLatestDialog();

        ListView aspects = feedback.findViewById(2131363181);
        for (int i = 0; i < 5; i++) {
            View row = aspects.getAdapter().getView(i, null, aspects);
            ((AdapterView<?>) row.findViewById(2131362644)).performItemClick(null, 4, 4);
        }
        feedback.findViewById(2131364011).performClick();
        // the study tab asks without a session: once the ratings are kept, this device is no longer asked
        StudyFragmentY study = AreaS.fragment(main, StudyFragmentY.class);
        AreaE.waitFor(() -> "0".equals(study.examTimeGson.getExt()));
        study.loadExamTime();
        AreaE.waitFor(() -> "".equals(study.examTimeGson.getExt()));

        // another user on another device is still asked
        PrefsUtil.putPrefString("sign", "another-device");
        AreaS.signIn("13800000002", "654321");
        study.loadExamTime();
        AreaE.waitFor(() -> "1".equals(study.examTimeGson.getExt()));
    }
}
