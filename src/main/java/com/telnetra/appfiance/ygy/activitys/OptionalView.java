/*
 * Activity for the user's saved watch list. Codes, names and exchanges are comma-joined strings in
 * the "optionaldata" preferences. Each resume reloads them and, if any exist, shows the progress
 * dialog and starts OptionalLoadTask. refreshOptional fills prices, and refreshList turns prices
 * into parallel name and price rows. autoRefresh is true while resumed, and a new
 * OptionalRefreshThread starts on each resume. Deleting goes through a multi-choice dialog backed
 * by the checked array.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.PriceData;
import com.telnetra.appfiance.ygy.network.DensityUtil;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.StatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的自选：行情详细中【+自选】保存的代码及其行情
 */
public class OptionalView extends Activity
{
    String[] codes;
    String[] names;
    String[] exchanges;
    /**
     * One flag per code, set by the delete dialog.
     */
    boolean[] checked;
    SharedPreferences prefs;
    String selectedCodes = "";

    /**
     * nameRows and priceList are rebuilt together, one map per quote, in the order of prices.
     */
    List nameRows;
    ListView nameList;
    ListView priceListView;
    List prices;
    List priceList;
    LayoutInflater inflater;
    int[] rowColors = new int[] { -518712043, -519106801 };
    /**
     * Holds the same array object as Tab_PriceList_Activity.marketKeys.
     */
    String[] selectedValues = Tab_PriceList_Activity.marketKeys;
    boolean autoRefresh;

    MarketDataFetcher fetcher = new MarketDataFetcher();
    StatManager logger = StatManager.getWmTag();
    final Handler handler = new OptionalHandler(this);
    private ProgressDialog progressDialog;

    static void notifyHandler(OptionalView view, int what)
    {
        view.handler.sendEmptyMessage(what);
    }

    /**
     * Shows the progress dialog before starting the task, so it is visible while quotes load.
     */
    static void refreshQuotes(OptionalView view, String codes)
    {
        setLoading(view, true);
        new OptionalLoadTask(view).execute(new String[] { codes });
    }

    static void setLoading(OptionalView view, boolean loading)
    {
        if (loading)
            view.progressDialog.show();
        else
            view.progressDialog.dismiss();
    }

    void refreshOptional(String codes)
    {
        // Replaces prices with the fetcher's list for the comma-joined codes, passing the saved
        // exchange string alongside.
        prices = fetcher.fetchQuoteListSplit("http://mhth.fx678.com/quotelist.aspx?code=" + codes, codes,
                prefs.getString("prefex", ""));
    }

    void refreshList()
    {
        nameRows = new ArrayList();
        priceList = new ArrayList();
        // Null prices yield empty rows, which is how an empty watch list clears the screen.
        for (int i = 0; prices != null && i < prices.size(); i++)
        {
            PriceData quote = (PriceData) prices.get(i);
            Map map = new HashMap();
            map.put("Code", quote.getCode());
            map.put("Last", quote.getLast());
            map.put("Open", quote.getOpen());
            map.put("High", quote.getHigh());
            map.put("Low", quote.getLow());
            map.put("LastClose", quote.getLastClose());
            // The UpDown column is filled from getClose and UpDownRate from getUpdown.
            map.put("UpDown", quote.getClose());
            map.put("UpDownRate", quote.getUpdown());
            priceList.add(map);
            Map nameMap = new HashMap();
            nameMap.put("Name", quote.getName());
            nameRows.add(nameMap);
        }
        // Both lists get the full height of every row at 35dp, e.g. 4 rows give 140dp in pixels,
        // so the two columns stay the same height and their rows line up.
        int height = DensityUtil.dipToPx(this, 35.0F) * priceList.size();
        nameList.getLayoutParams().height = height;
        priceListView.getLayoutParams().height = height;
        nameList.setAdapter(new OptionalColorAdapter(this, this, nameRows, R.layout.pricenameitem,
                new String[] { "Name" }, new int[] { R.id.pricename }));
        ((PriceListAdapter) priceListView.getAdapter()).notifyDataSetChanged();
    }

    void showEditDialog()
    {
        // A fresh array each time, so no earlier ticks show when the dialog reopens.
        checked = new boolean[codes.length];
        new AlertDialog.Builder(this).setTitle("删除自选")
                .setMultiChoiceItems(names, checked, new OptionalMultiChoiceClick(this))
                .setPositiveButton("确定", new OptionalConfirmClick(this))
                .setNegativeButton("取消", new OptionalCancelClick(this)).show();
    }

    private void loadOptional()
    {
        selectedCodes = prefs.getString("prefoptional", "");
        // With no saved codes, arrays and quotes are cleared, the lists are emptied and message
        // 918 is sent; nothing is fetched.
        if ("".equals(selectedCodes))
        {
            codes = null;
            prices = null;
            refreshList();
            notifyHandler(this, 918);
            return;
        }
        // Names and exchanges are split the same way and read by index alongside codes.
        codes = selectedCodes.split(",");
        names = prefs.getString("prefoptionalname", "").split(",");
        exchanges = prefs.getString("prefex", "").split(",");
        checked = new boolean[codes.length];
        refreshQuotes(this, selectedCodes);
    }

    @Override
    public void onBackPressed()
    {
        // Back is handled by the parent activity that hosts this screen.
        getParent().onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.optional);
        ((TextView) findViewById(R.id.title)).setText("我的自选");
        prefs = getSharedPreferences("optionaldata", Context.MODE_PRIVATE);
        inflater = getLayoutInflater();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("取得数据...");
        nameList = (ListView) findViewById(R.id.priceNameListView);
        priceListView = (ListView) findViewById(R.id.priceListView);
        priceListView.setAdapter(new PriceListAdapter(this));
        priceListView.setOnItemClickListener(new OptionalItemClick(this));
        nameList.setOnItemClickListener(new OptionalItemClick(this));
        findViewById(R.id.edit).setOnClickListener(new OptionalAddClick(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        loadOptional();
        autoRefresh = true;
        new OptionalRefreshThread(this).start();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Turns off the flag that the refresh thread started in onResume checks.
        autoRefresh = false;
    }
}
