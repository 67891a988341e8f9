/*
 * Covers three tool screens with canned replies: the ETF pages, the gold shop prices and the
 * currency converter. Each test writes the replies, builds the screen, waits for its texts and
 * then checks reloads, failures, page movement or conversions.
 */
package com.telnetra.appfiance.ygy.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.telnetra.appfiance.MarketServer;
import com.telnetra.appfiance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void etfPagesShowTheHoldingsReloadOnPullAndTheIndicatorFollowsThePage() throws Exception {
        MarketServer.write("ETFAU", "<?xml version=\"1.0\"?><rss><item><time>2026-12-09</time><val>872.05</val><preVal>870.32</preVal>"
                + "<amplitude>1.73</amplitude></item></rss>");
        // A reply that is not XML makes the second ETF page show the load-failure toast while the
        // first page still shows its holdings.
        MarketServer.write("ETFAG", "not xml");
        ETFView etf = Robolectric.buildActivity(ETFView.class).setup().get();
        MarketServer.await(() -> MarketServer.texts(etf).contains("2026-12-09 | 872.05 | 870.32 | 1.73"));
        MarketServer.await(() -> "数据加载失败，检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        MarketServer.write("ETFAU", "<?xml version=\"1.0\"?><rss><item><time>2026-12-10</time><val>875.00</val></item></rss>");
        MarketServer.pull(etf.findViewById(R.id.newslistview));
        MarketServer.await(() -> MarketServer.texts(etf).contains("2026-12-10 | 875.00"));
        int first = etf.indicatorOffset;
        ((ViewPager) etf.findViewById(R.id.vPager)).setCurrentItem(1);
        // Moving to page 1 shifts the indicator by one eighth of the screen width, within 1 px: a
        // 480 px wide screen gives 60 px.
        assertEquals(first + etf.metrics.widthPixels / 8, etf.indicatorOffset, 1);
        etf.findViewById(R.id.backbtn).performClick();
        assertTrue(etf.isFinishing());
    }

    @Test
    public void goldShopsThenTheChosenShopsPrices() throws Exception {
        MarketServer.write("goldbrand", "<?xml version=\"1.0\"?><brands><brand><id>7</id><name>老凤祥</name></brand></brands>");
        MarketServer.write("goldprice_7", "<?xml version=\"1.0\"?><QUOTES><QUOTE><ID>1</ID><BRANDID>7</BRANDID><PRODUCT>黄金</PRODUCT>"
                + "<PRICE>788</PRICE><DEGREE>足金</DEGREE><UPDATETIME>2026-12-10</UPDATETIME><CREATETIME>x</CREATETIME><CHANGE>+3</CHANGE></QUOTE></QUOTES>");
        GoldPriceSelectView gold = Robolectric.buildActivity(GoldPriceSelectView.class).setup().get();
        MarketServer.await(() -> MarketServer.texts(gold).contains("返回 | 老凤祥"));
        ListView brands = (ListView) gold.findViewById(R.id.brandlist);
        brands.performItemClick(null, 0, 0);
        MarketServer.await(() -> MarketServer.texts(gold).contains("老凤祥 | 黄金 | 788 | 足金 | +3 | 2026-12-10"));
        // Deleting the reply file makes the next load of the same shop fail.
        new java.io.File(MarketServer.data(), "goldprice_7").delete();
        brands.performItemClick(null, 0, 0);
        MarketServer.await(() -> "数据加载失败，检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        // After that failure the product list has no adapter at all.
        assertEquals(null, ((ListView) gold.findViewById(R.id.productlist)).getAdapter());
    }

    @Test
    public void ratesConvertBothWaysAndConvertAllKeepsTheDirection() throws Exception {
        // The reply starts with a byte order mark, which the screen must tolerate; 100 dollars at
        // 800 yuan makes the rate 8.
        MarketServer.write("rmbprice", "\ufeff[{\"code\":\"USD\",\"money\":\"100\",\"name\":\"美元\",\"rmb\":\"800\"},"
                + "{\"code\":\"EUR\",\"money\":\"100\",\"name\":\"欧元\",\"rmb\":\"400\"}]");
        CurrencyConverterView rates = Robolectric.buildActivity(CurrencyConverterView.class).setup().get();
        MarketServer.await(() -> MarketServer.texts(rates).contains("美元 | 100 | 800 | 欧元 | 100 | 400"));
        ((ListView) rates.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText amount = (EditText) dialog.findViewById(R.id.exchange1_num);
        amount.setText(".");
        // The split keeps only the text before the first label starting with 换, leaving the two
        // currencies and amounts; a lone "." converts to 0.
        assertEquals(" | 美元 | . | 人民币 | 0", MarketServer.texts(dialog.findViewById(R.id.exchange1).getRootView()).split(" \\| 换")[0]);
        amount.setText("10");
        assertEquals(" | 美元 | 10 | 人民币 | 80.00", MarketServer.texts(dialog.findViewById(R.id.exchange1).getRootView()).split(" \\| 换")[0]);

        dialog.findViewById(R.id.change).performClick();
        amount.setText("1000");
        // After the direction swap, 1000 yuan is 1000 / 8 = 125.00 dollars.
        assertEquals(" | 人民币 | 1000 | 美元 | 125.00", MarketServer.texts(dialog.findViewById(R.id.exchange1).getRootView()).split(" \\| 换")[0]);
        dialog.findViewById(R.id.changeall).performClick();
        MarketServer.settle(100);
        // Converting all uses the same direction and amount: 1000 yuan is 125.00 dollars and 1000
        // × 100 / 400 = 250.00 euros, and the screen records the reversed direction.
        assertTrue(MarketServer.texts(rates).contains("美元 | 125.00 | 1000.00 | 欧元 | 250.00 | 1000.00"));
        assertTrue(rates.reversed);

        ((ListView) rates.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotEquals(dialog, again);
        // Opening another row builds a new dialog that starts in the reversed direction with
        // 1000.00 yuan against 250.00 euros.
        assertTrue(MarketServer.texts(again.findViewById(R.id.exchange1).getRootView()).startsWith(" | 人民币 | 1000.00 | 欧元 | 250.00"));
        rates.findViewById(R.id.backbtn).performClick();
        assertTrue(rates.isFinishing());
    }
}
