package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import ca.jalvabex.common.utils.Utils;

/**
 * 自定义ViewPager，根据当前页内容调整自身高度
 */
public class ChangeHeightCustomViewPager extends ViewPager
{
	private final SparseIntArray sourceHeights = new SparseIntArray();
	/**
	 * Height of 146dp used for any page whose measured height is not cached or measured as 0.
	 */
	private final float defaultHeight = Utils.dip2px(getContext(), 146);

	public ChangeHeightCustomViewPager(Context context)
	{
		super(context);
	}

	public ChangeHeightCustomViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 以当前页的测量高度作为ViewPager的高度
		// Children are kept in the order they were added, not by page, so the current page is
		// found by its adapter position.
		View curView = null;
		for (int i = 0; i < getChildCount(); i++)
		{
			if (pagePosition(getChildAt(i)) == getCurrentItem())
			{
				curView = getChildAt(i);
			}
		}
		if (curView != null && curView.getVisibility() != View.GONE)
		{
			measureChild(curView, widthMeasureSpec, heightMeasureSpec);
			// The child's measured height becomes the size of an EXACTLY spec, so the pager is
			// exactly as tall as the current page.
			heightMeasureSpec = curView.getMeasuredHeight();
		}
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));
		// 缓存每一页的自然高度，供滑动时计算使用
		// Keyed by adapter position, as onPageScrolled reads them; a page is measured when it is
		// first a child, whichever pages were cached before.
		for (int i = 0; i < getChildCount(); i++)
		{
			View v = getChildAt(i);
			int position = v == null ? -1 : pagePosition(v);
			if (position >= 0 && sourceHeights.indexOfKey(position) < 0)
			{
				// Height is measured UNSPECIFIED to get each page's natural height,
				// independent of the pager's current height.
				v.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				int h = v.getMeasuredHeight();
				sourceHeights.put(position, h);
			}
		}
	}

	/**
	 * The adapter position of a page child, or -1 for a decor view. ViewPager records it in a
	 * field of its LayoutParams that only its own package can read.
	 */
	private static int pagePosition(View child)
	{
		ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
		if (lp.isDecor)
		{
			return -1;
		}
		try
		{
			Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
			position.setAccessible(true);
			return position.getInt(lp);
		}
		catch (NoSuchFieldException | IllegalAccessException e)
		{
			return -1;
		}
	}

	@Override
	public void setAdapter(PagerAdapter adapter)
	{
		// Cleared so heights cached for the previous adapter's pages are not reused.
		sourceHeights.clear();
		super.setAdapter(adapter);

	}

	public void setFirstView(View view)
	{
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		layoutParams.height = view.getMeasuredHeight();
		setLayoutParams(layoutParams);
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels)
	{
		super.onPageScrolled(position, offset, offsetPixels);
		// 按滑动偏移在相邻两页的高度之间插值，未缓存的页使用默认高度

		float height = 1f * (sourceHeights.get(position) == 0 ? defaultHeight : sourceHeights.get(position)) * (1 - offset);
		// Linear blend of adjacent pages: heights 200 and 400 at offset 0.25 give 200*0.75 +
		// 400*0.25 = 250.
		height += (sourceHeights.get(position + 1) == 0 ? defaultHeight : sourceHeights.get(position + 1)) * offset;
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		layoutParams.height = (int) height;
		setLayoutParams(layoutParams);
	}

}
