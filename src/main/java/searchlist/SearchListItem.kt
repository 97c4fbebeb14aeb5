package searchlist

import com.privovik.squire.data.network.responses.SearchResult
import com.privovik.squire.data.repositories.cache.locations.RecentSearch

/**
 * One row of the location search list. Each row carries the [Entry] it stands for: the search
 * result or the recent search that picking the row hands back to the search screen.
 */
sealed class SearchListItem {

    abstract val source: Entry

    /** What a row stands for, as the recent-search cache reads it. */
    sealed interface SearchInfo {
        open class SearchResultInfo(@JvmField val searchResult: SearchResult) : SearchInfo
        open class RecentSearchInfo(@JvmField val recentSearch: RecentSearch) : SearchInfo
    }

    /** A picked row: a fresh search result or an earlier search. */
    sealed interface Entry : SearchInfo {
        class Text(searchResult: SearchResult) : SearchInfo.SearchResultInfo(searchResult), Entry {
            override fun equals(other: Any?) = other is Text && other.searchResult == searchResult
            override fun hashCode() = searchResult.hashCode()
        }

        class Recent(recentSearch: RecentSearch) : SearchInfo.RecentSearchInfo(recentSearch), Entry {
            override fun equals(other: Any?) = other is Recent && other.recentSearch == recentSearch
            override fun hashCode() = recentSearch.hashCode()
        }
    }

    /** The entries that rows are built from. */
    object Source {
        fun Recent(recentSearch: RecentSearch): Entry = Entry.Recent(recentSearch)
        fun Result(searchResult: SearchResult): Entry = Entry.Text(searchResult)
    }

    /** A row with a picture or initials, a title and a subtitle. */
    open class WithIcon(
        @JvmField val title: CharSequence?,
        @JvmField val subtitle: CharSequence?,
        @JvmField val avatar: String?,
        override val source: Entry,
    ) : SearchListItem() {
        override fun equals(other: Any?) = other is WithIcon && other.javaClass == javaClass &&
            other.title.toString() == title.toString() && other.subtitle.toString() == subtitle.toString() &&
            other.avatar == avatar && other.source == source

        override fun hashCode() = source.hashCode()
    }

    /** A shop, barber or brand found by the search. */
    class Entity(
        title: CharSequence?,
        description: CharSequence?,
        imageUrl: String?,
        source: Entry,
    ) : WithIcon(title, description, imageUrl, source) {
        val description: CharSequence? get() = subtitle
        val imageUrl: String? get() = avatar
    }

    /** A row of text alone. */
    open class Text(@JvmField val text: CharSequence?, override val source: Entry) : SearchListItem() {
        override fun equals(other: Any?) = other is Text && other.javaClass == javaClass &&
            other.text.toString() == text.toString() && other.source == source

        override fun hashCode() = source.hashCode()
    }

    /** An address found by the search. */
    class Address(description: CharSequence?, source: Entry) : Text(description, source) {
        val description: CharSequence? get() = text
    }

    /** An earlier search; [kind] picks its icon. */
    class Recent(@JvmField val text: String, type: Type, override val source: Entry) : SearchListItem() {
        @JvmField
        val kind: Type = type

        val type: Type get() = kind

        /** In the order of the row icons: a pin, a person, then a house for shops and brands. */
        enum class Type { ADDRESS, BARBER, SHOP, BRAND }

        override fun equals(other: Any?) = other is Recent && other.text == text && other.kind == kind && other.source == source
        override fun hashCode() = source.hashCode()
    }
}
