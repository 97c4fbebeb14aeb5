/*
 * PermissionsRequestComponent lists what a permissions request node needs from its parent: shared
 * preferences, a source of PermissionsInput, a consumer for PermissionsOutput, a
 * PermissionRequester for runtime permission prompts, and an ActivityStarter exposed as getRouter.
 */
package app.permissions;

import android.content.SharedPreferences;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import com.badoo.ribs.android.ActivityStarter;
import com.badoo.ribs.android.PermissionRequester;
import com.badoo.ribs.core.Rib.Dependency;
import com.badoo.ribs.core.Rib.Dependency;

public interface PermissionsRequestComponent extends Dependency {
     SharedPreferences getPreferences();
     ObservableSource<PermissionsInput> getStates();
     Consumer<PermissionsOutput> getEvents();

    PermissionRequester getPermissionRequester();

    ActivityStarter getRouter();
}
