package com.talmetec.talmetec.fragment.reward

import com.talmetec.talmetec.fragment.base.BaseFragment

/**
 * The wallet's rewards tab (the wallet's second page); its callers give it no content.
 */
class RewardsFragment : BaseFragment()
