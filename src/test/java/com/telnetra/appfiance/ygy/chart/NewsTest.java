/*
 * Drives the news screens against RSS documents written through MarketServer. These are the tabbed
 * news list with its feed switcher and pull to reload, the paged article view with keep and
 * screenshot buttons, and the kept list backed by NewsKeepDao. They also include the expert
 * comments screen opened from MainView and an older list that loads images. feed and article write
 * the documents, and pages builds the intent the article pagers take. The feed a list loads is
 * chosen through the static Tab_News_Activity.newsUrl, which is set before the activity that reads
 * it is built.
 */
package com.telnetra.appfiance.ygy.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnetra.appfiance.MarketServer;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.view.NewsActivity;
import com.telnetra.appfiance.ygy.activitys.KeepDetailView_ViewPager;
import com.telnetra.appfiance.ygy.activitys.MainView;
import com.telnetra.appfiance.ygy.activitys.NewsDetailView_ViewPager;
import com.telnetra.appfiance.ygy.activitys.News_Activity;
import com.telnetra.appfiance.ygy.activitys.Tab_News_Activity;
import com.telnetra.appfiance.ygy.db.NewsKeepDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Base of the feed URLs. The file part after it names the document written by feed, so
     * yaowensudi.xml loads the feed written as yaowensudi.
     */
    static final String FEEDS = "http://tool.fx678.com/mob/source/";

    /**
     * Builds an RSS channel with the given number of items. Item i gets the title prefix plus a
     * label and i, pubDate 12-10 09:(10+i), ID prefix+i and image img_i.png. For example, prefix N
     * makes item 2 with ID N2 and time 09:12.
     */
    static void feed(String name, int items, String prefix) throws Exception {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><channel>");
        for (int i = 0; i < items; i++) {
            xml.append("<item><title>").append(prefix).append(" 标题").append(i).append("</title><pubDate>12-10 09:").append(10 + i)
                    .append("</pubDate><ID>").append(prefix).append(i).append("</ID><Img>http://tool.fx678.com/img_").append(i)
                    .append(".png</Img></item>");
        }
        MarketServer.write(name, xml + "</channel></rss>");
    }

    static void article(String id, String title) throws Exception {
        // The description is HTML-escaped, so the article view has to unescape it to show the
        // paragraph text the tests look for.
        MarketServer.write("news_" + id, "<?xml version=\"1.0\" encoding=\"utf-8\"?><rss><channel><item><title>" + title
                + "</title><pubDate>2026-12-10 09:30</pubDate><author>市场部</author><description>&lt;p&gt;正文&lt;/p&gt;</description></item></channel></rss>");
    }

    /**
     * Each id becomes one page in list order, and position is passed as the string "0", not as an
     * int.
     */
    static Intent pages(Class<? extends Activity> screen, String... ids) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putStringArrayListExtra("link", new ArrayList<>(Arrays.asList(ids))).putExtra("position", "0");
    }

    @Test
    public void newsTabShowsAtMost25ItemsARowOpensTheArticlesAndFeedsSwitchAndReload() throws Exception {
        feed("yaowensudi", 30, "N");
        // Thirty items are served, but the list keeps only 25, which is the size the await below
        // waits for.
        Tab_News_Activity.newsUrl = FEEDS + "yaowensudi.xml";
        ActivityController<Tab_News_Activity> c = Robolectric.buildActivity(Tab_News_Activity.class).setup();
        NewsListFragment list = (NewsListFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        MarketServer.await(() -> list.newsMaps.size() == 25);
        assertTrue(MarketServer.texts(c.get()).contains("要闻速递 | 刷新 | N 标题0 | 12-10 09:10 | N 标题1"));

        // Clicking row 2 passes the whole 25-id list and the string position 2. So the pager gets
        // N2 at that index and the feed's title as URL_TITLE.
        list.contentView.performItemClick(null, 2, 2);
        Intent open = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(NewsDetailView_ViewPager.class.getName(), open.getComponent().getClassName());
        assertEquals(25, open.getStringArrayListExtra("link").size());
        assertEquals("N2 2 要闻速递", open.getStringArrayListExtra("link").get(2) + " " + open.getStringExtra("position") + " "
                + open.getStringExtra("URL_TITLE"));

        feed("zhuanjia", 1, "Z");
        // Opens the feed panel. Item 1 of its list switches to the zhuanjia feed, and the panel
        // closes, as the isShown check confirms.
        c.get().findViewById(R.id.newstoggle).performClick();
        ListView feeds = (ListView) c.get().findViewById(R.id.feedlist);
        feeds.performItemClick(null, 1, 1);
        MarketServer.await(() -> MarketServer.texts(c.get()).contains("专家评论 | 刷新 | Z 标题0"));
        assertFalse(c.get().findViewById(R.id.newspanel).isShown());
        // Rewrites the same feed with prefix Y so the reloaded list can be told apart from the
        // first load.
        feed("zhuanjia", 1, "Y");
        MarketServer.pull(c.get().findViewById(R.id.newslistview));
        MarketServer.await(() -> MarketServer.texts(c.get()).contains("专家评论 | 刷新 | Y 标题0"));
    }

    @Test
    public void articleIsKeptAndDroppedAndScreenshot() throws Exception {
        article("A1", "油价上涨");
        ActivityController<NewsDetailView_ViewPager> c = Robolectric.buildActivity(NewsDetailView_ViewPager.class,
                pages(NewsDetailView_ViewPager.class, "A1")).setup();
        Activity pager = c.get();
        MarketServer.await(() -> MarketServer.texts(pager).contains("油价上涨 | 2026-12-10 09:30  市场部 | 以上内容仅供参考 | 正文"));
        // A separate DAO handle, opened and closed around each check, that sees what the keep
        // button stored.
        NewsKeepDao dao = new NewsKeepDao(pager);

        // The first press keeps A1; pressing the same button again further down drops it, so the
        // button toggles one record.
        pager.findViewById(R.id.keep).performClick();
        assertEquals("添加至《我的收藏》!", ShadowToast.getTextOfLatestToast());
        dao.open();
        assertTrue(dao.exists("A1"));
        dao.close();
        // A newly built tab reads the kept list, which now holds A1 alone.
        ActivityController<Tab_News_Activity> tab = Robolectric.buildActivity(Tab_News_Activity.class).setup();
        ListView kept = (ListView) tab.get().findViewById(R.id.keeplist);
        assertEquals(1, kept.getAdapter().getCount());
        kept.performItemClick(null, 0, 0);
        Intent keep = shadowOf(tab.get()).getNextStartedActivity();
        assertEquals(KeepDetailView_ViewPager.class.getName() + " [A1] 0", keep.getComponent().getClassName() + " "
                + keep.getStringArrayListExtra("link") + " " + keep.getStringExtra("position"));
        Activity keptPages = Robolectric.buildActivity(KeepDetailView_ViewPager.class, keep).setup().get();
        // The kept pager shows its own header before the article, plus the kept-state label and
        // the screenshot button.
        MarketServer.await(() -> MarketServer.texts(keptPages).contains("我的收藏 | 油价上涨 | 2026-12-10 09:30  市场部 | 以上内容仅供参考 | 正文")
                && MarketServer.texts(keptPages).contains("| 已收藏 | 截图"));

        pager.findViewById(R.id.keep).performClick();
        assertEquals("取消收藏！", ShadowToast.getTextOfLatestToast());
        dao.open();
        assertFalse(dao.exists("A1"));
        dao.close();

        // The screenshot is written under the external storage directory as
        // Pictures/screen_<id>.png; the test only checks that the file is not empty.
        pager.findViewById(R.id.screenshot).performClick();
        assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "Pictures/screen_A1.png").length() > 0);
    }

    @Test
    public void expertCommentsScreenAndItsNetworkError() throws Exception {
        feed("zhuanjia", 2, "Z");
        Activity main = Robolectric.buildActivity(MainView.class).setup().get();
        // The hdzq button starts an intent, and the comments screen is then built from that same
        // intent.
        main.findViewById(R.id.hdzq).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity comments = Robolectric.buildActivity(News_Activity.class, open).setup().get();
        MarketServer.await(() -> MarketServer.texts(comments).contains("返回 | 专家评论 | Z 标题0 | 12-10 09:10 | Z 标题1"));

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen shows the network error dialog and is left with only
        // its header texts.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(News_Activity.class, open).setup().get();
        assertEquals("网络连接不可用，请检查网络设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(" | 返回 | 专家评论", MarketServer.texts(offline));
    }

    @Test
    public void feedThatFailsShowsTheErrorDialog() throws Exception {
        // No document was written for this name, so the load fails and surfaces as the error
        // dialog.
        Tab_News_Activity.newsUrl = FEEDS + "missing.xml";
        Robolectric.buildActivity(Tab_News_Activity.class).setup();
        MarketServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("数据加载失败，检查网络连接", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void olderListShowsImagesAndOpensLinksOrTheError() throws Exception {
        feed("older", 2, "O");
        // The write makes the img_0 entry exist before the copy replaces its content with real PNG
        // bytes, so item 0's image can decode; img_1 is never written.
        MarketServer.write("img_0", "");
        java.nio.file.Files.copy(new File("src/main/res/drawable/etf_ind.png").toPath(), new File(MarketServer.data(), "img_0").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Tab_News_Activity.newsUrl = FEEDS + "older.xml";
        // The older NewsActivity reads the same static newsUrl as the tabbed screen.
        Activity older = Robolectric.buildActivity(NewsActivity.class).setup().get();
        MarketServer.await(() -> MarketServer.texts(older).contains("返回 | O 标题0 | O 标题1"));
        ImageView image = (ImageView) ((ListView) older.findViewById(R.id.newslistview)).getChildAt(0).findViewById(R.id.image);
        MarketServer.await(() -> image.getDrawable() != null);
        ((ListView) older.findViewById(R.id.newslistview)).performItemClick(null, 1, 1);
        // Clicking row 1 opens an intent whose data link ends with that item's ID, O1.
        assertEquals("http://tool.marketnews.example/mob/source/news.asp?id=O1", shadowOf(older).getNextStartedActivity().getDataString());

        Tab_News_Activity.newsUrl = FEEDS + "missing.xml";
        // On a failed load, this older screen shows its own message, different from the tabbed
        // screen's.
        Robolectric.buildActivity(NewsActivity.class).setup();
        MarketServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请检查网络问题，重启程序", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
