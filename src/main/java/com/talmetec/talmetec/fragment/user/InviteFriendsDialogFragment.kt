/*
 * Hosts InviteFragment inside the dialog. The dialog's whole view is a FragmentContainerView with
 * a fixed id, and the child fragment manager places InviteFragment there.
 */
package com.talmetec.talmetec.fragment.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentContainerView
import com.talmetec.talmetec.R

/** The invite screen (the user's referral code, copy and share) over another screen, as a dialog. */
class InviteFriendsDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.invite_friends_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after recreation the manager restores InviteFragment itself, and
        // replacing it would discard the restored one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, InviteFragment()).commitNow()
        }
    }
}
