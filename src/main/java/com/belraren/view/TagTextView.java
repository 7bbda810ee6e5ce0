/*
 * Shows a head string followed by tags, each drawn as an image. setTags first builds the plain
 * concatenated text. It then inflates item_tag for every tag, renders it to a bitmap through
 * viewToBitmap, and lays an ImageSpan over that tag's characters. The underlying text stays the
 * joined words, while the images are what is displayed.
 */
package com.belraren.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.belraren.medclass.R;

import java.util.Arrays;
import java.util.List;

public class TagTextView extends AppCompatTextView {
    public Context context;
    public TextView tagView;
    public StringBuffer fullText;

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    /**
     * Measuring with UNSPECIFIED specs gives the view its natural size. Laying it out at the
     * origin then lets the drawing cache be built even though the view is never attached to a
     * window.
     */
    public final Bitmap viewToBitmap(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
    /**
     * A null or empty tag array returns without changing the current text.
     */
    public void setTagsFromArray(String head, String... listTags){
        if (listTags==null || listTags.length<=0)
            return;
        List<String> options = Arrays.asList(listTags);
        setTags(head, options);
    }
    public void setTags(String head,List<String> listTags){
        int imageIndex;
        fullText=new StringBuffer();
        fullText.append(head);
        for (String tag : listTags) {
            fullText.append(tag);
        }
        SpannableString spannableString=new SpannableString(fullText);
        for (int i = 0; i < listTags.size(); i++) {
            String tag = listTags.get(i);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.item_tag, null);
            tagView = view.findViewById(R.id.item_tag_content);
            tagView.setText(tag);
            Bitmap bitmap = viewToBitmap(view);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            // The bounds use the tag TextView's size, which the layout call inside viewToBitmap
            // has just set.
            drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

            // A span starts at the head length plus the lengths of all earlier tags and covers
            // exactly the tag's characters: head "ab" with tags "x" and "yz" gives ranges 2–3 and
            // 3–5.
            if (i==0){
                imageIndex=head.length();
            }else {
                imageIndex=head.length();
                for (int j = 0; j < i; j++) {
                    imageIndex+=listTags.get(j).length();
                }
            }
            spannableString.setSpan(imageSpan, imageIndex, imageIndex+tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannableString);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
