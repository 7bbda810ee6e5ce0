/*
 * Shows the question-bank home screen for the current exam category: a grid of practice modules, a
 * separate daily-practice entry, study statistics, one promoted course card and a banner for
 * resuming the last test. initData attaches the click handlers and builds the grid and course
 * adapters over the modules and adCourses lists. It also sends three independent requests whose
 * callbacks fill those lists and switch views on or off. The adapters are created once and stay
 * bound to the same list objects, so the callbacks only clear, refill and notify. Pull-to-refresh
 * and applyCategory both go through reloadPage, which fetches modules and statistics again but not
 * the last record.
 */
package com.belraren.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.CategoryGsonBean;
import com.belraren.bean.gsonbean.LastRecordGson;
import com.belraren.bean.gsonbean.ModuleGsonBean;
import com.belraren.bean.gsonbean.StudyIndexGson;
import com.belraren.bean.gsonbean.TypesGsonBean;
import com.belraren.main.tiku.List1Activity;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.utils.cardutil.CardUtils;
import com.belraren.view.RoundImg;
import com.belraren.view.flow.FlowLayout;
import com.mobile.auth.R;

import app.common.adapter.CommonAdapter;
import app.share.ActivityNavigator;
import app.share.LiveVideoNavigator;
import app.share.LoginHelper;
import app.base.http.HttpClient;
import app.util.LogUtil;
import app.util.TextFormatUtil;
import app.util.PrefsUtil;
import app.base.http.ResponseCallback;

import java.util.ArrayList;

public class TikuFragmentY extends BaseFragment {
	@BindView(R.id.tv_title)
	public TextView tv_title;
	@BindView(R.id.re_favor)
	public RelativeLayout re_favor;
	@BindView(R.id.re_wrong)
	public RelativeLayout re_wrong;
	@BindView(R.id.re_finish)
	public RelativeLayout re_finish;
	@BindView(R.id.re_unfinish)
	public RelativeLayout re_unfinish;
	@BindView(R.id.re_zero)
	public RelativeLayout re_zero;
	@BindView(R.id.tv_zero)
	public TextView tv_zero;
	@BindView(R.id.re_onetest)
	public RelativeLayout re_onetest;
	@BindView(R.id.lin_ad)
	public LinearLayout lin_ad;
	@BindView(R.id.tv_testtime)
	public TextView tv_testtime;
	@BindView(R.id.tv_testnum)
	public TextView tv_testnum;
	@BindView(R.id.tv_testpercent)
	public TextView tv_testpercent;
	@BindView(R.id.lv_ad)
	public ListView lv_ad;
	@BindView(R.id.sv)
	public ScrollView sv;
	@BindView(R.id.gv_module)
	public GridView gv_module;
	@BindView(R.id.srl)
	public SwipeRefreshLayout srl;
	@BindView(R.id.history)
	public RelativeLayout history;
	@BindView(R.id.close)
	public ImageView close;
	@BindView(R.id.test)
	public TextView test;
	@BindView(R.id.testname)
	public TextView testname;
	/**
	 * Category id sent with the study statistics request; it starts at 1 and is replaced from
	 * BaseApplication.typeId in initData and from the chosen category in applyCategory.
	 */
	public int examTypeId = 1;
	/**
	 * Only applyCategory sets this, so until a category is picked the List1Activity "type" extra
	 * is an empty string.
	 */
	public String examTypeName = "";
	/**
	 * The daily-practice module that loadModules pulls out of the grid. It is null until a
	 * response contains one, and the re_onetest click does nothing while it is null.
	 */
	public ModuleGsonBean.DataBean selectedModule;
	/**
	 * Backing list of moduleAdapter; loadModules changes it in place so the adapter keeps seeing
	 * the same object.
	 */
	public ArrayList<ModuleGsonBean.DataBean>modules=new ArrayList<>();
	public ArrayList<StudyIndexGson.DataBean.TClassBean>adCourses=new ArrayList<>();
	/**
	 * Whole parsed module response, passed to the favorites, wrong, finished and unfinished
	 * screens; it is null until the first module response arrives, so those clicks pass null
	 * before then.
	 */
	public ModuleGsonBean module;
	public CommonAdapter<ModuleGsonBean.DataBean>moduleAdapter;
	public CommonAdapter<StudyIndexGson.DataBean.TClassBean>adCourseAdapter;
	/**
	 * Set by loadLastRecord and read by the resume button, which ignores clicks while this or its
	 * exam is null.
	 */
	public LastRecordGson lastRecord;
	@Override
	public int getLayoutId() {
		return R.layout.fragment_tiku_new;
	}
	@Override
	public void initData() {
		tv_zero.setText("该模块暂无内容");
		initClickListeners();
		// Restores the category label saved by applyCategory; an empty or missing value keeps the
		// layout's default title.
		String str= PrefsUtil.getString("ExamTypeStr");
		if(!TextUtils.isEmpty(str)){
			tv_title.setText(str);
		}
		examTypeId= BaseApplication.typeId;
		// refreshAdSection tolerates a null adCourseAdapter, which covers a response handled
		// before initAdList has run.
		loadStudyIndex();
		initModuleGrid();
		initAdList();
		loadModules(BaseApplication.examId);
		loadLastRecord();
	}
	public final void reloadPage() {
		// A null re_favor means the views are not bound, and both requests are skipped because
		// their callbacks write to views.
		if(re_favor!=null) {
			loadModules(BaseApplication.examId);
			loadStudyIndex();
		}
	}
	public final void initClickListeners() {
		View.OnClickListener onClickListener=new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// One listener serves nine views and picks the action by id; history is registered
				// but has no case, so taps on the banner body do nothing.
				switch (v.getId()){
					case R.id.close:
						history.setVisibility(View.INVISIBLE);
						break;
					case R.id.test:
						// Resumes the last test with type 1 and an empty keep. Mode is true when
						// the record's exam mode is null or "do" and false for any other value;
						// Integer.parseInt throws NumberFormatException if T_ID is not a decimal
						// integer.
						if(lastRecord!=null&&lastRecord.getData().getExam()!=null){
							Intent intent=new Intent(activity,TKTestActivity.class);
							intent.putExtra("name",lastRecord.getData().getExam().getTitle());
							intent.putExtra("tid",Integer.parseInt(lastRecord.getData().getExam().getT_ID()));
							intent.putExtra("rid",lastRecord.getData().getExam().getR_ID());
							intent.putExtra("mid",lastRecord.getData().getExam().getMid());
							intent.putExtra("type",1);
							intent.putExtra("userTime",lastRecord.getData().getExam().getUseTime());
							intent.putExtra("keep","");
							if(lastRecord.getData().getExam().getExamMode()==null){
								intent.putExtra("mode",true);
							}else {
								if(lastRecord.getData().getExam().getExamMode().equals("do")){
									intent.putExtra("mode",true);
								}else {
									intent.putExtra("mode",false);
								}
							}
							activity.startActivity(intent);
							// The banner is hidden only after a launch, so a record without an
							// exam leaves it visible.
							history.setVisibility(View.INVISIBLE);
						}
						break;
					case R.id.tv_title:
						MainActivity.getInstance().selectCategory(1,tv_title.getText().toString());
						break;
					case R.id.re_favor:
						ActivityNavigator.openFavorites(activity,module);
						break;
					case R.id.re_wrong:
						ActivityNavigator.openWrong(activity,module);

						break;
					case R.id.re_finish:
						ActivityNavigator.openFinished(activity,module);
						break;
					case R.id.re_unfinish:
						ActivityNavigator.openUnfinished(activity,module);
						break;
					case R.id.re_onetest:
						if(selectedModule!=null){
							// Type 3 makes openModule start the test screen directly, without the
							// types request.
							openModule(selectedModule.getName(),selectedModule.getId(),3);
						}
						break;
				}
			}
		};
		tv_title.setOnClickListener(onClickListener);
		re_favor.setOnClickListener(onClickListener);
		re_wrong.setOnClickListener(onClickListener);
		re_finish.setOnClickListener(onClickListener);
		re_unfinish.setOnClickListener(onClickListener);
		re_onetest.setOnClickListener(onClickListener);
		history.setOnClickListener(onClickListener);
		close.setOnClickListener(onClickListener);
		test.setOnClickListener(onClickListener);
		// The spinner is stopped only in the loadModules callback, so it keeps spinning until the
		// modules response arrives.
		srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				reloadPage();
			}
		});
	}
	public final void loadLastRecord(){
		new ResponseCallback(){
			@Override
			public void onResponse(HttpClient.HttpResponse response, boolean fromCache){
				// A non-200 HTTP or app code, or a record without an exam, leaves the banner's
				// visibility unchanged.
				if(response.getCode()==200){
					lastRecord=BaseApplication.getGson().fromJson(response.getBody(),LastRecordGson.class);
					if(lastRecord.getCode().equals("200")&&lastRecord.getData().getExam()!=null){
						testname.setText(""+lastRecord.getData().getExam().getTitle());
						history.setVisibility(View.VISIBLE);
					}
				}
			}
		}.getLastRecord();
	}
	public final void loadStudyIndex(){
		new ResponseCallback(){
			@Override
			public void onResponse(HttpClient.HttpResponse response, boolean fromCache){
				if(response.getCode()==200){
					StudyIndexGson studyIndexGson= BaseApplication.getGson().fromJson(response.getBody(),StudyIndexGson.class);
					if(studyIndexGson.getCode().equals("200")){
						lv_ad.setVisibility(View.VISIBLE);
						// Whole hours and leftover minutes come from integer division: 3725 gives
						// 3725/60/60 = 1 and 3725/60%60 = 2, shown as "1 时 2 分". Anything below
						// one minute is dropped.
						int time=studyIndexGson.getData().getTotalAnswer()/60/60;
						String timeStr=time+" 时 "+studyIndexGson.getData().getTotalAnswer()/60%60+" 分";
						tv_testtime.setText(TextFormatUtil.resizeAll(timeStr,.5f,new String[]{"时","分"}));
						tv_testnum.setText(TextFormatUtil.resizeAll(studyIndexGson.getData().getTotalAnswerVolume()+" 题",.6f,new String[]{"题"}));
						tv_testpercent.setText(TextFormatUtil.resizeAll(studyIndexGson.getData().getRate()+" %",.6f,new String[]{"%"}));
						// Only one promoted course is ever listed: the list is cleared and
						// refilled with the single TClass entry.
						if(studyIndexGson.getData().getTClass()!=null){
							lin_ad.setVisibility(View.VISIBLE);
							adCourses.clear();
							adCourses.add(studyIndexGson.getData().getTClass());
							refreshAdSection();
						}else {
							lin_ad.setVisibility(View.GONE);
						}
					}else {
						// A non-200 app code hides the course section but leaves lv_ad and the
						// statistics as they were; a non-200 HTTP code changes nothing.
						lin_ad.setVisibility(View.GONE);
					}
				}
			}
		}.getStudyIndex(examTypeId);
	}
	public final void initAdList(){
		adCourseAdapter=new CommonAdapter<StudyIndexGson.DataBean.TClassBean>(adCourses,R.layout.item_shixi_1) {
			@Override
			public void convert(ViewHolder holder, StudyIndexGson.DataBean.TClassBean ad) {
				CardUtils.setCardShadowColor((CardView)holder.getView(R.id.cardview),
						getResources().getColor(R.color.light8),
						getResources().getColor(R.color.black));
				holder.setText(R.id.top,ad.getTag());
				holder.setImage(R.id.img,ad.getImgUrl());
				holder.setText(R.id.title,ad.getName());
				FlowLayout group=(FlowLayout) holder.getView(R.id.fl);
				group.setSingle(true);
				// Recycled row views keep the children from their earlier binding, so without this
				// the tags would pile up.
				group.removeAllViews();
				// Tags are separated by commas and each piece becomes its own tag view; an empty
				// tag string still yields one empty tag, because split returns the whole string.
				String[]strings=ad.getTag().split(",");
				for (int i = 0; i < strings.length; i++) {
					View view= LayoutInflater.from(activity).inflate(R.layout.include_solidtag,null);
					TextView textView=view.findViewById(R.id.tag);
					textView.setText(strings[i]);
					group.addView(view);
				}
				//添加老师
				LinearLayout ll_teacher=(LinearLayout) holder.getView(R.id.ll_teacher);
				ll_teacher.removeAllViews();
				// Only the first three teachers are shown, and the row is cleared first for the
				// same recycling reason as the tags.
				for (int i = 0; i < ad.getTeachers().size()&&i<3; i++) {
					View v=LayoutInflater.from(activity).inflate(R.layout.item_teaavatar,null);
					RoundImg img=(RoundImg) v.findViewById(R.id.img);
					TextView tv=v.findViewById(R.id.name);
					Glide.with(BaseApplication.getContext()).load(ad.getTeachers().get(i).getImgUrl()).into(img);
					tv.setText(ad.getTeachers().get(i).getName());
					ll_teacher.addView(v);
				}
				holder.setText(R.id.bottom,""+ad.getBottomTitle());
			}
		};
		lv_ad.setAdapter(adCourseAdapter);
		lv_ad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				LiveVideoNavigator.playCourse(activity,adCourses.get(position).getWid());
			}
		});
	}
	public final void refreshAdSection(){
		if(adCourses.size()>0){
			lin_ad.setVisibility(View.VISIBLE);
			if(adCourseAdapter!=null)adCourseAdapter.notifyDataSetChanged();
		}else {
			lin_ad.setVisibility(View.GONE);
		}
	}
	public final void initModuleGrid(){
		moduleAdapter=new CommonAdapter<ModuleGsonBean.DataBean>(modules,R.layout.item_module_2) {
			@Override
			public void convert(ViewHolder holder, ModuleGsonBean.DataBean bean){
				holder.setText(R.id.tv,bean.getName());
				holder.setText(R.id.info,bean.getModelDes());
				holder.setImage(R.id.img,bean.getPic());
			}
		};
		gv_module.setAdapter(moduleAdapter);
		gv_module.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,final View view, int position, long id) {
				// A closed module only shows a toast. For an open one, examMode 1 maps to type 2,
				// 3 maps to type 3 (a direct test) and any other value to type 1; for example,
				// examMode 2 opens the list with tag "1".
				if(modules.get(position).isOpen()){
					int type=1;
					if(modules.get(position).getExamMode()==1){
						type=2;
					}else if(modules.get(position).getExamMode()==3){
						type=3;
					}
					openModule(modules.get(position).getName(),modules.get(position).getId(),type);
				}else {
					Toast.makeText(activity, "暂时无法打开，请联系客服：400-000-0000", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	public final void loadModules(int examId){
		LogUtil.log("当前ExamId："+BaseApplication.examId);
		new ResponseCallback(){
			@Override
			public void onResponse(HttpClient.HttpResponse response, boolean fromCache){
				if(response.getCode()==200){
					module=BaseApplication.getGson().fromJson(response.getBody(),ModuleGsonBean.class);
					if(module.getCode().equals("200")){
						modules.clear();
						modules.addAll(module.getData());
						// It is hidden first, so the daily-practice entry appears only when this
						// response contains a module with exactly that name.
						re_onetest.setVisibility(View.GONE);
						// the daily practice module gets its own entry instead of a grid cell
						for (ModuleGsonBean.DataBean dataBean :modules) {
							if(dataBean.getName().equals("每日一练")){
								selectedModule = dataBean;
								re_onetest.setVisibility(View.VISIBLE);
								// The removal inside the for-each is followed at once by break, so
								// the iterator is not advanced after the list changes and only the
								// first match is removed.
								modules.remove(dataBean);
								break;
							}
						}
						if(moduleAdapter!=null)moduleAdapter.notifyDataSetChanged();
						re_zero.setVisibility(View.INVISIBLE);
						sv.setVisibility(View.VISIBLE);
					}else {
						// Any other app code leaves the grid and the empty view as they were; a
						// 404 or a failed HTTP status shows re_zero in place of the scroll view.
						if(module.getCode().equals("404")){
							re_zero.setVisibility(View.VISIBLE);
							sv.setVisibility(View.INVISIBLE);
						}
					}
				}else {
					re_zero.setVisibility(View.VISIBLE);
					sv.setVisibility(View.INVISIBLE);
				}
				// This runs after every response, success or not, so each pull-to-refresh ends
				// here.
				if(srl.isRefreshing())srl.setRefreshing(false);
			}
		}.getModules(examId,PrefsUtil.getString("uid"),(Context) activity);
	}
	public final void openModule(final String moduleName, final int moduleId, final int type) {
		// Type 3 starts the test screen with type 4 and mode false, and no module id. Other types
		// first fetch the module's types, then pass them, the type as a string tag and the id to
		// List1Activity through LoginHelper.startIfLoggedIn.
		if(type==3){
			Intent test=new Intent(activity,TKTestActivity.class);
			test.putExtra("mode",false);
			test.putExtra("name",moduleName);
			test.putExtra("type",4);
			startActivity(test);
		}else {
			new ResponseCallback(){
				@Override
				public void onResponse(HttpClient.HttpResponse response, boolean fromCache){
					if(response.getCode()==200){
						TypesGsonBean typesGsonBean= BaseApplication.getGson().fromJson(response.getBody(),TypesGsonBean.class);
						if(typesGsonBean.getCode().equals("200")){
							Intent intent=new Intent(activity,List1Activity.class);
							intent.putExtra("type", examTypeName);
							intent.putExtra("title", moduleName);
							intent.putExtra("bean",typesGsonBean);
							intent.putExtra("tag",String.valueOf(type));
							intent.putExtra("mid",moduleId);
							LoginHelper.startIfLoggedIn(activity,intent);
						}else {
							// A non-200 app code shows the server message; a non-200 HTTP code is
							// ignored without feedback.
							Toast.makeText(activity,""+typesGsonBean.getMessage(),Toast.LENGTH_SHORT).show();
						}
					}
				}
			}.getTypes(PrefsUtil.getString("uid"),moduleId,activity);
		}
	}
	public void applyCategory(CategoryGsonBean.DataBean examCategory){
		// In-memory state and preferences are updated before reloadPage, because loadModules reads
		// BaseApplication.examId and loadStudyIndex reads examTypeId. The saved ExamTypeStr is
		// what initData later restores as the title.
		examTypeId=examCategory.getId();
		tv_title.setText(examCategory.getType());
		examTypeName=examCategory.getType();
		BaseApplication.examId=examCategory.getExamId();
		PrefsUtil.putString("ExamTypeStr",examCategory.getType());
		PrefsUtil.putInt("ExamId",BaseApplication.examId);
		reloadPage();
	}
}
