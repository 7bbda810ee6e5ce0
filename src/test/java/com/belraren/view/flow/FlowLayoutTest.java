package com.belraren.view.flow;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowLayoutTest {

    private FlowLayout layoutWithChips(boolean single) {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setSingle(single);
        for (int i = 0; i < 3; i++) {
            flow.addView(new View(flow.getContext()), new ViewGroup.MarginLayoutParams(40, 20));
        }
        flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
        return flow;
    }

    @Test
    public void childThatDoesNotFitGoesToNextRow() {
        FlowLayout flow = layoutWithChips(false);
        assertEquals(40, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(20, flow.getChildAt(2).getTop());
        assertEquals(40, flow.getMeasuredHeight());
    }

    @Test
    public void singleModeKeepsOneRowAndLeavesTheRestOut() {
        FlowLayout flow = layoutWithChips(true);
        assertEquals(20, flow.getMeasuredHeight());
        assertEquals(0, flow.getChildAt(2).getWidth());
    }
}
