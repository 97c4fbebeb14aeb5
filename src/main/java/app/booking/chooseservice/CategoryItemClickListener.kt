package app.booking.chooseservice

/** Runs once the category filter holds all categories: opens the filter so they can be picked. */
internal class CategoryItemClickListener(private val view: ChooseServiceView) : () -> Unit {
    override fun invoke() {
        view.binding.selectCategory.expand()
    }
}
