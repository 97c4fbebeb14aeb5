package com.privovik.common.external

import android.app.Activity
import javax.inject.Inject

/**
 * It is injected with the hosting activity but declares no members.
 */
class WebPageOpener @Inject constructor(
    private val activity: Activity,
)
{
    /** The hosting activity, which starts the browser intent (AddTipEventHandler opens links through it). */
    @JvmField val context: Activity = activity
}
