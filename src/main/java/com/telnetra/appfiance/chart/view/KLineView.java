/*
 * Draws a candlestick chart in the upper 70% of the view and the chosen indicator's lines below
 * it. setCandles stores the list and resets dragging, and every setter asks for a redraw by
 * sending message 0 to the handler. onDraw reads price columns through series, scales only the
 * visible window of bars, and recomputes computeIndicator over all candles on each draw.
 * onTouchEvent either moves a crosshair or drags the window by whole bars. setCandles, onDraw and
 * onTouchEvent are synchronized on the view, so they do not interleave.
 */
package com.telnetra.appfiance.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.List;

import com.telnetra.appfiance.ygy.data.NumberFormats;
import com.telnetra.appfiance.ygy.data.StockDetail;
import com.telnetra.appfiance.ygy.network.DensityUtil;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;

/**
 * K线图：上部为 OHLC 柱，下部为所选指标。
 * StockDetail 的字段按 MarketDataFetcher 的填法读取：name=时间, high=开, low=高, volume=低, close=收, buy=量。
 */
public class KLineView extends View {

	private MarketDataFetcher calculator = new MarketDataFetcher();
	private DecimalFormat numberFormat = NumberFormats.fourDecimalFormat;
	private Paint paint = new Paint();
	private List candles;
	/**
	 * Number of bars that share the width; bar width is width / visibleCount.
	 */
	private int visibleCount = 45;
	/** 离最新一柱向左拖动的柱数 */
	private int offset = 0;
	/**
	 * Until this is true, onDraw only paints the black background.
	 */
	private boolean initFlag = false;
	/** true：十字线；false：横向拖动 */
	private boolean choiceline = false;
	/** 已拖离最新一柱时为 true，此时推送行情不重画 */
	private boolean right2edge = false;
	private String indicator = "MACD";
	/**
	 * -1 means there is no touch position, so the crosshair is hidden.
	 */
	private float touchX = -1;
	private float textSize;

	final Handler handler = new KLineInvalidateHandler(this);

	public KLineView(Context context, String decimal) {
		super(context);
		// Decimal "0" to "3" picks the matching format; any other value keeps four decimals.
		if ("0".equals(decimal)) {
			numberFormat = NumberFormats.noDecimalFormat;
		} else if ("1".equals(decimal)) {
			numberFormat = NumberFormats.oneDecimalFormat;
		} else if ("2".equals(decimal)) {
			numberFormat = NumberFormats.twoDecimalFormat;
		} else if ("3".equals(decimal)) {
			numberFormat = NumberFormats.threeDecimalFormat;
		}
		textSize = DensityUtil.dipToPx(context, 10);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
	}

	public void setInitFlag(boolean initFlag) {
		this.initFlag = initFlag;
	}

	public synchronized void setCandles(List candles, int visibleCount) {
		this.candles = candles;
		this.visibleCount = visibleCount;
		// Offset 0 and right2edge false put the newest bar back at the right edge.
		this.offset = 0;
		this.right2edge = false;
		handler.sendEmptyMessage(0);
	}

	public boolean getRight2edge() {
		return right2edge;
	}

	public boolean getChoiceline() {
		return choiceline;
	}

	public void setChoiceline(boolean choiceline) {
		this.choiceline = choiceline;
		// Clearing touchX hides the crosshair until the next touch.
		touchX = -1;
		handler.sendEmptyMessage(0);
	}

	public void setIndicator(String indicator) {
		this.indicator = indicator;
		handler.sendEmptyMessage(0);
	}

	/** 第 field 列：0 开, 1 高, 2 低, 3 收, 4 量 */
	float[] series(int field) {
		// One parsed value per candle, in list order; field indexes the fields array built below,
		// so 0 reads getHigh and 4 reads getBuy, following the layout in the class comment.
		float[] values = new float[candles.size()];
		for (int i = 0; i < values.length; i++) {
			StockDetail sd = (StockDetail) candles.get(i);
			String[] fields = { sd.getHigh(), sd.getLow(), sd.getVolume(), sd.getClose(), sd.getBuy() };
			values[i] = calculator.parseFloatSafe(fields[field]);
		}
		return values;
	}

	/**
	 * 按所选指标计算各条线，每条线与 K 线一一对应
	 */
	public float[][] computeIndicator() {
		// Every returned line has one value per candle; an indicator name that matches no branch
		// falls through to MACD.
		float[] high = series(1), low = series(2), close = series(3), volume = series(4);
		int n = close.length;
		if ("VOL".equals(indicator)) {
			return new float[][] { volume, ma(volume, 5), ma(volume, 10) };
		} else if ("RSI".equals(indicator)) {
			return new float[][] { rsi(close, 6), rsi(close, 12), rsi(close, 24) };
		} else if ("BOLL".equals(indicator)) {
			// mid is the 20-bar mean, and the bands are two population standard deviations over
			// the same trailing window; early bars use shorter windows, so at i = 4 the window is
			// 0..4 and the sum is divided by 5.
			float[] mid = ma(close, 20), up = new float[n], dn = new float[n];
			for (int i = 0; i < n; i++) {
				int from = Math.max(0, i - 19);
				float sum = 0;
				for (int j = from; j <= i; j++)
					sum += (close[j] - mid[i]) * (close[j] - mid[i]);
				float std = (float) Math.sqrt(sum / (i - from + 1));
				up[i] = mid[i] + 2 * std;
				dn[i] = mid[i] - 2 * std;
			}
			return new float[][] { mid, up, dn };
		} else if ("KDJ".equals(indicator)) {
			// RSV uses the highest high and lowest low of the last 9 bars and gives 50 when they
			// are equal. K and D are smoothed with n = 3 from 50, and J = 3K - 2D. Example: RSV 80
			// gives K = (80 + 2·50) / 3 = 60, D = (60 + 100) / 3 ≈ 53.33 and J ≈ 73.33.
			float[] rsv = new float[n], j = new float[n];
			for (int i = 0; i < n; i++) {
				float hh = high[i], ll = low[i];
				for (int k = Math.max(0, i - 8); k <= i; k++) {
					hh = Math.max(hh, high[k]);
					ll = Math.min(ll, low[k]);
				}
				rsv[i] = hh > ll ? (close[i] - ll) / (hh - ll) * 100 : 50;
			}
			float[] k = sma(rsv, 3, 50), d = sma(k, 3, 50);
			for (int i = 0; i < n; i++)
				j[i] = 3 * k[i] - 2 * d[i];
			return new float[][] { k, d, j };
		} else if ("OBV".equals(indicator)) {
			float[] obv = new float[n];
			// OBV is 0 on the first bar, then adds the bar's volume on a higher close, subtracts
			// it on a lower close and leaves it unchanged on an equal close.
			for (int i = 1; i < n; i++)
				obv[i] = obv[i - 1] + Math.signum(close[i] - close[i - 1]) * volume[i];
			return new float[][] { obv };
		} else if ("CCI".equals(indicator)) {
			// Typical price is compared with its 14-bar mean and scaled by 0.015 times the mean
			// absolute deviation; zero deviation gives 0 instead of dividing by zero.
			float[] tp = new float[n], cci = new float[n];
			for (int i = 0; i < n; i++)
				tp[i] = (high[i] + low[i] + close[i]) / 3;
			float[] matp = ma(tp, 14);
			for (int i = 0; i < n; i++) {
				int from = Math.max(0, i - 13);
				float dev = 0;
				for (int j = from; j <= i; j++)
					dev += Math.abs(tp[j] - matp[i]);
				dev = dev / (i - from + 1);
				cci[i] = dev > 0 ? (tp[i] - matp[i]) / (0.015f * dev) : 0;
			}
			return new float[][] { cci };
		} else if ("PSY".equals(indicator)) {
			float[] psy = new float[n];
			for (int i = 0; i < n; i++) {
				int up = 0;
				// Counts rising closes among up to 12 comparisons but always divides by 12, so
				// early bars read low; at i = 3 with three rises the value is 25.
				for (int j = Math.max(1, i - 11); j <= i; j++)
					if (close[j] > close[j - 1])
						up++;
				psy[i] = up * 100f / 12;
			}
			return new float[][] { psy, ma(psy, 6) };
		}
		// MACD
		float[] ema12 = ema(close, 12), ema26 = ema(close, 26), dif = new float[n], bar = new float[n];
		for (int i = 0; i < n; i++)
			dif[i] = ema12[i] - ema26[i];
		float[] dea = ema(dif, 9);
		for (int i = 0; i < n; i++)
			bar[i] = 2 * (dif[i] - dea[i]);
		return new float[][] { dif, dea, bar };
	}

	/** 简单移动平均，不足 n 个时取已有的平均 */
	static float[] ma(float[] x, int n) {
		float[] out = new float[x.length];
		float sum = 0;
		for (int i = 0; i < x.length; i++) {
			sum += x[i];
			// The running sum drops the value that leaves the window. Example: x = [2, 4, 6] with
			// n = 2 gives [2, 3, 5].
			if (i >= n)
				sum -= x[i - n];
			out[i] = sum / Math.min(i + 1, n);
		}
		return out;
	}

	static float[] ema(float[] x, int n) {
		float[] out = new float[x.length];
		for (int i = 0; i < x.length; i++)
			out[i] = i == 0 ? x[0] : (2 * x[i] + (n - 1) * out[i - 1]) / (n + 1);
		return out;
	}

	/** SMA(x, n, 1)，首值为 first */
	static float[] sma(float[] x, int n, float first) {
		float[] out = new float[x.length];
		float last = first;
		for (int i = 0; i < x.length; i++)
			last = out[i] = (x[i] + (n - 1) * last) / n;
		return out;
	}

	static float[] rsi(float[] close, int n) {
		float[] up = new float[close.length], all = new float[close.length], out = new float[close.length];
		// Index 0 has no previous close, so its gain and move stay 0.
		for (int i = 1; i < close.length; i++) {
			up[i] = Math.max(close[i] - close[i - 1], 0);
			all[i] = Math.abs(close[i] - close[i - 1]);
		}
		float[] su = sma(up, n, 0), sa = sma(all, n, 0);
		for (int i = 0; i < close.length; i++)
			out[i] = sa[i] > 0 ? su[i] / sa[i] * 100 : 50;
		return out;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		if (!initFlag || candles == null || candles.size() == 0)
			return;
		float width = getWidth(), height = getHeight();
		// The main area runs from one text row below the top down to 0.7 of the height, and the
		// indicator area starts at 0.7.
		float mainHeight = height * 0.7f - textSize, subTop = height * 0.7f;
		// end is exclusive, and offset counts bars back from the newest. Example: 100 candles,
		// offset 10 and 45 visible give end 90 and start 45.
		int end = candles.size() - offset, start = Math.max(0, end - visibleCount);
		float barWidth = width / visibleCount;
		float[] open = series(0), high = series(1), low = series(2), close = series(3);
		float max = -Float.MAX_VALUE, min = Float.MAX_VALUE;
		for (int i = start; i < end; i++) {
			max = Math.max(max, high[i]);
			min = Math.min(min, low[i]);
		}
		// When every visible high equals every low, scale is 0 and the bars sit on the top row
		// instead of dividing by zero.
		float scale = max > min ? mainHeight / (max - min) : 0;
		for (int i = start; i < end; i++) {
			float x = (i - start) * barWidth + barWidth / 2;
			// A close at or above the open draws red; a lower close draws green.
			paint.setColor(close[i] >= open[i] ? Color.RED : Color.GREEN);
			canvas.drawLine(x, textSize + (max - high[i]) * scale, x, textSize + (max - low[i]) * scale, paint);
			canvas.drawRect(x - barWidth / 3, textSize + (max - Math.max(open[i], close[i])) * scale, x + barWidth / 3,
					textSize + (max - Math.min(open[i], close[i])) * scale + 1, paint);
		}
		// Computed over the whole list so that averages at the window's left edge have history;
		// only the window is used for scaling.
		float[][] lines = computeIndicator();
		float lineMax = -Float.MAX_VALUE, lineMin = Float.MAX_VALUE;
		for (float[] line : lines)
			for (int i = start; i < end; i++) {
				lineMax = Math.max(lineMax, line[i]);
				lineMin = Math.min(lineMin, line[i]);
			}
		float lineScale = lineMax > lineMin ? (height - subTop - textSize) / (lineMax - lineMin) : 0;
		// Three colors, one per line; no branch of computeIndicator returns more than three lines.
		int[] colors = { Color.WHITE, Color.YELLOW, Color.MAGENTA };
		for (int l = 0; l < lines.length; l++) {
			paint.setColor(colors[l]);
			// Each segment joins bar i-1 to bar i, so a window with one bar draws no indicator
			// line.
			for (int i = start + 1; i < end; i++)
				canvas.drawLine((i - 1 - start) * barWidth + barWidth / 2, subTop + textSize + (lineMax - lines[l][i - 1]) * lineScale,
						(i - start) * barWidth + barWidth / 2, subTop + textSize + (lineMax - lines[l][i]) * lineScale, paint);
		}
		paint.setColor(Color.YELLOW);
		canvas.drawText(numberFormat.format(max), 0, textSize, paint);
		canvas.drawText(numberFormat.format(min), 0, mainHeight + textSize, paint);
		canvas.drawText(indicator, 0, subTop + textSize, paint);
		if (choiceline && touchX >= 0) {
			// Maps the touch to a bar and clamps it to the last visible one. Example: bar width 10
			// and touchX 37 select start + 3.
			int i = Math.min(end - 1, start + (int) (touchX / barWidth));
			StockDetail sd = (StockDetail) candles.get(i);
			paint.setColor(Color.WHITE);
			canvas.drawLine(touchX, 0, touchX, height, paint);
			canvas.drawText(sd.getOpen() + "  " + numberFormat.format(close[i]), width / 3, textSize, paint);
		}
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		if (candles == null || candles.size() == 0)
			return true;
		float barWidth = (float) getWidth() / visibleCount;
		// In crosshair mode every event only moves the line; dragging is off.
		if (choiceline) {
			touchX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE && barWidth > 0) {
			// Whole bars moved since the anchor, truncated toward zero. The anchor moves only
			// after at least one bar, so small moves add up.
			int bars = (int) ((event.getX() - touchX) / barWidth);
			if (bars != 0) {
				// Keeps offset between 0 and size - visibleCount, and at 0 when there are fewer
				// candles than fit. Example: 100 candles, 45 visible, offset 50 and a drag of +10
				// gives 55.
				offset = Math.max(0, Math.min(candles.size() - visibleCount, offset + bars));
				// True whenever the newest bar is out of view.
				right2edge = offset > 0;
				touchX = event.getX();
			}
		}
		handler.sendEmptyMessage(0);
		return true;
	}
}
