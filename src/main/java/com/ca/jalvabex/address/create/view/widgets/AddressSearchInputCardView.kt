/*
 * Provides a rounded search card with a city label and a keyword input that can switch to a
 * tap-only text view. Typed text goes from KeywordsInputWatcher into an Observable that keeps only
 * the latest keyword every 300 ms. It then hands that keyword on the main thread to the registered
 * listener, together with the coordinate and country code from viewData. Keywords are dropped
 * while viewData has no coordinate. The listener must be set before typing matters. The card fades
 * in and out with ObjectAnimator, and the keyword subscription is cleared when the view leaves the
 * window.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressDetailSearchInputCardViewLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showSoftKeyboard
import com.jalvabex.ca.common.widgets.edittext.ClearEditTextView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.setHorizontalPadding
import java.util.concurrent.TimeUnit

class AddressSearchInputCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<AddressDetailSearchInputCardViewLayoutBinding, AddressSearchInputCardViewModel>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The same instance serves as the EditText watcher and as the Observable source, so edits
     * reach the subscriber only through its stored emitter.
     */
    private val inputTextWatcher = KeywordsInputWatcher()
    /**
     * Holds the keyword subscription so onDetachedFromWindow can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    private var mAddressSearchInputViewListener: AddressSearchInputViewListener? = null

    /**
     * Only the fade-out is kept, so setAnimVisible can cancel it before its end listener hides the
     * view.
     */
    private var fadeOutAnimator: ObjectAnimator? = null

    override fun createViewBinding(): AddressDetailSearchInputCardViewLayoutBinding {
        return AddressDetailSearchInputCardViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        setHorizontalPadding(10.dp2px())
        viewBinding.llAddressCityLayout.onNoDoubleClickListener {
            // 仅点击模式下，交给根布局处理点击
            if (viewBinding.tvAddressInput.isVisible) {
                viewBinding.root.performClick()
                return@onNoDoubleClickListener
            }
            // The city callback fires only when viewData has a non-blank city name and a
            // coordinate, which is the same rule initData uses before showing the city.
            viewData?.takeIf { it.cityName.isNotNullOrEmptyOrBlank() && it.latLngCompat != null } ?: return@onNoDoubleClickListener
            cityClickBlock?.invoke()
        }
        viewBinding.etAddressInput.setClearEditOnFocusChangeListener(object : ClearEditTextView.ClearEditOnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    // 失去焦点，隐藏键盘
                    v.windowToken.let {
                        ContextCompat.getSystemService(context, InputMethodManager::class.java)
                            ?.hideSoftInputFromWindow(it, 0)
                    }
                }
                // The listener is told about both gaining and losing focus; on loss, the keyboard
                // is hidden first.
                mAddressSearchInputViewListener?.onFocusChanged(hasFocus)
            }
        })
        // Posting delays attaching the watcher and subscribing to a later UI-thread pass, so text
        // set before then is not emitted.
        viewBinding.etAddressInput.post {
            viewBinding.etAddressInput.addTextChangedListener(inputTextWatcher)
            // throttleLast emits only the last value of each 300 ms window. For example, "a", "ab"
            // and "abc" typed within one window yield just "abc". observeOn brings delivery back
            // to the main thread.
            compositeDisposable.add(
                Observable.create(inputTextWatcher).throttleLast(PICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        // Without a coordinate the keyword is silently skipped, not queued.
                        val latLngCompat = viewData?.latLngCompat ?: return@subscribe
                        mAddressSearchInputViewListener?.onTextChanged(
                            it,
                            latLngCompat,
                            viewData?.countryCode
                        )
                    })
        }
        // In tap-only mode the text view forwards taps to the root, as the city layout does.
        viewBinding.tvAddressInput.onNoDoubleClickListener {
            viewBinding.root.performClick()
        }
    }

    /**
     * 设置背景
     * @param isLightStyle Boolean 是否为浅色背景
     */
    fun setBackgroundStyle(isLightStyle: Boolean) {
        // The light style uses white and the other style uses light grey, both with 16dp corners.
        background = shapeDrawable {
            if (isLightStyle) {
                setColor(context.getCompatColor(R.color.common_color_FFFFFF))
            } else {
                setColor(context.getCompatColor(R.color.common_color_F5F5F5))
            }
            setCornerRadius(16f.dp2px())
        }
    }

    override fun initData(data: AddressSearchInputCardViewModel?) {
        // If the city name is blank or the coordinate is missing, the previous city label stays as
        // it was.
        data?.takeIf { it.cityName.isNotNullOrEmptyOrBlank() && it.latLngCompat != null }?.also {
            viewBinding.tvAddressCity.text = it.cityName
        }
    }

    /**
     * 动画显示
     */
    fun setAnimVisible() {
        // Listeners are removed before cancel because cancel would otherwise run onAnimationEnd
        // and set the view GONE after it was made visible.
        fadeOutAnimator?.removeAllListeners()
        fadeOutAnimator?.cancel()
        fadeOutAnimator = null
        // Visibility is set right after start; the fade begins at alpha 0, so the view does not
        // flash in.
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(PICK_INTERVAL_TIME).start()
        visibility = VISIBLE
    }

    /**
     * 动画消失
     */
    fun setAnimGone() {
        // The view stays laid out while fading and becomes GONE only when the 300 ms animation
        // ends, unless setAnimVisible cancels it first.
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).also {
            fadeOutAnimator = it
            it.duration = PICK_INTERVAL_TIME
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }
            })
        }.start()
    }

    /**
     * 设置城市点击回调
     * @param block Function0<Unit>
     */
    fun setOnCityClickBlock(block: () -> Unit) {
        cityClickBlock = block
    }

    fun clearInput() {
        // Clearing the text fires afterTextChanged, so an empty keyword goes through the throttle
        // to the listener when a coordinate is set.
        viewBinding.etAddressInput.setText(null)
    }

    fun setAddressSearchInputViewListener(listener: AddressSearchInputViewListener) {
        mAddressSearchInputViewListener = listener
    }

    /**
     * Passing false clears the text, which emits an empty keyword, and drops focus. If the input
     * had focus, the focus listener then hides the keyboard and reports false.
     */
    fun setInputViewFocus(isFocus: Boolean) {
        viewBinding.etAddressInput.also {
            if (isFocus) {
                it.showSoftKeyboard()
            } else {
                it.text = null
                it.clearFocus()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After clear, the emitter reports disposed, so later edits stop reaching the listener
        // even though the watcher stays attached.
        if (compositeDisposable.size() > 0) {
            compositeDisposable.clear()
        }
    }

    /**
     * 设置只能点击
     * @param isOnlyClick Boolean
     */
    fun setOnlyClick(isOnlyClick: Boolean) {
        // Exactly one of the two inputs is visible at a time.
        viewBinding.tvAddressInput.isVisible = isOnlyClick
        viewBinding.etAddressInput.isVisible = !isOnlyClick
    }

    /**
     * Set by setOnCityClickBlock and invoked only from the city layout's click when city data is
     * complete.
     */
    private var cityClickBlock: (() -> Unit)? = null

    /**
     * 判断输入框是否为空
     * @return Boolean 为空返回true
     */
    fun isEmptyInput(): Boolean {
        // Text made only of whitespace counts as empty.
        return viewBinding.etAddressInput.text?.toString().isNullOrEmptyOrBlank()
    }

    /**
     * 地址输入内容监听器
     * @property emitter ObservableEmitter<String>?
     */
    private class KeywordsInputWatcher : TextWatcher, ObservableOnSubscribe<String> {
        /**
         * Stays null until the Observable is subscribed; until then, edits emit nothing.
         */
        private var emitter: ObservableEmitter<String>? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Text is trimmed and null becomes an empty string; for example, "  park " is emitted as
         * "park".
         */
        override fun afterTextChanged(s: Editable?) {
            emitter?.also { emt ->
                if (!emt.isDisposed) {
                    emt.onNext(s?.toString()?.trim() ?: "")
                }
            }
        }

        override fun subscribe(emitter: ObservableEmitter<String>) {
            // Each subscription replaces the stored emitter, so only the latest subscriber
            // receives keywords.
            this.emitter = emitter
        }
    }

    companion object {
        /**
         * Serves as both the keyword throttle window and the fade animation duration.
         */
        private const val PICK_INTERVAL_TIME = 300L
    }
}
