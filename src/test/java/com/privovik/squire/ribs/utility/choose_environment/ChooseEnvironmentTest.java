package com.privovik.squire.ribs.utility.choose_environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.privovik.SquireMOTW.R;
import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.squire.ribs.utility.choose_environment.feature.TormeMexFeature;
import com.privovik.squire.utils.AppRestarter;

import backend.Backend;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseEnvironmentTest {

    private final TestScheduler timer = new TestScheduler();

    /** A job test run before in this JVM leaves the backend stand-in's URL set, which wins over the stored choice. */
    @Before
    public void forgetTheStandInBackend() {
        System.clearProperty(Backend.URL_PROPERTY);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** J44: the chosen backend is kept for the next start, and the app restarts once the toast had its time. */
    @Test
    public void chosenEnvironmentIsKeptAndTheAppRestarts() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences("environment", 0);
        EnvironmentProvider provider = new EnvironmentProvider("production", preferences);
        TormeMexFeature feature = new TormeMexFeature(provider, new AppRestarter(activity), activity);
        assertEquals("production", feature.getState().selected.name);

        feature.accept(new TormeMexFeature.Wish.SelectEnvironment("qa"));

        assertEquals("qa", new EnvironmentProvider("production", preferences).get().name);
        assertEquals(activity.getString(R.string.environment_switched), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        timer.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** An environment name that is no longer offered falls back to the default one. */
    @Test
    public void unknownStoredEnvironmentFallsBackToTheDefault() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences preferences = activity.getSharedPreferences("environment", 0);
        preferences.edit().putString("current_environment", "retired").commit();

        assertEquals("staging", new EnvironmentProvider("staging", preferences).get().name);
    }
}
