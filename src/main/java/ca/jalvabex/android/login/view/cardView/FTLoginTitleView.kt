/*
 * A vertical header holding a back icon and a title. initViews wires the back tap to the
 * registered OnTitleViewClickListener and picks the title weight from the cached language: MIDDLE
 * for Chinese, BOLD otherwise. initData then fills in the title text and back icon from a
 * LoginTitleData.
 */
package ca.jalvabex.android.login.view.cardView

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.login.databinding.LoginTitleViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class FTLoginTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<LoginTitleViewBinding, LoginTitleData>(
    context, attrs, defStyleAttr
) {

    private var viewClickListener: OnTitleViewClickListener? = null

    override fun createViewBinding(): LoginTitleViewBinding {
        return LoginTitleViewBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        viewBinding.ivBack.onNoDoubleClickListener {
            // If no listener has been set, back taps do nothing.
            viewClickListener?.onBackViewClick()
        }
        viewBinding.tvTitle.setTextStyleCompat(
            if (InternationalLanguageManager.instance
                    .isCachedChineseLanguage(context)
            ) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.BOLD
        )

    }

    override fun initData(data: LoginTitleData?) {
        // Null data clears the title but leaves the previously set back icon in place.
        viewBinding.tvTitle.text = data?.title
        data?.let {
            viewBinding.ivBack.setImageResource(it.resourcesId)
        }
    }

    fun setOnTitleViewClickListener(listener: OnTitleViewClickListener) {
        this.viewClickListener = listener
    }

    fun interface OnTitleViewClickListener {
        fun onBackViewClick()
    }
}
