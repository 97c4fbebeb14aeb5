/*
 * Keeps the review prompt state in SharedPreferences. This is a flag, set by markShown and read by
 * isPromptDue, plus an integer booking counter. reset removes both keys. Every write uses apply,
 * which updates the in-memory preferences at once and writes to disk in the background.
 */
package com.privovik.squire.ribs.home_screen.main.review

import android.content.SharedPreferences
import javax.inject.Inject
import app.reviewprompt.ReviewPromptState

class InAppReviewSharedPrefStore @Inject constructor(
    private val preferences: SharedPreferences
) : ReviewPromptState {
    override fun markShown() {
        preferences.edit().putBoolean(PREF_CLICKED_BOOL, true).apply()
    }

    override fun isPromptDue(): Boolean {
        return preferences.getBoolean(PREF_CLICKED_BOOL, false)
    }

    companion object {
        /**
         * This key is public, while the counter key is private.
         */
        const val PREF_CLICKED_BOOL = "InAppReviewInterstitialLoveItClicked"
        private const val PREF_BOOKING_COUNT_INT = "InAppReviewInterstitialBookingCount"
    }

    override fun setCounter(i: Int) {
        preferences.edit().putInt(PREF_BOOKING_COUNT_INT, i).apply()
    }

    override fun getCounter(): Int? {
        // -1 is the default for a missing key. Any negative value reads as null, so callers see
        // "no counter" rather than a number.
        val i = preferences.getInt(PREF_BOOKING_COUNT_INT, -1)
        return if (i < 0) null else i
    }

    override fun reset() {
        preferences
            .edit()
            .remove(PREF_BOOKING_COUNT_INT)
            .remove(PREF_CLICKED_BOOL)
            .apply()
    }
}
