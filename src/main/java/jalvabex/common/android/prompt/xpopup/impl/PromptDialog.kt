/*
 * Shows an AlertDialog-like prompt configured through a Builder. The builder's values are copied
 * into fields when the dialog is constructed. initView later applies them to the title, content
 * and two button views, and configXPopup applies the dismiss flags and a width cap when showDialog
 * runs. Content comes from the first usable of three content fields, and its alignment falls back
 * to a line-count check made just before drawing. Each button either calls its listener or
 * dismisses the dialog.
 */
package jalvabex.common.android.prompt.xpopup.impl

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import jalvabex.common.android.prompt.databinding.PromptCommonDialogLayoutBinding
import jalvabex.common.android.prompt.dp2px
import jalvabex.common.android.prompt.isNotNullOrEmptyOrBlank
import jalvabex.common.android.prompt.xpopup.KTXSupportCenterPopViewCompat

/**
 * 类似 AlertDialog 简单风格的对话框
 */
@Suppress("DEPRECATION")
open class PromptDialog(context: Context, builder: Builder) :
    KTXSupportCenterPopViewCompat<PromptCommonDialogLayoutBinding>(context) {
    /**
     * Builder values are read once here, so changing the builder after build does not affect this
     * dialog.
     */
    private val title = builder.title
    private val content = builder.content
    private val contentCharSequence = builder.contentCharSequence
    private val contentSpannable = builder.contentSpannable
    private val leftButton = builder.leftButton
    private val rightButton = builder.rightButton
    private val isDismissOnTouchOutside = builder.isDismissOnTouchOutside
    private val isDismissOnBackPressed = builder.isDismissOnBackPressed
    /**
     * The builder's title gravity is a non-null Int that defaults to center, so the gravity
     * assignment below runs for every dialog.
     */
    private val titleGravity: Int? = builder.titleGravity
    private val contentGravity = builder.contentGravity
    private val mLeftButtonClickListener = builder.leftButtonClickListener
    private val mRightButtonClickListener = builder.rightButtonClickListener

    override fun initView() {
        with(viewBinding) {
            with(titleTv) {
                text = title
                // A null, empty or all-whitespace title hides the title view, so a title of "   "
                // leaves no blank gap.
                isVisible = !title.isNullOrEmpty() && title.isNotBlank()
                titleGravity?.also { gravity = titleGravity }
            }

            with(contentTv) {
                // Priority is String, then CharSequence, then SpannableStringBuilder, taking the
                // first that passes isNotNullOrEmptyOrBlank. For example, with content "   " and a
                // CharSequence "Hi", the text shown is "Hi".
                val content = when {
                    content.isNotNullOrEmptyOrBlank() -> content
                    contentCharSequence.isNotNullOrEmptyOrBlank() -> contentCharSequence
                    contentSpannable.isNotNullOrEmptyOrBlank() -> contentSpannable
                    else -> null
                }
                isVisible = content.isNotNullOrEmptyOrBlank()
                // The link movement method lets clickable spans in the content respond to taps,
                // and the transparent highlight avoids a colored box behind a pressed link.
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                // 根据内容长度动态对齐
                if (null == contentGravity) {
                    // lineCount is only known after layout, so the choice waits until just before
                    // the first draw. Text wrapping to two or more lines is left-aligned, while a
                    // single line is centered.
                    doOnPreDraw {
                        gravity = if (viewBinding.contentTv.lineCount > 1) {
                            Gravity.LEFT
                        } else {
                            Gravity.CENTER
                        }
                    }
                } else {
                    // An explicit gravity from the builder skips the line-count check entirely.
                    gravity = contentGravity
                }

                text = content
            }

            with(leftTv) {
                text = leftButton
                isSelected = false
                isVisible = leftButton.isNotNullOrEmptyOrBlank()
                setOnClickListener {
                    // onClick returns Unit, which is non-null, so the elvis branch dismisses only
                    // when no listener was set. A listener that wants the dialog closed must
                    // dismiss it through the popup argument.
                    mLeftButtonClickListener?.onClick(it, this@PromptDialog) ?: dismissDialog()
                }
            }

            with(rightTv) {
                text = rightButton
                isSelected = true
                isVisible = rightButton.isNotNullOrEmptyOrBlank()
                setOnClickListener {
                    mRightButtonClickListener?.onClick(it, this@PromptDialog) ?: dismissDialog()
                }
            }
        }
    }

    /**
     * Applies the builder's dismiss flags and caps the dialog width at 300 dp, converted to pixels
     * through dp2px.
     */
    override fun configXPopup(builder: XPopup.Builder): XPopup.Builder {
        return super.configXPopup(builder).run {
            dismissOnTouchOutside(isDismissOnTouchOutside)
            dismissOnBackPressed(isDismissOnBackPressed)
            maxWidth(300.dp2px())
        }
    }

    /**
     * The binding is inflated without a parent and rootView is ignored, because the base class
     * adds the root to its container itself. This runs from the base constructor, before this
     * class's fields are set, which is safe only because it reads none of them.
     */
    override fun createViewBinding(rootView: ViewGroup): PromptCommonDialogLayoutBinding {
        return PromptCommonDialogLayoutBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * A fun interface, so callers can pass a lambda. The popup is passed in so the handler can
     * dismiss or otherwise control the dialog.
     */
    fun interface OnDialogClickListener {
        fun onClick(v: View, popup: BasePopupView)
    }

    /**
     * Mutable settings with chained setters. Each setter returns the same builder, and the dialog
     * reads the values only once, when build constructs it.
     */
    class Builder {

        private var _title: String? = null
        val title: String? get() = _title

        private var _content: String? = null
        val content: String? get() = _content

        private var _contentCharSequence: CharSequence? = null
        val contentCharSequence: CharSequence? get() = _contentCharSequence

        private var _contentSpannable: SpannableStringBuilder? = null
        val contentSpannable: SpannableStringBuilder? get() = _contentSpannable

        private var _isDismissOnTouchOutside: Boolean = true
        val isDismissOnTouchOutside get() = _isDismissOnTouchOutside

        private var _isDismissOnBackPressed: Boolean = true
        val isDismissOnBackPressed get() = _isDismissOnBackPressed

        @Deprecated("contentGravity is deprecated, will be removed in future versions")
        private var _titleGravity: Int = Gravity.CENTER
        val titleGravity get() = _titleGravity

        @Deprecated("contentGravity is deprecated, will be removed in future versions")
        private var _contentGravity: Int? = null
        val contentGravity get() = _contentGravity

        private var _leftButton: String? = null
        val leftButton get() = _leftButton

        private var _rightButton: String? = null
        val rightButton get() = _rightButton

        private var _mLeftButtonClickListener: OnDialogClickListener? = null
        val leftButtonClickListener get() = _mLeftButtonClickListener

        private var _mRightButtonClickListener: OnDialogClickListener? = null
        val rightButtonClickListener get() = _mRightButtonClickListener

        fun setTitle(title: String?): Builder {
            _title = title
            return this
        }

        /**
         * The three setContent overloads fill separate fields, and Kotlin picks one by the
         * argument's static type: a String goes to the String field, a SpannableStringBuilder to
         * the spannable field, and any other CharSequence here.
         */
        fun setContent(content: CharSequence?): Builder {
            _contentCharSequence = content
            return this
        }

        fun setContent(content: String?): Builder {
            _content = content
            return this
        }

        fun setContent(contentSpannable: SpannableStringBuilder?): Builder {
            _contentSpannable = contentSpannable
            return this
        }

        @Deprecated("contentGravity is deprecated, will be removed in future versions")
        fun setTitleGravity(titleGravity: Int): Builder {
            _titleGravity = titleGravity
            return this
        }

        @Deprecated("contentGravity is deprecated, will be removed in future versions")
        fun setContentGravity(contentGravity: Int): Builder {
            _contentGravity = contentGravity
            return this
        }

        /**
         * 设置左 Button
         * [leftButton] 为 null 将隐藏
         */
        fun setLeftButton(leftButton: String?, clickListener: OnDialogClickListener?): Builder {
            _leftButton = leftButton
            _mLeftButtonClickListener = clickListener
            return this
        }

        /**
         * 设置右 Button
         * [rightButton] 为 null 将隐藏
         */
        fun setRightButton(rightButton: String?, clickListener: OnDialogClickListener?): Builder {
            _rightButton = rightButton
            _mRightButtonClickListener = clickListener
            return this
        }

        fun setDismissOnTouchOutside(dismissOnTouchOutside: Boolean): Builder {
            _isDismissOnTouchOutside = dismissOnTouchOutside
            return this
        }

        fun setDismissOnBackPressed(dismissOnBackPressed: Boolean): Builder {
            _isDismissOnBackPressed = dismissOnBackPressed
            return this
        }

        /**
         * Clearing the title makes initView hide the title view.
         */
        fun hiddenTitle(): Builder {
            _title = null
            return this
        }

        /**
         * 单按钮模式
         */
        fun singleButton(): Builder {
            // Overwrites any earlier setLeftButton call, including its listener.
            return setLeftButton("", null)
        }

        /**
         * The dialog copies this builder's current values during construction.
         */
        fun build(context: Context) = PromptDialog(context, this)
    }
}
