package app.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live room's start time as the server writes it ("yyyy-MM-dd HH:mm:ss"): before or after now. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeParserTest {
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    @Test
    public void aStartTimeIsReadFieldByField() {
        TimeParser parser = new TimeParser();
        parser.parseTime("2025-03-01 19:05:30");
        assertEquals(2025, parser.time.getYear());
        assertEquals(3, parser.time.getMonth());
        assertEquals(1, parser.time.getDate());
        assertEquals(19, parser.time.getHour());
        assertEquals(5, parser.time.getMinute());
        assertEquals(30, parser.time.getSecond());
    }

    @Test
    public void aLiveStartingInAnHourIsStillToComeAndOneFromAnHourAgoIsNot() {
        TimeParser parser = new TimeParser();
        parser.parseTime(FORMAT.format(new Date(System.currentTimeMillis() + 3600_000L)));
        assertTrue(parser.isInFuture());
        parser.parseTime(FORMAT.format(new Date(System.currentTimeMillis() - 3600_000L)));
        assertFalse(parser.isInFuture());
        assertFalse(new TimeParser().isInFuture());
    }
}
