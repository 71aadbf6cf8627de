package com.talmetec.talmetec.activity

/**
 * A screen named only by the app component (an inject target); nothing opens it.
 */
class NotificationResultActivity : BaseActivity()
