package app.collapsing;

import androidx.activity.OnBackPressedCallback;

import fw.a_2;

public final class BackPressCallback extends OnBackPressedCallback {
  public final a_2<uv.q_2> onBack;

  public BackPressCallback(a_2<uv.q_2> onBack) {
    // Enabled from construction, so it takes back presses right away.
    super(true);
    this.onBack = onBack;
  }

  @Override
  public void handleOnBackPressed() {
    onBack.invoke();
  }
}
