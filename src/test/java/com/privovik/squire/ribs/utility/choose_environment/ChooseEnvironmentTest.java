package com.privovik.squire.ribs.utility.choose_environment;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.SharedPreferences;

import com.privovik.common.data.environment.EnvironmentProvider;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseEnvironmentTest {

    /** A job test run before in this JVM leaves the backend stand-in's URL set, which wins over the stored choice. */
    @Before
    public void forgetTheStandInBackend() {
        System.clearProperty(Backend.URL_PROPERTY);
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
