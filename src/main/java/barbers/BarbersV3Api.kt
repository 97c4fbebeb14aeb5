package barbers

import app.error.text.ApiResult
import com.privovik.squire.data.features.barbers.api.BarberResponse
import com.privovik.squire.data.features.barbers.api.ProfessionalResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface BarbersV3Api {

    /**
     * The shop's barbers in the shop's order, each with its next free time and Instagram photos.
     */
    @GET("shops/{shopId}/professionals")
    suspend fun getProfessionals(@Path("shopId") shopId: String): ApiResult<List<ProfessionalResponse>>

    @GET("barbers/{barberId}")
    suspend fun getBarber(@Path("barberId") barberId: String): ApiResult<BarberResponse>
}
