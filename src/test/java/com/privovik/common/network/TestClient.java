/*
 * Builds the app's HTTP stack outside dependency injection by calling the same providers by hand:
 * token storage over a SharedPreferences file, an OkHttpClient with the token authenticator and
 * the interceptors, and a Gson Retrofit and a Moshi Retrofit over that one client. The token
 * refresh API needs the Gson Retrofit, which needs the client, which needs the refresh API, so the
 * constructor breaks the cycle with a one-slot array that is filled once the client exists. signIn
 * then runs the email code flow against a running backend and stores the token where later calls
 * pick it up.
 */
package com.privovik.common.network;

import android.app.Application;
import android.content.SharedPreferences;

import api.auth.AuthApi;
import api.auth.TokenProvider;
import app.auth.BooleanSignalHolder;
import app.auth.TextHolder;
import backend.Backend;
import com.privovik.common.data.environment.Environment;
import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.common.network.authenticator.TokenAuthenticator;
import com.privovik.common.network.interceptors.AuthorizationInterceptor;
import com.privovik.common.network.interceptors.ErrorToastInterceptor;
import com.privovik.common.network.interceptors.MaintenanceInterceptor;
import com.privovik.common.network.interceptors.TokenRefreshInterceptor;
import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.network.di.providers.Auth401ListenerProvider;
import com.privovik.squire.data.network.di.providers.GsonProvider;
import com.privovik.squire.data.network.di.providers.HttpClientProvider;
import com.privovik.squire.data.network.di.providers.RetrofitProvider;
import com.privovik.squire.data.network.di.providers.MoshiProvider;
import com.privovik.squire.data.network.di.providers.RetrofitFlagshipV3Provider;
import com.privovik.squire.data.network.di.providers.SharedPreferencesAuthTokenStorage;
import com.privovik.squire.data.network.di.providers.TokenRefreshApiProvider;
import com.privovik.squire.data.network.di.providers.TokenStorageProvider;
import com.privovik.squire.data.network.error.ErrorDelegate;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;

/** Test helper: the app's HTTP client as HttpClientProvider builds it, pointed at a running backend stand-in. */
public final class TestClient {
    public final SharedPreferences prefs;
    public final TokenProvider tokens;
    /**
     * Receives the signal the authenticator sends on a 401 it can't recover from, so tests can
     * subscribe to it.
     */
    public final BooleanSignalHolder auth401 = new BooleanSignalHolder();
    public final OkHttpClient client;
    public final Environment environment;
    /** The Gson-based Retrofit of the v1 APIs. */
    public final Retrofit retrofit;
    /** The Moshi-based Retrofit of the v3 APIs, over the same client. */
    public final Retrofit retrofitV3;

    public TestClient() {
        Application app = RuntimeEnvironment.getApplication();
        // Token storage and the environment provider both read and write this one preferences
        // file.
        prefs = app.getSharedPreferences("session", 0);
        tokens = new TokenStorageProvider(new SharedPreferencesAuthTokenStorage(prefs)).get();
        Retrofit[] self = new Retrofit[1];
        // The lambda reads self[0] only when the authenticator or refresh interceptor asks for the
        // API, and by then the constructor has filled it; asking before that would hand null to
        // TokenRefreshApiProvider.
        Provider<AuthApi> authApi = () -> new TokenRefreshApiProvider(self[0]).get();
        client = new HttpClientProvider(
                new TokenAuthenticator(tokens, new Auth401ListenerProvider(auth401).get(), authApi),
                new AuthorizationInterceptor(tokens), new ErrorToastInterceptor(app),
                new MaintenanceInterceptor(new TextHolder(), new ErrorDelegate()),
                new TokenRefreshInterceptor(tokens, authApi)).get();
        environment = new EnvironmentProvider("production", prefs).get();
        // Storing into self[0] closes the cycle, so refreshes go through this Gson Retrofit and
        // not through retrofitV3.
        retrofit = self[0] = new RetrofitProvider(client, environment, new GsonProvider().get()).get();
        retrofitV3 = new RetrofitFlagshipV3Provider(client, environment, new MoshiProvider().get()).get();
    }

    /** Signs in with the code that the backend sent to [email] and stores the token as the app does. */
    public String signIn(Backend backend, String email) {
        SignInApi signIn = retrofit.create(SignInApi.class);
        // The reply carries only the customer id; the code itself is read back from the backend's
        // record of what it sent to that address.
        String customerId = signIn.requestAuthCodeByMail(new SignInApi.EmailRequestCodeRequest("", email)).blockingGet().getCustomerId();
        String code = backend.lastCodeSentTo(email);
        // Storing the token through tokens is what makes later calls on client carry it.
        tokens.setToken(signIn.signInWithEmailCode(new SignInApi.SignInWithEmailCodeRequest(customerId, code, null, null, null)).blockingGet().getToken());
        return customerId;
    }
}
