/*
 * Shows one image whose address arrives as the "url" string extra, loading it through Glide into
 * img_html, and attaches click handlers to the image and to a close button. ButterKnife.bind runs
 * right after the layout is set, so bound fields exist before the listeners are attached.
 */
package com.belraren.web.webpic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belraren.R;
import com.belraren.base.BaseApplication;

import app.core.imagepage.CloseClickListener;
import app.core.imagepage.ImageClickListener;

public class ImageActivity extends Activity  {
    public String url;
    public ImageView img_html;
    public ImageView img_close;
    public Matrix matrix;
    public Intent intent;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_image);
        ButterKnife.bind(this);
        matrix = new Matrix();
        img_html = findViewById(R.id.img_html);
        intent = getIntent();
        url = intent.getStringExtra("url");

        // Glide is given the application context rather than this activity, so the load follows
        // the application's lifecycle, not this screen's.
        Glide.with(BaseApplication.getContext()).load(url).into(img_html);
        // img_close is not looked up in this method, so it must already have been assigned by the
        // bind step above.
        img_close.setOnClickListener(new CloseClickListener(this));
        img_html.setOnClickListener(new ImageClickListener(this));
    }



}
