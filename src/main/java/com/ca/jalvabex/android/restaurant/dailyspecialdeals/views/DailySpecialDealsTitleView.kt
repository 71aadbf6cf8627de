/*
 * Renders the header of a special-deals block: a text title or a logo, an optional ad image, a
 * marquee of deal titles, a "more" label and a per-second countdown for flash entries. initData
 * drives it all: it posts the marquee update behind a generation check and starts a
 * SeckillCountDownTimer for the earliest flash entry. Each tick writes the formatted time straight
 * into a marquee child view. The lifecycle observer and the attach/detach callbacks stop the timer
 * and restart it from the stored endTime.
 */
package com.ca.jalvabex.android.restaurant.dailyspecialdeals.views

import android.content.Context
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.DailySpecialDealsTitleViewBinding
import ca.jalvabex.android.widgets.imageSpan.CustomImageSpan
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.formatTime
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.android.restaurant.dailyspecialdeals.DailySpecialDealsListener
import com.ca.jalvabex.model.good.home.DailySpecialDealsStyle
import com.ca.jalvabex.model.good.home.DailySpecialDealsTitleBean
import com.ca.jalvabex.model.good.home.HomeDailySpecialDealsBean
import com.jalvabex.ca.common.widgets.marquee.MarqueeMultiView

/**
 * Function: 特色优惠标题
 */
class DailySpecialDealsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<DailySpecialDealsTitleViewBinding, HomeDailySpecialDealsBean>(
    context,
    attrs,
    defStyleAttr
), LifecycleEventObserver {

    companion object {
        /**
         * Tick period in milliseconds, so the countdown text refreshes once per second.
         */
        private const val TIME_INTERVAL = 1000L
    }

    /**
     * Kept after cancel; a non-null value tells startCountDownTimer that a countdown was running
     * and should be reported finished.
     */
    private var countDownTimer: SeckillCountDownTimer? = null
    private var listener: DailySpecialDealsListener? = null
    /**
     * The last end value given, reused by ON_RESUME to start again with a freshly computed
     * remaining time.
     */
    private var endTime: Long? = null
    /**
     * Increased on every bind; a posted marquee update applies only if no newer bind happened in
     * between.
     */
    private var titleUpdateGeneration = 0

    override fun initViews() {
    }

    override fun createViewBinding(): DailySpecialDealsTitleViewBinding {
        // Inflated with this layout as the parent, so the binding's views belong to this view.
        return DailySpecialDealsTitleViewBinding.inflate(context.getInflater(), this)
    }


    override fun initData(data: HomeDailySpecialDealsBean?) {
        initTitleInfo(data?.title, data?.adwarePicUrl)

        // 使用版本号，避免慢数据覆盖快数据
        // 只更新本次绑定过程中的数据
        titleUpdateGeneration++
        val currentGeneration = titleUpdateGeneration

        // Only a null list takes the early return; an empty list goes on to the posted update,
        // which hides the marquee.
        val titles = data?.titles?.filterNotNull()
        // The generation was already raised above, so any update still pending from an earlier
        // bind is dropped here too.
        if (titles == null) {
            clearCountDownTimer()
            updateTitleView(emptyList(), data?.moreLink)
            viewBinding.tvDailySpecialDealsMore.visibility =
                if (!data?.adwarePicUrl.isNotNullOrEmptyOrBlank()) VISIBLE else GONE
            return
        }
        post {
            // 检查版本号，避免已过时的数据覆盖
            if (currentGeneration == titleUpdateGeneration) {
                updateTitleView(titles, data?.moreLink)
            }
        }

        //获取 时间最靠前的那个倒计时
        val earliest = titles.filter { title ->
            title.activityType == DailySpecialDealsStyle.FLASH_SALE.style
                    || title.activityType == DailySpecialDealsStyle.FLASH_DELIVERY.style
        }.minByOrNull { it.activityNextTime ?: Long.MAX_VALUE }
        earliest?.let {
            // If the owner is already resumed, registering replays ON_RESUME with the previous
            // endTime; the start call below cancels that timer and uses the new time.
            getLifecycleOwner()?.lifecycle?.addObserver(this)
            startCountDownTimer(it.activityNextTime)
        } ?: clearCountDownTimer()
        viewBinding.tvDailySpecialDealsMore.visibility =
            if (titles.size > 1 || data?.adwarePicUrl.isNotNullOrEmptyOrBlank()
            ) GONE else VISIBLE
    }

    private fun updateTitleView(dataList: List<DailySpecialDealsTitleBean>, moreLink: String?) {
        if (dataList.isEmpty()) {
            viewBinding.marqueeMultiView.visibility = GONE
            return
        }

        //先停止滚动，再设置adapter
        viewBinding.marqueeMultiView.apply {
            visibility = VISIBLE
            // Flipping stops before the adapter is swapped, and restarts only when there are two
            // or more titles.
            stopFlipping()
            setMarqueeAdapter(MarqueeMultiAdapter(dataList))
            setOnItemClickListener(object : MarqueeMultiView.OnItemClickListener {
                override fun onItemClickListener(mPosition: Int) {
                    // 同样 点击同样链接
                    listener?.onSkipToLink(moreLink.orEmpty())
                }
            })

            // 如果超过一个才跑马灯
            if (dataList.size > 1) {
                startFlipping()
            }
        }
    }


    inner class SeckillCountDownTimer(millis: Long, countDownInterval: Long) :
        CountDownTimer(millis, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            updateCountDownStatusText(millisUntilFinished)
        }

        override fun onFinish() {
            //秒杀结束
            listener?.onCountDownFinished()
            // Cleared so that a later start with no time left does not report the finish a second
            // time.
            countDownTimer = null
        }
    }


    fun setDailySpecialDealsListener(listener: DailySpecialDealsListener?) {
        this.listener = listener
    }

    private fun initTitleInfo(title: String?, adwarePicUrl: String?) {
        if (title.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvDailySpecialTitle.visibility = VISIBLE
            viewBinding.tvDailySpecialTitle.text = title
            viewBinding.ivDailySpecialDealsLogo.visibility = GONE
        } else {
            viewBinding.ivDailySpecialDealsLogo.visibility = VISIBLE
            viewBinding.tvDailySpecialTitle.visibility = GONE
        }

        if (!adwarePicUrl.isNotNullOrEmptyOrBlank()) {
            viewBinding.ivDailySpecialDealsAd.visibility = GONE
        } else {
            viewBinding.ivDailySpecialDealsAd.visibility = INVISIBLE
        }
    }

    /**
     * 开始倒计时
     * @param endTime 结束时间
     */
    private fun startCountDownTimer(endTime: Long?) {
        this.endTime = endTime
        // Cancelled first so that two timers never tick into the same view.
        cancelCountDownTimer()

        // A null end is treated as 0, and the offset makes the interval non-positive unless the
        // offset is negative.
        val timeInterval = getTimeInterval(endTime ?: 0)
        if (timeInterval > 0) {
            // 更新倒计时
            countDownTimer = SeckillCountDownTimer(timeInterval, TIME_INTERVAL).apply {
                start()
            }
        } else if (countDownTimer != null) {
            listener?.onCountDownFinished()
            countDownTimer = null
        }
    }

    private fun cancelCountDownTimer() {
        countDownTimer?.cancel()
    }

    private fun clearCountDownTimer() {
        cancelCountDownTimer()
        countDownTimer = null
        endTime = null
        // With endTime null, onAttachedToWindow no longer registers the observer.
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
    }


    /**
     * 更新秒杀的文本
     * 每秒直接修改秒杀条目中[TextView]的文字内容，不通过adapter刷新
     */
    private fun updateCountDownStatusText(timeInterval: Long) {
        //取出所有的itemView，找到指定itemView设置值
        with(viewBinding) {
            val childCount = marqueeMultiView.childCount
            for (i in 0 until childCount) {
                val childView = marqueeMultiView.getChildAt(i)
                // Only the first child tagged as a flash sale is updated, and its name comes from
                // the title at the same index as the child, or is empty when that index is out of
                // range.
                if (childView?.tag == DailySpecialDealsStyle.FLASH_SALE.style) {
                    val titles = viewData?.titles?.filterNotNull()
                    val name = if (titles?.indices?.contains(i) == true) {
                        titles[i].name
                    } else {
                        ""
                    }
                    val titleView = childView.findViewById<TextView>(R.id.tv_title_view)
                    titleView.text = getCutDownTimeInfo(context, name, timeInterval)
                    break
                }
            }
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startCountDownTimer(endTime)
            }

            Lifecycle.Event.ON_STOP -> {
                // Only cancels: the timer reference and endTime are kept, so ON_RESUME restarts
                // with the remaining time.
                cancelCountDownTimer()
            }

            else -> {

            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again only when a countdown was set; the replayed lifecycle events then
        // restart it.
        if (endTime != null) {
            getLifecycleOwner()?.lifecycle?.addObserver(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // endTime is kept, so attaching again can bring the countdown back.
        cancelCountDownTimer()
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
    }

}

internal fun getTimeInterval(cutDownTime: Long): Long {
    // The offset is scaled by 1000 before it is subtracted: 60000 with an offset of 5 gives 55000,
    // which CountDownTimer takes as milliseconds.
    val timeDifference = ApplicationMemory.getInstance().timeDifference
    return cutDownTime - timeDifference.toLong() * 1000
}

//判断当前是否为中文
internal fun isCurrentLanguageCh(context: Context): Boolean {
    return InternationalLanguageManager.instance.isCachedChineseLanguage(context)
}

//语言不同，倒计时的文案显示的不同
internal fun getCutDownTimeInfo(context: Context, name: String?, timeInterval: Long): SpannedString {
    // Layout: an en space at index 0 carrying the icon, then the name, a no-break space and the
    // coloured time. With name "Deal" and an 8-character time, the length is 14 and the colour
    // covers 6 to 14.
    return buildSpannedString {
        val imageSpan = CustomImageSpan(
            context,
            R.drawable.daily_special_deals_icon_sechill,
            if (isCurrentLanguageCh(context)) 16.dp2px() else 34.dp2px(),
            if (isCurrentLanguageCh(context)) 16.dp2px() else 16.dp2px(),
            verticalOffSet = 2.dp2px()
        )
        append("\u2002")
        if (name.isNotNullOrEmptyOrBlank()) {
            append(name)
        }
        setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        append("\u00A0")
        val text = formatTime(timeInterval)
        append(text)
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FE3810
                )
            ), length - text.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
