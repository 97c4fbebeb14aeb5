/*
 * Gives the required-information node its build params, view factory, router and interactor. Only
 * the params, router and interactor are checked for null, after the super call.
 */
package requiredinfo;

import android.view.ViewGroup;

import com.badoo.ribs.core.builder.BuildParams;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams;
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationRouter;

import kotlin.jvm.functions.Function1;
import com.badoo.ribs.core.Node;
import kotlin.jvm.internal.Intrinsics;

public final class RequiredInformationNode extends Node<RequiredInformationContract> {
    public RequiredInformationNode(BuildParams<RequiredInformationBuildParams> buildParams, Function1<? super ViewGroup, ? extends RequiredInformationContract> function1, RequiredInformationRouter requiredInformationRouter, RequiredInformationInteractor requiredInformationInteractor) {
        // The checks run after super because Java requires the super call first; the view factory
        // argument is never checked.
        super(buildParams, function1, requiredInformationRouter, requiredInformationInteractor);
        Intrinsics.checkNotNullParameter(buildParams, "buildParams");
        Intrinsics.checkNotNullParameter(requiredInformationRouter, "router");
        Intrinsics.checkNotNullParameter(requiredInformationInteractor, "interactor");
    }
}
