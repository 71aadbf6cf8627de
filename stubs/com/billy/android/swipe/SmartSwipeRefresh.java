// Stand-in for SmartSwipe (com.billy.android:smart-swipe), which no registry here serves: load-more by pulling a
// scrolling view past its end. The view is wrapped in a layout that holds the footer beyond its end edge; once the
// view can't scroll further, dragging moves the view (translate mode: the footer comes in with it; behind mode: the
// footer is uncovered behind it), the footer follows the progress, and a release past the footer's size calls the
// data loader until finished() is called. The app pulls only from the end (it disables refresh and sets no header).
package com.billy.android.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SmartSwipeRefresh {
    public interface SmartSwipeRefreshDataLoader {
        void onRefresh(SmartSwipeRefresh ssr);

        void onLoadMore(SmartSwipeRefresh ssr);
    }

    public interface SmartSwipeRefreshFooter {
        View getView();

        void onInit(boolean horizontal);

        void onStartDragging();

        void onProgress(boolean dragging, float progress);

        /** @return how long (ms) the footer stays before it goes back */
        long onFinish(boolean success);

        void onReset();

        void setNoMoreData(boolean noMoreData);

        void onDataLoading();
    }

    private final View content;
    private final boolean horizontal;
    private final boolean behind;
    private final SwipeConsumer consumer = new SwipeConsumer();
    private final Wrapper wrapper;
    private SmartSwipeRefreshFooter footer;
    private SmartSwipeRefreshDataLoader dataLoader;
    private float distance;
    private boolean loading;
    private ValueAnimator animator;

    /** The footer moves in together with the view ({@code reverse}: every caller passes false, the end edge). */
    public static SmartSwipeRefresh translateMode(View view, boolean horizontal, boolean reverse) {
        return new SmartSwipeRefresh(view, horizontal, false);
    }

    /** The view moves away and uncovers the footer behind it. */
    public static SmartSwipeRefresh behindMode(View view, boolean horizontal) {
        return new SmartSwipeRefresh(view, horizontal, true);
    }

    private SmartSwipeRefresh(View content, boolean horizontal, boolean behind) {
        this.content = content;
        this.horizontal = horizontal;
        this.behind = behind;
        this.wrapper = new Wrapper(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = parent == null ? -1 : parent.indexOfChild(content);
        if (parent != null) {
            parent.removeViewAt(index);
        }
        wrapper.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            wrapper.setId(content.getId()); // views laid out against the content keep their anchor
            parent.addView(wrapper, index, params);
        }
    }

    private int endDirection() {
        return horizontal ? SwipeConsumer.DIRECTION_RIGHT : SwipeConsumer.DIRECTION_BOTTOM;
    }

    public SmartSwipeRefresh disableRefresh() {
        consumer.disable(horizontal ? SwipeConsumer.DIRECTION_LEFT : SwipeConsumer.DIRECTION_TOP);
        return this;
    }

    public SmartSwipeRefresh disableLoadMore() {
        consumer.disable(endDirection());
        return this;
    }

    public SwipeConsumer getSwipeConsumer() {
        return consumer;
    }

    public SmartSwipeRefresh setFooter(SmartSwipeRefreshFooter footer) {
        if (this.footer != null) {
            wrapper.removeView(this.footer.getView());
        }
        this.footer = footer;
        footer.onInit(horizontal);
        View view = footer.getView();
        FrameLayout.LayoutParams params = horizontal
                ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (view.getLayoutParams() != null) {
            if (horizontal) {
                params.width = view.getLayoutParams().width;
            } else {
                params.height = view.getLayoutParams().height;
            }
        }
        wrapper.addView(view, behind ? 0 : wrapper.getChildCount(), params);
        apply(0);
        return this;
    }

    public SmartSwipeRefresh setDataLoader(SmartSwipeRefreshDataLoader dataLoader) {
        this.dataLoader = dataLoader;
        return this;
    }

    /** Ends a load: the footer shows the result for the time it asks, then goes back. */
    public void finished(boolean success) {
        if (!loading) {
            return;
        }
        long delay = footer == null ? 0 : footer.onFinish(success);
        wrapper.postDelayed(() -> {
            loading = false;
            animateTo(0, () -> {
                if (footer != null) {
                    footer.onReset();
                }
            });
        }, delay);
    }

    private int footerSize() {
        if (footer == null) {
            return 0;
        }
        View view = footer.getView();
        return horizontal ? view.getWidth() : view.getHeight();
    }

    /** Moves the content (and in translate mode the footer) by {@code d} pixels towards the start. */
    private void apply(float d) {
        distance = d;
        if (horizontal) {
            content.setTranslationX(-d);
        } else {
            content.setTranslationY(-d);
        }
        if (footer != null) {
            View view = footer.getView();
            float rest = behind ? 0 : footerSize() - d; // translate mode: the footer waits beyond the end edge
            if (horizontal) {
                view.setTranslationX(rest);
            } else {
                view.setTranslationY(rest);
            }
        }
    }

    private void animateTo(float target, Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(distance, target).setDuration(200);
        animator.addUpdateListener(a -> {
            apply((float) a.getAnimatedValue());
            if (footer != null && !loading && footerSize() > 0) {
                footer.onProgress(false, distance / footerSize());
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    private void release() {
        int size = footerSize();
        if (size > 0 && distance >= size && dataLoader != null) {
            loading = true;
            animateTo(size, null);
            footer.onDataLoading();
            dataLoader.onLoadMore(this);
        } else {
            animateTo(0, () -> {
                if (footer != null) {
                    footer.onReset();
                }
            });
        }
    }

    private class Wrapper extends FrameLayout {
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        Wrapper(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (footer != null) {
                View view = footer.getView();
                int size = horizontal ? view.getMeasuredWidth() : view.getMeasuredHeight();
                int w = right - left;
                int h = bottom - top;
                if (horizontal) {
                    view.layout(w - size, 0, w, h); // at the end edge; apply() keeps it out of sight at rest
                } else {
                    view.layout(0, h - size, w, h);
                }
                apply(distance);
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            float main = horizontal ? event.getX() : event.getY();
            float down = horizontal ? downX : downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && canStartDrag(event)) {
                        dragging = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        MotionEvent cancel = MotionEvent.obtain(event);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel); // the content stops its own handling of this gesture
                        cancel.recycle();
                        if (horizontal) {
                            downX = event.getX();
                        } else {
                            downY = event.getY();
                        }
                        footer.onStartDragging();
                        return true;
                    }
                    if (dragging) {
                        float d = Math.max(0, Math.min(down - main, footerSize() * 2f));
                        apply(d);
                        footer.onProgress(true, footerSize() == 0 ? 0 : d / footerSize());
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        release();
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return super.dispatchTouchEvent(event);
        }

        private boolean canStartDrag(MotionEvent event) {
            if (footer == null || loading || !consumer.isEnabled(endDirection())) {
                return false;
            }
            float dMain = (horizontal ? event.getX() - downX : event.getY() - downY);
            float dCross = (horizontal ? event.getY() - downY : event.getX() - downX);
            boolean atEnd = horizontal ? !content.canScrollHorizontally(1) : !content.canScrollVertically(1);
            return atEnd && -dMain > touchSlop && Math.abs(dMain) > Math.abs(dCross);
        }
    }
}
