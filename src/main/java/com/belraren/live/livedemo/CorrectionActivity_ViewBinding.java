/*
 * Binds the correction screen's views, including a tag flow layout and an edit text, into the
 * fields of a CorrectionActivity by looking each one up by id in the given root view.
 */
package com.belraren.live.livedemo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.view.flow.TagFlowLayout;

public class CorrectionActivity_ViewBinding implements Unbinder {
    public CorrectionActivity_ViewBinding(CorrectionActivity correctionActivity, View view) {
        // Each lookup throws if its id is missing from the root or names a view of another type;
        // the quoted text names the field in that error.
        correctionActivity.img_back = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'img_back'", ImageView.class);
        correctionActivity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        correctionActivity.lin = Utils.findRequiredViewAsType(view, R.id.lin, "field 'lin'", LinearLayout.class);
        correctionActivity.flow = Utils.findRequiredViewAsType(view, R.id.fl_flow, "field 'flow'", TagFlowLayout.class);
        correctionActivity.edit = Utils.findRequiredViewAsType(view, R.id.et_edit, "field 'edit'", EditText.class);
        correctionActivity.tv_submit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
