/*
 * Item-click counterpart of NoDoubleClickListener for AdapterView rows. One NoDoubleClickUtils per
 * listener instance throttles taps across all positions together, so tapping row 1 and then row 2
 * within the interval drops the second tap. The enabled flag and interval are refreshed from the
 * overridable methods before each check. Unlike the view listener, it has no analytics hook.
 */
package ca.jalvabex.android.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * @description 防快速点击AdapterView.setOnItemClickListener
 */
public abstract class NoDoubleItemClickListener implements AdapterView.OnItemClickListener {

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

    protected abstract void onNoDoubleItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The settings are copied into the helper on every tap, so overrides of isEnable() or
        // invite() take effect immediately. The default interval is the helper's 500 ms.
        noDoubleClickUtils.setEnable(isEnable());
        noDoubleClickUtils.setInterval(invite());
        if (!noDoubleClickUtils.isFastDoubleClick()) {
            onNoDoubleItemClick(parent, view, position, id);
        }
    }
}
