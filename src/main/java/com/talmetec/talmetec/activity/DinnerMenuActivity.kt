package com.talmetec.talmetec.activity

/**
 * The old home's dinner menu screen (started for result with `isPreorder`, its selection prepared through
 * `DinnerMenuViewModel`); the newer screens show that menu in their navigation graph. Here the plain screen.
 */
class DinnerMenuActivity : BaseActivity()
