/*
 * Shows the current wait list screen, with an action button wired to reload, which does nothing
 * yet.
 */
package com.talmetec.talmetec.fragment.waitlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmetec.talmetec.fragment.base.BaseFragment;

import unnamed.FragmentCurrentWaitListBinding;

public class CurrentWaitListFragment extends BaseFragment {
    private FragmentCurrentWaitListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept only between onCreateView and onDestroyView.
        binding = FragmentCurrentWaitListBinding.inflate(inflater, container, false);

        binding.actionButton.setOnClickListener(this::onActionClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The clicked view is not used; every click just calls reload.
     */
    private void onActionClick(View view) {
        reload();
    }

    public void reload(){

    }
}
