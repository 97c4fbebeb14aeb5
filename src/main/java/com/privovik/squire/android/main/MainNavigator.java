package com.privovik.squire.android.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;

import com.privovik.SquireMOTW.R;
import com.privovik.common.presentation.fragments.EffektFragment;

import app.collapsing.TransitionAnimations;

import xn.e_2;

import yn.b_2;

public final class MainNavigator extends b_2 {
    public MainNavigator(MainActivity activity) {
        // 12 marks the two null arguments as left to their defaults
        super(activity, R.id.mvu_container, null, null, 12, null);
    }

    @Override
    public void c(e_2 command) {
        // Logged before delegating, so a command that then fails still shows up in the log.
        f50.a_2.a.a("applyCommand: " + command, new Object[0]);
        super.c(command);
    }

    @Override
    public void f(g0_2 transaction, Fragment currentFragment, Fragment nextFragment) {
        // Only an EffektFragment with non-null animations gets custom ones; super is not called,
        // so no other transition gets animations set here.
        if (nextFragment instanceof EffektFragment) {
            TransitionAnimations anim = ((EffektFragment) nextFragment).getTransitionAnimations();
            if (anim != null) {
                transaction.o(anim.enterAnim, anim.exitAnim, anim.popEnterAnim, anim.popExitAnim);
            }
        }
    }

    @Override
    public void b() {
        // Intentionally empty
    }
}
