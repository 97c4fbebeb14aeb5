package app.listeners;

import android.view.View;

import app.addtip.ActionClickListener;

/**
 * Shared click listener set with a target view and its binding (which no handler reads yet);
 * {@code id} selects the handler.
 * Id 4 is the confirm button of ChooseServiceView: it sends ProceedClicked, which
 * ActionClickListener does for that view at id 12, so the click is handed on to it.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public BindingClickListener(Object target, Object binding, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 4:
                new ActionClickListener(this.target, 12).onClick(view);
                return;
            default:
                return;
        }
    }
}
