package com.belraren.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belraren.R;

import com.belraren.bean.gsonbean.CourseListXGson;
import com.belraren.course.CourseDetailActivity;
import com.belraren.course.CourseList;
import com.belraren.course.CourseXActivity;
import com.belraren.main.MainActivity;
import com.belraren.main.main.teacher.TeacherDetailActivity;
import com.belraren.main.main.teacher.TeacherListActivity;
import com.belraren.s.AreaS;
import com.belraren.video.AliPlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** B1 course list of the picked category, B2 course detail, B9 the teachers, one's courses and the player. */
@RunWith(RobolectricTestRunner.class)
public class CourseBrowseTest {
    @Before
    public void signIn() throws Exception {
        AreaB.start();
        AreaB.signIn(AreaB.OWNER);
    }

    @Test
    public void courseListShowsTheModulesOfTheCategoryWithTheirCourses() throws Exception {
        Intent intent = new Intent().putExtra("typeId", 1).putExtra("typeStr", "临床执业医师");
        CourseXActivity list = Robolectric.buildActivity(CourseXActivity.class, intent).setup().get();
        AreaB.waitFor(() -> AreaB.shows(list, "临床执业医师全程班"));
        assertTrue(AreaB.shows(list, "精品课"));
        assertTrue(AreaB.shows(list, "内科学精讲"));
        assertTrue(AreaB.shows(list, "通过率: 90%"));
        // the owned course shows its own validity, not the buyer's countdown
        assertTrue(AreaB.shows(list, "有效期: 2027-12-31"));
    }

    @Test
    public void aCourseTabModuleWithoutCoursesShowsAnEmptyPage() throws Exception {
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.layoutTab)).getChildAt(1).performClick();
        AreaB.waitFor(() -> AreaS.fragment(main, CourseList.class) != null && AreaS.fragment(main, CourseList.class).getAdapter().getItemCount() == 2);
        CourseList page = AreaS.fragment(main, CourseList.class);
        CourseListXGson.DataBean module = new CourseListXGson.DataBean();
        module.setProductList(new ArrayList<>());
        page.setCourseData(module, 1);
        assertEquals(0, page.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void courseDetailShowsTheCourseOfTheWid() throws Exception {
        Intent intent = new Intent().putExtra("wid", "103");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        AreaB.waitFor(() -> AreaB.shows(detail, "执业药师通关班"));
        // the page and its purchase bar show the one price
        for (String price : new String[] {"￥1280.0", "原价：￥1680.0", "原价:￥1680.0"}) AreaB.text(detail, price);
        // each of course 101's bands and course 103's 赠送题库 and 答疑·督学, touched where drawn, opens the popup with its own rows
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("wid", "101")).setup().get();
        AreaB.text(course, "答疑·督学");
        CourseDetailActivity[] pages = {course, course, course, detail, detail};
        int[] bands = {R.id.policy_layout, R.id.give_layout, R.id.service_layout, R.id.give_layout, R.id.service_layout};
        int[] lists = {R.id.policyList, R.id.giveList, R.id.serviceList, R.id.giveList, R.id.serviceList};
        String[][] rows = {{"退", "不过退费"}, {"纸质讲义", "￥99.00"}, {"答疑", "督学"}, {"执业药师题库", "￥199.00"}, {"答疑", "督学"}};
        for (int i = 0; i < 5; i++) {
            AreaB.touch(pages[i].findViewById(bands[i]));
            View list = pages[i].findViewById(lists[i]);
            for (String row : rows[i]) assertTrue(row, list != null && list.isShown() && AreaB.find(list, row) != null);
            AreaB.touch(pages[i].findViewById(R.id.closeIV));
        }
    }

    @Test
    public void aTeachersRecordedCourseOpensInThePlayer() throws Exception {
        AreaS.chooseCategory(1, "临床执业医师", "临床执业");
        TeacherListActivity teachers = Robolectric.buildActivity(TeacherListActivity.class).setup().visible().get();
        AreaB.waitFor(() -> AreaB.shows(teachers, "王老师"));
        teachers.binding.teacherListView.performItemClick(null, 0, 0);
        TeacherDetailActivity teacher = Robolectric.buildActivity(TeacherDetailActivity.class,
                Shadows.shadowOf(teachers).getNextStartedActivity()).setup().visible().get();
        AreaB.waitFor(() -> AreaB.shows(teacher, "王老师") && AreaB.shows(teacher, "临床执业医师全程班"));
        AreaB.click(teacher, "相关课程");
        // each course shows its own validity
        assertTrue(AreaB.shows(teacher, "有效期至：2027-12-31"));
        View course = AreaB.find(teacher.getWindow().getDecorView(), "临床执业医师全程班");
        while (course.findViewById(R.id.header_layout_header_list) == null) course = (View) course.getParent();
        course.findViewById(R.id.header_layout_header_list).performClick();
        Intent next = Shadows.shadowOf(teacher).getNextStartedActivity();
        assertEquals(AliPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("wid"));

        // the teacher's BACK and SHARE and the list's BACK show their words: SHARE opens the share menu, BACK leaves each page
        ImageView back = teacher.binding.backButton, share = teacher.binding.shareButton;
        assertEquals(R.drawable.video_back, Shadows.shadowOf(back.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.video_share, Shadows.shadowOf(share.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.video_back, Shadows.shadowOf(teachers.binding.back.getDrawable()).getCreatedFromResId());
        AreaB.touch(share);
        assertTrue(teacher.shareDialog.isShowing());
        AreaS.finger(teacher.shareDialog.bottomMenuView, .5f, .1f, 0, 0);   // a touch above the menu closes it
        AreaB.touch(back);
        assertTrue(teacher.isFinishing());
        AreaB.touch(teachers.binding.back);
        assertTrue(teachers.isFinishing());
    }
}
