/*
 * Activity base that measures how long the page stays in the foreground and reports it through
 * FTTracker. onResume records a start time, and onPause reports the elapsed milliseconds when
 * needReportTrack allows it. With a resume at 1000 ms and a pause at 4500 ms, reportTrack receives
 * 3500.
 */
package ca.jalvabex.common.base.view

import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.tracker.FTTracker
import ca.jalvabex.common.base.presenter.BasePresenter

abstract class KTXSupportReportTrackBaseActivity<V : ViewBinding, P : BasePresenter<*>> : KTXSupportBaseActivity<V, P>() {


    /**
     * Zero means no timing is pending, so a pause without an earlier resume reports nothing.
     */
    private var startTime: Long = 0

    override fun onResume() {
        super.onResume()
        if (needReportTrack()) {
            startTime = System.currentTimeMillis()
        }
    }

    override fun onPause() {
        super.onPause()
        if (needReportTrack()) {
            if (startTime > 0) {
                val time = System.currentTimeMillis() - startTime
                // A zero gap leaves startTime set and reports nothing.
                if (time > 0) {
                    reportTrack(time)
                    startTime = 0
                }
            }
        }
    }

    /**
     * 上报埋点
     */
    protected fun reportTrack(duration: Long) {
        val reportParams: MutableMap<String, String> = createReportParams()
        // An empty map suppresses the event entirely; otherwise pageDuration is added to the
        // returned map.
        if (!reportParams.isEmpty()) {
            reportParams["pageDuration"] = duration.toString()
            FTTracker.instance.trackEvent(createEventKey(), reportParams)
        }

    }


    /**
     * 创建上报的唯一事件key
     */
    abstract fun createEventKey(): String

    /**
     * 创建上报的参数
     */
    abstract fun createReportParams(): MutableMap<String, String>

    open fun needReportTrack(): Boolean {
        return true
    }

}
