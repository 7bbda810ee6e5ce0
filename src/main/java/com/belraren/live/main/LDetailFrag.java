/*
 * Shows one live session's details: title, end time, teacher card, an HTML introduction and a list
 * of course rows, all from a serialized bean passed in the fragment arguments under "bean".
 * initViews looks up every view field first and then calls bindData, so bindData relies on those
 * fields already being set. bindData hides sections that have no content and rebuilds the course
 * rows. It also wires click handlers that open the live demo, course playback or teacher detail
 * screens. Each of those navigations is given the from value.
 */
package com.belraren.live.main;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.view.RoundImg;

import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;

public class LDetailFrag extends BaseFragment {
    public LiveDetailGsonBean.DataBean bean;
    public TextView title;
    public RoundImg teacherphone;
    public TextView teachername;
    public TextView teachernameS;
    public TextView teacherprofess;
    public TextView phone;
    public ImageView findimg;
    public LinearLayout classall;
    public LinearLayout detaillayout;
    public TextView time;
    public LinearLayout teacherinformation;
    public LinearLayout introductionof;
    /**
     * Starts as BaseApplication.screenWidth and is replaced by setSourceType. It is read when a
     * click happens, so a call to setSourceType after binding still affects later navigation.
     */
    public int from=BaseApplication.screenWidth;
    @Override
    public void initViews() {
        title=(TextView)getView().findViewById(R.id.title);
        teacherphone=(RoundImg)getView().findViewById(R.id.teacher_phone);
        teachername=(TextView)getView().findViewById(R.id.teacher_name_s);
        teachernameS=(TextView)getView().findViewById(R.id.teacher_name);
        teacherprofess=(TextView)getView().findViewById(R.id.teacher_profess);
        phone=(TextView)getView().findViewById(R.id.phone_introduct);
        classall=(LinearLayout)getView().findViewById(R.id.lclass_all);
        detaillayout=(LinearLayout)getView().findViewById(R.id.lclass);
        time=(TextView)getView().findViewById(R.id.time);
        teacherinformation=(LinearLayout)getView().findViewById(R.id.teacher_informations);
        findimg=(ImageView)getView().findViewById(R.id.find_img);
        introductionof=(LinearLayout)getView().findViewById(R.id.introduction_of);
        // If the arguments lack a "bean" entry, bean is null and bindData throws a
        // NullPointerException on its first getter.
        bean=(LiveDetailGsonBean.DataBean)getArguments().getSerializable("bean");
        bindData(bean);
    }
public void bindData(final LiveDetailGsonBean.DataBean bean){
        // A teacher id of 0 hides this image, and the same check makes onTeacherClick do nothing.
        findimg.setVisibility(bean.getTeacherId()==0?View.GONE:View.VISIBLE);
    time.setText(bean.getEndTime());
    title.setText(bean.getTitle());
    ImageLoader.loadInto(bean.getTeacherHeadPortrait(),teacherphone);
    teachername.setText(bean.getTeacherTitle());

    teachernameS.setText(bean.getTeacher());
    // When the teacher introduction is empty the view is left unchanged, so it keeps its layout
    // text or the text from an earlier bind.
    if (!TextUtils.isEmpty(bean.getTeacherIntroduce())){
        teacherprofess.setText(bean.getTeacherIntroduce());
    }
  if (!TextUtils.isEmpty(bean.getIntroduce())){
      introductionof.setVisibility(View.VISIBLE);
    // The introduction is rendered as HTML markup rather than shown as raw text.
    phone.setText(Html.fromHtml(bean.getIntroduce()));
}else{
      introductionof.setVisibility(View.GONE);
  }
    // the course section is only shown once at least one course row was added
    int classVisibility = View.GONE;
    if(bean.getLiveCourse()!=null&&bean.getLiveCourse().size()>0){
        // Clearing first keeps a second bind from doubling the rows. It only runs when the list is
        // non-empty, so with a null or empty list the old rows stay and only the section is
        // hidden.
        detaillayout.removeAllViews();
        for (final LiveDetailGsonBean.DataBean.LiveCourseBean course:bean.getLiveCourse()){
            // only course types 1 and 3 are listed
            if (course.getCourseType()==1||course.getCourseType()==3) {
                View view = LayoutInflater.from(activity).inflate(R.layout.contentcourseview, null);
                View v11 = view.findViewById(R.id.c_v1);
                ImageView img = (ImageView) view.findViewById(R.id.c_img);
                TextView content = (TextView) view.findViewById(R.id.c_title);
                LinearLayout lv = (LinearLayout) view.findViewById(R.id.img_ic);
                TextView timeS = (TextView) view.findViewById(R.id.c_time);
                TextView pice = (TextView) view.findViewById(R.id.rmb);
                TextView vip = (TextView) view.findViewById(R.id.vip_img);
                TextView watchPlayback = (TextView) view.findViewById(R.id.watch_playback);
                ImageLoader.loadInto(course.getImgUrl(), img);
                content.setText(course.getTitle());
                timeS.setText("时间：" + course.getDate());
                if (course.isOpenClass()) {
                    pice.setVisibility(View.GONE);
                    vip.setVisibility(View.VISIBLE);
                    watchPlayback.setText("进入课程");
                    watchPlayback.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    watchPlayback.setBackgroundResource(R.drawable.bg_d3);

                } else {
                    pice.setText("￥" + course.getNowPrice());
                    pice.setVisibility(View.VISIBLE);
                    vip.setVisibility(View.GONE);
                    watchPlayback.setText("查看详情");
                    watchPlayback.setTextColor(ContextCompat.getColor(activity, R.color.red_zz));
                    watchPlayback.setBackgroundResource(R.drawable.bg_zzz);

                }
                // only the first row shows the header icon
                if (detaillayout.getChildCount() == 0) {
                    lv.setVisibility(View.VISIBLE);
                } else {
                    lv.setVisibility(View.GONE);
                }

                v11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For example, a type 1 course opens the live demo with the course id and
                        // the session id as a string. A type 3 course goes straight to playback by
                        // course id.
                        if (course.getCourseType()==1){
                        LiveVideoNavigator.openLDemo(activity, null, from,course.getCourseId(), String.valueOf(bean.getId()));
                        }else if (course.getCourseType()==3){
                            LiveVideoNavigator.playCourse(activity, course.getCourseId());
                        }
                    }
                });
                detaillayout.addView(view);
                classVisibility = View.VISIBLE;
            }
        }
    }
    // If no row was added, for example when every course has type 2, classVisibility is still GONE
    // and the whole course section is hidden.
    classall.setVisibility(classVisibility);

    // The lambda captures this bind's bean, so a later bindData call replaces the listener with
    // one for the new bean.
    teacherinformation.setOnClickListener(v -> onTeacherClick(bean, v));
}

    private void onTeacherClick(LiveDetailGsonBean.DataBean bean, View v) {
        if (bean.getTeacherId() != 0) {
            ActivityNavigator.openTeacherDetail(activity, bean.getTeacherId(),from);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_detail_live;
    }
    /**
     * Sets the value passed to the demo and teacher screens on later clicks.
     */
    public void setSourceType(int type){
        from=type;
    }


}
