/*
 * Renders a message carrying a PostsCustomerAttachment as a card with a cover image, a title, an
 * optional subtitle and a price, and opens the card's link when it is tapped. inflateContentView
 * looks up the four lateinit views, and they must be set before bindContentView fills them.
 * bindContentView also keeps the bound model in postsMsgBean, and onItemClick later reads its
 * ftLink from there.
 */
package ca.jalvabex.android.im.business.session.viewholder

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import ca.jalvabex.android.im.R
import ca.jalvabex.android.im.api.IActionEventProvider
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper
import ca.jalvabex.android.im.business.model.PostsInfoModel
import ca.jalvabex.android.im.business.session.viewholder.attachment.PostsCustomerAttachment
import ca.jalvabex.android.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

import com.bumptech.glide.Glide

import java.util.Optional

class MsgViewHolderCustomerPosts (adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    private lateinit var ivPhoto: ImageView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvDesc: AppCompatTextView
    private lateinit var tvPrice: AppCompatTextView
    /**
     * This is null until a bind finds a model. A later bind without a model leaves it unchanged,
     * so a click then uses the link from the earlier bind.
     */
    private var postsMsgBean: PostsInfoModel? = null

    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

    override fun getContentResId(): Int {
        return R.layout.ft_message_item_posts
    }

    override fun inflateContentView() {
        ivPhoto = findViewById(R.id.iv_posts_photo)
        tvTitle = findViewById(R.id.tv_posts_title)
        tvDesc = findViewById(R.id.tv_posts_desc)
        tvPrice = findViewById(R.id.tv_posts_price)
    }

    override fun bindContentView() {
        val attachment = message.attachment
        // With any other attachment type, or a null model, no view is written, so each view keeps
        // what an earlier bind put there.
        if (attachment is PostsCustomerAttachment) {
            val postsInfoModel = attachment.getPostsInfoModel()
            if (null != postsInfoModel) {
                postsMsgBean = postsInfoModel
                // The same default drawable shows while the image loads and when the load fails.
                Glide.with(context)
                    .load(postsInfoModel.coverImgUrl)
                    .placeholder(R.drawable.nim_posts_default)
                    .error(R.drawable.nim_posts_default)
                    .into(ivPhoto)
                tvTitle.text = postsInfoModel.title
                // A null or empty subtitle sets the view to GONE so it takes no space. A subtitle
                // of only spaces, such as " ", is not empty and still shows.
                if (null != postsInfoModel.subTitle && postsInfoModel.subTitle!!.isNotEmpty()) {
                    tvDesc.visibility = View.VISIBLE
                    tvDesc.text = postsInfoModel.subTitle
                } else {
                    tvDesc.visibility = View.GONE
                }
                tvPrice.text = postsInfoModel.price
            }
        }
    }

    override fun onItemClick() {
        // When no provider is returned nothing happens. If no model was ever bound, the provider
        // receives a null link.
        Optional.ofNullable(ListenerWrapper.getActionEventProvider()).ifPresent { iActionEventProvider: IActionEventProvider ->
            iActionEventProvider.openActionLink(postsMsgBean?.ftLink)
        }
    }

}
