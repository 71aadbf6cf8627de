package com.talmetec.talmetec.fragment.base

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * The app's fragments: an optional content layout, and short messages shown to the user.
 */
open class BaseFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes layout: Int) : super(layout)

    /** Shows a short message; does nothing once the fragment has left its activity. */
    open fun showMessage(message: String?) {
        val context = context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    open fun showErrorMessage(message: String?) {
        showMessage(message)
    }

    fun showToast(message: String?) = showMessage(message)

    /** A photo the user took or picked (PhotoManager's camera or gallery) for the screen; a screen asking for one takes it. */
    open fun onImageSelected(uri: Uri) {}

    /** Whether the address book may be read (the reward screens pick friends there). */
    fun hasContactsPermission() = ContextCompat.checkSelfPermission(requireContext(),
        Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    /** Asks for the address book; the answer comes to onRequestPermissionsResult with request code 1602. */
    fun requestContactsPermission() = requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 1602)
}
