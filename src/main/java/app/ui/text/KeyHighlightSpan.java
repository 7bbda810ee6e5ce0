/*
 * Paints a colored rectangle behind each key segment whose show flag is false, line by line across
 * a TextView's layout. For each drawn line, drawBackground checks every segment. A segment that
 * starts inside the line is drawn from its layout x-position. A segment that began on an earlier
 * line but still reaches into this one is drawn from x = 0. Width is measured with the line's
 * paint over only the part of the segment inside [start, end). On every line except the last, the
 * rectangle is lifted 18dp above the line bottom.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.LineBackgroundSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.DisplayUtils;

import com.belraren.bean.tikubean.SmallPaperBean;

import java.util.ArrayList;

public class KeyHighlightSpan implements LineBackgroundSpan {

    public Paint mPaint=new Paint();
    /**
     * Filled with addAll, so this list is separate but holds the same bean objects. Later changes
     * to a bean's show flag are seen on the next draw.
     */
    public ArrayList<SmallPaperBean> paperBeans=new ArrayList<>();
    public TextView textView;
    public Context context;
    public int color;
    public KeyHighlightSpan(TextView textView, Context context, ArrayList<SmallPaperBean> paperBeans) {
        this.textView = textView;
        this.context = context;
        this.paperBeans.clear();
        this.paperBeans.addAll(paperBeans);
        // Resolved once here, so every rectangle from this span uses the same color.
        color = ContextCompat.getColor(context, R.color.ff5678_p);
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint,
                               int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        // start and end bound the current layout line as offsets into text. Each bean's start and
        // end are compared with them as offsets into the same text.
        if(paperBeans.size()>0){
            if (!TextUtils.isEmpty(text)) {
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Full font height, including leading, enlarged by 10% so the box covers the
                // glyphs with some margin.
                float textHeight = (fm.bottom - fm.top + fm.leading)*1.1f;
                int offset= DisplayUtils.dpToPx(context,18f);
                for (SmallPaperBean bean : paperBeans) {
                    if(bean.isKey()&&!bean.isShow()){
                        // Example for a line covering [10, 20). A bean [15, 25) takes this branch
                        // and is drawn from the x-position of offset 15, measured over 15..20. A
                        // bean [5, 12) takes the else-if branch and is drawn from x = 0, measured
                        // over 10..12.
                        if(bean.getStart()>=start){
                            if(bean.getStart()<end){
                                float startX= DisplayUtils.getHorizontalOffset(textView,bean.getStart());
                                float width=0;
                                // Clamps the measured run to the line end when the segment wraps
                                // onto the next line.
                                if(bean.getEnd()<=end){
                                    width=paint.measureText(text.toString(),bean.getStart(),bean.getEnd());
                                }else{
                                    width=paint.measureText(text.toString(),bean.getStart(),end);
                                }
                                RectF mRect = new RectF();
                                // end below the text length means this is not the last line, so
                                // the rectangle is shifted up by the 18dp offset.
                                if(end<text.toString().length()){
                                    mRect.set(startX, bottom - textHeight-offset, startX + width, bottom-offset);
                                }else {
                                    mRect.set(startX, bottom - textHeight, startX + width, bottom);
                                }
                                mPaint.setColor(color);//颜色
                                canvas.drawRect(mRect, mPaint);
                            }
                        }else if(bean.getEnd()>start){
                            float width=0;
                            if(bean.getEnd()<=end){
                                width=paint.measureText(text.toString(),start,bean.getEnd());
                            }else{
                                width=paint.measureText(text.toString(),start,end);
                            }
                            RectF mRect = new RectF();
                            if(end<text.toString().length()){
                                mRect.set(0, bottom - textHeight-offset, width, bottom-offset);
                            }else {
                                mRect.set(0, bottom - textHeight, width, bottom);
                            }
                            mPaint.setColor(color);//颜色
                            canvas.drawRect(mRect, mPaint);
                        }
                    }
                }
            }
        }
    }

}
