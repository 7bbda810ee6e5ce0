/*
 * Shows the recommended products for a live session in a ListView, with a consult prompt, an empty
 * state and navigation on tap. relatedList is the single backing list: setRelated refills it in
 * place, and the adapter built in initAdapter was given this same instance, so
 * notifyDataSetChanged is enough to refresh. Row buy taps and consult taps go to the registered
 * OnRelatedActionListener. Row taps open a course player or the book detail screen directly.
 * setUserVisibleHint chooses between the list and the empty view from the list size at that
 * moment.
 */
package com.belraren.live.vertical;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.book.BookDetailActivity;

import app.adapter.ListBaseAdapter;
import app.share.LiveVideoNavigator;
import app.ui.binding.FragRelatedBinding;
import app.util.LogUtil;
import app.util.SpanUtil;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BaseBindFragment;

public final class RelatedFrag extends BaseBindFragment<FragRelatedBinding> {
    public int textColor;
    public ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean> adapter;
    public OnRelatedActionListener listener;
    /**
     * Final so that the reference handed to the adapter never changes; only its contents are
     * replaced.
     */
    public final ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean> relatedList = new ArrayList<>();

    /**
     * The ListView position indexes relatedList directly.
     */
    public static final void onRelatedItemClick(RelatedFrag relatedFrag, AdapterView<?> adapterView, View view, int position, long id) {
        relatedFrag.openRelated(relatedFrag.relatedList.get(position));
    }

    public static final void onConsultClick(RelatedFrag relatedFrag, View view) {
        OnRelatedActionListener listener = relatedFrag.listener;
        if (listener != null) {
            listener.onConsult();
        }
    }

    @Override
    public void initView() {
        // Caches the color resource before it is used for the consult span just below.
        this.textColor = ContextCompat.getColor(getHostActivity(), 2131099804);
        FragRelatedBinding binding = getBinding();
        if (binding != null) {
            binding.consultText.setText(SpanUtil.colorAllMatches("有疑问？联系老师", this.textColor, "联系老师"));
            binding.consultText.setOnClickListener(view -> onConsultClick(this, view));
        }
        // Runs after the consult setup, and builds the adapter even if the binding is null.
        initAdapter();
    }

    /**
     * Called before initView, the list is filled without a notify, and initAdapter then picks up
     * the filled list.
     */
    public final void setRelated(ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean> arrayList, OnRelatedActionListener onRelatedActionListener) {
        this.listener = onRelatedActionListener;
        // Clear and addAll keep the same list object instead of assigning a new one, which the
        // adapter relies on.
        this.relatedList.clear();
        this.relatedList.addAll(arrayList);
        BaseAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    public final void initAdapter() {
        this.adapter = new ListBaseAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>(this.relatedList, R.layout.item_lv_goods) {
            // Forwards buy taps to the listener; without a listener they are ignored.
            public final void onBuyClick(RelatedFrag relatedFrag, LiveDetailGsonBean.DataBean.RecommendProductBean recommendProductBean, View view) {
                OnRelatedActionListener listener = relatedFrag.listener;
                if (listener != null) {
                    listener.onProductClick(recommendProductBean);
                }
            }

            @Override
            public void bindView(ListBaseAdapter.ViewHolder viewHolder, LiveDetailGsonBean.DataBean.RecommendProductBean recommendProductBean) {
                viewHolder.setImageUrl(R.id.item_goods_avatar, recommendProductBean.getPic());
                viewHolder.setText2(R.id.item_goods_title, recommendProductBean.getName());
                // the label is hidden on every row
                if (viewHolder.getPosition() == 0) {
                    viewHolder.setVisible(R.id.item_goods_lable, 8);
                } else {
                    viewHolder.setVisible(R.id.item_goods_lable, 8);
                }
                // With four products, only position 3 hides view3.
                if (viewHolder.getPosition() == RelatedFrag.this.relatedList.size() - 1) {
                    viewHolder.setVisible(R.id.view3, 8);
                } else {
                    viewHolder.setVisible(R.id.view3, 0);
                }
                // Bought rows show the owned markers; unbought rows show the buy button, the free
                // marker and the price.
                if (recommendProductBean.isBuy()) {
                    viewHolder.setVisible(R.id.item_goods_buy, 8);
                    viewHolder.setVisible(R.id.item_goods_has, 0);
                    viewHolder.setVisible(R.id.item_goods_pay, 0);
                    viewHolder.setVisible(R.id.item_goods_free, 8);
                } else {
                    viewHolder.setVisible(R.id.item_goods_buy, 0);
                    viewHolder.setVisible(R.id.item_goods_has, 8);
                    viewHolder.setVisible(R.id.item_goods_pay, 8);
                    viewHolder.setVisible(R.id.item_goods_free, 0);
                    // The price text is written only on unbought rows.
                    viewHolder.setText2(R.id.item_goods_price, "￥" + recommendProductBean.getPrice());
                }
                RelatedFrag relatedFrag = RelatedFrag.this;
                // The captured item makes each row's buy button act on its own product, even after
                // the row view is reused.
                viewHolder.setOnClick(R.id.item_goods_buy, view -> onBuyClick(relatedFrag, recommendProductBean, view));
            }
        };
        FragRelatedBinding fragRelatedBinding = getBinding();
        // Without a binding, the adapter exists but is never attached to the list view.
        if (fragRelatedBinding != null) {
            fragRelatedBinding.listView.setAdapter(this.adapter);
            fragRelatedBinding.listView.setOnItemClickListener((adapterView, view, position, id) -> onRelatedItemClick(this, adapterView, view, position, id));
        }
    }

    @Override
    public FragRelatedBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragRelatedBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Products of type 班次栏目 go to the course player, and any other type opens BookDetailActivity
     * with the product id as the extra wid.
     */
    public final void openRelated(LiveDetailGsonBean.DataBean.RecommendProductBean recommendProductBean) {
        if (Objects.equals(recommendProductBean.getType(), "班次栏目")) {
            // Only mode Live opens the demo screen with typeId as the parent; a null mode or any
            // other mode plays the course.
            if (recommendProductBean.getMode() == null || !Objects.equals(recommendProductBean.getMode(), "Live")) {
                LiveVideoNavigator.playCourse(getHostActivity(), recommendProductBean.getId());
            } else {
                LiveVideoNavigator.openLDemoWithParent(getHostActivity(), null, recommendProductBean.getTypeId(), recommendProductBean.getId());
            }
        } else {
            Intent intent = new Intent(getHostActivity(), BookDetailActivity.class);
            intent.putExtra("wid", recommendProductBean.getId());
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs the flag followed directly by the list size, with no separator between them.
        LogUtil.logInfo("isVisibleToUser: " + isVisibleToUser + this.relatedList.size());
        if (isVisibleToUser) {
            FragRelatedBinding fragRelatedBinding = getBinding();
            if (fragRelatedBinding != null) {
                // The check happens only when the fragment becomes visible, so a later setRelated
                // does not switch between the empty view and the list until the next visible call.
                if (this.relatedList.size() > 0) {
                    fragRelatedBinding.emptyView.setVisibility(View.GONE);
                    fragRelatedBinding.listView.setVisibility(View.VISIBLE);
                } else {
                    fragRelatedBinding.emptyView.setVisibility(View.VISIBLE);
                    fragRelatedBinding.listView.setVisibility(View.GONE);
                }
            }
        }
        // Called on every path, after the views are toggled.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public interface OnRelatedActionListener {
        void onConsult();

        void onProductClick(LiveDetailGsonBean.DataBean.RecommendProductBean recommendProductBean);
    }
}
