/*
 * Shows a join-the-study-group page with fixed instructions and tips, plus an account id and QR
 * image fetched for the id passed in the "LDemoId" extra. loadParams sets the layout and finds the
 * views. initView then fills in the text and starts the request only when that id is non-empty. A
 * successful response shows the id text and loads the QR image as a bitmap into qrBitmap.
 * Long-pressing the QR renders a share layout holding that bitmap into shareBitmap and saves it as
 * a PNG. The copy button puts the shown id text on the clipboard.
 */
package com.belraren.live;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belraren.R;
import com.belraren.base.BaseApplication;
import com.belraren.bean.gsonbean.WxGroupBean;
import com.belraren.view.MyListView;

import app.adapter.ListBaseAdapter;
import app.api.LiveApi;
import app.share.BitmapUtil;
import app.share.ImageLoader;
import app.shell.BaseActivity;
import app.util.BitmapSaver;
import app.util.LogUtil;
import app.util.StatusBarUtil;
import app.util.TextFormatUtil;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class StudyGroupActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The id from the launching intent. It is sent to getWxGroup and, when empty, no request is
     * made.
     */
    public String demoId;
    public ImageView btnBack;
    public TextView title;
    public MyListView listView;
    public TextView tipTem;
    public TextView tvWxId;
    public ImageView ivQrCode;
    /**
     * Fetched lazily on the first copy and reused afterwards.
     */
    public ClipboardManager cm;
    public ListBaseAdapter<String> mAdapter;
    public ArrayList<String> mTips = new ArrayList<String>();

    /**
     * qrBitmap is set only when the image load delivers. shareBitmap is built once from it and
     * reused for every later save.
     */
    public Bitmap shareBitmap;
    public Bitmap qrBitmap;

    @Override
    public void initView() {
        demoId = getIntent().getStringExtra("LDemoId");
        title.setText("加入学习群");
        // Passes the instruction text, the blue color and the phrase to highlight within it.
        tipTem.setText(TextFormatUtil.colorEveryOccurrence("复制下方微信号→打开微信→点击顶部搜索按钮→粘贴微信号，搜索到知行学堂学习老师→备注报考类别，姓名，精品直播即可，如：临床执业，张三，精品直播",
                getResources().getColor(R.color.normalblue),
                "报考类别，姓名，精品直播"
        ));
        initTips();
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                saveScreenshot();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        if (!TextUtils.isEmpty(demoId)) {
            loadWxGroup();
        }
    }

    @Override
    public void loadParams() {
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.ac_study_group);
        btnBack = findViewById(R.id.btnBack);
        title = findViewById(R.id.title);
        listView = findViewById(R.id.listView);
        tipTem = findViewById(R.id.tipTem);
        tvWxId = findViewById(R.id.tvWxId);
        ivQrCode = findViewById(R.id.ivQrCode);
        btnBack.setOnClickListener(this);
        findViewById(R.id.btnCopy).setOnClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(this);
    }


    public final void copyToClipboard(String string) {
        if (cm == null) {
            cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText("text", string);
        // Set the clipboard's primary clip.
        cm.setPrimaryClip(clip);
        ToastUtils.showCenterToast(this, "复制成功");
    }

    public void loadWxGroup() {
        // The callback receives the response body and a status code.
        LiveApi.getInstance().getWxGroup(demoId, (result, code) -> onWxGroupLoaded(result, code));
    }

    private void onWxGroupLoaded(String result, int code) {
        // Only status 200 is handled, and any other status leaves the screen unchanged. The body
        // carries its own code, which must be the string "200" before data is read.
        if (code == 200) {
            WxGroupBean wxGroupBean = BaseApplication.getGson().fromJson(result, WxGroupBean.class);
            if (wxGroupBean.getCode().equals("200")) {
                tvWxId.setText("" + wxGroupBean.getData().getWx());
                // Loading with the application context ties the request to the app's lifecycle
                // rather than this screen's.
                Glide.with(BaseApplication.getContext())
                        .asBitmap()
                        .load(ImageLoader.toGlideUrl(wxGroupBean.getData().getWxQRCode()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                qrBitmap = resource;
                                ivQrCode.setImageBitmap(qrBitmap);
                            }

                        });
            } else {
                // A failed body code is shown as "code:message".
                ToastUtils.showCenterToast(this, wxGroupBean.getCode() + ":" + wxGroupBean.getMessage());
            }
        }
    }


    public final void initTips() {
        mTips.add("学习老师全天候答疑，解你所惑；");
        mTips.add("知识点总结和归纳；");
        mTips.add("提供最新医考资讯和服务。");
        mAdapter = new ListBaseAdapter<String>(mTips, R.layout.item_tip) {
            @Override
            public void bindView(@NonNull ViewHolder viewHolder, String tag) {
                viewHolder.setText2(R.id.tvTag, tag);
            }
        };
        listView.setAdapter(mAdapter);
    }

    public final void saveScreenshot() {
        // The share image is built only once. If the QR has not loaded yet, shareBitmap stays null
        // and the user sees the retry toast.
        if (shareBitmap == null) {
            View shareView = LayoutInflater.from(this).inflate(R.layout.share_study_group, null);
            final RelativeLayout sharePanel = shareView.findViewById(R.id.shareP);
            sharePanel.setBackgroundResource(2131690035);
            ImageView qrCode = shareView.findViewById(R.id.qrcode);
            if (qrBitmap != null) {
                qrCode.setImageBitmap(qrBitmap);
                // measureView returns the width and height used to draw the panel into a bitmap.
                final int[] spec = BitmapUtil.measureView(sharePanel);
                shareBitmap = BitmapUtil.drawViewToBitmap(sharePanel, spec[0], spec[1]);
            }
        }
        if (shareBitmap != null) {
            // The timestamp in the name gives each save its own file.
            BitmapSaver.saveBitmapAsPng(shareBitmap, "studyGroup" + System.currentTimeMillis(), new BitmapSaver.SaveCallback() {
                @Override
                public void onSuccess(String filePath) {
                    // Broadcasting a media-scan request for the saved file lets gallery apps index
                    // it.
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(Uri.fromFile(new File(filePath)));
                    sendBroadcast(scannerIntent);
                    LogUtil.logInfo("图片路径" + filePath);
                    ToastUtils.showCenterToast(StudyGroupActivity.this, "保存成功");
                }

                @Override
                public void error(String message) {

                }
            });
        } else {
            ToastUtils.showCenterToast(this, "请重试");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.btnCopy) {
            // Copies whatever id text is shown, trimmed. Before the response arrives, this is the
            // layout's own text.
            copyToClipboard(tvWxId.getText().toString().trim());
        }
    }
}
