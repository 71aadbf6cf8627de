package com.talmetec.talmetec.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.user.User;

/**
 * The wait-list form's values for one source (restaurant): the guest's name and phone number (the
 * signed-in user's to begin with), as the form's fields edit them, and the party size.
 */
public class AddWaitListViewModel extends ViewModel {
    private final String sourceId;
    private final MutableLiveData<String> name = new MutableLiveData<>();
    private final MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    private final MutableLiveData<Integer> partySize = new MutableLiveData<>();

    public AddWaitListViewModel(String sourceId) {
        this.sourceId = sourceId;
        User user = TalmetecApplication.getInstance().getUserService().getAccountService().getCurrentUser();
        if (user != null) {
            name.setValue(user.first_name);
            phoneNumber.setValue(user.phone_number);
        }
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getPhoneNumber() {
        return phoneNumber;
    }

    public MutableLiveData<Integer> getPartySize() {
        return partySize;
    }

    /** The message that keeps the form from being sent (a name and a phone number are needed), or null. */
    public String validate(Context context) {
        if (TextUtils.isEmpty(name.getValue())) {
            return context.getString(R.string.add_wait_list_name_required);
        }
        if (TextUtils.isEmpty(phoneNumber.getValue())) {
            return context.getString(R.string.add_wait_list_phone_required);
        }
        return null;
    }
}
