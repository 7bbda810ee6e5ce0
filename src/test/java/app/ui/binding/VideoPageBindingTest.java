package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live screens' layouts hold every view their bindings require or read by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPageBindingTest {
    @Test
    public void theLiveRoomPageBindsWithItsControlsPlayerAndOverlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        VideoPageBinding page = VideoPageBinding.inflate(LayoutInflater.from(activity));

        assertNotNull(page.controlsBinding.getSeekBar());
        assertNotNull(page.overlayBinding.getProgressText());
        assertNotNull(page.getCloseView());
        assertNotNull(page.getChatInputView());
        assertNotNull(page.getInfoPager());
        assertNotNull(page.getControls().coinBuyView);
        assertNotNull(page.getControls().panelToggleImage);
        assertNotNull(page.getLandscapeBar().popularityText);
        assertNotNull(page.getTipLayout().tipContainer);
        assertNotNull(page.getRoot().findViewById(com.belraren.R.id.content_course_select));
        assertNotNull(page.getRoot().findViewById(com.belraren.R.id.live_price_list));
    }

    @Test
    public void theLiveListScreenAndItsTabsBind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        GridPageBinding screen = GridPageBinding.inflate(LayoutInflater.from(activity));
        assertNotNull(screen.pager);
        assertNotNull(screen.backButton);
        RefreshListLayoutBinding tab = RefreshListLayoutBinding.inflate(LayoutInflater.from(activity), null, false);
        assertNotNull(tab.refreshLayout);
        assertNotNull(tab.footerLayout);
    }
}
