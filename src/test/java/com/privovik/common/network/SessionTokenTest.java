package com.privovik.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import api.auth.AuthApi;
import api.auth.TokenProvider;
import app.auth.BooleanSignalHolder;
import app.auth.TextHolder;
import backend.Backend;
import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.common.network.authenticator.TokenAuthenticator;
import com.privovik.common.network.interceptors.AuthorizationInterceptor;
import com.privovik.common.network.interceptors.ErrorToastInterceptor;
import com.privovik.common.network.interceptors.MaintenanceInterceptor;
import com.privovik.common.network.interceptors.TokenRefreshInterceptor;
import com.privovik.squire.data.network.apis.CustomerApi;
import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.network.di.providers.Auth401ListenerProvider;
import com.privovik.squire.data.network.di.providers.GsonProvider;
import com.privovik.squire.data.network.di.providers.HttpClientProvider;
import com.privovik.squire.data.network.di.providers.RetrofitProvider;
import com.privovik.squire.data.network.di.providers.SharedPreferencesAuthTokenStorage;
import com.privovik.squire.data.network.di.providers.TokenRefreshApiProvider;
import com.privovik.squire.data.network.di.providers.TokenStorageProvider;
import com.privovik.squire.data.network.error.ErrorDelegate;
import com.privovik.squire.data.network.error.RetrofitException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** J46: the HTTP client as HttpClientProvider builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTokenTest {
    private Backend backend;
    private TokenProvider tokens;
    private final BooleanSignalHolder auth401 = new BooleanSignalHolder();
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        backend = Backend.startForApp();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("session", 0);
        tokens = new TokenStorageProvider(new SharedPreferencesAuthTokenStorage(prefs)).get();
        Retrofit[] self = new Retrofit[1];
        Provider<AuthApi> authApi = () -> new TokenRefreshApiProvider(self[0]).get();
        HttpClientProvider client = new HttpClientProvider(
                new TokenAuthenticator(tokens, new Auth401ListenerProvider(auth401).get(), authApi),
                new AuthorizationInterceptor(tokens), new ErrorToastInterceptor(app),
                new MaintenanceInterceptor(new TextHolder(), new ErrorDelegate()),
                new TokenRefreshInterceptor(tokens, authApi));
        retrofit = self[0] = new RetrofitProvider(client.get(), new EnvironmentProvider("production", prefs).get(), new GsonProvider().get()).get();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(Backend.URL_PROPERTY);
    }

    private void signIn() {
        SignInApi signIn = retrofit.create(SignInApi.class);
        String customerId = signIn.requestAuthCodeByMail(new SignInApi.EmailRequestCodeRequest("", "alex@example.com")).blockingGet().getCustomerId();
        String code = backend.lastCodeSentTo("alex@example.com");
        tokens.setToken(signIn.signInWithEmailCode(new SignInApi.SignInWithEmailCodeRequest(customerId, code, null, null, null)).blockingGet().getToken());
    }

    /** The stored token is renewed before the first call of the day, once; calls carry the renewed token. */
    @Test
    public void storedTokenIsRenewedOncePerDay() {
        signIn();
        String signedIn = tokens.getToken();
        CustomerApi customers = retrofit.create(CustomerApi.class);

        assertEquals("cust-alex", customers.getCustomer(null).blockingGet().getId());
        String renewed = tokens.getToken();
        assertNotEquals(signedIn, renewed);

        customers.getCustomer(null).blockingGet();
        assertEquals(renewed, tokens.getToken());
    }

    /** A token the backend no longer knows can't be renewed: the call fails with 401 and the app is told to sign out. */
    @Test
    public void unknownTokenSignsOut() {
        signIn();
        retrofit.create(SignInApi.class).logout().blockingAwait();
        List<Boolean> signals = new ArrayList<>();
        auth401.signal.subscribe(signals::add);

        try {
            retrofit.create(CustomerApi.class).getCustomer(null).blockingGet();
            throw new AssertionError("the call succeeded");
        } catch (RetrofitException e) {
            assertEquals(401, e.getResponse().code());
        }
        assertEquals(1, signals.size());
        assertTrue(signals.get(0));
    }
}
