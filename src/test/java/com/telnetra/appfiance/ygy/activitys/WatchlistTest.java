/*
 * Exercises the watchlist screen OptionalView against quotes written through MarketServer. Entries
 * get onto the watchlist in two ways: the user path on PriceFA (the add button, then confirming
 * its dialog), or writing straight into the optionaldata preferences. OptionalView then lists each
 * saved code with its quote and drops the rows ticked in its edit dialog. The tests check the rows
 * on screen, the preference strings left behind and the intent a remaining row opens.
 */
package com.telnetra.appfiance.ygy.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.telnetra.appfiance.MarketServer;
import com.telnetra.appfiance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WatchlistTest {

    /**
     * Writes a one-row quote list under quotelist_<code>, with LastClose fixed at 10. So Last 11
     * shows a change of 1.0000 and 10.00%, and Last 9.5 shows -0.5000 and -5.00%, as the first
     * test expects.
     */
    private static void quote(String code, String name, String last) throws Exception {
        MarketServer.write("quotelist_" + code, "[{\"Code\":\"" + code + "\",\"Name\":\"" + name + "\",\"Last\":\"" + last
                + "\",\"LastClose\":\"10\",\"Open\":\"10\",\"High\":\"12\",\"Low\":\"9\",\"Decimal\":\"2\"}]");
    }

    /**
     * The ex and selected extras passed here are what later come back on the intent a watchlist
     * row opens, as with W2, 2 and XAU in the first test.
     */
    private static void addThroughQuoteDetail(String code, String name, String ex, String selected) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceFA.class).putExtra("code", code)
                .putExtra("name", name).putExtra("ex", ex).putExtra("selected", selected).putExtra("decimal", "2");
        ActivityController<PriceFA> detail = Robolectric.buildActivity(PriceFA.class, intent).setup();
        detail.get().findViewById(R.id.addoptional).performClick();
        // Confirms the dialog the add button opens; the test then waits for the confirmation toast
        // before treating the entry as saved.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MarketServer.await(() -> "已添加到我的自选中。".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast so the next call waits for its own confirmation instead of matching
        // this one.
        ShadowToast.reset();
        detail.pause();
    }

    /** Ticks the entries at the given rows in the edit dialog and confirms. */
    private static void remove(OptionalView view, int... rows) {
        view.findViewById(R.id.edit).performClick();
        // Rows are ticked in the order given, all before the single confirm click below.
        for (int row : rows) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static SharedPreferences prefs() {
        // Opens the optionaldata preferences in private mode (0). The keys prefoptional,
        // prefoptionalname and prefex hold the saved codes, names and exchange values.
        return RuntimeEnvironment.getApplication().getSharedPreferences("optionaldata", 0);
    }

    @Test
    public void savedEntriesShowTheirQuotesAndOneCanBeRemoved() throws Exception {
        quote("W1", "甲一", "11");
        quote("W2", "乙二", "9.5");
        // W1 is added first, so it is row 0 in the edit dialog and is the entry removed below.
        addThroughQuoteDetail("W1", "甲一", "1", "SGE");
        addThroughQuoteDetail("W2", "乙二", "2", "XAU");
        ActivityController<OptionalView> c = Robolectric.buildActivity(OptionalView.class).setup();
        OptionalView view = c.get();
        // Both names appear before the values. Each row's values start with last, change and
        // percent, so W1 gives 11, 1.0000 and 10.00%, then 10, 12, 9 and 10 from its other fields.
        MarketServer.await(() -> MarketServer.texts(view).contains(" | 甲一 | 乙二 | 11 | 1.0000 | 10.00% | 10 | 12 | 9 | 10 | 9.5 | -0.5000 | -5.00%"));

        remove(view, 0);
        // After removing row 0, only W2 remains, both on screen and in all three preference keys
        // checked next.
        MarketServer.await(() -> !MarketServer.texts(view).contains("甲一") && MarketServer.texts(view).contains("乙二 | 9.5"));
        assertEquals("W2|乙二|2", prefs().getString("prefoptional", "") + "|" + prefs().getString("prefoptionalname", "")
                + "|" + prefs().getString("prefex", ""));

        ListView rows = (ListView) view.findViewById(R.id.priceListView);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent detail = shadowOf(view).getNextStartedActivity();
        assertEquals("W2 2 XAU", detail.getStringExtra("code") + " " + detail.getStringExtra("ex") + " " + detail.getStringExtra("selected"));
        c.pause();
    }

    @Test
    public void emptyListSaysHowToAddAndRemovingAllEmptiesIt() throws Exception {
        // Starts with nothing saved, so the empty-list toast appears as soon as the screen is set
        // up.
        prefs().edit().clear().commit();
        ActivityController<OptionalView> empty = Robolectric.buildActivity(OptionalView.class).setup();
        assertEquals("您还没有添加过自选行情，请到行情详细画面中点击【+自选】添加自选行情数据", ShadowToast.getTextOfLatestToast());
        empty.get().findViewById(R.id.edit).performClick();
        // Pressing edit with nothing saved gives its own, shorter toast rather than the one shown
        // on setup.
        MarketServer.settle(100);
        assertEquals("您还没有添加过自选行情", ShadowToast.getTextOfLatestToast());
        empty.pause();

        quote("W3", "丙三", "12");
        // Writes a single entry straight into the preferences, without going through PriceFA, to
        // show the screen lists what is stored there.
        prefs().edit().putString("prefoptional", "W3").putString("prefoptionalname", "丙三").putString("prefex", "3").commit();
        ActivityController<OptionalView> c = Robolectric.buildActivity(OptionalView.class).setup();
        MarketServer.await(() -> MarketServer.texts(c.get()).contains("丙三 | 12"));
        remove(c.get(), 0);
        MarketServer.await(() -> !MarketServer.texts(c.get()).contains("丙三"));
        // Removing the last entry leaves prefoptional as an empty string, not a missing key; a
        // missing key would return null and fail this check.
        assertEquals("", prefs().getString("prefoptional", null));
        assertFalse(MarketServer.texts(c.get()).contains("12"));
        c.pause();
    }
}
