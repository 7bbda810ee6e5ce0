/*
 * Runs the bottom overlay of a live room: a pop-up card that shows either a recommended product or
 * a trial-activity ad, and an answer-tag panel where the viewer picks up to five labels. The card
 * is timed by onTick, which an outside timer must call repeatedly and which counts only while
 * products exist and the panel is not paused. While hidden it counts to adIntervalTicks and shows
 * the kind held in announcementState; while visible it counts to productIntervalTicks and shrinks
 * the card away. Showing the card resets the counter, and the shared animation listener marks the
 * card hidden once it ends fully shrunk. Tag taps flip a flag on the tapped item and keep the
 * selectedTags slots and the joined label text in step.
 */
package app.live.gift;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.SelectBean;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.bean.gsonbean.LiveDetailGsonBean.DataBean.RecommendProductBean;

import app.adapter.BaseRecyclerAdapter;
import app.share.ImageLoader;
import app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveBottomPanel {
    public Activity activity;
    public RelativeLayout panelLayout;
    public LinearLayout productContainer;
    public TextView adLabelView;
    public ImageView adImage;
    public ImageView productImage;
    public TextView adTitleView;
    public TextView adActionView;

    public LiveDetailGsonBean.DataBean.TrailActiveBean trailActive;
    // 激发曝光动作的计时器
    public int tickCounter;
    /**
     * Passed to showAd at each interval: 0 shows a product, 1 and 2 show the trial ad with
     * different action text.
     */
    public int announcementState = 0;
    public boolean paused = false;
    // 广告弹出间隔（计数次数）
    public int adIntervalTicks = 600;
    // 面板显示后自动隐藏的间隔（计数次数）
    public int productIntervalTicks = 10;
    // 面板是否显示中
    public boolean productVisible = false;
    public RecommendProductBean currentProduct;
    /**
     * Filled only by addProducts; onTick counts nothing while it is empty.
     */
    public ArrayList<RecommendProductBean> products = new ArrayList<>();

    // 标签相关
    public BaseRecyclerAdapter<SelectBean> tagAdapter;
    public ArrayList<SelectBean> tagItems = new ArrayList<>();
    public TextView sendTagButton;
    /**
     * Attached to every hide animation; checking scaleX for zero means only an animation that
     * ended fully shrunk hides the card and clears productVisible.
     */
    public Animator.AnimatorListener hideAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (panelLayout.getScaleX() == 0) {
                panelLayout.setVisibility(View.INVISIBLE);
                productVisible = false;
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };


    // 底部标签展示
    public View tagPanel;
    public TextView selectedTagsView;
    /**
     * Five slots, one per tag; a null or empty slot is free, and addSelectedTag fills the first
     * free one.
     */
    public String[] selectedTags = new String[5];

    public Random random = new Random();
    /**
     * bindViews looks inside the given card layout, while initTags looks up the tag views in the
     * activity.
     */
    public LiveBottomPanel(Activity liveActivity, RelativeLayout layout) {
        this.activity = liveActivity;
        this.panelLayout = layout;
        bindViews();
        initTags();
        tickCounter = 0;
    }

    /**
     * Rebuilds the comma-joined text from all slots in slot order, not tap order. Example: slots
     * A, empty, C give A,C. With all five slots full the label is not stored, but the text is
     * still rebuilt and the send button enabled.
     */
    public final void addSelectedTag(String label) {
        // 向字符串数组装进内容
        for (int i = 0; i < selectedTags.length; i++) {
            if (TextUtils.isEmpty(selectedTags[i])) {
                selectedTags[i] = label;
                break;
            }
        }
        // 纠正文本内容
        StringBuilder labelString = new StringBuilder();
        for (int i = 0; i < selectedTags.length; i++) {
            if (!TextUtils.isEmpty(selectedTags[i])) {
                if (labelString.length() != 0) {
                    labelString.append(",");
                }
                labelString.append(selectedTags[i]);
            }
        }
        selectedTagsView.setText(labelString.toString());
        // 发送标签的按钮激活并变色
        sendTagButton.setEnabled(true);
        sendTagButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selecting));
        sendTagButton.setBackgroundResource(R.drawable.ic_tag_found);
    }

    /**
     * Clears the first slot equal to the label and rebuilds the text; when none remain it restores
     * the hint and greys out and disables the send button.
     */
    public final void removeSelectedTag(String label) {
        for (int i = 0; i < selectedTags.length; i++) {
            if (selectedTags[i].equals(label)) {
                selectedTags[i] = "";
                break;
            }
        }
        // 纠正文本内容
        StringBuilder labelString = new StringBuilder();
        for (int i = 0; i < selectedTags.length; i++) {
            if (!TextUtils.isEmpty(selectedTags[i])) {
                if (labelString.length() != 0) {
                    labelString.append(",");
                }
                labelString.append(selectedTags[i]);
            }
        }
        if (labelString.length() == 0) {
            selectedTagsView.setText("");
            selectedTagsView.setHint("和老师互动一下吧~");
            // 数组触底，发送按钮关闭
            sendTagButton.setEnabled(false);
            sendTagButton.setTextColor(activity.getResources().getColor(R.color.back_grey));
            sendTagButton.setBackgroundResource(R.drawable.ic_tag_top);
        } else {
            selectedTagsView.setText(labelString.toString());
            sendTagButton.setEnabled(true);
            sendTagButton.setTextColor(activity.getResources().getColor(R.color.tab_text_selecting));
            sendTagButton.setBackgroundResource(R.drawable.ic_tag_found);
        }
    }

    // 当前展示的推荐商品
    public RecommendProductBean getCurrentProduct() {
        return currentProduct;
    }

    public void hidePanel() {
        // Only a fully shown card shrinks; a scale partway through an animation skips the call.
        if (panelLayout.getScaleX() == 1) {
            // Pivot at the bottom-left corner, so the card shrinks toward and grows from that
            // corner.
            panelLayout.setPivotX(0);
            panelLayout.setPivotY(panelLayout.getHeight());
            panelLayout.animate().scaleX(0).scaleY(0).alpha(0).setDuration(500).setListener(hideAnimatorListener).start();
        }
    }

    public final void bindViews() {
        productContainer = panelLayout.findViewById(R.id.ll_live_main_classification);
        adLabelView = panelLayout.findViewById(R.id.tv_live_control_button);
        adImage = panelLayout.findViewById(R.id.iv_live_banner_life);
        productImage = panelLayout.findViewById(R.id.iv_live_banner_picture);
        adTitleView = panelLayout.findViewById(R.id.tv_live_banner_title);
        adActionView = panelLayout.findViewById(R.id.tv_live_banner_action);
    }

    // 初始化互动标签面板
    public final void initTags() {
        // Five fixed tags, matching the five selectedTags slots.
        tagItems.add(new SelectBean("A"));
        tagItems.add(new SelectBean("B"));
        tagItems.add(new SelectBean("C"));
        tagItems.add(new SelectBean("D"));
        tagItems.add(new SelectBean("E"));

        tagPanel = activity.findViewById(R.id.rl_zhenglijiexi);
        RecyclerView answersList = activity.findViewById(R.id.live_price_list);
        sendTagButton = activity.findViewById(R.id.tv_coupon_half_price);
        selectedTagsView = activity.findViewById(R.id.tv_comment_ctiy);

        tagAdapter = new BaseRecyclerAdapter<SelectBean>(tagItems, activity, R.layout.item_live_cyclable_price) {
            @Override
            public void bindItem(BaseViewHolder holder, SelectBean item, int position) {
                holder.setText3(R.id.tv_live_football_time, item.getName());
                if (item.isFlag()) {
                    holder.setTextColor3(R.id.tv_live_football_time, activity.getResources().getColor(R.color.tag_text_selected));
                    holder.setBackground(R.id.tv_live_football_time, R.drawable.ic_tag_at_right);
                } else {
                    holder.setTextColor3(R.id.tv_live_football_time, activity.getResources().getColor(R.color.back_grey));
                    holder.setBackground(R.id.tv_live_football_time, R.drawable.ic_tag_top);
                }
            }
        };
        tagAdapter.setClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The flag is flipped first, and the label is then added or removed to match the
                // new state.
                boolean flag = !tagItems.get(position).isFlag();
                String label = tagItems.get(position).getName();
                tagItems.get(position).setFlag(flag);
                tagAdapter.notifyDataSetChanged();
                if (flag) {
                    addSelectedTag(label);
                } else {
                    removeSelectedTag(label);
                }
            }
        });

        answersList.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext(), LinearLayoutManager.HORIZONTAL, false));
        answersList.setItemAnimator(new DefaultItemAnimator());
        answersList.setAdapter(tagAdapter);
    }

    /**
     * Returns the label text as shown before clearing, then resets flags, slots, panel visibility
     * and the send button. The loop indexes selectedTags by tag position, so the two sizes must
     * match.
     */
    public CharSequence clearTags() {
        for (int i = 0; i < tagItems.size(); i++) {
            tagItems.get(i).setFlag(false);
            selectedTags[i] = "";
        }
        tagPanel.setVisibility(View.INVISIBLE);
        sendTagButton.setEnabled(false);
        sendTagButton.setTextColor(activity.getResources().getColor(R.color.back_grey));
        sendTagButton.setBackgroundResource(R.drawable.ic_tag_top);
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
        CharSequence tagText = selectedTagsView.getText();
        selectedTagsView.setText("");
        return tagText;
    }

    public void setAnnouncementState(int s) {
        LogUtil.logInfo("当前公告状态" + s);
        announcementState = s;
    }

    /** Whether the viewer has bought the live's course (LiveVActivity sets it once the details are in). */
    public boolean bought = false;

    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public void setPaused(boolean _paused) {
        paused = _paused;
    }

    public void setAdInterval(int _interval) {
        // Zero is ignored and the previous value kept, because onTick takes the counter modulo
        // this interval.
        if (_interval != 0) {
            adIntervalTicks = _interval;
        }
    }

    public void setProductInterval(int _interval) {
        if (_interval != 0) {
            productIntervalTicks = _interval;
        }
    }

    // 设置活动广告信息
    public void setTrailActive(LiveDetailGsonBean.DataBean.TrailActiveBean trailActive) {
        this.trailActive = trailActive;
    }

    /**
     * Type 0 calls showProduct with no id, so the tagged or first product appears. Other types
     * need trailActive; without it nothing is shown and the counter is not reset.
     */
    public void showAd(final int type) {
        if (type == 0) {
            // 展示推荐商品
            showProduct(null);
        } else {
            productContainer.setVisibility(View.INVISIBLE);
            adLabelView.setVisibility(View.VISIBLE);
            if (trailActive != null) {
                adTitleView.setText(trailActive.getTitle());
                adImage.setVisibility(View.VISIBLE);
                productImage.setVisibility(View.GONE);
                ImageLoader.loadInto(trailActive.getImgUrl(), adImage);
                LogUtil.logInfo("根据int切换弹出广告窗口的样式" + type);
                if (type == 1) {
                    adActionView.setText("了解详情");
                } else if (type == 2) {
                    adActionView.setText("券后价" + trailActive.getAfterCoupon());
                }
                panelLayout.setPivotX(0);
                panelLayout.setPivotY(panelLayout.getHeight());
                panelLayout.setVisibility(View.VISIBLE);
                // Grows back to full size over 1000 ms; hidePanel only acts once scaleX is exactly
                // 1.
                panelLayout.animate().scaleX(1).scaleY(1).alpha(1).setDuration(1000).start();
                productVisible = true;
                // 重置计数器
                tickCounter = 0;
            } else {
                LogUtil.logInfo("无广告");
            }
        }
    }

    // 商品
    public void showProduct(String productId) {
        productContainer.setVisibility(View.VISIBLE);
        adLabelView.setVisibility(View.INVISIBLE);
        if (products.size() > 0) {
            int resultIndex = -1;
            // 寻找指定id的对应商品
            if (!TextUtils.isEmpty(productId)) {
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).getId().equals(productId)) {
                        resultIndex = i;
                        break;
                    }
                }
            }
            // 没有找到，尝试查找标记为“主推”的商品
            if (resultIndex < 0) {
                for (int i = 0; i < products.size(); i++) {
                    if (!TextUtils.isEmpty(products.get(i).getTag()) && products.get(i).getTag().contains("主推")) {
                        resultIndex = i;
                        break;
                    }
                }
                // 主推也没有找到，选第一件商品吧
                if (resultIndex < 0) {
                    resultIndex = 0;
                }
            }
            currentProduct = products.get(resultIndex);
            adTitleView.setText(currentProduct.getName());
            // One product type uses the wide image view, all others the product image view.
            if (currentProduct.getType().equals("班次栏目")) {
                adImage.setVisibility(View.VISIBLE);
                productImage.setVisibility(View.GONE);
                ImageLoader.loadInto(currentProduct.getPic(), adImage);
            } else {
                adImage.setVisibility(View.GONE);
                productImage.setVisibility(View.VISIBLE);
                ImageLoader.loadInto(currentProduct.getPic(), productImage);
            }
            adActionView.setText("￥" + currentProduct.getFloorPrice());
            panelLayout.setPivotX(0);
            panelLayout.setPivotY(panelLayout.getHeight());
            panelLayout.setVisibility(View.VISIBLE);
            panelLayout.animate().scaleX(1).scaleY(1).alpha(1).setDuration(1000).start();
            productVisible = true;
            // 重置计数器
            tickCounter = 0;
        }
    }

    public void toggleTagPanel() {
        // Normally already set by the constructor; initTags runs here only if the tag panel was
        // not found then.
        if (tagPanel == null) {
            initTags();
        }
        // 切换标签选择面板的显示
        if (tagPanel.getVisibility() == View.VISIBLE) {
            tagPanel.setVisibility(View.INVISIBLE);
        } else {
            tagPanel.setVisibility(View.VISIBLE);
        }
    }

    public void addProducts(List<RecommendProductBean> list) {
        if (list != null) {
            products.addAll(list);
        }
    }

    // 做倒数切换
    public void onTick() {
        // 暂停时不计数
        if (paused) {
            return;
        }
        // 有推荐商品时计数
        if (products.size() > 0) {
            // Example: with the default intervals a hidden card reappears on tick 600 and, because
            // showing resets the counter, hides again 10 ticks later.
            ++tickCounter;
            // 计数溢出归零时跳过
            if (tickCounter == 0) {
                return;
            }
            if (productVisible) {
                // 在可见状态时判断，显示了N个循环后，执行消失
                if ((tickCounter % productIntervalTicks) == 0) {
                    // If the grow animation has not reached full scale, hidePanel does nothing and
                    // the card waits for the next multiple.
                    hidePanel();
                }
            } else {
                if ((tickCounter % adIntervalTicks) == 0) {
                    // If showAd shows nothing, productVisible stays false and the counter runs on
                    // to the next multiple.
                    showAd(announcementState);
                }
            }
        }
    }


}
