/*
 * Question-bank home tab: a fragment that shows the chosen exam category, VIP status, study
 * statistics, a famous-teacher banner, up to three special-training cards and a bar for resuming
 * the last record, and sends taps on to list, analysis, login and mini-program screens. initView
 * sets up the binding, creates three API clients and the VIP dialog controller, attaches one
 * shared click listener, and then starts the asynchronous loads. Each load callback fills fields
 * (famousTeacherBean, specialTrainingBean, lastRecord, the three stat strings, invitation1/2) that
 * the click handler and startModuleList read later. The exam id is kept in
 * BaseApplication.screenHeight and the category id in BaseApplication.statusBarHeight;
 * onCategorySelected writes both, and each start of the fragment switches between the logged-in
 * and logged-out views.
 */
package com.belraren.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media.R;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.LastRecordGson;
import com.belraren.bean.gsonbean.ModuleGsonBean;
import com.belraren.bean.gsonbean.StudyIndexGson;
import com.belraren.bean.gsonbean.VipInfoGson;
import com.belraren.bean.tikubean.FamousTeacherQuestionGson;
import com.belraren.bean.tikubean.ModelListGson;
import com.belraren.main.tiku.centertab.CollectListActivity;
import com.belraren.main.tiku.centertab.ErrorListActivity;
import com.belraren.main.tiku.centertab.FinishListActivity;
import com.belraren.main.tiku.centertab.UnFinishListActivity;
import com.belraren.main.tiku.content.IntroduceActivity;
import com.belraren.main.tiku.tk0122.TestListActivity;
import com.belraren.main.tiku.tk0122.TkAnalysisActivity;
import com.belraren.utils.cardutil.CardUtils;

import app.adapter.ListBaseAdapter;
import app.share.ActivityNavigator;
import app.share.AppUtils;
import app.share.WechatShare;
import app.share.ImageLoader;
import app.share.LoginHelper;
import app.tiku.maintab.MainTabController;
import app.vip.dialog.VipDialogController;
import app.ui.binding.HomeFragmentBinding;
import app.util.DisplayUtils;
import app.api.ApiClient3;
import app.api.ApiService;
import app.api.ServiceApi;
import app.util.BitmapSaver;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.StatusBarUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BaseBindFragment;

/**
 * Fragment whose view comes from HomeFragmentBinding via createBinding; every view access goes
 * through getBinding() and is null-checked, because the async callbacks below can run when no
 * binding is present.
 */
public final class TikuFragment extends BaseBindFragment<HomeFragmentBinding> {

    /**
     * Set to 2 by the constructor and not read anywhere else in this class.
     */
    public final int typeCount;
    /**
     * Built over moduleList in initModuleAdapter.
     */
    public ListBaseAdapter<ModuleGsonBean.DataBean> moduleAdapter;
    public final ArrayList<ModuleGsonBean.DataBean> moduleList = new ArrayList<ModuleGsonBean.DataBean>();
    /**
     * Serves the famous-teacher and special-training-top-3 requests; it is null until initView has
     * run.
     */
    public ApiService modelListApi;
    /**
     * Serves the last-record request; onCategorySelected tests it for null to tell whether
     * initView has run yet.
     */
    public ServiceApi lastRecordApi;
    /**
     * Serves the study-statistics request used by loadStudyIndex.
     */
    public ApiClient3 studyIndexApi;
    /**
     * Created in initView only when a binding exists; loads modules for a category id and supplies
     * the module data that startModuleList turns into a list.
     */
    public MainTabController moduleHelper;
    /**
     * Last parsed last-record response. It is cleared on a category change and read by the
     * resume-bar click, which checks its data and exam before use.
     */
    public com.belraren.bean.gsonbean.LastRecordGson lastRecord;
    /**
     * Mini-program targets taken from the VIP response. Both are reset to null at the start of
     * every VIP callback, and a null value makes the matching button show a "coming soon" toast.
     */
    public VipInfoGson.DataDTO.InvitationDTO invitation1;
    public VipInfoGson.DataDTO.InvitationDTO invitation2;
    public VipDialogController vipDialog;
    /**
     * Description text colours for the VIP and non-VIP cases, resolved once in initView before any
     * VIP callback can use them.
     */
    public int vipTextColor;
    public int normalTextColor;
    /**
     * Set only when the VIP response has code "200" and data; on any other response it keeps its
     * earlier value.
     */
    public boolean vip = false;
    /**
     * Formatted study statistics built by loadStudyIndex and passed as extras to
     * TkAnalysisActivity. An empty studyTimeText blocks that screen and asks the user to pull to
     * refresh.
     */
    public String studyTimeText;
    public String answerCountText;
    public String rateText;
    /**
     * Famous-teacher data from the last successful load; null after a failed load.
     */
    public FamousTeacherQuestionGson.DataBean famousTeacherBean;
    /**
     * First item of the special-training top-3 list; startModuleList uses its M_ID for the "专项训练"
     * entry.
     */
    public ModelListGson.DataBean specialTrainingBean;

    public TikuFragment() {
        super();
        typeCount = 2;
    }

    @Override
    public HomeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return HomeFragmentBinding.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        // The colours are resolved here so that the VIP callback created below already has them.
        vipTextColor = ContextCompat.getColor(getHostActivity(), 2131099982);
        normalTextColor = ContextCompat.getColor(getHostActivity(), 2131099881);
        if (getBinding() != null) {
            if (getBinding().toolbar != null) {
                // Pads the toolbar's top by the status-bar height so its contents sit below the
                // status bar.
                getBinding().toolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
            }
            moduleHelper = new MainTabController(getHostActivity(), getBinding());
        }
        modelListApi = new ApiService(BaseApplication.playerHelper);
        lastRecordApi = new ServiceApi(BaseApplication.playerHelper);
        studyIndexApi = ApiClient3.getInstance();
        // The callback restyles the description and icon for VIP or non-VIP and loads the
        // mini-program button images. The invitations are cleared first so that targets from an
        // earlier response do not survive a failed one.
        vipDialog = new VipDialogController(getHostActivity(), new VipDialogController.VipCallback() {
            @Override
            public void onVipInfo(VipInfoGson vipStateGson) {
                invitation1 = null;
                invitation2 = null;
                // Success needs the string code "200" and non-null data; anything else falls to
                // the non-VIP look at the end of the callback.
                if (vipStateGson.getCode() != null && vipStateGson.getCode().equals("200") && vipStateGson.getData() != null) {
                    // Only a vipSate of 1 counts as VIP; every other value shows the upsell text.
                    vip = vipStateGson.getData().getVipSate() == 1;
                    if (vip) {//会员
                        if (getBinding() != null) {
                            if (getBinding().iconImage != null)
                                getBinding().iconImage.setVisibility(View.VISIBLE);
                        }
                        if (getBinding() != null) {
                            if (getBinding().descText != null)
                                getBinding().descText.setText("题库会员至" + vipStateGson.getData().getExpTime());
                        }
                        if (getBinding() != null) {
                            if (getBinding().descText != null)
                                getBinding().descText.setTextColor(vipTextColor);
                        }
                    } else {//非会员
                        if (getBinding() != null) {
                            if (getBinding().iconImage != null)
                                getBinding().iconImage.setVisibility(View.INVISIBLE);
                        }
                        if (getBinding() != null) {
                            if (getBinding().descText != null)
                                getBinding().descText.setText("开通题库VIP会员，享所有题库权益");
                        }
                        if (getBinding() != null) {
                            if (getBinding().descText != null)
                                getBinding().descText.setTextColor(normalTextColor);
                        }
                    }

                    // These are stored even when null, so a missing entry turns its button into
                    // the "coming soon" toast.
                    invitation1 = vipStateGson.getData().getWxApp1();
                    invitation2 = vipStateGson.getData().getWxApp2();
                    if (vipStateGson.getData().getWxApp1() != null) {
                        String url = vipStateGson.getData().getWxApp1().getPic();
                        // The back and share buttons show the invitation pictures, and their
                        // clicks open the matching mini-program.
                        ImageLoader.loadInto(url, getBinding() == null ? null : getBinding().backButton);
                    }
                    if (vipStateGson.getData().getWxApp2() != null) {
                        String url = vipStateGson.getData().getWxApp2().getPic();
                        ImageLoader.loadInto(url, getBinding() == null ? null : getBinding().shareButton);
                    }
                } else {
                    // Non-200 response: same look as a non-VIP user, and both invitations stay
                    // null from the reset above.
                    if (getBinding() != null) {
                        if (getBinding().iconImage != null)
                            getBinding().iconImage.setVisibility(View.INVISIBLE);
                    }
                    if (getBinding() != null) {
                        if (getBinding().descText != null)
                            getBinding().descText.setText("开通题库VIP会员，享所有题库权益");
                    }
                    if (getBinding() != null) {
                        if (getBinding().descText != null)
                            getBinding().descText.setTextColor(normalTextColor);
                    }
                }
            }
        });
        // Banner height follows the usable width. Example: with a 1080 px screen and 30 dp at
        // density 3 (90 px), width is 990 and the height becomes (int)(990 * 0.2333) = 230 px.
        int width = DisplayUtils.getScreenWidth(getHostActivity()) - DisplayUtils.dpToPx(getHostActivity(), 30.0F);
        ViewGroup.LayoutParams paramsBg = getBinding() == null || getBinding().avatar == null ? null : getBinding().avatar.getLayoutParams();
        if (paramsBg != null)
            paramsBg.height = (int) (width * 0.2333);
        // Listeners are attached before the loads start, so taps that arrive before data exists
        // reach the "refresh and retry" and "missing data" branches instead of finding no
        // listener.
        bindClickListeners();
        // Restores the category name saved by onCategorySelected; when nothing is saved the
        // layout's own text stays.
        String examTypeStr = PrefsUtil.getPrefString("ExamTypeStr");
        if (!TextUtils.isEmpty(examTypeStr)) {
            if (getBinding() != null) {
                if (getBinding().valueText != null)
                    getBinding().valueText.setText(examTypeStr);
            }
        }
        // The adapter is created before any data arrives; the three loads after it run in parallel
        // and fill independent sections.
        initModuleAdapter();
        loadFamousTeacher();
        loadModelList();
        // Passes the category id held in statusBarHeight, not the exam id.
        setExamId(BaseApplication.statusBarHeight);
        loadLastRecord();

        // Gives the thumbnail focus as the view is set up.
        if (getBinding() != null) {
            if (getBinding().thumbImage != null) {
                getBinding().thumbImage.setFocusable(true);
                getBinding().thumbImage.setFocusableInTouchMode(true);
                getBinding().thumbImage.requestFocus();
            }
        }
    }

    /**
     * Applies a category chosen elsewhere: it shows the type name, stores exam id and category id
     * in the globals and in prefs, reloads the sections, and re-fetches the last record for the
     * new exam.
     */
    public final void onCategorySelected(com.belraren.bean.gsonbean.CategoryGsonBean.DataBean dataBean) {
        if (getBinding() != null) {
            if (getBinding().valueText != null)
                getBinding().valueText.setText(dataBean.getType());
        }
        // The globals must be written before refreshData, because every load reads its id from
        // them.
        BaseApplication.screenHeight = dataBean.getExamId();
        BaseApplication.statusBarHeight = dataBean.getId();
        PrefsUtil.putPrefString("ExamTypeStr", dataBean.getType());
        PrefsUtil.putPrefInt("ExamId", BaseApplication.screenHeight);
        PrefsUtil.putPrefInt("TkTypeId", dataBean.getId());
        refreshData();
        // The old record belongs to the previous exam, so it is dropped and its bar hidden until
        // the new request succeeds.
        lastRecord = null;
        if (getBinding() != null && getBinding().contentLayout != null)
            getBinding().contentLayout.setVisibility(View.GONE);
        // Before initView (the tab not opened yet) there is no api; initView loads the record then.
        if (lastRecordApi != null)
            loadLastRecord();
    }

    /**
     * Sends every tappable view to onToolbarClick, which chooses the action by view id.
     * Pull-to-refresh is wired separately to refreshData.
     */
    public final void bindClickListeners() {
        View.OnClickListener clickListener = v -> onToolbarClick(this, v);
        if (getBinding() != null) {
            if (getBinding().valueText != null)
                getBinding().valueText.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().itemOne != null)
                getBinding().itemOne.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().itemFour != null)
                getBinding().itemFour.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().itemTwo != null)
                getBinding().itemTwo.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().itemThree != null)
                getBinding().itemThree.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().nameText != null)
                getBinding().nameText.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().searchButton != null)
                getBinding().searchButton.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().dateText != null)
                getBinding().dateText.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().avatar != null)
                getBinding().avatar.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().descText != null)
                getBinding().descText.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().badgeText != null)
                getBinding().badgeText.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().subtitleLabel != null)
                getBinding().subtitleLabel.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().footerLayout != null)
                getBinding().footerLayout.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().countText != null)
                getBinding().countText.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().refreshLayout != null) {
                getBinding().refreshLayout.setOnRefreshListener(() -> refreshData());
            }
        }
        if (getBinding() != null) {
            if (getBinding().backButton != null)
                getBinding().backButton.setOnClickListener(clickListener);
        }
        if (getBinding() != null) {
            if (getBinding().shareButton != null)
                getBinding().shareButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Dispatches one click by view id. The fragment parameter is this same instance, so fragment.x
     * and x refer to the same state. Ids not listed do nothing.
     */
    private void onToolbarClick(TikuFragment fragment, View v) {
        switch (v.getId()) {
            case 2131364539:
                // Asks MainActivity to open category selection with the current category text;
                // String.valueOf turns a null text into the string "null".
                MainActivity.getInstance().onCategorySelected(1, String.valueOf(getBinding() == null || getBinding().valueText == null ? null : getBinding().valueText.getText()));
                break;
            // Hides the resume bar without starting anything.
            case 2131362239:
                if (getBinding() == null || getBinding().contentLayout == null)
                    break;
                getBinding().contentLayout.setVisibility(View.GONE);
                break;
            // These four branches open list screens, each given the combined module list built by
            // startModuleList.
            case 2131364071:
                fragment.startModuleList(new Intent(fragment.getHostActivity(), CollectListActivity.class));
                break;
            case 2131364072:
                fragment.startModuleList(new Intent(fragment.getHostActivity(), FinishListActivity.class));
                break;
            case 2131364076:
                fragment.startModuleList(new Intent(fragment.getHostActivity(), UnFinishListActivity.class));
                break;
            case 2131364078:
                fragment.startModuleList(new Intent(fragment.getHostActivity(), ErrorListActivity.class));
                break;
            case 2131364197:
                ActivityNavigator.openVipModuleList(fragment.getHostActivity());
                break;
            case 2131364201:
                // Study analysis needs a login and statistics loaded by loadStudyIndex. Without a
                // login it starts the login screen with request code 110 and shows a "please log
                // in first" toast.
                if (LoginHelper.isLoggedIn()) {//有登录
                    if (!TextUtils.isEmpty(fragment.studyTimeText)) {
                        Intent intent = new Intent(fragment.getHostActivity(), TkAnalysisActivity.class);
                        intent.putExtra(TkAnalysisActivity.Companion.getTimeKey(), fragment.studyTimeText);
                        intent.putExtra(TkAnalysisActivity.Companion.getNumKey(), fragment.answerCountText);
                        intent.putExtra(TkAnalysisActivity.Companion.getPercentKey(), fragment.rateText);
                        fragment.getHostActivity().startActivity(intent);
                    } else {
                        ToastUtils.showCenterToast(fragment.getHostActivity(), "请下拉刷新后重试");
                    }
                } else {//没登录
                    Intent intent = new Intent(fragment.getHostActivity(), com.belraren.main.user.LoginActivity.class);
                    intent.putExtra("state", "login");
                    startActivityForResult(intent, 110);
                    ToastUtils.showCenterToast(fragment.getHostActivity(), "请先登录");
                }
                break;
            case 2131364204:
                ActivityNavigator.openSettings(fragment.getHostActivity());
                break;
            case 2131362020:
                // Opens the WeChat mini-program from the VIP response, using its id and path.
                if (invitation1 != null) {
                    WechatShare.openMiniProgram(getHostActivity(), invitation1.getId(), invitation1.getPath());
                } else {
                    ToastUtils.showAppToast("敬请期待");
                }
                break;
            case 2131362086:
                if (invitation2 != null) {
                    WechatShare.openMiniProgram(getHostActivity(), invitation2.getId(), invitation2.getPath());
                } else {
                    ToastUtils.showAppToast("敬请期待");
                }
                break;
            case 2131364200:
                ActivityNavigator.openLogin(fragment.getHostActivity());
                break;
            case 2131364694:
                ActivityNavigator.openRegister(fragment.getHostActivity());
                break;
            // Resumes the last record. moudleType 1 maps to mode 5, 2 to mode 4, and any other
            // value to 0. A testType of 2 opens the introduction screen with exam time and scores;
            // all others open test mode directly. The bar is hidden afterwards.
            case 2131364120:
                if (fragment.lastRecord != null && fragment.lastRecord.getData() != null && fragment.lastRecord.getData().getExam() != null) {
                    int mode = 0;
                    if (fragment.lastRecord.getData().getExam().getMoudleType() == 1) {
                        mode = 5;
                    } else if (fragment.lastRecord.getData().getExam().getMoudleType() == 2) {
                        mode = 4;
                    }
                    String reportName = fragment.lastRecord.getData().getExam().getTitle();
                    int testId = Integer.parseInt(fragment.lastRecord.getData().getExam().getT_ID());
                    int mid = fragment.lastRecord.getData().getExam().getMid();
                    if (fragment.lastRecord.getData().getExam().getTestType() == 2) {
                        Intent intent = new Intent(fragment.getHostActivity(), IntroduceActivity.class);
                        intent.putExtra("name", reportName);
                        intent.putExtra("mid", mid);
                        intent.putExtra("tid", testId);
                        intent.putExtra("ExamTime", fragment.lastRecord.getData().getExam().getExamTime());
                        intent.putExtra("TotalScore", fragment.lastRecord.getData().getExam().getSoreSum());
                        intent.putExtra("QualifiedScore", fragment.lastRecord.getData().getExam().getQualifiedScore());
                        LoginHelper.startIfLoggedIn(fragment.getHostActivity(), intent);
                    } else {
                        ActivityNavigator.openTestMode(fragment.getHostActivity(), reportName, mid, testId, mode);
                    }
                    if (getBinding() == null || getBinding().contentLayout == null)
                        break;
                    getBinding().contentLayout.setVisibility(View.GONE);
                }
                break;
            case 2131362824:
                // Needs at least one type entry; the first entry's M_ID becomes the mid extra for
                // the list screen.
                if (fragment.famousTeacherBean == null || fragment.famousTeacherBean.getTypeListViews().size()<=0) {
                    ToastUtils.showAppToast("请下拉刷新后重试");
                    break;
                }
                Intent intent = new Intent(fragment.getHostActivity(), TestListActivity.class);
                intent.putExtra(TestListActivity.Companion.getTagKey(), 4);
                intent.putExtra(TestListActivity.Companion.getTitleKey(), "名师讲题");
                intent.putExtra(TestListActivity.Companion.getBeanKey(), fragment.famousTeacherBean);
                intent.putExtra(TestListActivity.Companion.getMidKey(), fragment.famousTeacherBean.getTypeListViews().get(0).getM_ID());
                AppUtils.startIfLoggedIn(fragment.getHostActivity(), intent);
                break;
        }
    }

    /**
     * Builds the list passed as the "bean" extra and starts the screen if logged in. If
     * moduleHelper is null nothing happens and no toast is shown; an empty module response gives
     * the "missing data" toast.
     */
    public final void startModuleList(Intent intent) {
        ModuleGsonBean bean = new ModuleGsonBean();
        if (moduleHelper != null) {
            com.belraren.bean.gsonbean.ModuleGson moduleGson = moduleHelper.getBean();
            if (moduleGson == null || moduleGson.getData() == null || moduleGson.getData().size() <= 0) {
                ToastUtils.showAppToast("缺少数据，无法进入");
                return;
            }
            List<ModuleGsonBean.DataBean> known = new ArrayList<>();
            // Fixed order: the famous-teacher entry (tag 4) first, then special training (tag 5),
            // then each module in response order. Example: with both beans and 3 modules the list
            // holds 5 entries.
            if (famousTeacherBean != null && famousTeacherBean.getTypeListViews() != null && famousTeacherBean.getTypeListViews().size() > 0) {
                ModuleGsonBean.DataBean newBean = new ModuleGsonBean.DataBean();
                newBean.setTag(4);
                newBean.setName("名师讲题");
                newBean.setId(famousTeacherBean.getTypeListViews().get(0).getM_ID());
                known.add(newBean);
            }
            if (specialTrainingBean != null) {
                ModuleGsonBean.DataBean newBean = new ModuleGsonBean.DataBean();
                newBean.setTag(5);
                newBean.setName("专项训练");
                newBean.setId(specialTrainingBean.getM_ID());
                known.add(newBean);
            }

            for (com.belraren.bean.gsonbean.ModuleGson.DataDTO datum : moduleGson.getData()) {
                ModuleGsonBean.DataBean newBean = new ModuleGsonBean.DataBean();
                // Only the module named "每日一练" gets tag 3; the others keep the default tag of a
                // new DataBean.
                if (Objects.equals(datum.getName(), "每日一练")) {
                    newBean.setTag(3);
                }
                newBean.setName(datum.getName());
                newBean.setId(datum.getId());
                known.add(newBean);
            }
            bean.setData(known);
            intent.putExtra("bean", bean);
            LoginHelper.startIfLoggedIn(getHostActivity(), intent);
        }
    }

    /**
     * Fetches famous-teacher data for the category id. The banner is shown only when both the
     * transport code and the body code are 200, and hidden otherwise.
     */
    public final void loadFamousTeacher() {
        modelListApi.getFamousTeacherQuestion(BaseApplication.statusBarHeight, (result, errorCode) -> {
            boolean bnSwitch = false;
            // Cleared before parsing so that any failure leaves no earlier data behind.
            famousTeacherBean = null;
            if (errorCode == 200) {
                FamousTeacherQuestionGson famousTeacherQuestionGson = BaseApplication.getGson().fromJson(result, FamousTeacherQuestionGson.class);
                if (Objects.equals(famousTeacherQuestionGson.getCode(), "200")) {
                    bnSwitch = true;
                    // Set only on success. After a failed reload the bean stays null, so the click
                    // and startModuleList see no famous-teacher data.
                    famousTeacherBean = famousTeacherQuestionGson.getData();
                    String url = famousTeacherQuestionGson.getData().getImgUrl();
                    ImageLoader.loadInto(url, getBinding() == null ? null : getBinding().avatar);
                }
            }
            if (getBinding() != null && getBinding().bannerLayout != null)
                getBinding().bannerLayout.setVisibility(bnSwitch ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Reloads VIP info; the result arrives in the callback set up in initView.
     */
    public final void refreshVipDialog() {
        vipDialog.loadVipInfo();
    }

    /**
     * Rebuilds the card row with exactly three equal-weight cards. Cards with no data are
     * INVISIBLE rather than GONE, so they keep their space. Example: with 2 beans the third card
     * is hidden and the first two stay a third of the row wide each.
     */
    public final void showModelCards(List<? extends ModelListGson.DataBean> beans) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        if (getBinding() != null && getBinding().tabRow != null)
            getBinding().tabRow.removeAllViews();
        for (int i = 0; i < 3; i++) {
            // Inflated with a null parent; the weighted params passed to addView give the size.
            View view = LayoutInflater.from(getHostActivity()).inflate(2131558913, null);
            androidx.cardview.widget.CardView cardView = view.findViewById(2131364695);
            ImageView image = view.findViewById(2131362776);
            TextView state = view.findViewById(2131364400);
            TextView title = view.findViewById(R.id.title);
            TextView newTag = view.findViewById(2131364612);

            CardUtils.setCardShadowColor(cardView, getResources().getColor(2131099793), getResources().getColor(2131099975));

            if (beans.size() > i) {
                ModelListGson.DataBean bean = beans.get(i);
                if (bean.isUserVIP()) {
                    state.setText("已解锁");
                } else {
                    state.setText("题库精选");
                }
                // The "new" tag shows only when count is 0, and tapping such a card shows the
                // "uploading" toast instead of opening the detail.
                newTag.setVisibility(bean.getCount() > 0 ? View.INVISIBLE : View.VISIBLE);
                ImageLoader.loadInto(bean.getImgUrl(), image);
                title.setText(bean.getEt_Name());
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(v -> {
                    if (bean.getCount() > 0) {
                        ActivityNavigator.openVipModuleDetail(getHostActivity(), bean.getEt_ID());
                    } else {
                        ToastUtils.showAppToast("试题正在加速上传中，敬请期待~");
                    }
                });
            } else {
                view.setVisibility(View.INVISIBLE);
            }
            if (getBinding() != null && getBinding().tabRow != null)
                getBinding().tabRow.addView(view, params);
        }
    }

    /**
     * Fetches the special-training top 3 for the category id and shows the list container only
     * when at least one item came back. specialTrainingBean is not cleared first, so a failed
     * reload keeps the earlier item.
     */
    public final Unit loadModelList() {
        modelListApi.getSpecialTrainingTop3(BaseApplication.statusBarHeight, (result, errorCode) -> {
            boolean bnSwitch = false;
            if (errorCode == 200) {
                ModelListGson modelListGson = BaseApplication.gson.fromJson(result, ModelListGson.class);
                if (Objects.equals(modelListGson.getCode(), "200")) {
                    if (modelListGson.getData() != null && modelListGson.getData().size() > 0) {
                        bnSwitch = true;
                        specialTrainingBean = modelListGson.getData().get(0);
                        showModelCards(modelListGson.getData());
                    }
                }
            }
            if (getBinding() != null && getBinding().listContainer != null)
                getBinding().listContainer.setVisibility(bnSwitch ? View.VISIBLE : View.GONE);
        });
        // Returns Unit.INSTANCE and carries no result; the data arrives in the callback.
        return Unit.INSTANCE;
    }

    /**
     * The log line prints the exam id global and the argument, which callers here fill from the
     * category id; the module load is skipped when moduleHelper was never created.
     */
    public final void setExamId(int examid) {
        LogUtil.logInfo("当前ExamId：" + BaseApplication.screenHeight + "_" + examid);
        if (moduleHelper != null) {
            moduleHelper.loadModule(examid);
        }
    }

    /**
     * Fetches the last record for the exam id in screenHeight. Any transport 200 replaces
     * lastRecord, but the bar is shown only when the body code is "200" and an exam exists.
     */
    public final Unit loadLastRecord() {
        lastRecordApi.getLastRecord(BaseApplication.screenHeight, (result, errorCode) -> {
            if (errorCode == 200) {
                lastRecord = BaseApplication.getGson().fromJson(result, LastRecordGson.class);
                assert lastRecord != null;
                if (Objects.equals(lastRecord.getCode(), "200") && lastRecord.getData().getExam() != null) {
                    if (getBinding() != null) {
                        if (getBinding().categoryText != null)
                            getBinding().categoryText.setText(lastRecord.getData().getExam().getTitle() + "");
                    }
                    if (getBinding() != null) {
                        if (getBinding().contentLayout != null)
                            getBinding().contentLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Turns the study index into the three stat texts. totalAnswer is divided by 60 twice into
     * hours and leftover minutes. Example: 7384 gives 123 minutes, so "2 时 3 分". The unit
     * characters are then drawn at half size.
     */
    public final Unit loadStudyIndex() {
        studyIndexApi.getStudyIndex(BaseApplication.screenHeight, (result, errorCode) -> {
            if (errorCode == 200) {
                StudyIndexGson gson = BaseApplication.getGson().fromJson(result, StudyIndexGson.class);
                if (Objects.equals(gson.getCode(), "200")) {
                    int totalMinute = gson.getData().getTotalAnswer() / 60;
                    int totalHour = totalMinute / 60;
                    studyTimeText = totalHour + " 时 " + totalMinute % 60 + " 分";
                    answerCountText = gson.getData().getTotalAnswerVolume() + " 题";
                    rateText = gson.getData().getRate() + " %";
                    if (getBinding() != null) {
                        if (getBinding().timeText != null)
                            getBinding().timeText.setText(TextFormatUtil.resizeAll(studyTimeText, 0.5f, "时", "分"));
                    }
                    if (getBinding() != null) {
                        if (getBinding().statusText != null)
                            getBinding().statusText.setText(TextFormatUtil.resizeAll(answerCountText, 0.5f, "题"));
                    }
                    if (getBinding() != null) {
                        if (getBinding().ratingText != null)
                            getBinding().ratingText.setText(TextFormatUtil.resizeAll(rateText, 0.5f, "%"));
                    }
                }
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Each module row shows name, description and picture in the item layout's views; the adapter
     * works on moduleList.
     */
    public final void initModuleAdapter() {
        moduleAdapter = new ListBaseAdapter<ModuleGsonBean.DataBean>(moduleList, 2131558889) {
            @Override
            public void bindView(ViewHolder holder, ModuleGsonBean.DataBean module) {
                holder.setText(2131364281, module.getName());
                holder.setText(2131362398, module.getModelDes());
                String url = module.getPic();
                holder.setImageUrl(2131362726, url);
            }
        };
    }

    /**
     * A non-null itemOne is used as the sign that the view exists. It loads stats and VIP info,
     * shows the saved name and local avatar, and swaps the logged-out card for the detail layout.
     */
    public final void showLoggedInState() {
        if (getBinding() != null) {
            if (getBinding().itemOne != null) {
                loadStudyIndex();
                refreshVipDialog();
                getBinding().titleLabel.setText(PrefsUtil.getPrefString("name"));
                BitmapSaver.loadLocalHead(getBinding().thumbImage);
                getBinding().detailLayout.setVisibility(View.VISIBLE);
                getBinding().cardLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads every section for the current category; stats and VIP info only when logged in. The
     * last record is not reloaded here.
     */
    public final void refreshData() {
        if (getBinding() != null) {
            if (getBinding().itemOne != null) {
                loadFamousTeacher();
                loadModelList();
                setExamId(BaseApplication.statusBarHeight);
                if (LoginHelper.isLoggedIn()) {//有登录
                    loadStudyIndex();
                    refreshVipDialog();
                }
            }
        }
    }

    /**
     * Runs on every start so the tab follows login changes. A logged-in user gets fresh data and
     * modules, reloaded again when the buyTikuVip pref equals 2. A logged-out user sees zeroed
     * stats, the default avatar and the login card.
     */
    @Override
    public void onStart() {
        if (LoginHelper.isLoggedIn()) {
            showLoggedInState();
            if (moduleHelper != null) {
                moduleHelper.refreshAll();
            }
            if (PrefsUtil.getPrefInt("buyTikuVip") == 2) {
                setExamId(BaseApplication.statusBarHeight);
            }
        } else {
            if (getBinding() != null && getBinding().thumbImage != null)
                getBinding().thumbImage.setImageResource(2131689859);
            if (getBinding() != null && getBinding().timeText != null)
                getBinding().timeText.setText(TextFormatUtil.resizeAll("0 时 0 分", 0.5f, "时", "分"));
            if (getBinding() != null && getBinding().statusText != null)
                getBinding().statusText.setText(TextFormatUtil.resizeAll("0 题", 0.5f, "题"));
            if (getBinding() != null && getBinding().ratingText != null)
                getBinding().ratingText.setText(TextFormatUtil.resizeAll("0 %", 0.5f, "%"));
            if (getBinding() != null && getBinding().detailLayout != null)
                getBinding().detailLayout.setVisibility(View.GONE);
            if (getBinding() != null && getBinding().cardLayout != null)
                getBinding().cardLayout.setVisibility(View.VISIBLE);
        }
        // Called after the view updates above, not before them.
        super.onStart();
    }
}
