package app.activity;

import android.app.Activity;

import p5.e_2;

public interface ActivityFilter {
    /**
     * Takes an e_2 and the activity it concerns, and returns an e_2.
     */
    e_2 filter(e_2 intents, Activity activity);
}
