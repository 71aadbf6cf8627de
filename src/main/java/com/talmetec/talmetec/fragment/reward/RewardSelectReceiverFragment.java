/*
 * Lets the user pick who receives their rewards, either by tapping a paged address-book contact or
 * by typing a phone number. The address book view model holds the search query, the paged contacts
 * and the selected contact. Typing updates the query and, once the typed number formats to E.164
 * for the region's country, selects a contact built from it. The selected contact sets the send
 * button's state and label. Sending passes that contact, together with the rewards and order
 * number from the shared rewards view model, to the rewards service. Either outcome of the send
 * hides the progress indicator and finishes the activity.
 */
package com.talmetec.talmetec.fragment.reward;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingData;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.adapter.OnItemClickListener;
import com.talmetec.talmetec.adapter.ContactAdapter;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.fragment.base.SelectOptionBottomSheetDialogFragment;
import com.talmetec.talmetec.fragment.base.BaseFragment;
import com.talmetec.talmetec.model.reward.RewardContact;
import com.talmetec.talmetec.service.RewardsService;
import com.talmetec.talmetec.service.AlertService;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.PriceFormatter;
import com.talmetec.talmetec.managers.AnalyticsManager;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import unnamed.AddressBookViewModel;
import unnamed.AddressBookViewModelFactory;
import unnamed.RewardsViewModel;
import unnamed.RewardSelectReceiverBinding;

public class RewardSelectReceiverFragment extends BaseFragment implements OnItemClickListener<RewardContact> {
    private AddressBookViewModel addressBookViewModel;
    private ContactAdapter contactAdapter;
    /**
     * Region locale read in setUpViews; its country code is the default region for each E.164
     * check.
     */
    private Locale locale;
    private RewardsViewModel viewModel;

    /**
     * Both services are fetched from the application when the fragment is constructed, so the
     * application instance must already exist by then.
     */
    private final AlertService progressService = TalmetecApplication.getInstance().getUserService().getAlertService();
    private final RewardsService rewardsService = TalmetecApplication.getInstance().getUserService().getRewardsService();

    private RewardSelectReceiverBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RewardSelectReceiverBinding.inflate(inflater, container, false);

        viewModel = TalmetecApplication.getInstance().getUserService().getRewardsService().getRewardsViewModel();
        // Missing rewards data closes the activity and returns before the address book view model
        // and views are set up, so no listeners are attached.
        if (viewModel == null && getActivity() != null) {
            getActivity().finish();
            return binding.getRoot();
        }

        // The factory is used only when the view model is first created in this fragment's store,
        // so the permission flag and lifecycle owner are captured then, and a re-created view
        // reuses the existing view model.
        AddressBookViewModelFactory factory = new AddressBookViewModelFactory(getViewLifecycleOwner(), hasContactsPermission());
        addressBookViewModel = new ViewModelProvider(this, factory).get(AddressBookViewModel.class);

        setUpViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
    }

    private void sendRewardToContact() {
        RewardContact selectedContact = addressBookViewModel.getSelectedContact().getValue();
        // Guards the send path; the send button stays disabled while nothing is selected, see
        // updateSubmitButton.
        if (selectedContact == null) {
            showMessage("Please select a contact to continue");
            return;
        }

        AppUtils.hideKeyboard(getActivity());
        // The progress indicator stays up until one of the two handlers hides it.
        progressService.showProgress(getActivity());

        // Success goes to handleSendSuccess and failure goes to handleSendComplete.
        rewardsService.sendRewards(selectedContact, viewModel.getRewards(), viewModel.getOrderNumber())
                .then(this::handleSendSuccess)
                .fail(this::handleSendComplete);

        // Logged once the request has been chained, not when it completes.
        AnalyticsManager.logEvent("Sent rewards to selected contact");
    }

    private void selectContact(RewardContact selectedContact) {
        // Tapping the contact that is already selected clears the selection, and tapping any other
        // contact replaces it.
        if (Objects.equals(addressBookViewModel.getSelectedContact().getValue(), selectedContact)) {
            addressBookViewModel.getSelectedContact().setValue(null);
        }

        else {
            addressBookViewModel.getSelectedContact().setValue(selectedContact);
        }

        if (contactAdapter != null) {
            // Every row is rebound so rows that depend on the selection are redrawn.
            contactAdapter.notifyDataSetChanged();
        }
    }

    private void updateSubmitButton(@Nullable RewardContact selectedContact) {
        // Only a selected contact enables sending; with null the button keeps the default label.
        boolean isEnabled = selectedContact != null;
        binding.sendButton.setEnabled(isEnabled);

        String buttonTextDefault = getString(R.string.reward_receiver_send_to_friend);
        String buttonTextFinal = buttonTextDefault;

        if (isEnabled) {
            // A contact with no name but a selected number is labelled with the formatted number,
            // and a named contact with its name lowercased and then passed to
            // AppUtils.toTitleCase; a contact with neither keeps the default label.
            if (TextUtils.isEmpty(selectedContact.getName()) && !TextUtils.isEmpty(selectedContact.getSelectedPhoneNumber())) {
                buttonTextFinal = getString(R.string.reward_receiver_send_to, PriceFormatter.formatPhoneNumber(selectedContact.getSelectedPhoneNumber()));
            } else if (!TextUtils.isEmpty(selectedContact.getName())) {
                buttonTextFinal = getString(R.string.reward_receiver_send_to, AppUtils.toTitleCase(selectedContact.getName().toLowerCase()));
            }
        }

        binding.sendButton.setText(buttonTextFinal);
    }

    private void updatePhoneValidation(String phoneValidationRaw) {
        // Hidden for empty input and for any text with a non-digit, such as a plus sign or spaces.
        if (TextUtils.isEmpty(phoneValidationRaw) || !TextUtils.isDigitsOnly(phoneValidationRaw)) {
            binding.phoneValidationLayout.setVisibility(View.GONE);
            return;
        }

        binding.phoneValidationLayout.setVisibility(View.VISIBLE);
        int tintColor;
        String formattedMessage = phoneValidationRaw;

        // formatNumberToE164 returns null for a number it cannot format for the country, which
        // counts as invalid: the row then turns dark gray and shows the raw digits instead of the
        // formatted number.
        if (!TextUtils.isEmpty(PhoneNumberUtils.formatNumberToE164(phoneValidationRaw, locale.getCountry()))) {
            tintColor = getResources().getColor(R.color.colorLink);
            formattedMessage = PriceFormatter.formatPhoneNumber(phoneValidationRaw);
        }

        else {
            tintColor = getResources().getColor(R.color.darkGray);
        }

        binding.phoneValidationIcon.setImageTintList(ColorStateList.valueOf(tintColor));
        binding.phoneValidationText.setTextColor(tintColor);
        binding.phoneValidationText.setText(getString(R.string.reward_receiver_phone_number, formattedMessage));
    }

    private void setUpViews() {
        locale = TalmetecApplication.getInstance().getAppComponent().provideServiceRegionManager().getRegionLocale();

        binding.rewardsView.setCompactEarnings(viewModel.getRewards());

        binding.phoneValidationLayout.setVisibility(View.GONE);
        // Tapping the validation row acts as a continue action, see onContinueClicked.
        binding.phoneValidationLayout.setOnClickListener(this::onContinueClicked);
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String numberInput = editable.toString();
                // The search query updates on every change, so the contact list filters as the
                // user types.
                addressBookViewModel.getSearchQuery().setValue(numberInput);

                // The rest runs about 50 ms later on this thread's looper, using the text captured
                // now; each keystroke schedules its own run, and none is cancelled.
                new Handler().postDelayed(() -> updateFromText(numberInput), 50);
            }

            // Replaces a manually entered contact with one built from the typed number, if it is valid
            private void updateFromText(String numberInput) {
                var lastSelectedContact = addressBookViewModel.getSelectedContact().getValue();

                // Only a contact whose id is "Manual" is cleared here; a contact picked from the
                // list stays selected unless a valid number below replaces it.
                if (lastSelectedContact != null && "Manual".equals(lastSelectedContact.getId())) {
                    addressBookViewModel.getSelectedContact().postValue(null);
                }

                if (!numberInput.isEmpty()) {
                    String maybeValidE164Phone = PhoneNumberUtils.formatNumberToE164(numberInput, locale.getCountry());

                    // Digits that format to E.164 for the region become a new selected contact;
                    // other input adds none. Both writes use postValue, so when both happen the
                    // later contact is the value delivered.
                    if (TextUtils.isDigitsOnly(numberInput) && !TextUtils.isEmpty(maybeValidE164Phone)) {
                        var manualSelectedContact = new RewardContact(maybeValidE164Phone);
                        addressBookViewModel.getSelectedContact().postValue(manualSelectedContact);
                    }
                }

                updatePhoneValidation(numberInput);
                // Contacts are reloaded after afterTextChanged has already set the query.
                addressBookViewModel.refreshContacts();
            }
        });

        // From here on, each change to the selection relabels the send button and enables or
        // disables it.
        addressBookViewModel.getSelectedContact().observe(getViewLifecycleOwner(), this::updateSubmitButton);

        contactAdapter = new ContactAdapter(addressBookViewModel, this);
        binding.contactList.setAdapter(contactAdapter);

        FlowLiveDataConversions.asLiveData(addressBookViewModel.getContactsFlow()).observe(getViewLifecycleOwner(), this::submitContacts);
        addressBookViewModel.getHeaderData().observe(getViewLifecycleOwner(), contactAdapter::setHeaderData);

        // Sets the disabled state and default label before any selection arrives.
        updateSubmitButton(null);
        binding.sendButton.setOnClickListener(this::onSendButtonClicked);

        AnalyticsManager.logScreen("Rewards Address Book");
    }

    private void onContinueClicked(View view) {
        String input = binding.phoneInput.getText().toString();
        // The typed text must be exactly ten digits; sendRewardToContact then sends whatever
        // contact is currently selected, or asks for one.
        if (TextUtils.isDigitsOnly(input) && input.length() == 10) {
            sendRewardToContact();
        }
    }

    private void submitContacts(PagingData pagingData) {
        // Paging data is submitted against the fragment's lifecycle, not the view's.
        contactAdapter.submitData(getLifecycle(), pagingData);
    }

    private void onSendButtonClicked(View view) {
        sendRewardToContact();
    }

    @Override
    public void onItemClicked(int position, RewardContact item) {

    }

    @Override
    public void onItemClicked(RewardContact item) {
        // A contact with several numbers needs a choice first: the selection is cleared and a
        // bottom sheet lists its number entries. With one number or none, the contact is toggled
        // directly.
        if (item.getPhoneNumbers() != null && item.getPhoneNumbers().size() > 1) {
            addressBookViewModel.getSelectedContact().setValue(null);
            // The entry list is copied once and shared by the sheet and the callback, so the index
            // chosen in the sheet maps back to the same entry.
            ArrayList<Map.Entry<String, String>> options = new ArrayList<>(item.getPhoneNumbers().entrySet());

            SelectOptionBottomSheetDialogFragment selectOptionBottomSheetDialogFragment =
                    SelectOptionBottomSheetDialogFragment.newInstance(option -> onPhoneNumberSelected(item, options, option),
                            SelectOptionBottomSheetDialogFragment.BottomSelectionType.PHONE_NUMBER, getString(R.string.reward_receiver_which_number));

            selectOptionBottomSheetDialogFragment.setOptions(options);
            selectOptionBottomSheetDialogFragment.show(getParentFragmentManager(), "Phone Number Selection");
        }

        else {
            selectContact(item);
        }
    }

    private void onPhoneNumberSelected(RewardContact contact, ArrayList<Map.Entry<String, String>> options, int index) {
        // Stores the chosen number on the contact itself before selecting it, so
        // updateSubmitButton can show that number.
        contact.setSelectedPhoneNumber(options.get(index).getValue());
        // The selection was cleared before the sheet opened, so this toggle selects the contact
        // rather than clearing it.
        selectContact(contact);

        AnalyticsManager.logEvent("Selected specific contact phone number");
    }

    /**
     * Hides the progress indicator and, while the fragment is still attached, finishes the
     * activity with RESULT_OK; the returned null carries nothing on.
     */
    private Object handleSendSuccess(Object result) throws Exception {
        progressService.hideProgress();

        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        return null;
    }

    // A failed send closes the screen the same way a successful one does
    private Object handleSendComplete(Object result) throws Exception {
        progressService.hideProgress();

        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }

        return null;
    }

}
