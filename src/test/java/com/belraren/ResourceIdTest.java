package com.belraren;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code uses literal resource ids from two builds: res/values/public.xml keeps them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdTest {

    @Test
    public void literalIdsKeepTheirValues() {
        assertEquals(0x7f01000d, R.anim.page_in);
        assertEquals(0x7f060034, R.color.text_primary);
        assertEquals(0x7f0801ee, R.drawable.shape_r16_green);
        assertEquals(0x7f0901d6, R.integer.img_back);
        assertEquals(0x7f0a0463, R.id.skip_button);
        assertEquals(0x7f0c0049, R.xml.ac_forum);
        assertEquals(0x7f0d0056, R.layout.ac_first);
        assertEquals(0x7f0e0111, R.mipmap.danmu_on);
        assertEquals(0x7f0f0134, R.raw.player_play);
        assertEquals(0x7f1200d7, R.string.privacy_body);
        assertEquals(0x7f130022, R.style.CustomViewDialogTheme);
        // OView reads its attrs by index, TKOView by name: both must agree
        assertEquals(2, R.styleable.OView_bgStrokeWidth);
    }

    @Test
    public void noTwoFieldsShareAValue() throws Exception {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            if (type.getSimpleName().equals("styleable")) continue;
            for (Field f : type.getFields()) {
                if (f.getType() != int.class) continue;
                String prev = seen.put(f.getInt(null), type.getSimpleName() + "." + f.getName());
                assertNull(f.getName() + " shares its value with " + prev, prev);
            }
        }
        assertTrue(seen.size() > 4000);
    }

    @Test
    public void literalResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        // FirstActivity and LoginActivity link fixed parts of these texts
        assertTrue(app.getString(0x7f1200d7).contains("《服务协议》"));
        assertEquals("《用户协议》", app.getString(R.string.secret_login).substring(10, 16));
        assertEquals(0xFF333333, app.getColor(0x7f060034));
        assertNotNull(AnimationUtils.loadAnimation(app, 0x7f010015));
        LayoutInflater inflater = LayoutInflater.from(app);
        assertNotNull(inflater.inflate(0x7f0d0056, null));
        assertNotNull(inflater.inflate(0x7f0c0049, null));
        ImageView image = new ImageView(app);
        image.setImageResource(0x7f0f0134);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        image.setImageResource(0x7f0e0111);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
    }
}
