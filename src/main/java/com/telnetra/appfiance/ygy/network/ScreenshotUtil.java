/*
 * Draws every child of a ScrollView into one bitmap as tall as the whole content rather than the
 * visible window, writes it as a PNG and returns it. saveBitmap writes any bitmap as a PNG to a
 * given path. File errors are printed and swallowed, so callers get no sign that a write failed.
 */
package com.telnetra.appfiance.ygy.network;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ScrollView;

import com.telnetra.appfiance.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtil 
{
	private static StatManager tag = StatManager.getYaoidTag();

	private static String screenshotLabel = "Listview and ScrollView item 截图:";

	/**
	 * 按 ScrollView 效果截图
	 */
	public static Bitmap captureScrollView(ScrollView scrollView) {
		// Summing the child heights gives the full scrolled height. Each child's background is set
		// before drawing so it appears in the capture. A zero total height or zero width makes
		// createBitmap throw, so call this only after layout.
		int h = 0;
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			h += scrollView.getChildAt(i).getHeight();
			scrollView.getChildAt(i).setBackgroundResource(R.drawable.card_background_training_flat);
		}

		// 创建对应大小的bitmap
		Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);

		scrollView.draw(new Canvas(bitmap));

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream("/sdcard/screen_test.png");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fos != null) {
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bitmap;
	}

	public static void saveBitmap(Bitmap pBitmap, String pPath) {
		try {
			FileOutputStream fos = new FileOutputStream(pPath);
			if (fos != null) {
				try {
					pBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
					fos.flush();
				} finally {
					fos.close();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
