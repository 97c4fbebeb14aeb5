/*
 * Row model for one shop in the location list, holding the values the row binder reads plus a
 * replaceable list of spacing decorations. The constructor resolves the InfoDisplayMode subtype
 * once into a title text, a style code and an optional extra line, so binding code can read plain
 * fields. equals and hashCode cover the nine constructor values but not the four derived ones,
 * which always follow from infoDisplayMode. Decorations take part in both, so calling
 * setDecorations changes the item's equality and hash.
 */
package app.booking.chooselocation2;

import kotlin.jvm.internal.Intrinsics;

import com.privovik.resources.Text;

import app.util.StringBuilderUtils;
import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;
import app.util.HashCodes;
import app.list.BaseListItem;
import app.shop.list.LocationItem;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class BookingChooseLocationListItem extends BaseListItem implements Decorable {
    public final String itemId;
    public final boolean selected;
    public final LocationItem.InfoDisplayMode infoDisplayMode;
    public final String photoUrl;
    public final int photoPlaceholderBackground;
    public final Text distanceText;
    public final boolean showDistanceView;
    public final String addressMultiLines;
    /**
     * The only non-final field; it is replaced through setDecorations.
     */
    public List<? extends BookingDecoration> decorations;
    public final String infoText;
    /**
     * 1 for BrandNameAndAlias, 2 for the ShopAlias and ShopName modes.
     */
    public final int infoDisplayStyle;
    /**
     * The alias shown under the brand name; null unless the mode is BrandNameAndAlias.
     */
    public final String infoExtraText;
    public final boolean hasInfoExtra;

    public BookingChooseLocationListItem(String id, boolean selected, LocationItem.InfoDisplayMode infoDisplayMode,
            String photoUrl, int photoPlaceholderBackground, Text distanceText, boolean showDistanceView,
            String addressMultiLines, List<? extends BookingDecoration> decorations) {
        super();
        // Only these three must be non-null. The photo, distance and address fields may be null
        // and are null-tolerant in equals, hashCode and toString.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(infoDisplayMode, "infoDisplayMode");
        Intrinsics.checkNotNullParameter(decorations, "decorations");
        this.itemId = id;
        this.selected = selected;
        this.infoDisplayMode = infoDisplayMode;
        this.photoUrl = photoUrl;
        this.photoPlaceholderBackground = photoPlaceholderBackground;
        this.distanceText = distanceText;
        this.showDistanceView = showDistanceView;
        this.addressMultiLines = addressMultiLines;
        this.decorations = decorations;
        // Picks the main line: BrandNameAndAlias gives its brand name, ShopAlias its alias and
        // ShopName the shop name. Example: ShopAlias with alias "North" gives infoText "North",
        // style 2, extra text null and hasInfoExtra false. BrandNameAndAlias gives style 1, with
        // its alias as the extra text.
        String text;
        if (infoDisplayMode instanceof LocationItem.InfoDisplayMode.BrandNameAndAlias) {
            text = ((LocationItem.InfoDisplayMode.BrandNameAndAlias) infoDisplayMode).getBrandName();
        } else if (infoDisplayMode instanceof LocationItem.InfoDisplayMode.ShopAlias) {
            text = ((LocationItem.InfoDisplayMode.ShopAlias) infoDisplayMode).getShopAlias();
        } else {
            if (!(infoDisplayMode instanceof LocationItem.InfoDisplayMode.ShopName)) {
                // Any other InfoDisplayMode subtype fails construction here, so adding a subtype
                // needs a new branch in this chain.
                throw new NoWhenBranchMatchedException();
            }
            text = ((LocationItem.InfoDisplayMode.ShopName) infoDisplayMode).getShopName();
        }
        infoText = text;
        infoDisplayStyle = infoDisplayMode instanceof LocationItem.InfoDisplayMode.BrandNameAndAlias ? 1 : 2;
        infoExtraText = infoDisplayMode instanceof LocationItem.InfoDisplayMode.BrandNameAndAlias
                ? ((LocationItem.InfoDisplayMode.BrandNameAndAlias) infoDisplayMode).getAlias() : null;
        hasInfoExtra = infoDisplayMode instanceof LocationItem.InfoDisplayMode.BrandNameAndAlias;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> decorations) {
        Intrinsics.checkNotNullParameter(decorations, "<set-?>");
        this.decorations = decorations;
    }

    @Override
    public List<BookingDecoration> getDecorations() {
        // Unchecked cast of the wildcard list; callers receive the stored list object itself.
        return (List<BookingDecoration>) decorations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingChooseLocationListItem)) {
            return false;
        }
        BookingChooseLocationListItem that = (BookingChooseLocationListItem) other;
        // Fields are compared in constructor order. The derived info fields are skipped because an
        // equal infoDisplayMode implies they are equal too.
        if (!Intrinsics.areEqual(itemId, that.itemId)) {
            return false;
        }
        if (selected != that.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(infoDisplayMode, that.infoDisplayMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(photoUrl, that.photoUrl)) {
            return false;
        }
        if (photoPlaceholderBackground != that.photoPlaceholderBackground) {
            return false;
        }
        if (!Intrinsics.areEqual(distanceText, that.distanceText)) {
            return false;
        }
        if (showDistanceView != that.showDistanceView) {
            return false;
        }
        if (!Intrinsics.areEqual(addressMultiLines, that.addressMultiLines)) {
            return false;
        }
        if (!Intrinsics.areEqual(decorations, that.decorations)) {
            return false;
        }
        return true;
    }

    @Override
    public String getId() {
        // The list identity comes from itemId alone, while equals also compares every content
        // field.
        return itemId;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields equals uses, in the same order; a null
        // optional field adds 0.
        int result = itemId.hashCode() * 31;
        int selectedHash = selected ? 1 : 0;
        // The ternary leaves 0 or 1, so a selected item adds 1 before the next multiply.
        result = (result + (selectedHash != 0 ? 1 : selectedHash)) * 31;
        result = (infoDisplayMode.hashCode() + result) * 31;
        result = (result + (photoUrl == null ? 0 : photoUrl.hashCode())) * 31;
        result = HashCodes.combine(photoPlaceholderBackground, result, 31);
        result = (result + (distanceText == null ? 0 : distanceText.hashCode())) * 31;
        int showDistanceHash = showDistanceView ? 1 : 0;
        result = (result + (showDistanceHash == 0 ? showDistanceHash : 1)) * 31;
        result = (result + (addressMultiLines != null ? addressMultiLines.hashCode() : 0)) * 31;
        return decorations.hashCode() + result;
    }

    @Override
    public String toString() {
        // Prints the nine constructor fields in order and leaves out the derived info fields.
        return StringBuilderUtils.appendLast(new StringBuilder().append("BookingChooseLocationListItem(id=").append(itemId)
                .append(", selected=").append(selected).append(", infoDisplayMode=").append(infoDisplayMode)
                .append(", photoUrl=").append(photoUrl).append(", photoPlaceholderBackground=")
                .append(photoPlaceholderBackground).append(", distanceText=").append(distanceText)
                .append(", showDistanceView=").append(showDistanceView).append(", addressMultiLines=")
                .append(addressMultiLines).append(", decorations="), decorations, ")");
    }
}
