/*
 * Contract for a role-specific adapter that lists its view holder classes and picks one for each
 * message. Factory maps a person role to such an adapter.
 */
package ca.jalvabex.android.im.compat.viewholders

import ca.jalvabex.android.im.api.model.PersonRoleEnum
import ca.jalvabex.android.im.business.session.viewholder.MsgViewHolderBase

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 *
 * 消息列表项根据不同业务角色进行差异装载
 */
interface MsgViewHolderAdapter {

    fun supportViewHolderTypes():List<Class<out MsgViewHolderBase>>

    /**
     * May return null when no holder class fits the message.
     */
    fun getViewHolderByType(message: IMMessage):Class<out MsgViewHolderBase>?

    fun interface Factory {
        fun create(personRoleEnum: PersonRoleEnum) : MsgViewHolderAdapter
    }




}
