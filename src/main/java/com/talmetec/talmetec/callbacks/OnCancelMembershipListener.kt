/*
 * Callback for confirming a membership cancellation with the chosen reason and any extra text.
 */
package com.talmetec.talmetec.callbacks

import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptionItem

interface OnCancelMembershipListener {
    fun onMembershipCancellationConfirmed(reason: CancellationOptionItem, additionalText: String)
}
