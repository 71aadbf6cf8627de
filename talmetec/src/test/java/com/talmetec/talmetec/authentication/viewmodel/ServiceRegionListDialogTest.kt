package com.talmetec.talmetec.authentication.viewmodel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.model.app.ServiceRegion
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServiceRegionListDialogTest {

    @Test
    fun thePickerRebuiltAfterTheScreenTurnedClosesItselfInsteadOfCrashing() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        ServiceRegionListDialog(listOf(ServiceRegion()), {}).show(screen.get().supportFragmentManager, "regions")
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("regions"))
    }
}
