package app.customers

import app.cards.StoredPaymentCard
import app.error.text.ApiResult
import app.error.text.ListEmission
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.squire.data.features.customers.CustomersRepository
import app.cards.toStoredPaymentCard
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the stored cards while loading, then fetches the cards remotely. On success the stored
 * cards are replaced and the fetched cards are emitted; on failure the error is emitted together
 * with the stored cards.
 */
internal suspend fun FlowCollector<ListEmission<List<PaymentCard>>>.getPaymentCards(
    customersRepository: CustomersRepository,
    loggedInUserId: String
) {
    val cached = customersRepository.paymentCardsDao.getStoredCards(loggedInUserId).map { card ->
        PaymentCard(
            card.id,
            card.brand, card.isDefault,
            card.last4,
            card.expirationMonth,
            card.expirationYear,
        )
    }
    // Stored cards are emitted first with isLoading true, even when none are stored, so the list
    // can show before the remote call returns.
    emit(ListEmission(error = null, content = cached, isLoading = true))

    val fetchRemote = customersRepository.fetchPaymentCards(loggedInUserId)

    when (fetchRemote) {
        is ApiResult.Success -> {
            // deleteAll takes no user id, and it runs before insertAll so the fetched cards
            // replace the stored ones rather than adding to them.
            customersRepository.paymentCardsDao.deleteAll()
            val withUserId: List<StoredPaymentCard> = fetchRemote.data.map { it.toStoredPaymentCard(loggedInUserId) }
            customersRepository.paymentCardsDao.insertAll(withUserId)
            emit(ListEmission(error = null, content = fetchRemote.data, isLoading = false))
        }

        is ApiResult.Failure -> {
            // Emits the cards read before the fetch; the store is not read again.
            emit(ListEmission(error = fetchRemote.error, content = cached, isLoading = false))
        }
    }
}
