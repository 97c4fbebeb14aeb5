package com.privovik.squire.android.main

import app.di.ScreenStateSource

/** Where the activity's results can be listened to, as a flow or as a stream (the screens' ScreenStateSource). */
interface ActivityResultSource : ScreenStateSource
