/*
 * Click listener base class that drops taps arriving too soon after the last accepted one. Each
 * instance owns its own NoDoubleClickUtils, so throttling applies per listener object. On every
 * click the overridable isEnable() and invite() values are pushed into the helper, then the
 * subclass callback runs only if the helper accepts the tap. The analytics hook gioClickEvent()
 * runs after it.
 */
package ca.jalvabex.android.utils;

import android.view.View;

/**
 * @file NoDoubleClickListener.java
 * @description 防快速点击事件处理
 **/
public abstract class NoDoubleClickListener implements View.OnClickListener {

    NoDoubleClickUtils noDoubleClickUtils = new NoDoubleClickUtils();

    /**
     * 是否使能,默认使能
     *
     * @return 返回true为使能,默认使能
     */
    protected boolean isEnable() {
        return true;
    }

    /**
     * 设置防抖间隔
     *
     * @return 防抖间隔（毫秒）
     */
    protected long invite() {
        return noDoubleClickUtils.getInterval();
    }

    /**
     * gio调用
     */
    protected void gioClickEvent() {
    }

    protected abstract void onNoDoubleClick(View view);

    @Override
    public void onClick(View v) {
        // Both values are re-read on every click, so a subclass can return a different interval or
        // enabled flag over time. The default invite() returns the helper's current interval,
        // which is 500 ms unless changed.
        noDoubleClickUtils.setEnable(isEnable());
        noDoubleClickUtils.setInterval(invite());
        if (!noDoubleClickUtils.isFastDoubleClick()) {
            onNoDoubleClick(v);
            //gio点击埋点
            gioClickEvent();
        }
    }
}
