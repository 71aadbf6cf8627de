/*
 * Shows the signed-in user's profile page, lets the user change the avatar and birthday here, and
 * opens separate screens for nickname, mobile, password, email and authentication. Every field is
 * read from the UserInfoHolder singleton in updateUserInfo, which runs on each onResume and again
 * when the presenter calls onUpdateUserInfoSuccess. The avatar flow goes bottom dialog → camera
 * (after a permission request) or album → a lazily built helper with cropping on → the file path
 * passed to supportPresenter.uploadUserIcon. The helpers only deliver results because
 * onActivityResult forwards every result to both of them. The birthday picker is rebuilt on each
 * click and hands the chosen Date to the presenter.
 */
package com.ca.jalvabex.customer.app.userinfo.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.login.utils.InputValidator
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ui.MediaSelectorBottomDialog
import ca.jalvabex.common.ui.OnActionListener
import ca.jalvabex.common.ui.SupportType
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker
import com.ca.jalvabex.customer.app.userinfo.presenter.UserInfoPresenterV2Impl
import com.ca.jalvabex.customer.databinding.ActivityUserInfoV2LayoutBinding
import com.ca.jalvabex.customer.utils.PictureUtils
import com.ca.jalvabex.domain.logic.request.RequestUtils
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.CameraData
import com.jalvabex.ca.permission.model.PermissionData
import com.jalvabex.ca.picture_selector.CameraCaptureHelper
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener
import com.jalvabex.ca.picture_selector.OnPhotosPickedListener
import com.jalvabex.ca.picture_selector.PhotoPickerHelper
import com.library.kit.pickerView.builder.TimePickerBuilder
import com.library.kit.pickerView.view.TimePickerView
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.io.File
import java.util.Calendar

/**
 * Serves as the UserInfoActivityView for UserInfoPresenterV2Impl, which createFactory supplies and
 * the code reaches as supportPresenter; the presenter calls back through showPageLoading and
 * onUpdateUserInfoSuccess.
 */
class UserInfoV2Activity :
    KTXSupportBaseActivity<ActivityUserInfoV2LayoutBinding, UserInfoPresenterV2Impl>(),
    UserInfoActivityView {
    /**
     * Assigned in onModifyUserBirthdayClick before show(); the picker's own button listeners read
     * it only at click time, after that assignment, and each birthday click replaces it with a new
     * picker.
     */
    private lateinit var pvCustomTime: TimePickerView

    /**
     * Built on first use, either by openPictureSelector or by the forwarding in onActivityResult;
     * it is also registered as a lifecycle observer of this activity.
     */
    private val photoPickerHelper by lazy {
        val helper = PhotoPickerHelper<File>(File::class.java)
        val activity: Activity = this
        helper.activity = activity
        // the helper follows the activity lifecycle
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(helper as LifecycleObserver)
        }
        helper.setCropEnabled(true)
            .setOnResultListener(object : OnPhotosPickedListener<File> {
                override fun onPhotosPicked(medias: List<File>) {
                    // Only the first picked file is uploaded; an empty list, or a first file
                    // without a path, triggers no upload.
                    if (medias.isNotEmpty()) {
                        medias.firstOrNull()?.path?.let {
                            supportPresenter.uploadUserIcon(it)
                        }
                    }
                }
            })
    }

    /**
     * Built the same way as photoPickerHelper, on first use by takePhoto (reached only after the
     * camera permission is granted) or by onActivityResult.
     */
    private val cameraCaptureHelper by lazy {
        val helper = CameraCaptureHelper<File>(File::class.java)
        val activity: Activity = this
        helper.activity = activity
        // the helper follows the activity lifecycle
        if (activity is LifecycleOwner) {
            activity.lifecycle.addObserver(helper as LifecycleObserver)
        }
        helper.setCropEnabled(true)
            .setOnResultListener(object : OnCameraCaptureListener<File> {
                override fun onCameraCaptureSuccess(media: File) {
                    media.path?.let {
                        supportPresenter.uploadUserIcon(it)
                    }
                }
            })
    }

    override fun createViewBinding(): ActivityUserInfoV2LayoutBinding {
        return ActivityUserInfoV2LayoutBinding.inflate(layoutInflater)
    }

    override fun createFactory(): IPresenter.Factory<UserInfoPresenterV2Impl> {
        return IPresenter.Factory { UserInfoPresenterV2Impl() }
    }

    /**
     * Nothing loads here; the page fills from UserInfoHolder in onResume instead.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The left toolbar button closes the page; the right button does nothing.
        viewBinding.cusTitle.setTitleClickListener(object : CusToolBar.ClickListener {
            override fun onLeftClickCallback() {
                finish()
            }

            override fun onRightClickCallback() {
            }
        })
        viewBinding.rlUserAvatar.onClick {
            onUserAvatarClick()
        }
        viewBinding.llNickUserInfo.onClick {
            onModifyUserNickNameClick()
        }

        viewBinding.llBirthdayUserInfo.onClick {
            onModifyUserBirthdayClick()
        }

        viewBinding.llMobileUserInfo.onClick {
            // The mobile row records an analytics event before it opens the edit screen.
            GrowingIOUtils.initGrowingIo(GioBaseEventTracker.accountPagePhoneClick())
            onModifyUserMobileClick()
        }

        viewBinding.llPasswordUserInfo.onClick {
            onModifyUserPasswordClick()
        }

        viewBinding.llEmailUserInfo.onClick {
            onModifyEmailClick()
        }

        viewBinding.llAuthenticationUserInfo.onClick {
            onAuthenticationUserClick()
        }
    }

    private fun onUserAvatarClick() {
        changeUserAvatar()
    }

    /**
     * open picture select
     */
    private fun openPictureSelector() {
        photoPickerHelper.launch()
    }

    /**
     * take photo
     */
    private fun takePhoto() {
        cameraCaptureHelper.launch()
    }

    /**
     * Both helpers get every result and filter nothing here, so this call also builds any helper
     * not yet created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPickerHelper.handleActivityResult(requestCode, resultCode, data)
        cameraCaptureHelper.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * show the camera / album chooser for the avatar
     */
    private fun changeUserAvatar() {
        // "Take" goes through the camera permission request first; "select" opens the album at
        // once, with no permission request.
        val dialog = MediaSelectorBottomDialog(this, SupportType.IMAGE)
        dialog.setOnActionListener(object : OnActionListener {
            override fun onTakeAction() {
                requestPermission()
            }

            override fun onSelectAction() {
                openPictureSelector()
            }

        })
        dialog.showDialog()
    }

    /**
     * request camera permission
     */
    private fun requestPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        // trimIndent drops the blank first and last lines and the indentation, which leaves only
        // the resource text as the dialog description.
        val desc = """
             ${resources.getString(R.string.dialogDesc_photoPermission)}
             """.trimIndent()

        val cameraData = CameraData(permissions, desc)
        // Only success is handled, so if permission is denied no camera starts and nothing else
        // happens.
        FTPermissionManager()
            .request(supportFragmentManager, cameraData, object : OnRequestPermissionListener {
                override fun onSuccess(data: PermissionData) {
                    takePhoto()
                }
            })
    }

    private fun onModifyUserNickNameClick() {
        val context: Context = this
        context.startActivity(Intent(context, UpdateNickNameActivity::class.java).createIntent())
    }

    private fun onModifyUserBirthdayClick() {
        // The stored birthday must have three numeric parts split on "-"; for example "1990-05-17"
        // gives year 1990, month index 4 (Calendar months count from 0, so May) and day 17. When
        // it is empty, today's date is preselected.
        val birthDayData = UserInfoHolder.getmInstance().userInfoBirthday
        val selectedDate: Calendar = Calendar.getInstance()
        if (!TextUtils.isEmpty(birthDayData)) {
            val datas = birthDayData!!.split("-".toRegex()).toTypedArray()
            selectedDate[datas[0].toInt(), datas[1].toInt() - 1] = datas[2].toInt()
        }

        val startDate = Calendar.getInstance()
        // Year 1900, month index 1 (February) and day 23, with the time of day taken from now.
        // endDate is now, so no future date can be chosen.
        startDate[1900, 1] = 23
        val endDate = Calendar.getInstance()
        // The selection callback sends the picked Date to the presenter; the display updates only
        // when the presenter reports success.
        pvCustomTime = TimePickerBuilder(
            this
        ) { date, v: View? ->
            this@UserInfoV2Activity.supportPresenter.updateUserBirthday(date!!)
        }
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                R.layout.layout_picker_view_time
            ) { v ->
                val tvSubmit: TextView = v.findViewById(R.id.tv_finish_picker_view)
                val ivCancel: TextView = v.findViewById(R.id.tv_cancel_picker_view)
                // Finish calls returnData, which fires the selection callback above, and then
                // closes; cancel only closes, so the presenter is never called.
                tvSubmit.setOnClickListener(
                    View.OnClickListener {
                        pvCustomTime.returnData()
                        pvCustomTime.dismiss()
                    })
                ivCancel.setOnClickListener { pvCustomTime.dismiss() }
            }
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("", "", "", "", "", "")
            .setLineSpacingMultiplier(1.6f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .setDividerColor(0xFF1CB9B6.toInt())
            .build()
        pvCustomTime.show()
    }

    private fun onModifyUserMobileClick() {
        val context: Context = this
        context.startActivity(Intent(context, UpdateUserMobileActivity::class.java).createIntent())
    }

    private fun onModifyUserPasswordClick() {
        val context: Context = this
        context.startActivity(Intent(context, UpdateUserPasswordActivity::class.java).createIntent())
    }

    private fun onModifyEmailClick() {
        val context: Context = this
        context.startActivity(
            Intent(context, UpdateUserEmailActivity::class.java).createIntent("key_source" to "self")
        )
    }

    private fun onAuthenticationUserClick() {
        val context: Context = this
        context.startActivity(Intent(context, UserAuthenticationInfoActivity::class.java).createIntent())
    }


    /**
     * The refresh runs on every return to this page, so changes made in the sub-screens appear
     * without a separate callback.
     */
    override fun onResume() {
        super.onResume()
        updateUserInfo()
    }

    /**
     * The password row depends on userInfoMobile, while the mobile row uses userInfoContactMobile;
     * the two are separate fields.
     */
    private fun updateUserInfo() {
        updateUserPhotoView(UserInfoHolder.getmInstance().userInfoHeadImgUrl)
        updateUserNickNameView(UserInfoHolder.getmInstance().userInfoNickName)
        updateBirthDayView(
            UserInfoHolder.getmInstance().userInfoBirthday,
            UserInfoHolder.getmInstance().isBirthDateCanModified
        )
        updateUserMobileView(UserInfoHolder.getmInstance().userInfoContactMobile)
        updateUserPasswordView(UserInfoHolder.getmInstance().userInfoMobile)
        updateUserEmailView(UserInfoHolder.getmInstance().userInfoEmail)
        updateUserAuthenticationView(UserInfoHolder.getmInstance().userInfoIdCard)
    }

    /**
     * The default header image is used both while loading and on failure; the stored value is
     * turned into a full URL by RequestUtils.assembleImageUrl.
     */
    private fun updateUserPhotoView(photoUrl: String?) {
        viewBinding.ivAvatarUserInfo
            .setPlaceHolder(R.mipmap.ic_default_header)
            .setErrorHolder(R.mipmap.ic_default_header)
            .loadThumbnail(RequestUtils.assembleImageUrl(photoUrl))
    }

    /**
     * An empty nickname leaves whatever text the view already shows.
     */
    private fun updateUserNickNameView(nickName: String?) {
        if (!TextUtils.isEmpty(nickName)) {
            viewBinding.tvNicknameUserInfo.text = nickName
        }
    }

    /**
     * When the birthday cannot be modified, the text turns grey, the row stops taking touches and
     * the arrow becomes invisible but keeps its space.
     */
    private fun updateBirthDayView(birthDay: String?, birthDateCanModified: Boolean) {
        viewBinding.tvBirthdayUserInfo.apply {
            text = if (TextUtils.isEmpty(birthDay))
                resources.getString(R.string.user_info_hint_not_input)
            else
                birthDay
            if (birthDateCanModified) {
                setTextColor(getCompatColor(R.color.common_color_333333))
            } else {
                setTextColor(getCompatColor(R.color.common_color_999999))
            }
        }
        viewBinding.llBirthdayUserInfo.apply {
            // Setting a click listener makes a view clickable again, so this only stays in force
            // if it runs after initView has attached the listener.
            isClickable = birthDateCanModified
        }
        viewBinding.ivBirthdayArrow.apply {
            visibility = if (birthDateCanModified) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * With no contact mobile the whole row is hidden; otherwise the number is formatted using the
     * stored country name.
     */
    private fun updateUserMobileView(contactMobile: String?) {
        if (TextUtils.isEmpty(contactMobile)) {
            viewBinding.llMobileUserInfo.visibility = View.GONE
            return
        }
        viewBinding.tvMobileUserInfo.text = InputValidator.validateAndFormatPhoneViaCountryCode(
            contactMobile,
            UserInfoHolder.getmInstance().userInfoContactMobileCountryName
        )
        viewBinding.llMobileUserInfo.visibility = View.VISIBLE
    }

    /**
     * The password row shows only when a login mobile is stored.
     */
    private fun updateUserPasswordView(mobile: String?) {
        viewBinding.llPasswordUserInfo.visibility =
            if (TextUtils.isEmpty(mobile)) View.GONE else View.VISIBLE
    }

    /**
     * An empty email leaves the current text as it is and only turns it red.
     */
    private fun updateUserEmailView(email: String?) {
        if (!TextUtils.isEmpty(email)) {
            viewBinding.tvEmailUserInfo.text = email
            viewBinding.tvEmailUserInfo.setTextColor(getCompatColor(R.color.black))
        } else {
            viewBinding.tvEmailUserInfo.apply {
                setTextColor(getCompatColor(R.color.color_FB4E44))
            }
        }
    }

    /**
     * A non-empty idCard swaps the text for an image loaded from that value, with a 35×35
     * placeholder; an empty one shows the text and hides the image.
     */
    private fun updateUserAuthenticationView(idCard: String?) {
        if (!TextUtils.isEmpty(idCard)) {
            viewBinding.ivAuthenticationUserInfo.visibility = View.VISIBLE
            viewBinding.tvAuthenticationUserInfo.visibility = View.GONE
            viewBinding.ivAuthenticationUserInfo
                .setErrorHolder(PictureUtils.getPlaceholderPic(35, 35))
                .setPlaceHolder(PictureUtils.getPlaceholderPic(35, 35))
                .loadThumbnail(RequestUtils.assembleImageUrl(idCard))
        } else {
            viewBinding.ivAuthenticationUserInfo.visibility = View.GONE
            viewBinding.tvAuthenticationUserInfo.visibility = View.VISIBLE
        }
    }

    /**
     * The presenter's loading request is shown as a loading dialog.
     */
    override fun showPageLoading() {
        showLoadingDialog()
    }

    /**
     * Redraws every field from UserInfoHolder by the same path as onResume.
     */
    override fun onUpdateUserInfoSuccess() {
        updateUserInfo()
    }
}
