package lorviDor

/** One cell of the choose-barber list: a barber, or the placeholder that stands for any barber. */
sealed class BarberItem : LorviDorItem {

    abstract var isSelected: Boolean

    class PlaceholderItem : BarberItem(), LorviDorItem.AnyBarber {
        override var isSelected: Boolean = false
    }

    /** [locked] barbers need a passcode before they can be chosen. */
    data class BarberItemContent(
        val id: String,
        @JvmField val firstName: String,
        @JvmField val lastName: String,
        val fullName: String?,
        val shortName: String?,
        val initials: String?,
        val photoUrl: String?,
        val instagram: String?,
        val nextAvailableText: String,
        val locked: Boolean,
        val defaultServiceName: String?,
        val instagramImages: List<String?>,
    ) : BarberItem(), LorviDorItem.Barber {
        override var isSelected: Boolean = false

        /** The barber's photos that have an address. */
        @JvmField
        val photos: List<String> = instagramImages.filterNotNull()
    }
}
