/*
 * Binds LTestActivity's views by looking up each id in source, casting it to the field's type and
 * assigning it to the target. The constructor throws on the first id the layout lacks or whose
 * view has a different type. Eight views (sub_test, imgBack, rePre, reCard, reNext, content_card,
 * cardcontent, reLoad) get the same debouncing listener, and each calls target.onViewClicked with
 * the clicked view, so that one method must dispatch on the view's id.
 */
package com.belraren.live.livedemo;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.SeekView;
import com.sobot.chat.R;

public class LTestActivity_ViewBinding implements Unbinder {
  public LTestActivity_ViewBinding(final LTestActivity target, View source) {
    target.linTime = Utils.findRequiredViewAsType(source, 2131296972, "field 'linTime'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    // Descriptor strings like this one only feed the error message; the binding itself depends on
    // the id. Renaming a field therefore means updating its cast call and its message together, so
    // that failures still name the right field.
    View view = Utils.findRequiredView(source, 2131297878, "field 'sub_test' and method 'onViewClicked'");
    target.sub_test = Utils.castView(view, 2131297878, "field 'sub_test'", TextView.class);
    // Clicks on sub_test reach the shared onViewClicked, but a click repeated before clicking is
    // re-enabled is skipped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view1 = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view1, 2131296726, "field 'imgBack'", ImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike the numeric ids, hour and second take their ids from one library's R class and top
    // takes its id from another library's. These views must carry whatever id those constants hold
    // when the app runs.
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.min = Utils.findRequiredViewAsType(source, 2131297072, "field 'min'", TextView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, com.bumptech.glide.R.id.top, "field 'top'", RelativeLayout.class);
    target.location = Utils.findRequiredViewAsType(source, 2131297017, "field 'location'", TextView.class);
    target.seebar = Utils.findRequiredViewAsType(source, 2131297462, "field 'seebar'", SeekView.class);
    // The field is typed as ImageView here, so the view under this id only needs to be an
    // ImageView or a subclass of it.
    target.imgUser = Utils.findRequiredViewAsType(source, 2131296803, "field 'imgUser'", ImageView.class);
    target.reProgress = Utils.findRequiredViewAsType(source, 2131297346, "field 'reProgress'", RelativeLayout.class);
    View view2 = Utils.findRequiredView(source, 2131297343, "field 'rePre' and method 'onViewClicked'");
    target.rePre = Utils.castView(view2, 2131297343, "field 'rePre'", RelativeLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view3 = Utils.findRequiredView(source, 2131297272, "field 'reCard' and method 'onViewClicked'");
    target.reCard = Utils.castView(view3, 2131297272, "field 'reCard'", RelativeLayout.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view4 = Utils.findRequiredView(source, 2131297328, "field 'reNext' and method 'onViewClicked'");
    target.reNext = Utils.castView(view4, 2131297328, "field 'reNext'", RelativeLayout.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, 2131296867, "field 'lin'", LinearLayout.class);
    // vpgTest and gv_card are stored for the activity to fill. Nothing here sets adapters or
    // listeners on them, so their content and item clicks are left to LTestActivity.
    target.vpgTest = Utils.findRequiredViewAsType(source, 2131298309, "field 'vpgTest'", ViewPager.class);
    View view5 = Utils.findRequiredView(source, 2131296455, "field 'content_card' and method 'onViewClicked'");
    target.content_card = Utils.castView(view5, 2131296455, "field 'content_card'", RelativeLayout.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // content_card and cardcontent have distinct ids but the same type, and both go to the same
    // click method, so onViewClicked must compare ids rather than types to tell them apart.
    View view6 = Utils.findRequiredView(source, 2131296415, "field 'cardcontent' and method 'onViewClicked'");
    target.cardcontent = Utils.castView(view6, 2131296415, "field 'cardcontent'", RelativeLayout.class);
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.testcount = Utils.findRequiredViewAsType(source, 2131297914, "field 'testcount'", TextView.class);
    target.gv_card = Utils.findRequiredViewAsType(source, 2131296658, "field 'gv_card'", GridView.class);
    View view7 = Utils.findRequiredView(source, 2131297322, "field 'reLoad' and method 'onViewClicked'");
    target.reLoad = Utils.castView(view7, 2131297322, "field 'reLoad'", RelativeLayout.class);
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last three lookups are display-only: plain typed fields with no listener attached.
    target.re_thumb = Utils.findRequiredViewAsType(source, 2131297378, "field 're_thumb'", RelativeLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, 2131298162, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, 2131298039, "field 'tv_end'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
