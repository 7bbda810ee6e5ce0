package com.belraren.book.epub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 阅读页图片大图：图片来自 "bitmap"（PNG 字节）或 "imagepath_key"（文件路径），点击关闭
 */
public class ImageDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        byte[] bytes = getIntent().getByteArrayExtra("bitmap");
        Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length)
                : BitmapFactory.decodeFile(getIntent().getStringExtra("imagepath_key"));
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
    }
}
