/*
 * Shows a full-screen waiting page while the backend service is being switched, and back presses
 * do not close it. initData asks the presenter for the config. On the first success it starts the
 * presenter's loop countdown. Every result then goes through onLoopQuerySuccess, which caches the
 * config, restarts the refresh-button countdown from timeStamp and renders the zh or en text. The
 * presenter drives the button through updateRefreshBtnText and setRefreshBtnEnable, and
 * onMigrateComplete relaunches the splash screen in a fresh task.
 */
package com.ca.jalvabex.customer.alimigrate

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.base.view.theme.ThemeData
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.splash.EnSplashActivityCompat
import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.ca.jalvabex.customer.databinding.ActivityServerMigratingLayoutBinding

/**
 * <p>Class:       阿里云平台上云流程-服务切换中页面 </p>
 */
class ServerMigratingActivity : KTXSupportBaseActivity<ActivityServerMigratingLayoutBinding, ServerMigratingPresenter>(), ServerMigratingContact.View {

    /**
     * Last config rendered, kept so the language button can redraw it; it stays null until the
     * first successful query, so tapping that button before then does nothing.
     */
    private var configCache: ServerMigratingConfigModel? = null
    /**
     * Current display language, Chinese by default; it is read by updateContentViews,
     * getTimeDescText and both button-text setters, and is exposed to the presenter through
     * isZhLanguage().
     */
    private var isZhLanguage = true

    override fun createViewBinding(): ActivityServerMigratingLayoutBinding {
        return ActivityServerMigratingLayoutBinding.inflate(getInflater(this))
    }

    override fun createFactory(): IPresenter.Factory<ServerMigratingPresenter> {
        return IPresenter.Factory { ServerMigratingPresenter() }
    }

    /**
     * The window is full screen with a white background.
     */
    override fun createThemeData(): ThemeData {
        return ThemeData.Builder()
            .setFullScreen(true)
            .setWindowBackgroundStyle(Color.WHITE)
            .build()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 在正式环境中屏蔽掉用户的返回键
        if (BuildConfigCompat.isRelease()) {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // 屏蔽用户返回键操作
                    }
                }
            )
        }
        // 顶部背景的样式
        viewBinding.vTopBg.background = shapeDrawable {
            // Draws a vertical linear gradient behind the header, from A9EEEE at the top to F4FFFF
            // at the bottom.
            this.setShape(GradientDrawable.RECTANGLE)
            this.setGradientType(GradientDrawable.LINEAR_GRADIENT)
            this.setColors(
                intArrayOf(
                    ContextCompat.getColor(this@ServerMigratingActivity, R.color.common_color_A9EEEE),
                    ContextCompat.getColor(this@ServerMigratingActivity, R.color.common_color_F4FFFF)
                )
            )
            this.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
        }
        // A tap asks the presenter to run its loop query again.
        viewBinding.tvManualRefreshBtn.onNoDoubleClickListener {
            // 点击事件手动刷新配置
            supportPresenter.loopServerMigratingConfig()
        }
        // Flipping the language re-runs onLoopQuerySuccess on the cached config. That redraws all
        // texts in the new language and restarts the button countdown from the same timeStamp.
        viewBinding.ivLanguageSelector.onNoDoubleClickListener {
            // 展示最后缓存到的配置结果
            configCache?.let {
                isZhLanguage = !isZhLanguage
                onLoopQuerySuccess(it)
            }
        }
        initBackPressedAction()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The presenter answers through onFirstQuerySuccess or onFirstQueryFailed.
        supportPresenter.queryServerMigratingConfig()
    }

    /**
     * 第一次请求接口之后返回的成功
     */
    override fun onFirstQuerySuccess(configModel: ServerMigratingConfigModel) {
        // 开始轮询 API
        supportPresenter.startLoopApiCountDown()
        // 展示内容
        onLoopQuerySuccess(configModel)
    }

    /**
     * 首次请求api失败
     */
    override fun onFirstQueryFailed() {
        // If the first query fails, the page closes rather than staying empty.
        finish()
    }

    /**
     * 轮询请求接口之后的展示
     */
    override fun onLoopQuerySuccess(configModel: ServerMigratingConfigModel) {
        // 缓存下当前展示的配置数据
        configCache = configModel
        // A null timeStamp leaves the button countdown as it was. Example: timeStamp 1700000300000
        // with the clock at 1700000000000 passes 300000 ms (five minutes). A timeStamp already in
        // the past passes a negative value unchanged.
        configModel.timeStamp?.let { stamp ->
            // 开始按钮倒计时
            val duration = stamp - System.currentTimeMillis()
            supportPresenter.startRefreshBtnCountDown(duration)
        }
        // 更新content展示内容
        updateContentViews(configModel)
    }

    /**
     * 更新Content展示内容
     */
    private fun updateContentViews(configModel: ServerMigratingConfigModel) {
        // If the chosen language variant is null, the whole block is skipped and the views keep
        // whatever they showed before.
        val detailInfo = if (isZhLanguage) {
            configModel.zh
        } else {
            configModel.en
        }
        detailInfo?.let {
            viewBinding.tvServerMigratingTitle.text = it.title
            viewBinding.tvServerMigratingDesc.text = it.descTop
            viewBinding.tvServerMigratingThanksWords.text = it.descBottom

            // The middle description appears only when non-blank; otherwise it is set to GONE, so
            // it takes no layout space.
            if (it.descMiddle.isNotNullOrEmptyOrBlank()) {
                viewBinding.tvServerMigratingTimeDesc.isVisible = true
                viewBinding.tvServerMigratingTimeDesc.text = getTimeDescText(it.descMiddle!!)
            } else {
                viewBinding.tvServerMigratingTimeDesc.isGone = true
            }

            // These controls are made visible only after some content has actually been rendered.
            viewBinding.dashLine.isVisible = true
            viewBinding.tvManualRefreshBtn.isVisible = true
            viewBinding.ivLanguageSelector.isVisible = true
            // The selected state mirrors the language flag, so the selector shows the current
            // choice.
            viewBinding.ivLanguageSelector.isSelected = isZhLanguage
        }
    }

    /**
     * Builds a styled two-part text. The localized prefix gets smallSize; timeDesc gets bigSize,
     * bold and color 13C2C2. The sizes are dp values converted to pixels by dp2px. Example: a
     * 6-char prefix and "2 hours" give a small span over 0–6 and big spans over 6–13.
     */
    private fun getTimeDescText(timeDesc: String, smallSize: Int = dp2px(16), bigSize: Int = dp2px(20)): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        if (isZhLanguage) {
            // 中文版本
            val smallSpans = arrayOf(
                AbsoluteSizeSpan(smallSize)
            )
            var length = spannableStringBuilder.length
            spannableStringBuilder.append(getString(R.string.server_migrating_refresh_time_prefix_zh))
            // The span covers only the prefix. INCLUSIVE_EXCLUSIVE means text inserted at its
            // start would take the small size, but text appended at its end does not.
            spannableStringBuilder.setSpan(smallSpans[0], length, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val spans = arrayOf<Any>(
                AbsoluteSizeSpan(bigSize),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(getCompatColor(R.color.common_color_13C2C2))
            )
            length = spannableStringBuilder.length
            spannableStringBuilder.append(timeDesc)
            // Each of the three spans covers exactly the range of the appended timeDesc.
            spans.forEach {
                spannableStringBuilder.setSpan(it, length, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } else {
            // English version
            val smallSpans = arrayOf(
                AbsoluteSizeSpan(smallSize)
            )
            var length = spannableStringBuilder.length

            spannableStringBuilder.append(getString(R.string.server_migrating_refresh_time_prefix_en))
            // The English layout puts the time on its own line. The span is set after this append,
            // so the newline falls inside the small-size range: a 10-char prefix gives 0–11 small,
            // then big from 11.
            spannableStringBuilder.append("\n")

            spannableStringBuilder.setSpan(smallSpans[0], length, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val spans = arrayOf<Any>(
                AbsoluteSizeSpan(bigSize),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(getCompatColor(R.color.common_color_13C2C2))
            )
            length = spannableStringBuilder.length
            spannableStringBuilder.append(timeDesc)
            spans.forEach {
                spannableStringBuilder.setSpan(it, length, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // The builder is wrapped in an immutable SpannedString before it is handed to the
        // TextView.
        return SpannedString(spannableStringBuilder)
    }

    /**
     * The time string is substituted as a format argument into the localized resource.
     * isZhLanguage is checked on every call, so a language switch shows on the next update.
     */
    override fun updateRefreshBtnText(time: String) {
        viewBinding.tvManualRefreshBtn.text = if (isZhLanguage) {
            String.format(
                getString(R.string.server_migrating_refresh_after_zh),
                time
            )
        } else {
            String.format(
                getString(R.string.server_migrating_refresh_after_en),
                time
            )
        }
    }

    override fun setRefreshBtnEnable() {
        viewBinding.tvManualRefreshBtn.text = if (isZhLanguage) {
            getString(R.string.server_migrating_refresh_now_zh)
        } else {
            getString(R.string.server_migrating_refresh_now_en)
        }

        // Makes the button clickable again alongside its "refresh now" text.
        viewBinding.tvManualRefreshBtn.isEnabled = true
    }

    override fun isZhLanguage(): Boolean {
        return isZhLanguage
    }

    override fun onMigrateComplete() {
        // 在新任务栈中重新启动闪屏页
        val loginIntent = Intent().apply {
            // This activity's launch URI is forwarded to the splash screen. NEW_TASK together with
            // CLEAR_TASK makes that screen the root of a fresh task and removes this page and
            // everything beneath it.
            data = intent.data // Pass through any URI data
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            setClass(this@ServerMigratingActivity, EnSplashActivityCompat::class.java)
        }
        startActivity(loginIntent)
        finish()
    }

    /**
     * Registers an always-enabled callback that does nothing, in every build type. The dispatcher
     * therefore consumes back presses and never finishes the page.
     */
    private fun initBackPressedAction() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 屏蔽用户返回键操作
                }
            }
        )
    }

    companion object {

        /**
         * A plain launch with no extras; the page fetches everything it shows by itself.
         */
        fun startActivity(context: Context) {
            val intent = context.createIntent<ServerMigratingActivity>()
            context.startActivity(intent)
        }
    }
}
