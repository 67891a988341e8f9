/*
 * Draws a live price-and-volume chart onto a SurfaceView from a background thread. surfaceCreated
 * starts a thread whose run loop calls drawFrame about every 200 ms until surfaceDestroyed clears
 * running. Callers call setCode, then load data with setItems and push updates through appendItem.
 * appendItem merges or appends a StockDetail and recomputes the running weighted averages, the
 * extremes and priceRange. drawFrame reads those fields, lastClose and initFlag, and derives its
 * layout from the canvas size. drawFrame, setItems and appendItem synchronize on the view, so a
 * data change never runs during a frame.
 */
package com.telnetra.appfiance.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.telnetra.appfiance.ygy.data.NumberFormats;
import com.telnetra.appfiance.ygy.data.StockDetail;
import com.telnetra.appfiance.ygy.network.DensityUtil;
import com.telnetra.appfiance.ygy.network.MarketDataFetcher;

public class TrendChartView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	public TrendChartView(Context context,String exchange,String decimal) {
		super(context);
		this.exchange  = exchange;
		// "0" to "4" select a NumberFormats instance; any other value, or null, leaves
		// numberFormat null, and drawFrame formats prices with it only once initFlag is true.
		if(decimal!=null)
		{
			if ("0".equals(decimal)) {
				numberFormat = NumberFormats.noDecimalFormat;
			} else if ("1".equals(decimal)) {
				numberFormat = NumberFormats.oneDecimalFormat;
			} else if ("2".equals(decimal)) {
				numberFormat = NumberFormats.twoDecimalFormat;
			} else if ("3".equals(decimal)) {
				numberFormat = NumberFormats.threeDecimalFormat;
			} else if ("4".equals(decimal)) {
				numberFormat = NumberFormats.fourDecimalFormat;
			}
		}

		// Registers this view for surface lifecycle callbacks, which start and stop the drawing
		// thread.
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);

		textSize = DensityUtil.dipToPx(context, 12);
		gapSize = DensityUtil.dipToPx(context, 2);
		// leftMargin reserves the column for right-aligned axis values, and labelMargin reserves
		// the strip under the plot for time labels.
		labelMargin = DensityUtil.dipToPx(context, 16);
		leftMargin = DensityUtil.dipToPx(context, 50);
		lineWidth = DensityUtil.dipToPx(context, 1);
		topMargin = DensityUtil.dipToPx(context, 2);
		
		
		fillPaint = new Paint();
		fillPaint.setStyle(Style.FILL);
		fillPaint.setStrokeWidth(1);
		fillPaint.setColor(colorGrey);
		
		dashPaint = new Paint();
		dashPaint.setStyle(Style.STROKE);
		dashPaint.setColor(colorDarkGrey);
		// Grid lines are dashed with 6 px drawn and 8 px skipped, starting 1 px into the pattern.
		PathEffect effect = new DashPathEffect(new float[] { 6, 8, 6, 8 }, 1);
		dashPaint.setPathEffect(effect);
		
		path = new Path();

		textPaint = new Paint();
		textPaint.setStyle(Style.FILL);
		textPaint.setPathEffect(null);
		textPaint.setStrokeWidth(1);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(textSize);
		FontMetrics fontMetric = textPaint.getFontMetrics();
		textHeight = fontMetric.bottom - fontMetric.top;
		// Offset that puts text vertically centred on a given y, equal to -(top + bottom) / 2;
		// e.g. top -14 and bottom 4 give 9 - 4 = 5.
		textBaseline = textHeight / 2 - fontMetric.bottom;
		// Right edge for the right-aligned axis values, gapSize left of the plot border.
		labelX = leftMargin - gapSize;
		
		
		barPaint = new Paint();
		barPaint.setStyle(Style.FILL);
		barPaint.setPathEffect(null);
		barPaint.setStrokeWidth(1);
		barPaint.setAntiAlias(true);
	}

	private SurfaceHolder surfaceHolder;
	private Canvas canvas;
	/**
	 * Cleared by surfaceDestroyed to end the loop in run; surfaceCreated sets it again before
	 * starting a new thread.
	 */
	private boolean running = true;
	/**
	 * Used here only to parse numeric strings and to turn item names into minute strings for
	 * comparison.
	 */
	private MarketDataFetcher calculator = new MarketDataFetcher();
	private String exchange = "1";
	/**
	 * drawFrame plots data and computes real axis values only while this is true; otherwise it
	 * draws the grid with placeholder labels.
	 */
	private boolean initFlag = false;
	/**
	 * timeRange is the dash-separated label string chosen by setCode. labels is its split form and
	 * is read by drawFrame, so it stays null until setCode runs.
	 */
	private String timeRange = "", labels[];
	/** 行情条 Paint */
	private Paint barPaint = null;
	/** 横轴总点数 */
	private int tradingMinutes = 38;
	/** 最高价、最低价、昨收价 */
	private float maxPrice = 0, minPrice = 1000000, lastClose = 0;
	/**
	 * The last StockDetail passed to appendItem, or the list's last element on the first call. Its
	 * name is compared with the next update's name to decide whether to add or merge.
	 */
	private StockDetail lastItem = null;
	/** 最大交易量 */
	private float maxVolume = 0;
	/** X 坐标 */
	public float positionX = -1;

	/** 实时数据队列 */
	public List items = null;
	/** 加权平均价数据 */
	public List averages = null;

	/** 由 setN 设置的 N 值 */
	private int segmentCount = 1;

	// 控制布局与坐标
	/** bottom Y */
	private float bottomY;
	/** 价格 高度 范围 */
	private float priceAreaHeight;
	/** 交易量 高度 范围 */
	private float volumeAreaHeight;
	/** view对象的高 */
	private float viewHeight;
	/** view对象的宽 */
	private float viewWidth;
	/** 图宽 */
	private float plotWidth;
	/** 条宽 */
	private float barWidth;
	/** 价格与上日收盘价的差 */
	private float priceRange;
	/** 底部文字标签区域高度 */
	private float labelMargin;
	/** 左边边距 */
	private float leftMargin;
	/** 线宽 */
	private float lineWidth;
	/** 上边边距 */
	private float topMargin;
	/** 画笔 */
	private Paint fillPaint, dashPaint;
	/** 路径 */
	private Path path;
	private Paint textPaint;
	private DecimalFormat numberFormat;
	/**
	 * Scratch values reused by setItems and appendItem while scanning items.
	 */
	float lowValue, highValue, volumeValue;
	int textSize, gapSize;
	float textHeight, textBaseline, labelX;

	int colorMaroonA = Color.argb(255, 100, 0, 0);
	int colorMaroonB = Color.argb(255, 100, 0, 0);
	int colorMaroonC = Color.argb(255, 100, 0, 0);
	int colorOlive = Color.argb(255, 100, 100, 0);
	int colorGrey = Color.argb(255, 100, 100, 100);
	int colorDarkGrey = Color.argb(255, 60, 60, 60);

	/**
	 * Bound to the constructing thread's looper; each message it receives triggers postInvalidate
	 * on this view.
	 */
	final Handler handler = new InvalidateHandler(this);

	/**
	 * Renders one full frame. It lays out from the canvas size, draws the border and dashed grid,
	 * then (when initFlag is set) the price line, average line and volume bars, then the axis and
	 * time labels. Any exception is printed and swallowed, so the run loop continues, and the
	 * finally block posts the locked canvas.
	 */
	public synchronized void drawFrame() {
		try {
			if (surfaceHolder != null) {
				// lockCanvas can return null when the surface is not available; the
				// NullPointerException that follows is caught, and finally then skips the unlock.
				canvas = surfaceHolder.lockCanvas();

				// 1.清屏,把屏幕涂黑
				canvas.drawColor(Color.BLACK);
				// 3.画标尺线
			    viewHeight = canvas.getHeight();
			    viewWidth = canvas.getWidth();
				bottomY = viewHeight - labelMargin;
				// The price area takes 70% of the height between the top margin and the bottom
				// line, and volume takes the rest. E.g. bottomY 302 and topMargin 2 give 210 px
				// for price and 90 px for volume.
				priceAreaHeight = (bottomY - topMargin) * 0.7f;
				volumeAreaHeight = bottomY - priceAreaHeight - topMargin;
				// Excludes the left label column and the right border's width; setItems divides
				// this width into tradingMinutes slots.
				plotWidth = viewWidth - lineWidth - leftMargin;
				path.reset();
				// 中间横线
				// 1) 价格区与交易量区分隔线
				canvas.drawLine(leftMargin, topMargin + priceAreaHeight, viewWidth - lineWidth, topMargin + priceAreaHeight, fillPaint);
				// 2) 底线
				canvas.drawLine(leftMargin, bottomY, viewWidth - lineWidth, bottomY, fillPaint);
				// 3) 顶线
				canvas.drawLine(leftMargin, topMargin, viewWidth - lineWidth, topMargin, fillPaint);

				// 4) 左侧
				canvas.drawLine(leftMargin, bottomY, leftMargin, topMargin, fillPaint);
				// 5) 右侧
				canvas.drawLine(viewWidth - lineWidth, bottomY, viewWidth - lineWidth, topMargin, fillPaint);

				// 横向格线
				for (int i = 1; i < 6; i++) 
				{
					if (i == 4) // 与价格区底线重合，跳过
						continue;
					if (i == 5) // 交易量区中线
					{
						path.moveTo(leftMargin, topMargin + priceAreaHeight + volumeAreaHeight/2);
						path.lineTo(viewWidth - lineWidth, topMargin + priceAreaHeight + volumeAreaHeight/2);
					}
					else 
					{
						path.moveTo(leftMargin, topMargin + priceAreaHeight  * i / 4f);
						path.lineTo(viewWidth - lineWidth, topMargin + priceAreaHeight  * i / 4f);
					}
					canvas.drawPath(path, dashPaint);
				}
				// 竖向格线
				for (int i = 1; i < 6; i++) 
				{
					// Five vertical lines split the plot width into six equal columns.
					path.moveTo(leftMargin + plotWidth * i / 6f, topMargin);
					path.lineTo(leftMargin + plotWidth * i / 6f, viewHeight - labelMargin);
					canvas.drawPath(path, dashPaint);
				}

				// 4.画主图
				String topPrice = "0.00", upperPrice = "0.00", midPrice = "0.00", lowerPrice = "0.00", bottomPrice = "0.00", topVolume = "0", midVolume = "0";
				
				if (initFlag) 
				{
					// Pixels per price unit. It maps lastClose - priceRange to the bottom of the
					// price area and lastClose + priceRange to its top. E.g. a 200 px area and
					// priceRange 5 give 20; with lastClose 100, a close of 102 lands (102 - 95) ×
					// 20 = 140 px above the separator.
					double imgScaleY = priceAreaHeight / ((float)priceRange * 2);
					// Pixels per volume unit, with the largest buy value filling the volume area.
					// It is zero until a positive value is seen, so bars then have no height. E.g.
					// maxVolume 500 and a 100 px area give 0.2, so a buy of 250 draws 50 px.
					float ratio = maxVolume > 0 ? volumeAreaHeight / maxVolume : 0;
					textPaint.setColor(Color.RED);
					textPaint.setTextSize(textSize);
					textPaint.setTextAlign(Align.RIGHT);
					FontMetrics fontMetric = textPaint.getFontMetrics();
					textBaseline = (fontMetric.bottom - fontMetric.top) / 2 - fontMetric.bottom;
					labelX = leftMargin - gapSize;

					// Axis values at the five price grid lines, symmetric around lastClose; e.g.
					// lastClose 100 and priceRange 4 give 104, 102, 100, 98 and 96.
					topPrice = numberFormat.format(lastClose + priceRange);
                    upperPrice = numberFormat.format(lastClose + priceRange / 2f);
                    midPrice = numberFormat.format(lastClose);
                    lowerPrice = numberFormat.format(lastClose - priceRange / 2f);
                    bottomPrice = numberFormat.format(lastClose - priceRange);
                    // The volume axis shows the truncated maximum and half of it.
                    topVolume = String.valueOf((int)(maxVolume));
                    midVolume = String.valueOf((int)(maxVolume / 2f));

					barPaint.setStyle(Paint.Style.STROKE);
					// 畫成長條圖
					int cnt;
					// Point i is centred at x = leftMargin + barWidth * i + barWidth / 2; the loop
					// stops at the shorter of items and averages.
					cnt = items.size();
					//价格线、均价线、行情
					for (int i = 0; i < cnt && i < averages.size(); i++) 
					{
						//价格线、均价线
						if (i > 0 && averages.size() > 0) 
						{
							barPaint.setColor(Color.WHITE);
							barPaint.setStrokeWidth(2);
							// White segment from the previous close to the current close, one
							// barWidth apart, with y measured up from lastClose - priceRange
							// through imgScaleY.
							canvas.drawLine((float)(barWidth * (i) + barWidth / 2 + leftMargin-barWidth), (float)(priceAreaHeight + topMargin- ((calculator.parseFloatSafe(((StockDetail)items.get(i - 1)).getClose()) - (lastClose-priceRange)) * imgScaleY)), (float)(barWidth * (i) + barWidth / 2 + leftMargin), (float)(priceAreaHeight + topMargin - ((calculator.parseFloatSafe(((StockDetail)items.get(i)).getClose()) - (lastClose-priceRange)) * imgScaleY)),barPaint);
							barPaint.setColor(Color.YELLOW);
							// Yellow segment doing the same for the running weighted average.
							canvas.drawLine((float)(barWidth * (i) + barWidth / 2 + leftMargin-barWidth), (float)(priceAreaHeight + topMargin- (((Float)averages.get(i - 1) - (lastClose-priceRange)) * imgScaleY)), (float)(barWidth * (i) + barWidth / 2 + leftMargin), (float)(priceAreaHeight + topMargin - (((Float)averages.get(i) - (lastClose-priceRange)) * imgScaleY)),barPaint);
							
						}
						// 行情
						barPaint.setStrokeWidth(1);
						// A volume bar is green when its close is below the previous close and red
						// otherwise, so the first bar is always red.
						barPaint.setColor(Color.RED);
						if (i > 0) 
						{
							if( (calculator.parseFloatSafe(((StockDetail)items.get(i - 1)).getClose()) > calculator.parseFloatSafe(((StockDetail)items.get(i)).getClose())))
							{
								barPaint.setColor(Color.GREEN);
							}
							
						}	
						//交易量
						canvas.drawLine((float)(barWidth * (i) + barWidth / 2 + leftMargin), bottomY, (float)(barWidth * (i) + barWidth / 2 + leftMargin), (float)bottomY - (calculator.parseFloatSafe(((StockDetail)items.get(i)).getBuy()) * ratio), barPaint);						
					}
				}
				
				
				textPaint.setTextAlign(Align.RIGHT);
				
				// text
				// price high
				textPaint.setColor(Color.RED);
				// The top label sits an extra textBaseline lower than centred so it is not clipped
				// at the view's top; the next ones are centred on their grid lines.
				canvas.drawText(topPrice, labelX, topMargin + textBaseline * 2, textPaint);
				// price upper
				canvas.drawText(upperPrice, labelX,topMargin +textBaseline + priceAreaHeight  * 1f / 4, textPaint);
				// price mid
				textPaint.setColor(Color.WHITE);
				canvas.drawText(midPrice, labelX, topMargin +textBaseline + priceAreaHeight  * 2f / 4, textPaint);
				textPaint.setColor(Color.GREEN);
				// price lower
				canvas.drawText(lowerPrice, labelX,topMargin + textBaseline + priceAreaHeight  * 3f / 4, textPaint);
				// price bottom
				canvas.drawText(bottomPrice, labelX, topMargin - gapSize + priceAreaHeight , textPaint);
				// volume high
				textPaint.setColor(Color.YELLOW);
				// The maximum volume label sits just under the separator; the mid label is centred
				// on the volume midline.
				canvas.drawText(topVolume, labelX, topMargin + textBaseline * 2 + gapSize + priceAreaHeight, textPaint);
				// volume mid
				canvas.drawText(midVolume, labelX, topMargin + textBaseline + priceAreaHeight + volumeAreaHeight / 2, textPaint);

				// x-labels
				textPaint.setColor(Color.YELLOW);
				textPaint.setTextAlign(Align.LEFT);
				// Time labels come from setCode's split. Two labels go to the left and right ends.
				// With four, labels[2] ends and labels[3] starts at the plot centre. With six,
				// labels[4] and labels[5] are centred at the quarter points. E.g.
				// "09:00-15:00-11:30-13:30" puts 09:00 left, 15:00 right, and 11:30 and 13:30
				// meeting in the middle.
				if (labels.length >= 2) 
				{
					canvas.drawText(labels[0], leftMargin, viewHeight, textPaint);
					textPaint.setTextAlign(Align.RIGHT);
					canvas.drawText(labels[1], viewWidth, viewHeight, textPaint);
				}
				textPaint.setTextAlign(Align.RIGHT);
				if (labels.length >= 4)
				{
					canvas.drawText(labels[2], (viewWidth - lineWidth + leftMargin) / 2, viewHeight, textPaint);
					textPaint.setTextAlign(Align.LEFT);
					canvas.drawText(labels[3], (viewWidth - lineWidth + leftMargin) / 2, viewHeight, textPaint);
				}
				if (labels.length >= 6)
				{	
					textPaint.setTextAlign(Align.CENTER);
					canvas.drawText(labels[4], (viewWidth - lineWidth - leftMargin) / 4+leftMargin, viewHeight, textPaint);
					canvas.drawText(labels[5], (viewWidth - lineWidth - leftMargin) *3 / 4+leftMargin, viewHeight, textPaint);
				}
				
				barPaint.setAntiAlias(true);
				textPaint.setAntiAlias(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
		// Runs even after an exception, so a locked surface is still posted and unlocked.
		if (canvas != null) {
			surfaceHolder.unlockCanvasAndPost(canvas);
		}
	}
	}



	/**
	 * Merges a live update into items. A new point is added when the update falls in a different
	 * minute and its numeric name exceeds the last one by more than 180; otherwise the last
	 * point's fields are overwritten. Averages, extremes and priceRange are then recomputed over
	 * the whole list. setItems must run first, since items is read directly.
	 */
	public synchronized void appendItem(StockDetail sd) 
	{
		float price, volume;

		// On the first call, lastItem comes from the loaded list. If that list is empty, nothing
		// is added, and sd only becomes lastItem at the end.
		if (lastItem == null && items.size() > 0)
			lastItem = (StockDetail) items.get(items.size() - 1);
		if(lastItem!=null)
		{
			String lastName = this.lastItem.getName();
			String lastMinute = calculator.formatDateMinutes(lastName);
			String currentName = sd.getName();
			// Long.valueOf throws NumberFormatException for a non-numeric name, and it reaches the
			// caller. Both tests must pass for a new point.
			if (!calculator.formatDateMinutes(currentName).equals(lastMinute) && Long.valueOf(currentName) - Long.valueOf(lastName) > 180L) {
				// 新的一条
				this.items.add(sd);
			} else // 更新最后一条
			{
				// Edits the existing element in place. The name is copied too, so the next
				// comparison uses the latest time.
				StockDetail item = (StockDetail) this.items.get(items.size() - 1);
				item.setSell(sd.getSell());
				item.setClose(sd.getClose());
				item.setOpen(sd.getOpen());
				item.setName(sd.getName());
				item.setLow(sd.getLow());
				item.setVolume(sd.getVolume());
				item.setHigh(sd.getHigh());
				item.setBuy(sd.getBuy());
			}
		}
	
		// Rebuilt from scratch on every call, giving one cumulative average per item.
		averages = new ArrayList();

		// 计算加权平均价
		volume = 0;
		price = 0;

		for (int i = 0; i < this.items.size(); i++) 
		{
			float v = calculator.parseFloatSafe(((StockDetail) items.get(i)).getClose());
			// The running average is the sum of close × buy over the sum of buy. Closes 10 and 12
			// with buys 2 and 3 give 20 / 2 = 10, then 56 / 5 = 11.2. While the buy total is 0,
			// the float division yields NaN.
			price = price + calculator.parseFloatSafe(((StockDetail) items.get(i)).getBuy()) * v;
			volume = volume + calculator.parseFloatSafe(((StockDetail) items.get(i)).getBuy());
			averages.add(price / volume);

			// 最高、低
			lowValue = calculator.parseFloatSafe(((StockDetail) items.get(i)).getVolume());
			// maxPrice follows the largest getLow value and minPrice the smallest getVolume value.
			// Nothing resets these extremes or maxVolume, so they only widen across calls,
			// starting from 0 and 1000000.
			highValue = calculator.parseFloatSafe(((StockDetail) items.get(i)).getLow());
			volumeValue = calculator.parseFloatSafe(((StockDetail) items.get(i)).getBuy());
			if (maxPrice < highValue)
				maxPrice = highValue;
			if (minPrice > lowValue)
				minPrice = lowValue;
			if (maxVolume < volumeValue)
				maxVolume = volumeValue; 
		}

		// 价格取离lastClose差最大的差值
		priceRange = 0;
		// Half-height of the price axis: the larger distance of either extreme from lastClose.
		// E.g. lastClose 100 with extremes 104 and 97 gives 4. Only this method sets it, so after
		// setItems alone it keeps its previous value, 0 initially.
		priceRange = Math.max(Math.abs(maxPrice - lastClose),Math.abs(lastClose - minPrice));

		// Kept as the comparison point for the next update, even when it was merged into an
		// existing element.
		this.lastItem = sd;
	}



	/**
	 * Stores the caller's list itself as items, which appendItem later adds to and edits. It also
	 * computes barWidth and the same cumulative averages and extremes as appendItem, but leaves
	 * priceRange unchanged.
	 */
	public synchronized void setItems(List items) {
		this.items = items;

		averages = new ArrayList();
		// Uses plotWidth from the latest drawFrame and tradingMinutes from setCode; before the
		// first frame plotWidth is 0, so barWidth is 0. E.g. 600 px over 240 points gives 2.5 px
		// per point.
		barWidth = plotWidth / tradingMinutes;
		float price = 0, volume = 0;
		for (int i = 0; i < this.items.size(); i++) 
		{
			float v = calculator.parseFloatSafe(((StockDetail) this.items.get(i)).getBuy());
			price = price + calculator.parseFloatSafe(((StockDetail) this.items.get(i)).getClose()) * v;
			volume = volume + v;
			averages.add(price / volume);
	
			// 最高、低
			lowValue = calculator.parseFloatSafe(((StockDetail) this.items.get(i)).getVolume());
			highValue = calculator.parseFloatSafe(((StockDetail) this.items.get(i)).getLow());
			volumeValue = calculator.parseFloatSafe(((StockDetail) this.items.get(i)).getBuy());
			if (maxPrice < highValue)
				maxPrice = highValue;
			if (minPrice > lowValue)
				minPrice = lowValue;
			if (maxVolume < volumeValue)
				maxVolume = volumeValue;
		}
	}

	public int getN() {
		return segmentCount;
	}

	/**
	 * Overrides View.getX to return positionX, as set by setX, instead of the view's on-screen
	 * position.
	 */
	@Override
	public float getX() {
		return positionX;
	}

	@Override
	public void run() {
		 // Redraws about every 200 ms until running is cleared or the thread is interrupted.
		 // Restoring the interrupt flag in the catch makes the while test end the loop.
		 while (!Thread.currentThread().isInterrupted() &&running) {              
                try {
					drawFrame();
	                Thread.sleep(200);
				} catch (InterruptedException e) {
	                Thread.currentThread().interrupt();
				}
            }

		
	}

	/**
	 * Sets tradingMinutes, the number of horizontal slots, and the label string: first from the
	 * constructor's exchange, then from specific codes, with later matches overriding earlier
	 * ones. An exchange with no branch keeps the current values, which start as 38 slots and an
	 * empty range.
	 */
	public void setCode(String code) {
		if ("1".equals(this.exchange)) {
			tradingMinutes = 600;
			timeRange = "21:00-15:30-2:30-/9:00";
		} else if ("2".equals(this.exchange)) {
			tradingMinutes = 288;
			timeRange = "06:00-06:00";
		} else if ("3".equals(this.exchange)) {
			tradingMinutes = 550;
			timeRange = "09:00-15:30";
		} else if ("4".equals(this.exchange)) {
			tradingMinutes = 288;
			timeRange = "06:00-06:00";
		} else if ("5".equals(this.exchange)) {
			tradingMinutes = 276;
			timeRange = "06:00-05:00";
		} else if ("6".equals(this.exchange)) {
			tradingMinutes = 276;
			timeRange = "21:10-21:00";
		} else if ("7".equals(this.exchange)) {
			tradingMinutes = 144;
			timeRange = "18:00-06:00";
		} else if ("8".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-04:00";
		} else if ("9".equals(this.exchange)) {
			tradingMinutes = 225;
			timeRange = "09:00-15:00-11:30-13:30";
		} else if ("10".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-04:00";
		} else if ("13".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-06:00-18:00";
		} else if ("15".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-04:00-17:00";
		} else if ("16".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-04:00-17:00";
		} else if ("17".equals(this.exchange)) {
			tradingMinutes = 156;
			timeRange = "19:00-16:00";
		} else if ("18".equals(this.exchange)) {
			tradingMinutes = 315;
			timeRange = "22:00-03:15-00:38";
		} else if ("19".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-04:00-17:00";
		} else if ("20".equals(this.exchange)) {
			tradingMinutes = 258;
			timeRange = "07:00-04:30-17:45";
		} else if ("21".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-04:00-17:00";
		} else if ("22".equals(this.exchange)) {
			tradingMinutes = 246;
			timeRange = "09:00-03:00-18:00";
		} else if ("23".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-04:00-17:00";
		} else if ("24".equals(this.exchange)) {
			tradingMinutes = 264;
			timeRange = "06:00-04:00-17:00";
		} else if ("26".equals(this.exchange)) {
			tradingMinutes = 279;
			timeRange = "06:00-05:15-17:38";
		}
		// Code matches replace whatever the exchange branch chose.
		if ("1A0001".equals(code) || "2A01".equals(code)) {
			tradingMinutes = 240;
			timeRange = "09:30-15:00-11:30-13:00";
		}
		
		if ("AOI".equals(code))
		{
			tradingMinutes = 420;
			timeRange = "07:00-14:00";

		}
		if ("FTSE".equals(code) || "DAX".equals(code)
				|| "CAC40".equals(code)) {

			tradingMinutes = 600;
			timeRange = "15:00-00:30";

		}
		if ("NASDAQ".equals(code) || "DJIA".equals(code)
				|| "SP500".equals(code)
				|| "CRB".equals(code)) {

			tradingMinutes = 450;
			timeRange = "21:30-05:00";

		}
		if ("NIKKI".equals(code)
				|| "KSE".equals(code)) {

			tradingMinutes = 360;
			timeRange = "08:00-14:00";

		}
		if ("STI".equals(code)
				|| "KLSE".equals(code)) {

			tradingMinutes = 480;
			timeRange = "09:00-17:00";

		}
		if ("PCOMP".equals(code)) {

			tradingMinutes = 330;
			timeRange = "09:30-15:00";

		}
		if ("TWI".equals(code)) {
			tradingMinutes = 270;
			timeRange = "09:00-13:30";
		}
		if ("SET".equals(code)) {
			tradingMinutes = 390;
			timeRange = "11:00-17:30";
		}
		if ("SENSEX".equals(code)) {
			tradingMinutes = 390;
			timeRange = "10:30-17:00";

		}
		// Gives the labels drawFrame places; e.g. "07:00-14:00" yields two end labels, while an
		// empty range yields one empty string and no time label is drawn.
		labels = timeRange.split("-");
	}

	public void setInitFlag(boolean initFlag) {
		this.initFlag = initFlag;
	}

	/**
	 * lastClose is the centre of the price axis and the value of the middle label.
	 */
	public void setLastClose(float lastClose) {
		this.lastClose = lastClose;
	}

	public void setN(int n) {
		this.segmentCount = n;
	}

	/**
	 * Stores positionX only; unlike View.setX, it does not move the view.
	 */
	@Override
	public void setX(float x) {
		this.positionX = x;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Each surface creation starts a new thread running run().
		running = true;
		new Thread(this).start();
		
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The 300 ms wait is longer than the loop's 200 ms pause, giving the drawing thread a
		// chance to see running as false before the surface goes away.
		running = false; //停止线程
		try {
			// 延时300毫秒
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}

	
}
