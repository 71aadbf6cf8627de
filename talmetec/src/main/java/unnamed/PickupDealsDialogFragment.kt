package unnamed

import com.talmetec.talmetec.fragment.base.BaseDialogFragment

/**
 * The pickup-deals promotion PromoModalManager shows once; its caller gives it no content.
 */
class PickupDealsDialogFragment : BaseDialogFragment()
