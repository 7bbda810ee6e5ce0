/*
 * Drives a RecyclerView of question-bank rows, where each SelectBean's level (1 to 4) picks which
 * section of one shared item layout is shown and filled. Clicking a level 2 row inserts its level
 * 4 children right after it, fetching them on first use and caching them on the bean, and the next
 * click removes them. Clicks on level 3 and 4 rows set selectedId for highlighting, then open the
 * next screen or the VIP dialog for locked items. Opening a level 4 test stores pendingUpdateId,
 * which applyPendingUpdate uses to copy the saved result back into that row.
 */
package app.tiku.maintab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.ChildTypesGson;
import com.belraren.bean.gsonbean.SecondModuleGson;
import com.belraren.bean.gsonbean.ThreeModuleGson;
import com.belraren.bean.gsonbean.VipInfoGson;
import com.belraren.bean.tikubean.ChildByPidItemGson;
import com.belraren.bean.tikubean.UpdateListBean;

import app.api.ApiService;
import app.api.ResponseCallback;
import app.player.LiveListListener;
import app.share.ActivityNavigator;
import app.util.DisplayUtils;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.SpanUtil;
import app.util.ToastUtils;
import app.vip.dialog.VipDialogController;

import java.util.ArrayList;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ItemHolder>{
    public Activity activity;
    //进度条宽度
    public int barWidth = 50;
    /**
     * Shows the VIP dialog when a locked level 3 or level 4 row is clicked.
     */
    public VipDialogController vipManager;
    /**
     * Flat list of rows of every level, stored by reference, so the insertions and removals made
     * when rows expand or collapse are seen in the caller's list too.
     */
    public ArrayList<SelectBean> items;
    public ApiService config = ApiService.getInstance();
    /**
     * Id of the level 4 item whose test was last opened from this adapter; 0 means none, in which
     * case applyPendingUpdate returns at once.
     */
    public int pendingUpdateId = 0;
    public LiveListListener listener;
    public int highlightColor;
    public int normalColor;
    public int selectedColor;  // 选中颜色
    /**
     * Id of the last clicked level 3 or level 4 item; any row whose item id equals it is drawn in
     * selectedColor, whichever of the two levels it belongs to.
     */
    public int selectedId = 0;


    public SelectAdapter(Activity activity, ArrayList<SelectBean> list,LiveListListener listener) {
        this.items = list;
        this.activity = activity;
        this.listener = listener;
        barWidth = DisplayUtils.dpToPx(activity, 50.0f);
        highlightColor = ContextCompat.getColor(activity, R.color.zi);
        normalColor = ContextCompat.getColor(activity, R.color.c6);
        selectedColor = ContextCompat.getColor(activity, R.color.orange); // 选中颜色

        // The VIP info callback does nothing, and loadVipInfo is called once per adapter, at
        // construction.
        vipManager = new VipDialogController(activity, new VipDialogController.VipCallback() {
            @Override
            public void onVipInfo(@NonNull VipInfoGson info) {
            }
        });

        vipManager.loadVipInfo();
    }


    /**
     * Holds every view of item_select, which carries four sections (sub list, level 3, level 2,
     * level 4); onBindViewHolder shows only the one matching the row's level, and the static
     * getters only return the fields.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public RecyclerView subRecycler;

        public LinearLayout threeLayout;
        public ImageView lockIcon;

        public TextView threeName;
        public LinearLayout starsLayout1;
        public LinearLayout starsLayout2;

        public TextView scoreText;
        public TextView assessmentText;

        public View progressBar3;
        public TextView progressText3;

        public LinearLayout level2Layout;

        public TextView level2Name;
        public View progressBar2;
        public TextView level2Value;
        public TextView level2Rate;
        public ImageView lockIcon2;
        public ImageView arrowIcon;


        public LinearLayout level4Layout;

        public TextView level4Name;
        public View progressBar4;
        public TextView level4Count;
        public TextView level4Rate;
        public ImageView statusIcon;
        public TextView statusText;


        public ItemHolder(@NonNull View view) {
            super(view);
            subRecycler = view.findViewById(R.id.reTabb);
            threeLayout = view.findViewById(R.id.word_lay);
            lockIcon = view.findViewById(R.id.img_lock);
            threeName = view.findViewById(R.id.tv_word_name);
            starsLayout1 = view.findViewById(R.id.star_lay);
            starsLayout2 = view.findViewById(R.id.star_layt);
            scoreText = view.findViewById(R.id.tv_tike_score);
            assessmentText = view.findViewById(R.id.tv_assessment_score);
            progressBar3 = view.findViewById(R.id.view_pro1);
            progressText3 = view.findViewById(R.id.tv_pro);

            level2Layout = view.findViewById(R.id.ll_mokuai);
            level2Name = view.findViewById(R.id.tv_mokuai_name);
            progressBar2 = view.findViewById(R.id.pro);
            level2Value = view.findViewById(R.id.tv_moitem_pro);
            level2Rate = view.findViewById(R.id.tv_moitem_yong);
            arrowIcon = view.findViewById(R.id.img_jiantou);
            lockIcon2 = view.findViewById(R.id.img_two_lock);


            level4Layout = view.findViewById(R.id.ll_two);
            level4Name = view.findViewById(R.id.tv_two_name);
            progressBar4 = view.findViewById(R.id.view_pro);
            level4Count = view.findViewById(R.id.tv_pro_two);
            level4Rate = view.findViewById(R.id.tv_yong);
            statusIcon = view.findViewById(R.id.img_lock_two);
            statusText = view.findViewById(R.id.tv_tiku);
        }

        public static RecyclerView getSubRecycler(ItemHolder holder) {
            return holder.subRecycler;
        }

        public static LinearLayout getThreeLayout(ItemHolder holder) {
            return holder.threeLayout;
        }

        public static TextView getThreeName(ItemHolder holder) {
            return holder.threeName;
        }

        public static TextView getScoreText(ItemHolder holder) {
            return holder.scoreText;
        }

        public static TextView getAssessmentText(ItemHolder holder) {
            return holder.assessmentText;
        }

        public static LinearLayout getStarsLayout1(ItemHolder holder) {
            return holder.starsLayout1;
        }

        public static LinearLayout getStarsLayout2(ItemHolder holder) {
            return holder.starsLayout2;
        }

        public static View getProgressBar3(ItemHolder holder) {
            return holder.progressBar3;
        }

        public static TextView getProgressText3(ItemHolder holder) {
            return holder.progressText3;
        }

        public static TextView getLevel4Name(ItemHolder holder) {
            return holder.level4Name;
        }

        public static View getProgressBar4(ItemHolder holder) {
            return holder.progressBar4;
        }

        public static TextView getLevel4Count(ItemHolder holder) {
            return holder.level4Count;
        }

        public static LinearLayout getLevel2Layout(ItemHolder holder) {
            return holder.level2Layout;
        }

        public static TextView getLevel4Rate(ItemHolder holder) {
            return holder.level4Rate;
        }

        public static ImageView getStatusIcon(ItemHolder holder) {
            return holder.statusIcon;
        }

        public static TextView getStatusText(ItemHolder holder) {
            return holder.statusText;
        }

        public static ImageView getArrowIcon(ItemHolder holder) {
            return holder.arrowIcon;
        }

        public static LinearLayout getLevel4Layout(ItemHolder holder) {
            return holder.level4Layout;
        }

        public static TextView getLevel2Name(ItemHolder holder) {
            return holder.level2Name;
        }

        public static View getProgressBar2(ItemHolder holder) {
            return holder.progressBar2;
        }

        public static TextView getLevel2Value(ItemHolder holder) {
            return holder.level2Value;
        }

        public static TextView getLevel2Rate(ItemHolder holder) {
            return holder.level2Rate;
        }

        public static ImageView getLockIcon2(ItemHolder holder) {
            return holder.lockIcon2;
        }

        public static ImageView getLockIcon(ItemHolder holder) {
            return holder.lockIcon;
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select,null);
        return new ItemHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, @SuppressLint("RecyclerView") int position) {
        SelectBean bean = items.get(position);

        // Visibility of all four sections is set first on every bind, because a recycled holder
        // may still show the section of the level it was last bound to.
        ViewGroup parent = ItemHolder.getSubRecycler(holder);
        parent.setVisibility(bean.getLevel()==1?View.VISIBLE:View.GONE);

        ItemHolder.getThreeLayout(holder).setVisibility(bean.getLevel()==3?View.VISIBLE:View.GONE);
        ItemHolder.getLevel2Layout(holder).setVisibility(bean.getLevel()==2?View.VISIBLE:View.GONE);
        ItemHolder.getLevel4Layout(holder).setVisibility(bean.getLevel()==4?View.VISIBLE:View.GONE);

        // Level 1 rows show a horizontal list driven by the bean's own adapter; a fresh
        // LinearLayoutManager and animator are set each time the row is bound.
        if (bean.getLevel() == 1){
            ItemHolder.getThreeLayout(holder).setVisibility(View.GONE);
            ItemHolder.getSubRecycler(holder).setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
            ItemHolder.getSubRecycler(holder).setItemAnimator(new DefaultItemAnimator());
            ItemHolder.getSubRecycler(holder).setAdapter(bean.getReAdapter());
        }
        else if (bean.getLevel() == 2) {
            ItemHolder.getThreeLayout(holder).setVisibility(View.GONE);
            SecondModuleGson.DataDTO item = bean.getSecondeBean();
            ItemHolder.getLevel2Name(holder).setText(item.getName());
            // Fraction done as a float, e.g. value 3 of total 10 gives 0.3; with barWidth 150px
            // (50dp at density 3) the bar is 45px wide.
            float proValue = item.getValue()*1.0f/item.getTotal();

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ItemHolder.getProgressBar2(holder).getLayoutParams();
            layoutParams2.width = (int) (barWidth*proValue);
            ItemHolder.getProgressBar2(holder).setLayoutParams(layoutParams2);
            ItemHolder.getLevel2Value(holder).setText(item.getValue()+"/"+item.getTotal());
            ItemHolder.getLevel2Rate(holder).setText("正确率："+item.getRate());
            // The arrow turns 180 degrees while the row's children are shown and back to 0 when
            // collapsed.
            ItemHolder.getArrowIcon(holder).setRotation(bean.isExpand() ? 180 : 0);
            // Any nonzero lock value shows the lock icon; the level 2 click handler expands the
            // row whatever this value is.
            if (item.getLock() == 0){
                ItemHolder.getLockIcon2(holder).setVisibility(View.GONE);
            }else {
                ItemHolder.getLockIcon2(holder).setVisibility(View.VISIBLE);
            }
        } else if (bean.getLevel() == 3) {
            ItemHolder.getThreeLayout(holder).setVisibility(View.VISIBLE);
            ThreeModuleGson.DataDTO item = bean.getThreeBean();

            if (item.getLock() == 0){
                ItemHolder.getLockIcon(holder).setVisibility(View.GONE);
            }else {
                ItemHolder.getLockIcon(holder).setVisibility(View.VISIBLE);
            }

            ItemHolder.getThreeName(holder).setText(item.getName());
            // Only the item whose id equals selectedId gets selectedColor; every other name is
            // reset to normalColor so recycled views lose an old highlight.
            if (selectedId == item.getId()){
                ItemHolder.getThreeName(holder).setTextColor(selectedColor);
            }else {
                ItemHolder.getThreeName(holder).setTextColor(normalColor);
            }
            ItemHolder.getScoreText(holder).setText("总分值："+item.getScore()+"分");
            // The full label text is passed to SpanUtil.colorAllMatches with highlightColor and
            // the label prefix as the text to match.
            String assessmentFullText = "预估得分："+item.getAssessment()+"分";
            ItemHolder.getAssessmentText(holder).setText(SpanUtil.colorAllMatches(assessmentFullText, highlightColor, "预估得分："));

            // Each star row is read as five ImageView children; the first getStars() (or
            // getStars2()) get bscore and the rest hscore, e.g. 3 gives three bscore and two
            // hscore, a count of 5 or more fills all five, and 0 or less fills none.
            for (int j=0;j<5;j++){
                ImageView img = (ImageView) ItemHolder.getStarsLayout1(holder).getChildAt(j);
                ImageView img2 = (ImageView) ItemHolder.getStarsLayout2(holder).getChildAt(j);

                if (j < item.getStars()){
                    img.setImageResource(R.mipmap.bscore);
                }else {
                    img.setImageResource(R.mipmap.hscore);
                }

                if (j < item.getStars2()){
                    img2.setImageResource(R.mipmap.bscore);
                }else {
                    img2.setImageResource(R.mipmap.hscore);
                }
            }

            float progress3 = item.getValue()*1.0f/item.getTotal();

            int targetMarginStart = (int) (barWidth*progress3);
            // A new LayoutParams with the computed width and full height replaces the bar's params
            // outright, so any RelativeLayout rules or margins from the XML no longer apply to
            // this view.
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(targetMarginStart, ViewGroup.LayoutParams.MATCH_PARENT);

            ItemHolder.getProgressBar3(holder).setLayoutParams(layoutParams3);
            ItemHolder.getProgressText3(holder).setText(item.getValue()+"/"+item.getTotal());
        } else if (bean.getLevel() == 4) {

            ChildTypesGson.OneType.TwoType item = bean.getTwoType();
            ItemHolder.getLevel4Name(holder).setText(item.getName());
            // Completed over total questions, e.g. 4 of 20 gives 0.2 and a bar one fifth of
            // barWidth; the width is written into the existing params object rather than set
            // through setLayoutParams as at level 2.
            float proValue = item.getComplateSum() * 1.0f / item.getQuestionSum();
            ItemHolder.getProgressBar4(holder).getLayoutParams().width = (int) (barWidth*proValue);

            ItemHolder.getLevel4Count(holder).setText(item.getComplateSum() + "/" + item.getQuestionSum());
            ItemHolder.getLevel4Rate(holder).setText("正确率：" + item.getRightRate() + "%");

            if (selectedId == item.getId()){
                ItemHolder.getLevel4Name(holder).setTextColor(selectedColor);
            }else {
                ItemHolder.getLevel4Name(holder).setTextColor(normalColor);
            }

            // Three display states: locked shows the lock icon and hides rate and report text;
            // unlocked but not complete shows the report icon only; complete shows rate and report
            // text and hides the icon. INVISIBLE keeps the rate's space in the layout, unlike
            // GONE.
            if (item.isLock()) {
                ItemHolder.getStatusIcon(holder).setImageResource(R.mipmap.ic_lock);
                ItemHolder.getLevel4Rate(holder).setVisibility(View.INVISIBLE);
                ItemHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                ItemHolder.getStatusText(holder).setVisibility(View.GONE);
            } else {
                ItemHolder.getStatusIcon(holder).setImageResource(R.mipmap.baogao);
                if (item.isComolate() == false){
                    ItemHolder.getLevel4Rate(holder).setVisibility(View.INVISIBLE);
                    ItemHolder.getStatusIcon(holder).setVisibility(View.VISIBLE);
                    ItemHolder.getStatusText(holder).setVisibility(View.GONE);
                }else {
                    ItemHolder.getLevel4Rate(holder).setVisibility(View.VISIBLE);
                    ItemHolder.getStatusIcon(holder).setVisibility(View.GONE);
                    ItemHolder.getStatusText(holder).setVisibility(View.VISIBLE);

                }
            }
            // The report text opens the score screen with the parent row id, the item id and its
            // rid; type is 2 when the name contains "月考", otherwise 0. The rid is one of the
            // values applyPendingUpdate refreshes after a test.
            ItemHolder.getStatusText(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int type =0;
                    if (!TextUtils.isEmpty(item.getName()) && item.getName().contains("月考")){
                        type = 2;
                    }

                    LogUtil.logInfo("selectBean.getSecondeBean()"+bean.getName());

                    ActivityNavigator.openTestScore(activity,
                            bean.getId(), item.getId(),item.getRid(),type);

                }
            });

            // Selection is recorded before the lock check, so a locked item is highlighted even
            // though only the VIP dialog opens. For unlocked items pendingUpdateId is set so
            // applyPendingUpdate knows which row to refresh; notifyDataSetChanged redraws every
            // row so the previous selection loses its color.
            ItemHolder.getLevel4Layout(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedId = item.getId();
                    if (item.isLock()) {
                        vipManager.showVipDialog();
                    } else {
                        int type =0;
                        if (!TextUtils.isEmpty(item.getName()) && item.getName().contains("月考")){
                            type = 2;
                        }

                        pendingUpdateId = item.getId();
                        ActivityNavigator.openTestMode(activity, item.getName(),
                                bean.getId(), item.getId(), type);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        // Set on every bind whatever the level, though the section is only visible for level 3
        // rows; getThreeBean is read at click time. Lock 0 opens the list screen, any other value
        // shows the VIP dialog.
        ItemHolder.getThreeLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThreeModuleGson.DataDTO item = bean.getThreeBean();
                selectedId = item.getId();

                if (item.getLock() == 0){
                    ActivityNavigator.openTikuList(activity,bean.getThreeBean());
                }else {
                    vipManager.showVipDialog();
                }
                notifyDataSetChanged();
            }
        });
        // Toggles the row's children. position is the one captured at bind; every insert or
        // removal calls notifyDataSetChanged, which rebinds all rows and so recaptures current
        // positions.
        ItemHolder.getLevel2Layout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapse removes the cached children from items but keeps them on the bean, so
                // the next expand reinserts them without a request. Expand is set to false even
                // when there were no children.
                if (bean.isExpand()){
                    if (bean.getTwoSubBean()!=null&&bean.getTwoSubBean().size()>0){
                        items.removeAll(bean.getTwoSubBean());
                       notifyDataSetChanged();
                    }
                    LogUtil.logInfo("收缩");
                    bean.setExpand(false);
                    ItemHolder.getArrowIcon(holder).setRotation(0);
                }else {
                    // Cached children are inserted right after this row; with none cached they are
                    // fetched by the level 2 item id and the row id, and the row only becomes
                    // expanded when the response arrives.
                    if (bean.getTwoSubBean()!=null&&bean.getTwoSubBean().size()>0){
                        items.addAll(position+1,bean.getTwoSubBean());
                        notifyDataSetChanged();
                        bean.setExpand(true);
                        ItemHolder.getArrowIcon(holder).setRotation(180);
                    }else {
                        config.getChildByPid(bean.getSecondeBean().getId(),
                                bean.getId(), new ResponseCallback() {
                                    @Override
                                    public void onResult(String result, int code) {
                                        // Children are built only for HTTP 200 with a body code of
                                        // "200"; any other body code shows the message as a toast,
                                        // and other HTTP codes leave the row as it is.
                                        if (code==200){
                                            ChildByPidItemGson data = BaseApplication.getGson().fromJson(result,ChildByPidItemGson.class);
                                            if(data.getCode().equals("200")){
                                                // If the row was expanded while this request was
                                                // pending, for example by an earlier response, the
                                                // result is dropped so the children are not inserted
                                                // twice.
                                                if (bean.isExpand()) return;
                                                ArrayList<SelectBean> selectBeans = new ArrayList<>();
                                                // Each child becomes a level 4 row carrying the
                                                // parent's name and id, which the level 4 click
                                                // handlers pass on as bean.getId() and log as
                                                // bean.getName().
                                                for (ChildTypesGson.OneType.TwoType type: data.getData()){
                                                    SelectBean selectBean = new SelectBean();
                                                    selectBean.setLevel(4);
                                                    selectBean.setName(bean.getSecondeBean().getName());
                                                    selectBean.setId(bean.getId());
                                                    selectBean.setTwoType(type);
                                                    selectBeans.add(selectBean);
                                                }
                                                bean.setTwoSubBean(selectBeans);
                                                // The insert point is looked up again with indexOf,
                                                // since rows above may have been added or removed
                                                // while the request ran; indexOf matches through
                                                // SelectBean's equals.
                                                items.addAll(items.indexOf(bean)+1,selectBeans);
                                               notifyDataSetChanged();
                                                bean.setExpand(true);
                                                ItemHolder.getArrowIcon(holder).setRotation(180);
                                            }else {
                                                ToastUtils.showAppToast(""+data.getMessage());
                                            }

                                        }
                                    }
                                });
                    }
                }

            }
        });
    }

    /**
     * Copies the saved test result into the level 4 row whose item id is pendingUpdateId. The
     * result is JSON under the "updateList" preference, which is emptied once applied to a row so
     * it is not applied twice; pendingUpdateId is reset to 0 whether or not a row matched or the
     * preference held anything.
     */
    public void applyPendingUpdate() {
        LogUtil.logInfo("变变变"+pendingUpdateId);

        if (pendingUpdateId == 0) return;
        String tmp = PrefsUtil.getPrefString("updateList");
        if (!TextUtils.isEmpty(tmp)) {
            try {
                UpdateListBean bean =
                        BaseApplication.getGson().fromJson(tmp, UpdateListBean.class);
                // Only the first level 4 row with a matching item id is updated, because of the
                // break.
                for (SelectBean that : items) {
                    if (that.getLevel() != 4) continue;

                    ChildTypesGson.OneType.TwoType item = that.getTwoType();
                    if (item.getId() == pendingUpdateId) {

                        item.setComplateSum(bean.getDoNum());
                        item.setQuestionSum(bean.getTotal());
                        item.setRid(bean.getRid());
                        // Integer percentage of right answers, e.g. 7 right of 9 gives 700/9 = 77.
                        item.setRightRate(bean.getRightNum() *100/ bean.getTotal());
                        item.setComolate(bean.isComplete());
                        notifyDataSetChanged();
                        PrefsUtil.putPrefString("updateList", "");
                        break;
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing or updating is printed and otherwise skipped;
                // pendingUpdateId is still cleared below.
                e.printStackTrace();
            }
        }
        pendingUpdateId = 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
