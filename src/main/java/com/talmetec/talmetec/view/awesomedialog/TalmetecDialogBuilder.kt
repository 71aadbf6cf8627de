package com.talmetec.talmetec.view.awesomedialog

/** The app's dialog builder under the package the new profile screen imports it from. */
typealias TalmetecDialogBuilder = unnamed.TalmetecDialogBuilder
