/*
 * Callbacks that a missing-items list raises: item clicks, removing or uploading a detail image,
 * and editing the detail text.
 */
package com.talmetec.talmetec.fragment.helpSupport.missing.missingItems

import com.talmetec.talmetec.adapter.OnItemClickListener

interface MissingItemSelectionListener : OnItemClickListener<MissingItem> {
    fun onClickRemoveDetailImage()
    fun onClickUploadDetailImage()
    fun updateDetailText(detailText: String?)
}
