/*
 * Looks up and formats string resources through the injected activity, filling in any format
 * arguments.
 */
package com.privovik.squire.data

import android.app.Activity
import javax.inject.Inject

class ResourceProvider @Inject constructor(val activity: Activity) {

  fun getString(id: Int, vararg formatArgs: Any): String = activity.getString(id, *formatArgs)

}
