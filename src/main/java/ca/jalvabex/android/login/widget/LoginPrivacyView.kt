/*
 * Shows the login privacy text with tappable links beside a check box whose selected state stands
 * for consent. When ApplicationMemory reports inChina the box is visible and starts unselected;
 * otherwise it is hidden and preselected, so isSelected reports true without any tap. A tap
 * anywhere on the view toggles the box.
 */
package ca.jalvabex.android.login.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.login.databinding.FtLoginPrivacyViewLayoutBinding
import ca.jalvabex.android.login.utils.LoginPrivacyBuilderUtils
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

class LoginPrivacyView : KTXSupportConstraintLayout<FtLoginPrivacyViewLayoutBinding, Void> {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
    constructor(context: Context, set: AttributeSet?) : this(context,set, 0)

    /**
     * Reads the check box, not this layout's own selected flag, so callers get the consent state.
     */
    override fun isSelected(): Boolean = viewBinding.loginCheckChoice.isSelected

    fun setSelected() {

        viewBinding.loginCheckChoice.isSelected = !viewBinding.loginCheckChoice.isSelected
    }

    override fun createViewBinding(): FtLoginPrivacyViewLayoutBinding {
        return FtLoginPrivacyViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initData(data: Void?) = Unit

    override fun initViews() {
        // A transparent highlight keeps a tapped link span from flashing a colored background.
        viewBinding.tvPrivacy.setHighlightColor(ContextCompat.getColor(viewBinding.tvPrivacy.context, android.R.color.transparent))
        // Without LinkMovementMethod the spans in the privacy text would not receive clicks.
        viewBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvPrivacy.text = LoginPrivacyBuilderUtils.createPrivacyText(viewBinding.tvPrivacy.context,
                                                      false,
                                                      true)

        viewBinding.loginCheckChoice.isVisible = ApplicationMemory.getInstance().inChina()
        viewBinding.loginCheckChoice.isSelected = !ApplicationMemory.getInstance().inChina()
        // The whole view toggles the check box
        onNoDoubleClickListener {
            setSelected()

        }

    }
}
