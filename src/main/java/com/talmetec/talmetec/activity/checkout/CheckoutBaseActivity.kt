package com.talmetec.talmetec.activity.checkout

import com.talmetec.talmetec.activity.BaseActivity

/**
 * A checkout screen's base, named only by the app component (an inject target); no screen extends it.
 */
open class CheckoutBaseActivity : BaseActivity()
