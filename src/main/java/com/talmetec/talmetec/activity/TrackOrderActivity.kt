package com.talmetec.talmetec.activity

import android.os.Bundle
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import javax.inject.Inject

/**
 * The order being tracked: the orders list posts it to the repository's tracked order before opening this screen,
 * which closes when there is none.
 */
class TrackOrderActivity : BaseActivity() {

    @Inject
    lateinit var repository: Repository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TalmetecApplication.getInstance().appComponent.inject(this)
        repository.trackedOrder().observe(this) { order ->
            if (order == null) finish()
        }
    }
}
