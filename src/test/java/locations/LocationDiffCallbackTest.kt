/*
 * Checks how the two shop-list diff callbacks decide when a row stays the same item and when its
 * content has changed. LocationDiffCallback gets cells built by cell(), and ShopDiffCallback gets
 * LocationItem rows built by row().
 */
package locations

import app.shop.list.LocationItem
import app.shop.list.ShopDiffCallback
import com.privovik.entities.Shop
import com.privovik.resources.Text
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The shop list keeps a cell when its shop id stays, and rebinds it when what it shows changes. */
class LocationDiffCallbackTest {

    private val callback = LocationAdapter.LocationDiffCallback()

    /**
     * Only the id and the name vary here; the name also feeds the header and the placeholder text.
     */
    private fun cell(shopId: String, name: String) = LocationUiModel.ShopUiModel(
        shop = Shop(id = shopId, name = name),
        header = LocationUiModel.ShopUiModel.Header.Address(name, "1 Main St"),
        actionButtonText = Text.PlainText("Book"),
        logo = LocationUiModel.ShopUiModel.Logo.None,
        image = null,
        placeholderText = name,
        placeholderImage = 0,
        showDistance = false,
        distance = null,
    )

    @Test
    fun shopsMatchByIdAndFindMoreMatchesFindMore() {
        val before = cell("s1", "Old name")
        val renamed = cell("s1", "New name")

        // Both cells have id s1, so they count as one item even though the names differ.
        assertTrue(callback.areItemsTheSame(before, renamed))
        assertFalse(callback.areContentsTheSame(before, renamed))
        // The same name under another id counts as a different item.
        assertFalse(callback.areItemsTheSame(before, cell("s2", "Old name")))
        // FindMore matches only itself, never a shop cell.
        assertTrue(callback.areItemsTheSame(LocationUiModel.FindMore, LocationUiModel.FindMore))
        assertFalse(callback.areItemsTheSame(before, LocationUiModel.FindMore))
    }

    @Test
    fun aShopRowWhoseDistanceChangesIsRebound() {
        val shop = Shop(id = "s1", name = "Squire SoHo")
        fun row(distance: String) = LocationItem(shop, false, LocationItem.InfoDisplayMode.ShopName("Squire SoHo"), null, 0, Text.PlainText(distance), true, "1 Main St")

        // The two rows differ only in their distance text, and that alone makes their contents
        // differ.
        assertFalse(ShopDiffCallback().areContentsTheSame(row("0.5 mi"), row("2.1 mi")))
    }
}
