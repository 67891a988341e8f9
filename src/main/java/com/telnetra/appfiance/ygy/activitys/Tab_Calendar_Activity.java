/*
 * Shows a list of calendar events for one chosen date and lets the user pick another date or pull
 * the list down to refresh it. onCreate finds the views, then wires the adapter, the scroll and
 * touch listeners and the progress dialog, and sets the date to today. A date saved in the bundle
 * overrides today's date before loading starts. loadEvents starts a CalendarLoadTask for the date
 * string. updateAdapterData turns the quotes list into the row maps that back the list view. Pull
 * distance fills two progress bars, and a full bar posts a message to the handler that is bound to
 * this activity.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;
import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.DayQuote;
import com.telnetra.appfiance.ygy.network.DensityUtil;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.StatManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tab_Calendar_Activity extends FragmentActivity
{
    int day;
    Button dateButton;
    boolean reloaded;
    private ProgressDialog progressDialog;
    ProgressBar leftProgress;
    ProgressBar rightProgress;
    float lastY;
    float startY;
    final Handler handler;
    int grayColor;
    private ListView listView;
    float currentY;
    private Calendar calendar;
    String selectedDate;
    MarketDataFetcher fetcher;
    int month;
    /**
     * Raw DayQuote results; updateAdapterData reads this list and does nothing with it while it is
     * null.
     */
    List quotes;
    /**
     * One map per row for CalendarAdapter; it is replaced with a new list on each update.
     */
    List eventRows;
    int year;
    LayoutInflater inflater;
    private StatManager statManager;
    /**
     * Pull progress is applied only while this is true.
     */
    boolean atTop;

    public Tab_Calendar_Activity()
    {
        selectedDate = "";
        fetcher = new MarketDataFetcher();
        statManager = StatManager.getYaoidTag();
        reloaded = false;
        atTop = true;
        // The handler holds this activity, so messages sent through sendMessage are handled with
        // access to its fields.
        handler = new CalendarHandler(this);
        grayColor = Color.argb(255, 116, 116, 116);
    }

    /**
     * Calendar months are zero-based, so month is shown plus one and padded while below 9:
     * formatDate(y, 2, 5) gives y + "-03-05", and month 9 gives "-10".
     */
    String formatDate(int year, int month, int day)
    {
        String date;
        if(month < 9)
            date = year + "-0" + (month + 1);
        else
            date = year + "-" + (month + 1);
        if(day < 10)
            date = date + "-0" + day;
        else
            date = date + "-" + day;
        return date;
    }

    // Advances both progress bars with the pull distance; when full, message 903 is posted
    void updateProgress(float distance)
    {
        // Scaled so that 200 fills both bars: for example, 80 dip becomes 120, and each bar is set
        // to 60.
        float progress = DensityUtil.pxToDip(this, distance) * 1.5F;
        if(atTop)
        {
            if(progress >= 200F)
                fillProgress();
            else
            {
                // The cast applies before the division, so any value below 200 gives at most 99
                // and cannot reach the full-bar branch by itself.
                rightProgress.setProgress((int)progress / 2);
                leftProgress.setProgress((int)progress / 2);
            }
            // The check runs after each update, so while the bar stays full, every further call
            // posts 903 again.
            if(rightProgress.getProgress() == 100)
            {
                fillProgress();
                sendMessage(903);
            }
        }
    }

    void sendMessage(int what)
    {
        handler.sendEmptyMessage(what);
    }

    void loadEvents(String date)
    {
        (new CalendarLoadTask(this)).execute(new String[] {
            date, null, null
        });
    }

    void setLoadingVisible(boolean visible)
    {
        try
        {
            // Does nothing until initProgressDialog has run.
            if(progressDialog != null)
            {
                if(visible)
                {
                    // The isShowing checks avoid showing twice or dismissing a hidden dialog; any
                    // exception from show or dismiss is ignored.
                    if(!progressDialog.isShowing())
                        progressDialog.show();
                } else
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }
        catch(Exception e) { }
    }

    private void showDatePicker()
    {
        (new DatePickerDialog(this, new CalendarDateSetListener(this), year, month, day)).show();
    }

    private void setupAdapter()
    {
        // updateAdapterData later casts the list adapter back to CalendarAdapter, so it depends on
        // this adapter staying in place.
        listView.setAdapter(new CalendarAdapter(this));
    }

    final void setupListeners()
    {
        listView.setOnScrollListener(new CalendarScrollListener(this));
        listView.setOnTouchListener(new CalendarTouchListener(this));
    }

    final void resetProgress()
    {
        leftProgress.setProgress(0);
        rightProgress.setProgress(0);
    }

    private void fillProgress()
    {
        rightProgress.setProgress(100);
        leftProgress.setProgress(100);
    }

    public void initProgressDialog()
    {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("数据刷新中...");
        progressDialog.setCancelable(true);
    }

    public void initDate()
    {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        selectedDate = formatDate(year, month, day);
        // Needs dateButton, so it must run after findViewById in onCreate.
        dateButton.setText(selectedDate);
    }

    public void updateAdapterData()
    {
        if(quotes != null)
        {
            eventRows = new ArrayList();
            for(int i = 0; i < quotes.size(); i++)
            {
                // Each DayQuote getter is stored under the key that the adapter reads, such as
                // getName under "Country" and getCode under "Time".
                Map map = new HashMap();
                DayQuote dayquote = (DayQuote)quotes.get(i);
                map.put("Country", dayquote.getName());
                map.put("Item", dayquote.getQuoteTime());
                map.put("Importance", dayquote.getLow());
                map.put("LastValue", dayquote.getLast());
                map.put("Prediction", dayquote.getClose());
                map.put("Actual", dayquote.getHigh());
                map.put("Time", dayquote.getCode());
                eventRows.add(map);
            }

        } else
        {
            // With no quotes, eventRows keeps its previous contents, and the adapter is still
            // notified below.
            sendMessage(901);
        }
        ((CalendarAdapter)listView.getAdapter()).notifyDataSetChanged();
    }

    public void onBackPressed()
    {
        // Back handling is passed to the hosting parent activity, so this needs to run inside one.
        getParent().onBackPressed();
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            break;

        // The date button is the only view id handled here; every other id is ignored.
        case R.id.searchbtn:
            showDatePicker();
            break;
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.tab_calendar);
        listView = (ListView)findViewById(R.id.callistview);
        dateButton = (Button)findViewById(R.id.searchbtn);
        inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rightProgress = (ProgressBar)findViewById(R.id.pbr);
        leftProgress = (ProgressBar)findViewById(R.id.pbl);
        setupAdapter();
        setupListeners();
        initProgressDialog();
        initDate();
        if(bundle != null)
        {
            // Restores the date stored under "date" by onSaveInstanceState, replacing the date
            // that initDate set.
            selectedDate = bundle.getString("date");
            dateButton.setText(selectedDate);
        }
        // The first load always runs for selectedDate, whether it came from today or from the
        // saved state.
        loadEvents(selectedDate);
    }

    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        bundle.putString("date", selectedDate);
    }

    protected void onStart()
    {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
}
