/*
 * Node for the create-account screen. It only passes the build parameters, view factory, router
 * and interactor on to the library Node, which connects them.
 */
package app.createaccount;

import android.view.ViewGroup;

import com.privovik.squire.ribs.auth_flow.signup_flow.create_account.CreateAccountRouter;

import kotlin.jvm.functions.Function1;

import com.badoo.ribs.core.builder.BuildParams;
import com.badoo.ribs.core.Node;

public final class CreateAccountNode extends Node<CreateAccountView> {

    public CreateAccountNode(BuildParams buildParams, Function1<? super ViewGroup, ? extends CreateAccountView> contentFactory, CreateAccountRouter router, CreateAccountInteractor interactor) {
        super(buildParams, contentFactory, router, interactor);
    }

}
