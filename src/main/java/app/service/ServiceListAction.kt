package app.service

/**
 * The body of [BarberPhotoDao.upsertAll] that ServiceDaoImpl runs in a Room transaction: each
 * service is inserted where it is new (the insert ignores a row whose key is stored) and the
 * stored ones are updated.
 */
class ServiceListAction(
    private val dao: BarberPhotoDao,
    private val list: List<@JvmWildcard Service2>,
    @Suppress("unused") private val mode: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val ids = dao.insertAll(list)
        val stored = list.filterIndexed { index, _ -> ids[index] == -1L }
        if (stored.isNotEmpty()) dao.updateAll(stored)
    }
}
