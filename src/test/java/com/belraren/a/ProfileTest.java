package com.belraren.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.user.InfoDetailActivity;
import com.belraren.main.user.InfoListActivity;
import com.belraren.main.user.LoginActivity;
import com.belraren.main.user.SettingActivity;
import com.belraren.s.AreaS;

import app.share.DeviceInfo;
import app.util.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A7: the profile in the settings: nickname, avatar from the album (cropped, uploaded, kept), the collected-information list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileTest {
    private Application app;
    private SettingActivity settings;

    @Before
    public void setUp() throws Exception {
        app = AreaA.start();
        AreaA.signIn("13800000001", "123456");
        settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
    }

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        String before = PrefsUtil.getPrefString("name");
        settings.findViewById(R.id.relative_layout14).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("新昵称");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TextView name = settings.findViewById(R.id.detail_text2);
        AreaA.waitFor(() -> "新昵称".equals(name.getText().toString()));
        assertEquals("新昵称", PrefsUtil.getPrefString("name"));
        // other areas' tests read the seed user's name
        AreaA.post("https://app-v3.api.example/User/UpdateNickname", "Nickname", before);
    }

    @Test
    public void anAlbumPictureBecomesTheAvatarOfTheInformationListAndOfTheNextSignIn() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AreaA.openMyTab(app);
        main.findViewById(R.id.setting).performClick();
        SettingActivity settings = AreaA.next(SettingActivity.class);
        settings.findViewById(R.id.relative_layout12).performClick();
        ShadowActivity shadow = shadowOf(settings);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File picture = png(new File(app.getFilesDir(), "album.png"));
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());

        png(settings.cropFile);   // what the crop app writes
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        AreaA.waitFor(() -> "https://img.cdn.example/upload/10001/head.png".equals(PrefsUtil.getPrefString("img")));

        // the 头像 row of the collected-information list shows the picture kept on the server
        settings.findViewById(R.id.relative_layout11).performClick();
        InfoListActivity list = AreaA.next(InfoListActivity.class);
        LinearLayout groups = list.findViewById(R.id.info_container);
        AreaA.waitFor(() -> groups.getChildCount() == 2);
        ((LinearLayout) groups.getChildAt(0).findViewById(R.id.action)).getChildAt(1).findViewById(R.id.inner_layout).performClick();
        InfoDetailActivity photo = AreaA.next(InfoDetailActivity.class);
        AreaA.waitFor(() -> isRed(photo.binding.avatarImage));
        AreaS.shot(photo, null, "a7-info-photo.png");

        // signed out and in again, the my tab shows it too
        main.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        main.findViewById(R.id.login).performClick();
        LoginActivity login = AreaA.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.name_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.phone_input)).setText("123456");
        login.findViewById(R.id.back).performClick();          // agree to the terms
        login.findViewById(R.id.detail_text).performClick();   // 登录
        AreaA.waitFor(login::isFinishing);
        ImageView avatar = main.findViewById(R.id.user_img);
        AreaA.waitFor(() -> isRed(avatar));
        main.findViewById(R.id.update_rl).performClick();   // away with the update prompt
        AreaS.shot(main, null, "a7-avatar.png");
    }

    @Test
    public void theCollectedInformationListShowsTheUsersOwnData() throws Exception {
        new DeviceInfo(app);   // what the app's start records of the device, once a process
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.name_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.phone_input)).setText("123456");
        login.findViewById(R.id.back).performClick();          // agree to the terms
        login.findViewById(R.id.detail_text).performClick();   // 登录, which sends the device model
        AreaA.waitFor(login::isFinishing);
        settings.findViewById(R.id.relative_layout11).performClick();
        InfoListActivity list = Robolectric.buildActivity(InfoListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        LinearLayout groups = list.findViewById(R.id.info_container);
        AreaA.waitFor(() -> groups.getChildCount() == 2);

        LinearLayout firstGroup = groups.getChildAt(0).findViewById(R.id.action);
        firstGroup.getChildAt(0).findViewById(R.id.inner_layout).performClick();
        InfoDetailActivity item = Robolectric.buildActivity(InfoDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("「手机号」收集情况", ((TextView) item.findViewById(R.id.name_text_avatar_item)).getText().toString());
        assertEquals("13800000001", item.binding.timeText.getText().toString());
        assertEquals("注册、登录、重置密码", ((TextView) item.findViewById(R.id.extra_text)).getText().toString());
        // the 设备型号 row shows the model sent at that sign-in
        ((LinearLayout) groups.getChildAt(1).findViewById(R.id.action)).getChildAt(0).findViewById(R.id.inner_layout).performClick();
        InfoDetailActivity device = Robolectric.buildActivity(InfoDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(Build.DEVICE, device.binding.timeText.getText().toString());
    }

    /** The view shows the red of the test's picture (the stand-in's own pictures are pastel). */
    private static boolean isRed(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int c = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }

    private static File png(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);   // the crop's size
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
