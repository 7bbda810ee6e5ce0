package com.belraren.main.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.util.ViewFinder;

import com.belraren.R;
import com.meituan.robust.ChangeQuickRedirect;

public class PurseAFragment_ViewBinding implements Unbinder {
	 public static ChangeQuickRedirect changeQuickRedirect;
  public PurseAFragment_ViewBinding(PurseAFragment target, View source) {
    target.reZero = ViewFinder.findViewAsType(source, R.id.re_zero, "field 'reZero'", RelativeLayout.class);
    target.imgZero = ViewFinder.findViewAsType(source, R.id.img_zero, "field 'imgZero'", ImageView.class);
    target.tvZero = ViewFinder.findViewAsType(source, R.id.tv_zero, "field 'tvZero'", TextView.class);
    target.lv = ViewFinder.findViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = ViewFinder.findViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
  }
}
