/*
 * Cicerone navigator for MainActivity that swaps fragments in R.id.mvu_container. Each command is
 * logged through Timber before the base navigator runs it. Fragment transactions take enter, exit
 * and pop animations from an EffektFragment target, and the activity-level back step is turned
 * off.
 */
package com.privovik.squire.android.main;

import timber.log.Timber;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.privovik.SquireMOTW.R;
import com.privovik.common.presentation.fragments.EffektFragment;

import app.collapsing.TransitionAnimations;

import com.github.terrakok.cicerone.Command;

import com.github.terrakok.cicerone.androidx.AppNavigator;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class MainNavigator extends AppNavigator {
    public MainNavigator(MainActivity activity) {
        // 12 marks the two null arguments as left to their defaults
        super(activity, R.id.mvu_container);
    }

    @Override
    public void applyCommand(Command command) {
        Timber.Forest.d("applyCommand: " + command, new Object[0]);
        super.applyCommand(command);
    }

    @Override
    protected void setupFragmentTransaction(FragmentScreen screen, FragmentTransaction transaction, Fragment currentFragment, Fragment nextFragment) {
        // Other fragments, and EffektFragments that return null animations, get no custom
        // animations from here.
        if (nextFragment instanceof EffektFragment) {
            TransitionAnimations anim = ((EffektFragment) nextFragment).getTransitionAnimations();
            if (anim != null) {
                transaction.setCustomAnimations(anim.getEnter(), anim.getExit(), anim.getPopEnter(), anim.getPopExit());
            }
        }
    }

    @Override
    protected void activityBack() {
        // Intentionally empty
    }
}
