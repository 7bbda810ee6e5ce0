package app.share;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.AgreementJson;

import app.api.ServiceApi;
import app.util.PrefsUtil;

/**
 * Course agreement of the "my agreements" screen: loads a course's agreement text into the signing
 * popup and signs it for the stored user.
 */
public class AgreementPresenter {

    public interface AgreementCallback {
        void onDone();
    }

    /**
     * The popup opens only when the agreement text arrives (HTTP 200, body code "200", text present).
     */
    public void loadAgreement(String wid, TextView contentView, View popup) {
        ServiceApi.getInstance().getAgreement(PrefsUtil.getPrefString("uid"), wid, PrefsUtil.getPrefString("sign"), (body, code) -> {
            if (code == 200) {
                DefaultGsonBean bean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
                if ("200".equals(bean.getCode()) && !TextUtils.isEmpty(bean.getData())) {
                    contentView.setText(Html.fromHtml(bean.getData()));
                    popup.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Signs the agreement of course wid; the callback runs only on success, and the server message is
     * shown either way.
     */
    public void acceptAgreement(String wid, AgreementCallback callback) {
        String uid = PrefsUtil.getPrefString("uid");
        AgreementJson json = new AgreementJson(uid, PrefsUtil.getPrefString("sign"));
        json.setWid(wid);
        ServiceApi.getInstance().signAgreement(BaseApplication.getGson().toJson(json), (body, code) -> {
            if (code == 200) {
                DefaultGsonBean bean = BaseApplication.getGson().fromJson(body, DefaultGsonBean.class);
                if ("200".equals(bean.getCode())) {
                    PrefsUtil.putPrefString(uid + wid, "true");
                    callback.onDone();
                }
                Toast.makeText(BaseApplication.getContext(), "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
