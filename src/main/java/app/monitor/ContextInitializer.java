package app.monitor;

import android.content.Context;

import gw.j_2;

public final class ContextInitializer implements ComponentProvider {
  @Override
  public void c(Context context) {
    j_2.e(context, "context");
  }

  @Override
  public void a(Context context) {
  }

  @Override
  public ua.d_2 createComponent() {
    // Returns a new component on every call; nothing is cached.
    return new ua.e_2();
  }
}
