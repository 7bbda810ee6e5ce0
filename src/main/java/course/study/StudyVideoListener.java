/*
 * Holds the study activity it was built with, acting as the player view's time-expired error
 * listener.
 */
package course.study;

import com.belraren.ali.aliplayer.AliyunVodPlayerView;
import com.belraren.course.TestStudyActivity;

public final class StudyVideoListener implements AliyunVodPlayerView.TimeExpiredErrorListener {
    public final TestStudyActivity activity;

    public StudyVideoListener(TestStudyActivity activity) {
        this.activity = activity;
    }

}
