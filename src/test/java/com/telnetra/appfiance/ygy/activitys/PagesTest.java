/*
 * Checks the static product, event, account and ranking pages. click() taps a view and returns the
 * intent it started, and web() builds the activity from that intent and returns its texts plus the
 * address its web view loaded last, so one string covers the title and the page.
 */
package com.telnetra.appfiance.ygy.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.ListView;

import com.telnetra.appfiance.MarketServer;
import com.telnetra.appfiance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns null if the tap started nothing; callers then fail with a NullPointerException.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static String web(Intent intent) throws Exception {
        Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Assumes the started screen has a WebView with id webview.
        return MarketServer.texts(page) + " " + shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void productPageLinks() throws Exception {
        MainView main = Robolectric.buildActivity(MainView.class).setup().get();
        assertEquals(MarketBackMoney.class.getName(), click(main, R.id.backbtn).getComponent().getClassName());
        assertEquals(" | 返回 | 投资体验 http://tool.marketinfo.example/mob/source/cpbd_mob.asp?id=tzty", web(click(main, R.id.ggzx)));
        assertEquals(HuoDongZQ.class.getName(), click(main, R.id.ssje).getComponent().getClassName());
        assertEquals("tel:400-000-0000", click(main, R.id.btn_tel).getDataString());
        main.findViewById(R.id.tzty).performClick();
        // tzty closes the page itself rather than starting a screen.
        assertTrue(main.isFinishing());

        String register = " | 返回 | 立即注册 http://htinfo.marketinfo.example/syb/BackRegister.aspx";
        HuoDongZQ events = Robolectric.buildActivity(HuoDongZQ.class).setup().get();
        assertEquals(register, web(click(events, R.id.contact_button)));
        assertEquals("tel:400-000-0000", click(events, R.id.tel).getDataString());
        events.findViewById(R.id.backbtn).performClick();
        assertTrue(events.isFinishing());
        MarketBackMoney back = Robolectric.buildActivity(MarketBackMoney.class).setup().get();
        assertEquals(register, web(click(back, R.id.contact)));
    }

    @Test
    public void openAccountPageAndItsTenthTap() throws Exception {
        KaiHu account = Robolectric.buildActivity(KaiHu.class).setup().get();
        assertEquals(" | 返回 | 开户申请 http://htinfo.marketinfo.example/syb/OpenRegister.aspx", web(click(account, R.id.kaihu)));
        assertEquals("http://www.company.example/", click(account, R.id.text_company).getDataString());
        // Nine taps on the hidden secret view show nothing; the tenth shows a toast that begins
        // with package name, a meta-data value, version name and version code, one per line.
        for (int i = 0; i < 9; i++) account.findViewById(R.id.secret).performClick();
        assertNull(ShadowToast.getLatestToast());
        account.findViewById(R.id.secret).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
                "包名：com.telnetra.appfiance\n友盟：telnetra-appfiance\n版本名称：2.0.1\n版本代码：201\n"));
    }

    @Test
    public void rankingRowsInAlternatingColoursAndOpenAccount() throws Exception {
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        assertTrue(MarketServer.texts(ranking).contains("| 1 | 河南 | 刘先生 | 50.35% | 2 | 安徽 | 蒋先生 | 20.65%"));
        ListView rows = (ListView) ranking.findViewById(R.id.newslistview);
        // Rows alternate backgrounds starting with item_1 on the first row and item_0 on the
        // second.
        assertEquals(ranking.getResources().getColor(R.color.item_1), ((ColorDrawable) rows.getChildAt(0).getBackground()).getColor());
        assertEquals(ranking.getResources().getColor(R.color.item_0), ((ColorDrawable) rows.getChildAt(1).getBackground()).getColor());
        assertEquals(" | 返回 | 开户申请 http://account.example/syb/OpenRegister.aspx", web(click(ranking, R.id.loginbtn)));
    }
}
