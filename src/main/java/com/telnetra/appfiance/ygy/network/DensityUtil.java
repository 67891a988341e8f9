/*
 * Converts between dp and pixels using the display density, rounding to nearest by adding 0.5
 * before the int cast.
 */
package com.telnetra.appfiance.ygy.network;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DensityUtil {

	public static int dipToPx(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// e.g. 10 dp at density 1.5: 10*1.5 + 0.5 = 15.5, cast to 15; 3 dp gives 4.5 + 0.5 = 5.
		return (int) (dpValue * scale + 0.5f);
	}

	public static int pxToDip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// e.g. 15 px at density 1.5: 15/1.5 + 0.5 = 10.5, cast to 10.
		return (int) (pxValue / scale + 0.5f);
	}
}
