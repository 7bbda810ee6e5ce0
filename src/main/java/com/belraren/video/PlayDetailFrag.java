/*
 * Shows one course's details in a single-column list backed by CourseDetailAdapter. initViews
 * reads the course id, builds the adapter over courseDetails and then requests the details. A
 * successful reply appends the data object and hands it to the adapter. Adapter actions come back
 * through onListAction: action 0 scrolls the list, and action 1 hides the loading view given by
 * setLoadingView.
 */
package com.belraren.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.CourseDetailGson;

import app.adapter.CourseDetailAdapter;
import app.api.ApiClient3;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.ToastUtils;

import java.util.ArrayList;

/*
    本类为相关详情页面
    */
public class PlayDetailFrag extends BaseFragment {
    public RecyclerView recyclerView;
    public CourseDetailAdapter adapter;
    /**
     * Each successful load appends one entry; expandFirstItem acts only on the first.
     */
    public ArrayList<CourseDetailGson.DataBean> courseDetails = new ArrayList<>();
    public String wid;

    public LinearLayout loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.frag_playdetail;
    }

    @Override
    public void initViews() {
        recyclerView = getView().findViewById(R.id.recycler_pop);
        // Null when the argument is missing; loadCourseDetail then returns without sending a
        // request.
        wid = getArguments().getString("wid");
        // The adapter must exist before the request goes out, because handleCourseDetail uses it
        // without a null check.
        initRecycler();
        loadCourseDetail();
    }

    public CourseDetailAdapter getAdapter() {
        return adapter;
    }

    public final void loadCourseDetail() {
        if (TextUtils.isEmpty(wid)) {
            return;
        }
        ApiClient3.getInstance().getCourseDetails(wid, (result, statusCode) -> {
            handleCourseDetail(result, statusCode);

        });
    }

    private void handleCourseDetail(String result, int statusCode) {
        if (statusCode == 200) {
            CourseDetailGson detailGson = BaseApplication.getGson().fromJson(result, CourseDetailGson.class);
            // A code other than "200" shows the server message as a toast; an HTTP status other
            // than 200 is ignored with no message.
            if (detailGson.getCode().equals("200")) {
                courseDetails.add(detailGson.getData());
                if (detailGson.getData().getScoreCountList() != null) {
                    LogUtil.logInfo("课程详情评论对象类:" + BaseApplication.getGson().toJson(detailGson.getData().getScoreCountList()));
                }
                adapter.updateCourse(detailGson.getData());
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showAppToast(detailGson.getMessage());
            }

        }
    }

    public void expandFirstItem() {
        if (courseDetails.size() > 0) {
            // Sets the open-class flag on the first loaded entry; does nothing before any load has
            // succeeded.
            courseDetails.get(0).setOpenClass(true);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }

    public final void initRecycler() {
        adapter = new CourseDetailAdapter(courseDetails, wid, activity);

        adapter.setCouponListener(action -> {
            onListAction(action);
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }



    private void onListAction(int action) {
        if (action == 0) {
            scrollToTop();

        } else if (action == 1) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }


    public void scrollToTop() {
        // scrollBy moves by a delta, so subtracting the current offset leaves the list 80 dp from
        // its top. Example: with an offset of 500 px and 80 dp = 240 px, it scrolls by -260.
        recyclerView.scrollBy(0, DisplayUtils.dpToPx(activity, 80.0F) - recyclerView.computeVerticalScrollOffset());

    }

    public void setLoadingView(LinearLayout loading) {
        loadingView = loading;
    }

    /**
     * Asks the adapter to hide its hint, and does nothing before the adapter exists.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.hideHint();
        }
    }
}
