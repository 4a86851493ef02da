package com.brivitra.mobile.aaf.charging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.andview.refreshview.XRefreshView;

/**
 * The type Compat view pager.
 */
public final class CompatViewPager extends ViewPager {

	/**
	 * The Refresh view.
	 */
	private XRefreshView refreshView;

	/**
	 * The Touch x.
	 */
	private float touchX;
	/**
	 * The Touch y.
	 */
	private float touchY;

	/**
	 * Instantiates a new Compat view pager.
	 *
	 * @param context the context
	 */
	public CompatViewPager(Context context) {
		super(context);

	}

	/**
	 * Instantiates a new Compat view pager.
	 *
	 * @param context the context
	 * @param attrs   the attrs
	 */
	public CompatViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Without a refresh view this behaves as a plain ViewPager.
		if (refreshView == null) {
			return super.dispatchTouchEvent(ev);
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Compares distance from the ACTION_DOWN point; a tie counts as vertical, so refresh
			// may still intercept.
			if (Math.abs(ev.getX() - touchX) > Math.abs(ev.getY() - touchY)) {
				// 水平滑动，禁止刷新
				refreshView.disallowInterceptTouchEvent(true);
			} else {
				// 否则，允许刷新
				refreshView.disallowInterceptTouchEvent(false);
			}
			break;

		case MotionEvent.ACTION_DOWN:
			// 记录开始时的坐标
			touchY = ev.getY();
			touchX = ev.getX();
			// Blocks refresh interception at the start of each gesture until movement shows a
			// direction.
			refreshView.disallowInterceptTouchEvent(true);
			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Restores refresh interception once the gesture ends or is cancelled.
			refreshView.disallowInterceptTouchEvent(false);
			break;

		default:
			break;
		}
		// The event is always passed on unchanged; this method only toggles the refresh view's
		// interception.
		return super.dispatchTouchEvent(ev);
	}


	public XRefreshView getRefreshView() {
		return refreshView;
	}

	public float getTouchX() {
		return touchX;
	}

	public float getTouchY() {
		return touchY;
	}

	public void setRefreshView(XRefreshView refreshView) {
		this.refreshView = refreshView;
	}

	public void setTouchX(float touchX) {
		this.touchX = touchX;
	}

	public void setTouchY(float touchY) {
		this.touchY = touchY;
	}
}
