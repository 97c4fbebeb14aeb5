package chooselocation;

import app.viewbinding.ChooseLocationBinding;

/**
 * No-argument callback that runs the view's expansion animation with the given bindings.
 */
public final class ViewInitAction extends gw.l_2 implements fw.a_2 {
    public final ChooseLocationView view;
    public final ChooseLocationBinding bindings;

    public ViewInitAction(ChooseLocationView chooseLocationView, ChooseLocationBinding chooseLocationBinding) {
        super(0);
        this.view = chooseLocationView;
        this.bindings = chooseLocationBinding;
    }

    @Override // fw.a_2
    public Object invoke() {
        this.view.runExpansionAnimation(this.bindings);
        return uv.q_2.a;
    }
}
