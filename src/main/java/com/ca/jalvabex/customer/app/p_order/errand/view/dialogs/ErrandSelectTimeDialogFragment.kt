/*
 * Shows a bottom-anchored dialog in which the user picks a day and then a time slot for an errand
 * order, and hands the chosen slot back to the caller. showDialog first registers a
 * fragment-result listener on the given FragmentManager. It then creates the fragment, puts the
 * time data in its arguments and shows it. initData copies that data through a JSON round trip and
 * fills the day list and the selected day's time list. Tapping a day swaps in that day's times,
 * and tapping a time posts the slot under the shared request key and closes the dialog.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderTimeData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderTimeItemData
import com.ca.jalvabex.customer.app.p_order.errand.view.adapter.ErrandSelectDayAdapter
import com.ca.jalvabex.customer.app.p_order.errand.view.adapter.ErrandSelectTimeAdapter
import com.ca.jalvabex.customer.databinding.ErrandOrderSelectTimeDialogLayoutBinding

class ErrandSelectTimeDialogFragment :
    KTXSupportBaseDialogFragment<ErrandOrderSelectTimeDialogLayoutBinding, ErrandSelectTimeDialogPresenter>(),
    ErrandSelectTimeDialogContact.View {

    companion object {
        private const val FRAGMENT_TAG = "errand_order_time_dialog_fragment"
        private const val KEY_TIME_DATA = "key_time_data"

        /**
         * Request key shared by the listener in showDialog and the setFragmentResult call in the
         * time click handler; both must match for the result to reach the callback.
         */
        private const val ERRAND_SELECT_TIME_REQUEST = "errand_select_time_request"
        private const val ERRAND_SELECT_TIME_RESULT = "errand_select_time_result"

        /**
         * 注册选择结果监听，并显示时间选择弹窗
         */
        fun showDialog(
            lifecycleOwner: LifecycleOwner,
            fragmentManager: FragmentManager,
            errandOrderTimeData: ErrandOrderTimeData,
            onSelectedTimeBlock: ((ErrandOrderTimeItemData) -> Unit)?
        ): ErrandSelectTimeDialogFragment {
            // The listener is bound to lifecycleOwner's lifecycle and is removed once that owner
            // is destroyed; registering again for the same key replaces the earlier listener.
            fragmentManager.setFragmentResultListener(
                ERRAND_SELECT_TIME_REQUEST,
                lifecycleOwner
            ) { requestKey, result ->
                if (requestKey == ERRAND_SELECT_TIME_REQUEST && result.containsKey(
                        ERRAND_SELECT_TIME_RESULT
                    )
                ) {
                    // API 33 and later use the typed getParcelable; older versions use the untyped
                    // call with a safe cast, so a value of another type becomes null and the
                    // callback is skipped.
                    val selectedItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable(
                            ERRAND_SELECT_TIME_RESULT,
                            ErrandOrderTimeItemData::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        (result.getParcelable(ERRAND_SELECT_TIME_RESULT) as? ErrandOrderTimeItemData)
                    }
                    selectedItem?.let {
                        onSelectedTimeBlock?.invoke(it)
                    }
                }
            }
            // Goes through the manager's fragmentFactory so a custom factory is used; the
            // arguments below must be in place before showing, because initData reads them.
            val fragment = fragmentManager.fragmentFactory.instantiate(
                ClassLoader.getSystemClassLoader(),
                ErrandSelectTimeDialogFragment::class.java.name
            ) as ErrandSelectTimeDialogFragment
            val bundle = bundleOf(
                KEY_TIME_DATA to errandOrderTimeData,
            )
            fragment.arguments = bundle

            fragment.showAllowingStateLoss(fragmentManager, FRAGMENT_TAG)
            return fragment
        }
    }

    // 因为这里没有监听DayList的变化，所以外部改变了DayList的值，这里收不到，需要重新打开
    private val errandOrderTimeData: ErrandOrderTimeData? by IntentParcelableProperty(KEY_TIME_DATA)

    /**
     * Created lazily and shared by initDayRecycleView and initData.
     */
    private val dayAdapter: ErrandSelectDayAdapter by lazy { ErrandSelectDayAdapter() }

    private val dayTimeAdapter: ErrandSelectTimeAdapter by lazy { ErrandSelectTimeAdapter() }

    override fun initDialogStyle() {
        super.initDialogStyle()
        setStyle(STYLE_NO_TITLE, R.style.OrderTipDialogFragmentStyle)
    }

    override fun initDialogWindowAttributes(dialog: Dialog?) {
        super.initDialogWindowAttributes(dialog)

        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = MATCH_PARENT
        // Fixed height of 380 dp converted to pixels, while the width fills the screen.
        layoutParams?.height = 380.dp2px()
        dialog?.window?.attributes = layoutParams

        dialog?.window?.apply {
            // 设置window底部显示
            setGravity(Gravity.BOTTOM)
            // 重置window背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 重置 window--decorView View的背景
            decorView.setBackgroundColor(Color.TRANSPARENT)
            // 状态栏背景透明
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ErrandOrderSelectTimeDialogLayoutBinding {
        return ErrandOrderSelectTimeDialogLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<ErrandSelectTimeDialogPresenter> {
        return IPresenter.Factory { ErrandSelectTimeDialogPresenter() }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        viewBinding.ivClose.onNoDoubleClickListener {
            this.dismissAllowingStateLoss()
        }

        initDayRecycleView()
        initDayTimeRecycleView()
    }

    private fun initDayRecycleView() {
        viewBinding.rvDayList.apply {
            layoutManager = LinearLayoutManager(context)
            // On a day tap, a day whose timeList is null leaves the previous times in place;
            // otherwise the time list scrolls back to the top and gets the new day's times.
            dayAdapter.setOnDayItemClickBlock {
                it.timeList?.apply {
                    (viewBinding.rvDayTimeList.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(0, 0)
                    dayTimeAdapter.updateData(this)
                }
            }
            adapter = dayAdapter
        }
    }

    private fun initDayTimeRecycleView() {
        viewBinding.rvDayTimeList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                AppCompatResources.getDrawable(context, R.drawable.common_divider_1dp)?.apply {
                    setDrawable(this)
                }
            })
            // The result goes to parentFragmentManager, which is the manager passed to showDialog,
            // so the listener registered there receives it before the dialog closes.
            dayTimeAdapter.setOnDayTimeItemClickBlock {
                parentFragmentManager.setFragmentResult(
                    ERRAND_SELECT_TIME_REQUEST,
                    bundleOf(ERRAND_SELECT_TIME_RESULT to it)
                )
                this@ErrandSelectTimeDialogFragment.dismissAllowingStateLoss()
            }
            adapter = dayTimeAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Works on a copy, so the adapters never get the object held in the arguments.
        val cloneErrandOrderTimeData = copyData(errandOrderTimeData)
        // With no data or an empty or null dayList there is nothing to pick, so the dialog closes
        // without posting a result.
        if(cloneErrandOrderTimeData == null || cloneErrandOrderTimeData.dayList.isNullOrEmpty()) {
            // 没有要选择的Time
            dismissAllowingStateLoss()
            return
        }
        viewBinding.apply {
            // The non-null assertion holds because of the check above.
            dayAdapter.updateData(cloneErrandOrderTimeData.dayList!!.toMutableList())
            // If no day is selected, the time list gets null and the scroll below falls back to
            // position 0.
            dayTimeAdapter.updateData(cloneErrandOrderTimeData.getSelectedDayData()?.timeList)
            (rvDayTimeList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                cloneErrandOrderTimeData.getSelectedDayData()?.selectedItemPosition ?: 0,
                0
            )
        }


    }

    private fun copyData(errandOrderTimeData: ErrandOrderTimeData?): ErrandOrderTimeData? {
        // Null input returns null; otherwise the object is serialized to JSON and parsed back into
        // a new instance.
        errandOrderTimeData ?: return null
        return JsonParseUtils.parseObjectJson(
            JsonParseUtils.parseObjectToJson(errandOrderTimeData),
            ErrandOrderTimeData::class.java
        )
    }
}
