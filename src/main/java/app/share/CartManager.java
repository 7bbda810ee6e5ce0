/*
 * Holds the cart actions: adding items, reading the item count and removing an item, each one
 * posting a request through ApiClient3 and then reporting back through a CartListener. Login
 * state, uid and sign are read from PrefsUtil on each call, and every response is parsed with the
 * shared Gson. A cart call is only counted a success when the HTTP code is 200 and the body's own
 * code is the string "200". On that success the listener gets the size of the returned data list,
 * which the callers use as the new cart count.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.AddCartGsonBean;
import com.belraren.bean.gsonbean.CartGsonBean;
import com.belraren.bean.gsonbean.DelCartGsonBean;
import com.belraren.bean.json.AddCartJsonBean;
import com.belraren.main.user.LoginActivity;

import app.api.ApiClient3;
import app.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

//购物车管理类
public class CartManager {
    /**
     * 添加新的购物车项目。
     *
     * @param wids         ID列表
     * @param cartListener 刷新购物车界面的回调接口
     */
    public static void addItems(Activity activity, ArrayList<String> wids, CartListener cartListener) {
        // The pref must be exactly the string "true". Any other value, including an empty one,
        // skips the request and opens LoginActivity instead.
        if (PrefsUtil.getPrefString("login").equals("true")) {
            AddCartJsonBean addCartJsonBean = new AddCartJsonBean();
            addCartJsonBean.setSign(PrefsUtil.getPrefString("sign"));
            addCartJsonBean.setUid(PrefsUtil.getPrefString("uid"));
            // Each id becomes one entry with quantity 1, so an id listed twice is sent as two
            // separate entries. An empty list still sends a request with no entries.
            List<AddCartJsonBean.ListBean> list = new ArrayList<AddCartJsonBean.ListBean>();
            for (int i = 0; i < wids.size(); i++) {
                AddCartJsonBean.ListBean listBean = new AddCartJsonBean.ListBean();
                listBean.setNum(1);
                listBean.setWid(wids.get(i));
                list.add(listBean);
            }
            addCartJsonBean.setList(list);
            String body = BaseApplication.getGson().toJson(addCartJsonBean);
            ApiClient3.getInstance().addToCart(body, activity, (result, code) -> {
                // A non-200 HTTP code is dropped without a toast or a callback. The server message
                // is shown whether or not the body code is "200", and the `+ ""` turns a null
                // message into the text "null".
                if (code == 200) {
                    AddCartGsonBean bean = BaseApplication.getGson().fromJson(result, AddCartGsonBean.class);
                    if (bean.getCode().equals("200")){
                        cartListener.onCountChanged(bean.getData().size());
                    }
                    Toast.makeText(activity, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }

    }

    /**
     * Asks the server for the cart and reports its size, for example 3 when the data list holds
     * three items.
     */
    public static void fetchCartCount(CartListener listener) {
        ApiClient3.getInstance().getCart(PrefsUtil.getPrefString("uid"), PrefsUtil.getPrefString("sign"), (result, code) -> {
            if (code == 200) {
                CartGsonBean bean = BaseApplication.getGson().fromJson(result, CartGsonBean.class);
                if (bean.getCode().equals("200")) {
                    listener.onCountChanged(bean.getData().size());
                }
            } else if (code == 401) {
                listener.onRequestFailed(401);
            }
        });
    }

    /**
     * 删除某购物车项目
     */
    public static void removeItem(String id, CartListener cartListener) {
        // Only the item id and the sign are sent here; no uid is included. The toast uses the
        // application context, so it does not need a live activity.
        ApiClient3.getInstance().deleteCart(id, PrefsUtil.getPrefString("sign"), (result, code) -> {
            if (code == 200) {
                DelCartGsonBean bean = BaseApplication.getGson().fromJson(result, DelCartGsonBean.class);
                if (bean.getCode().equals("200"))
                    cartListener.onCountChanged(bean.getData().size());
                Toast.makeText(BaseApplication.getContext(), bean.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @see #fetchCartCount
     * @see #addItems
     * @see #removeItem
     */
    public interface CartListener {
        /**
         * 购物车数量变化时的回调接口
         */
        void onCountChanged(int size);

        /**
         * 购物车操作失败时需要知道的信息
         */
        void onRequestFailed(int code);
    }
}
