/*
 * Lists a live session's recommended products, each either a class column or a book, and lets the
 * viewer add items to a cart or open them. initViews builds the adapter over an empty productList,
 * fills it from the "bean" LiveDetailGsonBean in the arguments, and hooks up the cart area. Rows
 * and item taps compare getType with one fixed string to choose the picture, the add-to-cart image
 * and the screen to open. Cart additions go through the LiveHost in host, which reports the new
 * count back into cartnum.
 */
package com.belraren.live.main;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.LiveDetailGsonBean;
import com.belraren.book.BookDetailActivity;
import com.belraren.live.playback.PlaybackActivity;

import app.common.adapter.CommonAdapter;
import app.shared.live.ActionGate;
import app.shared.live.CartCountCallback;
import app.shared.live.LiveHost;
import app.share.LiveVideoNavigator;

import java.util.ArrayList;

public class ACourseFrag extends BaseFragment implements View.OnClickListener{

    @BindView(2131297025)
    public ListView lv;
    @BindView(2131296272)
    public AbsoluteLayout ab;
    @BindView(2131296422)
    public ImageView cartv;
    @BindView(2131296420)
    public TextView cartnum;
    @BindView(2131297275)
    public RelativeLayout reCartv;

    /**
     * Assigned from outside this class; every add-to-cart and item tap uses it.
     */
    public LiveHost host;
    public ArrayList<LiveDetailGsonBean.DataBean.RecommendProductBean> productList;
    public CommonAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>  adapter;
    public LiveDetailGsonBean detailBean;
    @Override
    public void onClick(View view) {
        // The cart opens only when the hosting activity is a PlaybackActivity; in any other
        // activity, a tap on the cart area does nothing.
        if (view.getId() == 2131297275){
            if (activity instanceof PlaybackActivity){
                ((PlaybackActivity) activity).openCart();
            }
        }
    }

    @Override
    public void initViews() {
        // setupAdapter creates productList, so it has to run before addAll.
        setupAdapter();
        detailBean = (LiveDetailGsonBean) getArguments().getSerializable("bean");
        productList.addAll(detailBean.getData().getRecommendProduct());
        adapter.notifyDataSetChanged();
        // The listener is registered after the list is filled; this fragment's onClick handles the
        // tap.
        reCartv.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return 2131493117;
    }

    public final void setupAdapter(){
        productList = new ArrayList<>();
        adapter = new CommonAdapter<LiveDetailGsonBean.DataBean.RecommendProductBean>(productList, 2131493277) {
            @Override
            public void convert(final ViewHolder holder, final LiveDetailGsonBean.DataBean.RecommendProductBean product) {
                // class columns show the wide picture, other products the book picture with its mode
                if (product.getType().equals("班次栏目")){
                    holder.setVisibility(2131296729,View.GONE);
                    holder.setVisibility(2131296738,View.VISIBLE);
                    holder.setVisibility(2131296423,View.GONE);
                    holder.setImageUrl(2131296738,product.getPic());
                }else {
                    holder.setVisibility(2131296729,View.VISIBLE);
                    holder.setVisibility(2131296738,View.GONE);
                    holder.setVisibility(2131296423,View.VISIBLE);
                    holder.setText(2131296423,""+product.getBookMode());
                    holder.setImageUrl(2131296729,product.getPic());
                }
                holder.setText(2131297095,product.getName());
                holder.setText(2131297195,"￥"+product.getPrice());
                holder.setText(2131297133,"￥"+product.getPrice());
                holder.setOnClickListener(2131296307, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Rect startRect = holder.getViewRect(2131296307);

                        // The end of the fly-to-cart effect is the visible on-screen area of the
                        // cart button, so the item moves from its row's button to the cart.
                        Rect endRect = new Rect();
                        reCartv.getGlobalVisibleRect(endRect);

                        // The image used for the effect comes from whichever picture view the row
                        // showed for this product's type.
                        Drawable drawable ;
                        if (product.getType().equals("班次栏目")){
                            drawable = holder.getDrawable(2131296738);
                        }else {
                            drawable = holder.getDrawable(2131296729);
                        }

                        host.addToCartWithCount(endRect,"将"+product.getName()+"加入购物车",product.getId(),startRect,ab,drawable, new CartCountCallback() {
                            @Override
                            public void onCountChanged(int count) {
                                // The count from the host replaces the badge text; for example, a
                                // count of 3 shows "3".
                                cartnum.setText(String.valueOf(count));
                            }
                        });
                    }
                });
            }
        };

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                host.getActionGate().run(new ActionGate.ActionCallback() {
                    @Override
                    public void onAllowed() {
                        host.setNavigating(true);
                        if (productList.get(position).getType().equals("班次栏目")){
                            // A class column whose mode is exactly "Live" opens the live screen
                            // with its type id and id, while a null or other mode plays it as a
                            // course; any other type opens BookDetailActivity with the id under
                            // "wid".
                            if (productList.get(position).getMode()!=null&&productList.get(position).getMode().equals("Live")){
                                LiveVideoNavigator.openLDemoWithParent(activity,null,productList.get(position).getTypeId(),productList.get(position).getId());
                            }else {
                                LiveVideoNavigator.playCourse(activity,productList.get(position).getId());
                            }
                        }else {
                            Intent intent = new Intent(activity, BookDetailActivity.class);
                            intent.putExtra("wid",productList.get(position).getId());
                            activity.startActivity(intent);
                        }

                    }
                });
            }
        });

    }
}
