/*
 * Splits a text into plain and keyword segments, builds two styled versions on a worker thread,
 * and delivers the clickable one through a callback on the handler's thread. setTextWithKeywords
 * splits the content on each keyword in turn into SmallPaperBean segments held in mPaperBeans. A
 * background thread then records each segment's offsets and builds richBuilder, with clickable
 * keywords and images loaded through imageGetter, and plainBuilder, with keywords only colored and
 * bold. Results are published only if mPaperBeans is still the same list, so a newer call makes
 * older output be dropped. Clicking a keyword flips its show flag through toggleKey, which
 * re-sends richBuilder.
 */
package app.ui.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.DisplayUtils;
import app.share.ImageLoader;
import app.util.LogUtil;
import app.util.SpanUtil;
import app.html.ImageIntentListener;
import app.html.ImageTagHandler;

import com.belraren.bean.tikubean.SmallPaperBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class RichTextHelper {

    /**
     * The last non-empty content passed in, or an empty string after an empty call.
     */
    public String sourceText;

    /**
     * 关键字色号
     */
    public int keyColor= 0;

    /**
     * 文字大小
     */
    public int textSize=18;

    /**
     * 关键字间距
     */
    public int spacing=6;

    /**
     * 图片最大宽度
     */
    public int maxWidth=400;

    /**
     * Both builders start empty and are replaced on the handler's thread once the worker finishes.
     */
    public SpannableStringBuilder plainBuilder=new SpannableStringBuilder();

    public SpannableStringBuilder richBuilder=new SpannableStringBuilder();

    public ArrayList<SmallPaperBean> spareBeans=new ArrayList<>();

    public ArrayList<SmallPaperBean> extraBeans=new ArrayList<>();

    /**
     * Current segment list, in text order. A bean's position is its index here, and identity with
     * a worker's list decides whether that worker's output is kept.
     */
    public ArrayList<SmallPaperBean> mPaperBeans =new ArrayList<>();

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the helper. Message 1
     * delivers the current richBuilder to the callback.
     */
    public Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what==1){
                if(callback!=null){
                    callback.onTextReady(richBuilder);
                }
            }
            return false;
        }
    });

    public Activity activity;
    public TextView textView;
    public TextCallback callback;

    public ImageTagHandler intentDispatcher;

    public Html.ImageGetter imageGetter;

    public RichTextHelper(Activity context, TextView view, TextCallback listener){
        activity =context;
        this.textView=view;
        this.callback=listener;
        keyColor= ContextCompat.getColor(activity, R.color.ff5678_p);
        // The field defaults are dp values, passed through DisplayUtils.dpToPx here.
        textSize= DisplayUtils.dpToPx(context,textSize);
        spacing= DisplayUtils.dpToPx(context,spacing);
        // Images are scaled to this width: screen width minus 30dp.
        maxWidth= DisplayUtils.getScreenWidth(context)- DisplayUtils.dpToPx(context,30f);
        intentDispatcher=new ImageTagHandler(context);
        // Image intents raised while handling HTML tags are started from the owning activity.
        intentDispatcher.setListener(new ImageIntentListener() {
            @Override
            public void openIntent(Intent intent) {
                activity.startActivity(intent);
            }
        });

        try {
            imageGetter= new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Drawable drawable = ImageLoader.loadDrawable(source);
                    if (drawable != null) {
                        int w = drawable.getMinimumWidth();
                        int h = drawable.getMinimumHeight();
                        // Keeps the aspect ratio. For example, w = 200, h = 100 and maxWidth =
                        // 1000 give a ratio of 5 and bounds of 1000 x 500. A null drawable is
                        // returned unchanged.
                        float radio = (float) maxWidth / (float) w;
                        drawable.setBounds(0, 0, maxWidth, (int) (h * radio));
                    }
                    return drawable;
                }
            };
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获得关键字只变色、不可点击的文字
     * @return
     */
    public SpannableStringBuilder getPlainText(){
        return plainBuilder;
    }

    /**
     * 获得原有效果
     * @return
     */
    public SpannableStringBuilder getRichText(){
        return richBuilder;
    }

    /**
     * 点击切换关键字背景显示状态
     * @param position
     */
    public final void toggleKey(int position){
        LogUtil.logInfo("点击了："+position);
        // Positions outside the current list are ignored.
        if(position<mPaperBeans.size()){
            SmallPaperBean bean=mPaperBeans.get(position);
            boolean isShow=!bean.isShow();
            LogUtil.logInfo("isShow:"+isShow);
            bean.setShow(isShow);

            // Covers the whole text and reads the same bean objects, so the flipped flag decides
            // whether this keyword's background is painted. Earlier spans stay attached to the
            // builder.
            richBuilder.setSpan(new KeyHighlightSpan(textView,activity,mPaperBeans),0,richBuilder.length(),SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);

            if(callback!=null){
                // The callback receives the same builder object again, now carrying the updated
                // span.
                callback.onTextReady(richBuilder);
            }
        }
    }

    /**
     * 传入字段和关键字列表
     * @param content
     * @param list
     */
    public void setTextWithKeywordList(String content,List<String> list){
        LogUtil.logInfo("关键字有多少"+list.size());
        // An empty list takes the no-keyword path, so the text becomes a single plain segment.
        if(list.size()>0){
            String[] keywords=new String[list.size()];
            for(int i=0;i<list.size();i++){
                keywords[i]=list.get(i);
            }
            setTextWithKeywords(content,keywords);
        }else{
            setTextWithKeywords(content);
        }
    }

    /**
     * 传入字段和关键字
     * @param content 字段
     * @param keywords 关键字
     */
    public void setTextWithKeywords(String content, String... keywords){
        // Empty content only resets sourceText. Builders, segments and callbacks are left as they
        // were.
        if(TextUtils.isEmpty(content)){
            sourceText="";
            return;
        }
        sourceText=content;
        mPaperBeans=new ArrayList<>();
        SmallPaperBean bean=new SmallPaperBean();
        bean.setContent(content);
        // Starts from one non-key segment holding the whole content. Each keyword pass then splits
        // it further.
        mPaperBeans.add(bean);

        //将有关键字的标出来
        if(keywords!=null&&keywords.length>0){
            for(int i=0;i<keywords.length;i++){
                LogUtil.logInfo("变色关键字："+keywords[i]);
                    ArrayList<SmallPaperBean> sourceBeans=new ArrayList<>();
                    for(int j = 0; j< mPaperBeans.size(); j++){
                        SmallPaperBean beanJ= mPaperBeans.get(j);
                        String key=keywords[i];
                        String text = mPaperBeans.get(j).getContent();
                        // Segments already marked as keys are carried over unchanged, so a later
                        // keyword never splits an earlier keyword's match.
                        if(!beanJ.isKey()&&text.contains(key)&& !TextUtils.isEmpty(key)){
                            // 包含关键字而且不是关键字选项
                            try {
                                // Pattern.quote makes regex characters in the keyword match
                                // literally. For "aXbX" split on "X", the pieces are ["a","b",""];
                                // empty pieces are skipped, and keys are inserted only between
                                // pieces.
                                String[] phrases=text.split(Pattern.quote(key),-1);
                                ArrayList<SmallPaperBean> cashBeans=new ArrayList<>();
                                for(int k=0;k<phrases.length;k++){
                                    if(!TextUtils.isEmpty(phrases[k])){
                                        //去掉空字符
                                        SmallPaperBean cashBean=new SmallPaperBean();
                                        cashBean.setContent(phrases[k]);
                                        cashBeans.add(cashBean);
                                    }
                                    // Worked example: "abcab" split on "ab" gives ["", "c", ""].
                                    // This yields key "ab", "c", key "ab". Both empty pieces are
                                    // skipped, and the last piece gets no key after it.
                                    if(k!=(phrases.length-1)){
                                        //当不是最后一个数量的时候，要插上关键字
                                        SmallPaperBean cashBean=new SmallPaperBean();
                                        cashBean.setContent(keywords[i]);
                                        cashBean.setKey(true);
                                        cashBeans.add(cashBean);
                                    }
                                }
                                sourceBeans.addAll(cashBeans);
                            }catch (Exception e){
                                LogUtil.logInfo("出现错误的key："+key);
                            }
                        }else{
                            sourceBeans.add(mPaperBeans.get(j));
                        }
                    }
                    // The list is replaced for each keyword, so the next keyword scans the
                    // already-split segments.
                    mPaperBeans=sourceBeans;
            }
        }
        // The worker keeps this reference. Comparing it with mPaperBeans later tells whether a
        // newer call has replaced the list.
        final ArrayList<SmallPaperBean> beans=mPaperBeans;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SpannableStringBuilder richBuilder=new SpannableStringBuilder();
                final SpannableStringBuilder plainBuilder=new SpannableStringBuilder();
                int start=0;
                //遍历list内容，将每段开头与结尾的位置写进去
                for(int k = 0; k< beans.size(); k++){
                    SmallPaperBean bean= beans.get(k);
                    // Offsets count characters of each segment's rendered, trimmed HTML,
                    // accumulated in order. KeyHighlightSpan compares them with the layout's line
                    // offsets.
                    bean.setStart(start);
                    String value= SpanUtil.trimToString(Html.fromHtml(bean.getContent()));
                    start+=value.length();
                    bean.setEnd(start);
                    // Index in beans. toggleKey uses it to find this bean again.
                    bean.setPosition(k);
                    SpannableStringBuilder builder=null;
                    if(bean.isKey()){

                        //如果是关键字
                        CharSequence kt= (CharSequence) Html.fromHtml(bean.getContent());
                        kt=trimSequence(kt);
                        // The cast relies on fromHtml returning a SpannableStringBuilder, whose
                        // subSequence is also one.
                        SpannableStringBuilder keyBuilder=(SpannableStringBuilder) kt;
                        keyBuilder.setSpan(new ForegroundColorSpan(keyColor),0,keyBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        keyBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,keyBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        plainBuilder.append(keyBuilder);

                        //可点击切换背景的关键字
                        CharSequence t= (CharSequence) Html.fromHtml(bean.getContent());
                        t=trimSequence(t);
                        builder=(SpannableStringBuilder)t;
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Clicks on text from a superseded list do nothing.
                                if(beans==mPaperBeans){
                                    toggleKey(bean.getPosition());
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Removes the default link underline and keeps the keyword color.
                                ds.setUnderlineText(false);
                                ds.setColor(keyColor);
                            }
                        }, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new StyleSpan(Typeface.BOLD),0,builder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    else{
                        // Only segments containing an img tag go through imageGetter and the tag
                        // handler. Others are parsed without image loading.
                        if(!bean.getContent().contains("<img")){
                            CharSequence t= (CharSequence) Html.fromHtml(bean.getContent());
                            t=trimSequence(t);
                            builder=(SpannableStringBuilder)t;
                        }
                        else{
                            CharSequence t= Html.fromHtml(bean.getContent(),imageGetter,intentDispatcher);
                            t=trimSequence(t);
                            builder=(SpannableStringBuilder)t;
                        }
                        plainBuilder.append(builder);
                    }
                    // The same builder object is appended to both outputs for plain segments.
                    // Keyword segments get their separate plain copy above.
                    bean.setSpan(builder);
                    richBuilder.append(builder);
                }
                // One highlight span over the whole rich text, driven by this call's segment list.
                richBuilder.setSpan(new KeyHighlightSpan(textView,activity, beans),0,richBuilder.length(),SpannedString.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the handler's thread, so the identity check and the field swap
                        // happen there. The callback fires only for the latest call.
                        if(beans==mPaperBeans){
                            RichTextHelper.this.richBuilder=richBuilder;
                            RichTextHelper.this.plainBuilder=plainBuilder;
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                });

            }
        }).start();

    }

    /**
     * 去掉字符串首尾的空字符
     * @param issueText
     * @return
     */
    public final CharSequence trimSequence(CharSequence issueText){
        // Strips characters at or below the space character, including control characters, from
        // both ends. For example, "  ab\n" becomes "ab", and an all-blank input becomes empty.
        int start = 0;
        int end = issueText.length();
        while (start < end) {
            char c = issueText.charAt(start);
            if (c <= ' ') {
                start++;
            } else {
                break;
            }
        }
        while (start < end) {
            char c = issueText.charAt(end - 1);
            if (c <= ' ') {
                end--;
            } else {
                break;
            }
        }
        // Returns the original object when nothing was trimmed, which keeps its spans intact.
        return start > 0 || end < issueText.length() ? issueText.subSequence(start,end) : issueText;
    }

    /**
     * Receives richBuilder, either after a build or after a keyword toggle.
     */
    public interface TextCallback{
        void  onTextReady(SpannableStringBuilder builder);
    }



}
