/*
 * Referral rebate screen that loads share images into a ViewPager, shares the current page's
 * bitmap through two share actions and shows rebate items in a dialog. initView converts the image
 * size, registers the pager listeners, then starts RebateLoader and IntroduceLoader.
 * loadShareImages fetches each entry's logo and picture with Glide into targets tagged by index.
 * Those targets, the handler callback and the loaders work on public fields such as bitmaps,
 * bitmapCache, list and rebateList. onViewClicked handles back, the two share actions and the
 * introduce dialog.
 */
package com.belraren.user;

import android.support.v7.app.AlertDialog;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.RebateIntroduceGsonBean;
import com.belraren.bean.gsonbean.ShareImgGsonBean;

import app.common.user.IntroduceCancelListener;
import app.common.user.CircleShareCallback;
import app.common.user.IntroduceLoader;
import app.common.user.PageChangeListener;
import app.common.user.PagerPreDrawListener;
import app.common.user.RebateAdapter;
import app.common.user.RebateLoader;
import app.common.user.ShareImageTarget;
import app.common.user.ShareLogoTarget;
import app.common.user.WechatShareCallback;
import app.common.user.FanliHandlerCallback;
import app.common.user.pager.SharePagerAdapter;
import app.common.util.ImageLoader;
import app.common.util.DensityUtil;
import app.common.adapter.BaseListAdapter;
import app.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FanliActivity extends BaseActivity {
    public ShareImgGsonBean shareImg;
    public List<View> list = new ArrayList<>();
    public SharePagerAdapter pagerAdapter;
    public List<Bitmap> bitmaps;
    /**
     * Width and height in pixels of a share image, filled in by initView.
     */
    public int[] imageSize = new int[2];
    public AlertDialog dialog;
    public BaseListAdapter<RebateIntroduceGsonBean.DataBean> rebateAdapter;
    public ArrayList<RebateIntroduceGsonBean.DataBean> rebateList = new ArrayList<>();
    /**
     * Keyed by the entry's index as a string ("0", "1", ...) and emptied at the start of every
     * loadShareImages call.
     */
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Created while the activity is constructed on the main thread, so its callback runs on that
     * thread's looper.
     */
    public Handler handler = new Handler(new FanliHandlerCallback(this));
    public RelativeLayout reMain;
    public ImageView imgBack;
    public TextView tvTitle;
    public TextView tip;
    public ViewPager vpg;
    public TextView desc;
    public TextView tvIndex;
    public TextView tip2;
    public LinearLayout linWechat;
    public LinearLayout linCircle;
    public TextView introduce;

    @Override
    public void initView() {
        tvTitle.setText("推荐返利");
        // 193.5 by 356 dp converted for this screen; at a density of 2 they come to about 387 by
        // 712 pixels.
        imageSize[0] = DensityUtil.dip2px(this, 193.5f);
        imageSize[1] = DensityUtil.dip2px(this, 356.0f);
        // The pager listeners are registered before the data requests start, so they are in place
        // whenever pages arrive.
        initPager();
        getData();
        getIntroduce();
    }

    public final void getData() {
        // Passes the type id held on BaseApplication along with this activity.
        new RebateLoader(this).load(BaseApplication.typeId, this);
    }

    public final void getIntroduce() {
        new IntroduceLoader(this).load();
    }

    public final void initDialog() {
        // The adapter is built over rebateList itself, so items later placed in that list show in
        // the dialog's ListView.
        rebateAdapter = new RebateAdapter(this, rebateList, R.layout.adapter_fanli_merchandise1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fanli, (ViewGroup) null);
        ((ListView) view.findViewById(R.id.re_edit)).setAdapter(rebateAdapter);
        ((TextView) view.findViewById(R.id.cancel)).setOnClickListener(new IntroduceCancelListener(this));
        builder.setView(view);
        dialog = builder.create();
        // Not cancelable, so neither the back key nor a touch outside dismisses it.
        dialog.setCancelable(false);
    }

    public final void showDialog() {
        // Built on first use and reused afterwards; a call while it is already showing does
        // nothing.
        if (dialog == null) initDialog();
        if (!dialog.isShowing()) dialog.show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.lin_wechat:
                // Sharing needs at least one loaded bitmap, otherwise a toast says the image is
                // not loaded. The bitmap used is the one at the pager's current position, so
                // bitmaps has to be kept in page order.
                if (bitmaps != null && bitmaps.size() > 0)
                    ImageLoader.processBitmap(bitmaps.get(vpg.getCurrentItem()), new WechatShareCallback(this));
                else
                    Toast.makeText(FanliActivity.this, "图片未加载，无法分享", Toast.LENGTH_SHORT).show();
                break;
            case R.id.lin_circle:
                if (bitmaps != null && bitmaps.size() > 0)
                    ImageLoader.processBitmap(bitmaps.get(vpg.getCurrentItem()), new CircleShareCallback(this));
                else
                    Toast.makeText(FanliActivity.this, "图片未加载，无法分享", Toast.LENGTH_SHORT).show();
                break;
            case R.id.introduce:
                showDialog();
                break;
        }
    }

    public final void initPager() {
        vpg.getViewTreeObserver().addOnPreDrawListener(new PagerPreDrawListener(this));
        vpg.addOnPageChangeListener(new PageChangeListener(this));
    }

    public final void loadShareImages(final ShareImgGsonBean shareImg) {
        // Clearing first drops bitmaps from an earlier load, so old entries are not matched
        // against the new indexes.
        bitmapCache.clear();
        for (int i = 0; i < shareImg.getData().size(); i++) {
            // Final copies give each target this iteration's own index and URL.
            final String index = String.valueOf(i);
            final String shareUrl = shareImg.getData().get(i).getShareUrl();
            // Two asynchronous loads per entry, the logo (tagged with its share URL) and the
            // picture. They can finish in any order, so the targets tell entries apart by the
            // index string. The application context ties the requests to the app rather than to
            // this activity's lifecycle.
            Glide.with(BaseApplication.getContext()).asBitmap().load(shareImg.getData().get(i).getLogo()).into(new ShareLogoTarget(this, shareUrl, index));
            Glide.with(BaseApplication.getContext()).asBitmap().load(shareImg.getData().get(i).getPic()).into(new ShareImageTarget(this, index));
        }
    }

    @Override
    public void initLayout() {
        // Set here, ahead of setContentView, before the layout is inflated.
        immersive = true;
        setContentView(R.layout.activity_fanli);
        ButterKnife.bind(this);
    }
}
