/*
 * Window insets listener that returns the insets it receives unchanged, shared through one
 * singleton instance.
 */
package app.mainflow;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsPassThrough implements View.OnApplyWindowInsetsListener {
    public static final WindowInsetsPassThrough INSTANCE = new WindowInsetsPassThrough();

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return windowInsets;
    }
}
