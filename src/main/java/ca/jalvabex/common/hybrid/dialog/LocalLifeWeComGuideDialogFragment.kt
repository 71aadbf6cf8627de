/*
 * Shows a bottom-anchored dialog built from a guide model passed in the fragment arguments.
 * showDialog stores the model under a private key and shows the fragment, and guideModel reads it
 * back under the same key. initView wires the close and confirm buttons,
 * initDialogWindowAttributes sizes and places the window, and initData hands the model's tips to a
 * private adapter that binds one icon and one text per row. If guideModel is null, the tip list is
 * empty and confirm only closes the dialog.
 */
package ca.jalvabex.common.hybrid.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.R

import com.ca.jalvabex.domain.logic.route.LinkRouteManager
import com.ca.jalvabex.hybrid.databinding.LocalLifeWecomGuideDialogFragmentLayoutBinding
import com.ca.jalvabex.hybrid.databinding.LocalLifeWecomGuideItemViewLayoutBinding
import com.ca.jalvabex.model.notification.LocalLifeWeComGuideModel
import com.ca.jalvabex.model.notification.LocalLifeWeComGuideTipsInfo

/**
 * Bottom-sheet dialog guiding the user to the WeCom group: it lists the model's tips (icon and
 * text) and the confirm button opens the model's link.
 */
class LocalLifeWeComGuideDialogFragment :
    KTXSupportBaseDialogFragment<LocalLifeWecomGuideDialogFragmentLayoutBinding, LocalLifeWeComGuideDialogPresenter>(),
    LocalLifeWeComGuideDialogContact.View {

    /**
     * Read under the same key that showDialog writes into the arguments; it is nullable, so every
     * use below goes through a safe call.
     */
    private val guideModel by IntentParcelableProperty<LocalLifeWeComGuideModel>(LOCAL_LIFE_WECOM_GUIDE_MODEL)

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LocalLifeWecomGuideDialogFragmentLayoutBinding {
        return LocalLifeWecomGuideDialogFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<LocalLifeWeComGuideDialogPresenter> {
        // Each fragment gets its own new presenter, which is built with no arguments.
        return IPresenter.Factory<LocalLifeWeComGuideDialogPresenter> { LocalLifeWeComGuideDialogPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // LinearLayoutManager defaults to vertical orientation, so tips are stacked one per row.
        viewBinding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.ivClose.onNoDoubleClickListener {
            finishDialogFragment()
        }
        // The link is opened only when it is not blank; the dialog closes either way.
        viewBinding.tvSure.onNoDoubleClickListener {
            guideModel?.link?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
                LinkRouteManager.navigate(requireContext(), it)
            }
            finishDialogFragment()
        }
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        // The base setup runs first, and the lines below then override the window's animation,
        // width, height, gravity and background.
        super.initDialogWindowAttributes(dialog)
        dialog?.window?.setWindowAnimations(R.style.uiBottomVisibleAnimation)
        // The attributes are read, changed and assigned back to the window; the new width and
        // height only take effect once they are set again.
        val attributes = dialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // A transparent window background means only the layout's own background is drawn, so
            // rounded or inset edges in the layout stay visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The adapter is set once and keeps this list with no way to replace it, so new tips would
        // need a new adapter.
        viewBinding.rvContent.adapter = TipsAdapter(guideModel?.getTipsList() ?: emptyList())
    }

    /**
     * Single view type; each row is read by position from the fixed list, and the count is the
     * list size.
     */
    private class TipsAdapter(private val tips: List<LocalLifeWeComGuideTipsInfo>) :
        RecyclerView.Adapter<TipsAdapter.Holder>() {

        class Holder(val binding: LocalLifeWecomGuideItemViewLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LocalLifeWecomGuideItemViewLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.ivIcon.load(tips[position].icon)
            holder.binding.tvTips.text = tips[position].text
        }

        override fun getItemCount(): Int = tips.size
    }

    companion object {
        /**
         * Shared by showDialog and guideModel; changing it on only one side would lose the model.
         */
        private const val LOCAL_LIFE_WECOM_GUIDE_MODEL = "local_life_wecom_guide_model"
        /**
         * Tag under which the fragment is added to the fragment manager.
         */
        private const val LOCAL_LIFE_WECOM_GUIDE_DIALOG_TAG = "local_life_wecom_guide_dialog_fragment"

        /**
         * 企业微信引导弹窗
         * @param fragmentManager
         * @param cancelable 是否可取消
         * @param model 引导信息
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            cancelable: Boolean = true,
            model: LocalLifeWeComGuideModel?
        ): LocalLifeWeComGuideDialogFragment {
            val dialogFragment = LocalLifeWeComGuideDialogFragment().apply {
                // The model travels in the arguments rather than a constructor because fragment
                // arguments are restored when the system recreates the fragment.
                arguments = bundleOf(LOCAL_LIFE_WECOM_GUIDE_MODEL to model)
                isCancelable = cancelable
            }
            dialogFragment.showAllowingStateLoss(fragmentManager, LOCAL_LIFE_WECOM_GUIDE_DIALOG_TAG)
            // The shown fragment is returned so the caller can keep a handle on it.
            return dialogFragment
        }
    }
}
