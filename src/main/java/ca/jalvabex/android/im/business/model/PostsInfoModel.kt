package ca.jalvabex.android.im.business.model

/**
 * A post shared into the chat as a card: cover image, title, optional subtitle, price text and the link the card
 * opens.
 */
data class PostsInfoModel(
    val coverImgUrl: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val price: String? = null,
    val ftLink: String? = null
)
