/*
 * Creates a new ReviewManager on every get call. It uses the application context, or the activity
 * itself when applicationContext is null.
 */
package com.privovik.squire.ribs.home_screen.main.review


import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import javax.inject.Provider
import com.google.android.play.core.review.ReviewManager

class ReviewManagerProvider @Inject constructor(
    private val activity: Activity
) : Provider<ReviewManager> {
    override fun get(): ReviewManager = ReviewManagerFactory.create(
        activity.applicationContext ?: activity
    )
}
