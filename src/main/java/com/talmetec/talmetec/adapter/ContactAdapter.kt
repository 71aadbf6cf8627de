package com.talmetec.talmetec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.reward.RewardContact
import unnamed.AddressBookViewModel
import unnamed.LiRewardContactBinding

/**
 * The reward receiver screen's list: a header row (the address book's text, a string resource), then the contacts,
 * paged, each with its name and numbers, the address book's selected contact marked; a tap on a contact goes to the
 * listener.
 */
class ContactAdapter(
    private val addressBookViewModel: AddressBookViewModel,
    private val listener: OnItemClickListener<RewardContact>,
) : HeaderPagingAdapter<RewardContact, Int>(RewardContact.COMPARATOR) {

    override fun getItemViewType(position: Int) = if (position == 0) 0 else R.layout.li_reward_contact

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == 0) BaseViewHolder(TextView(parent.context))
        else BaseViewHolder(DataBindingUtil.inflate<LiRewardContactBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (position == 0) {
            (holder.itemView as TextView).text = headerData?.let { holder.itemView.context.getString(it) }
            return
        }
        val contact = getItem(position) ?: return
        val binding = holder.binding as LiRewardContactBinding
        binding.contactName.text = contact.name
        binding.contactPhoneNumbers.text = contact.formattedPhoneNumberList
        binding.selectedIcon.visibility = if (contact == addressBookViewModel.selectedContact.value) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { listener.onItemClicked(contact) }
    }
}
