package com.talmetec.talmetec.fragment.dialogFragments.debugdialogs

/** One choice of the debug list; its value is what choosing it applies. */
class DebugListItem(val value: Any)
