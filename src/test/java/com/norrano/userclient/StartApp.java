/*
 * Follows the app from its launch screen through every screen each one opens, then prints the last
 * screen and its texts. The server URL goes into a system property before any activity runs, which
 * is when the app reads it. Each screen is built from the intent the previous one started, so
 * extras carry forward. The walk stops at the first screen that starts nothing within the wait.
 */
package com.norrano.userclient;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrano.userclient.activity.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * The start command (see README): launches the launcher activity under Robolectric against the
 * stand-in server, follows the screens it opens, and prints where it landed with its visible texts.
 * It starts the server in-process unless -Duserclient.server points at a running one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // An address already supplied on the command line is kept; only when it is absent is a
        // server started here and its URL stored.
        if (System.getProperty("userclient.server") == null) {
            System.setProperty("userclient.server", StubServer.start(0).getUrl());
        }
        Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next;
        // The loop ends when a screen starts no activity within the wait, and the last screen
        // built is the one reported.
        while ((next = waitForNextActivity(activity)) != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        // Up to 30 rounds with a 100 ms sleep, so about three seconds of real time per screen.
        // Each round idles the main looper so work posted from background requests can run and
        // start the next screen.
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree. Empty TextViews and views that are
        // neither text nor groups print nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
