/*
 * ImageSpan that keeps its drawable behind a weak reference and draws it at a fixed offset from
 * the line's vertical midpoint.
 */
package app.ui.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.belraren.base.BaseApplication;

import app.util.DisplayUtils;
import app.util.LogUtil;

import java.lang.ref.WeakReference;

/**
 * 自定义带弱引用的drawable转换器
 */
public class WeakDrawableSpan extends ImageSpan {

    public WeakReference<Drawable> mDrawableRef;

    public WeakDrawableSpan(Context context, final int imageResId) {
        super(context, imageResId);
    }

    /**
     * Reuses the cached drawable while it is still reachable. On first use, or once it has been
     * collected, it calls getDrawable again and caches the new one.
     */
    public final Drawable obtainDrawable() {
        Drawable d = null;
        if (mDrawableRef != null) {
            d = mDrawableRef.get();
        }
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }
        return d;
    }

    //使drawable垂直居中
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = obtainDrawable();
        canvas.save();
        LogUtil.logInfo(top + "?" + bottom);
        // The drawable's top is placed at the midpoint of top and bottom, less 3dp. With top 0 and
        // bottom 40, it starts at 20 minus 3dp.
        int transY = (top + bottom)/2 - DisplayUtils.dpToPx(BaseApplication.getContext(), 3.0F);//在这里修改垂直居中的位置
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
