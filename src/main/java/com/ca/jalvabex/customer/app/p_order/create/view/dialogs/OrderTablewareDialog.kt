/*
 * Shows a bottom-anchored dialog where the user picks a tableware option from a snapping wheel
 * list, then returns the choice through the fragment result API. The companion's show function
 * registers a result listener on the given FragmentManager and then shows the dialog with the info
 * entity and button text as arguments. initData builds the option list, creates the adapter with
 * the preselected value and scrolls to it. After that, a scroll listener keeps the adapter's
 * chosen value in step with the item snapped to the centre once scrolling stops. Confirming
 * publishes the selected item and the remember-checkbox state, then dismisses.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.IntentParcelableProperty
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseDialogFragment
import ca.jalvabex.common.ktx.IntentStringProperty
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.wheel.CenterLayoutManager
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.wheel.CenterSnapHelper
import com.ca.jalvabex.customer.app.p_order.create.view.widgets.wheel.LinearEdgeDecoration
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.databinding.OrderCreateTablewareDialogItemLayoutBinding
import com.ca.jalvabex.customer.databinding.OrderCreateTablewareDialogLayoutBinding
import com.ca.jalvabex.model.order.create.PreOrderTablewareEntity
import com.ca.jalvabex.model.order.create.PreOrderTablewareInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderTablewareListItemEntity
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class OrderTablewareDialog :
		KTXSupportBaseDialogFragment<OrderCreateTablewareDialogLayoutBinding, OrderTablewareDialogPresenter>() {

	private val data: PreOrderTablewareInfoEntity? by IntentParcelableProperty(KEY_DATA)

	/**
	 * Read from the arguments bundle, with the app's confirm string passed as the default for when
	 * no button text was supplied.
	 */
	private val buttonText: String? by IntentStringProperty(
		KEY_BUTTON,
		FTApplication.getApp().getString(R.string.pointsMall_dialog_confirm)
	)

	private var tablewareAdapter: TablewareAdapter? = null

	/**
	 * Stays -1 until the first idle scroll state. That first idle applies the default choice from
	 * choose_value instead of reading the snapped view; every later idle stores the adapter's
	 * selectedIndex here.
	 */
	private var selectedPosition = -1

	override fun createViewBinding(
		inflater: LayoutInflater, container: ViewGroup?
	): OrderCreateTablewareDialogLayoutBinding = OrderCreateTablewareDialogLayoutBinding.inflate(
		inflater, container, false
	)

	override fun createFactory(): IPresenter.Factory<OrderTablewareDialogPresenter> {
		return IPresenter.Factory { OrderTablewareDialogPresenter() }
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun initView(view: View?, savedInstanceState: Bundle?) {
		viewBinding.ivClose.onNoDoubleClickListener {
			dismissAllowingStateLoss()
		}

		viewBinding.selectedTablewareLayout.onNoDoubleClickListener {
			viewBinding.ivSelectedTableware.isSelected = !viewBinding.ivSelectedTableware.isSelected
		}

		// selectedItem can be null if the chosen value matches no row. The listener in
		// showOrderTablewareDialog then skips its callback, so nothing is delivered, but the
		// dialog still closes.
		viewBinding.tvSure.onNoDoubleClickListener {
			parentFragmentManager.setFragmentResult(
				REQUEST_KEY, bundleOf(
					RESULT_DATA to tablewareAdapter?.selectedItem,
					RESULT_REMEMBER to viewBinding.ivSelectedTableware.isSelected
				)
			)
			dismissAllowingStateLoss()
		}

		// The snap helper centres one row after a fling, and the idle handler below reads that
		// centred row back through findSnapView.
		val snapHelper = CenterSnapHelper()
		snapHelper.attachToRecyclerView(viewBinding.wheelView)
		val layoutManager = CenterLayoutManager(requireContext())
		viewBinding.wheelView.layoutManager = layoutManager
		viewBinding.wheelView.addItemDecoration(LinearEdgeDecoration())

		viewBinding.wheelView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)

			}

			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				super.onScrollStateChanged(recyclerView, newState)

				// Selection changes only when scrolling settles, so intermediate rows passed
				// during a fling never become the chosen value.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					val adapter = tablewareAdapter ?: return

					val list = adapter.tableList
					if (list.isEmpty()) return

					// On the first settle the wheel is still finishing the smooth scroll started
					// in initData. The default item is applied explicitly, and setDefaultBottomTip
					// restores the remembered checkbox state.
					if (selectedPosition == -1) {
						list.findSelectedItem(data?.choose_value).let {
							((it ?: list[0]).apply {
								adapter.selectItem(value)
								setDefaultBottomTip(this)
							})
						}
					} else {
						// If no view is snapped, the handler returns before selectedPosition is
						// updated, so the next idle runs this branch again.
						val center = snapHelper.findSnapView(layoutManager) ?: return
						center.let {
							val position = layoutManager.getPosition(it)
							val value = adapter.getItem(position)
							adapter.selectItem(value.value)
							updateBottomTip(value)
						}
					}
					selectedPosition = adapter.selectedIndex
				}
			}
		})
	}

	/**
	 * Used only for the initial selection. The checkbox starts from the server's
	 * tableware_remember flag, where 1 means checked.
	 */
	private fun setDefaultBottomTip(selectedItem: PreOrderTablewareListItemEntity) {
		if (selectedItem.bottomTips?.isNotNullOrEmptyOrBlank() == true) {
			viewBinding.selectedTablewareLayout.visibility = View.VISIBLE
			viewBinding.tvSelectedTableware.text = selectedItem.bottomTips
			viewBinding.ivSelectedTableware.isSelected = data?.tableware_remember == 1
		} else {
			viewBinding.selectedTablewareLayout.visibility = View.GONE
		}
	}

	/**
	 * The checkbox is cleared only when the displayed tip text differs from the new item's tip.
	 * Scrolling between rows that share the same tip keeps the user's choice.
	 */
	private fun updateBottomTip(selectedItem: PreOrderTablewareListItemEntity) {
		if (selectedItem.bottomTips?.isNotNullOrEmptyOrBlank() == true) {
			viewBinding.selectedTablewareLayout.visibility = View.VISIBLE
			val currentText = viewBinding.tvSelectedTableware.text
			viewBinding.tvSelectedTableware.text = selectedItem.bottomTips
			if (currentText != selectedItem.bottomTips) {
				viewBinding.ivSelectedTableware.isSelected = false
			}
		} else {
			viewBinding.selectedTablewareLayout.visibility = View.GONE
		}
	}

	override fun initDialogStyle() {
		super.initDialogStyle()
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.OrderTipDialogFragmentStyle)
	}

	override fun initDialogWindowAttributes(dialog: Dialog?) {
		super.initDialogWindowAttributes(dialog)
		val attr = dialog?.window?.attributes
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which make the window full width and only
		// as tall as its content.
		attr?.width = -1
		attr?.height = -2
		dialog?.window?.attributes = attr
		dialog?.window?.apply {
			setGravity(Gravity.BOTTOM)
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			decorView.setBackgroundColor(Color.TRANSPARENT)
			statusBarColor = Color.TRANSPARENT
		}
	}

	override fun initData(savedInstanceState: Bundle?) {
		viewBinding.tvSure.text = buttonText
		viewBinding.tvTitle.text = data?.tableware_info?.title
		viewBinding.tvSubTitle.text = data?.tableware_info?.sub_title
		val list = getTablewareOptionList(data?.tableware_info)
		val selectedItem = list.findSelectedItem(data?.choose_value)
		tablewareAdapter = TablewareAdapter(list, selectedItem?.value)
		viewBinding.wheelView.adapter = tablewareAdapter
		// When the list is non-empty, findSelectedItem never returns null, so indexOf gives a
		// valid position.
		if (list.isNotEmpty()) {
			viewBinding.wheelView.smoothScrollToPosition(list.indexOf(selectedItem))
		}
	}

	/**
	 * Falls back to the first row whenever there is no match. For example, with values [1, 2, 3],
	 * a chooseValue of 5 or null yields the row with value 1, and an empty list yields null.
	 */
	private fun List<PreOrderTablewareListItemEntity>.findSelectedItem(
		chooseValue: Int?
	): PreOrderTablewareListItemEntity? {
		if (isEmpty()) return null
		if (chooseValue == null) return this[0]
		return firstOrNull { it.value == chooseValue } ?: this[0]
	}

	/**
	 * An empty or missing server list gives an empty result with no extra row. Otherwise the
	 * server rows are followed by one appended row built from the entity's bottom_tips.
	 */
	private fun getTablewareOptionList(data: PreOrderTablewareEntity?): List<PreOrderTablewareListItemEntity> {
		val list = ArrayList<PreOrderTablewareListItemEntity>()
		if (data?.list.isNullOrEmpty()) return list
		list.addAll(data?.list ?: emptyList())
		list.add(PreOrderTablewareListItemEntity(null, null, data?.bottom_tips, null,null, null))
		return list
	}

	@SuppressLint("NotifyDataSetChanged")
	private inner class TablewareAdapter(
		val tableList: List<PreOrderTablewareListItemEntity>,
		private var chooseValue: Int?
	) :
			RecyclerView.Adapter<TablewareAdapter.Holder>() {

		/**
		 * Redraws every row, because both the previously chosen row and the newly chosen row
		 * change style.
		 */
		fun selectItem(value: Int?) {
			chooseValue = value
			notifyDataSetChanged()
		}

		/**
		 * Matches by value, so if several rows share a value, the first one wins for both the item
		 * and the index.
		 */
		val selectedItem
			get() = tableList.firstOrNull { it.value == chooseValue }

		val selectedIndex: Int
			get() = tableList.indexOfFirst { it.value == chooseValue }

		fun getItem(position: Int): PreOrderTablewareListItemEntity {
			return tableList[position]
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
			val binding = OrderCreateTablewareDialogItemLayoutBinding.inflate(
				parent.context.inflater, parent, false
			)
			return Holder(binding)
		}

		override fun getItemCount(): Int = tableList.size

		override fun onBindViewHolder(holder: Holder, position: Int) {
			holder.onBindViewHolder(position)
		}

		private inner class Holder(private val viewBinding: OrderCreateTablewareDialogItemLayoutBinding) :
				RecyclerView.ViewHolder(viewBinding.root) {

			@SuppressLint("CheckResult")
			fun onBindViewHolder(position: Int) {
				// Each bind reads chooseValue from the adapter, so a notifyDataSetChanged after
				// selectItem restyles every visible row.
				val item = tableList[position]
				val selected = item.isSelected()
				// 勾选图片
				if (item.selected_icon?.isNotNullOrEmptyOrBlank() == true) {
					viewBinding.labelIcon.visibility = View.VISIBLE
					if (selected) {
						viewBinding.labelIcon.loadThumbnail(item.selected_icon,
							placeHolder = R.mipmap.ic_tableware_green_selected,
							error = R.mipmap.ic_tableware_green_selected)
					} else {
						viewBinding.labelIcon.loadThumbnail(item.unselected_icon,
							placeHolder = R.mipmap.ic_tableware_green_unselected,
							error = R.mipmap.ic_tableware_green_unselected)
					}
				} else {
					viewBinding.labelIcon.visibility = View.GONE
				}

				viewBinding.tvContent.text = item.text

				// The chosen row is bold and dark, and every other row is normal weight and
				// lighter grey.
				viewBinding.tvContent.setTextStyleCompat(
					if (selected) TextStyleCompatEnum.BOLD else TextStyleCompatEnum.NORMAL
				)
				viewBinding.tvContent.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						if (selected) R.color.common_color_333333 else R.color.common_color_999999
					)
				)
			}

			/**
			 * A row whose value is null never counts as chosen, even when chooseValue is also
			 * null.
			 */
			private fun PreOrderTablewareListItemEntity.isSelected(): Boolean {
				return value != null && chooseValue == value
			}

		}
	}

	companion object {

		private const val KEY_BUTTON = "button_text"
		private const val KEY_DATA = "data"
		private const val REQUEST_KEY = "request_code"
		private const val RESULT_DATA = "result_data"
		private const val RESULT_REMEMBER = "result_remember"
		private const val TAG = "tableware"

		fun showOrderTablewareDialog(
			fragmentManager: FragmentManager,
			owner: LifecycleOwner,
			data: PreOrderTablewareInfoEntity,
			button: String?,
			block: (PreOrderTablewareListItemEntity, remember: Int) -> Unit
		) {
			// Registering under the same request key replaces any earlier listener for that key.
			// The listener is tied to the owner's lifecycle, and the remember flag arrives as a
			// boolean and is converted to 1 or 0 for the callback.
			fragmentManager.setFragmentResultListener(REQUEST_KEY, owner) { requestKey, bundle ->
				if (requestKey == REQUEST_KEY) {
					// From API 33 the class-typed getParcelable overload is used; older devices
					// use the untyped call.
					val data = if (Build.VERSION.SDK_INT >= 33) {
						bundle.getParcelable(RESULT_DATA, PreOrderTablewareListItemEntity::class.java)
					} else {
						bundle.getParcelable<PreOrderTablewareListItemEntity>(RESULT_DATA)
					}
					if (data != null) {
						block.invoke(
							data, if (bundle.getBoolean(RESULT_REMEMBER, false)) 1 else 0
						)
					}
				}
			}
			// These arguments are what the data and buttonText delegates read back inside the
			// dialog.
			OrderTablewareDialog().apply {
				arguments = bundleOf(
					KEY_DATA to data, KEY_BUTTON to button
				)
			}.showAllowingStateLoss(fragmentManager, TAG)
		}

	}

}
