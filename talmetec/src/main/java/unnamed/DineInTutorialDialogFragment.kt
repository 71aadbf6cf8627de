package unnamed

import com.talmetec.talmetec.fragment.base.BaseDialogFragment

/**
 * The dine-in tutorial the restaurant list shows on a first dine-in visit or a tap on the dine-in banner; its callers
 * give it no content.
 */
class DineInTutorialDialogFragment : BaseDialogFragment()
