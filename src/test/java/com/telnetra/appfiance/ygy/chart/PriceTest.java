/*
 * Tests the price screens: the quote list Tab_PriceList_Activity; the quote detail PriceFA with
 * its trend chart, tick list and KLineFragment candles; and the indicator maths of KLineView.
 * detail writes every document PriceFA loads for code PQ at exchange 3, including a pushed quote,
 * and then builds the screen. candle turns raw values into the served JSON, bar turns them into
 * StockDetail rows, and find locates a chart view in the screen's view tree. Loading and pushes
 * finish asynchronously, so most checks go through MarketServer.await.
 */
package com.telnetra.appfiance.ygy.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telnetra.appfiance.MarketServer;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.chart.view.KLineView;
import com.telnetra.appfiance.chart.view.TrendChartView;
import com.telnetra.appfiance.ygy.activitys.PriceFA;
import com.telnetra.appfiance.ygy.activitys.Tab_PriceList_Activity;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.data.StockDetail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {

    /**
     * Formats one candle as JSON with every value quoted as a string. Doubles go through %s, so 20
     * is written as 20.0.
     */
    static String candle(long time, double open, double high, double low, double close, int volume) {
        return String.format("{\"date\":\"%d\",\"open\":\"%s\",\"high\":\"%s\",\"low\":\"%s\",\"close\":\"%s\",\"volume\":\"%d\"}",
                time, open, high, low, close, volume);
    }

    /**
     * Each argument goes to the setter shown, and the tests read fields back through those same
     * getters. For example, bar(600, 10, ...) has getName 600 and getHigh 10.0, and the volume
     * argument is read back through getBuy.
     */
    static StockDetail bar(long time, double open, double high, double low, double close, int volume) {
        StockDetail sd = new StockDetail();
        sd.setName(String.valueOf(time));
        sd.setHigh(String.valueOf(open));
        sd.setLow(String.valueOf(high));
        sd.setVolume(String.valueOf(low));
        sd.setClose(String.valueOf(close));
        sd.setBuy(String.valueOf(volume));
        return sd;
    }

    /** PriceFA for code PQ at exchange 3, with n daily candles and a pushed quote at 21. */
    static ActivityController<PriceFA> detail(int n) throws Exception {
        // Three quote rows: the full current quote with Last 20 against LastClose 19, then a tick
        // at 940 and one at 880 with an empty Last, which the tick list shows as 0.00.
        MarketServer.write("SingleNewQuote_3_PQ", "[{\"Code\":\"PQ\",\"Name\":\"乙\",\"QuoteTime\":\"1000\",\"Open\":\"19.5\","
                + "\"High\":\"20.5\",\"Low\":\"19.2\",\"Last\":\"20\",\"LastClose\":\"19\",\"Volume\":\"50\"},"
                + "{\"Code\":\"PQ\",\"QuoteTime\":\"940\",\"Last\":\"19.8\",\"LastClose\":\"19\",\"Volume\":\"40\"},"
                + "{\"Code\":\"PQ\",\"QuoteTime\":\"880\",\"Last\":\"\",\"LastClose\":\"19\",\"Volume\":\"30\"}]");
        MarketServer.write("TickChart_3_PQ", "[" + candle(900, 19.5, 19.9, 19.4, 19.8, 10) + "," + candle(960, 19.8, 20.1, 19.7, 20, 12) + "]");
        StringBuilder candles = new StringBuilder();
        // Writes n daily candles 86400 seconds apart starting from time 0, all with identical
        // prices, so the tests depend only on their count.
        for (int i = 0; i < n; i++) candles.append(i == 0 ? "[" : ",").append(candle(86400L * i, 19, 20, 18, 19.5, 100));
        MarketServer.write("CandleChart_3_PQ", candles + "]");
        // The pushed quote at 1260 with Last 21 is what the screen ends on. Against LastClose 19
        // that is 2.0000 and 10.53%, since 2 / 19 is about 0.1053.
        MarketServer.write("push_PQ", "{\"Code\":\"PQ\",\"QuoteTime\":\"1260\",\"Open\":\"19.5\",\"High\":\"21.5\",\"Low\":\"19.2\","
                + "\"Last\":\"21\",\"LastClose\":\"19\",\"Volume\":\"60\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceFA.class).putExtra("code", "PQ")
                .putExtra("name", "乙").putExtra("ex", "3").putExtra("selected", "SHFE").putExtra("decimal", "2");
        return Robolectric.buildActivity(PriceFA.class, intent).setup();
    }

    static <T> T find(View view, Class<T> type) {
        // Depth-first search: returns the view itself if it matches, otherwise the first match
        // among its descendants in child order, or null when none matches. A view that is not a
        // ViewGroup has no children, so the loop does not run.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void priceListFillsFollowsThePushAgainstTheSettleAndOpensTheDetail() throws Exception {
        MarketServer.write("quotelist_FX", "[{\"Code\":\"AuT+D\",\"Name\":\"黄金延期\",\"Decimal\":\"2\",\"QuoteTime\":\"100\","
                + "\"Open\":\"301\",\"High\":\"305\",\"Low\":\"299\",\"Last\":\"304\",\"LastClose\":\"300\",\"LastSettle\":\"310\"}]");
        // The push starts out empty, so the list first shows the loaded quote unchanged; the real
        // push is written only after that check.
        MarketServer.write("push_FX", "");
        // priceType is static and read when the list is built; its value 5 comes back as ex on the
        // detail intent.
        Tab_PriceList_Activity.priceType = 5;
        ActivityController<Tab_PriceList_Activity> list = Robolectric.buildActivity(Tab_PriceList_Activity.class).setup();
        // At first the change counts from LastClose 300: 304 - 300 = 4.00, and 4 / 300 = 1.33%.
        MarketServer.await(() -> MarketServer.texts(list.get()).contains("黄金延期 | 304.00 | 4.00 | 1.33% | 301.00"));
        MarketServer.write("push_FX", "{\"Code\":\"AuT+D\",\"QuoteTime\":\"160\",\"Open\":\"301\",\"High\":\"321\",\"Low\":\"299\",\"Last\":\"320\"}");
        // Pausing and resuming the list picks up the newly written push.
        list.pause().resume();
        // After the push, the change counts from LastSettle 310 instead: 320 - 310 = 10.00 and 10
        // / 310 = 3.23%, and the high moves to 321.
        MarketServer.await(() -> MarketServer.texts(list.get()).contains("| 320.00 | 10.00 | 3.23% | 301.00 | 321.00"));

        ListView names = (ListView) list.get().findViewById(R.id.priceNameListView);
        names.performItemClick(names.getChildAt(0), 0, 0);
        Intent detail = shadowOf(list.get()).getNextStartedActivity();
        list.pause();
        assertEquals(PriceFA.class.getName(), detail.getComponent().getClassName());
        assertEquals("AuT+D 黄金延期 5 FX 2", detail.getStringExtra("code") + " " + detail.getStringExtra("name") + " "
                + detail.getStringExtra("ex") + " " + detail.getStringExtra("selected") + " " + detail.getStringExtra("decimal"));
    }

    @Test
    public void quoteDetailShowsQuoteChartsAndTicksThenFollowsThePush() throws Exception {
        ActivityController<PriceFA> c = detail(3);
        PriceFA fa = c.get();
        KLineFragment kline = (KLineFragment) fa.getSupportFragmentManager().findFragmentById(R.id.tab_kline);
        // The trend chart has no id lookup here, so it is found by type in the decor view.
        TrendChartView trend = find(fa.getWindow().getDecorView(), TrendChartView.class);
        MarketServer.await(() -> MarketServer.texts(fa).contains("| 21 | 2.0000 | 10.53%"));
        ListView ticks = (ListView) fa.findViewById(R.id.fenbiListView);
        // The pushed tick at 21.00 with volume 60 comes first, and the tick with an empty Last,
        // shown as 0.00 with volume 30, comes last.
        MarketServer.await(() -> MarketServer.texts(ticks).matches(" \\| [0-9:]+ \\| 21\\.00 \\| 60 \\| [0-9:]+ \\| 20\\.00 .* \\| 0\\.00 \\| 30"));
        // The second row, the 20.00 tick, is expected to be drawn in red.
        assertEquals(android.graphics.Color.RED, ((android.widget.TextView) ticks.getChildAt(1).findViewById(R.id.fenbi_price)).getCurrentTextColor());
        MarketServer.await(() -> trend.items != null && trend.items.size() == 3);
        // The push closes the last of the three daily candles at 21 instead of adding a fourth, as
        // the size check after it confirms.
        MarketServer.await(() -> "21".equals(((StockDetail) kline.candles.get(2)).getClose()));
        assertEquals(3, kline.candles.size());
        android.widget.TabHost tabs = (android.widget.TabHost) fa.findViewById(android.R.id.tabhost);
        tabs.setCurrentTab(2);
        // Switching to the third tab animates the new view in with an alpha fade.
        assertTrue(tabs.getCurrentView().getAnimation() instanceof android.view.animation.AlphaAnimation);
        c.pause();
    }

    @Test
    public void addToWatchlistOnceThenSaysItIsThere() throws Exception {
        ActivityController<PriceFA> c = detail(3);
        // The same add is done twice: the first press saves PQ, and the second only reports that
        // the entry is already there.
        String[] toasts = { "已添加到我的自选中。", "我的自选中已有此项。" };
        for (String toast : toasts) {
            c.get().findViewById(R.id.addoptional).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            MarketServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
        android.content.SharedPreferences prefs = c.get().getSharedPreferences("optionaldata", 0);
        // PQ is stored once, along with its name, exchange 3 and selected value SHFE, so the
        // second press added no copy.
        assertEquals("PQ|乙|3|SHFE", prefs.getString("prefoptional", "") + "|" + prefs.getString("prefoptionalname", "") + "|"
                + prefs.getString("prefex", "") + "|" + prefs.getString("optional_selected", ""));
        c.pause();
    }

    @Test
    public void candleChartZoomsWithinItsBoundsAndSwitchesPeriodAndIndicator() throws Exception {
        ActivityController<PriceFA> c = detail(100);
        KLineFragment kline = (KLineFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.tab_kline);
        MarketServer.await(() -> kline.candles != null && kline.candles.size() == 100);
        View zoomIn = c.get().findViewById(R.id.zoomin), zoomOut = c.get().findViewById(R.id.zoomout);
        zoomIn.performClick();
        zoomIn.performClick();
        // Two zoom-ins stop at 27 visible candles with the maximum toast; three zoom-outs then end
        // at 45 with the minimum toast.
        assertEquals(27, kline.visibleCount);
        assertEquals("已放大至最大", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) zoomOut.performClick();
        assertEquals(45, kline.visibleCount);
        assertEquals("已缩小至最小", ShadowToast.getTextOfLatestToast());

        c.get().findViewById(R.id.timeSel).performClick();
        // Item 2 of the period dialog selects the one-minute period.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("1m", kline.currentPeriod);
        c.get().findViewById(R.id.indexSel).performClick();
        // Item 5 of the indicator dialog picks an indicator computed as a single series.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals(1, kline.klineView.computeIndicator().length);
        c.get().findViewById(R.id.choiceline).performClick();
        assertEquals("横向拖动-已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(kline.klineView.getChoiceline());
        c.pause();
    }

    @Test
    public void candlesOfAnotherPeriodShowAfterAPeriodTheServerLacks() throws Exception {
        ActivityController<PriceFA> c = detail(3);
        KLineFragment kline = (KLineFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.tab_kline);
        MarketServer.await(() -> kline.candles != null && kline.candles.size() == 3);
        // After the rename, no document is left under the plain name; the candles exist only under
        // the _1d name.
        java.io.File all = new java.io.File(MarketServer.data(), "CandleChart_3_PQ"), daily = new java.io.File(MarketServer.data(), "CandleChart_3_PQ_1d");
        assertTrue(all.renameTo(daily));
        try {
            // Choice 4 empties the list to 0, and choice 0 brings back the 3 candles now stored
            // only as _1d. This shows the list is replaced on each answer rather than keeping old
            // candles.
            int[] choices = { 4, 0 }, sizes = { 0, 3 };
            for (int i = 0; i < 2; i++) {
                int size = sizes[i];
                c.get().findViewById(R.id.timeSel).performClick();
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choices[i]);
                MarketServer.await(() -> kline.candles.size() == size);
            }
        } finally {
            // Removes the renamed document and pauses the screen even when one of the awaits
            // fails.
            daily.delete();
            c.pause();
        }
    }

    @Test
    public void pushedQuoteAppendsANewCandleOrUpdatesTheLastByPeriod() {
        KLineFragment kline = new KLineFragment();
        // The fragment is never attached to a screen; the test sets by hand the chart view,
        // period, candles and quote that the update works on.
        kline.klineView = new KLineView(RuntimeEnvironment.getApplication(), "2");
        kline.currentPeriod = "1m";
        kline.candles = new ArrayList();
        kline.candles.add(bar(600, 10, 12, 9, 11, 5));
        PriceData quote = new PriceData();
        quote.setQuoteTime("630");
        quote.setLast("13");
        kline.currentQuote = quote;
        // The last candle is at 600 and the period is one minute, so a quote at 630 adds a second
        // candle named 660 (600 plus 60) that closes at 13.
        kline.updateLastCandle();
        assertEquals(2, kline.candles.size());
        StockDetail added = (StockDetail) kline.candles.get(1);
        assertEquals("660 11.0 13", added.getName() + " " + added.getHigh() + " " + added.getClose());

        kline.candles.remove(1);
        // A quote at 570, earlier than the last candle's time, changes that candle instead: its
        // close becomes 13, and the count stays at 1.
        quote.setQuoteTime("570");
        kline.updateLastCandle();
        assertEquals(1, kline.candles.size());
        StockDetail updated = (StockDetail) kline.candles.get(0);
        assertEquals("600 10.0 13 13", updated.getName() + " " + updated.getHigh() + " " + updated.getClose() + " " + updated.getLow());
    }

    @Test
    public void indicatorsFromTheCandles() {
        KLineView view = new KLineView(RuntimeEnvironment.getApplication(), "2");
        List candles = new ArrayList();
        double[] closes = { 10, 11, 10.5, 12 };
        for (int i = 0; i < closes.length; i++) candles.add(bar(i, closes[i], closes[i] + 1, closes[i] - 1, closes[i], 100 * (i + 1)));
        view.setCandles(candles, 45);
        view.setIndicator("OBV");
        // OBV adds the volume (read through getBuy) on a rising close and subtracts it on a
        // falling one. The steps are 0, +200 for 10 to 11, -300 for 11 to 10.5 and +400 for 10.5
        // to 12, giving 0, 200, -100, 300.
        assertArrayEquals(new float[] { 0, 200, -100, 300 }, view.computeIndicator()[0], 0.001f);
        view.setIndicator("VOL");
        // The second VOL series is the running mean of the volumes so far: 100, (100 + 200) / 2 =
        // 150, then 200 and 250.
        assertArrayEquals(new float[] { 100, 150, 200, 250 }, view.computeIndicator()[1], 0.001f);
        view.setIndicator("PSY");
        // PSY counts rising closes over 12: the rise to 11 gives 100/12, the fall keeps it, and
        // the rise to 12 gives 200/12.
        assertArrayEquals(new float[] { 0, 100f / 12, 100f / 12, 200f / 12 }, view.computeIndicator()[0], 0.001f);
        view.setIndicator("RSI");
        assertEquals(84.0426f, view.computeIndicator()[0][3], 0.01f); // SMA(rise, 6, 1) / SMA(|change|, 6, 1) * 100
        view.setIndicator("KDJ");
        assertEquals((100 * 2f / 3 + 2 * 50) / 3, view.computeIndicator()[0][1], 0.01f); // K = SMA(RSV, 3, 1) from 50
        view.setIndicator("BOLL");
        // BOLL's first series here is the mean of the closes so far, ending at (10 + 11 + 10.5 +
        // 12) / 4 = 10.875.
        assertArrayEquals(new float[] { 10, 10.5f, 10.5f, 10.875f }, view.computeIndicator()[0], 0.001f);
        view.setIndicator("MACD");
        float[][] macd = view.computeIndicator();
        // MACD's first series starts at 0 on the first bar. At each bar the third series is twice
        // the gap between the first two, checked here at the last bar.
        assertEquals(0, macd[0][0], 0.0001f);
        assertEquals(2 * (macd[0][3] - macd[1][3]), macd[2][3], 0.0001f);
    }
}
