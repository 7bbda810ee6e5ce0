package app.core.forum;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.belraren.base.BaseApplication;
import com.belraren.bean.SubmitPicBean;
import com.belraren.bean.gsonbean.PicUploadGsonBean;
import com.belraren.bean.json.AddAnswerJson;
import com.belraren.main.main.forum.ForumActivity;

import app.api.ServiceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the pictures of a new question, then posts it: each picture's place in the HTML text
 * (an image without a source) gets its uploaded address, in the order the pictures were sent.
 */
public class PicUploader {
    public final ForumActivity activity;

    public PicUploader(ForumActivity activity) {
        this.activity = activity;
    }

    public void upload(ArrayList<SubmitPicBean> pictures) {
        ServiceApi.getInstance().uploadPictures(pictures, (body, code) -> {
            PicUploadGsonBean bean = code == 200 ? BaseApplication.getGson().fromJson(body, PicUploadGsonBean.class) : null;
            if (bean == null || !"200".equals(bean.getCode()) || bean.getData() == null) {
                activity.pb.setVisibility(View.INVISIBLE);
                Toast.makeText(activity, bean == null ? "图片上传失败" : bean.getMessage() + "", Toast.LENGTH_SHORT).show();
                return;
            }
            List<String> urls = bean.getData();
            StringBuilder html = new StringBuilder(Html.toHtml(activity.editContent.getText()));
            List<AddAnswerJson.PicsBean> pics = new ArrayList<>();
            for (int i = 0; i < urls.size() && i < pictures.size(); i++) {
                int at = html.indexOf("src=\"null\"");
                if (at >= 0) {
                    html.replace(at, at + 10, "src=\"" + urls.get(i) + "\"");
                }
                AddAnswerJson.PicsBean pic = new AddAnswerJson.PicsBean();
                pic.setTag(pictures.get(i).getName());
                pic.setPic(urls.get(i));
                pics.add(pic);
            }
            AddAnswerJson json = new AddAnswerJson();
            json.setTypeId(activity.gridCategories.get(activity.select).getId());
            json.setTitle(activity.editTitle.getText().toString());
            json.setContent(activity.content);
            json.setContentHtml(html.toString());
            json.setPics(pics);
            activity.postQuestion(BaseApplication.getGson().toJson(json));
        });
    }
}
