/*
 * Checks the wait-list form through data binding. The layout is inflated with DataBindingUtil, and
 * text typed into the name and phone fields reaches the view model's LiveData through two-way
 * binding. validate returns the phone-required string until a phone is given, and null once both
 * fields are set.
 */
package com.talmetec.talmetec.viewmodel

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talmetec.talmetec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FragmentAddWaitListBinding

/** The wait-list form as AddWaitListFragment binds it: through the data binding mapper, its view model as variable 3. */
@RunWith(RobolectricTestRunner::class)
class AddWaitListFormTest {
    @Test
    fun typedNameAndPhoneReachTheViewModelAndPassValidation() {
        val context = RuntimeEnvironment.getApplication()
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.fragment_add_wait_list, null, false
        )
        val viewModel = AddWaitListViewModel("restaurant-7")
        // executePendingBindings applies the variable at once, so the input fields are wired to
        // the view model before any text is typed.
        viewBinding.setVariable(3, viewModel)
        viewBinding.executePendingBindings()
        val binding = FragmentAddWaitListBinding.bind(viewBinding.root)
        // bind returns the binding already attached to the root rather than a new one, which is
        // why assertSame holds.
        assertSame(viewBinding, binding)

        binding.firstNameInput.setText("Ada")
        assertEquals("Ada", viewModel.name.value)
        assertEquals(context.getString(R.string.add_wait_list_phone_required), viewModel.validate(context))

        binding.phoneNumberInput.setText("555 0100")
        assertEquals("555 0100", viewModel.phoneNumber.value)
        assertNull(viewModel.validate(context))
    }
}
