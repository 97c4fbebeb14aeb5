package com.privovik.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import com.privovik.squire.data.network.apis.CustomerApi;
import com.privovik.squire.data.network.apis.SignInApi;
import com.privovik.squire.data.network.error.RetrofitException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Call;
import retrofit2.http.GET;

/** The HTTP client as HttpClientProvider builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTokenTest {
    private Backend backend;
    private TestClient app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.startForApp();
        app = new TestClient();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(Backend.URL_PROPERTY);
    }

    /** The stored token is renewed before the first call of the day, once; calls carry the renewed token. */
    @Test
    public void storedTokenIsRenewedOncePerDay() {
        app.signIn(backend, "alex@example.com");
        String signedIn = app.tokens.getToken();
        CustomerApi customers = app.retrofit.create(CustomerApi.class);

        assertEquals("cust-alex", customers.getCustomer(null).blockingGet().getId());
        String renewed = app.tokens.getToken();
        assertNotEquals(signedIn, renewed);

        customers.getCustomer(null).blockingGet();
        assertEquals(renewed, app.tokens.getToken());
    }

    /** A token the backend no longer knows can't be renewed: the call fails with 401 and the app is told to sign out. */
    @Test
    public void unknownTokenSignsOut() {
        app.signIn(backend, "alex@example.com");
        app.retrofit.create(SignInApi.class).logout().blockingAwait();
        List<Boolean> signals = new ArrayList<>();
        app.auth401.signal.subscribe(signals::add);

        try {
            app.retrofit.create(CustomerApi.class).getCustomer(null).blockingGet();
            throw new AssertionError("the call succeeded");
        } catch (RetrofitException e) {
            assertEquals(401, e.getResponse().code());
        }
        assertEquals(1, signals.size());
        assertTrue(signals.get(0));
    }

    /** A method that returns a plain Call, which no Rx adapter takes, is served by Retrofit's own adapter. */
    @Test
    public void plainCallIsServedByTheDefaultAdapter() throws Exception {
        app.signIn(backend, "alex@example.com");
        assertEquals(200, app.retrofit.create(PlainCustomerApi.class).getCustomer().execute().code());
    }

    interface PlainCustomerApi {
        @GET("customer")
        Call<ResponseBody> getCustomer();
    }
}
