package com.privovik.squire.ribs.home_screen.main.review

import com.google.android.play.core.review.ReviewManager

import android.app.Activity
import com.google.android.play.core.review.b_2
import javax.inject.Inject
import javax.inject.Provider
import com.google.android.play.core.review.ReviewManager
import mr.d_2

class ReviewManagerProvider @Inject constructor(
    private val activity: Activity
) : Provider<a_2> {
    /**
     * Falls back to the activity itself when applicationContext is null. Every get() builds a new
     * instance.
     */
    override fun get() = b_2(
        d_2(activity.applicationContext ?: activity)
    )
}
