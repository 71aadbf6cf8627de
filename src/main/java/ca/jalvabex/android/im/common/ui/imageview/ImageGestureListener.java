package ca.jalvabex.android.im.common.ui.imageview;

/**
 *  由触摸引起的事件
 */
public interface ImageGestureListener {

    /**
     * 单击确认
     */
    void onImageGestureSingleTapConfirmed();

    /**
     * 长按
     */
    void onImageGestureLongPress();

    /**
     * 下滑
     */
    void onImageGestureFlingDown();


}
