/*
 * Assembles the phone-editing node. It opens a child dependency scope under the parent's scope and
 * takes a CustomerRepository from it to back an EditPhoneFeature. It then wires that feature, the
 * parent's state stream and the parent's event consumer into an EditPhoneInteractor. The view
 * factory comes from the contract's options, and the child scope is tied to the node so it closes
 * when the node is destroyed.
 */
package booking.barberinstagram.contract;

import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.profile_flow.edit_flow.parts.edit_phone.feature.EditPhoneFeature;

import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.builder.BuildParams;

import toothpick.Scope;
import toothpick.smoothie.lifecycle.LifecycleUtilExtensionKt;
import com.badoo.ribs.core.Node;
import com.badoo.ribs.core.builder.SimpleBuilder;

public final class EditPhoneBuilder extends SimpleBuilder<InstagramInfoContract.InstagramInfoStore, EditPhoneRib> {
    public final InstagramInfoContract.InstagramInfoStore dependency;

    public EditPhoneBuilder(InstagramInfoContract.InstagramInfoStore dependency) {
        super(
                new InstagramInfoContract() {

            }
        );
        this.dependency = dependency;
    }

    @Override
    public EditPhoneRib build(BuildParams buildParams) {
        // A sub-scope is opened on every build call, and closeOnDestroy below is what releases it
        // with this node; without that line the sub-scope would stay open after the node is gone.
        Scope scope = dependency.getScope().openSubScope(InstagramInfoContract.class);
        InstagramInfoContract.InstagramInfoOptions options = new InstagramInfoContract.InstagramInfoOptions();
        CustomerRepository repository = scope.getInstance(CustomerRepository.class);
        EditPhoneFeature feature = new EditPhoneFeature(repository);

        EditPhoneInteractor interactor = new EditPhoneInteractor(buildParams, dependency.state(), dependency.events(), feature);

        Function1 factory = (Function1) options.getViewFactory().invoke(null);

        EditPhoneRib rib = new EditPhoneRib(buildParams, factory, interactor);

        LifecycleUtilExtensionKt.closeOnDestroy(scope, rib);

        return rib;
    }
}
