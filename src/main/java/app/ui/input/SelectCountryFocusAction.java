package app.ui.input;

import com.privovik.squireui.widgets.SelectCountryWidget;

import app.viewbinding.ProcessingScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCountryFocusAction extends Lambda implements Function0 {

    public final ProcessingScreenBinding host;

    public SelectCountryFocusAction(ProcessingScreenBinding parent){
        super(0);
        this.host = parent;
    }

    @Override
    public Object invoke() {
        ((SelectCountryWidget) host.label).getSearch().requestFocus(); return Unit.INSTANCE;
    }
}
