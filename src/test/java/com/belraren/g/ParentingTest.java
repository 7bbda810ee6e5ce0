package com.belraren.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belraren.main.find.ChildActivity;
import com.belraren.main.find.detailfrag.DetailFrag;
import com.belraren.main.find.detailfrag.EnrollFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G6: a parenting course opened with its id: its facts, schedule and notes pages, and ordering it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ParentingTest {
    @Test
    public void courseShowsItsFactsScheduleAndNotesAndIsOrdered() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        ChildActivity course = AreaG.open(ChildActivity.class, new Intent(app, ChildActivity.class).putExtra("id", "501"));
        AreaG.waitFor(() -> course.fragments != null);
        assertEquals("新生儿护理课", course.tv_title.getText().toString());
        assertEquals(3, course.pagerAdapter.getCount());

        DetailFrag facts = (DetailFrag) course.fragments.get(0);
        AreaG.waitFor(() -> facts.adapter != null);
        assertEquals("新生儿护理课", facts.beans.get(0).getName());
        assertEquals("<p>每周六上午</p>", ((EnrollFrag) course.fragments.get(1)).getArguments().getString("str"));

        // 立即报名 orders the course itself at its price, left unpaid
        course.tv_pay.performClick();
        AreaG.checkOut(course, "新生儿护理课", 680, "g6-parenting-checkout.png");
    }

    @Test
    public void payOnACourseTheServerNoLongerHasOrdersNothing() throws Exception {
        Application app = AreaG.start();
        AreaG.signIn();
        ChildActivity course = AreaG.open(ChildActivity.class, new Intent(app, ChildActivity.class).putExtra("id", "599"));
        AreaG.waitFor(() -> course.detailBean != null);
        assertEquals("404", course.detailBean.getCode());
        course.tv_pay.performClick();
        assertNull(shadowOf(course).getNextStartedActivity());
    }
}
