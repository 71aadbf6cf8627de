package com.talmetec.talmetec.fragment.home

import com.talmetec.talmetec.fragment.base.BaseFragment

/**
 * A home tab's base, named only by the app component (an inject target); no tab extends it.
 */
open class HomeBaseFragment : BaseFragment()
