/*
 * Binds nine views of AgreeDetailActivity's layout into its fields and nulls them again on unbind.
 * Most lookups also cast the view to a widget class. The field v is looked up as a plain View with
 * no cast, so any view class is accepted at that id. The binder keeps the activity until unbind
 * and rejects a second unbind.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;

public class AgreeDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AgreeDetailActivity target;

    /**
     * The lookups run top to bottom. The first missing id, or the first view of an unexpected
     * class, throws IllegalStateException and leaves later fields unset.
     */
    public AgreeDetailActivity_ViewBinding(AgreeDetailActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
        target.tvWeb = Utils.findRequiredViewAsType(source, 2131298223, "field 'tvWeb'", TextView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, 2131297997, "field 'tvCancle'", TextView.class);
        // findRequiredView only checks that the view exists. Because no type is given, v holds
        // whatever view class the layout declares.
        target.v = Utils.findRequiredView(source, 2131298260, "field 'v'");
        target.tvWeixin = Utils.findRequiredViewAsType(source, 2131298225, "field 'tvWeixin'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, 2131298118, "field 'tvQq'", TextView.class);
        target.tvPengyouquan = Utils.findRequiredViewAsType(source, 2131298103, "field 'tvPengyouquan'", TextView.class);
        target.lin = Utils.findRequiredViewAsType(source, 2131296867, "field 'lin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AgreeDetailActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are released in the order the constructor set them. After this, the activity
        // holds none of the nine views.
        target.imgBack = null;
        target.tvTitle = null;
        target.tvWeb = null;
        target.tvCancle = null;
        target.v = null;
        target.tvWeixin = null;
        target.tvQq = null;
        target.tvPengyouquan = null;
        target.lin = null;
    }
}
