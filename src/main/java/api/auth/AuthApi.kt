/*
 * Declares a Retrofit POST call to the refresh-token endpoint that returns a token refresh
 * response wrapped in ApiResult.
 */
package api.auth

import app.error.text.ApiResult
import retrofit2.http.POST
import com.privovik.common.network.authenticator.TokenRefreshResponse
import retrofit2.Call

interface AuthApi {

    @POST("refresh-token")
    fun refreshToken(): Call<ApiResult<TokenRefreshResponse>>
}
