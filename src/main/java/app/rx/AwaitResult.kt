package app.rx

import app.error.text.ApiResult
import io.reactivex.Observable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.awaitFirst

/**
 * Waits for the first item of this Observable: [ApiResult.Success] with it, or [ApiResult.Failure]
 * with the error that ended the stream first (an empty stream fails with NoSuchElementException).
 * Cancellation of the waiting coroutine is passed on, not turned into a result.
 */
suspend fun <T : Any> Observable<T>.awaitResult(): ApiResult<T> =
    try {
        ApiResult.Success(awaitFirst())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ApiResult.Failure(e)
    }
