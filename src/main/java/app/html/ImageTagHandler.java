/*
 * A tag handler that, for an img tag, wraps the image just added to the output in a clickable
 * span. Tapping the span builds an intent for ImageActivity carrying the image URL and passes it
 * to the listener registered after construction. HtmlRenderer is that listener, and it starts the
 * intent. The handler keeps only the application context.
 */
package app.html;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.belraren.base.BaseApplication;
import com.belraren.web.webpic.ImageActivity;

import app.util.LogUtil;

import java.util.Locale;

import org.xml.sax.XMLReader;

public class ImageTagHandler implements Html.TagHandler {
    public Context context;

    public void setListener(ImageIntentListener listener) {
        this.listener = listener;
    }
    public ImageIntentListener listener;

    public ImageTagHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {
        // 当tag为image时给最后一个字符所在的图片加点击
        if (tag.toLowerCase(Locale.getDefault()).equals("img")) {

            int len = output.length();
            // Reads the ImageSpan on the last character of the output, the object character that
            // stands for the image, and takes its source URL.
            ImageSpan[] images = output.getSpans(len-1, len, ImageSpan.class);
            String imgURL = images[0].getSource();
            //使用自定义的Spannable。在这里添加点击事件
            ImageClickSpan imageSpan = new ImageClickSpan(context, imgURL);
            // Exclusive-exclusive flags keep the click span from growing when text is later
            // appended beside it.
            output.setSpan(imageSpan, len-1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * An inner class, so onClick reads the handler's current listener; a tap does nothing when
     * none is set.
     */
    public class ImageClickSpan extends ClickableSpan {
        public String url;
        public Context cxt;

        public ImageClickSpan(Context context, String url) {
            LogUtil.logInfo(url+"?");
            this.cxt = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // 将图片的url传给图片页面
            Intent intent = new Intent(BaseApplication.getContext(), ImageActivity.class);
            intent.putExtra("url", url);
            if(listener!=null){
                listener.openIntent(intent);
            }
        }
    }
}
