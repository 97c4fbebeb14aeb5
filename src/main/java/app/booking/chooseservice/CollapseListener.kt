package app.booking.chooseservice

/** Runs once the category filter has collapsed: it then shows only the selected category. */
internal class CollapseListener(
    private val vm: ChooseServiceUi.ViewModel,
    private val view: ChooseServiceView
) : () -> Unit {
    override fun invoke() {
        view.binding.selectCategory.setItems(vm.categories.filter { it.selected }, null)
    }
}
