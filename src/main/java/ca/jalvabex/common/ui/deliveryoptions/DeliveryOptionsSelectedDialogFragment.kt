/*
 * Shows a bottom-anchored dialog where the user picks a delivery option, toggles whether to be
 * called on arrival, writes an address note and attaches uploaded photos, then hands the choices
 * back to the caller. The caller enters through the companion's showDeliveryOptionSelectedDialog,
 * which registers a fragment-result listener and passes all inputs as arguments. The fragment
 * reads those arguments through property delegates, marks a default selection on the option model
 * in place, and wires the group adapter, note field and photo card. Photos come from the camera or
 * gallery helpers, are uploaded one by one, and their URLs are collected by the photo card. Submit
 * sends one result bundle back to the listener and closes the dialog.
 */
package ca.jalvabex.common.ui.deliveryoptions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.common.IntentBooleanProperty
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.IntentSerializableProperty2
import ca.jalvabex.android.common.IntentStringProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.ktx.IntentStringArrayListProperty
import ca.jalvabex.common.ktx.UseCaseExecuteOption
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.ktxExecute2Inner
import ca.jalvabex.common.ktx.setMaxLengthInputFilter
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.showToast
import ca.jalvabex.common.ui.MediaSelectorBottomDialog
import ca.jalvabex.common.ui.OnActionListener
import ca.jalvabex.common.ui.R
import ca.jalvabex.common.ui.SupportType
import ca.jalvabex.common.ui.databinding.UiDeliveryOptionDialogLayoutBinding
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.UploadImageRequest
import com.ca.jalvabex.domain.adress.UploadImageUseCase
import com.ca.jalvabex.model.common.UploadPhotoDataModel
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.order.create.OrderDeliverySubOptionModel
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnGoSettingDialogListener
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CameraData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.picture_selector.CameraCaptureHelper
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener
import com.jalvabex.ca.picture_selector.OnPhotosPickedListener
import com.jalvabex.ca.picture_selector.PhotoPickerHelper
import java.io.File

/**
 * Dialog fragment that also receives picked and captured photo files as File objects, from the
 * helpers it creates in onViewCreated.
 */
class DeliveryOptionsSelectedDialogFragment : DialogFragment(),
    OnPhotosPickedListener<File>,
    OnCameraCaptureListener<File> {

    /**
     * Assigned in onCreateView; every listener below reads it, so none may run before the view
     * exists.
     */
    private lateinit var viewbinding: UiDeliveryOptionDialogLayoutBinding
    /**
     * Each delegate below reads one argument written by showDeliveryOptionSelectedDialog under the
     * matching KEY_ constant.
     */
    private val data by IntentParcelableProperty<DeliveryOptionsSelectedDialogFragment, OrderDeliveryOptionModel>(KEY_DATA)
    private val address by IntentStringProperty(KEY_ADDRESS)
    private val arriveCallUp by IntentBooleanProperty(KEY_ARRIVE_CALL_UP)
    private val addressNotes by IntentStringProperty(KEY_ADDRESS_NOTES)
    private val addressPhotos by IntentStringArrayListProperty(KEY_ADDRESS_PHOTOS)
    private val button by IntentStringProperty(KEY_BUTTON)
    private val clickViewType by IntentSerializableProperty2<DeliveryOptionsSelectedDialogFragment, DeliveryOptionClickViewType>(
        KEY_CLICK_VIEW_TYPE
    )

    /**
     * Both helpers stay null until onViewCreated, so the safe calls on them are no-ops before
     * that.
     */
    private var cameraCaptureHelper: CameraCaptureHelper<File>? = null
    private var photoPickerHelper: PhotoPickerHelper<File>? = null
    private var mOptionGroupAdapter: DeliveryOptionsGroupAdapter? = null

    /**
     * Created on first upload with this fragment passed in, so no use case exists unless a photo
     * is uploaded.
     */
    private val uploadUseCase by lazy { UploadImageUseCase(this, AddressApiRepositoryImpl()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DeliveryOptionSelectedDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = UiDeliveryOptionDialogLayoutBinding.inflate(inflater, container, false)
        // The lambda reads the field, not the local, which is safe because the field is set on the
        // next line, before any click can fire; each click flips the call-on-arrival switch.
        viewBinding.clDeliveryOptionCallPhone.onNoDoubleClickListener {
            viewbinding.ivSwitchButton.isSelected = !viewbinding.ivSwitchButton.isSelected
        }
        viewbinding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        if (window != null) {
            // Full width, content height and bottom gravity with a transparent window, so only the
            // layout's own background shows, sheet-like.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
        }

        photoPickerHelper =
            PhotoPickerHelper.with(File::class.java, this).setOnResultListener(this)
        cameraCaptureHelper =
            CameraCaptureHelper.with(File::class.java, this).setOnResultListener(this)

        // Runs after the helpers are created, since the photo card callbacks set up in initViews
        // reach them.
        initViews()
    }

    private fun initViews() {
        // Make sure each group has a selected sub option (the selected one, or else the first enabled one)
        val selectedGroup = data?.optionList?.onEach {
            (it.nextDeliveryOptionList?.firstOrNull { subItem -> subItem.isSelected() }
                ?: it.nextDeliveryOptionList?.firstOrNull { subItem -> subItem.isEnable() })?.selected = true
        }?.firstOrNull { it.isSelected() }
            ?: data?.optionList?.firstOrNull { item -> item.nextDeliveryOptionList?.any { it.isSelected() } == true }
        // Picks the first group already marked selected, or else the first group that now has a
        // selected sub option. Example: groups A (not selected, subs disabled then enabled) and B
        // (not selected, one sub selected): the loop marks A's enabled sub, no group is selected,
        // so A is chosen by the fallback and marked here.
        selectedGroup?.selected = true

        viewbinding.ivClose.onNoDoubleClickListener {
            dismissAllowingStateLoss()
        }

        // The address is formatted into a string resource; a null address is passed to the format
        // as is.
        viewbinding.tvAddressInfo.text = context?.getString(
            R.string.ui_delivery_option_dialog_address_label_regex, address
        )

        // The prompt banner is shown with a rounded 6dp tinted background only when amountPrompt
        // has non-blank text; otherwise it is hidden.
        data?.amountPrompt?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewbinding.llDeliverOptionPrompt.visibility = View.VISIBLE
            viewbinding.tvAddressPromptLabel.text = it
            viewbinding.llDeliverOptionPrompt.background = shapeDrawable {
                setColor(requireContext().getCompatColor(R.color.common_color_EDFFFF))
                setCornerRadius(dp2px(6f))
            }
        } ?: kotlin.run {
            viewbinding.llDeliverOptionPrompt.visibility = View.GONE
        }


        mOptionGroupAdapter = DeliveryOptionsGroupAdapter(data?.optionList ?: listOf())
        // When a sub option is picked, the note hint follows that option, falling back to the
        // default note hint. If the option needs a call, the switch row is hidden and forced on,
        // so submit reports a call-up; otherwise the row is shown and the switch keeps its state.
        mOptionGroupAdapter?.setOnDeliveryOptionSubItemSelectedListener { item, needCallUp ->
            viewbinding.etDeliveryOptionExtra.hint = item.getInputHintText(requireContext())
                ?: getContext()?.getString(R.string.ui_delivery_option_dialog_note_hint)
            if (needCallUp) {
                viewbinding.clDeliveryOptionCallPhone.visibility = View.GONE
                viewbinding.ivSwitchButton.isSelected = true
            } else {
                viewbinding.clDeliveryOptionCallPhone.visibility = View.VISIBLE
            }
        }
        // A null list of guide lines is replaced by an empty list before showing the guide dialog.
        mOptionGroupAdapter?.setOnDisplayGuideListener { title, strs, webpageUrl ->
            OrderSlotGuideDialogFragment.displayGuideDialog(
                childFragmentManager, title, strs ?: listOf(), webpageUrl
            )
        }
        // Groups are separated by a 12dp blank divider drawable, placed only between groups, not
        // at the ends.
        viewbinding.allDeliveryOptionList.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        viewbinding.allDeliveryOptionList.setDividerDrawable(shapeDrawable {
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(12))
        })
        viewbinding.allDeliveryOptionList.setAdapter(mOptionGroupAdapter)

        viewbinding.etDeliveryOptionExtra.setText(addressNotes)
        // Initial hint comes from the sub option selected in initViews, or the default hint when
        // no group or sub option is found.
        viewbinding.etDeliveryOptionExtra.hint =
            data?.findSelectedOptionGroup()?.findSelectedSubOption(0)
                ?.getInputHintText(viewbinding.etDeliveryOptionExtra.context) ?: viewbinding.etDeliveryOptionExtra.context.getString(
                R.string.ui_delivery_option_dialog_note_hint
            )
        // Notes are capped at 200 characters and a toast is shown when input is cut by the cap.
        viewbinding.etDeliveryOptionExtra.setMaxLengthInputFilter(200) {
            viewbinding.etDeliveryOptionExtra.context.showToast(
                viewbinding.etDeliveryOptionExtra.context.getString(
                    R.string.ui_delivery_option_dialog_note_too_long_tips
                )
            )
        }

        // A missing argument leaves the switch off.
        viewbinding.ivSwitchButton.isSelected = arriveCallUp ?: false

        // Uses the group picked above; a hand-to-me group hides the call-on-arrival row.
        viewbinding.clDeliveryOptionCallPhone.visibility =
            if (selectedGroup?.isHandToMe() == true) View.GONE else View.VISIBLE

        viewbinding.deliveryOptionPhotoUploadCard.updateViewWithData(addressPhotos)
        viewbinding.deliveryOptionPhotoUploadCard.setCameraPhotoClickListener(object :
            DeliveryOptionPhotoUploadCard.CameraPhotoClickListener {
            override fun clickCameraPhoto(photoNum: Int) {
                showPickPhotoDialog(photoNum)
            }

            // Retrying a failed photo goes through the same upload path, so a repeated failure
            // marks it failed again.
            override fun reloadPhoto(viewId: Int, path: String) {
                uploadPhotoForPath(viewId, path)
            }
        })

        viewbinding.tvSubmit.text = button
        viewbinding.tvSubmit.onNoDoubleClickListener {
            // Submit does nothing while the photo card reports its photos as not ready.
            if (viewbinding.deliveryOptionPhotoUploadCard.checkPhotoUrls().not()) {
                return@onNoDoubleClickListener
            }
            // The result is only sent, and the dialog only closed, when a selected sub option
            // exists; otherwise the tap is ignored and the dialog stays open.
            data?.findSelectedOptionGroup()?.findSelectedSubOption()?.let {
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(
                    RESULT_SELECTED_DELIVERY_OPTION to it,
                    RESULT_NEED_CALL_UP to viewbinding.ivSwitchButton.isSelected,
                    RESULT_ADDRESS_NOTES to viewbinding.etDeliveryOptionExtra.text.toString(),
                    RESULT_ADDRESS_NOTES_PHOTO_URLS to ArrayList(viewbinding.deliveryOptionPhotoUploadCard.getPhotosUrl()),
                    RESULT_DELIVERY_OPTION_DATA to data
                ))
                // Photo URLs are copied into an ArrayList so the receiver can read them back with
                // getStringArrayList; the whole option model is sent too, carrying the selection
                // marks changed here.
                dismissAllowingStateLoss()
            }
        }

        // Entry from the note or photo link scrolls to the bottom of the photo card; the note
        // entry also focuses the field and shows the keyboard. The default ADDRESS_OPTION falls to
        // the empty branch.
        when (clickViewType) {
            DeliveryOptionClickViewType.ADDRESS_NOTES -> {
                viewbinding.etDeliveryOptionExtra.requestFocus()
                // Posted so the scroll runs after layout, when bottom holds the card's laid-out
                // position.
                viewbinding.root.post {
                    viewbinding.scrollView.smoothScrollTo(
                        0,
                        viewbinding.deliveryOptionPhotoUploadCard.bottom
                    )
                }
                // The keyboard request is delayed 200ms so it comes after focus is taken and the
                // dialog window is shown.
                viewbinding.root.postDelayed({
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.showSoftInput(viewbinding.etDeliveryOptionExtra, InputMethodManager.SHOW_IMPLICIT)
                }, 200)
            }

            DeliveryOptionClickViewType.ADDRESS_PHOTO -> {
                viewbinding.root.post {
                    viewbinding.scrollView.smoothScrollTo(
                        0,
                        viewbinding.deliveryOptionPhotoUploadCard.bottom
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * photoNum caps how many images the gallery picker allows; the camera path first asks for the
     * CAMERA permission and only launches on success.
     */
    private fun showPickPhotoDialog(photoNum: Int) {
        MediaSelectorBottomDialog(requireContext(), SupportType.IMAGE).apply {
            setOnActionListener(object : OnActionListener {
                override fun onTakeAction() {
                    FTPermissionManager()
                        .request(childFragmentManager,
                            CameraData(arrayOf(Manifest.permission.CAMERA)),
                            object : OnRequestPermissionListener {
                                override fun onSuccess(data: PermissionData) {
                                    cameraCaptureHelper?.launch()
                                }
                            },
                            object : OnGoSettingDialogListener { })
                }

                override fun onSelectAction() {
                    photoPickerHelper?.setMaxSelectCount(photoNum)?.launch()
                }
            })
        }.showDialog()
    }

    /**
     * 上传照片到服务端
     */
    private fun uploadPhotoForPath(viewId: Int, photoPath: String) {
        // Blank paths are dropped with no upload and no failed status.
        if (photoPath.isNullOrEmptyOrBlank()) {
            return
        }

        uploadUseCase.ktxExecute2Inner(UseCaseExecuteOption<UploadImageRequest, UploadPhotoDataModel, ExtraData>()
            .apply {
                // Each image is uploaded on its own request, tagged with the fixed "address-photo"
                // type.
                this.request = UploadImageRequest(photoPath, "address-photo")
            }.apply { onSuccess {
                val photoUrl = (it?.data as? UploadPhotoDataModel)?.url
                // A success with no usable URL counts as a failure, as do business and API errors;
                // each failure keeps the local path so the card can offer a retry.
                if (photoUrl == null || photoUrl.isNullOrEmptyOrBlank()) {
                    viewbinding.deliveryOptionPhotoUploadCard.setUploadFailedStatus(viewId, photoPath)
                } else {
                    viewbinding.deliveryOptionPhotoUploadCard.addSuccessfullyPhotos(viewId, photoUrl)
                }
            } }.apply { businessError { _, _, _ ->
                viewbinding.deliveryOptionPhotoUploadCard.setUploadFailedStatus(viewId, photoPath)
            } }.apply { apiError { _, _, _ ->
                viewbinding.deliveryOptionPhotoUploadCard.setUploadFailedStatus(viewId, photoPath)
            } })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both helpers, picker first, then camera.
        photoPickerHelper?.handleActivityResult(requestCode, resultCode, data)
        cameraCaptureHelper?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCameraCaptureSuccess(media: File) {
        createPhotoView(listOf(media))
    }

    override fun onPhotosPicked(medias: List<File>) {
        createPhotoView(medias)
    }

    private fun createPhotoView(paths: List<File>) {
        // The card makes a view for each file and returns pairs of view id and file, which tie
        // each upload result back to its view.
        val reloadDatas = viewbinding.deliveryOptionPhotoUploadCard.createPhotoView(paths)
        reloadDatas.forEach {
            if (it.second.path.isNotNullOrEmptyOrBlank()) {
                uploadPhotoForPath(it.first, it.second.path)
            }
        }
    }

    companion object {

        /**
         * Result bundle keys shared by the submit handler and the listener in
         * showDeliveryOptionSelectedDialog; renaming one side alone breaks the hand-off.
         */
        private const val REQUEST_KEY = "delivery_option_key"
        private const val RESULT_SELECTED_DELIVERY_OPTION = "selectedDeliveryOption"
        private const val RESULT_DELIVERY_OPTION_DATA = "deliveryOptionData"
        private const val RESULT_NEED_CALL_UP = "isNeedCallPhone"
        private const val RESULT_ADDRESS_NOTES = "addressNotes"
        private const val RESULT_ADDRESS_NOTES_PHOTO_URLS = "addressNotesPhotoUrls"

        /**
         * Argument keys read by the property delegates at the top of the class.
         */
        private const val KEY_DATA: String = "key_data"
        private const val KEY_ADDRESS: String = "key_address"
        private const val KEY_ARRIVE_CALL_UP: String = "key_arrive_call_up"
        private const val KEY_ADDRESS_NOTES: String = "key_address_notes"
        private const val KEY_ADDRESS_PHOTOS: String = "key_address_photos"
        private const val KEY_BUTTON: String = "button_key"
        private const val KEY_CLICK_VIEW_TYPE: String = "key_click_view_type"

        fun showDeliveryOptionSelectedDialog(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            data: OrderDeliveryOptionModel?,
            address: String?,
            arriveCallUp: Boolean,
            addressNotes: String?,
            addressPhotos: List<String>?,
            button: String?,
            clickViewType: DeliveryOptionClickViewType? = DeliveryOptionClickViewType.ADDRESS_OPTION,
            submitBlock: (
                data: OrderDeliveryOptionModel?,
                optionData: OrderDeliverySubOptionModel?,
                needCallUp: Boolean,
                addressNotes: String?,
                addressNotesPhotoUrls: List<String>?
            ) -> Unit
        ) {
            // The listener is registered before the dialog is shown and is bound to
            // lifecycleOwner, so results arrive only while that owner is at least started.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { rKey, result ->
                if (rKey == REQUEST_KEY) {
                    // API 33 and later use the typed getParcelable overload; older releases use
                    // the untyped one. Missing entries arrive as null, and a missing call-up flag
                    // as false.
                    submitBlock.invoke(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {result.getParcelable(RESULT_DELIVERY_OPTION_DATA, OrderDeliveryOptionModel::class.java)} else {result.getParcelable(RESULT_DELIVERY_OPTION_DATA)},
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {result.getParcelable(RESULT_SELECTED_DELIVERY_OPTION, OrderDeliverySubOptionModel::class.java)} else {result.getParcelable(RESULT_SELECTED_DELIVERY_OPTION)},
                        result.getBoolean(RESULT_NEED_CALL_UP, false),
                        result.getString(RESULT_ADDRESS_NOTES),
                        result.getStringArrayList(RESULT_ADDRESS_NOTES_PHOTO_URLS)
                    )
                }
            }

            DeliveryOptionsSelectedDialogFragment().apply {
                this.arguments = Bundle().apply {
                    // The model is written to JSON and parsed back before being stored, so the
                    // dialog's in-place selection marks are made on the parsed object instead of
                    // the one the caller passed in.
                    this.putParcelable(
                        KEY_DATA, JsonParseUtils.parseObjectJson(
                            JsonParseUtils.parseObjectToJson(data),
                            OrderDeliveryOptionModel::class.java
                        )
                    )
                    this.putString(KEY_ADDRESS, address)
                    this.putBoolean(KEY_ARRIVE_CALL_UP, arriveCallUp)
                    this.putString(KEY_ADDRESS_NOTES, addressNotes)
                    this.putString(KEY_BUTTON, button)
                    // A null photo list is stored as null, not as an empty list.
                    this.putStringArrayList(KEY_ADDRESS_PHOTOS, addressPhotos?.let { ArrayList(it) })
                    this.putSerializable(KEY_CLICK_VIEW_TYPE, clickViewType)
                }
            }.show(fragmentManager, "DeliveryOptionsSelectedDialogFragment")
        }
    }

}
