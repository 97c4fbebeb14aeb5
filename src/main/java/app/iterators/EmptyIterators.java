/*
 * Shares one always-empty iterator, from Collections.emptyIterator, usable for any element type.
 */
package app.iterators;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterators {

    public static final Iterator<?> EMPTY = Collections.emptyIterator();
}
