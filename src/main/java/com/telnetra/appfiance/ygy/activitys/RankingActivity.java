/*
 * Shows a screen with a fixed list of ranking entries. onCreate hides the title bar, loads the
 * layout, attaches listener objects to the back and login buttons, prepares a spinner dialog and
 * fills the list. populateList builds RankingEntry objects in code and copies each one's area,
 * name and yield rate into a map under the keys "area", "name" and "syl". It then hands those maps
 * to a RankingAdapter set on the ListView. showAlert shows a titled message box with one confirm
 * button.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.RankingEntry;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;
import com.telnetra.appfiance.ygy.network.StatManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankingActivity extends Activity {

	private ListView listView;
	private TextView titleView;
	private Button backButton;
	private Button loginButton;
	private String pendingText="";
	private static Boolean enabled = false;

	private RankingAdapter adapter;

	private ProgressDialog progressDialog;

	int[] colors=new int[]{-279982,1044480};

	private final String typeKey="newsType";
	private final String typeHeadKey="newsTypeHead";
	private final String typeTimeKey="newsTypeTime";

	StatManager tracker = StatManager.getWmTag();
	private MarketDataFetcher loader=new MarketDataFetcher();

	List entries;

	List rankingRows;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, because Android rejects a window
		// feature request once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rankingview);
		titleView=(TextView)findViewById(R.id.title);
		backButton=(Button)findViewById(R.id.backbtn);
		backButton.setOnClickListener(new RankingFinishListener(this));
		// The ListView is looked up before populateList runs, because populateList sets its
		// adapter.
		initListView();
		initProgressDialog();
		populateList();
		loginButton=(Button)findViewById(R.id.loginbtn);
		loginButton.setOnClickListener(new OpenAccountClickListener(this));
	}

	private void initListView(){
		this.listView=(ListView)findViewById(R.id.newslistview);
	}

	@SuppressWarnings("unchecked")
	public void populateList() {
		StatManager.getWmTag().write("showList");
		entries=new ArrayList();
		entries.add(new RankingEntry("河南","2013-08-21","刘先生","50.35%"));
		entries.add(new RankingEntry("安徽","2013-08-21","蒋先生","20.65%"));
		entries.add(new RankingEntry("湖北","2013-08-21","高先生","15.28%"));
		entries.add(new RankingEntry("浙江","2013-08-21","陈女士","13.56%"));
		entries.add(new RankingEntry("河南","2013-08-21","孔先生","12.89%"));
		if(entries!=null){
			// The rows are rebuilt from scratch on each call, so calling again replaces the list
			// instead of appending to it; the five entries give five maps in the same order.
			rankingRows=new ArrayList();
			for(int i=0;i<entries.size();++i){
				Map<String,Object> map=new HashMap<String,Object>();
				RankingEntry entry=(RankingEntry)entries.get(i);
				map.put("area",entry.getArea());
				map.put("name", entry.getName());
				map.put("syl",entry.getYieldRate());
				rankingRows.add(map);
			}
			adapter=new RankingAdapter(this,this,rankingRows);
			this.listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	protected void showAlert(String title,String msg){
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage(msg);
		builder.setTitle(title);
		// The confirm label goes on the negative button, and its listener is given this activity.
		builder.setNegativeButton("确认",new RankingDismissListener(this));
		AlertDialog d=builder.create();
		d.show();
	}

	public void initProgressDialog(){//initialize loading progressDialog
		progressDialog=new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("取得数据...");
		progressDialog.setTitle("请等待");
		// The dialog can be cancelled, so the back key dismisses the spinner; it is only
		// configured here and is never shown in this class.
		progressDialog.setCancelable(true);
	}

	public void onClick(View v) {
		switch(v.getId()){
			case R.id.backbtn:
				this.finish();
				break;
			default:
				break;
		}
	}

	/**
	 * The Handler subclass is created during field initialization and holds a reference to this
	 * activity.
	 */
	final Handler handler=new RankingHandler(this);
}
