/*
 * Wires LRecordActivity's views to its fields by looking up each id in the source view, casting
 * the result to the field's type and assigning it straight onto the target, so those fields cannot
 * be private. Four clickable views (imgBack, reAnswer, reWrong and one kept in no field) all
 * forward to the one target.onViewClicked, which has to tell them apart by the clicked view's id.
 */
package com.belraren.live.livedemo;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belraren.view.MyListView;
import com.belraren.view.RoundImg;

public class LRecordActivity_ViewBinding implements Unbinder {
  public LRecordActivity_ViewBinding(final LRecordActivity target, View source) {
    // This is a required lookup: if source has no view with this id, or the view is not of the
    // stated type, the library throws and names the field using the quoted text, so the layout
    // must contain every id listed here.
    target.slv = Utils.findRequiredViewAsType(source, 2131297501, "field 'slv'", ScrollView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, 2131296803, "field 'imgUser'", RoundImg.class);
    target.tvDecipt = Utils.findRequiredViewAsType(source, 2131298024, "field 'tvDecipt'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, 2131297095, "field 'name'", TextView.class);
    target.reUser = Utils.findRequiredViewAsType(source, 2131297389, "field 'reUser'", RelativeLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, 2131298057, "field 'tvIndex'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, 2131298104, "field 'tvPercent'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, 2131298036, "field 'tvDuration'", TextView.class);
    // A clickable field takes two steps: the view is found untyped, then cast for the field, and
    // the uncast View is kept to attach the listener.
    View view = Utils.findRequiredView(source, 2131296726, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, 2131296726, "field 'imgBack'", ImageView.class);
    // The debouncing listener drops clicks that arrive before the library re-enables clicking
    // after the previous one, then passes the clicked view on unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298191, "field 'tvTitle'", TextView.class);
    target.reTab = Utils.findRequiredViewAsType(source, 2131297370, "field 'reTab'", RelativeLayout.class);
    View view1 = Utils.findRequiredView(source, 2131297264, "field 'reAnswer' and method 'onViewClicked'");
    target.reAnswer = Utils.castView(view1, 2131297264, "field 'reAnswer'", RelativeLayout.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    View view2 = Utils.findRequiredView(source, 2131297392, "field 'reWrong' and method 'onViewClicked'");
    target.reWrong = Utils.castView(view2, 2131297392, "field 'reWrong'", RelativeLayout.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvRank = Utils.findRequiredViewAsType(source, 2131297049, "field 'lvRank'", MyListView.class);
    target.cardView = Utils.findRequiredViewAsType(source, 2131296417, "field 'cardView'", CardView.class);
    target.cardRank = Utils.findRequiredViewAsType(source, 2131296413, "field 'cardRank'", CardView.class);
    // This view is bound only for its click. No field holds it, so the activity can reach it only
    // through the clickedView passed to onViewClicked.
    View view3 = Utils.findRequiredView(source, 2131297354, "method 'onViewClicked'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
