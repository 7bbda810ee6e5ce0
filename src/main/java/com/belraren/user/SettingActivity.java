/*
 * Settings screen that shows the user's avatar, nickname and Wx binding state, and lets the user
 * change name, password, avatar and playback mode or open the about and update panels. initView
 * relies on the views that initViews inflates and binds with ButterKnife, so initViews must run
 * first; initView then sets the labels and starts a user-info fetch. onResume re-reads bind state,
 * login, avatar and name from PrefUtil on every return to the screen. Changing the avatar is a
 * two-step chain through onActivityResult: request 1 picks an image and passes its Uri to
 * cropImage, and request 2 reads the cropped file back through imageUri in saveCroppedAvatar,
 * which stores, shows and uploads it.
 */
package com.belraren.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.belraren.base.BaseApplication;
import com.belraren.main.MainActivity;
import com.belraren.view.RoundImg;

import app.common.user.AvatarUploadRequest;
import app.common.user.BindWxCallback;
import app.common.user.NameChangeCallback;
import app.common.user.UserInfoCallback;
import app.common.util.FileUtil;
import app.common.util.ImageLoader;
import app.common.util.LogUtil;
import app.common.util.PrefUtil;
import app.common.util.ToastUtil;
import app.common.base.BaseActivity;
import app.common.helper.LoginNavigator;
import app.common.helper.UserInfoLoader;
import app.common.helper.WxLoginHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imgBack;
    public TextView tvTitle;
    public ImageView imgShare;
    public ImageView img0;
    public RoundImg imgUser;
    public RelativeLayout alterUser;
    public TextView nikename;
    public RelativeLayout alterName;
    public RelativeLayout alterPlaytype;
    public RelativeLayout alterPsg;
    public ImageView bind;
    public TextView bindstate;
    public ImageView arrow;
    public RelativeLayout bindwx;
    public RelativeLayout about;
    public TextView t0;
    public TextView tap;
    public TextView version;
    public RelativeLayout update;
    public TextView hd;
    public TextView sd;
    public TextView ld;
    public RelativeLayout reQuality;
    public TextView tvPlaytype;
    public TextView tvVersion;
    public TextView tvContent;
    public ProgressBar sb;
    public TextView tvPb;
    public TextView install;
    public RelativeLayout rePb;
    public TextView tvUpdate;
    public LinearLayout linUpdate;
    public RelativeLayout reUpdate;
    /**
     * Set by cropImage to the file the crop activity is told to write, and read back by
     * saveCroppedAvatar once request 2 returns.
     */
    public Uri imageUri;
    /**
     * Read by the update row click: true opens the reUpdate panel, false shows the already-latest
     * toast.
     */
    public boolean updateAvailable = false; // 标记是否有新版本
    public String pendingName = "";
    /**
     * Mirrors the last showBindState call; while true, clicks on the bindwx row do nothing.
     */
    public boolean bound = false; // 微信绑定状态

    /**
     * Static entry points that let code holding only the activity reference change its state; each
     * setter returns the value it stored.
     */
    public static void applyBindState(SettingActivity activity, boolean bindState) {
        activity.showBindState(bindState);
    }

    public static boolean setUpdateAvailable(SettingActivity activity, boolean updateAvailable) {
        activity.updateAvailable = updateAvailable;
        return updateAvailable;
    }

    public static String setPendingName(SettingActivity activity, String pendingName) {
        activity.pendingName = pendingName;
        return pendingName;
    }

    public final void fetchUserInfo() {
        new UserInfoLoader().load(new UserInfoCallback(this), this);
    }

    /**
     * Switches the bind row between two looks: bound shows the bind icon, the bound label in one
     * resource color and hides the arrow; unbound hides the icon but keeps its space (INVISIBLE),
     * shows the go-bind label in another color and the arrow.
     */
    public final void showBindState(boolean bindState) {
        if (bindState) {
            bound = true;
            bind.setVisibility(View.VISIBLE);
            bindstate.setTextColor(getResources().getColor(2131099703));
            bindstate.setText("已绑定");
            arrow.setVisibility(View.GONE);
        } else {
            bound = false;
            bind.setVisibility(View.INVISIBLE);
            bindstate.setTextColor(getResources().getColor(2131099857));
            bindstate.setText("去绑定");
            arrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindClickListeners() {
        imgBack.setOnClickListener(this);
        alterName.setOnClickListener(this);
        alterUser.setOnClickListener(this);
        alterPsg.setOnClickListener(this);
        bindwx.setOnClickListener(this);
        about.setOnClickListener(this);
        update.setOnClickListener(this);
        reQuality.setOnClickListener(this);
        ld.setOnClickListener(this);
        sd.setOnClickListener(this);
        hd.setOnClickListener(this);
        alterPlaytype.setOnClickListener(this);
        super.bindClickListeners();
    }

    /**
     * The bitmap is decoded from imageUri, where cropImage told the crop activity to write, not
     * from the returned Intent.
     */
    public final void saveCroppedAvatar(Intent data) {
        Uri uri = imageUri;
        Bitmap bitmap = null;
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // A failed decode returns with nothing written, shown or uploaded.
            if (bitmap == null) {
                return;
            }
            // Writes to head.png in app-private storage, the same file saveAvatarToFile later
            // opens through getFilesDir; PNG is lossless, so the quality value 90 does not change
            // the output.
            FileOutputStream stream = openFileOutput("head.png", Context.MODE_PRIVATE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // bitmap is non-null whenever decoding succeeded, so display and upload still run if the
        // PNG write above threw and its error was only printed.
        if (bitmap != null) {
            imgUser.setImageBitmap(bitmap);
            saveAvatarToFile(bitmap);
        }
    }

    public final void saveAvatarToFile(Bitmap bitmap) {
        // Same file that saveCroppedAvatar just wrote; this call replaces its content with a JPEG
        // at quality 100.
        File file = new File(getFilesDir().getPath() + "/head.png");//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // Refreshes the avatar on the main screen only when that activity exists and has its
            // head view.
            if (MainActivity.getInstance() != null) {
                if (MainActivity.getInstance().getUserHeadView() != null) {
                    ImageLoader.loadUserHead(MainActivity.getInstance().getUserHeadView());
                }
            }
            //上传头像到服务器
            new AvatarUploadRequest(SettingActivity.this).upload(file, PrefUtil.get("uid"), SettingActivity.this);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        // The stored "videotype" selects the label: "ijk" shows mode two, any other value,
        // including the empty string the toggle writes, shows mode one.
        if (PrefUtil.get("videotype").equals("ijk")) {
            tvPlaytype.setText("方式二");
        } else {
            tvPlaytype.setText("方式一");
        }
        imgShare.setVisibility(View.INVISIBLE);
        fetchUserInfo();
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(2131492972);
        ButterKnife.bind(this);
        version.setText(BaseApplication.versionName);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from either the picker or the crop step ends here with a toast, so neither
        // branch below runs.
        if (resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(SettingActivity.this, "取消", Toast.LENGTH_LONG).show();
            return;
        }
        if (requestCode == 1) {
            //将每次选中的图片URI赋值到uri路径
            Uri uri = data.getData();
            cropImage(uri);//执行裁剪方法
        }
        // Step two: the cropped image is written to imageUri, so data only needs to be non-null
        // here.
        if (requestCode == 2) {
            if (data != null) {
                saveCroppedAvatar(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The update panel acts as an overlay: the first back press hides it, and only a later
        // press with the panel hidden leaves the screen.
        if (reUpdate.getVisibility() == View.VISIBLE) {
            reUpdate.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296683: // imgBack
                onBackPressed();
                break;
            case 2131296318: // alterName
                // This row checks login through LoginNavigator.checkLogin, while the rows below
                // read the "login" preference directly.
                if (LoginNavigator.checkLogin(SettingActivity.this)) {
                    View view = LayoutInflater.from(SettingActivity.this).inflate(2131493512, null);
                    EditText editText = view.findViewById(2131296493);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(SettingActivity.this);
                    dialog.setTitle("请输入消息");
                    dialog.setView(view);
                    // NameChangeCallback receives the EditText so the confirm button can read the
                    // typed name.
                    dialog.setPositiveButton("确定",
                                         new NameChangeCallback(SettingActivity.this, editText));
                    dialog.setNegativeButton("取消", null);
                    dialog.show();

                }
                break;
            case 2131296319: // alterPlaytype
                // Toggles "videotype" between "ijk" and the empty string, keeping the label and
                // toast in step with initView's reading of the same key.
                if (PrefUtil.get("videotype").equals("ijk")) {
                    PrefUtil.put("videotype", "");
                    tvPlaytype.setText("方式一");
                    ToastUtil.show(BaseApplication.getContext(), "使用第一种播放方式");
                } else {
                    PrefUtil.put("videotype", "ijk");
                    tvPlaytype.setText("方式二");
                    ToastUtil.show(BaseApplication.getContext(), "使用第二种播放方式");
                }
                break;
            case 2131296320: { // alterPsg
                if (PrefUtil.get("login").equals("true")) {
                    Intent intent = new Intent(SettingActivity.this, ForgetActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(this, "请登录后设置", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 2131296321: { // alterUser
                if (PrefUtil.get("login").equals("true")) {
                    Intent intent = new Intent();
                    // Any image type may be picked; result code 1 marks the pick step of the
                    // avatar chain.
                    intent.setType("image/*");
                    /* 使用Intent.ACTION_GET_CONTENT这个Action */
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    /* 取得相片后返回本画面 */
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(this, "请登录后设置", Toast.LENGTH_SHORT).show();
                }

            }
            break;
            case 2131296366: // bindwx
                if (PrefUtil.get("login").equals("true")) {
                    // An already bound account does nothing; authorization starts only when
                    // unbound.
                    if (!bound) {
                        WxLoginHelper.authorize(this, new BindWxCallback(SettingActivity.this));
                    }
                } else {
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    Toast.makeText(this, "请登录后设置", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2131296275: // about
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case 2131298005: // update
                // updateAvailable has to be set through setUpdateAvailable before this row can
                // open the update panel.
                if (updateAvailable) {
                    reUpdate.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(SettingActivity.this, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2131297195: // reQuality
                // Tapping the quality panel hides it.
                reQuality.setVisibility(View.INVISIBLE);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // creation runs.
        presetFlag = true;
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        // Any "wxbind" value other than "true" shows the unbound state.
        if(PrefUtil.get("wxbind").equals("true")){
            showBindState(true);
        }
        else{
            showBindState(false);
        }
        if (PrefUtil.get("login").equals("true")) {
            ImageLoader.loadUserHead(imgUser);
            nikename.setText(PrefUtil.get("name"));
        } else {
            nikename.setText("");
            imgUser.setImageResource(2131624286);
        }
        super.onResume();
    }

    /**
     * Turns the picked content Uri into a file path, then back into a Uri from that file through
     * FileUtil, before sending it to the crop activity.
     */
    public void cropImage(Uri uri) {
        //然后调用剪裁
        LogUtil.i(uri.toString());
        String imgPath = FileUtil.getPath(this, uri);
        File file = new File(imgPath);
        Uri newUri = FileUtil.getUri(this, file);
        LogUtil.i("imgPath:" + imgPath);
        LogUtil.i("newUri:" + newUri.getPath());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(newUri, "image/*");
        intent.putExtra("crop", "true");
        // Asks for a 1:1 crop scaled to 200 by 200 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // Output goes to small.jpg at the external storage root; the same Uri is stored so
        // saveCroppedAvatar can read it after request 2 returns.
        imageUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra("output", imageUri);
        // Lets the crop activity read newUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, 2);
    }
}
