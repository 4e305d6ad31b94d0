/*
 * A ViewPager that ignores all touch input, so pages change only through code such as prev, next
 * and scrollLast.
 */
package com.calretor.ehscheck.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
	public NoScrollViewPager(Context context) {
		super(context);
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 向前移动Item
	 */
	public void prev() {
		int prev = getCurrentItem() - 1;
		if (prev < 0) {
			prev = 0;
		}
		setCurrentItem(prev);
	}

	/**
	 * 向后移动Item
	 */
	public boolean next(boolean stopAtLast) {
		boolean scrollLast = false;

		int itemCount = getAdapter().getCount();
		int next = getCurrentItem() + 1;
		// Past the end, stopAtLast makes it stay put and return true; otherwise it clamps to the
		// last page. With 3 items on page 2, next is 3: true is returned, or page 2 is reselected.
		if (next >= itemCount) {
			if (stopAtLast) {
				scrollLast = true;
			} else {
				next = itemCount - 1;
			}
		}
		if (!scrollLast) {
			setCurrentItem(next);
		}
		return scrollLast;
	}

	/**
	 * 移动到最后一个Item
	 */
	public void scrollLast() {
		int itemCount = getAdapter().getCount();
		setCurrentItem(itemCount - 1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
