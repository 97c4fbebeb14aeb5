package com.privovik.squire.ribs.booking_flow.tools

import android.app.Activity

/**
 * Map set-up for the activity's map screens, made per activity by its Toothpick factory and handed to the root
 * feature. The map view here (stubs/com/google/android/gms/maps) needs no set-up before it is shown.
 */
class MapViewInitializer(val activity: Activity)
