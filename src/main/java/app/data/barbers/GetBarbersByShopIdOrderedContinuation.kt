/*
 * Shows a shop's cached barbers with isLoading set, then fetches them from the network. On success
 * it saves the fresh list and emits it. On failure it emits the cached list again with the error
 * attached, so every call emits exactly twice.
 */
package app.data.barbers

import app.error.text.ApiResult
import app.error.text.ListEmission
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.barbers.BarbersRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ListEmission<List<Barber>>>.getBarbersByShopIdOrdered(repo: BarbersRepository, shopId: String) {
    val cachedBarbers = repo.loadBarbers(shopId)
    this.emit(ListEmission(isLoading = true, content = cachedBarbers, error = null))
    val result = repo.fetchBarbersResult(shopId)
    if (result is ApiResult.Success) repo.saveBarbers(shopId, result.data)
    this.emit(
        when (result) {
            is ApiResult.Success -> ListEmission(isLoading = false, content = result.data, error = null)
            is ApiResult.Failure -> ListEmission(isLoading = false, content = cachedBarbers, error = result.t)
    })
}
