/*
 * Groups address card views in a vertical-or-horizontal linear layout and acts as one required
 * card. Validation reports the first failing direct child in layout order, and save-request
 * building hands the same builder to every child card in turn.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.ca.jalvabex.model.address.request.SaveAddressRequestBuilder

class AddressDetailCardParent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), AddressCardView {
    override fun isRequired() = true

    override var mOnDataChangedBlock: ((AddressCardView) -> Unit)? = null

    override fun setOnDataChangedBlock(block: ((AddressCardView) -> Unit)?) {
        super.setOnDataChangedBlock(block)
    }

    override fun showErrorHint() {
        super.showErrorHint()
    }

    override fun checkCardInfo(): Pair<Boolean, String> {
        // Non-card children are skipped. The first failing card is checked a second time to get
        // its message, so with A passing, B failing and C failing, B's pair is returned. With no
        // card children, or all passing, the result is success.
        return children.filter { it is AddressCardView }.map { it as AddressCardView }.firstNotNullOfOrNull { if (isSuccess(it.checkCardInfo())) null else it }?.checkCardInfo() ?: ofSuccessResult()
    }

    override fun buildSaveRequest(request: SaveAddressRequestBuilder) {
        // Each child card writes its own fields into the shared builder, in layout order.
        children.filter { it is AddressCardView }.forEach { (it as AddressCardView).buildSaveRequest(request) }
    }
}
