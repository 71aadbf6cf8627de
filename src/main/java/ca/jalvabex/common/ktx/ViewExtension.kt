/*
 * Provides Android view helpers as Kotlin extensions and top-level functions. They scroll a
 * NestedScrollView by reflection, measure TextView line counts and ellipsis, render views into
 * bitmaps, and wire EditText filters and editor actions. They also show toasts and a
 * year-month-day picker, enlarge touch areas, and shape rounded outlines. The functions share no
 * state of their own; they mutate the view passed in (listeners, filters, outline provider, a
 * parent's touchDelegate), so a later setter-style call replaces what an earlier one installed.
 * Helpers that read width, hit rect, layout or visible rect give meaningful answers only after the
 * view is laid out.
 */
package ca.jalvabex.common.ktx

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.InputFilter
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.applyCanvas
import androidx.core.view.ViewCompat
import androidx.core.view.drawToBitmap
import androidx.core.widget.NestedScrollView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.R
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.utils.Utils
import com.library.kit.pickerView.builder.TimePickerBuilder
import com.library.kit.pickerView.view.TimePickerView
import jalvabex.common.android.prompt.toast.FTToast
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * ScrollView上滑
 */
fun NestedScrollView.smoothScrollTopWithBehavior(withNestedScrolling: Boolean = true) {
    // Targets the origin, so the scroll goes to the top-left of the content.
    this.smoothScrollToWithBehavior(0, 0, withNestedScrolling)
}
/**
 * 滚动ScrollView至锚点
 */
fun NestedScrollView.smoothScrollToViewWithBehavior(
    anchor: View,
    offsetX: Int = 0,
    offsetY: Int = 0,
    withNestedScrolling: Boolean = true
) {
    // anchor.left/top are relative to the anchor's own parent, so they match scroll coordinates
    // only when that parent is the scrolled content; e.g. top 400 with offsetY -50 scrolls to y
    // 350.
    val x = anchor.left + offsetX
    val y = anchor.top + offsetY
    this.smoothScrollToWithBehavior(x, y, withNestedScrolling)
}
/**
 * 平滑滚动
 */
fun NestedScrollView.smoothScrollToWithBehavior(x: Int, y: Int, withNestedScrolling: Boolean = true) {
    try {
        // Looks up the three-argument overload smoothScrollTo(Int, Int, Boolean) declared on
        // NestedScrollView, whose boolean receives withNestedScrolling.
        val method = NestedScrollView::class.java
            .getDeclaredMethod("smoothScrollTo", Int::class.java, Int::class.java, Boolean::class.java)
        // Needed so the reflective call succeeds even when that overload is not public.
        method.isAccessible = true
        method.invoke(this, x, y, withNestedScrolling)
    } catch (e: Exception) {
        // If the lookup or the call fails, the stack trace is printed and the scroll simply does
        // not happen; nothing is thrown to the caller.
        e.printStackTrace()
    }
}

/**
 * 根据文本指定宽度计算行数
 *
 * @param width 需要指定Textview的宽度
 * @return 返回行数
 */
fun TextView.getContentLines(width: Int): Int {
    // 获取到文本内容的StaticLayout
    val staticLayout = getStaticLayout23(this, width - compoundPaddingLeft - compoundPaddingRight)
    // 返回内容行数与最大行数中的较小值
    return if (maxLines < 0) staticLayout.lineCount else min(maxLines, staticLayout.lineCount)
}

// 在Android 23以上按照TextView的属性创建StaticLayout
@RequiresApi(android.os.Build.VERSION_CODES.M)
private fun getStaticLayout23(view: TextView, width: Int): StaticLayout {
    // Mirrors the TextView's paint, spacing, padding, break strategy and hyphenation so the line
    // count matches what the view itself would lay out.
    val builder = StaticLayout.Builder.obtain(view.text, 0, view.text.length, view.paint, width)
    builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
    builder.setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
    builder.setLineSpacing(view.lineSpacingExtra, view.lineSpacingMultiplier)
    builder.setIncludePad(view.includeFontPadding)
    builder.setBreakStrategy(view.breakStrategy)
    builder.setHyphenationFrequency(view.hyphenationFrequency)
    // TextView reports -1 when no line limit is set; that maps to Int.MAX_VALUE so the builder
    // imposes no limit.
    builder.setMaxLines(if (view.maxLines == -1) Int.MAX_VALUE else view.maxLines)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Justification mode is read only on API 26 and above, where TextView exposes it.
        builder.setJustificationMode(view.justificationMode)
    }
    // Ellipsizing is copied only for non-editable text (no key listener), with the ellipsized
    // width equal to the layout width.
    if (view.ellipsize != null && view.keyListener == null) {
        builder.setEllipsize(view.ellipsize)
        builder.setEllipsizedWidth(width)
    }
    return builder.build()
}

@Suppress("DEPRECATION")
private fun getStaticLayout(view: TextView, width: Int): StaticLayout {
    return StaticLayout(
        view.text, 0, view.text.length,
        view.paint, width, Layout.Alignment.ALIGN_NORMAL,
        view.lineSpacingMultiplier, view.lineSpacingExtra, view.includeFontPadding,
        view.ellipsize, width
    )
}

/**
 * 格式化缩略图Url
 */
fun String?.formatPhotoThumbnailUrl(width: Int, height: Int, quality: Int = 85): String? {
    // Null or empty input is returned as is, without building a size model.
    if (this.isNullOrEmpty()) return this
    val sizeModel = ThumbnailSizeModelImpl(this!!, quality)
    return sizeModel.formatThumbnailImageSizeUrl(width, height)
}

/**
 * 拼装URL
 */
fun String?.assembleUrl(): String? {
    // Null passes through as null; other strings are delegated to Utils.assembleImageUrl.
    return if (this != null) Utils.assembleImageUrl(this) else null
}

fun View.drawToBitmap2(@ColorInt background: Int = ContextCompat.getColor(context, android.R.color.transparent), config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    // Throws IllegalStateException rather than drawing a view that has no size yet.
    if (!ViewCompat.isLaidOut(this)) {
        throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
    }

    val width = context.getScreenWidthPx
    val height = context.getScreenHeightPx
    // Centers the view in a screen-sized bitmap; e.g. screen 1080x1920 and view 1000x600 give
    // offsets 40 and 660, and a view larger than the screen gets negative offsets with its edges
    // cut off.
    val offsetX = (width - this.width) / 2
    val offsetY = (height - this.height) / 2

    return Bitmap.createBitmap(width, height, config).applyCanvas {
        // Fills the whole bitmap first, so the area around the view takes the background
        // (transparent by default).
        drawColor(background)
        translate(offsetX.toFloat(), offsetY.toFloat())
        // Calls the view's own draw with the bitmap canvas, after the translate has moved the
        // origin.
        draw(this)
    }
}

fun View.getViewBitmap(): Bitmap? {
    //view 可视状态如果是 View.GONE  时为了优化布局 ，尺寸信息 都为 0
    if (visibility != View.VISIBLE) {
        // Both INVISIBLE and GONE yield null.
        return null
    }

    if (this is ImageView && drawable is BitmapDrawable) {
        // Returns the drawable's bitmap rather than rendering the view, so the ImageView's
        // scaling, padding and background are not applied.
        return (drawable as BitmapDrawable).bitmap
    }

    // The core-ktx drawToBitmap, which also requires the view to be laid out.
    return this.drawToBitmap()
}

/**
 * 当输入框的动作与设置的动作一致的时候，响应回调
 */
@Suppress("UNCHECKED_CAST")
fun <T : EditText> T.addEditorActionListener(
    imeOptions: Int,
    listener: (actionId: Int, event: KeyEvent?) -> Unit = { _, _ -> }
) {
    // The same value is set and then compared against actionId, so any flags ORed into it must
    // also be present in the reported action for the listener to fire.
    this.imeOptions = imeOptions
    this.setOnEditorActionListener { _, actionId, event ->
        if (actionId == imeOptions) {
            listener(actionId, event)
            true
        } else {
            // Unmatched actions return false so the default editor handling still runs.
            false
        }
    }
}

// 设置输入字符最大长度，超过进行响应回调
fun AppCompatEditText.setMaxLengthInputFilter(maxLength: Int = 100, onExceed: () -> Unit) {
    // Replaces every existing input filter with this single one.
    this.filters = Array<InputFilter>(1) { _ ->
        @Suppress("UNCHECKED_CAST")
        object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {

                // Empty source means a deletion, which is always accepted.
                if (source.isNullOrEmpty()) return null
                val destBefore = dest?.subSequence(0, dstart)?.toString()
                val destAfter = dest?.subSequence(dend, dest.length)?.toString()
                val sourceCur = source.subSequence(start, end)
                // Builds the text as it would read after the edit; e.g. with maxLength 100, 98
                // existing chars plus a 5-char paste gives 103, so onExceed fires.
                val targetString = destBefore + sourceCur + destAfter

                if (targetString.length > maxLength) {
                    onExceed.invoke()
                    // Rejects the whole insertion rather than truncating it to fit.
                    return ""
                }
                // Null tells the framework to keep the source unchanged.
                return null
            }
        }
    }
}

/**
 * 配置键盘事件
 */
fun AppCompatEditText.setDigitsKeyListener(
    inputTypeBlock: () -> Int,
    acceptedCharsBlock: () -> CharArray,
    filterBlock: (CharSequence?, Int, Int, Spanned?, Int, Int) -> CharSequence?
) {
    // API 26+ uses the locale-aware constructor; older versions use the no-argument one.
    this.keyListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        object : DigitsKeyListener(Locale.getDefault()) {
            /**
             * The blocks are invoked on every query, so they may return values that change over
             * time.
             */
            override fun getInputType() = inputTypeBlock()
            override fun getAcceptedChars() = acceptedCharsBlock()
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // The caller's block fully replaces DigitsKeyListener's own filtering of accepted
                // characters.
                return filterBlock(source, start, end, dest, dstart, dend)
            }
        }
    } else {
        object : DigitsKeyListener() {
            override fun getInputType() = inputTypeBlock()
            override fun getAcceptedChars() = acceptedCharsBlock()
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                return filterBlock(source, start, end, dest, dstart, dend)
            }
        }
    }
}
/**
 * 设置标题栏点击
 */
fun CusToolBar.setTooBarClickListener(leftClickListener: () -> Unit = { }, rightClickListener: () -> Unit = { }) {
    // Forwards the toolbar's left and right callbacks; the defaults do nothing.
    this.setTitleClickListener(object : CusToolBar.ClickListener {
        override fun onLeftClickCallback() {
            leftClickListener.invoke()
        }

        override fun onRightClickCallback() {
            rightClickListener.invoke()
        }

    })

}
/**
 * 显示Toast
 */
fun showToast(msg: String?) {
    // A null message shows nothing; the application context is used so no Activity is required.
    if (msg == null) return

    FTToast.showToast(BaseApplication.getApplication(), msg)
}

fun showToast(@StringRes msg: Int) {
    FTToast.showToast(BaseApplication.getApplication(), msg)
}

/**
 * The extension and the top-level showToast(String?) would compile to the same JVM signature, so
 * this one is renamed.
 */
@JvmName("showToastOf")
fun String?.showToast() = showToast(this)

/**
 * Renamed for the same JVM signature clash with showToast(Int).
 */
@JvmName("showToastOfRes")
fun Int.showToast() = showToast(this)

/**
 * Uses the given context instead of the application.
 */
fun Context.showToast(msg: String?) {
    if (msg == null) return

    FTToast.showToast(this, msg)
}

fun Context.showToast(@StringRes msg: Int) {
    FTToast.showToast(this, msg)
}

fun Context.showCalendarDialog(
    start: Calendar,
    end: Calendar,
    selected: Calendar?,
    selectedBlock: ((Date) -> Unit)? = null,
    submitBlock: (() -> Unit)? = null,
    cancelBlock: (() -> Unit)? = null
) {

    // Declared before the builder so the button handlers in the layout callback can reach the
    // picker; they run on click, after build has assigned it.
    var view: TimePickerView? = null
    // The builder's selection callback passes the chosen Date to selectedBlock; the second
    // argument is ignored.
    view = TimePickerBuilder(this) { date, _ ->
        selectedBlock?.invoke(date) //选择回调监听

    }.setDate(selected)//日历初始化时间
        .setRangDate(start, end)
        .setLayoutRes(R.layout.layout_common_picker_view_time) {
            val finish = it.findViewById<TextView>(R.id.tv_finish_picker_view)
            val cancel = it.findViewById<TextView>(R.id.tv_cancel_picker_view)

            finish.setOnClickListener {
                // Finish runs returnData, then dismiss, then submitBlock, in that order.
                view?.returnData()
                view?.dismiss()
                submitBlock?.invoke()
            }
            cancel.setOnClickListener {
                // Cancel only dismisses and calls cancelBlock; selectedBlock is not invoked here.
                view?.dismiss()
                cancelBlock?.invoke()
            }
        }
        .setContentTextSize(18)
        .setType(booleanArrayOf(true, true, true, false, false, false)) // 只显示年月日
        .setLabel("", "", "", "", "", "")
        .setLineSpacingMultiplier(1.6F)
        .setTextXOffset(0, 0, 0, 40, 0, -40)
        .isCenterLabel(false)
        .setDividerColor(0xFF1CB9B6.toInt())
        .build()

    // Shows the picker limited to start..end, opening at selected, with only the year, month and
    // day columns enabled.
    view.show()
}



fun View.onNoDoubleClickListener(interval: Long = 300L, clickBlock: ((View) -> Unit)? = null) {
    // Replaces any existing click listener on this view.
    setOnClickListener(NoDoubleClickListenerImpl(interval, clickBlock))
}
/**
 * 获取默认视图
 */
fun Context.getEmptyView(width: Int? = null, height: Int? = null): View {
    return View(this).apply {
        // A null dimension falls back to MATCH_PARENT.
        layoutParams = ViewGroup.LayoutParams(width ?: ViewGroup.LayoutParams.MATCH_PARENT, height ?: ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

/**
 * group 所点击响应
 */
fun Group.setOnGroupClickListener(listener: () -> Unit) {
    // Each referenced id is resolved from the root view and given the same listener, replacing
    // that view's own click listener.
    this.referencedIds.forEach {
        rootView.findViewById<View>(it).setOnClickListener {
            listener.invoke()
        }
    }
}

fun doViewsOverlap(view1: View, view2: View): Boolean {
    val rect1 = Rect()
    val rect2 = Rect()

    // 获取两个View的全局可见区域
    view1.getGlobalVisibleRect(rect1)
    // Compares only the on-screen visible parts, so a view partly clipped by a scroller overlaps
    // only through its visible portion.
    view2.getGlobalVisibleRect(rect2)

    // 判断两个矩形是否相交
    return Rect.intersects(rect1, rect2)
}


fun View.isPartiallyVisible(): Boolean {
    // isShown is false unless this view and all its ancestors are visible and it is attached.
    if (!isShown) return false
    val rect = Rect()
    // Requires a non-empty visible area in both directions.
    return getGlobalVisibleRect(rect) && rect.height() > 0 && rect.width() > 0
}
fun View.isHalfVisible(): Boolean {
    if (!isShown) return false
    val rect = Rect()
    // Only height is checked; e.g. a 200px-tall view needs at least 100px visible, whatever its
    // visible width.
    return if (getGlobalVisibleRect(rect)) {
        // 至少记录控件的一半高度
        rect.height() >= height / 2
    } else {
        false
    }
}


/**
 * 以px为单位为控件扩大点击范围
 *
 * @param expandsSize 扩展尺寸，单位px，上下右左扩大范围一致
 */
fun View.expandTouchView(expandsSize: Int = 10.dp2px()) = this.expandTouchView(expandsSize, expandsSize, expandsSize, expandsSize)

/**
 * 以px为单位为控件扩大点击范围
 *
 * @param left 扩展左尺寸，单位px
 * @param top 扩展上尺寸，单位px
 * @param right 扩展右尺寸，单位px
 * @param bottom 扩展下尺寸，单位px
 */
fun View.expandTouchView(left: Int = 10.dp2px(), top: Int = 10.dp2px(), right: Int = 10.dp2px(), bottom: Int = 10.dp2px()) {
    (parent as? View)?.let { parentView ->
        parentView.post {
            // Posted to the parent so the hit rect is read after the pending layout pass; it is in
            // parent coordinates.
            val rect = Rect()
            this@expandTouchView.getHitRect(rect)
            // E.g. hit rect (10,10,50,50) grown by 10 on each side becomes (0,0,60,60).
            rect.left -= left
            rect.right += right
            rect.top -= top
            rect.bottom += bottom
            // A parent holds one TouchDelegate, so expanding a second child of the same parent
            // replaces the first expansion.
            parentView.touchDelegate = (TouchDelegate(rect, this@expandTouchView))
        }
    }
}

fun View.isViewVisibleOnScreen(): Boolean {
    val visible = Rect()
    // True when any part of the view is not clipped away.
    return this.getLocalVisibleRect(visible)
}

@SuppressLint("ClickableViewAccessibility")
fun View.setDynamicRoundCorner(radiusDp: Float) {
    val radiusPx = radiusDp.dp2px()
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Reads width and height on each outline query, so the rounding follows later size
            // changes.
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx.toFloat())
        }
    }
    // Clips the view's drawing to the rounded outline, not just its shadow.
    clipToOutline = true
}

fun View.updateDynamicRoundCorner(offsetWidth: Int? = 0, offsetHeight: Int? = 0, radiusDp: Float) {
    val radiusPx = radiusDp.dp2px()
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Null offsets count as 0; e.g. a 200x100 view with offsetHeight 20 gets a 200x120
            // outline.
            outline.setRoundRect(
                0, 0,
                view.width + (offsetWidth ?: 0),
                view.height + (offsetHeight ?: 0),
                radiusPx.toFloat()
            )
        }
    }
    // Forces the outline to be recomputed; clipToOutline is left as previously set.
    invalidateOutline()
}

@SuppressLint("ClickableViewAccessibility")
fun View.setDynamicRoundCorner2(radiusDp: Float) {
    val radiusPx = radiusDp.dp2px()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val rectF = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())
                // Radii come in x/y pairs per corner, clockwise from top-left, so only the top two
                // corners are rounded.
                val radii = floatArrayOf(
                    radiusPx.toFloat(), radiusPx.toFloat(), radiusPx.toFloat(), radiusPx.toFloat(),  // 左上和右上
                    0f, 0f, 0f, 0f   // 左下和右下
                )
                val path = Path().apply { addRoundRect(rectF, radii, Path.Direction.CW) }
                outline.setPath(path)
            }
        }
        // Clipping to a path outline is supported from API 30, which is why this branch is limited
        // to R and above.
        clipToOutline = true
    } else {
        // Android 11 以下用 TopRoundedCornerLayout 包裹当前 View 实现上半圆角
        // 拿到自己的 parent
        val parent = parent as? ViewGroup ?: return

        // 1. 找到我在父容器里的位置
        val index = parent.indexOfChild(this)
        // Saved before removal so the wrapper takes the view's original slot and layout
        // parameters.
        val originalParams = layoutParams

        // 2. 暂时把我从爹那里踢出去（切断父子关系）
        parent.removeView(this)

        // 3. 凭空捏造一个新的 TopRoundedCornerLayout
        val proxyLayout = TopRoundedCornerLayout(context).apply {
            // After wrapping, this view's parent is the wrapper, so calling again wraps it once
            // more.
            setTopCornerRadius(radiusPx.toFloat())
        }

        // 4. 把被踢出来的倒霉蛋（原 View）安置进新层里
        proxyLayout.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // 5. 把这个包装层，塞回父容器原本我的那个位置
        if (originalParams != null) {
            // Inserted at the saved index, keeping the sibling order unchanged.
            parent.addView(proxyLayout, index, originalParams)
        } else {
            parent.addView(proxyLayout, index)
        }
    }
}


/**
 * 判断view中的内容是否显示不全
 */
fun TextView.isEllipsizedSmart(): Boolean {
    // Before the first layout there is no Layout, so this reports false.
    val staticLayout = layout ?: return false

    val lineCount = staticLayout.lineCount
    // Empty text lays out with no lines and counts as not ellipsized.
    if (lineCount == 0) return false

    // 1. 核心判断：Android 原生的排版引擎告诉我们最后一行有没有被省略
    if (staticLayout.getEllipsisCount(lineCount - 1) > 0) {
        return true
    }

    // Marquee text scrolls instead of truncating, so it is excluded from the width check.
    if (ellipsize != null && ellipsize != TextUtils.TruncateAt.MARQUEE) {
        // 2. 直接用 paint 算出文字在绝对长度下的理想宽度，与当前可用区域对比
        val desiredWidth = paint.measureText(text.toString())
        // E.g. text measuring 420px in a 300px view with 10px start and end padding exceeds the
        // 280px available, so it counts as ellipsized.
        val maxAvailableWidth = width - paddingStart - paddingEnd

        if (maxAvailableWidth > 0 && desiredWidth > maxAvailableWidth) {
            return true
        }
    }

    return false
}

fun EditText.setImeActionListener(
    imeOptions: Int,
    onAction: () -> Unit
) {
    this.imeOptions = imeOptions
    setOnEditorActionListener { _, actionId, event ->
        // 判断是否是回车动作
        val isEnterKey = event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN

        if (actionId == imeOptions || isEnterKey) {
            onAction.invoke()
            true // 拦截事件，防止系统执行默认的响应
        } else {
            false
        }
    }
}

fun EditText.editTextSearchClick(
    imeOptions: Int,
    onSearchClick: () -> Unit
) {
    this.imeOptions = imeOptions

    this.setOnEditorActionListener { _, actionId, event ->
        // 如果是键盘的回车键，event 会有值；如果是软件盘点击搜索图标，actionId 等于对应的 ACTION
        val isEnter =event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN

        if (actionId == imeOptions || isEnter) {
            onSearchClick()
            true // 返回 true 表示事件已消费
        } else {
            false
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * GONE removes the view from layout, while INVISIBLE keeps its space.
 */
fun View.gone() {
    visibility = View.GONE
}
