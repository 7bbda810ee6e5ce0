package com.belraren.s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belraren.base.BaseApplication;
import com.belraren.main.MainActivity;

import app.api.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S7: the app config: the client's certificate probe reads the gray flag, the main screen the scholarship page. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void theProbeKeepsItsPinAndTheServersGrayFlagAndMainReadsTheScholarshipPage() throws Exception {
        AreaS.start();
        BaseApplication.firstLaunch = true;
        ApiClient client = new ApiClient();
        // the first pinner (assets/zgylt.com.pem) pins only the bare host learnapp.example, which the app never calls:
        // the probe to app-v3.learnapp.example is not checked against it, gets AppConfig/Get (flag off) and keeps it
        assertNotNull(client.certificatePinner);
        assertEquals(1, client.certificatePinner.findMatchingPins("learnapp.example").size());
        assertTrue(client.certificatePinner.findMatchingPins("app-v3.learnapp.example").isEmpty());
        assertFalse(BaseApplication.firstLaunch);

        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        BaseApplication.emptyText = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaS.waitFor(() -> BaseApplication.emptyText.startsWith("https://"));
        assertEquals("https://m.medapp.example/scholarship/", BaseApplication.emptyText);
        // requests reach the stand-in through that client, unpinned
        AreaS.waitFor(() -> main.upgradeLayout.getVisibility() == android.view.View.VISIBLE);
    }
}
