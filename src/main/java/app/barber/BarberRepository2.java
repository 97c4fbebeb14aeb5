/*
 * Contract for loading barbers in the style of a compiled Kotlin suspend function. Each method
 * takes a Continuation and returns Object.
 */
package app.barber;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface BarberRepository2 {
    Object loadBarber(String id, Continuation<? super BarberAggregate> continuation);
    Object loadBarberPhotos(String uId, Continuation<? super List<BarberAggregate>> continuation);
}
