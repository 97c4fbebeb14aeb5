package app.rib.screens;

import android.view.View;

/**
 * The name under which some views set ClickListener2, the shared (receiver, owner, action) click
 * listener of this package: every click is handed to a ClickListener2 with the same arguments.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final ClickListener2 listener;

    public BindingClickListener(Object receiver, Object owner, int clickAction) {
        this.listener = new ClickListener2(receiver, owner, clickAction);
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }
}
