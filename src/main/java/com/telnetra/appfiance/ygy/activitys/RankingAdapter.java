/*
 * Supplies ranking rows to a list: the row count comes from activity.rankingRows, and the
 * displayed fields come from the items list given to the constructor. Each row shows a 1-based
 * rank, area, name and the syl value, with a background alternating between two colour resources.
 */
package com.telnetra.appfiance.ygy.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnetra.appfiance.R;

import java.util.List;
import java.util.Map;

class RankingAdapter extends BaseAdapter {
	
	final RankingActivity activity;
	
	private RankingActivity host;
	private List items;

	public RankingAdapter(RankingActivity activity, Context c, List items) {
		this.activity = activity;
		// c must be a RankingActivity or this cast throws; it is used only to get the layout
		// inflater.
		host = (RankingActivity) c;
		this.items = items;
	}

	public int getCount() {
		return activity.rankingRows.size();
	}

	public Object getItem(int position) {
		return activity.rankingRows.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// With no ranking rows or a negative position, no view is built and null is returned.
		if (position < 0 || activity.rankingRows.size() <= 0) {
			return null;
		}

		if (v == null) {
			LayoutInflater li = LayoutInflater.from(host);
			v = li.inflate(R.layout.rankingactivity, null);
		}

		TextView no = null;
		TextView area = null;
		TextView pubDate = null;
		TextView name = null;
		TextView syl = null;

		no = (TextView) v.findViewById(R.id.no);
		area = (TextView) v.findViewById(R.id.area);
		pubDate = (TextView) v.findViewById(R.id.pubDate);
		name = (TextView) v.findViewById(R.id.name);
		syl = (TextView) v.findViewById(R.id.syl);

		// 取得当期position下的数据
		Map d = (Map) items.get(position);

		area.setText((String) d.get("area"));
		// Rank is position plus one, so the first row shows 1.
		no.setText((position + 1) + "");
		name.setText((String) d.get("name"));
		syl.setText((String) d.get("syl"));

		// 行情列表背景色模式2
		int colorPos = position % activity.colors.length;

		activity.tracker.write("colorpos->" + colorPos);

		// Only indexes 0 and 1 set a background; with a longer colors array, other indexes leave
		// the row's existing background.
		switch (colorPos) {
			case 0:
				v.setBackgroundColor(activity.getResources().getColor(
						R.color.item_1));
				break;
			case 1:
				v.setBackgroundColor(activity.getResources().getColor(
						R.color.item_0));
				break;

		}

		return v;
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
