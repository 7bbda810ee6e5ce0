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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** E6: the study tab asks for course feedback until it is given; five ratings are sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CourseFeedbackTest {
    @Test
    public void theStudyTabAsksForCourseFeedbackAndSendsTheRatings() throws Exception {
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
        // once the ratings are kept, the stand-in stops asking
        AreaE.waitFor(() -> AreaE.get("https://app.learning.example/StudyPlan/GetExamTime?typeid=0").contains("\"Ext\":\"\""));
    }
}
