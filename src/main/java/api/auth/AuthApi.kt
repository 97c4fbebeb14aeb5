package api.auth

import app.error.text.ApiResult
import b50.o_2
import com.privovik.common.network.authenticator.TokenRefreshResponse
import x40.b_2

/**
 * Takes no parameters, so the caller sends nothing with this request.
 */
interface AuthApi {

    @o_2("refresh-token")
    fun refreshToken(): b_2<ApiResult<TokenRefreshResponse>>
}
