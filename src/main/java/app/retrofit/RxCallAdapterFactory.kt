package app.retrofit

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.privovik.squire.data.network.error.RetrofitException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import java.util.Objects

/**
 * Wraps the RxJava call adapter so that errors of Completable, Single and Observable calls
 * are emitted as [RetrofitException].
 */
class RxCallAdapterFactory : CallAdapter.Factory() {

  private val rxFactory by lazy {
    val scheduler = Schedulers.io()
    // Checked on first use of rxFactory, not at construction; a null scheduler throws
    // NullPointerException with this message.
    Objects.requireNonNull(scheduler, "scheduler == null")
    RxJava2CallAdapterFactory.createWithScheduler(scheduler)
  }

  override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    // Every adapter the delegate returns is wrapped, and the wrapper reports the delegate's
    // response type unchanged.
    val delegate = rxFactory[returnType, annotations, retrofit] ?: return null
    return ErrorMappingCallAdapter(retrofit, delegate)
  }

  class ErrorMappingCallAdapter<R>(
    private val mRetrofit: Retrofit,
    private val mWrappedCallAdapter: CallAdapter<R, *>
  ) : CallAdapter<R, Any> {

    override fun responseType(): Type {
      return mWrappedCallAdapter.responseType()
    }

    // The mappers are untyped functions, so they are cast to the types the operators expect
    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Any {
      val observable = mWrappedCallAdapter.adapt(call)
      // Return types other than these three are handed back unwrapped, so their errors keep their
      // original type.
      return when (observable) {
        is Completable -> observable.onErrorResumeNext { Completable.error(toRetrofitException(it)) }
        is Single<*> -> observable.onErrorResumeNext { Single.error(toRetrofitException(it)) }
        is Observable<*> -> observable.onErrorResumeNext { t: Throwable -> Observable.error(toRetrofitException(t)) }
        else -> observable
      }
    }

    fun toRetrofitException(e: Throwable): RetrofitException {
      return when (e) {
        // We had non-200 http error
        is HttpException -> {
          val response = e.response()
          // An HttpException that carries no response becomes an unexpected error rather than an
          // HTTP one.
          if (response == null) {
            RetrofitException.unexpectedError(e)
          } else {
            val url = response.raw().request.url.toString()
            val rawResponse = response.raw()
            val errorBody = response.errorBody()
            // The error body is read from a copy of its buffer
            val body = if (errorBody != null) {
              // Reading a clone leaves the bytes of the original error body unconsumed.
              ResponseBody.create(errorBody.contentType(), errorBody.contentLength(), errorBody.source().buffer.clone()).string()
            } else {
              ""
            }
            // Message is "code-message-body", e.g. "404-Not Found-" when there is no error body.
            RetrofitException(
              "${rawResponse.code}-${rawResponse.message}-$body",
              url,
              response,
              RetrofitException.ErrorKind.HTTP,
              null,
              mRetrofit
            )
          }
        }
        // A network error happened
        is IOException -> RetrofitException(
          e.message ?: "no message",
          null,
          null,
          RetrofitException.ErrorKind.NETWORK,
          e,
          null
        )
        // We don't know what happened. We need to simply convert to an unknown error
        else -> RetrofitException.unexpectedError(e)
      }
    }
  }
}
