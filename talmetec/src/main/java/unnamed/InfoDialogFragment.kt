package unnamed

import com.talmetec.talmetec.fragment.base.BaseDialogFragment

/**
 * An information dialog named only by the app component (an inject target); nothing shows it.
 */
class InfoDialogFragment : BaseDialogFragment()
