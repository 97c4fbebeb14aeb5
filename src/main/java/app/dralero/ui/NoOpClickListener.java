/*
 * Shared click listener whose handler only reads the fragment's static property array and takes no
 * other action.
 */
package app.dralero.ui;

import android.view.View;

import kotlin.reflect.KProperty;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr = DraleRoFragment.propertyDelegates;
    }
}
