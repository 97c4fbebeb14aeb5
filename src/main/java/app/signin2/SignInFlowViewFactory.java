/*
 * Creates the sign-in flow view for a parent container. invoke inflates rib_sign_in_flow with the
 * container's context but does not attach it, and requires a non-null root, cast to FrameLayout.
 * It then wraps that frame in a SingleFrameBinding and returns a SignInFlowViewImpl with its own
 * event relay.
 */
package app.signin2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.viewbinding.SingleFrameBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SignInFlowViewFactory extends Lambda implements Function1 {

  /**
   * A single shared instance; invoke keeps no state between calls.
   */
  public static final SignInFlowViewFactory FACTORY = new SignInFlowViewFactory();

  public SignInFlowViewFactory() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    var container = (ViewGroup) o;
    var inflater = LayoutInflater.from(container.getContext());

    var view = inflater
        .inflate(com.privovik.SquireMOTW.R.layout.rib_sign_in_flow, container, false);
    Objects.requireNonNull(view, "rootView");
    var containerView = (FrameLayout) view;
    var binding = new SingleFrameBinding(containerView, containerView);
    // Passing null with flag 2 makes the constructor create a new PublishRelay.
    return new SignInFlowViewImpl(binding, null, 2);
  }
}
