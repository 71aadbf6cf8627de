/*
 * Shows the items a customer can report as missing and passes each row action to an
 * activity-scoped view model that the refund method page also uses. Each row callback changes the
 * view model's state and gets back an index, which this fragment uses to redraw only that row. The
 * view model's LiveData feeds the list and turns the continue button on or off. Picked images
 * arrive through onActivityResult or onImageSelected, and continue navigates to refund method
 * selection.
 */
package com.talmetec.talmetec.fragment.helpSupport.missing.missingItems

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.helpSupport.missing.MissingItemsSelectionViewModel
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.PhotoManager
import com.talmetec.talmetec.util.AppUtils
import unnamed.FragmentMissingItemsSelectionBinding

class MissingItemsSelectionFragment : BaseFragment2(), MissingItemSelectionListener {
    /**
     * activityViewModels scopes the instance to the host activity, so the refund method page gets
     * this same object and the selections made here.
     */
    private val viewModelDelegate: MissingItemsSelectionViewModel by activityViewModels()
    override val viewModel: MissingItemsSelectionViewModel get() = viewModelDelegate
    private lateinit var adapter: MissingItemsAdapter
    private var _binding: FragmentMissingItemsSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if it is read at any other
     * time.
     */
    private val binding get() = _binding!!

    /**
     * The index comes from the view model's lookups; a negative value means there is no row to
     * redraw, so it never reaches the adapter.
     */
    private fun notifyItemChanged(index: Int) {
        if (index < 0) return
        adapter.notifyItemChanged(index)
    }

    override fun setupViews() {
        AnalyticsManager.trackEvent("missing items selection page viewed")
        adapter = MissingItemsAdapter(this)
        binding.rvMissingItems.also {
            it.adapter = adapter
            // With change animations off, notifyItemChanged rebinds the row in place instead of
            // cross-fading to a new copy.
            it.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        }
        binding.btnContinue.setOnClickListener {
            AppUtils.hideKeyboard(activity)
            viewModelDelegate.trackContinueTapped()
            findNavController().navigate(R.id.action_missingItemsSelectionFragment_to_refundMethodSelectionFragment)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModelDelegate.missingItems.observe(viewLifecycleOwner) { items ->
            adapter.setItems(items)
        }
        viewModelDelegate.submitEnabled.observe(viewLifecycleOwner) {
            binding.btnContinue.isEnabled = it
        }
    }

    override fun onItemClicked(position: Int, item: MissingItem?) {}

    override fun onItemClicked(item: MissingItem?) {
        item?.let {
            // A row that is not selectable keeps its state, but the view model is still refreshed
            // and the row is still redrawn.
            if (it.isSelectable) {
                it.isSelected = !it.isSelected
            }
            notifyItemChanged(viewModelDelegate.refreshAndFindIndex(it))
        }
    }

    override fun updateDetailText(detailText: String?) {
        // A null text is ignored, so the stored detail text stays as it was.
        detailText?.let { viewModelDelegate.setDetailText(it) }
    }

    override fun onClickRemoveDetailImage() {
        // Removing uses the same setter as uploading, called with null, and the returned index
        // tells which row to redraw.
        val index = viewModelDelegate.setDetailImage(null)
        notifyItemChanged(index)
    }

    override fun onClickUploadDetailImage() {
        PhotoManager.showPhotoModal(this)
    }

    /** PhotoManager's results: the camera's photo (89) is in its cameraImageUri, the gallery's (90) is the result's data. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick does nothing. An unknown request code or a missing URI gives
        // null, so onImageSelected is not called.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            89 -> PhotoManager.cameraImageUri
            90 -> data?.data
            else -> null
        }?.let { onImageSelected(it) }
    }

    override fun onImageSelected(uri: Uri) {
        val index = viewModelDelegate.setDetailImage(uri)
        notifyItemChanged(index)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMissingItemsSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the old views after they are destroyed.
        _binding = null
    }
}
