/*
 * Shared stateless function that maps any event to null.
 */
package choosepicture.mapping;

import kotlin.jvm.functions.Function1;

public final class NoOpEventMapper implements Function1 {
    public static final NoOpEventMapper INSTANCE = new NoOpEventMapper();

    // Ignores the event.
    @Override
    public Object invoke(Object event) {
        return null;
    }
}
