/*
 * Shows a full-screen advert image over the activity's main RelativeLayout, picked by rotation
 * from a list that loadAd fetches. loadAd requests the adverts asynchronously and stores them only
 * on a 200 response, so show does nothing until that response has arrived. show loads the chosen
 * image, makes a tap on it open the advert by its type, and attaches the view once. Tapping the
 * background or the other image, or opening an advert, removes it.
 */
package app.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.CourseAdvermntGson;

import app.api.ServiceApi;
import app.share.ActivityNavigator;
import app.share.ImageLoader;
import app.share.LiveVideoNavigator;
import app.ui.binding.ItemImageBinding;

public final class TopAdPopup {
    private final Activity activity;
    private View adView;
    private final RelativeLayout mainLayout;
    private final RelativeLayout.LayoutParams layoutParams;
    private ItemImageBinding binding;
    private boolean showing = false;
    private int rotateIndex = 0;
    private CourseAdvermntGson advertData;
    private int sourceType = 0;
    
    public TopAdPopup(@org.jetbrains.annotations.NotNull
    Activity activity) {
        super();
        this.activity = activity;
        mainLayout = activity.findViewById(R.id.main);
        // -1 for both dimensions is MATCH_PARENT, so the advert covers the whole layout.
        layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        adView = LayoutInflater.from(activity).inflate(R.layout.top_ad, null);
        binding = ItemImageBinding.bind(adView);
        adView.setOnClickListener(view -> hide());
        binding.imageOne.setOnClickListener(view -> hide());
    }
    
    public final int getRotateIndex() {
        return rotateIndex;
    }
    
    public final void setRotateIndex(int p0) {
        rotateIndex = p0;
    }
    
    // 按广告类型跳转，然后关闭广告
    private final void handleAd(CourseAdvermntGson.DataBean dataBean) {
        // Types 1 to 4 each open a different screen with contents as the argument. Any other type
        // opens nothing, but the advert still closes. For type 4, contents must be an integer
        // string or parseInt throws.
        if (dataBean.getTypes() == 1) {
            ActivityNavigator.openWebForResult(activity, dataBean.getContents());
        } else if (dataBean.getTypes() == 2) {
            LiveVideoNavigator.playCourse(activity, dataBean.getContents());
        } else if (dataBean.getTypes() == 3) {
            LiveVideoNavigator.openLDemoWithParent(activity, null, BaseApplication.screenWidth, dataBean.getContents());
        } else if (dataBean.getTypes() == 4) {
            LiveVideoNavigator.checkLiveAndOpen(activity, Integer.parseInt(dataBean.getContents()), null);
        }
        hide();
    }
    
    public final void loadAd(@org.jetbrains.annotations.NotNull
    String gid, int sourceType) {
        this.sourceType = sourceType;
        // On a non-200 code, advertData keeps its previous value.
        ServiceApi.getInstance().getCourseAdvert(sourceType, gid, (json, code) -> {
            if (code == 200) {
                advertData = BaseApplication.getGson().fromJson(json, CourseAdvermntGson.class);
            }
        });
    }
    
    private final void hide() {
        showing = false;
        View view = adView;
        if (view != null) {
            mainLayout.removeView(view);
        }
    }
    
    public final void show() {
        if (advertData != null && advertData.getData() != null && advertData.getData().size() != 0) {
            // 轮播索引对广告数量取模
            int index = rotateIndex % advertData.getData().size();
            ImageLoader.loadInto(advertData.getData().get(index).getPic(), binding.imageTwo);
            // The listener captures this advert, so a tap opens the advert that is on screen even
            // if rotateIndex or the loaded list changes afterwards.
            CourseAdvermntGson.DataBean shownAd = advertData.getData().get(index);
            binding.imageTwo.setOnClickListener(view -> handleAd(shownAd));
            // addView throws if adView already has a parent, so a second show only swaps the image
            // and its tap target.
            if (adView.getParent() == null) {
                showing = true;
                mainLayout.addView(adView, layoutParams);
            }
        }
    }
}
