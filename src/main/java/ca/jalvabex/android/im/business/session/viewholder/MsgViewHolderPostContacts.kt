/*
 * Shows a post-contacts card with its content, a tail on the received or sent side, and up to two
 * action buttons built from the first two entries of data.actions. Any further entries are
 * ignored. bindAction shows a button only if its action has both a contact type and button text.
 * It then sets the label and icon and wires a click that passes the contact type to
 * onPostContactsClick. Otherwise it hides the button and removes its click listener.
 * bindContactIcon picks the icon from LocalLifeContact by contact type and tints it white for the
 * first button and ft_im_read for the second.
 */
package ca.jalvabex.android.im.business.session.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.api.model.PostContactAction
import ca.jalvabex.android.im.api.model.PostContactsAttachData
import ca.jalvabex.android.im.business.session.viewholder.attachment.PostsContactsCustomerAttachment
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import ca.jalvabex.android.im.compat.viewholders.MsgViewHolderKtx
import ca.jalvabex.android.im.databinding.FtMessageItemPostsContactsBinding

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

class MsgViewHolderPostContacts(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderKtx<PostContactsAttachData, FtMessageItemPostsContactsBinding>(adapter) {
    override fun getContentResId(): Int {
        return R.layout.ft_message_item_posts_contacts
    }

    override fun shouldDisplayReceipt(): Boolean {
        return false
    }

    override fun createViewBinding(view: View): FtMessageItemPostsContactsBinding? {
        return FtMessageItemPostsContactsBinding.bind(view)
    }

    override fun getAttachmentData(): PostContactsAttachData? {
        return (message?.attachment as? PostsContactsCustomerAttachment)?.data
    }

    override fun initData(
        viewBinding: FtMessageItemPostsContactsBinding,
        data: PostContactsAttachData
    ) {
        viewBinding.tvMessageItemPostsContacts.text = data.content

        // Exactly one tail view is visible: the left one for a received message, the right one for
        // a sent one.
        viewBinding.tvLeftTips.visibility = if (isReceivedMessage) View.VISIBLE else View.GONE
        viewBinding.tvRightTips.visibility = if (isReceivedMessage) View.GONE else View.VISIBLE

        if (isReceivedMessage) {
            viewBinding.tvLeftTips.text = data.littleTail
        } else {
            viewBinding.tvRightTips.text = data.littleTail
        }

        // getOrNull(0) gives null for a null or empty list, which hides the first button.
        bindAction(
            viewBinding.tvMessageItemPostsContactsActionFirst,
            viewBinding.ivMessageItemPostsContactsActionFirst,
            viewBinding.tvMessageItemPostsContactsActionFirstText,
            data.actions?.getOrNull(0),
            isPrimary = true
        )

        // A list with a single entry yields null at index 1, so only the first button shows.
        bindAction(
            viewBinding.tvMessageItemPostsContactsActionSecond,
            viewBinding.ivMessageItemPostsContactsActionSecond,
            viewBinding.tvMessageItemPostsContactsActionSecondText,
            data.actions?.getOrNull(1),
            isPrimary = false
        )
    }

    private fun bindAction(
        view: LinearLayoutCompat,
        iconView: AppCompatImageView,
        textView: AppCompatTextView,
        action: PostContactAction?,
        isPrimary: Boolean
    ) {
        // Both contactType and buttonTips must pass isNotNullOrEmptyOrBlank. A null action yields
        // null for both fields.
        val validAction = action.takeIf {
            it?.contactType.isNotNullOrEmptyOrBlank() && it?.buttonTips.isNotNullOrEmptyOrBlank()
        }

        if (validAction == null) {
            view.visibility = View.GONE
            // Removing the listener means a hidden, reused view cannot fire the click of an action
            // bound earlier.
            view.setOnClickListener(null)
            return
        }

        view.visibility = View.VISIBLE
        textView.text = validAction.buttonTips
        // The icon is tinted by position, not by type: isPrimary is true only for the first
        // button.
        bindContactIcon(iconView, action?.contactType, isPrimary)

        view.setOnClickListener {
            // The click passes the current message and the contact type. The blank check here
            // keeps an empty type from reaching the listener.
            validAction.contactType?.takeIf { it.isNotBlank() }?.let {
                msgAdapter.getEventListener().onPostContactsClick(
                    this@MsgViewHolderPostContacts.message,
                    it
                )
            }
        }
    }

    /**
     * A contact type with no LocalLifeContact match clears the icon and its tint, so a reused
     * view shows no previous one.
     */
    private fun bindContactIcon(
        iconView: AppCompatImageView,
        contactType: String?,
        isPrimary: Boolean
    ) {
        // A null or blank type returns without touching the icon, so any image set earlier stays
        // in place.
        if (contactType.isNullOrEmptyOrBlank()) {
            return
        }

        // This is a linear search that takes the first constant whose contactType equals the given
        // string exactly, including case.
        LocalLifeContact.values()
            .firstOrNull { it.contactType == contactType }
            ?.let {
                iconView.setImageResource(it.icon)
                iconView.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        if (isPrimary) R.color.white else R.color.ft_im_read
                    )
                )
            }
            ?: run {
                iconView.setImageDrawable(null)
                iconView.clearColorFilter()
            }
    }

}
