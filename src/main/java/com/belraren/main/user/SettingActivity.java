/*
 * Drives the user settings screen: it restores toggles and labels from PrefsUtil preferences,
 * writes them back when rows or switches change, and routes each row click to another screen, a
 * web page or a server call through AppApi or ApiClient3. loadParams creates the binding that
 * initView, initExtra and onResume all read, so it has to run before them. Changing the avatar is
 * a chain of steps: the picker returns under request 1, cropImage starts the cropper under request
 * 2, and onActivityResult hands the cropped file to saveAvatar, which then calls
 * saveAndUploadAvatar. Wx binding state is kept in the "wxbind" preference and mirrored in
 * isWxBound, and onResume rebuilds the labels from that preference each time the screen is shown.
 */
package com.belraren.main.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.belraren.R;
import com.belraren.ai.AIActivity;
import com.belraren.base.BaseApplication;
import com.belraren.bean.epub.DefaultIntGsonBean;
import com.belraren.bean.gsonbean.DefaultGsonBean;
import com.belraren.bean.json.BindWxJson;
import com.belraren.main.MainActivity;

import app.api.AppApi;
import app.api.ApiClient3;
import app.share.ActivityNavigator;
import app.share.AppUpdater;
import app.share.AppUtils;
import app.share.WechatShare;
import app.shell.BaseActivity;
import app.ui.binding.SettingsBinding;
import app.util.BitmapSaver;
import app.util.LogUtil;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.util.UriPathResolver;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 *
 * 设置界面
 */
public final class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created in loadParams; every view access in this class goes through it, so any method that
     * runs before loadParams would hit null.
     */
    public SettingsBinding binding;

    /**
     * Label colours for the on/off state of the log-record row, resolved once in initView and
     * reused by the cityRow toggle.
     */
    public int openColor;
    public int closedColor;
    /**
     * Filled only when the update check finds a higher remote version code; stays empty otherwise.
     */
    public String downloadUrl = "";
    /**
     * Set by the update callback; the relative_layout8 click reads it to choose between showing
     * the update panel and showing the up-to-date toast.
     */
    public boolean hasNewVersion = false;

    /**
     * Created fresh by each cropImage call with a timestamped name, so successive crops never
     * reuse a file.
     */
    public File cropFile;//裁剪后的图片保存路径
    /**
     * Kept as a field because the crop result is read back from here in onActivityResult for
     * request 2; the returned Intent is not consulted.
     */
    public Uri outputUri;//裁剪后图片的uri

    /**
     * Written only by updateBindState; relative_layout18 reads it to choose between starting a
     * bind and showing the unbind confirmation panel.
     */
    public boolean isWxBound = false;

    public AppApi presenter;

    @Override
    public void initView() {
        openColor = ContextCompat.getColor(this, R.color.red_1);
        closedColor = ContextCompat.getColor(this, R.color.gray_8);
        presenter = AppApi.getInstance();
        binding.topBar.label.setText("设置");
        // Only the exact value "ijk" selects the second playback label; any other stored value
        // shows the first. relative_layout6 flips between the two.
        if ("ijk".equals(PrefsUtil.getPrefString("videotype"))) {
            binding.logoutText.setText("方式二");
        } else {
            binding.logoutText.setText("方式一");
        }
        binding.topBar.secondIcon.setVisibility(View.INVISIBLE);
        // Runs asynchronously; the version badge is filled in later by the AppUpdater callback.
        loadUpdateInfo();
        binding.wifiSwitch.setChecked(PrefsUtil.getPrefBoolean("isPlayInBack"));
        if (AppUtils.isRecordLogValid()) {
            binding.cacheText.setText("开");
            binding.cacheText.setTextColor(openColor);
        } else {
            binding.cacheText.setText("关");
            binding.cacheText.setTextColor(closedColor);
        }
        // The switch is unchecked only when the stored value is 2; for example, 1 shows it checked
        // and 2 unchecked, matching the values the pushSwitch listener writes.
        binding.pushSwitch.setChecked(PrefsUtil.getPrefInt("isAiOpen")!=2);
    }

    @Override
    public void initExtra() {
        // All these rows share onClick, which tells them apart by view id; rows given their own
        // lambdas further down are handled there instead.
        binding.topBar.firstIcon.setOnClickListener(this);
        binding.cacheRow.setOnClickListener(this);
        binding.feedbackRow.setOnClickListener(this);
        binding.aboutRow.setOnClickListener(this);
        binding.nicknameRow.setOnClickListener(this);
        binding.accountRow.setOnClickListener(this);
        binding.deleteRow.setOnClickListener(this);
        binding.dataRow.setOnClickListener(this);
        binding.birthdayText.setOnClickListener(this);
        binding.clearRow.setOnClickListener(this);
        binding.cityText.setOnClickListener(this);
        binding.signatureBox.setOnClickListener(this);
        binding.wifiRow.setOnClickListener(this);
        binding.signatureRow.setOnClickListener(this);
        binding.birthdayRow.setOnClickListener(this);
        binding.permissionRow.setOnClickListener(this);
        binding.renameRow.setOnClickListener(this);

        // The header panel is the unbind confirmation; cancel only hides it and leaves the binding
        // unchanged.
        binding.header.cancelButton.setOnClickListener(v->{
            binding.header.getRoot().setVisibility(View.INVISIBLE);
        });
        binding.header.confirmButton.setOnClickListener(v->{
            // err carries the request status; the body is parsed only when it is 200, and the
            // unbind counts as done only when the body's code is also "200". On success the
            // "wxbind" preference is written as "false" so that the next onResume keeps the
            // unbound state.
            ApiClient3.getInstance().clearWxAuthor((s, err) -> {
                if(err == 200){
                    DefaultIntGsonBean defaultGsonBean = BaseApplication.gson.fromJson(s, DefaultIntGsonBean.class);;
                    if(defaultGsonBean.getCode().equals("200")){
                        ToastUtils.showAppToast("解绑成功");
                        PrefsUtil.putPrefString("wxbind","false");
                        binding.header.getRoot().setVisibility(View.INVISIBLE);
                        updateBindState(false);
                    }else {
                        ToastUtils.showAppToast(defaultGsonBean.getMessage());
                    }
                }else {
                    ToastUtils.showAppToast("解绑失败");
                }
            });
        });
        // The background-play flag is persisted on every change of the switch; nothing else needs
        // saving when the screen closes.
        binding.wifiSwitch.setOnCheckedChangeListener((compoundButton, b) -> PrefsUtil.putPrefBoolean("isPlayInBack",b));
        binding.pushSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if(b){
                // 1 stands for enabled and 2 for disabled; initView treats only 2 as off.
                PrefsUtil.putPrefInt("isAiOpen",1);
            }else {
                PrefsUtil.putPrefInt("isAiOpen",2);
            }
        });
        super.initExtra();
        // Assigned directly to the row view, so a click on it does not reach onClick.
        binding.genderRow.setOnClickListener(v->{
            startActivity(new Intent(SettingActivity.this, AIActivity.class));
        });
        binding.cityRow.setOnClickListener(v -> {
            // Flips log recording: when it is on, it is switched off silently; when it is off, it
            // is switched on with a toast. The cacheText label and its colour follow the new
            // state, as initView sets them at startup.
            Boolean isRecordLog = AppUtils.isRecordLogValid();
            if (isRecordLog) {
                AppUtils.setRecordLog(false);
                binding.cacheText.setText("关");
                binding.cacheText.setTextColor(closedColor);

            } else {
                ToastUtils.showAppToast("已开启日志记录");
                AppUtils.setRecordLog(true);
                binding.cacheText.setText("开");
                binding.cacheText.setTextColor(openColor);
            }

        });
        binding.logoutRow.setOnClickListener(v -> {
            startActivity(new Intent(SettingActivity.this, InfoListActivity.class));
        });
        // Opens the SDK list page through ActivityNavigator's for-result web launcher.
        binding.sdkListRow.setOnClickListener(v -> ActivityNavigator.openWebForResult(SettingActivity.this,"https://terms.example/sdkList.html"));
    }

    @Override
    public void loadParams() {
        // Must run before any other use of binding; it inflates the layout and makes it the
        // content view.
        binding = SettingsBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // deleteText is used here to show the app's version string.
        binding.deleteText.setText(BaseApplication.appVersion);
    }

    /**
     * The remote androidVersion is parsed as an int and compared with BaseApplication.versionCode.
     * For example, a remote "105" against a local 104 sets hasNewVersion, stores the download URL
     * and shows the blue badge; an equal or lower value shows the grey "latest" badge. A
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public final void loadUpdateInfo() {
        new AppUpdater().init(updateGsonBean -> {
            int versionCode = Integer.parseInt(updateGsonBean.getData().getAndroidVersion());
            // The update panel's title and details are filled in whether or not the version is
            // newer; the panel is shown only when hasNewVersion is set.
            binding.toolbar.titleText.setText(("升级到新版本" + updateGsonBean.getData().getAndroidVersionName()));
            binding.toolbar.detailText.setText((updateGsonBean.getData().getAndroidDetails() + ""));
            if (versionCode > BaseApplication.versionCode) {
                hasNewVersion = true;
                downloadUrl = updateGsonBean.getData().getAndroidDownload();
                binding.aboutText.setText("有新版本");
                binding.aboutText.setTextColor(Color.WHITE);
                binding.aboutText.setBackground(getResources().getDrawable(R.drawable.bg_btn_small_blue));
            } else {
                hasNewVersion = false;
                binding.aboutText.setText("目前为最新版本");
                binding.aboutText.setTextColor(getResources().getColor(R.color.gray_6));

                binding.aboutText.setBackground(getResources().getDrawable(R.drawable.bg_btn_small_gray));
            }
        }, this);
    }

    /**
     * Turns the picked image's Uri into a file path, wraps that path in a Uri that can be shared,
     * and starts the system crop activity for a square 400 by 400 result. An empty path stops here
     * with a toast, so no crop starts and outputUri keeps its earlier value.
     */
    public final void cropImage(Uri originalUri) {
        String path = UriPathResolver.getPathFromUri(this, originalUri);
        LogUtil.logInfo(originalUri + "图片路径" + path);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showAppToast("无法识别图片");
            return;
        }

        Uri contentUri = UriPathResolver.getFileUri(this, new File(path));
        //打开系统裁剪界面
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(contentUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 400);
        cropIntent.putExtra("outputY", 400);
        //裁剪后的图片保存路径
        cropFile = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = getPackageName() + ".provider";
            outputUri = FileProvider.getUriForFile(this, authority, cropFile);
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        } else {
            outputUri = Uri.fromFile(cropFile);
            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        }
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resInfoList = getPackageManager()
                .queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // Each activity that can handle the crop Intent is granted read and write access to
        // outputUri, so the cropper is able to write its result into cropFile.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //打开裁剪页面
        startActivityForResult(cropIntent, 2);
    }

    /**
     * Only updates the UI and isWxBound; the "wxbind" preference is written by the callers so that
     * onResume restores the same state.
     */
    public final void updateBindState(boolean isBound){
        if (isBound) {
            isWxBound = true;
            binding.menuIcon.setVisibility(View.VISIBLE);
            binding.titleText.setTextColor(getResources().getColor(R.color.gray_b));
            binding.titleText.setText("已绑定");
            binding.arrowIcon.setVisibility(View.GONE);
        } else {
            isWxBound = false;
            binding.menuIcon.setVisibility(View.INVISIBLE);
            binding.titleText.setTextColor(getResources().getColor(R.color.white_ffffff));
            binding.titleText.setText("去绑定");
            binding.arrowIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result shows the cancel toast for every request except 66, whose
        // cancellation falls through to the branches below. Any other result code goes on to the
        // request checks.
        if (requestCode != 66 && resultCode == RESULT_CANCELED) {
            Toast.makeText(SettingActivity.this, "取消", Toast.LENGTH_LONG).show();
        } else {
            if (requestCode == 1) {
                // Request 1 is the gallery pick started from relative_layout12; the chosen Uri
                // goes straight into cropping.
                Uri selectedImage = data.getData();
                cropImage(selectedImage);
            }

            // Request 2 is the cropper from cropImage; the image is read from the outputUri stored
            // before that launch.
            if(requestCode == 2){
                //裁剪后设置图片
                saveAvatar(outputUri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the update panel is open, back closes the panel instead of leaving the screen.
        if(binding.toolbar.getRoot().getVisibility() == View.VISIBLE){
            binding.toolbar.getRoot().setVisibility(View.INVISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout1:
               startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.relative_layout8:
                // The update panel is only shown after loadUpdateInfo has found a higher version.
                if (hasNewVersion) {
                    binding.toolbar.getRoot().setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(SettingActivity.this, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.relative_layout14:
                // Runs only when requireLogin passes. The nickname is sent together with the
                // stored "sign" value; on status 200 the label and the "name" preference are
                // updated and the server's message is shown.
                if (AppUtils.requireLogin(this)) {
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_edit_text, null);
                    EditText editText = dialogView.findViewById(R.id.editText);
                    new AlertDialog.Builder(this).setTitle("请输入消息").setView(dialogView)
                            .setPositiveButton("确定", (dialog, which) -> presenter.updateNickname(editText.getText().toString(), PrefsUtil.getPrefString("sign"), this, (s, err) -> {
                                if (err == 200) {
                                    binding.pushText.setText(editText.getText().toString());
                                    PrefsUtil.putPrefString("name", editText.getText().toString());
                                    Toast.makeText(this, BaseApplication.getGson().fromJson(s, DefaultGsonBean.class).getMessage() + "", Toast.LENGTH_SHORT).show();
                                }
                            }))
                            .setNegativeButton("取消", null).show();
                }
                break;

            case R.id.relative_layout6:
                // Flips the playback mode preference between "ijk" and empty and keeps the label
                // in step with the check in initView.
                if ("ijk".equals(PrefsUtil.getPrefString("videotype"))) {
                    PrefsUtil.putPrefString("videotype", "");
                    binding.logoutText.setText("方式一");
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "使用第一种播放方式");
                } else {
                    PrefsUtil.putPrefString("videotype", "ijk");
                    binding.logoutText.setText("方式二");
                    ToastUtils.showCenterToast(BaseApplication.getContext(), "使用第二种播放方式");
                }
                break;
            case R.id.relative_layout2:
                // The login state is stored as the string "true"; anything else sends the user to
                // LoginActivity.
                if ("true".equals(PrefsUtil.getPrefString("login"))) {
                    startActivity(new Intent(this, ForgetActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    Toast.makeText(SettingActivity.this, "请登录后设置", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.relative_layout12:
                if ("true".equals(PrefsUtil.getPrefString("login"))) {
                    // The picker opens only when checkStoragePermission returns true; its result
                    // comes back under request 1.
                    if(AppUtils.checkStoragePermission(SettingActivity.this,"更换头像需要用到内存权限")){
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);

                        startActivityForResult(intent, 1);
                   }
                } else {
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                    Toast.makeText(SettingActivity.this, "请登录后设置", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.relative_layout9:
                WechatShare.openCustomerService(this,"https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER");
                break;
            case R.id.relative_layout4:
                Dialog clearDialog = new AlertDialog.Builder(SettingActivity.this).setTitle("通知")//设置对话框的标题
                        .setMessage("您确定要清空所有缓存数据吗？")//设置对话框的内容
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Calls PrefsUtil.initDefaults when the user confirms clearing the
                                // cache, then reports success.
                                PrefsUtil.initDefaults();
                                ToastUtils.showAppToast("清除缓存成功");
                                arg0.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        }).create();
                clearDialog.show();
                break;
            case R.id.relative_layout13:
                ActivityNavigator.openWebForResult(this,"https://terms.example/permission.html");
                break;
            case R.id.relative_layout17:
                ActivityNavigator.openWebForResult(this,"https://terms.example/policy.html");
                break;
            case R.id.relative_layout3:
                ActivityNavigator.openWebForResult(this,"https://terms.example/appAgreement.html");
                break;
            case R.id.relative_layout7:
                // This row only hides itself; nothing is saved.
                binding.dataRow.setVisibility(View.INVISIBLE);
                break;
            case R.id.relative_layout18:
                if ("true".equals(PrefsUtil.getPrefString("login"))) {
                    // When not bound, the Wx login result is copied into a BindWxJson and sent to
                    // bindWx; on code "200" the preference and the UI switch to bound. The return
                    // skips the confirmation panel, which is shown only for an account that is
                    // already bound, so that the user can confirm the unbind.
                    if(!isWxBound){
                        WechatShare.login(this, wxUserBean -> {
                            BindWxJson bindWxJson = new BindWxJson();
                            bindWxJson.setHeadimgurl(wxUserBean.getHeadimgurl());
                            bindWxJson.setNickname(wxUserBean.getNickname());
                            bindWxJson.setOpenid(wxUserBean.getOpenid());
                            bindWxJson.setSex(wxUserBean.getSexDetail());
                            bindWxJson.setUnionid(wxUserBean.getUnionid());
                            presenter.bindWx(BaseApplication.getGson().toJson(bindWxJson), PrefsUtil.getPrefString("sign"), (s, err) -> {
                                if(err == 200){
                                    DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(s, DefaultGsonBean.class);
                                    if("200".equals(defaultGsonBean.getCode())){
                                        Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT).show();
                                        PrefsUtil.putPrefString("wxbind","true");
                                        updateBindState(true);
                                    }else {
                                        ToastUtils.showAppToast(defaultGsonBean.getMessage());
                                    }
                                }
                            });
                        });
                        return;
                    }
                    binding.header.getRoot().setVisibility(View.VISIBLE);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    Toast.makeText(SettingActivity.this, "请登录后设置", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back_button:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate so the flag is already in place while the base class runs
        // its creation steps.
        statusBarTint = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, so binding or login changes made elsewhere show up
        // here.
        if("true".equals(PrefsUtil.getPrefString("wxbind"))){
            updateBindState(true);
        }else {
            updateBindState(false);
        }
        if("true".equals(PrefsUtil.getPrefString("login"))){
            // A logged-in user gets the locally stored head image and the saved name; otherwise
            // the name is cleared and the default icon is shown.
            BitmapSaver.loadLocalHead(binding.avatarImage);
            binding.pushText.setText(PrefsUtil.getPrefString("name"));
        }else {
            binding.pushText.setText("");
            binding.avatarImage.setImageResource(R.drawable.ic_mine);
        }
        super.onResume();
    }

    /**
     * Decodes the cropped image and writes it as PNG to the app-private head.png; the quality
     * value 90 has no effect for PNG. A missing file or a stream error is logged and leaves bm
     * null.
     */
    public final void saveAvatar(Uri imgeUri) {
        Bitmap bm = null;
        try (InputStream is = getContentResolver().openInputStream(imgeUri)) {
            bm = BitmapFactory.decodeStream(is);
            LogUtil.logInfo("文件找到了转化");
            if (bm != null) {
                FileOutputStream fos = openFileOutput("head.png", Activity.MODE_PRIVATE);
                bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            LogUtil.logInfo("文件没有找到"+e);
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.logInfo("文件流错误");
            e.printStackTrace();
        }
        // The view is updated and the upload started only when decoding produced a bitmap;
        // otherwise there is only a log line.
        if (bm != null) {
            binding.avatarImage.setImageBitmap(bm);
            saveAndUploadAvatar(bm);
        } else {
            LogUtil.logInfo("照片为空");
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to files/head.png, the same file that saveAvatar's
     * openFileOutput wrote, so this write replaces it. If MainActivity and its avatar view exist,
     * that view is refreshed from the file, and the file is then uploaded with the stored "uid".
     */
    public final void saveAndUploadAvatar(Bitmap bm) {
        File file = new File(getFilesDir().getPath() + "/head.png");
        BufferedOutputStream bos;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            if(MainActivity.getInstance()!=null){
                if(MainActivity.getInstance().getUserAvatar()!=null)
                    BitmapSaver.loadLocalHead(MainActivity.getInstance().getUserAvatar());
            }
            presenter.uploadHeadPhoto(file, PrefsUtil.getPrefString("uid"), this, (s, err) -> {
                if(err == 200){
                    DefaultGsonBean defaultGsonBean = BaseApplication.getGson().fromJson(s, DefaultGsonBean.class);
                    // Only a body code of "200" stores the returned data in the "img" preference;
                    // any other result leaves the preference as it was.
                    if("200".equals(defaultGsonBean.getCode())){
                        PrefsUtil.putPrefString("img",defaultGsonBean.getData());
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
