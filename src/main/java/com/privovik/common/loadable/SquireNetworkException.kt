/*
 * Wraps a Retrofit error response in an HttpException subtype.
 */
package com.privovik.common.loadable

import retrofit2.HttpException
import retrofit2.Response

class SquireNetworkException(
    response: Response<*>
) : HttpException(response)
