/*
 * A vertical country picker: a single-line search field sits above a list of fixed countries, each
 * with a flag, dialling code and region code. Typing runs the list adapter's filter and then
 * reports the text to searchChangeListener. A tap on a row, or a lookup through selectByPhoneCode
 * or selectByCountryCode, goes to selectedListener, which is read at each event, so it can be set
 * after construction. animateHeight grows the widget to its measured natural height or shrinks it
 * to zero over 300 ms, and maxHeight caps only the list below the search field.
 */
package com.privovik.squireui.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.privovik.SquireMOTW.R
import app.divider2.CountryItem
import app.divider2.CountryListAdapter
import app.divider2.CountryWidgetHeightListener
import app.divider2.GridGapDecoration
import app.ui.dpToPx

class SelectCountryWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    interface CountrySelectedListener {
        fun onCountrySelected(item: CountryItem)
    }

    var selectedListener: CountrySelectedListener? = null
    var searchChangeListener: SearchChangeListener? = null

    /**
     * Order matters for lookups: find returns the first match, so where two entries share a code
     * the earlier one wins.
     */
    val countries = listOf(
            CountryItem(flagRes = R.drawable.flag_united_states_of_america, phoneCode = "1", country = "USA", countryCode = "US"),
            CountryItem(flagRes = R.drawable.flag_argentina, phoneCode = "54", country = "Argentina", countryCode = "AR"),
            CountryItem(flagRes = R.drawable.flag_australia, phoneCode = "61", country = "Australia", countryCode = "AU"),
            CountryItem(flagRes = R.drawable.flag_brazil, phoneCode = "55", country = "Brazil", countryCode = "BR"),
            CountryItem(flagRes = R.drawable.flag_canada, phoneCode = "1", country = "Canada", countryCode = "CA"),
            CountryItem(flagRes = R.drawable.flag_china, phoneCode = "86", country = "China", countryCode = "CN"),
            CountryItem(flagRes = R.drawable.flag_denmark, phoneCode = "45", country = "Denmark", countryCode = "DK"),
            CountryItem(flagRes = R.drawable.flag_france, phoneCode = "33", country = "France", countryCode = "FR"),
            CountryItem(flagRes = R.drawable.flag_germany, phoneCode = "49", country = "Germany", countryCode = "DE"),
            CountryItem(flagRes = R.drawable.flag_ghana, phoneCode = "233", country = "Ghana", countryCode = "GH"),
            CountryItem(flagRes = R.drawable.flag_ireland, phoneCode = "353", country = "Ireland", countryCode = "IE"),
            CountryItem(flagRes = R.drawable.flag_italy, phoneCode = "39", country = "Italy", countryCode = "IT"),
            CountryItem(flagRes = R.drawable.flag_japan, phoneCode = "81", country = "Japan", countryCode = "JP"),
            CountryItem(flagRes = R.drawable.flag_lebanon, phoneCode = "961", country = "Lebanon", countryCode = "LB"),
            CountryItem(flagRes = R.drawable.flag_malta, phoneCode = "356", country = "Malta", countryCode = "MT"),
            CountryItem(flagRes = R.drawable.flag_mexico, phoneCode = "52", country = "Mexico", countryCode = "MX"),
            CountryItem(flagRes = R.drawable.flag_netherlands, phoneCode = "31", country = "Netherlands", countryCode = "NL"),
            CountryItem(flagRes = R.drawable.flag_new_zealand, phoneCode = "64", country = "New Zealand", countryCode = "NZ"),
            CountryItem(flagRes = R.drawable.flag_russian_federation, phoneCode = "7", country = "Russia", countryCode = "RU"),
            CountryItem(flagRes = R.drawable.flag_spain, phoneCode = "34", country = "Spain", countryCode = "ES"),
            CountryItem(flagRes = R.drawable.flag_sweden, phoneCode = "46", country = "Sweden", countryCode = "SE"),
            CountryItem(flagRes = R.drawable.flag_switzerland, phoneCode = "41", country = "Switzerland", countryCode = "CH"),
            CountryItem(flagRes = R.drawable.flag_ukraine, phoneCode = "380", country = "Ukraine", countryCode = "UA"),
            CountryItem(flagRes = R.drawable.flag_united_kingdom, phoneCode = "44", country = "United Kingdom", countryCode = "GB")
    )
    val search: TextView
    val countriesList: ConstrainedHeightRecyclerView

    init {
        orientation = VERTICAL

        // The field has no background of its own; the search icon sits at the start, separated
        // from the text by the same 16 dp used for all four paddings.
        search = AppCompatEditText(context).apply {
            background = null
            setSingleLine()
            setHint(R.string.select_country_search_hint)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0)
            val promptPadding = 16.dpToPx(resources)
            compoundDrawablePadding = promptPadding
            setPadding(promptPadding, promptPadding, promptPadding, promptPadding)
        }.also {
            addView(it)
        }

        // The list is built with the same attributes and default style as this layout.
        countriesList = ConstrainedHeightRecyclerView(context, attrs, defStyleAttr).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(GridGapDecoration(1.dpToPx(resources)))
            // The adapter gets a wrapper rather than selectedListener itself, so a listener
            // assigned later is still the one that gets called.
            val countryListAdapter = CountryListAdapter(object : CountrySelectedListener {
                override fun onCountrySelected(item: CountryItem) {
                    selectedListener?.onCountrySelected(item)
                }
            })
            adapter = countryListAdapter
            // A mutable copy is submitted, since countries is a read-only list.
            countryListAdapter.submitList(countries.toMutableList())
        }.also {
            addView(it)
        }

        // The cast holds because the adapter set just above is a CountryListAdapter; the watcher
        // needs it to create the filter.
        search.addTextChangedListener(SearchTextWatcher(adapter = countriesList.adapter as CountryListAdapter,
        widget = this))
    }

    fun animateHeight(expand: Boolean, doOnEnd: (() -> Any?)?) {
        // Measuring with the current width as an upper bound and an unbounded height gives the
        // height all children want, search field included.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.AT_MOST)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Expanding targets that natural height, and collapsing always targets 0. From a current
        // height of 0 and a natural height of 500 px, the animator runs from 0 to 500.
        val targetHeight = if (expand) {
            measure(widthMeasureSpec, heightMeasureSpec)
            measuredHeight
        } else {
            0
        }
        // The start value is the laid-out height at this moment, which measure does not change, so
        // an animation started midway continues from the widget's current size.
        val height = height
        ValueAnimator.ofInt(height, targetHeight).apply {
            duration = 300
            addUpdateListener(CountryWidgetHeightListener(this, this@SelectCountryWidget))
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    doOnEnd?.invoke()
                    // Asks scrolling ancestors to bring the expanded area into view; the
                    // target height already includes the search field.
                    requestRectangleOnScreen(Rect(0, 0, width, targetHeight), false)
                }
            })
        }
    }

    fun selectByPhoneCode(phoneCode: String) {
        // the stored phone codes carry no leading `+`
        val finalPhoneCode = phoneCode.replace("+", "")
        // replace drops every '+', so "+44" becomes "44" and selects United Kingdom. USA and
        // Canada both store "1", so "+1" always selects USA, the earlier entry. An unmatched code,
        // or a missing selectedListener, does nothing.
        countries.find { finalPhoneCode == it.phoneCode }?.let {
            selectedListener?.onCountrySelected(it)
        }
    }

    /** Told the country picked in the list (the form SquirePhoneInput listens in). */
    interface SelectedListener {
        fun onSelected(country: CountryItem)
    }

    /** Tells [listener] each country picked, in place of any listener set before. */
    fun setSelectedListener(listener: SelectedListener) {
        // This adapts the single-method SelectedListener to CountrySelectedListener and overwrites
        // selectedListener, so both list taps and code lookups reach it.
        selectedListener = object : CountrySelectedListener {
            override fun onCountrySelected(item: CountryItem) = listener.onSelected(item)
        }
    }

    /** Caps the height of the list (the search field adds its own height above it). */
    @JvmName("updateMaxHeight")
    fun setMaxHeight(height: Int) {
        // The JVM name is changed because the maxHeight property already produces a
        // setMaxHeight(int) method, and two methods with that signature could not coexist. This
        // one just goes through that property.
        maxHeight = height
    }

    /** Selects the country of the ISO region [countryCode] ("GB"); an unknown code changes nothing. */
    fun selectByCountryCode(countryCode: String) {
        // Matching ignores case, so "gb" and "GB" both select United Kingdom. An unknown code, or
        // a missing selectedListener, does nothing.
        countries.find { it.countryCode.equals(countryCode, ignoreCase = true) }?.let {
            selectedListener?.onCountrySelected(it)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Each touch that passes through here tells the ancestor chain not to take over the
        // gesture, so drags inside the list scroll the list rather than an enclosing scroll
        // container.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // The list follows the widget's visibility, so hiding or showing the widget also hides or
        // shows the list itself.
        countriesList.visibility = visibility
    }

    private class SearchTextWatcher(
            private val adapter: CountryListAdapter,
            private val widget: SelectCountryWidget
    ) : TextWatcher {
        /**
         * One filter is created per watcher from the adapter's inner CountryFilter and reused on
         * every edit.
         */
        private val filter = adapter.CountryFilter()

        override fun afterTextChanged(s: Editable?) {
            // The list filter is started before searchChangeListener hears the new text.
            filter.filter(s)
            widget.searchChangeListener?.onSearchChanged(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }
    }

    /**
     * Receives the full search text after every edit, including edits that clear it.
     */
    interface SearchChangeListener {
        fun onSearchChanged(value: String)
    }

    /**
     * Writes go straight to the list's own cap, so the search field's height is not counted in it.
     */
    var maxHeight: Int
        get() = 0
        set(value) {
            countriesList.maxHeight = value
        }
}
