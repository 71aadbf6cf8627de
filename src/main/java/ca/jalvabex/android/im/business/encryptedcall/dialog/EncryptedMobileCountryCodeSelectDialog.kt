/*
 * Shows a bottom-sheet dialog listing country calling codes and reports the one the user taps.
 * showDialog registers a fragment-result listener on the given FragmentManager, copies the list
 * into the arguments bundle under KEY_COUNTRY_CODE_LIST and shows the dialog. The dialog reads
 * that list back through a delegated property and feeds it to CountryCodeAdapter. When a row is
 * tapped, it posts the chosen model as a fragment result under REQUEST_KEY and dismisses itself.
 * The listener then unpacks the model and invokes the caller's callback, so the pick travels
 * through the FragmentManager rather than through a direct reference to the dialog.
 */
package ca.jalvabex.android.im.business.encryptedcall.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.common.IntentParcelableArrayListProperty
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.business.encryptedcall.model.CountryCodeItemModel
import ca.jalvabex.android.im.databinding.FtImEncryptedMobileCountryCodeItemLayoutBinding
import ca.jalvabex.android.im.databinding.FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding

class EncryptedMobileCountryCodeSelectDialog : DialogFragment() {
    /**
     * Keyed by the same KEY_COUNTRY_CODE_LIST string that showDialog uses for the arguments
     * bundle; it is nullable, and initView falls back to an empty list when it is null.
     */
    private val countryCodeList: ArrayList<CountryCodeItemModel>? by IntentParcelableArrayListProperty(
        "KEY_COUNTRY_CODE_LIST"
    )
    /**
     * Assigned in onCreateView and read by initView, so initView must not run before the view has
     * been inflated.
     */
    private lateinit var viewBinding: FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        viewBinding =
                FtImEncryptedMobileCountryCodeSelectDialogLayoutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is built in onCreateDialog,
        // so it runs here rather than in onStart or onViewCreated.
        initDialogStyle()
    }

    private fun initDialogStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogFragmentStyle)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so this is the point where the sheet is stretched
        // to full width and pinned to the bottom.
        initDialogWindowAttributes(dialog)
    }

    private fun initDialogWindowAttributes(dialog: Dialog?) {
        val layoutParams = dialog?.window?.attributes
        layoutParams?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // The changed attributes are written back so the window applies the new width and height;
        // if the dialog or its window is null, each step is skipped.
        dialog?.window?.attributes = layoutParams
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            // All three window layers are made transparent, so only the drawable that initView
            // sets on the root is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        viewBinding.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.prompt_common_bottom_dialog_bg_shape)
        viewBinding.clTitle.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ft_im_encrypted_mobile_country_code_dialog_title_layout_bg)

        viewBinding.ivClose.onNoDoubleClickListener {
            // dismissAllowingStateLoss closes the dialog without throwing even when the host's
            // state has already been saved.
            dismissAllowingStateLoss()
        }
        viewBinding.rvCountryCode.apply {
            layoutManager = LinearLayoutManager(context)
            val decoration = DividerItemDecoration(
                    context, DividerItemDecoration.VERTICAL
            )
            decoration.setDrawable(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.ft_im_encrypted_mobile_country_code_divider_shape
                    )!!
            )
            addItemDecoration(decoration)
        }
        // A null list shows an empty sheet instead of failing.
        val countryCodeAdapter = CountryCodeAdapter(countryCodeList ?: emptyList())
        countryCodeAdapter.setCountryCodeSelectListener {
            // parentFragmentManager is the manager that showDialog passed to show, so the listener
            // registered there under the same key receives the tapped model.
            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_KEY to it))
            dismissAllowingStateLoss()
        }
        viewBinding.rvCountryCode.adapter = countryCodeAdapter
    }

    companion object {
        private const val REQUEST_KEY = "country_code"

        /**
         * The listener is registered before the dialog is shown and is tied to lifecycleOwner, so
         * a pick is delivered only while that owner is at least STARTED. Calling this again
         * replaces any earlier listener for the same key.
         */
        fun showDialog(
                fragmentManager: FragmentManager,
                lifecycleOwner: LifecycleOwner,
                countryCodeList: List<CountryCodeItemModel>,
                countryCodeSelectListener: ((CountryCodeItemModel) -> Unit)? = null
        ) {
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
                val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(REQUEST_KEY, CountryCodeItemModel::class.java)
                } else {
                    bundle.getParcelable(REQUEST_KEY)
                }
                // If the model is missing or no callback was supplied, the pick is dropped
                // silently.
                if (model != null && countryCodeSelectListener != null) {
                    countryCodeSelectListener.invoke(model)
                }
            }
            val dialog = EncryptedMobileCountryCodeSelectDialog()
            val bundle = Bundle()
            // putParcelableArrayList needs an ArrayList, so whatever List type the caller passes
            // is copied into one.
            val list = arrayListOf<CountryCodeItemModel>()
            list.addAll(countryCodeList)
            bundle.putParcelableArrayList(("KEY_COUNTRY_CODE_LIST"), list)
            dialog.arguments = bundle
            dialog.show(
                    fragmentManager,
                    EncryptedMobileCountryCodeSelectDialog::class.java.name
            )
        }
    }

    /**
     * Binds each country code model to one row; the list is fixed at construction.
     */
    private class CountryCodeAdapter(private val countryCodeList: List<CountryCodeItemModel>) :
            RecyclerView.Adapter<CountryCodeAdapter.Holder>() {
        /**
         * Set after construction by initView; taps that happen before it is set do nothing.
         */
        private var countryCodeSelectListener: ((CountryCodeItemModel) -> Unit)? = null

        fun setCountryCodeSelectListener(listener: (CountryCodeItemModel) -> Unit) {
            countryCodeSelectListener = listener
        }

        inner class Holder(val viewBinding: FtImEncryptedMobileCountryCodeItemLayoutBinding) :
                RecyclerView.ViewHolder(viewBinding.root) {
            init {
                viewBinding.root.onNoDoubleClickListener {
                    // bindingAdapterPosition gives the row's current index in this adapter's list,
                    // so the listener receives the model shown in the tapped row. The click
                    // handler is attached once per holder here rather than on every bind.
                    countryCodeSelectListener?.invoke(countryCodeList[bindingAdapterPosition])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                    FtImEncryptedMobileCountryCodeItemLayoutBinding.inflate(
                            LayoutInflater.from(
                                    parent.context
                            ), parent, false
                    )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Each row shows the country name and its mobile code taken from the model at that
            // position.
            val countryCodeItemModel = countryCodeList[position]
            holder.viewBinding.tvCountryName.text = countryCodeItemModel.countryName
            holder.viewBinding.tvCountryCode.text = countryCodeItemModel.mobileCountryCode
        }

        override fun getItemCount() = countryCodeList.size
    }
}
