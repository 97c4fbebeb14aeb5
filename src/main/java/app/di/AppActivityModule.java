/*
 * Toothpick module for the main activity's scope. It binds the one activity instance under several
 * types, so each of those types injects the same object. It fills three more types through
 * provider objects built with kind 0, which read them off the activity. A few classes are marked
 * as scope singletons, and a coroutine context is fixed for everything injected here.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.privovik.alerts.AlertShower;
import com.privovik.features.permissions.AndroidPermissionsManager;
import com.privovik.squire.android.main.MainActivity;
import com.privovik.squire.android.main.MainContainer;
import com.badoo.ribs.android.PermissionRequester;
import com.google.android.play.core.review.ReviewManager;
import kotlin.coroutines.CoroutineContext;
import com.privovik.squire.data.GooglePlayReferrerService;
import com.privovik.squire.data.auth.AuthorizationFeature;
import com.privovik.squire.data.repositories.CustomerRepository;
import com.privovik.squire.ribs.home_screen.main.review.ReviewManagerProvider;

import app.dialogs.TextDialogHost;
import app.permissions2.PermissionGateway;

import toothpick.smoothie.module.SmoothieAndroidXActivityModule;

import kotlinx.coroutines.Dispatchers;

public final class AppActivityModule extends SmoothieAndroidXActivityModule {

  public AppActivityModule(MainActivity activity) {
    super(activity);
    bind(BooleanFlowProvider.class).toInstance(activity);
    bind(MainContainer.class).toInstance(activity);

    // A singleton binding makes this scope create one AuthorizationFeature and hand the same
    // object to every injection.
    bind(AuthorizationFeature.class).singleton();

    bind(ScreenStateSource.class).toInstance(activity);
    // BookingProviders kind 0 returns activity.getMainViewModel(), so that view model must
    // implement MessageView.
    bind(MessageView.class).toProviderInstance(new BookingProviders(activity, 0));
    // PaymentProviders kind 0 casts the activity's dependencies value to PermissionRequesterImpl.
    bind(PermissionRequester.class).toProviderInstance(new PaymentProviders(activity, 0));
    // ChooseTimeProviders kind 0 also returns getMainViewModel(), so TextDialogHost is served by
    // the same view model as MessageView.
    bind(TextDialogHost.class).toProviderInstance(new ChooseTimeProviders(activity, 0));

    bind(ReviewManager.class).toProvider(ReviewManagerProvider.class);

    bind(MainActivity.class).toInstance(activity);
    bind(Activity.class).toInstance(activity);
    bind(FragmentActivity.class).toInstance(activity);

    bind(GooglePlayReferrerService.class).singleton();

    bind(CustomerRepository.class).singleton();

    // Requests for PermissionGateway resolve to AndroidPermissionsManager.
    bind(PermissionGateway.class).to(AndroidPermissionsManager.class);

    // One AlertEvent is created when the module is built and shared by every injection in this
    // scope.
    bind(AlertShower.AlertEvent.class).toInstance(new AlertShower.AlertEvent());

    // Any CoroutineContext injected in this scope is the IO dispatcher, so work launched on it
    // runs off the main thread.
    bind(CoroutineContext.class).toInstance(Dispatchers.getIO());
  }
}
