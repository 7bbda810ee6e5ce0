package com.belraren.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belraren.R;
import com.belraren.main.MainActivity;
import com.belraren.main.tiku.content.TKTestActivity;
import com.belraren.s.AreaS;

import app.share.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The VIP lock of a paper (in the list and at the server; a member opens it), and a saved paper resuming at its first unanswered question. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void lockedPaperAsksForVipInsteadOfOpening() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = AreaD.respiratorySection(main, 2);
        shadowOf(main).clearNextStartedActivities();
        AreaD.tapRow(list, "呼吸系统练习二");
        assertNull(shadowOf(main).peekNextStartedActivity());
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip != null && vip.isShowing());
    }

    @Test
    public void memberOpensTheVipPaperFromTheList() throws Exception {
        AreaD.start();
        AreaD.signIn("13800000006", "123456");   // a question-bank member for three more days
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AreaD.tapRow(AreaD.respiratorySection(main, 2), "呼吸系统练习二");
        TKTestActivity test = AreaD.follow(main, TKTestActivity.class);
        AreaD.waitFor(() -> AreaD.shows(test, "左心衰竭最早出现的症状是"));
    }

    @Test
    public void lockedPaperOpenedDirectlyIsRefusedByTheServer() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityNavigator.openTestMode(main, "呼吸系统练习二", 1, 102, 0);
        TKTestActivity test = AreaD.follow(main, TKTestActivity.class);
        AreaD.waitFor(() -> "开通VIP后即可练习".equals(lastToast()));
        assertEquals(0, ((ViewPager) test.findViewById(R.id.vp_plan)).getAdapter() == null ? 0
                : ((ViewPager) test.findViewById(R.id.vp_plan)).getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPaperResumesAtItsFirstUnansweredQuestion() throws Exception {
        AreaD.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TKTestActivity test = AreaD.firstPaper(main);
        AreaD.waitFor(() -> test.findViewById(R.id.option_listview) != null && ((ListView) test.findViewById(R.id.option_listview)).getCount() > 0);
        ListView options = test.findViewById(R.id.option_listview);
        options.performItemClick(options.getChildAt(0), 0, 0);
        test.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(test::isFinishing);

        TKTestActivity again = AreaD.firstPaper(main);
        ViewPager pages = again.findViewById(R.id.vp_plan);
        AreaD.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        assertEquals(1, pages.getCurrentItem());
        // the answer card: the answered question's number and an unanswered one's read on their cells
        AreaS.touch(again.findViewById(R.id.answer_card_btn));
        GridView card = again.findViewById(R.id.gv_card);
        TextView answered = card.getChildAt(0).findViewById(R.id.tv_num), open = card.getChildAt(1).findViewById(R.id.tv_num);
        assertTrue(AreaS.contrast(answered, answered) >= 3 && AreaS.contrast(open, open) >= 3);
        // handed in, so that no saved attempt is left for the other tests
        again.findViewById(R.id.tv_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AreaD.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(R.id.tv_toastmsg);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
