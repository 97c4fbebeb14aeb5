package app.booking.chooseservice

import app.divider2.SimpleTextItem
import app.viewbinding.ChooseServiceBinding
import com.privovik.squireui.widgets.SelectItemWidget

/** A category picked in the filter is sent to the screen as CategorySelected. */
internal class CategorySelectedListener(
    private val binding: ChooseServiceBinding,
    private val view: ChooseServiceView
) : SelectItemWidget.ItemSelectedListener {
    override fun onItemSelected(item: SimpleTextItem) {
        view.events.accept(ChooseServiceUi.UiEvent.CategorySelected(item.text))
    }
}
