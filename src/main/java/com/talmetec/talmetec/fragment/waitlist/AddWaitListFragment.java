/*
 * Collects a diner's name, phone number and party size for a wait list and submits them for the
 * source id passed in the host activity's intent extras. onCreateView builds the view model and
 * binding; onViewCreated then formats phone input and locks prefilled fields, so it needs the
 * binding created first. A click on the add button validates through the view model, shows a
 * loading overlay, calls WaitListService, and then either navigates onward or shows an error. Both
 * outcomes hide the overlay.
 */
package com.talmetec.talmetec.fragment.waitlist;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.base.BaseFragment;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.service.AlertService;
import com.talmetec.talmetec.service.WaitListService;
import com.talmetec.talmetec.util.ErrorMessages;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.viewmodel.AddWaitListViewModel;

import unnamed.FragmentAddWaitListBinding;

public class AddWaitListFragment extends BaseFragment {
    private FragmentAddWaitListBinding binding;
    /**
     * Both services are taken from the application singleton when the fragment is constructed, not
     * on each click.
     */
    private final WaitListService waitListService = TalmetecApplication.getInstance().getUserService().getWaitListService();
    private final AlertService loadingHelper = TalmetecApplication.getInstance().getUserService().getAlertService();

    private AddWaitListViewModel viewModel;
    /**
     * Stays null unless the activity intent carries extras; the value is reused for both the view
     * model and the submit call.
     */
    private String sourceId = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(requireActivity().getIntent() != null && requireActivity().getIntent().getExtras() != null){
            sourceId = AddWaitListFragmentArgs.fromBundle(requireActivity().getIntent().getExtras()).getSourceId();
        }
        ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_wait_list, container, false);
        // Without a source id the host activity is asked to finish, but setup below still runs and
        // the view model is built with null.
        if(sourceId == null){
            requireActivity().finish();
        }
        viewModel = new AddWaitListViewModel(sourceId);
        // binding variable id of the view model
        viewBinding.setVariable(3, viewModel);
        // The lifecycle owner lets LiveData in the view model update the layout, and
        // executePendingBindings applies the initial values before the typed binding is attached.
        viewBinding.setLifecycleOwner(this);
        viewBinding.executePendingBindings();
        binding = FragmentAddWaitListBinding.bind(viewBinding.getRoot());
        binding.addToWaitListButton.setOnClickListener(this::onClickAddToWaitList);

        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen counts as another view.
        AnalyticsManager.logScreenView("Enter Waitlist Detail");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.phoneNumberInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        disableFilledInputs();
    }

    /**
     * A signed-out user leaves both fields editable. With a user, the fields become read-only only
     * when both first name and phone number are present.
     */
    private void disableFilledInputs(){
        User user = TalmetecApplication.getInstance().getUserService().getAccountService().getCurrentUser();
        if(user == null){
            return;
        }
        if(!TextUtils.isEmpty(user.first_name)
                && !TextUtils.isEmpty(user.phone_number)){
            // TYPE_NULL stops the soft keyboard from editing the field while keeping its shown
            // text.
            binding.firstNameInput.setInputType(InputType.TYPE_NULL);
            binding.phoneNumberInput.setInputType(InputType.TYPE_NULL);
        }
    }

    public void onClickAddToWaitList(View view) {
        // A non-empty message from validate blocks submission, and no loading overlay is shown.
        String errorMsg = viewModel.validate(view.getContext());
        if(!TextUtils.isEmpty(errorMsg)){
            showErrorMessage(errorMsg);
            return;
        }
        loadingHelper.showLoading(requireActivity());
        // A party size that was never set is sent as 1.
        waitListService.addToWaitList(viewModel.getName().getValue(), viewModel.getPhoneNumber().getValue(), viewModel.getPartySize().getValue() == null ? 1 : viewModel.getPartySize().getValue(), sourceId)
                .then(data -> navigateOnSuccess(view, data))
                .fail(error -> onSubmitError((VolleyError) error));

    }
    /**
     * Runs when the request succeeds; the result data is ignored. The navigation destination is
     * found from the clicked view's NavController.
     */
    private Object navigateOnSuccess(View view, Object data) throws Exception {
        loadingHelper.hideLoading();
        NavController navController = Navigation.findNavController(view);
        navController.navigate(2131296356);
        return null;
    }
    /**
     * The Volley error is turned into user-facing text by ErrorMessages, after the overlay is
     * hidden.
     */
    private Object onSubmitError(VolleyError error) throws Exception {
        loadingHelper.hideLoading();
        showErrorMessage(ErrorMessages.getErrorMessage(error));
        return null;
    }
}
