package com.talmetec.talmetec.fragment.base

/**
 * BaseFragment2 under the name two screens extend (checkout, bundle restaurants): the same layout constructor, view
 * model and set-up hooks.
 */
typealias TalmetecBaseFragment = BaseFragment2
