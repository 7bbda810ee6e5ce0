/*
 * Binds ImageActivity's close button from a given root view and clears it again on unbind; the
 * lookup throws if the view is missing or is not an ImageView.
 */
package com.belraren.webpic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belraren.R;

public class ImageActivity_ViewBinding implements Unbinder {
  public ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind fails fast here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
  }
}
