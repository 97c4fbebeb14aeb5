package rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** How long after a click further clicks of the same view are dropped. */
const val CLICK_THROTTLE_MILLIS = 500L

/**
 * Passes the first click and drops the ones that follow within [CLICK_THROTTLE_MILLIS], so a
 * double tap acts once. Clicks stay on the main thread.
 */
fun <T : Any> Observable<T>.throttleClicks(): Observable<T> =
    throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
