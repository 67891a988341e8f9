/*
 * Horizontal scroll view that copies every scroll position, both x and y, onto one other view
 * given through setScrollView, so the two regions move together. Until that view is set, it
 * scrolls alone.
 */
package com.telnetra.appfiance.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	private View scrollView;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollView != null) {
			scrollView.scrollTo(l, t);
		}

	}

	public void setScrollView(View scrollView) {
		this.scrollView = scrollView;
	}
}
