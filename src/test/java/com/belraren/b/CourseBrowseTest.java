package com.belraren.b;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belraren.course.CourseDetailActivity;
import com.belraren.course.CourseXActivity;
import com.belraren.main.main.teacher.TeacherDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** B1 course list of the picked category, B2 course detail, B9 a teacher and the courses taught. */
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
    }

    @Test
    public void courseDetailShowsTheCourseOfTheWid() throws Exception {
        Intent intent = new Intent().putExtra("wid", "102");
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        AreaB.waitFor(() -> AreaB.shows(detail, "内科学精讲"));
    }

    @Test
    public void teacherDetailListsTheCoursesTaught() throws Exception {
        Intent intent = new Intent().putExtra("id", 3).putExtra("typeId", 3);
        TeacherDetailActivity teacher = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().get();
        AreaB.waitFor(() -> AreaB.shows(teacher, "赵老师"));
        AreaB.waitFor(() -> AreaB.shows(teacher, "执业药师通关班"));
    }
}
