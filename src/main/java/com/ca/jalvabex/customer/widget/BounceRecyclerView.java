/*
 * A RecyclerView that stretches its padding when dragged past an edge and restores it on release.
 * onTouchEvent records the coordinate of the first move, then on each later move pads the edge
 * that can no longer scroll by a third of that step. onInterceptTouchEvent uses a tracked pointer
 * and mTouchSlop to decide whether to claim a drag, and setScrollingTouchSlop keeps mTouchSlop in
 * line with the slop set on RecyclerView. firstTouch and downTouch carry the gesture between calls
 * and are reset on up or cancel.
 */
package com.ca.jalvabex.customer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ca.jalvabex.customer.R;

/**
 * 实现类似ListView BOUNCE 效果的RecyclerView
 */
public class BounceRecyclerView extends RecyclerView {
	/**
	 * the padding must be divided by the value
	 */
	private static final int DEFAULT_DEVIDE = 3;

	/**
	 * the minimum distance between touch down and touch up to emmit pull-down action
	 */
	private static final int MOVE_VERTIFY = 10;
	/*
	 * default paddingTop
	 */
	private int paddingTop = getPaddingTop();
	/**
	 * Field initializers run after the superclass constructor, so these fields and paddingTop hold
	 * the padding set at construction; they are the rest values that the release and reset
	 * branches restore.
	 */
	private int paddingBottom = getPaddingBottom();
	private int paddingLeft = getPaddingLeft();
	private int paddingRight = getPaddingRight();

	/**
	 * Holds the coordinate of the previous move along the active axis; it is overwritten on every
	 * move, so each padding change uses only the step since the last event.
	 */
	private float downTouch;
	private boolean firstTouch = true;

	private static final int INVALID_POINTER = -1;
	private int mInitialTouchX, mInitialTouchY;

	private int mScrollPointerId = INVALID_POINTER;


	/**
	 * the orientation of RecyclerView
	 */
	private int oritation;

	public int getOritation() {
		return oritation;
	}

	public void setOritation(int oritation) {
		// Only RecyclerView.VERTICAL and HORIZONTAL are kept, and any other value becomes
		// VERTICAL; onTouchEvent reads 0 as the Y axis and 1 as the X axis, and the XML attribute
		// defaults to 1.
		if (oritation == VERTICAL || oritation == HORIZONTAL) {
			this.oritation = oritation;
		} else {
			this.oritation = VERTICAL;
		}

	}

	public BounceRecyclerView(Context context) {
		this(context, null);
	}

	public BounceRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BounceRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
			R.styleable.BounceRecyclerView, defStyle, 0);
		this.oritation = a.getInt(R.styleable.BounceRecyclerView_oritation, 1);
		a.recycle();
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}


	/**
	 * 1.get the view down the first touch x or y<br>
	 * 2.get the distance between move x or y and the first touch<br>
	 * 3.show padding according the our-sliding distance(px)--this case as larger 10px<br>
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float distance = 0;
		switch (action) {
			/**
			 * get the value of down touch point x or y
			 */
			case MotionEvent.ACTION_MOVE:
				// The first move of a gesture only records the start coordinate and returns false
				// without passing the event to RecyclerView.
				if (firstTouch) {
					if (oritation == 0) {
						downTouch = event.getY();
					} else if (oritation == 1) {
						downTouch = event.getX();
					}
					firstTouch = false;

					return false;
				} else {
					/**
					 *  VERTICAL MODE
					 */
					if (oritation == 0) {
						distance = event.getY();
						// When the top edge is reached, a downward step of at least MOVE_VERTIFY
						// pixels adds a third of it to the top padding, and an upward step of the
						// same size restores the rest padding.
						if (!canScrollVertically(-1)) {
							if (distance - downTouch >= MOVE_VERTIFY) {

								// The cast applies to the difference before the integer division,
								// so a 31.6px step becomes 31 / 3 = 10px of extra padding; steps
								// under 10px change nothing, and because downTouch still advances
								// they never add up.
								int showPadding = (int) (distance - downTouch) / DEFAULT_DEVIDE;
								setPadding(getPaddingLeft(), getPaddingTop()
										+ showPadding, getPaddingRight(),
									getPaddingBottom());
							} else if (distance - downTouch <= -MOVE_VERTIFY) {
								setPadding(getPaddingLeft(), paddingTop,
									getPaddingRight(), paddingBottom);
							}
						} else if (!canScrollVertically(1)) {
							// When the bottom edge is reached, this mirrors the top case and grows
							// the bottom padding by a third of an upward step.
							if (downTouch - distance >= MOVE_VERTIFY) {

								int showPadding = (int) (downTouch - distance) / DEFAULT_DEVIDE;
								setPadding(getPaddingLeft(), getPaddingTop(),
									getPaddingRight(), getPaddingBottom()
										+ showPadding);
							} else if (downTouch - distance <= -MOVE_VERTIFY) {
								setPadding(getPaddingLeft(), paddingTop,
									getPaddingRight(), paddingBottom);
							}
						} else {
							setPadding(getPaddingLeft(), paddingTop,
								getPaddingRight(), paddingBottom);
						}
						/**
						 *  HORIZONTAL MODE
						 */
					} else if (oritation == 1) {
						distance = event.getX();
						if (!canScrollHorizontally(-1)) {
							if (distance - downTouch >= MOVE_VERTIFY) {

								int showPadding = (int) (distance - downTouch) / DEFAULT_DEVIDE;
								setPadding(getPaddingLeft() + showPadding,
									getPaddingTop(), getPaddingRight(),
									getPaddingBottom());
							} else if (distance - downTouch <= -MOVE_VERTIFY) {
								setPadding(getPaddingLeft(), paddingTop,
									getPaddingRight(), paddingBottom);
							}
						} else if (!canScrollHorizontally(1)) {
							if (downTouch - distance >= MOVE_VERTIFY) {

								int showPadding = (int) (downTouch - distance) / DEFAULT_DEVIDE;
								setPadding(getPaddingLeft(), getPaddingTop(),
									getPaddingRight() + showPadding,
									getPaddingBottom());// 这里后缀加的值可以根据实际来调整

							} else if (downTouch - distance <= -MOVE_VERTIFY) {
								setPadding(getPaddingLeft(), paddingTop,
									getPaddingRight(), paddingBottom);
							}
						} else {
							// Away from both horizontal edges, left and right padding are set to
							// zero and top and bottom padding to the rest values.
							setPadding(0, paddingTop,
								0, paddingBottom);
						}
					}
					downTouch = distance;
					// The first-move branch returns, so a move never falls through into the
					// release handling below.
					break;
				}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// On release or cancel, only the padding on the active axis is restored, then
				// firstTouch is reset so the next gesture records a new start.
				if (oritation == 0) {
					setPadding(getPaddingLeft(), paddingTop,
						getPaddingRight(), paddingBottom);
				} else if (oritation == 1) {
					setPadding(paddingLeft, getPaddingTop(),
						paddingRight, getPaddingBottom());
				}
				firstTouch = true;
			default:
				break;
		}
		return super.onTouchEvent(event);

	}

	private int mTouchSlop;

	/**
	 * mTouchSlop follows the constant passed to RecyclerView; any other constant leaves the
	 * previous value.
	 */
	@Override
	public void setScrollingTouchSlop(int slopConstant) {
		super.setScrollingTouchSlop(slopConstant);
		final ViewConfiguration vc = ViewConfiguration.get(getContext());
		switch (slopConstant) {
			case TOUCH_SLOP_DEFAULT:
				mTouchSlop = vc.getScaledTouchSlop();
				break;

			case TOUCH_SLOP_PAGING:
				mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
				break;

			default:
				break;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		final int action = MotionEventCompat.getActionMasked(e);
		final int actionIndex = MotionEventCompat.getActionIndex(e);

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// A new touch lets the parent intercept again and makes this pointer the tracked
				// one; adding 0.5 before the int cast rounds non-negative coordinates to the
				// nearest pixel.
				getParent().requestDisallowInterceptTouchEvent(false);
				mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
				mInitialTouchX = (int) (e.getX() + 0.5f);
				mInitialTouchY = (int) (e.getY() + 0.5f);
				return super.onInterceptTouchEvent(e);

			// A second finger takes over tracking and resets the start point.
			case MotionEventCompat.ACTION_POINTER_DOWN:
				getParent().requestDisallowInterceptTouchEvent(false);
				mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
				mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
				mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
				return super.onInterceptTouchEvent(e);
			case MotionEvent.ACTION_MOVE:
				// Find the index of the active pointer and fetch its position
				final int activePointerIndex = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
				// The tracked pointer is not in this event, so nothing is intercepted.
				if (activePointerIndex < 0) {
					return false;
				}

				final int x = (int) (MotionEventCompat.getX(e, activePointerIndex) + 0.5f);
				final int y = (int) (MotionEventCompat.getY(e, activePointerIndex) + 0.5f);

				// This code decides only while the list is not yet dragging; once dragging,
				// RecyclerView's own handling runs.
				if (getScrollState() != SCROLL_STATE_DRAGGING) {
					final int dx = x - mInitialTouchX;
					final int dy = y - mInitialTouchY;

					final boolean canScrollHorizontally = this.getLayoutManager()
							.canScrollHorizontally();
					final boolean canScrollVertically = this.getLayoutManager()
							.canScrollVertically();

					boolean startScroll = false;

					// Example with a slop of 8: dx 12 and dy 20 on a horizontal-only layout fail
					// the dominance test, so the parent may keep the gesture, and false is
					// returned because the vertical test needs vertical scrolling.
					if (canScrollHorizontally && Math.abs(dx) > mTouchSlop
							&& (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
						getParent().requestDisallowInterceptTouchEvent(true);
						startScroll = true;
					} else {
						getParent().requestDisallowInterceptTouchEvent(false);
					}

					// A vertical claim does not stop the parent from intercepting; only the
					// horizontal branch asks for that.
					if (canScrollVertically && Math.abs(dy) > mTouchSlop
							&& (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
						startScroll = true;
					}

					return startScroll;
				}
				return super.onInterceptTouchEvent(e);
			case MotionEvent.ACTION_CANCEL:
				return super.onInterceptTouchEvent(e);
			default:
				break;
		}
		return super.onInterceptTouchEvent(e);
	}
}
