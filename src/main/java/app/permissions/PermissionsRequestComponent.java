package app.permissions;

import android.content.SharedPreferences;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import ribs.AndroidDependency;
import ribs.RibDependency;

/**
 * Everything the permissions screen needs: stored preferences, an input stream it reads and an
 * output consumer it reports to.
 */
public interface PermissionsRequestComponent extends RibDependency, AndroidDependency {
     SharedPreferences getPreferences();
     ObservableSource<PermissionsInput> getStates();
     Consumer<PermissionsOutput> getEvents();
}
