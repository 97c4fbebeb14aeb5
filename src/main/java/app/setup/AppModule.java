/*
 * Toothpick module whose constructor registers the app's bindings on top of the Smoothie
 * application bindings set up by the superclass. Providers marked providesSingleton are called
 * once and their result is reused. toInstance objects are built here, when the module is
 * constructed, and are shared. Plain to(...) bindings with no scope yield a fresh instance for
 * each injection. Retrofit is bound twice under different qualifiers, and the remote-config
 * defaults are assembled here and passed through a caching source that is exposed under two types.
 */
package app.setup;

import analytics.tracking.AnalyticsAggregatorService;
import analytics.tracking.AnalyticsService;
import analytics.tracking.PiiService;

import android.app.Application;
import android.content.Context;

import appointments.AppointmentsV3Api;

import auth.Auth401Listener;
import api.auth.AuthApi;
import api.auth.TokenProvider;

import api.availability.AvailabilityApi;

import barbers.BarbersV3Api;

import app.search.LocationFilterStore;
import app.search.RecentSearchStore;

import app.cart.api.CartApi;

import com.privovik.common.data.environment.EnvironmentKey;
import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.squire.data.analytics.AnalyticsAggregatorServiceProvider;
import com.privovik.squire.data.analytics.AnalyticsServiceProvider;
import com.privovik.squire.data.analytics.PIIServiceProvider;
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository;
import com.privovik.squire.data.location.GeoLocationProviderImpl;
import com.privovik.squire.data.logging.NewRelicKeyProvider;
import com.privovik.squire.data.logging.SegmentKeyProvider;
import com.privovik.squire.data.network.apis.AppointmentsApi;
import com.privovik.squire.data.network.apis.BarbersApi;
import com.privovik.squire.data.network.apis.CustomerApi;
import com.privovik.squire.data.network.apis.LocationsApi;
import com.privovik.squire.data.network.apis.ServicesApi;
import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.network.apis.WaitingListApi;
import com.privovik.squire.data.network.di.providers.AppointmentsApiProvider;
import com.privovik.squire.data.network.di.providers.Auth401ListenerProvider;
import com.privovik.squire.data.network.di.providers.BarbersApiProvider;
import com.privovik.squire.data.network.di.providers.ConsentApiProvider;
import com.privovik.squire.data.network.di.providers.CustomerApiProvider;
import com.privovik.squire.data.network.di.providers.GsonProvider;
import com.privovik.squire.data.network.di.providers.HttpClientProvider;
import com.privovik.squire.data.network.di.providers.LocationsApiProvider;
import com.privovik.squire.data.network.di.providers.MoshiProvider;
import com.privovik.squire.data.network.di.providers.RetrofitFlagshipV3Provider;
import com.privovik.squire.data.network.di.providers.RetrofitProvider;
import com.privovik.squire.data.network.di.providers.ServiceApiProvider;
import com.privovik.squire.data.network.di.providers.SharedPreferencesAuthTokenStorage;
import com.privovik.squire.data.network.di.providers.SignInApiProvider;
import com.privovik.squire.data.network.di.providers.TokenRefreshApiProvider;
import com.privovik.squire.data.network.di.providers.TokenStorageProvider;
import com.privovik.squire.data.network.di.providers.WaitingListApiProvider;
import com.privovik.squire.data.network.di.providers.api.v3.AppointmentsV3ApiProvider;
import com.privovik.squire.data.network.di.providers.api.v3.BarbersV3ApiProvider;
import com.privovik.squire.data.network.di.providers.api.v3.CartApiProvider;
import com.privovik.squire.data.network.di.providers.api.v3.ConsentV3ApiProvider;
import com.privovik.squire.data.network.di.providers.api.v3.CustomersV3ApiProvider;
import com.privovik.squire.data.network.di.providers.api.v3.LocationsV3ApiProvider;
import com.privovik.squire.data.network.di.providers.api.v3.ServicesV3ApiProvider;
import com.privovik.squire.data.network.di.providers.api.v3.TimesApiProvider;
import com.privovik.squire.data.network.di.qualifiers.FlagshipV3;
import com.privovik.squire.data.repositories.CurrentCustomerRepositoryProvider;
import com.privovik.squire.data.repositories.cache.locations.RealmLocationFilterCache;
import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearchesCache;
import com.privovik.squire.data.stripe.StripeKeyProvider;
import com.privovik.squire.data.stripe.StripeProvider;
import com.privovik.squire.debugpanel.DebugPagesProvider;
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewSharedPrefStore;
import com.google.gson.Gson;
import com.stripe.android.Stripe;

import app.config.CachingConfigSource;
import app.config.ConfigSource;
import app.config.FirebaseConfigSource;

import app.mappers.ConsentApi;


import app.callbacks2.CustomerCache;

import com.privovik.squire.data.features.customers.api.CustomersV3Api;

import app.activity.ActivityFilter;

import com.privovik.common.data.environment.Environment;

import app.booking.util.FlagHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.location.LocationSource;

import app.auth.actions.FirebaseMessagingHelper;

import okhttp3.OkHttpClient;

import app.realm.RealmProvider;
import app.realm.RealmProviderImpl;

import app.reviewprompt.ReviewPromptState;

import app.root.OverlayState;

import app.service.sort.ServicesApi2;

import app.auth.BooleanSignalHolder;
import app.auth.TextHolder;
import app.auth.TokenExpiryListener;
import app.auth.WindowInsetsHolder;

import shops.ShopsApi;

import app.clock.Clock;
import app.clock.SystemClock2;

import toothpick.smoothie.module.SmoothieApplicationModule;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import retrofit2.Retrofit;

import com.squareup.moshi.Moshi;

/** A Toothpick module defining Smoothie setup and app-specific dependencies. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppModule extends SmoothieApplicationModule {

    public AppModule(Application application) {
        // The second argument is the SharedPreferences file name the Smoothie module uses for its
        // preferences binding; changing it points the app at a different file.
        super(application, "com.privovik.squire_prefs");
        Intrinsics.checkNotNullParameter(application, "application");

        // platform
        bind(Context.class).toInstance(application);
        // providesSingleton makes Toothpick call GsonProvider once and hand the same Gson to every
        // injection point.
        bind(Gson.class).toProvider(GsonProvider.class).providesSingleton();
        bind(OkHttpClient.class).toProvider(HttpClientProvider.class).providesSingleton();
        // Any String injected with the EnvironmentKey qualifier receives this fixed literal; no
        // unqualified String binding exists in this module.
        bind(String.class).withName(EnvironmentKey.class).toInstance("production");
        bind(Environment.class).toProvider(EnvironmentProvider.class).providesSingleton();
        // This is the unqualified binding. A second Retrofit qualified with FlagshipV3 follows, and
        // each injection point picks one by qualifier.
        bind(Retrofit.class).toProvider(RetrofitProvider.class).providesSingleton();
        bind(Auth401Listener.class).toProvider(Auth401ListenerProvider.class).providesSingleton();
        // TokenProvider is served by TokenStorageProvider; the type and provider names differ, so
        // this line is the only link between them.
        bind(TokenProvider.class).toProvider(TokenStorageProvider.class).providesSingleton();
        bind(Moshi.class).toProvider(MoshiProvider.class).providesSingleton();

        // network
        bind(Retrofit.class).withName(FlagshipV3.class).toProvider(RetrofitFlagshipV3Provider.class).providesSingleton();

        // network API services
        bind(AuthApi.class).toProvider(TokenRefreshApiProvider.class).providesSingleton();
        // Each API below is created once by its own provider and shared; these types come from the
        // network.apis package, separate from the V3 block further down.
        bind(AppointmentsApi.class).toProvider(AppointmentsApiProvider.class).providesSingleton();
        bind(WaitingListApi.class).toProvider(WaitingListApiProvider.class).providesSingleton();
        bind(ServicesApi.class).toProvider(ServiceApiProvider.class).providesSingleton();
        bind(BarbersApi.class).toProvider(BarbersApiProvider.class).providesSingleton();
        bind(LocationsApi.class).toProvider(LocationsApiProvider.class).providesSingleton();
        bind(SignInApi.class).toProvider(SignInApiProvider.class).providesSingleton();
        bind(CustomerApi.class).toProvider(CustomerApiProvider.class).providesSingleton();
        bind(ConsentApi.class).toProvider(ConsentApiProvider.class).providesSingleton();

        // network API services (V3)
        bind(ShopsApi.class).toProvider(LocationsV3ApiProvider.class).providesSingleton();
        bind(BarbersV3Api.class).toProvider(BarbersV3ApiProvider.class).providesSingleton();
        bind(CustomersV3Api.class).toProvider(CustomersV3ApiProvider.class).providesSingleton();
        // AvailabilityApi is built by TimesApiProvider and ShopsApi by LocationsV3ApiProvider;
        // provider names do not follow interface names, so trace an API's source here.
        bind(AvailabilityApi.class).toProvider(TimesApiProvider.class).providesSingleton();
        bind(AppointmentsV3Api.class).toProvider(AppointmentsV3ApiProvider.class).providesSingleton();
        bind(CartApi.class).toProvider(CartApiProvider.class).providesSingleton();
        bind(ServicesApi2.class).toProvider(ServicesV3ApiProvider.class).providesSingleton();
        // Fully qualified because the imported simple name ConsentApi already refers to
        // app.mappers.ConsentApi.
        bind(consent.api.ConsentApi.class).toProvider(ConsentV3ApiProvider.class).providesSingleton();

        // analytics
        bind(AnalyticsAggregatorService.class).toProvider(AnalyticsAggregatorServiceProvider.class).providesSingleton();
        bind(AnalyticsService.class).toProvider(AnalyticsServiceProvider.class).providesSingleton();
        bind(PiiService.class).toProvider(PIIServiceProvider.class).providesSingleton();

        // Created once at module construction and shared by every Clock injection.
        bind(Clock.class).toInstance(new SystemClock2());
        // No scope is given, so each RecentSearchStore injection gets a new
        // RealmRecentSearchesCache; the same holds for LocationFilterStore below.
        bind(RecentSearchStore.class).to(RealmRecentSearchesCache.class);
        bind(LocationFilterStore.class).to(RealmLocationFilterCache.class);
        // singleton() keeps one SharedPreferencesAuthTokenStorage for all TokenExpiryListener
        // injections.
        bind(TokenExpiryListener.class).to(SharedPreferencesAuthTokenStorage.class).singleton();
        // These holders are built eagerly here, so every injection of one type shares the same
        // object and any state it holds.
        bind(BooleanSignalHolder.class).toInstance(new BooleanSignalHolder());
        bind(WindowInsetsHolder.class).toInstance(new WindowInsetsHolder());
        bind(OverlayState.class).toInstance(new OverlayState());
        bind(TextHolder.class).toInstance(new TextHolder());
        bind(FirebaseMessagingHelper.class).toInstance(new FirebaseMessagingHelper());
        bind(RealmProvider.class).toInstance(new RealmProviderImpl());
        // FlagHolder starts with false, and all injections share this single holder.
        bind(FlagHolder.class).toInstance(new FlagHolder(false));
        // singleton() keeps one GeoLocationProviderImpl for all LocationSource injections.
        bind(LocationSource.class).to(GeoLocationProviderImpl.class).singleton();

        // Configuration
        Map defaults = MapsKt.plus(MapsKt.mapOf(new Pair[]{
                new Pair("GoogleSignIn", true),
                new Pair("Notifications", true),
                new Pair("GooglePay", false),
                new Pair("Flagship3",  false),
                new Pair("BookNoPay", false),
                new Pair("Fullstory", true)
        }), MapsKt.mapOf(new Pair[]{
                new Pair("InAppReviewPreviousBookingsCountForInterstitial", 1),
                new Pair("InAppReviewPreviousBookingsCountForDirectFlow", 3)
        }));
        // defaults holds six boolean flags and two integer counts. MapsKt.plus returns a new map
        // in which right-hand keys would override left-hand ones, though the two maps share no
        // keys here.
        FirebaseConfigSource firebaseConfigSource = new FirebaseConfigSource(defaults);
        // The Firebase source is passed only into CachingConfigSource and is not bound itself, so
        // it cannot be injected directly.
        CachingConfigSource source = new CachingConfigSource(firebaseConfigSource);
        bind(CachingConfigSource.class).toInstance(source);
        // The same object is bound as both CachingConfigSource and ConfigSource, so code injecting
        // either type shares one instance and its state.
        bind(ConfigSource.class).toInstance(source);

        // Unscoped, so each ReviewPromptState injection creates a new InAppReviewSharedPrefStore.
        bind(ReviewPromptState.class).to(InAppReviewSharedPrefStore.class);
        bind(ActivityFilter.class).to(DebugPagesProvider.class);

        // cache
        bind(CustomerCache.class).toProvider(CurrentCustomerRepositoryProvider.class).providesSingleton();
        // Binding the concrete class to itself with singleton() makes every
        // CurrentCustomerV3Repository injection share one instance instead of creating a new one
        // each time.
        bind(CurrentCustomerV3Repository.class).to(CurrentCustomerV3Repository.class).singleton();

        // Keys
        bind(String.class).withName("NewRelicKey").toProvider(NewRelicKeyProvider.class).providesSingleton();
        // These String keys are told apart only by their names, so an injection point must use the
        // exact same name string to receive the intended value.
        bind(String.class).withName("StripeKey").toProvider(StripeKeyProvider.class).providesSingleton();
        bind(String.class).withName("SegmentKey").toProvider(SegmentKeyProvider.class).providesSingleton();
        bind(Stripe.class).toProvider(StripeProvider.class).providesSingleton();
    }
}
