/*
 * Looks up the flow and ensure views by id in the source view and assigns them to the activity's
 * public fields. unbind leaves those fields set.
 */
package com.belraren.first;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraren.R;
import com.belraren.view.flow.FlowLayout;

public class CategoryActivity_ViewBinding implements Unbinder {
  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    target.flow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'flow'", FlowLayout.class);
    target.ensure = Utils.findRequiredViewAsType(source, R.id.ensure, "field 'ensure'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
