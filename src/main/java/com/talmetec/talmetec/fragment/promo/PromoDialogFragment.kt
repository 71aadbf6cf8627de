package com.talmetec.talmetec.fragment.promo

import com.talmetec.talmetec.fragment.base.BaseDialogFragment

/**
 * A promotion dialog named only by the app component (an inject target); nothing shows it.
 */
class PromoDialogFragment : BaseDialogFragment()
