/*
 * Ties a Toothpick scope to a lifecycle owner, so the scope is closed by name when the owner is
 * destroyed.
 */
package toothpick.smoothie.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import toothpick.Scope;
import toothpick.Toothpick;

public class LifecycleUtil {
    private LifecycleUtil() {
        // Thrown even when reached through reflection, so the class never has instances.
        throw new RuntimeException("Should not be instantiated");
    }

    public static void closeOnDestroy(LifecycleOwner node, final Scope scope){
        node.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {

            }

            @Override
            public void onStart(LifecycleOwner owner) {

            }

            @Override
            public void onResume(LifecycleOwner owner) {

            }

            @Override
            public void onPause(LifecycleOwner owner) {

            }

            @Override
            public void onStop(LifecycleOwner owner) {

            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                // Only this callback acts; the others are empty. The scope is closed by its name
                // at the moment the owner is destroyed.
                Toothpick.closeScope(scope.getName());
            }
        });
    }
}
