package unnamed

import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.talmetec.talmetec.R
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.reward.RewardContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The reward receiver screen's address book: the phone's contacts that match the search query (by name or number, as
 * the contacts provider filters them), each as a [RewardContact] (those [RewardContact.createRewardContact] turns down
 * are left out), in one page; the contact selected; and the list's header text, which, without the contacts permission
 * (the list is then empty), asks for a number to be typed.
 */
class AddressBookViewModel(private val hasContactsPermission: Boolean) : ViewModel() {
    val searchQuery = MutableLiveData("")
    val selectedContact = MutableLiveData<RewardContact>()
    val headerData: LiveData<Int> = MutableLiveData(
        if (hasContactsPermission) R.string.reward_receiver_contacts else R.string.reward_receiver_no_contacts_permission)
    private var source: PagingSource<Int, RewardContact>? = null
    val contactsFlow = Pager(PagingConfig(pageSize = 50)) { ContactsSource(searchQuery.value.orEmpty()).also { source = it } }
        .flow.cachedIn(viewModelScope)

    /** Reads the contacts again, for the search query as it is now. */
    fun refreshContacts() {
        source?.invalidate()
    }

    private inner class ContactsSource(private val query: String) : PagingSource<Int, RewardContact>() {
        override fun getRefreshKey(state: PagingState<Int, RewardContact>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RewardContact> = LoadResult.Page(
            if (hasContactsPermission) withContext(Dispatchers.IO) { readContacts(query) } else emptyList(), null, null)
    }

    /** Each contact's numbers are keyed by their row in the contacts provider. */
    private fun readContacts(query: String): List<RewardContact> {
        val uri = if (query.isEmpty()) Phone.CONTENT_URI else Uri.withAppendedPath(Phone.CONTENT_FILTER_URI, Uri.encode(query))
        val names = LinkedHashMap<String, String>()
        val numbers = HashMap<String, MutableMap<String, String>>()
        TalmetecApplication.getInstance().contentResolver.query(uri,
            arrayOf(Phone._ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME)?.use {
            while (it.moveToNext()) {
                names[it.getString(1)] = it.getString(2).orEmpty()
                numbers.getOrPut(it.getString(1)) { LinkedHashMap() }[it.getString(0)] = it.getString(3)
            }
        }
        return names.mapNotNull { (id, name) -> RewardContact.createRewardContact(id, name, numbers[id]) }
    }
}
