package com.belraren.f;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belraren.R;
import com.belraren.rebate.RebateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** F11: the rebate page shows a poster per banner, the rule cards and the member's rebate records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RebateTest {
    @Test
    public void postersRulesAndRecordsAreShown() throws Exception {
        Application app = AreaF.start();
        RebateActivity rebate = Robolectric.buildActivity(RebateActivity.class, new Intent(app, RebateActivity.class)).setup().get();
        GridView dots = rebate.findViewById(R.id.tab_grid);
        LinearLayout rules = rebate.findViewById(R.id.flow_container);
        ListView records = rebate.findViewById(R.id.rebate_list_view);
        AreaF.waitFor(() -> dots.getAdapter().getCount() == 2 && rules.getChildCount() == 2 && records.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, rebate.findViewById(R.id.rebate_container).getVisibility());
    }
}
