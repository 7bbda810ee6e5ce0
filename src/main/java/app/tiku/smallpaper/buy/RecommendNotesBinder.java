/*
 * Fetches a recommended notes set for a course and fills the given container view with its name, a
 * mastered-count line, a progress bar and a finish marker. The container is hidden with GONE when
 * the request or the response body does not report 200. loadRecommend starts the request, and the
 * response handler binds the views. It also wires the container's more button to open that notes
 * set through ActivityNavigator.
 */
package app.tiku.smallpaper.buy;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.bean.tikubean.NotesRecommendGson;
import com.belraren.view.PbLine;
import com.mobile.auth.R;

import app.api.ApiService;
import app.share.ActivityNavigator;

/**
 * 推荐小纸条绑定控制器
 */
public final class RecommendNotesBinder {

    private View container;
    private Activity activity;

    public RecommendNotesBinder(Activity activity, View parentView) {
        this.activity = activity;
        this.container = parentView;

    }

    public void loadRecommend(int courseId) {
        ApiService.getInstance().getNotesById(courseId, BaseApplication.statusBarHeight, (json, code) ->
                onRecommendLoaded(json, code));
    }

    /**
     * Both the HTTP code and the body's string code must be "200" before anything is shown. Either
     * failing hides the whole container.
     */
    private void onRecommendLoaded(String json, int code) {
        if (code == 200) {
            NotesRecommendGson notesBean = BaseApplication.gson.fromJson(json, NotesRecommendGson.class);
            if (notesBean.getCode().equals("200")) {
                View iv_finish = container.findViewById(R.id.tksmallpaper_finish);
                ((TextView) container.findViewById(R.id.tksmallpaper_name)).setText(notesBean.getData().getName() );
                ((TextView) container.findViewById(R.id.tksmallpaper_count)).setText("已掌握" + notesBean.getData().getFinishedCount()  + "/" + notesBean.getData().getSum() + "篇");
                // Guards the division below. With a sum of zero the progress bar is left untouched
                // and the finish marker stays hidden.
                if (notesBean.getData().getSum() > 0) {
                    // The float cast keeps the ratio fractional, so 3 finished of 12 gives 0.25f
                    // rather than the integer result 0.
                    float progress = (float) notesBean.getData()
                            .getFinishedCount() / notesBean.getData().getSum();

                    ((PbLine) container.findViewById(R.id.tksmallpaper_progress)).setPercent(progress);
                    // The finish marker shows only when every item is mastered, e.g. 12 of 12. 11
                    // of 12 keeps it INVISIBLE, which still reserves its space.
                    if (notesBean.getData().getFinishedCount() == notesBean.getData().getSum()) {
                        iv_finish.setVisibility(View.VISIBLE);
                    } else {
                        iv_finish.setVisibility(View.INVISIBLE);
                    }
                } else {
                    iv_finish.setVisibility(View.INVISIBLE);
                }

                // The listener captures this response's bean, so a later loadRecommend call
                // replaces it with the newer data.
                container.findViewById(R.id.tk_more)
                        .setOnClickListener(v ->
                                onRecommendClicked(notesBean,v));
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the notes set using the id and name from the response that was bound.
     */
    private void onRecommendClicked(NotesRecommendGson notesBean, View v) {
         ActivityNavigator.openSmallPaper(activity, notesBean.getData().getId(), notesBean.getData().getName());
    }

}
