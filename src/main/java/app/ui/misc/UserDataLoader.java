/*
 * Fetches account data for the uid stored in preferences. The response's data string goes to the
 * callback only when both the HTTP code and the body code are 200; on any other outcome the
 * callback is never called.
 */
package app.ui.misc;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;

import app.api.LiveApi;
import app.util.PrefsUtil;

/**
 * 控制获取用户数据
 */
public class UserDataLoader {

    public static void requestUserData(DataCallback callback){
        LiveApi.getInstance().getYltBeanAccount(PrefsUtil.getPrefString("uid"), (result, code)->{
            if (code == 200){
                DefaultGsonBean def = BaseApplication.getGson().fromJson(result, DefaultGsonBean.class);
                if (def.getCode().equals("200")) {
                    callback.onData(def.getData());
                }
            }
        });
    }

    public interface DataCallback{
        void onData(String result);
    }
}
