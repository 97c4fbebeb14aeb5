package com.privovik.debugpanel;

import android.app.Activity;
import android.os.Bundle;

import com.privovik.SquireMOTW.R;

import app.activity.ActivityFilter;
import at.favre.lib.hood.interfaces.Pages;
import at.favre.lib.hood.view.HoodDebugPageView;
import toothpick.Toothpick;

/**
 * The debug panel: shows the pages that the injected provider (DebugPagesProvider) builds for it.
 */
public class DebugPanelActivity extends Activity {

    // Written by DebugPanelActivity__MemberInjector, so it stays non-private.
    ActivityFilter pagesProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application's scope, which SquireApp opens under the application instance.
        Toothpick.inject(this, Toothpick.openScope(getApplication()));
        setContentView(R.layout.activity_debug_panel);
        HoodDebugPageView debugView = findViewById(R.id.debug_view);
        debugView.setPageData(pagesProvider.filter(new Pages(), this));
    }
}
