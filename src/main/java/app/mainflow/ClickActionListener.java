/*
 * Click handling for the flow's view, with two handlers picked by classId. Both collapse the app
 * bar and only then send an action into the view's event consumer, so the collapse is always
 * requested before the action is handled.
 */
package app.mainflow;

import android.view.View;

import app.viewbinding.MainFlowBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handler 0 navigates home (the drawer's avatar) and any other value opens the appointments (the drawer's entry).
 */
public final class ClickActionListener implements View.OnClickListener {
    // Selects which of the two click handlers this instance runs
    public final int classId;
    /**
     * The flow's view binding, read here only to reach its app bar.
     */
    public final MainFlowBinding binding;
    public final MainFlowView owner;

    public ClickActionListener(MainFlowBinding binding, MainFlowView owner, int classId) {
        this.classId = classId;
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MainFlowBinding apply;
        MainFlowView mainFlowView;
        switch (this.classId) {
            case 0:
                apply = this.binding;
                mainFlowView = this.owner;
                // The null checks on the captured binding and view throw before anything changes
                // if either is missing.
                Intrinsics.checkNotNullParameter(apply, "$this_apply");
                Intrinsics.checkNotNullParameter(mainFlowView, "this$0");
                // setExpanded(false) collapses the app bar; the two branches differ only in the
                // action they send.
                apply.appBar.setExpanded(false);
                mainFlowView.events.accept(MainFlowContract2.Action.NavigateHome.INSTANCE);
                return;
            default:
                apply = this.binding;
                mainFlowView = this.owner;
                Intrinsics.checkNotNullParameter(apply, "$this_apply");
                Intrinsics.checkNotNullParameter(mainFlowView, "this$0");
                apply.appBar.setExpanded(false);
                mainFlowView.events.accept(MainFlowContract2.Action.OpenAppointments.INSTANCE);
                return;
        }
    }
}
