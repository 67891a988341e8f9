/*
 * Exercises MainActivity as the tab host. start() sets the upgrade check's reply before building
 * the activity, then the tests check the five tabs and the saved ad settings, the two upgrade
 * dialogs, the double back press to leave, and where each home button leads.
 */
package com.telnetra.appfiance.ygy.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TabHost;

import com.telnetra.appfiance.MarketServer;
import com.telnetra.appfiance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start(String upgradeReply) throws Exception {
        // The reply must be in place before setup, since MainActivity makes the upgrade request as
        // it starts; "0" is the reply the other tests use.
        MarketServer.write("Upgrade", upgradeReply);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void fiveTabsAndTheAdSettingsDownload() throws Exception {
        MarketServer.write("setAppLaunch", "{\"version\":\"5\",\"android_show\":\"0\",\"android_url\":\"\"}");
        MarketServer.write("app_market_advert", "{\"market\":[{\"key\":\"k0\",\"url\":\"http://a0.example/\"}],\"news_detail\":[],\"module\":[]}");
        MainActivity main = start("0");
        TabHost tabs = main.getTabHost();
        Class[] screens = { Tab_Home_Activity.class, Tab_PriceList_Activity.class, Tab_News_Activity.class,
                Tab_Calendar_Activity.class, OptionalView.class };
        String[] titles = { "首页", "行情中心", "新闻资讯", "财经日历", "我的自选" };
        for (int i = 0; i < 5; i++) {
            ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabs).getSpecByTag("tab" + (i + 1)));
            assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
            // texts() puts " | " before each text, so an indicator holding only its title reads "
            // | 首页".
            assertEquals(" | " + titles[i], MarketServer.texts(spec.getIndicatorAsView()));
        }
        SharedPreferences config = main.getSharedPreferences("config", 0);
        MarketServer.await(() -> "5".equals(config.getString("ht_ad_version", null)));
        assertEquals("0", config.getString("ht_ad_android_show", null));
        // The url of the first market entry in the advert reply is saved under ht_ad2_url0.
        assertEquals("http://a0.example/", config.getString("ht_ad2_url0", null));
    }

    @Test
    public void upgradeReplyAsksOrInsistsThenOpensTheAddress() throws Exception {
        // Each case is the reply, the dialog text and the negative button's visibility: mode 1
        // asks and shows the button (0 is VISIBLE), mode 2 insists and hides it (8 is GONE).
        String[][] cases = { { "1|http://dl.example/a.apk", "发现新版本，需要下载最新版吗？", "0" },
                { "2|http://dl.example/b.apk", "请更新到最新版使用！", "8" } };
        for (String[] c : cases) {
            MainActivity main = start(c[0]);
            MarketServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && c[1].equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(c[2], String.valueOf(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            MarketServer.settle(100);
            // substring(2) drops the mode and bar, so "1|" plus the address leaves just the
            // address that the positive button opens.
            assertEquals(c[0].substring(2), shadowOf(main).getNextStartedActivity().getDataString());
            // Clearing the dialogs keeps the first case's dialog from satisfying the second case's
            // wait.
            ShadowAlertDialog.reset();
        }
    }

    @Test
    public void backOnceWarnsTwiceLeaves() throws Exception {
        MainActivity main = start("0");
        // The price tab is given MainActivity as its parent, as inside the tab host.
        Tab_PriceList_Activity prices = Robolectric.buildActivity(Tab_PriceList_Activity.class).setup().pause().get();
        shadowOf(prices).setParent(main);
        prices.onBackPressed();
        // A single back press on the tab only warns with a toast and finishes nothing; the next
        // press, made on MainActivity, finishes it.
        assertFalse(main.isFinishing() || prices.isFinishing());
        assertEquals("再按一次退出  石油宝", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        MainActivity main = start("0");
        Tab_Home_Activity home = Robolectric.buildActivity(Tab_Home_Activity.class).setup().get();
        Object[][] cases = { { R.id.btn_02, Tab_PriceList_Activity.class }, { R.id.btn_04, ETFView.class },
                { R.id.btn_05, GoldPriceSelectView.class }, { R.id.btn_06, CurrencyConverterView.class },
                { R.id.btn_07, MainView.class }, { R.id.btn_08, RankingActivity.class }, { R.id.btn_09, KaiHu.class } };
        for (Object[] c : cases) {
            home.findViewById((Integer) c[0]).performClick();
            assertEquals(((Class) c[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Checked after the loop: by then the static priceType holds 4.
        assertEquals(4, Tab_PriceList_Activity.priceType);
        home.findViewById(R.id.btn_01).performClick();
        // btn_01 and btn_03 start nothing and switch the host's tab instead, to indexes 1 and 2;
        // btn_03 also sets the static news address.
        assertEquals(1, main.getTabHost().getCurrentTab());
        home.findViewById(R.id.btn_03).performClick();
        assertEquals(2, main.getTabHost().getCurrentTab());
        assertEquals("http://tool.fx678.com/mob/source/yaowensudi.xml", Tab_News_Activity.newsUrl);
    }
}
