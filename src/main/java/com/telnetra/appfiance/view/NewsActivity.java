/*
 * Shows news items with images. onCreate shows progress dialog 0 and starts a RequestThread in
 * mode 0 with a handler bound to this activity. loadNews fills newsList from the fetcher at the
 * Tab_News_Activity news address. showNews closes the dialog and turns each NewsItem into an
 * ImageListItem of image and title for the list adapter. showNews reads newsList, so loadNews has
 * to finish before it runs.
 */
package com.telnetra.appfiance.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.chart.view.ImageListAdapter;
import com.telnetra.appfiance.chart.view.ImageListItem;
import com.telnetra.appfiance.ygy.activitys.Tab_News_Activity;
import com.telnetra.appfiance.ygy.data.NewsItem;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 带图片的新闻列表，点击打开文章链接
 */
public class NewsActivity extends Activity {

	List newsList;
	String errorMessage = "";
	ProgressDialog loadingDialog;

	private ListView listView;
	private final Handler handler = new ResultHandler(this);

	/**
	 * If fetchNews throws, the assignment never happens and newsList keeps its previous value.
	 */
	void loadNews() throws Exception {
		newsList = new MarketDataFetcher().fetchNews(Tab_News_Activity.newsUrl);
	}

	void showNews() {
		// Closes dialog 0, the one onCreate opened before starting the request.
		dismissDialog(0);
		List items = new ArrayList();
		for (int i = 0; i < newsList.size(); i++) {
			NewsItem item = (NewsItem) newsList.get(i);
			items.add(new ImageListItem(item.getImg(), item.getTitle()));
		}
		listView.setAdapter(new ImageListAdapter(this, items, listView));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Every dialog id gets the same progress dialog, and the field keeps the latest one
		// created.
		loadingDialog = new ProgressDialog(this);
		loadingDialog.setMessage("取得数据...");
		return loadingDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsactivity);
		listView = (ListView) findViewById(R.id.newslistview);
		listView.setOnItemClickListener(new ItemClickListener(this));
		findViewById(R.id.backbtn).setOnClickListener(new CloseClickListener(this));
		showDialog(0);
		RequestThread thread = new RequestThread(this, handler);
		thread.setMode(0);
		thread.start();
	}
}
