// Stand-in for Hood (at.favre.lib.hood.interfaces.Pages): the pages a debug view shows.
package at.favre.lib.hood.interfaces

class Pages {
    private val pages = ArrayList<Page>()

    fun addNewPage(): Page = addNewPage(null)

    fun addNewPage(title: CharSequence?): Page = Page(title).also { pages.add(it) }

    fun getList(): List<Page> = pages
}
