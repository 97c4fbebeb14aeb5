/*
 * Callback for a row of generic value being chosen from the list.
 */
package lanmetec;

public interface SelectionListener<T>
{
	void onItemSelected(SelectionItem<T> item);
}
