package com.belraren.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belraren.R;
import com.belraren.main.main.spot.Spot2Fragment;
import com.belraren.main.main.spot.SpotDetailActivity;
import com.belraren.main.main.spot.SpotMainActivity;
import com.belraren.s.AreaS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** G5: face-to-face classes by province, ordering one (bought only by its buyer), the training rooms of a province and booking one (by a holder of a skill class of its category). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FaceToFaceTest {
    @Test
    public void skillClassesByProvinceAClassIsOrderedAndATrainingRoomIsBooked() throws Exception {
        Application app = AreaG.start();
        AreaS.signIn("13800000002", "654321");   // the seeded buyer of the Beijing class is offered its online lessons
        SpotDetailActivity bought = AreaG.open(SpotDetailActivity.class, new Intent(app, SpotDetailActivity.class).putExtra("id", "402"));
        AreaG.waitFor(() -> bought.actionState == 1);
        AreaG.signIn();
        SpotMainActivity spot = AreaG.open(SpotMainActivity.class, new Intent(app, SpotMainActivity.class));
        AreaG.waitFor(() -> spot.fragments.size() == 3);
        assertEquals("推荐", spot.provinceList.get(0));
        Spot2Fragment guangdong = (Spot2Fragment) spot.fragments.get(1), beijing = (Spot2Fragment) spot.fragments.get(2);
        AreaG.waitFor(() -> guangdong.skillList.size() == 1);
        assertEquals("临床技能冲刺班-广州", guangdong.skillList.get(0).getName());
        spot.binding.viewPager.setCurrentItem(2);
        AreaG.waitFor(() -> beijing.skillList.size() == 1);
        // the Beijing class's page to a user who never ordered it: 立即购买 orders the class itself at its price, left unpaid
        beijing.listView.getAdapter().getView(0, null, beijing.listView).findViewById(R.id.skill_parent).performClick();
        SpotDetailActivity detail = AreaG.open(SpotDetailActivity.class, shadowOf(spot).getNextStartedActivity());
        AreaG.waitFor(() -> detail.actionState == 2);
        AreaS.shot(detail, null, "g5-skill-class-402.png");
        detail.findViewById(R.id.action_Button).performClick();
        AreaG.checkOut(detail, "临床技能精讲班-北京", 2280, "g5-skill-class-checkout.png");

        spot.binding.trainingRoomTab.performClick();
        AreaG.waitFor(() -> spot.fragments.size() == 2 && guangdong.trainingList.size() == 2);
        ListView rooms = guangdong.listView;
        // the room not yet open shows its tip and seats, the bookable one none, also in a row reused for it
        View closed = rooms.getChildAt(1);
        TextView tip = closed.findViewById(R.id.tip_tv);
        assertEquals("下月开放预约", tip.getText().toString());
        assertTrue(AreaS.contrast(tip, closed) >= 3 && tip.isShown() && closed.findViewById(R.id.skill_seat).isShown());
        assertFalse(rooms.getChildAt(0).findViewById(R.id.tip_tv).isShown() || rooms.getChildAt(0).findViewById(R.id.skill_seat).isShown());
        rooms.getAdapter().getView(0, closed, rooms);
        assertFalse(tip.isShown() || closed.findViewById(R.id.skill_seat).isShown());
        // 13800000001 holds no skill class: 立即预约 offers one instead of the booking
        spot.binding.viewPager.setCurrentItem(1);
        AreaS.touch(rooms.getChildAt(0).findViewById(R.id.reserve_tv));
        assertTrue(spot.subscribeDialog == null && spot.hintDialog.isShowing());
        spot.hintDialog.dismiss();
        // 13800000002 holds the Beijing class, of the rooms' category, and books the room
        AreaS.signIn("13800000002", "654321");
        spot.binding.trainingRoomTab.performClick();
        AreaG.waitFor(() -> guangdong.trainingList.size() == 2 && guangdong.trainingList.get(0).getIsBuy() == 1);
        rooms.getAdapter().getView(0, null, rooms).findViewById(R.id.reserve_tv).performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        ((EditText) booking.findViewById(R.id.et_student_name)).setText("学员二号");
        ((EditText) booking.findViewById(R.id.name_input)).setText("13800000002");
        booking.findViewById(R.id.settings_con).performClick();

        AreaG.waitFor(() -> guangdong.trainingList.get(0).getReservationStatus() == 2);
        assertEquals("4", guangdong.trainingList.get(0).getSalesVolume());
        assertTrue(spot.codeDialog.isShowing());

        // opened again, the list shows the room booked by the user with one more seat taken
        SpotMainActivity again = AreaG.open(SpotMainActivity.class, new Intent(app, SpotMainActivity.class));
        AreaG.waitFor(() -> again.fragments.size() == 3);
        Spot2Fragment rooms2 = (Spot2Fragment) again.fragments.get(1);
        again.binding.trainingRoomTab.performClick();
        AreaG.waitFor(() -> again.fragments.size() == 2 && rooms2.trainingList.size() == 2);
        assertEquals(2, rooms2.trainingList.get(0).getReservationStatus());
        assertEquals("4", rooms2.trainingList.get(0).getSalesVolume());
    }
}
