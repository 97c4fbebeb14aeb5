// Stand-in for Hood (at.favre.lib.hood.interfaces.Page): the rows of one debug page, in the order they were added.
package at.favre.lib.hood.interfaces

class Page(val title: CharSequence?) {
    private val entries = ArrayList<PageEntry<*>>()

    fun add(entry: PageEntry<*>) {
        entries.add(entry)
    }

    fun add(entries: List<PageEntry<*>>) {
        this.entries.addAll(entries)
    }

    fun getEntries(): List<PageEntry<*>> = entries
}
