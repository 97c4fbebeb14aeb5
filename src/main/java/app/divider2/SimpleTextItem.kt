/*
 * One text row for the item list, with a selected mark that is false by default.
 */
package app.divider2

data class SimpleTextItem(val text:String,  val selected:Boolean = false)
