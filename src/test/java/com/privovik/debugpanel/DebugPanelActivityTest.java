/*
 * Drives the real debug panel activity under Robolectric, with its rows supplied by a
 * DebugPagesProvider that the test binds into the application's Toothpick scope. The provider sits
 * over a caching config whose own source answers false and 0 to everything, and over a review
 * store preloaded with a counter of 3, so the tests can check overrides and resets directly on
 * those objects. Rows are found by their visible text under the panel's debug view.
 */
package com.privovik.debugpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.privovik.SquireMOTW.R;
import com.privovik.common.data.environment.EnvironmentProvider;
import com.privovik.squire.debugpanel.DebugPagesProvider;
import com.privovik.squire.ribs.home_screen.main.review.InAppReviewSharedPrefStore;
import com.privovik.squire.utils.AppRestarter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.ActivityFilter;
import app.config.CachingConfigSource;
import app.config.ConfigSource;
import toothpick.Toothpick;
import toothpick.config.Module;

/** The debug panel overrides feature flags only once overrides are on, and resets the review prompt. */
@RunWith(RobolectricTestRunner.class)
public class DebugPanelActivityTest {

    private CachingConfigSource config;
    private InAppReviewSharedPrefStore reviewStore;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("debug-panel-test", Context.MODE_PRIVATE);
        // With this constant source, any flag read as true later must come from an override held
        // in the cache.
        config = new CachingConfigSource(new ConfigSource() {
            @Override public boolean getBoolean(String key) { return false; }
            @Override public long getLong(String key) { return 0; }
        });
        reviewStore = new InAppReviewSharedPrefStore(prefs);
        // Preloading 3 gives the panel a "Prompt counter: 3" row for the reset test to check
        // against.
        reviewStore.setCounter(3);
        DebugPagesProvider provider = new DebugPagesProvider(config, new AppRestarter(app),
                new EnvironmentProvider("dev", prefs), reviewStore);
        // Binding the provider as the ActivityFilter in the application scope is how the activity
        // reaches these config and store instances.
        Toothpick.openScope(app).installModules(new Module() {{
            bind(ActivityFilter.class).toInstance(provider);
        }});
    }

    @After
    public void tearDown() {
        // Resetting drops the application scope, so the next test installs its binding afresh.
        Toothpick.reset();
    }

    @Test
    public void flagOverridesNeedOverridesEnabled() {
        // Each step builds a fresh activity, because a flag tap while overrides are off finishes
        // the panel.
        DebugPanelActivity panel = Robolectric.buildActivity(DebugPanelActivity.class).setup().get();
        row(panel, "Flagship3").performClick();
        // With overrides off, tapping a flag stores nothing and closes the panel.
        assertTrue(config.overrides.isEmpty());
        assertTrue(panel.isFinishing());

        panel = Robolectric.buildActivity(DebugPanelActivity.class).setup().get();
        row(panel, "Overrides enabled").performClick();
        assertTrue(config.overridesEnabled);

        panel = Robolectric.buildActivity(DebugPanelActivity.class).setup().get();
        // With overrides on, the same tap stores true for Flagship3, which getBoolean returns over
        // the source's false, and the panel stays open.
        row(panel, "Flagship3").performClick();
        assertTrue(config.getBoolean("Flagship3"));
        assertFalse(panel.isFinishing());
    }

    @Test
    public void resetClearsTheReviewPromptCounter() {
        DebugPanelActivity panel = Robolectric.buildActivity(DebugPanelActivity.class).setup().get();
        assertEquals("Prompt counter: 3", row(panel, "Prompt counter: 3").getText().toString());
        row(panel, "Reset review prompt").performClick();
        assertNull(reviewStore.getCounter());
        // The row text changes after the reset; row throws if no "Prompt counter: unseen" row
        // exists, so this lookup is itself the assertion.
        row(panel, "Prompt counter: unseen");
    }

    private static TextView row(DebugPanelActivity panel, String text) {
        TextView found = find(panel.findViewById(R.id.debug_view), text);
        // A missing row fails with its text named, instead of a NullPointerException at the click.
        if (found == null) throw new AssertionError("no row " + text);
        return found;
    }

    private static TextView find(View view, String text) {
        // Depth-first search that returns the first match; contentEquals compares the CharSequence
        // text even when it is not a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
