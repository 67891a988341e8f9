/*
 * Custom container that places its first 20 children in a fixed grid of 4 rows and 5 columns, with
 * the grid's bottom aligned to the view's bottom. onFinishInflate computes all sizes once, using a
 * fixed 75-pixel width and the first child's measured height. onMeasure reports the resulting grid
 * size, and onLayout positions each cell row by row.
 */
package com.telnetra.appfiance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>
 * {@link ViewGroup} that lays out its 20 child buttons in a grid of
 * 4 rows and 5 columns.
 * 
 * 
 */
public class MyViewGroup extends ViewGroup {
	/**
	 * Width and height of one button.
	 */
	private int cellWidth;
	private int cellHeight;

	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;

	private int totalWidth;
	private int totalHeight;

	private int rowWidth;
	private int rowHeight;

	/**
	 * 20个按钮
	 */
	private View[] cells = new View[20];

	public MyViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyViewGroup(Context context) {
		super(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		View[] _cells = cells;
		for (int i = 0; i < 20; i++) {
			_cells[i] = getChildAt(i);
			// A spec of 0 is UNSPECIFIED, so each child reports its natural size. The layout must
			// have inflated at least 20 children before this point.
			_cells[i].measure(0,0);
		}

		// 默认按钮宽
		cellWidth = 75;
		cellHeight = _cells[0].getMeasuredHeight();

		paddingLeft = getPaddingLeft();
		paddingRight = getPaddingRight();
		paddingTop = getPaddingTop();
		paddingBottom = getPaddingBottom();

		// Each column slot includes the horizontal padding on both sides. With 10-pixel padding,
		// 75 + 10 + 10 = 95 per column, so totalWidth is 475.
		rowWidth = cellWidth + paddingLeft + paddingRight;
		rowHeight = cellHeight + paddingTop + paddingBottom;

		// 按钮容器宽
		totalWidth = rowWidth * 5;
		// 按钮容器高
		totalHeight = rowHeight * 4;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		View[] _cells = cells;

		// 按钮容器y 得移动
		int bodyY = (bottom - top) - totalHeight + paddingTop;

		// The first row starts so the grid ends at the view's bottom. With height 500, totalHeight
		// 400 and paddingTop 10, it starts at y = 110.
		for (int y = 0, c = 0; y < 4; y++, bodyY += rowHeight) {
			int bodyX = paddingLeft;
			for (int x = 0; x < 5; x++, c++, bodyX += rowWidth) {
				// Cells are filled left to right, then top to bottom, so child index c equals row
				// * 5 + column.
				_cells[c].layout(bodyX, bodyY, bodyX + cellWidth, bodyY
						+ cellHeight);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size from super is replaced with the grid size, clamped to the parent's specs by
		// resolveSize.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 重设自布局大小
		setMeasuredDimension(
				resolveSize(totalWidth, widthMeasureSpec),
				resolveSize(totalHeight, heightMeasureSpec));

	}
		
		
	
}
