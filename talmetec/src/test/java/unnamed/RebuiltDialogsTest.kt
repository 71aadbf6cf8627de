/*
 * Robolectric tests that show a DialogFragment built from constructor arguments, recreate its host
 * activity, and then require that no fragment remains under the "dialog" tag.
 * assertRebuiltDialogCloses holds the whole sequence, and each test only supplies the dialog.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionListDialog
import com.talmetec.talmetec.model.app.ServiceRegion
import com.talmetec.talmetec.model.meal.Meal
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Dialogs whose callbacks can't be kept close themselves when the system rebuilds them after the screen turned. */
@RunWith(RobolectricTestRunner::class)
class RebuiltDialogsTest {

    private fun assertRebuiltDialogCloses(dialog: DialogFragment) {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // show() commits its transaction asynchronously, and the idle below runs that commit so
        // the fragment exists before the rebuild.
        dialog.show(screen.get().supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()

        // Recreation saves and restores the fragment manager, which builds new fragment instances
        // without the arguments passed here. The following idle lets pending transactions finish
        // before the lookup.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun theRegionPickerRebuiltWithoutItsCallbackCloses() =
        assertRebuiltDialogCloses(ServiceRegionListDialog(listOf(ServiceRegion()), {}))

    @Test
    fun aMealsDetailsRebuiltWithoutTheMenusCallbacksCloses() =
        assertRebuiltDialogCloses(MenuDetailsDialogFragment(Meal().apply { name = "Dumplings" }, null, null) {})

    @Test
    fun theConsentQuestionRebuiltWithoutItsActionsCloses() =
        assertRebuiltDialogCloses(TcpaConsentDialogFragment("c1", "Texts", "May we text you?"))
}
