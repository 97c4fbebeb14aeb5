package app.barber

/** Writes a shop's barbers, with their Instagram photos, into the local database. */
interface BarbersSyncDao {

    /**
     * Replaces the barbers stored for [shopId] (and their photos) by [barbers], in one
     * transaction.
     */
    suspend fun replaceShopBarbers(shopId: String, barbers: List<BarberAggregate>)
}
