/*
 * Drives the calendar tab with canned replies named Calendar_ plus a date. The first test loads
 * today's events, checks importance colours, then shows that choosing the same date keeps what is
 * shown, choosing another date loads that date, and a pull reloads it. The second shows the toast
 * for a day with an empty list.
 */
package com.telnetra.appfiance.ygy.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.telnetra.appfiance.MarketServer;
import com.telnetra.appfiance.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Builds one event as JSON with fixed country and fixed last, predicted and actual values of
     * 1.0, 1.1 and 1.2, so only time, item and importance vary.
     */
    static String event(String time, String item, String importance) {
        return "{\"Time\":\"" + time + "\",\"Country\":\"美国\",\"Item\":\"" + item + "\",\"Importance\":\"" + importance
                + "\",\"LastValue\":\"1.0\",\"Prediction\":\"1.1\",\"Actual\":\"1.2\"}";
    }

    @Test
    public void todaysEventsWithTheImportantInRedAnotherDateOrAPullReloads() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        MarketServer.write("Calendar_" + today, "[" + event("15:30", "EIA原油库存", "高") + "," + event("17:00", "CPI年率", "中") + "]");
        MarketServer.write("Calendar_2026-01-05", "[" + event("09:00", "PMI", "低") + "]");
        Tab_Calendar_Activity calendar = Robolectric.buildActivity(Tab_Calendar_Activity.class).setup().get();
        MarketServer.await(() -> MarketServer.texts(calendar).contains(today + " | 15:30 | 美国 | 高 | EIA原油库存 | 1.0 | 1.1 | 1.2 | 17:00 | 美国 | 中 | CPI年率"));
        ListView list = (ListView) calendar.findViewById(R.id.callistview);
        // The first row has importance 高 and is drawn red; the second, 中, uses the screen's
        // grayColor.
        assertEquals(Color.RED, ((TextView) list.getChildAt(0).findViewById(R.id.calimportance)).getCurrentTextColor());
        assertEquals(calendar.grayColor, ((TextView) list.getChildAt(1).findViewById(R.id.calimportance)).getCurrentTextColor());

        CalendarDateSetListener picker = new CalendarDateSetListener(calendar);
        MarketServer.write("Calendar_" + today, "[" + event("10:00", "changed", "中") + "]");
        // Choosing the date already shown leaves the old rows in place even though the reply was
        // rewritten, as the check after the half-second settle shows.
        picker.onDateSet(null, calendar.year, calendar.month, calendar.day);
        MarketServer.settle(500);
        assertTrue(MarketServer.texts(calendar).contains("EIA原油库存"));
        // Months are counted from 0 here, so 2026, 0, 5 is the date 2026-01-05.
        picker.onDateSet(null, 2026, 0, 5);
        MarketServer.await(() -> MarketServer.texts(calendar).contains("2026-01-05 | 09:00 | 美国 | 低 | PMI"));
        MarketServer.write("Calendar_2026-01-05", "[" + event("09:30", "GDP", "高") + "]");
        // Rewriting the reply and pulling the list shows the new event for the same chosen date.
        MarketServer.pull(list);
        MarketServer.await(() -> MarketServer.texts(calendar).contains("2026-01-05 | 09:30 | 美国 | 高 | GDP"));
    }

    @Test
    public void aDayWithoutEventsSaysSo() throws Exception {
        Tab_Calendar_Activity calendar = Robolectric.buildActivity(Tab_Calendar_Activity.class).setup().get();
        MarketServer.write("Calendar_2026-02-01", "[]");
        // Month 1 is February, so this loads Calendar_2026-02-01, whose empty array gives the
        // toast.
        new CalendarDateSetListener(calendar).onDateSet(null, 2026, 1, 1);
        MarketServer.await(() -> "今日无重要数据公布".equals(ShadowToast.getTextOfLatestToast()));
    }
}
