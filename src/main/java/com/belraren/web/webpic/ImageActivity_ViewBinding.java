/*
 * Assigns the close-button image field of an ImageActivity from its view tree; a missing or
 * wrongly typed view makes the constructor throw.
 */
package com.belraren.web.webpic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ImageActivity_ViewBinding implements Unbinder {
  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    target.img_close = Utils.findRequiredViewAsType(source, 2131296734, "field 'img_close'", ImageView.class);
  }

  @Override
  public void unbind() {
  }

}
