/*
 * Shows a panel with an animation offset by minus its width, and cancels that animation on hiding.
 */
package com.telnetra.appfiance.ygy.network;

import android.view.View;

/**
 * 从左侧滑出、收起的面板
 */
public class SlidingPanel {

	public void open(View panel) {
		panel.setVisibility(View.VISIBLE);
		AnimationUtil.translateView(panel, -panel.getWidth(), 0, 0, 0);
	}

	public void close(View panel) {
		panel.clearAnimation();
		panel.setVisibility(View.GONE);
	}
}
