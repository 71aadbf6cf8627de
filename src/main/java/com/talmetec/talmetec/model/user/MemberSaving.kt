/*
 * Holds one estimated lifetime saving figure for a member, starting at zero.
 */
package com.talmetec.talmetec.model.user

class MemberSaving {
    var lifetime_saving_estimate: Float = 0.toFloat()
}
