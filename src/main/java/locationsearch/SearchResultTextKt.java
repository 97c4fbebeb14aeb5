/*
 * Builds Spanned display text for a location search result through SpanHelper. spannedAddressOf
 * prefers the formatted text for address-type results. Otherwise it falls back to the result's own
 * address, then its shop's address, then an empty string. spannedFormattedOrText uses the
 * formatted text, or a given fallback string when there is none.
 */
package locationsearch;

import android.text.Spanned;

import com.privovik.entities.Address;
import com.privovik.entities.Shop;
import com.privovik.squire.data.network.responses.SearchResult;
import com.privovik.squire.ribs.booking_flow.location_search.mappers.SpanHelper;

public final class SearchResultTextKt {
    public static final Spanned spannedAddressOf(SearchResult searchResult, SpanHelper spanHelper) {
        Shop sourceShop;
        if (searchResult.getType() == SearchResult.Type.ADDRESS) {
            String formattedResult = searchResult.getFormattedResult();
            // For an address result, an empty formatted string counts as missing and falls through
            // to the address lookup.
            if (!(formattedResult == null || formattedResult.length() == 0)) {
                return spanHelper.toSpannable(searchResult.getFormattedResult());
            }
        }
        Address sourceAddress = searchResult.getSourceAddress();
        // The direct address is kept when present. Otherwise the shop's address is tried, and the
        // result stays null if the shop or its address is missing.
        if (sourceAddress == null && ((sourceShop = searchResult.getSourceShop()) == null || (sourceAddress = sourceShop.getAddress()) == null)) {
            sourceAddress = null;
        }
        // String.valueOf turns the address into text, so its toString decides the output. No
        // address gives an empty span.
        return spanHelper.toSpannable(sourceAddress == null ? "" : String.valueOf(sourceAddress));
    }

    public static final Spanned spannedFormattedOrText(SearchResult searchResult, SpanHelper spanHelper, String str) {
        Spanned spanned;
        String formattedResult = searchResult.getFormattedResult();
        if (formattedResult == null) {
            spanned = null;
        } else {
            spanned = spanHelper.toSpannable(formattedResult);
        }
        // Unlike spannedAddressOf, an empty formatted string is used as it is. str is used only
        // when formattedResult gave no span, and a null str gives an empty span.
        return spanned == null ? spanHelper.toSpannable(str == null ? "" : str) : spanned;
    }
}
