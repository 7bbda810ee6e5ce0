/*
 * Binds the study-group screen's views into a StudyGroupActivity and wires three of them to click
 * handling. The constructor looks up each view by id in the given root and stores it on the
 * activity. The back image, the copy-code text and the submit text also get listeners that all
 * call the activity's single onViewClicked, which must tell them apart by the view it receives.
 * The same three views are kept here so unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.belraren.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;

public class StudyGroupActivity_ViewBinding implements Unbinder {
    private StudyGroupActivity target;
    /**
     * Held only to clear the listener in unbind, because the activity's own field is already null
     * by the time listeners are removed.
     */
    private View view_img_back;
    private View view_tv_Copy_code;
    private View view_tv_submit;

    public StudyGroupActivity_ViewBinding(final StudyGroupActivity studyGroupActivity, View view) {
        this.target = studyGroupActivity;
        // The view is found once and then cast, so one instance serves as both the field value and
        // the click source. A missing id or a wrong type throws with the quoted description.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        studyGroupActivity.imgBack = Utils.castView(findRequiredView, R.id.img_back, "field 'imgBack'", ImageView.class);
        this.view_img_back = findRequiredView;
        // Butter Knife's debouncing listener ignores rapid repeat clicks, so one tap reaches
        // onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                studyGroupActivity.onViewClicked(view);
            }
        });
        studyGroupActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        studyGroupActivity.lv = Utils.findRequiredViewAsType(view, R.id.lv, "field 'lv'", MyListView.class);
        studyGroupActivity.tvType1 = Utils.findRequiredViewAsType(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
        studyGroupActivity.tvCode = Utils.findRequiredViewAsType(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_Copy_code, "field 'tvCopyCode' and method 'onViewClicked'");
        studyGroupActivity.tvCopyCode = Utils.castView(findRequiredView2, R.id.tv_Copy_code, "field 'tvCopyCode'", TextView.class);
        this.view_tv_Copy_code = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                studyGroupActivity.onViewClicked(view);
            }
        });
        studyGroupActivity.tvType2 = Utils.findRequiredViewAsType(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
        studyGroupActivity.imgQrcode = Utils.findRequiredViewAsType(view, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        studyGroupActivity.tvSubmit = Utils.castView(findRequiredView3, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.view_tv_submit = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                studyGroupActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        StudyGroupActivity studyGroupActivity = this.target;
        // A second unbind fails loudly instead of clearing again.
        if (studyGroupActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        studyGroupActivity.imgBack = null;
        studyGroupActivity.tvTitle = null;
        studyGroupActivity.lv = null;
        studyGroupActivity.tvType1 = null;
        studyGroupActivity.tvCode = null;
        studyGroupActivity.tvCopyCode = null;
        studyGroupActivity.tvType2 = null;
        studyGroupActivity.imgQrcode = null;
        studyGroupActivity.tvSubmit = null;
        // Listeners are removed through the kept views, since the activity fields above were
        // already nulled.
        this.view_img_back.setOnClickListener(null);
        this.view_img_back = null;
        this.view_tv_Copy_code.setOnClickListener(null);
        this.view_tv_Copy_code = null;
        this.view_tv_submit.setOnClickListener(null);
        this.view_tv_submit = null;
    }
}
