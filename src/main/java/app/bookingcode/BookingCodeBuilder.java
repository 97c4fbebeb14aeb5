/*
 * Builds the booking-code RIB node. It opens a Toothpick sub-scope of the parent's scope and pulls
 * a BarberRepository from it. A BookingCodeFeature for the Barber payload is wired into an
 * interactor, a router and a node. The sub-scope is closed when the node is destroyed, so that
 * repository instance lasts only as long as this screen.
 */
package app.bookingcode;

import com.privovik.entities.Barber;
import com.privovik.squire.data.repositories.BarberRepository;
import com.privovik.squire.ribs.booking_flow.booking_code.BookingCodeRouter;
import com.privovik.squire.ribs.booking_flow.booking_code.feature.BookingCodeFeature;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.builder.Builder;

public final class BookingCodeBuilder extends Builder {
	/**
	 * Parent-supplied dependency; its parent scope, input source and output consumer are read on
	 * every build call.
	 */
	public final CardsEvent.Dependency component;

	public BookingCodeBuilder(CardsEvent.Dependency dependency) {
			super(new CardsEvent() {
		});
		Intrinsics.checkNotNullParameter(dependency, "dependency");
		this.component = dependency;
	}

	@Override
	public Node build(final BuildParams buildParams) {
		Intrinsics.checkNotNullParameter(buildParams, "buildParams");
		final CardsEvent.Config config = new CardsEvent.Config();
		final Scope scope = this.component.getParentScope().openSubScope(CardsEvent.class);
		// The payload must be a Barber; any other payload type fails here with a
		// ClassCastException.
		final Barber barber = (Barber) buildParams.getPayload();
		final Object repository = scope.getInstance(BarberRepository.class);
		Intrinsics.checkNotNullExpressionValue(repository, "scope.getInstance(BarberRepository::class.java)");
		final BookingCodeFeature feature = new BookingCodeFeature(barber, (BarberRepository) repository);
		final BookingCodeInteractor interactor = new BookingCodeInteractor(buildParams, this.component.getInput(), this.component.getOutput(), feature);
		final BookingCodeRouter router = new BookingCodeRouter(buildParams, config.anchors);
		// The view factory is obtained by calling config.viewFactory with null and casting the
		// result to the ViewGroup-to-view function the node needs.
		final BookingCodeNode node = new BookingCodeNode(buildParams, (Function1) config.viewFactory.invoke(null), router, interactor);
		LifecycleUtilExtensionKt.closeOnDestroy(scope, node);
		return node;
	}
}
