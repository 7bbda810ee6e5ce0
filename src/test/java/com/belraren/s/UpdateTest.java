package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.MainFragment;
import com.belraren.main.user.RegisterActivity;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** S4: the main screen offers the newer version the server names, downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newerVersionIsOfferedAndItsDownloadEndsInTheInstaller() throws Exception {
        Application app = AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaS.waitFor(() -> main.upgradeLayout.getVisibility() == View.VISIBLE);
        assertEquals("升级到新版本3.1.3", main.upgradeTitle.getText().toString());

        // without storage access the app asks first and downloads nothing
        TextView download = main.findViewById(R.id.tv_download);
        download.performClick();
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.already_down_rl).getVisibility());

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE");
        download.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.already_down_rl).getVisibility());
        assertEquals(View.GONE, download.getVisibility());
        // the stand-in serves the file: the download ends and the installer is asked to open it (FileDownloader hands
        // its messages to the main thread 10 ms apart)
        AreaS.waitFor(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return main.findViewById(R.id.tv_install).getVisibility() == View.VISIBLE;
        });
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(main.getCacheDir(), "update.apk").length() > 0);
        AreaS.shot(main, null, "s4-update-downloaded.png");
        // the download ends with the run, so FileDownloader does not bind again in the next test
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().unBindService();
    }

    @Test
    public void anOptionalUpdateCanBeSetAside() throws Exception {
        AreaS.start();
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaS.waitFor(() -> main.upgradeLayout.getVisibility() == View.VISIBLE);

        // the server's minimum (1) is below this build (22): back closes the offer instead of leaving
        main.onBackPressed();
        assertEquals(View.INVISIBLE, main.upgradeLayout.getVisibility());
        assertTrue(!main.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aGuestIsOfferedTheNewCustomerGiftInTheStartPopup() throws Exception {
        AreaS.start();
        for (int close = 0; close < 3; close++) {   // the picture, the close mark, BACK
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            View popup = main.findViewById(R.id.fl_popup), picture = main.findViewById(R.id.iv_activity), mark = main.findViewById(R.id.ll_close2);
            MainFragment home = AreaS.fragment(main, MainFragment.class);
            if (close == 0) {   // the first start: 临床助理医师 chosen in the picker
                AreaS.waitFor(() -> main.categoryManager.showing && main.categoryManager.categoryContainer.getChildCount() == 2);
                AreaS.touch(((ViewGroup) main.categoryManager.categoryContainer.getChildAt(0).findViewById(R.id.flowlayout_category_contain)).getChildAt(1));
                AreaS.touch(main.categoryManager.confirmButton);
            }
            AreaS.waitFor(() -> main.upgradeLayout.getVisibility() == View.VISIBLE && ((ImageView) picture).getDrawable() != null
                    && home.publishedLives.size() > 0);
            main.onBackPressed();   // the update set aside
            while (close == 0 && main.findViewById(R.id.rl_guide).isShown()) AreaS.touch(main.findViewById(R.id.rl_guide));   // the guide, over the popup at the first start
            assertTrue(popup.isShown() && AreaS.whole(picture) && AreaS.whole(mark) && ((ImageView) mark).getDrawable() != null);   // 关闭
            AreaS.shot(main, null, "s4-gift-popup-" + close + ".png");   // 0: the first start
            while (shadowOf(main).getNextStartedActivity() != null) ;
            if (close == 0) AreaS.touch(picture);
            if (close == 1) AreaS.touch(mark);
            if (close == 2) main.onBackPressed();
            assertEquals(View.INVISIBLE, popup.getVisibility());
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(close == 0 ? RegisterActivity.class.getName() : null, next == null ? null : next.getComponent().getClassName());
            assertTrue(!main.isFinishing());
        }
        AreaS.signIn("13800000001", "123456");
        MainActivity user = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        AreaS.settle(3000);
        assertEquals(View.INVISIBLE, user.findViewById(R.id.fl_popup).getVisibility());
    }
}
