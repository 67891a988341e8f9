/*
 * Runs GoldFragment's main-thread messages: code 900 shows a short load-failure toast, and code
 * 903 fetches news once if the list sits at its top.
 */
package com.telnetra.appfiance.ygy.chart;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class DataLoadHandler extends Handler {
	final GoldFragment fragment;

	DataLoadHandler(GoldFragment goldFragment) {
		super();
		fragment = goldFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 900:
			Toast.makeText(fragment.getActivity(), "数据加载失败，检查网络连接", Toast.LENGTH_SHORT)
					.show();
			break;

		case 903:
			// refresh once while the list is scrolled to the top
			if (fragment.atTop && !fragment.refreshed) {
				fragment.fetchNews(fragment.url);
				fragment.refreshed = true;
			}
			// atTop is cleared after each 903, so another fetch needs a scroll callback to report
			// the top again.
			fragment.atTop = false;
			break;
		}
	}
}
