package app.viewbinding;

import androidx.viewbinding.ViewBinding;

/**
 * The auth home screen's binding (layout rib_garvarix) under the name that ClickListener2's close
 * handler casts to; IxteNexBinding, which IxteNexViewFactory binds, is this binding.
 */
public abstract class AuthHomeBinding implements ViewBinding {
}
