package com.telnetra.appfiance.ygy.activitys;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
    List quotes;
    List eventRows;
    int year;
    LayoutInflater inflater;
    private StatManager statManager;
    boolean atTop;

    public Tab_Calendar_Activity()
    {
        selectedDate = "";
        fetcher = new MarketDataFetcher();
        statManager = StatManager.getYaoidTag();
        reloaded = false;
        atTop = true;
        handler = new CalendarHandler(this);
        grayColor = Color.argb(255, 116, 116, 116);
    }

    String formatDate(int i, int j, int k)
    {
        String s;
        if(j < 9)
            s = (new StringBuilder(String.valueOf(i))).append("-0").append(j + 1).toString();
        else
            s = (new StringBuilder(String.valueOf(i))).append("-").append(j + 1).toString();
        if(k < 10)
            s = (new StringBuilder(String.valueOf(s))).append("-0").append(k).toString();
        else
            s = (new StringBuilder(String.valueOf(s))).append("-").append(k).toString();
        return s;
    }

    // Advances both progress bars with the pull distance; when full, message 903 is posted
    void updateProgress(float f)
    {
        float f1 = (float)((float)DensityUtil.pxToDip(this, f) * 1.5F);
        if(atTop)
        {
            if(f1 >= 200F)
                fillProgress();
            else
            {
                rightProgress.setProgress((int)f1 / 2);
                leftProgress.setProgress((int)f1 / 2);
            }
            if(rightProgress.getProgress() == 100)
            {
                fillProgress();
                sendMessage(903);
            }
        }
    }

    void sendMessage(int i)
    {
        handler.sendEmptyMessage(i);
    }

    void loadEvents(String s)
    {
        (new CalendarLoadTask(this)).execute(new String[] {
            s, null, null
        });
    }

    void setLoadingVisible(boolean flag)
    {
        try
        {
            if(progressDialog != null)
            {
                if(flag)
                {
                    if(!progressDialog.isShowing())
                        progressDialog.show();
                } else
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }
        catch(Exception exception) { }
    }

    private void showDatePicker()
    {
        (new DatePickerDialog(this, new CalendarDateSetListener(this), year, month, day)).show();
    }

    private void setupAdapter()
    {
        CalendarAdapter calendaradapter = new CalendarAdapter(this);
        listView.setAdapter(calendaradapter);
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
        progressDialog.setProgressStyle(0);
        progressDialog.setMessage("\u6570\u636e\u5237\u65b0\u4e2d...");
        progressDialog.setCancelable(true);
    }

    public void initDate()
    {
        calendar = Calendar.getInstance();
        year = calendar.get(1);
        month = calendar.get(2);
        day = calendar.get(5);
        selectedDate = formatDate(year, month, day);
        dateButton.setText(selectedDate);
    }

    public void updateAdapterData()
    {
        if(quotes != null)
        {
            eventRows = new ArrayList();
            for(int i = 0; i < quotes.size(); i++)
            {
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
            sendMessage(901);
        }
        ((CalendarAdapter)listView.getAdapter()).notifyDataSetChanged();
    }

    public void onBackPressed()
    {
        getParent().onBackPressed();
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        default:
            break;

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
        inflater = (LayoutInflater)getSystemService("layout_inflater");
        rightProgress = (ProgressBar)findViewById(R.id.pbr);
        leftProgress = (ProgressBar)findViewById(R.id.pbl);
        setupAdapter();
        setupListeners();
        initProgressDialog();
        initDate();
        if(bundle != null)
        {
            selectedDate = bundle.getString("date");
            dateButton.setText(selectedDate);
        }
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
