/*
 * Shows a list of accounts and lets the user pick one row by tapping it. setData replaces the
 * whole list. A tap looks up the holder's current position, stores that item as selectedItem and
 * redraws every row. onBind then marks a row selected when its item equals selectedItem. Callers
 * read selectedItem or hasSelectItem to get the choice, and hasPrimeAccount to learn whether any
 * listed account is prime.
 */
package ca.jalvabex.android.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.bean.AccountInfoBean
import ca.jalvabex.android.login.databinding.FtLoginMergeAccountItemLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.entity.UserInfoVoBean
import ca.jalvabex.common.ktx.onNoDoubleClickListener

class AccountListAdapterV2 : RecyclerView.Adapter<AccountListAdapterV2.ViewHolder>() {

    private val data = mutableListOf<AccountInfoBean>()

    /**
     * Not cleared by setData. If the new list has no item equal to it, no row shows as selected,
     * but this field still holds the old item.
     */
    var selectedItem: AccountInfoBean? = null

    val hasSelectItem: Boolean
        get() = selectedItem != null

    fun hasPrimeAccount(): Boolean {
        for (item in data) {
            if (item.isPrime) {
                return true
            }
        }
        return false
    }

    //设置数据
    fun setData(list: List<AccountInfoBean>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FtLoginMergeAccountItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setSelectedItem(position: Int) {
        // An index outside data throws. The full redraw is needed so the row that was selected
        // before also drops its selected state.
        selectedItem = data[position]
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(private val viewBinding: FtLoginMergeAccountItemLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            with(viewBinding.root) {
                onNoDoubleClickListener {
                    // Tapping the row that is already selected does nothing, which avoids a
                    // needless full redraw.
                    if (viewBinding.root.isSelected) {
                        return@onNoDoubleClickListener
                    }
                    val position = bindingAdapterPosition
                    // NO_POSITION is returned while the holder is not bound to a current item, so
                    // the tap is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return@onNoDoubleClickListener
                    }
                    setSelectedItem(position)
                }
            }
        }

        fun onBind(item: AccountInfoBean) {
            with(viewBinding) {
                tvUserName.text = item.userInfoVo?.nickname
                tvCreateTime.text = item.userInfoVo?.createdAt
                tvVipLabel.visibility = if (item.isPrime) View.VISIBLE else View.GONE
                tvLastOrderLabel.visibility = if (item.isLastOrder) View.VISIBLE else View.GONE
                tvHasCardLabel.visibility = if (item.isHasCard) View.VISIBLE else View.GONE
                ivUserPhoto.loadThumbnail(
                    item.userInfoVo?.headImgUrl, placeHolder = R.mipmap.icon_login_default_header,
                    error = R.mipmap.icon_login_default_header
                )

                // Recomputed on every bind because holders are recycled and may still carry
                // another row's selected state.
                root.isSelected = (selectedItem == item)
            }
        }

    }
}
