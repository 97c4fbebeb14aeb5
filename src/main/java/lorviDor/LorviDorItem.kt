package lorviDor

/**
 * A cell of the choose-barber list as its click handlers see it: the "any barber" cell or one
 * barber's cell. [BarberItem]'s cells are these.
 */
interface LorviDorItem {
    interface AnyBarber : LorviDorItem
    interface Barber : LorviDorItem
}
