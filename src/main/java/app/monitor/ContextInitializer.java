/*
 * ComponentProvider whose c only null-checks the context and whose a does nothing. createComponent
 * returns a new ua.e_2 on each call.
 */
package app.monitor;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextInitializer implements ComponentProvider {
  @Override
  public void c(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public void a(Context context) {
  }

  @Override
  public ua.d_2 createComponent() {
    return new ua.e_2();
  }
}
