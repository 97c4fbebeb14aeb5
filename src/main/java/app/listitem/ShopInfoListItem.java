/*
 * Models the shop-info row of a booking confirmation list. The constructor stores the given values
 * and derives four display fields from InfoDisplayMode: the main text, a numeric type, an optional
 * subtitle and a flag for the brand-and-alias layout. Decorations stay replaceable through the
 * Decorable setter. equals, hashCode and toString cover the six constructor values.
 */
package app.listitem;

import java.util.List;

import booking.spacing.BookingDecoration;
import booking.spacing.Decorable;
import app.list.BaseListItem;
import app.rib.screens.FormattingUtils;
import app.shop.list.LocationItem.InfoDisplayMode;
import booking.thankyou.BookingItemUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ShopInfoListItem extends BaseListItem implements Decorable {
    public final String addressMultiLines;
    public List<? extends BookingDecoration> decorations;
    public final InfoDisplayMode infoDisplayMode;
    public final String infoDisplayModeSubtitle;
    public final String infoText;
    public final int photoPlaceholderBackground;
    /**
     * photoUrl and addressMultiLines are not null-checked and may be null; equals compares them
     * null-aware, and hashCode counts null as 0.
     */
    public final String photoUrl;
    public final boolean showsInfoDisplay;
    /**
     * This is 1 when the mode is BrandNameAndAlias and 2 for every other mode.
     */
    public final int displayModeType;
    public final String itemId;

    public ShopInfoListItem(String id, InfoDisplayMode infoDisplayMode, String photoUrl, int photoPlaceholderBackground, String addressMultiLines, List<? extends BookingDecoration> decorations) {
        super();
        String subtitle;

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(infoDisplayMode, "infoDisplayMode");
        Intrinsics.checkNotNullParameter(decorations, "decorations");
        this.itemId = id;
        this.infoDisplayMode = infoDisplayMode;
        this.photoUrl = photoUrl;
        this.photoPlaceholderBackground = photoPlaceholderBackground;
        this.addressMultiLines = addressMultiLines;
        this.decorations = decorations;
        String text;
        // Chooses infoText by mode: brand name, shop alias or shop name. Any other mode throws
        // NoWhenBranchMatchedException, so a new mode needs a branch here. For example, a
        // ShopAlias mode gives infoText equal to its alias, displayModeType 2, a null subtitle and
        // showsInfoDisplay false.
        if (infoDisplayMode instanceof InfoDisplayMode.BrandNameAndAlias) {
            text = ((InfoDisplayMode.BrandNameAndAlias) infoDisplayMode).getBrandName();
        } else if (infoDisplayMode instanceof InfoDisplayMode.ShopAlias) {
            text = ((InfoDisplayMode.ShopAlias) infoDisplayMode).getShopAlias();
        } else {
            if (!(infoDisplayMode instanceof InfoDisplayMode.ShopName)) {
                throw new NoWhenBranchMatchedException();
            }
            text = ((InfoDisplayMode.ShopName) infoDisplayMode).getShopName();
        }
        this.infoText = text;
        this.displayModeType = infoDisplayMode instanceof InfoDisplayMode.BrandNameAndAlias ? 1 : 2;
        // Only BrandNameAndAlias has a subtitle, which is its alias; in that mode the brand name
        // becomes infoText and showsInfoDisplay is true.
        if (infoDisplayMode instanceof InfoDisplayMode.BrandNameAndAlias) {
            subtitle = ((InfoDisplayMode.BrandNameAndAlias) infoDisplayMode).getAlias();
        } else {
            subtitle = null;
        }
        this.infoDisplayModeSubtitle = subtitle;
        this.showsInfoDisplay = infoDisplayMode instanceof InfoDisplayMode.BrandNameAndAlias;
    }

    @Override
    public void setDecorations(List<? extends BookingDecoration> decorations) {
        Intrinsics.checkNotNullParameter(decorations, "<set-?>");
        this.decorations = decorations;
    }

    @Override
    public List<BookingDecoration> getDecorations() {
        return (List<BookingDecoration>) this.decorations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopInfoListItem)) {
            return false;
        }
        ShopInfoListItem shopInfoListItem = (ShopInfoListItem) other;
        // The four derived display fields are left out because the constructor computes them from
        // infoDisplayMode, which is compared; matching ids alone do not make two items equal.
        return Intrinsics.areEqual(this.itemId, shopInfoListItem.itemId) && Intrinsics.areEqual(this.infoDisplayMode, shopInfoListItem.infoDisplayMode) && Intrinsics.areEqual(this.photoUrl, shopInfoListItem.photoUrl) && this.photoPlaceholderBackground == shopInfoListItem.photoPlaceholderBackground && Intrinsics.areEqual(this.addressMultiLines, shopInfoListItem.addressMultiLines) && Intrinsics.areEqual(this.decorations, shopInfoListItem.decorations);
    }

    @Override
    public String getId() {
        return this.itemId;
    }

    @Override
    public int hashCode() {
        // Folds the same six values as equals, starting with the id, using the multiplier 31 and
        // counting null strings as 0, which keeps hashCode consistent with equals.
        int hashCode = (this.infoDisplayMode.hashCode() + (this.itemId.hashCode() * 31)) * 31;
        String str = this.photoUrl;
        int hashCode2 = (BookingItemUtils.combineHash(this.photoPlaceholderBackground, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31) + ((str = this.addressMultiLines) != null ? str.hashCode() : 0)) * 31;
        return this.decorations.hashCode() + hashCode2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The output lists the six values compared in equals under the label
        // BookingConfirmationShopInfoListItem, and the derived fields are omitted.
        builder.append("BookingConfirmationShopInfoListItem(id=");
        builder.append(this.itemId);
        builder.append(", infoDisplayMode=");
        builder.append(this.infoDisplayMode);
        builder.append(", photoUrl=");
        FormattingUtils.appendParts(builder, this.photoUrl, ", photoPlaceholderBackground=", this.photoPlaceholderBackground, ", addressMultiLines=");
        return builder.append(this.addressMultiLines).append(", decorations=").append(this.decorations).append(")").toString();
    }
}
