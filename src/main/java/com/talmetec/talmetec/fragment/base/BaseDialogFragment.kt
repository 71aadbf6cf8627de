package com.talmetec.talmetec.fragment.base

import androidx.fragment.app.DialogFragment

/**
 * The app's dialog fragments.
 */
open class BaseDialogFragment : DialogFragment()
