/*
 * Shows a flat list of typed rows in a RecyclerView: a title row, user address rows and an expand
 * toggle row, chosen by each UserLocationTypeModel's type (0 title, 4 toggle, anything else an
 * address). Callers fill the list through setUserAddressData and register a listener for address
 * taps. Tapping the toggle flips its UserAddressExpandModel's isExpand flag, then inserts or
 * removes that model's source rows in the shared list. All inner holders read the single
 * addressTypeList by adapter position, so list edits and notify calls must stay in step.
 */
package com.ca.jalvabex.address.change.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ca.jalvabex.android.address.R
import ca.jalvabex.android.address.databinding.AddressChangeExpandeViewLayoutBinding
import ca.jalvabex.android.address.databinding.AddressChangeTitleItemLayoutBinding
import ca.jalvabex.android.address.databinding.AddressChangeUserLocationItemLayoutBinding
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getCompatDrawable
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.address.create.view.widgets.findAddressTagByType
import com.ca.jalvabex.model.address.UserAddressExpandModel
import com.ca.jalvabex.model.address.UserLocationTypeModel
import com.ca.jalvabex.model.user.UserAddressModel

class UserAddressSubAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Backing rows shared by every holder; an index here equals an adapter position, so each edit
     * is followed by a notify call.
     */
    private val addressTypeList = mutableListOf<UserLocationTypeModel<*>>()
    /**
     * Stays null until set; taps on address rows are dropped while it is null.
     */
    private var listener: OnUserAddressClickListener? = null

    fun setOnUserAddressClickListener(listener: OnUserAddressClickListener) {
        this.listener = listener
    }

    fun clearAllAddress() {
        addressTypeList.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces all rows; null or empty input leaves the adapter empty, and later expand edits
     * change only this adapter's own list, not the passed one.
     */
    fun setUserAddressData(list: List<UserLocationTypeModel<*>>?) {
        addressTypeList.clear()
        if (!list.isNullOrEmpty()) {
            addressTypeList.addAll(list)
        }
        notifyDataSetChanged()
    }

    private fun expandUserAddressList(
        list: List<UserLocationTypeModel<*>>, isExpand: Boolean
    ) {
        // Expanding assumes the toggle is the last row. Example: title, two addresses and the
        // toggle give size 4, so 3 source rows go in at index 3 and the toggle moves to position
        // 6.
        if (isExpand) {
            // insert just before the last item (the expand toggle)
            val index = addressTypeList.size - 1
            addressTypeList.addAll(index, list)
            notifyItemRangeInserted(index, list.size)
        } else {
            // Collapsing removes every element equal to any source row, then redraws the whole
            // list.
            addressTypeList.removeAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * View types match the type field returned by getItemViewType: 0 is the title, 4 the toggle,
     * any other value an address row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                val viewBinding =
                    AddressChangeTitleItemLayoutBinding.inflate(parent.context.getInflater(), parent, false)
                TitleHolder(viewBinding)
            }
            4 -> {
                val viewBinding =
                    AddressChangeExpandeViewLayoutBinding.inflate(parent.context.getInflater(), parent, false)
                AddressExpandViewHolder(viewBinding)
            }
            else -> {
                val viewBinding = AddressChangeUserLocationItemLayoutBinding.inflate(
                    parent.context.getInflater(),
                    parent,
                    false
                )
                AddressItemHolder(viewBinding)
            }
        }
    }

    override fun getItemCount(): Int {
        return addressTypeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is AddressItemHolder -> {
                holder.onBindView(position)
            }
            is AddressExpandViewHolder -> {
                holder.onBindView(position)
            }
            is TitleHolder -> {
                holder.onBindView(position)
            }
        }
    }

    /**
     * The row's model decides its layout, so a new type value needs a matching branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return addressTypeList[position].type
    }

    inner class AddressItemHolder(private val viewBinding: AddressChangeUserLocationItemLayoutBinding) :
        ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.onNoDoubleClickListener {
                // The position is NO_POSITION while a change is pending or the holder was removed;
                // reading the list then would throw.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@onNoDoubleClickListener
                }
                // Rows whose data is not a UserAddressModel ignore taps.
                val model = addressTypeList[position].data as? UserAddressModel
                model?.let { listener?.onAddressItemClick(model) }
            }
        }

        fun onBindView(position: Int) {
            val model = addressTypeList[position].data as? UserAddressModel
            model?.let {
                // The business address is shown when it is not blank; otherwise the real full
                // address is used.
                val address = model.businessAddressV2?.takeIf { it.isNotNullOrEmptyOrBlank() } ?: model.realFullAddress
                viewBinding.businessAddressView.text = address
                // A blank detail address hides the second line instead of showing empty text.
                val detailAddress = model.detailAddress.takeIf { it.isNotNullOrEmptyOrBlank() }
                detailAddress?.let {
                    viewBinding.fullAddressTv.text = detailAddress
                    viewBinding.fullAddressTv.visibility = View.VISIBLE
                } ?: run {
                    viewBinding.fullAddressTv.visibility = View.GONE
                }
                viewBinding.userNameTv.text = model.name
                viewBinding.userMobileTv.text = model.mobile

                // The error banner appears only when the row is flagged as a route error and the
                // message is not blank; the text is set either way.
                val routeError = model.isRouteErrorAddress && model.errorMessage.isNotNullOrEmptyOrBlank()
                viewBinding.addressErrorLayout.visibility = if (routeError) View.VISIBLE else View.GONE
                viewBinding.tvAddressError.text = model.errorMessage

                // A null tag is looked up as an empty string; when no tag matches, the label is
                // hidden. Each branch sets visibility, so a recycled view never keeps an old tag.
                val addressTag = findAddressTagByType(model.addressTag ?: "")
                if (addressTag != null) {
                    viewBinding.tvAddressTag.visibility = View.VISIBLE
                    viewBinding.tvAddressTag.setText(addressTag.title)
                    val context = viewBinding.root.context
                    viewBinding.tvAddressTag.background = context.getCompatDrawable(addressTag.bgDrawable)
                    viewBinding.tvAddressTag.setTextColor(context.getCompatColor(addressTag.txtColor))
                } else {
                    viewBinding.tvAddressTag.visibility = View.GONE
                }
            }
        }
    }


    inner class AddressExpandViewHolder(private val viewBinding: AddressChangeExpandeViewLayoutBinding) :
        ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.onNoDoubleClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@onNoDoubleClickListener
                }
                // Only a toggle row carrying a UserAddressExpandModel reacts to taps.
                val model = addressTypeList[position].data as? UserAddressExpandModel
                if (model == null) {
                    return@onNoDoubleClickListener
                }

                // The flag is flipped on the model first, so this holder's views and any later
                // rebind show the same state before the rows change.
                model.isExpand = !model.isExpand
                updateViews(model.isExpand)
                expandUserAddressList(model.source, model.isExpand)
            }
        }

        fun onBindView(position: Int) {
            val model = addressTypeList[position].data as? UserAddressExpandModel
            if (model == null) {
                return
            }

            // The expand state lives in the model, not the holder, so a recycled holder shows the
            // correct arrow and label.
            updateViews(model.isExpand)
        }

        private fun updateViews(isExpand: Boolean) {
            viewBinding.ivArrow.apply {
                // An up arrow with the collapse text means expanded; a down arrow with the expand
                // text means collapsed.
                val iconSrc = if (isExpand) R.drawable.common_icon_arrow_up else R.drawable.common_icon_arrow_down
                setImageResource(iconSrc)
            }
            viewBinding.tvExpand.apply {
                val resourceId =
                    if (isExpand) R.string.address_change_user_address_list_put_away else R.string.address_change_user_address_list_expand_more
                setText(resourceId)
            }
        }
    }

    inner class TitleHolder(private val viewBinding: AddressChangeTitleItemLayoutBinding) : ViewHolder(viewBinding.root) {

        fun onBindView(position: Int) {
            viewBinding.tvTitleView.setText(R.string.address_change_user_shipping_address)

            viewBinding.ivTitleIcon.apply {
                // The icon is resized to 15 dp square with an 8 dp end margin only when its parent
                // uses ConstraintLayout params; otherwise its layout is left as it is.
                val layoutParams = layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.let {
                    layoutParams.marginEnd = 8.dp2px()
                    layoutParams.width = 15.dp2px()
                    layoutParams.height = 15.dp2px()
                    setLayoutParams(layoutParams)
                }
            }
            viewBinding.ivTitleIcon.setImageResource(R.drawable.address_change_shipping_address_title_icon)
        }
    }

    /**
     * Gets the UserAddressModel of the tapped address row.
     */
    interface OnUserAddressClickListener {
        fun onAddressItemClick(address: UserAddressModel)
    }
}
