/*
 * Each edit of the field sends its text to the view model as a suggestion query and shows the
 * suggestions. The keyboard's search action or a tapped suggestion saves the term to history, sets
 * it as the search term and shows the results. Both fragments share one container, which show()
 * swaps only when the wanted fragment's class differs from the current one.
 */
package com.talmetec.talmetec.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.R
import com.talmetec.talmetec.adapter.RestaurantMealSearchKeyResultAdapter
import com.talmetec.talmetec.fragment.home.search.MealRestaurantSearchViewModel
import com.talmetec.talmetec.fragment.home.search.RestaurantAndMealSearchFragment
import com.talmetec.talmetec.fragment.home.search.RestaurantMealSearchKeyFragment

/**
 * The old delivery list's search (started from it for result 26): a search field over the suggestions
 * (RestaurantMealSearchKeyFragment, whose rows hand their term here) while typing, and the restaurant and meal
 * results (RestaurantAndMealSearchFragment) for a chosen or submitted term; all share the activity's search view
 * model.
 */
class MealRestaurantSearchActivity : BaseActivity(),
    RestaurantMealSearchKeyResultAdapter.OnClickSearchKeyResultListener {

    private lateinit var viewModel: MealRestaurantSearchViewModel
    private lateinit var searchField: EditText
    /**
     * Set only around the setText in onClickSearchKeyResult; without it that write would fire
     * afterTextChanged, send a suggestion query and swap the results back to the suggestions.
     */
    private var settingTerm = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(MealRestaurantSearchViewModel::class.java)
        searchField = EditText(this).apply {
            setHint(R.string.search_hint)
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
        // show() finds and replaces the fragment by this id, and the fragment manager needs the id
        // to put a restored fragment back after recreation.
        val container = FrameLayout(this).apply { id = R.id.search_container }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchField)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (settingTerm) return
                viewModel.onSuggestionQueryChanged(s.toString())
                show(RestaurantMealSearchKeyFragment())
            }
        })
        // Only the search action is handled; returning false for any other action leaves it to the
        // field's default handling.
        searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            search(searchField.text.toString())
            true
        }
        // After recreation the fragment manager restores whatever was shown, so the suggestions
        // are added only on a fresh start.
        if (savedInstanceState == null) show(RestaurantMealSearchKeyFragment())
    }

    override fun onClickSearchKeyResult(query: String) {
        settingTerm = true
        searchField.setText(query)
        searchField.setSelection(query.length)
        settingTerm = false
        search(query)
    }

    private fun search(term: String) {
        viewModel.saveSearchHistory(term)
        viewModel.onSearchTermChanged(term)
        show(RestaurantAndMealSearchFragment())
    }

    private fun show(fragment: Fragment) {
        val current = supportFragmentManager.findFragmentById(R.id.search_container)
        // For example, typing "pi" then "piz": the second edit finds the suggestions fragment
        // already shown and makes no transaction, so that fragment is not recreated on each
        // keystroke.
        if (current != null && current.javaClass == fragment.javaClass) return
        supportFragmentManager.beginTransaction().replace(R.id.search_container, fragment).commit()
    }
}
