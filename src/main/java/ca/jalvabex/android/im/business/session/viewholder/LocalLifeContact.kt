/*
 * Pairs each contact channel with a lowercase string key and the drawable resource id of its icon.
 */
package ca.jalvabex.android.im.business.session.viewholder

import ca.jalvabex.android.im.R

enum class LocalLifeContact(val contactType:String,val icon:Int) {
    MOBILE("mobile",R.drawable.ft_im_contact_mobile),
    SMS("sms", R.drawable.ft_im_contact_sms),
    EMAIL("email", R.drawable.ft_im_contact_email),
    WECHAT("wechat", R.drawable.ft_im_contact_wechat);

}
