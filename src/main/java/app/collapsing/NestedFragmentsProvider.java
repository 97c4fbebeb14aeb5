/*
 * Maps each nested EffektFragment class to the container view that should host it.
 */
package app.collapsing;

import android.view.ViewGroup;

import com.privovik.common.presentation.fragments.EffektFragment;

import java.util.Map;

public interface NestedFragmentsProvider {
    Map<Class<? extends EffektFragment<?, ?, ?>>, ViewGroup> getNestedFragments();
}
