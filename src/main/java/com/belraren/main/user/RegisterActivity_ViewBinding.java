/*
 * Binds twenty-one views of a RegisterActivity layout to the activity's fields and releases them
 * again. The constructor resolves each view by id from the given root in a fixed order. If a
 * lookup fails it throws, which leaves every later field unset. Most lookups also cast the view to
 * the field's widget type. unbind() may run once: it forgets the activity first, then nulls the
 * same fields.
 */
package com.belraren.main.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.bumptech.glide.R;
import com.belraren.view.EditTextWithDel;
import com.meituan.robust.ChangeQuickRedirect;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Robust patch hook; it is static, so all instances share it, and it is not read in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Set by the constructor and cleared by unbind(); once it is null, any further unbind() call
   * throws.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, 2131296726, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.login = Utils.findRequiredViewAsType(source, 2131297019, "field 'login'", TextView.class);
    // Unlike the literal ids on the other lines, this id is the R.id.top constant from the
    // imported Glide R class.
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, 2131297942, "field 'tip'", TextView.class);
    // EditTextWithDel is the project's own view class, so the cast fails at bind time if the
    // layout holds a different type under this id.
    target.editName = Utils.findRequiredViewAsType(source, 2131296529, "field 'editName'", EditTextWithDel.class);
    target.editPhone = Utils.findRequiredViewAsType(source, 2131296531, "field 'editPhone'", EditTextWithDel.class);
    target.editIdentity = Utils.findRequiredViewAsType(source, 2131296528, "field 'editIdentity'", EditText.class);
    target.identity = Utils.findRequiredViewAsType(source, 2131296700, "field 'identity'", TextView.class);
    target.editPsd = Utils.findRequiredViewAsType(source, 2131296533, "field 'editPsd'", EditTextWithDel.class);
    target.eye = Utils.findRequiredViewAsType(source, 2131296589, "field 'eye'", ImageView.class);
    target.category = Utils.findRequiredViewAsType(source, 2131296424, "field 'category'", TextView.class);
    target.reCategory = Utils.findRequiredViewAsType(source, 2131297277, "field 'reCategory'", RelativeLayout.class);
    target.register = Utils.findRequiredViewAsType(source, 2131297401, "field 'register'", TextView.class);
    target.wechat = Utils.findRequiredViewAsType(source, 2131298316, "field 'wechat'", ImageView.class);
    target.linWx = Utils.findRequiredViewAsType(source, 2131296991, "field 'linWx'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, 2131297025, "field 'lv'", ListView.class);
    // findRequiredView does no type cast, so any View found under this id is accepted as it is.
    target.view = Utils.findRequiredView(source, 2131298283, "field 'view'");
    target.reLeibie = Utils.findRequiredViewAsType(source, 2131297316, "field 'reLeibie'", RelativeLayout.class);
    target.img_agree = Utils.findRequiredViewAsType(source, 2131296721, "field 'img_agree'", ImageView.class);
    target.tv_secret = Utils.findRequiredViewAsType(source, 2131298143, "field 'tv_secret'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call throw above instead of
    // touching the activity twice.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.login = null;
    target.top = null;
    target.tip = null;
    target.editName = null;
    target.editPhone = null;
    target.editIdentity = null;
    target.identity = null;
    target.editPsd = null;
    target.eye = null;
    target.category = null;
    target.reCategory = null;
    target.register = null;
    target.wechat = null;
    target.linWx = null;
    target.lv = null;
    target.view = null;
    target.reLeibie = null;
    target.img_agree = null;
    target.tv_secret = null;
  }
}
