/*
 * Callback handing over a recommended product from live detail data.
 */
package app.floating;

import com.belraren.bean.gsonbean.LiveDetailGsonBean;

public interface RecommendProductListener {
    void onRecommendProduct(LiveDetailGsonBean.DataBean.RecommendProductBean product);
}
