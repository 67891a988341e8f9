/*
 * Gold shop price screen. On create it starts a GoldPriceLoadTask for the brand list, and tapping
 * a brand starts another task for that brand's products. The task fills brands or products on a
 * worker thread, then calls showBrands or showProducts on the UI thread. Those methods turn each
 * entry into a map row for a SimpleAdapter. A null list marks a failed fetch and shows a toast
 * instead.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.telnetra.appfiance.R;
import com.telnetra.appfiance.ygy.data.GoldPrice;
import com.telnetra.appfiance.ygy.data.GoldStore;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金店报价：金店品牌，及所选品牌的产品价格
 */
public class GoldPriceSelectView extends Activity implements AdapterView.OnItemClickListener {

	static final String BRAND_URL = "http://tool.fx678.com/mob/source/goldbrand.xml";
	static final String PRODUCT_URL = "http://tool.fx678.com/mob/source/goldprice.asp?id=";

	/**
	 * Shared by every load task this screen starts.
	 */
	MarketDataFetcher fetcher = new MarketDataFetcher();
	/**
	 * Written by GoldPriceLoadTask; null after a failed fetch.
	 */
	List brands;
	List products;

	private ListView brandList;
	private ListView productList;

	void showBrands() {
		if (brands == null) {
			Toast.makeText(this, "数据加载失败，检查网络连接", Toast.LENGTH_SHORT).show();
			return;
		}
		List rows = new ArrayList();
		for (int i = 0; i < brands.size(); i++) {
			Map map = new HashMap();
			map.put("name", ((GoldStore) brands.get(i)).getName());
			rows.add(map);
		}
		brandList.setAdapter(new SimpleAdapter(this, rows, R.layout.pricenameitem, new String[] { "name" },
				new int[] { R.id.pricename }));
	}

	void showProducts() {
		if (products == null) {
			Toast.makeText(this, "数据加载失败，检查网络连接", Toast.LENGTH_SHORT).show();
			// Clearing the adapter removes the previous brand's products, so they are not left
			// showing after a failed load.
			productList.setAdapter(null);
			return;
		}
		List rows = new ArrayList();
		for (int i = 0; i < products.size(); i++) {
			GoldPrice price = (GoldPrice) products.get(i);
			Map map = new HashMap();
			map.put("product", price.getProduct());
			map.put("price", price.getPrice());
			map.put("degree", price.getDegree());
			map.put("change", price.getChange());
			map.put("time", price.getUpdateTime());
			rows.add(map);
		}
		// Keys and view ids pair by position: product to name, price to last, degree to val,
		// change to updown, time to time.
		productList.setAdapter(new SimpleAdapter(this, rows, R.layout.goldprice_item,
				new String[] { "product", "price", "degree", "change", "time" },
				new int[] { R.id.name, R.id.last, R.id.val, R.id.updown, R.id.time }));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes brands directly, because showBrands built one row per entry in the same
		// order.
		GoldStore store = (GoldStore) brands.get(position);
		// The second parameter makes the task fetch products instead of brands; e.g. id 5 gives
		// PRODUCT_URL + "5" and two params.
		new GoldPriceLoadTask(this).execute(PRODUCT_URL + store.getId(), store.getId());
	}

	/**
	 * Finishes the screen whatever view is passed.
	 */
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goldprice);
		brandList = (ListView) findViewById(R.id.brandlist);
		productList = (ListView) findViewById(R.id.productlist);
		brandList.setOnItemClickListener(this);
		// Only brands are requested at start; products wait for a brand tap.
		new GoldPriceLoadTask(this).execute(BRAND_URL);
	}
}
