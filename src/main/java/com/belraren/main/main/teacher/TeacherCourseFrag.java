/*
 * Fragment that lists a teacher's course products with buy and learn actions, and shows the
 * current category as a title. Products can arrive through setProducts before the view exists.
 * They are kept in one list that the adapter later wraps, and refreshes are skipped while there is
 * no adapter. initViews reads the category id from the arguments, finds the title in
 * BaseApplication.categoryList, and then builds the adapter over that same list.
 */
package com.belraren.main.main.teacher;

import app.util.PrefsUtil;
import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.base.BaseApplication;
import com.belraren.base.BaseFragment;
import com.belraren.bean.gsonbean.TeacherDetailGson;

import app.adapter.ListBaseAdapter;
import app.share.LiveVideoNavigator;
import app.share.PayLauncher;
import app.util.LogUtil;
import app.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseFrag extends BaseFragment {

    public ListBaseAdapter<TeacherDetailGson.DataDTO.ProductsDTO> adapter;
    public ListView listView;
    /**
     * This value comes from the saved preference. initViews overwrites it with the argument value.
     */
    public int typeId=PrefsUtil.getPrefInt("leibieId");
    public TextView titleView;
    /**
     * setProducts clears and refills this same list rather than replacing it. That is why the
     * adapter built in initAdapter shows products set either before or after it was created.
     */
    public ArrayList<TeacherDetailGson.DataDTO.ProductsDTO> products=new ArrayList<>();

    @Override
    public void initViews() {
        // Arguments must be set before this runs. the saved category id ("leibieId") is used only when the "typeId" key
        // is absent.
        typeId=getArguments().getInt("typeId",PrefsUtil.getPrefInt("leibieId"));
        // initViews2 must run first because initAdapter calls setAdapter on the listView that
        // initViews2 looks up.
        initViews2();
        initAdapter();
    }

    public final void initAdapter() {
        adapter = new ListBaseAdapter<TeacherDetailGson.DataDTO.ProductsDTO>(products, 2131559111) {

            @Override
            public void bindView(ListBaseAdapter.ViewHolder holder, TeacherDetailGson.DataDTO.ProductsDTO data) {
                holder.setImageUrl(2131362726,data.getPic());
                holder.setText2(2131364413,data.getName());
                // Recommended products show the tip badge
                if(!TextUtils.isEmpty(data.getTag())&&data.getTag().contains("推荐")){
                    holder.setVisible(2131364165,View.VISIBLE);
                }else{
                    holder.setVisible(2131364165,View.GONE);
                }
                holder.setText2(2131364535,"有效期至："+data.getValidityTime());
                holder.setText2(2131364447, TextFormatUtil.resizeAll("￥"+data.getPrice(),0.8f,"￥"));
                holder.setText2(2131364432,"原价：￥"+data.getOriginalPrice());
                // Buy button for products not yet bought, learn button otherwise
                holder.setVisible(2131362022,data.isIsBuy()?View.INVISIBLE:View.VISIBLE);
                holder.setVisible(2131362138,data.isIsBuy()?View.VISIBLE:View.INVISIBLE);
                // The buy button opens the payment flow for this product's id.
                holder.setOnClick(2131362022,v -> onEnsureClick(data, v));
                // This view opens the course. What opens depends on the product's mode.
                holder.setOnClick(2131362883,v -> onCourseClick(data, v));
            }

            private void onEnsureClick(TeacherDetailGson.DataDTO.ProductsDTO data, View v) {
                PayLauncher.startEnsure(activity,data.getId());
            }

            private void onCourseClick(TeacherDetailGson.DataDTO.ProductsDTO data, View v) {
                // Mode "Vod" plays the recorded course. Any other mode opens the live screen with
                // the fragment's typeId and no parent.
                if(data.getMode().equals("Vod")){
                    LiveVideoNavigator.playCourse(activity,data.getId());
                }else{
                    LiveVideoNavigator.openLDemoWithParent(activity,null,typeId,data.getId());
                }
            }
        };
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    public final void initViews2() {
        titleView=getView().findViewById(2131364554);
        listView = getView().findViewById(2131363192);
        LogUtil.logInfo("当前类别"+ BaseApplication.categoryList.size()+","+typeId);
        // Linear scan over the categories. The first category whose id equals typeId sets the
        // title. If none matches, the title text is left as the layout defines it.
        for (int i = 0; i< BaseApplication.categoryList.size(); i++) {
            if ( BaseApplication.categoryList.get(i).getId()==typeId) {
                titleView.setText("当前类别："+ BaseApplication.categoryList.get(i).getShorthand());
                break;
            }
        }
    }

    /**
     * The activity calls this before the fragment's view exists. In that case the adapter is null,
     * so only the list is filled, and initAdapter later wraps the filled list.
     */
    public void setProducts(List<TeacherDetailGson.DataDTO.ProductsDTO> products){
        this.products.clear();
        this.products.addAll(products);
        if(adapter!=null)
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return 2131558761;
    }


}
