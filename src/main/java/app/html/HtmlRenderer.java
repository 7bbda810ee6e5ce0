/*
 * Turns an HTML string into styled text for its activity and starts the intents that taps on
 * images produce.
 */
package app.html;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;

import com.belraren.base.BaseApplication;

public class HtmlRenderer implements ImageIntentListener {
    public Activity activity;
    public ImageTagHandler tagHandler;
    public HtmlRenderer(Activity activity){
        this.activity=activity;
        tagHandler = new ImageTagHandler(BaseApplication.getContext());
        // Registering itself routes image taps to openIntent, which starts the intent from the
        // stored activity.
        tagHandler.setListener(this);
    }
    /**
     * HTML without the case-sensitive substring "<img" is parsed at once on the caller's thread.
     * Otherwise parsing runs in the screen-fitting loader's callback on its background thread,
     * with tagHandler attached. An exception thrown before dispatch is printed and the callback is
     * skipped.
     */
    public void renderHtml(final String html, final TextCallback callback) {
        try{
            if(!html.contains("<img"))callback.onTextReady(Html.fromHtml(html));
            else {
                HtmlImageLoader.loadImagesFitScreen(new HtmlImageLoader.ImageGetterCallback() {
                    @Override
                    public void onReady(Html.ImageGetter getter) {
                        Spanned sp = Html.fromHtml(html,getter,tagHandler);
                        callback.onTextReady(sp);
                    }
                });
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface TextCallback{
        void onTextReady(CharSequence sequence);
    }

    @Override
    public void openIntent(Intent intent) {
        activity.startActivity(intent);
    }
}
