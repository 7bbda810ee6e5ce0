package com.belraren.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belraren.bean.AnalyzeQuestionGson;
import com.belraren.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo with the recognised questions boxed, of which the user picks one (single mode) or several
 * by tapping. getResultBitmap cuts the picked boxes out of the original photo.
 */
public class CustomAIImage extends CustomImageView {
    public boolean single = true;
    public final ArrayList<Integer> selected = new ArrayList<>();
    public final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF box = new RectF();

    public CustomAIImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAIImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coordScale = Scale.getRatio();
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        selectPaint.setColor(0xFF0D7AFF);
    }

    /**
     * In single mode a tap picks one box only; switching to it keeps the first picked box.
     */
    public void setSingle(boolean single) {
        this.single = single;
        if (single && selected.size() > 1) {
            Integer first = selected.get(0);
            selected.clear();
            selected.add(first);
        }
        invalidate();
    }

    /**
     * A new list starts with its first box picked.
     */
    @Override
    public void setSubjectList(List<AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO> subjectList) {
        synchronized (this.subjectList) {
            selected.clear();
            if (!subjectList.isEmpty()) {
                selected.add(0);
            }
            super.setSubjectList(subjectList);
        }
    }

    public void reset() {
        subjectList.clear();
        selected.clear();
        invalidate();
    }

    /**
     * The picked boxes in list order, each as a SelectBean named with its recognised text.
     */
    public List<SelectBean> getResult() {
        ArrayList<SelectBean> result = new ArrayList<>();
        for (int i = 0; i < subjectList.size(); i++) {
            if (selected.contains(i)) {
                result.add(new SelectBean(subjectList.get(i).getText()));
            }
        }
        return result;
    }

    /**
     * The part of the original photo that holds all picked boxes, or null without a photo or a
     * picked box inside it.
     */
    public Bitmap getResultBitmap() {
        if (sourceBitmap == null || selected.isEmpty()) {
            return null;
        }
        Rect area = null;
        for (int i : selected) {
            sourceRect(subjectList.get(i), box);
            Rect r = new Rect((int) box.left, (int) box.top, (int) Math.ceil(box.right), (int) Math.ceil(box.bottom));
            if (area == null) area = r;
            else area.union(r);
        }
        if (area == null || !area.intersect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()) || area.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(sourceBitmap, area.left, area.top, area.width(), area.height());
    }

    /**
     * A box in source bitmap pixels: points 0 and 2 are opposite corners.
     */
    public void sourceRect(AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO subject, RectF out) {
        List<AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO.ContentListInfoDTO.PosDTO> pos =
                subject.getContent_list_info().get(0).getPos();
        out.set(Math.min(pos.get(0).getX(), pos.get(2).getX()) * coordScale,
                Math.min(pos.get(0).getY(), pos.get(2).getY()) * coordScale,
                Math.max(pos.get(0).getX(), pos.get(2).getX()) * coordScale,
                Math.max(pos.get(0).getY(), pos.get(2).getY()) * coordScale);
    }

    /**
     * The same box as drawn, in view pixels.
     */
    public void viewRect(AnalyzeQuestionGson.DataDTO.PageListDTO.SubjectListDTO subject, RectF out) {
        sourceRect(subject, out);
        out.set(out.left * displayScale, out.top * displayScale, out.right * displayScale, out.bottom * displayScale);
        out.offset(imageOffset.x, imageOffset.y);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scaledBitmap == null) {
            return;
        }
        synchronized (subjectList) {
            for (int i : selected) {
                viewRect(subjectList.get(i), box);
                canvas.drawRoundRect(box, cornerRadius, cornerRadius, selectPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (subjectList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < subjectList.size(); i++) {
                viewRect(subjectList.get(i), box);
                if (box.contains(event.getX(), event.getY())) {
                    toggle(i);
                    break;
                }
            }
            performClick();
        }
        return true;
    }

    /**
     * Single mode picks box i alone; otherwise a tap adds or removes it, keeping the boxes in the
     * order they were picked.
     */
    public void toggle(int i) {
        if (single) {
            selected.clear();
            selected.add(i);
        } else if (selected.contains(i)) {
            selected.remove(Integer.valueOf(i));
        } else {
            selected.add(i);
        }
        invalidate();
    }

    /**
     * The factor a photo is shrunk by before upload; box coordinates from the analysis are in the
     * shrunk photo, so they are multiplied by it to get back to the original.
     */
    public static final class Scale {
        public static final Scale INSTANCE = new Scale();

        public static float getRatio() {
            return 1.6f;
        }
    }
}
