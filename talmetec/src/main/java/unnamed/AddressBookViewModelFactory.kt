package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Makes the reward receiver screen's [AddressBookViewModel], told whether the contacts may be read. The screen hands
 * its view's lifecycle owner too; the contacts are kept in the view model's own scope, which outlives the view.
 */
class AddressBookViewModelFactory(
    @Suppress("UNUSED_PARAMETER") lifecycleOwner: LifecycleOwner,
    private val hasContactsPermission: Boolean,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(AddressBookViewModel(hasContactsPermission))
}
