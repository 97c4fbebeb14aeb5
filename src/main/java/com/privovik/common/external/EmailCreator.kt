/*
 * Starts an email draft to one recipient, with an optional subject and body. A SEND intent carries
 * the content, and a mailto SENDTO selector limits the handlers to email apps. If no handler
 * exists, the failure is reported instead of thrown.
 */
package com.privovik.common.external

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.privovik.resources.Text
import com.privovik.common.logging.ErrorReporter
import javax.inject.Inject

class EmailCreator @Inject constructor(
    @JvmField val activity: Activity,
) {

    fun sendEmail(
        emailAddress: Text,
        subject: Text?,
        body: Text?,
    ) {
        // The selector limits matching to apps that handle mailto, so general share targets do not
        // appear.
        val emailSelectorIntent = Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:") }

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress.resolve(activity).toString()))
            // Subject and body are passed as resolved text, possibly null, while the address is
            // converted to a string array.
            putExtra(Intent.EXTRA_SUBJECT, subject?.resolve(activity))
            putExtra(Intent.EXTRA_TEXT, body?.resolve(activity))
            selector = emailSelectorIntent
        }

        try {
            activity.startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            ErrorReporter.instance.report("No email client")

        }
    }
}
