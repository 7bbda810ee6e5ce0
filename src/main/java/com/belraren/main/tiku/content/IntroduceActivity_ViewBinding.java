/*
 * Puts ten views of an introduction screen into fields on an IntroduceActivity and releases them
 * on unbind. The constructor resolves each view by id under the root view. Most ids are numeric
 * literals, but title and time come from the imported R class of another package. unbind clears
 * the target and nulls all ten fields, and it throws if the bindings were already cleared.
 */
package com.belraren.main.tiku.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.mobile.auth.R;

public class IntroduceActivity_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private IntroduceActivity target;

    /**
     * Lookups run eagerly, one per field, and any id that is missing or of the wrong view class
     * throws from here.
     */
    public IntroduceActivity_ViewBinding(IntroduceActivity introduceActivity, View view) {
        this.target = introduceActivity;
        introduceActivity.img_back = Utils.findRequiredViewAsType(view, 2131296726, "field 'img_back'", ImageView.class);
        introduceActivity.tv_title = Utils.findRequiredViewAsType(view, 2131298191, "field 'tv_title'", TextView.class);
        introduceActivity.img_user = Utils.findRequiredViewAsType(view, 2131296803, "field 'img_user'", ImageView.class);
        introduceActivity.tv_name = Utils.findRequiredViewAsType(view, 2131297095, "field 'tv_name'", TextView.class);
        introduceActivity.category = Utils.findRequiredViewAsType(view, 2131296424, "field 'category'", TextView.class);
        // title and time take their ids from the imported com.mobile.auth.R class instead of
        // literals. That class must therefore hold ids that exist in this layout.
        introduceActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        introduceActivity.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        introduceActivity.score = Utils.findRequiredViewAsType(view, 2131297439, "field 'score'", TextView.class);
        introduceActivity.pass = Utils.findRequiredViewAsType(view, 2131297159, "field 'pass'", TextView.class);
        introduceActivity.test = Utils.findRequiredViewAsType(view, 2131297913, "field 'test'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroduceActivity target = this.target;
        // The null target marks a repeated unbind, which fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.tv_title = null;
        target.img_user = null;
        target.tv_name = null;
        target.category = null;
        target.title = null;
        target.time = null;
        target.score = null;
        target.pass = null;
        target.test = null;
    }
}
