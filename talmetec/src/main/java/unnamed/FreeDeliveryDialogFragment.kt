package unnamed

import com.talmetec.talmetec.fragment.base.BaseDialogFragment

/**
 * The free-delivery promotion PromoModalManager shows once; its caller gives it no content.
 */
class FreeDeliveryDialogFragment : BaseDialogFragment()
