/*
 * Paints a text view's background as a filled rounded bubble whose bottom edge carries an offset
 * triangle. showAsLocation only stores the shape values. Each setText rebuilds the drawable on a
 * posted runnable from whatever values are stored at that moment, so new values take effect on the
 * next text change. The build and tint run inside runCatching, so a failure leaves the previous
 * background in place.
 */
package ca.jalvabex.common.ui.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class CommonBubbleWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Shape values stored by showAsLocation. All of them stay at zero until it is called.
     */
    private var bubbleTriangleSize = 0f
    private var leftOffset = 0f
    private var rightOffset = 0f
    private var leftTriangleOffset = 0f
    private var rightTriangleOffset = 0f
    private var triangleColorResId = 0
    private var bubbleCorner = 0f
    /**
     * 设置气泡背景的绘制参数
     * @param bubbleTriangleSize 气泡三角形尺寸
     * @param leftOffset 单边长度
     * @param rightOffset 单边长度
     * @param leftTriangleOffset 左侧三角形偏移
     * @param rightTriangleOffset  右侧三角形偏移
     * @param triangleColorResId 气泡三角形填充颜色
     * @param bubbleCorner 气泡背景圆角
     */
    fun showAsLocation(bubbleTriangleSize: Float, leftOffset: Float = 0f,
                       rightOffset: Float = 0f, leftTriangleOffset: Float = 0f,
                       rightTriangleOffset: Float = 0f, @ColorRes triangleColorResId: Int = 0,
                       bubbleCorner: Float = 0f) {
        // Nothing is redrawn here. The next setText applies these values.
        this.bubbleTriangleSize = bubbleTriangleSize
        this.leftOffset = leftOffset
        this.rightOffset = rightOffset
        this.leftTriangleOffset = leftTriangleOffset
        this.rightTriangleOffset = rightTriangleOffset
        this.triangleColorResId = triangleColorResId
        this.bubbleCorner = bubbleCorner
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Posting defers the build to the view's message queue. Values set by showAsLocation just
        // after setText, in the same pass on the main thread, still apply.
        post { drawBubbleBackground() }
    }

    private fun drawBubbleBackground() {
        // Any exception while building or tinting is swallowed, and the current background stays.
        runCatching {
            startDrawBubbleBackground()
        }
    }

    private fun startDrawBubbleBackground() {
        this.background = createBubbleBackgroundDrawable()
    }

    private fun createBubbleBackgroundDrawable(): Drawable? {
        // Every corner uses bubbleCorner. Only the bottom edge gets the triangle treatment, which
        // is built from the four offsets and the triangle size.
        return MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                        .setAllCornerSizes(bubbleCorner)
                        .setBottomEdge(
                                OffsetTriangleOutEdgeTreatment(
                                        bubbleTriangleSize,
                                        leftOffset,
                                        rightOffset,
                                        leftTriangleOffset,
                                        rightTriangleOffset
                                )
                        )
                        .build()
        ).apply {
            // The tint colors the whole filled shape, body and triangle alike, from
            // triangleColorResId.
            setTint(ContextCompat.getColor(context, triangleColorResId))
            paintStyle = Paint.Style.FILL
        }
    }
}
