/*
 * Shows the detail of one spot item named by the intent extras and drives its buy flow. initView
 * reads the extras, builds the helpers and the attribute list adapter, and asks
 * SpotDetailPresenter for the detail using id and userToken. setBuyState turns a buy state into
 * payState and the pay button's look. A pay click then opens either CourseActivity for a bought
 * item or EnsureActivity for a purchase, whose result code 2 flips the button and passes the id
 * back to this activity's caller. initContentView must bind the views before initView touches
 * them.
 */
package com.belraren.spot;

import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belraren.R;
import com.belraren.bean.gsonbean.SkillClassDetailGsonBean;
import com.belraren.bean.json.ConfirmOrderJson;
import com.belraren.course.CourseActivity;
import com.belraren.pay.EnsureActivity;
import com.belraren.view.MyListView;

import app.core.util.LogUtil;
import app.core.util.PrefUtil;
import app.core.adapter.BaseListAdapter;
import app.core.base.BaseActivity;
import app.core.helper.AnswerPresenter;
import app.core.helper.Launcher;
import app.core.helper.PayHelper;
import app.core.spot.MapNavigator;
import app.core.spot.SpotDetailListener;
import app.core.spot.SpotAttributeAdapter;
import app.core.spot.SpotDetailPresenter;

import java.util.ArrayList;

public class SpotDetailActivity extends BaseActivity {
	public ImageView imgBack;
	public TextView tvTitle;
	public ImageView imgShare;
	public ImageView imgTop;
	public TextView name;
	public TextView price;
	public TextView tvSpotState;
	public TextView tvTime;
	public TextView tvTag;
	public TextView tvLocation;
	public TextView tvNum;
	public TextView tvTotal;
	public LinearLayout linPaySituation;
	public LinearLayout linPhone;
	public LinearLayout linGuide;
	public MyListView lv;
	public WebView web;
	public ScrollView slv;
	public TextView tvPay;
	public String id;
	public String userToken = "";
	public String title;
	public String typeStr;
	public int typeId;
	public SkillClassDetailGsonBean detailBean;
	public double longitude;
	public double latitude;
	public String address;
	public Location location;
	public ArrayList<SkillClassDetailGsonBean.DataBean.AttributeBean> list=new ArrayList<>();
	public BaseListAdapter<SkillClassDetailGsonBean.DataBean.AttributeBean> adapter;
	public MapNavigator navigator;
	public AnswerPresenter shareHelper;
	public PayHelper payHelper;
	// 0: not loaded yet, 1: already bought, 2: not bought
	public int payState=0;

	@Override
	public void initContentView() {
		statusBarFlag=true;
		setContentView(R.layout.activity_spot_detail);
		// Fills the public view fields and click listeners through the generated binding, and
		// initView depends on them being set.
		ButterKnife.bind(this);
	}

	@Override
	public void initView() {
		id = getIntent().getStringExtra("id");
		title = getIntent().getStringExtra("title");
		typeStr = getIntent().getStringExtra("typeStr");
		typeId=getIntent().getIntExtra("typeId",0);
		// Concatenation shows a missing title extra as the text null instead of failing.
		tvTitle.setText(""+title);
		navigator = new MapNavigator(this);
		initAdapter();
		initShareHelper();
		payHelper = new PayHelper(this, new SpotDetailListener(this));
		// Without an id nothing is requested, so payState stays 0 and a pay click only shows the
		// load-failure toast.
		if (!TextUtils.isEmpty(id)) {
			getData();
		}
	}

	/**
	 * Records 1 for bought and 2 for not bought, which onViewClicked uses to choose what the pay
	 * button does.
	 */
	public final void setBuyState(boolean isBought) {
		if (isBought) {
			payState=1;
			tvPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.pay_old));
			tvPay.setText("前往学习网课");
		} else {
			payState=2;
			tvPay.setBackgroundDrawable(getResources().getDrawable(2131231179));
			tvPay.setText("立即购买");
		}
	}

	public final void initAdapter() {
		adapter=new SpotAttributeAdapter(this,list,2131493244);
		lv.setAdapter(adapter);
	}

	public final void getData() {
		new SpotDetailPresenter(this).getDetail(id,userToken);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one goToPayment starts EnsureActivity with, and result code 2 is
		// read as a completed payment.
		if (requestCode==1){
			LogUtil.i("从支付界面回来"+resultCode);
			if (resultCode==2){
				LogUtil.i("支付成功");
				Intent intent = new Intent();
				intent.putExtra("id",id);
				// Returns the bought id with result code 2 so the caller learns which item was
				// paid for.
				setResult(2,intent);
				setBuyState(true);
			}
		}
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.img_back:
				onBackPressed();
				break;
			case R.id.img_share:
				// Sharing needs a loaded detail with a share link. Otherwise, including before the
				// detail arrives, a toast says sharing is unavailable.
				if (detailBean != null && detailBean.getData().getShareLink() != null) {
					if (shareHelper!=null){
						shareHelper.share();
					}
				}else {
					Toast.makeText(this,"暂时无法分享",Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.lin_phone:
				Launcher.callPhone(this);
				break;
			case R.id.lin_guide:
				if (navigator!=null){
					// Coordinates 0,0 are treated as no location, since both fields stay 0 until
					// they are set.
					if (longitude==0&&latitude==0){
						Toast.makeText(this,"位置不对，无法导航",Toast.LENGTH_SHORT).show();
					}else {
						navigator.navigate(longitude, latitude, address);
					}
				}
				break;
			case R.id.tv_pay:
				// payState 0 means no buy state has been set yet, so the final branch shows a
				// load-failure toast.
				if (payState==1){
						Intent intent = new Intent(this,CourseActivity.class);
						intent.putExtra("typeStr",typeStr);
						intent.putExtra("typeId",typeId);
						startActivity(intent);
				}else if (payState==2){
						goToPayment();
				}else {
					Toast.makeText(this, "数据加载失败，请稍后再试", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	public void goToPayment() {
		Intent intent = new Intent(this, EnsureActivity.class);
		ArrayList<String> idlist = new ArrayList<>();
		idlist.add(id);
		// The order carries this single item with quantity 1, and the id list repeats its id.
		ArrayList<ConfirmOrderJson> json = new ArrayList<>();
		ConfirmOrderJson confirmOrderJson = new ConfirmOrderJson();
		confirmOrderJson.setNum(1);
		confirmOrderJson.setId(id);
		json.add(confirmOrderJson);
		intent.putExtra("json", json);
		intent.putExtra("list", idlist);
		// The payment screen opens only when the stored login flag is the string "true"; otherwise
		// the click does nothing.
		if (PrefUtil.getString("login").equals("true")) {
			startActivityForResult(intent, 1);
		}
	}

	public final void initShareHelper() {
		shareHelper = new AnswerPresenter(this);
	}
}
