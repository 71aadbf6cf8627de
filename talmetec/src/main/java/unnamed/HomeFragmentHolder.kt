package unnamed

import androidx.fragment.app.Fragment

/**
 * A tab page of the old home screen (activity/HomeActivity keeps three of them as menuFragmentOne/Two/Three, dropping
 * them when its tabs are rebuilt); BaseMenuFragment's add-item button names it as the screen to open. No member of it
 * is called.
 */
open class HomeFragmentHolder : Fragment()
