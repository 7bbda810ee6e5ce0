package app.shell;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    /** A screen in the style of the app's: content in a layout hook, views read by the later hooks. */
    public static class Screen extends BaseActivity {
        final List<String> calls = new ArrayList<>();
        TextView title;

        @Override
        public void initContentView() {
            statusBarTint = true;
            title = new TextView(this);
            setContentView(title);
            calls.add("initContentView");
        }

        @Override
        public void initView() {
            title.setText("ready");
            calls.add("initView");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void initListener() {
            title.setOnClickListener(v -> calls.add("click"));
            calls.add("initListener");
        }
    }

    @Test
    public void hooksRunLayoutFirstThenViewsDataAndListeners() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertEquals(List.of("initContentView", "initView", "initData", "initListener"), screen.calls);
        assertEquals("ready", screen.title.getText().toString());
        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());
    }

    @Test
    public void grayFlagDrawsTheWindowThroughAGreyLayer() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        View decor = screen.getWindow().getDecorView();
        screen.setHookContent(false);
        assertEquals(View.LAYER_TYPE_NONE, decor.getLayerType());
        screen.setHookContent(true);
        assertEquals(View.LAYER_TYPE_HARDWARE, decor.getLayerType());
    }
}
