/*
 * Maps a person role to a view holder adapter. HORSE_MAN gets the deliverer adapter, and every
 * other role falls through to the customer adapter.
 */
package ca.jalvabex.android.im.compat.viewholders

import ca.jalvabex.android.im.api.model.PersonRoleEnum
import ca.jalvabex.android.im.compat.viewholders.adapter.CustomerMsgViewHolderAdapter
import ca.jalvabex.android.im.compat.viewholders.adapter.DelivererMsgViewHolderAdapter

object MsgViewHolderAdapterFactory : MsgViewHolderAdapter.Factory {

    /**
     * Both adapters are built once with this object, so every create call for a given role returns
     * the same shared instance.
     */
    private val delivererMsgViewHolderAdapter = DelivererMsgViewHolderAdapter()

    private val customerMsgViewHolderAdapter = CustomerMsgViewHolderAdapter()

    override fun create(personRoleEnum: PersonRoleEnum): MsgViewHolderAdapter {
        return when (personRoleEnum) {
            PersonRoleEnum.HORSE_MAN -> delivererMsgViewHolderAdapter
            else -> customerMsgViewHolderAdapter
        }
    }

}
