/*
 * Shows a study report, stretches its content to fill the window the first time the window gains
 * focus, and renders a separate report layout off-screen into a bitmap that the user can save or
 * share. initContentView must run before initView, because bindClickListeners uses the fields that
 * ButterKnife.bind fills. The bitmap is built on the first save or share tap and reused after
 * that.
 */
package com.belraren.study;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belraren.R;

import app.core.base.BaseActivity;
import app.core.graphics.BitmapUtils;
import app.core.study.DownloadCallback;
import app.core.study.ShareCallback;
import app.core.util.ImageLoader;

public class StudyReportActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set after the first focus gain, so the spacer is sized only once.
     */
    public boolean flag = false;
    public LinearLayout linUser;
    public TextView tvTitle;
    public TextView tvTime;
    public TextView tvOne;
    public TextView tvTwo;
    public TextView tvThree;
    public RelativeLayout linContent;
    public TextView tvDown;
    public TextView tvShare;
    public LinearLayout linBottom;
    public View vBottom;
    public ImageView imgBottom;
    public LinearLayout linParent;
    public ImageView imgBack;
    public RelativeLayout reTop;
    public RelativeLayout reParent;
    public RelativeLayout help;
    public TextView cancel;
    public TextView share;
    public ImageView imgHelp;
    public LinearLayout bottom;

    @Override
    public void initContentView() {
        // setStatusBarColor needs API 21, and the color only shows with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; tintStatusBar is an inherited switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && tintStatusBar) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.info_blue));
        }
        setContentView(R.layout.activity_study_report);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        bindClickListeners();
    }

    public final void bindClickListeners() {
        imgBack.setOnClickListener(this);
        tvDown.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        cancel.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Heights are read here rather than in initView because they are only known after layout.
        if (hasFocus && !flag) {
            // Stretch the bottom spacer so the content fills the whole parent
            int i = reParent.getHeight() - linParent.getHeight();
            // Example: a reParent of 1920 px and a linParent of 1600 px give a 320 px spacer; when
            // nothing is left over, the spacer keeps its size. The cast requires vBottom to sit in
            // a RelativeLayout.
            if (i > 0) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vBottom.getLayoutParams();
                params.height = i;
                vBottom.setLayoutParams(params);
            }
            imgBottom.setVisibility(View.VISIBLE);
            flag = true;
        }
    }

    public Bitmap shareBitmap;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_down:
                // The millisecond suffix keeps repeated saves from sharing a file name.
                createShareBitmap();
                ImageLoader.saveImage(shareBitmap, "study_report" + System.currentTimeMillis(), new DownloadCallback(this));
                break;
            case R.id.tv_share:
                createShareBitmap();
                // This only previews the bitmap in the help overlay; the overlay's share button
                // does the actual sharing.
                imgHelp.setImageBitmap(shareBitmap);
                help.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel:
                help.setVisibility(View.INVISIBLE);
                break;
            case R.id.share:
                createShareBitmap();
                ImageLoader.shareImage(shareBitmap, new ShareCallback(this));
                break;
        }
    }

    // Renders the report layout off-screen into a bitmap once and caches it
    public final void createShareBitmap() {
        // Because of this check, later taps reuse the first rendering. The view has no parent, so
        // measureView sizes it, and its result is read as width at index 0 and height at index 1.
        if (shareBitmap == null) {
            View view = LayoutInflater.from(StudyReportActivity.this).inflate(R.layout.item_study_rp, null);
            int[] size = BitmapUtils.measureView(view);
            view.setDrawingCacheEnabled(true);
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            view.setDrawingCacheBackgroundColor(Color.WHITE);
            shareBitmap = BitmapUtils.createBitmap(view, size[0], size[1]);
        }
    }

}
