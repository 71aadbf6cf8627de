package ca.jalvabex.common.launcher

import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Picking several photos: the system picker is opened with the launcher's limit on how many may be picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickMultipleVisualMediaLauncherTest {

    @Test
    fun thePickerIsOpenedWithTheLaunchersLimit() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val picker = PickMultipleVisualMediaLauncher(screen.get(), 3) // registered before the screen starts, as results require
        val activity = screen.start().resume().get()

        val pick = CoroutineScope(Dispatchers.Unconfined).launch {
            picker.launcher(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        // on SDK 33+ the system photo picker, asked for min(the contract's limit, the request's, which is the system's 100)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_PICK_IMAGES, intent.action)
        assertEquals(3, intent.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
        pick.cancel()
    }
}
