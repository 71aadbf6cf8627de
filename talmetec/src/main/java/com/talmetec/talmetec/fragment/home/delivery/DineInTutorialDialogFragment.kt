package com.talmetec.talmetec.fragment.home.delivery

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talmetec.talmetec.R
import com.talmetec.talmetec.util.SimplePreferences

/**
 * The dine-in tutorial (the restaurant list shows it from the dine-in banner, and on the dine-in tab while
 * "key_showed_dine_in_intro" is unset): once shown, that key is set, so the tab does not show it again.
 */
class DineInTutorialDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        SimplePreferences(requireContext()).putBoolean("key_showed_dine_in_intro", true)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.txt_dine_in)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
