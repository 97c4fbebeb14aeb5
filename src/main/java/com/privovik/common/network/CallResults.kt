package com.privovik.common.network

import app.error.text.ApiResult
import retrofit2.Call

/**
 * Runs a call of the ApiResult call adapter (api.retrofit.ResultCallAdapterFactory) on this
 * thread and returns its result; a response without one, or a call that throws, is a Failure.
 */
fun <T> Call<ApiResult<T>>.toApiResult(): ApiResult<T> = try {
    execute().body() ?: ApiResult.Failure(IllegalStateException("Empty response of ${request().url}"))
} catch (e: Exception) {
    ApiResult.Failure(e)
}

/** The same as [toApiResult]. */
fun <T> Call<ApiResult<T>>.toResult(): ApiResult<T> = toApiResult()
