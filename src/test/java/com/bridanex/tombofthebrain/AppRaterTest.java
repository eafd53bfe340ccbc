/*
 * Drives AppRater.app_launched against a real activity's preferences and reads the dialog that
 * Robolectric showed last. passThresholds backdates the first launch by four days and sets the
 * count to 9, so every later launch meets both thresholds. tap finds a button of the latest dialog
 * by its exact text.
 */
package com.bridanex.tombofthebrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    static final long DAY = 24 * 60 * 60 * 1000L;
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SharedPreferences prefs = activity.getSharedPreferences("tombofthebrainrater", 0);

    void launches(int count) {
        for (int i = 0; i < count; i++)
            AppRater.app_launched(activity);
    }

    void tap(String button) {
        GameHost.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void promptWaitsForEnoughLaunchesAndDays() {
        // All nine launches happen within the same moment, so the count passes 5 but no days have
        // passed and no dialog shows.
        launches(9);
        assertNull(ShadowDialog.getLatestDialog());

        passThresholds();
        // Resetting only the count keeps the backdated first launch: four launches reach 4, one
        // short, and the fifth shows the dialog.
        prefs.edit().putLong("launch_count", 0).commit();
        launches(4);
        assertNull(ShadowDialog.getLatestDialog());
        launches(1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterAsksAgainWhileRateAndNoThanksStopIt() {
        passThresholds();
        launches(1);
        Dialog first = ShadowDialog.getLatestDialog();
        tap("Later");
        assertFalse(first.isShowing());

        // Later stores nothing, so this launch builds a new dialog.
        launches(1);
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        tap("Rate");
        assertFalse(second.isShowing());
        assertEquals("market://details?id=com.bridanex.tombofthebrain",
                shadowOf(activity).getNextStartedActivity().getDataString());
        launches(2);
        // Two more launches after Rate show nothing: the latest dialog is still the second one.
        assertTrue(ShadowDialog.getLatestDialog() == second);

        // Clearing removes the stop flag that Rate set, so No thanks starts from the same state.
        prefs.edit().clear().commit();
        passThresholds();
        launches(1);
        Dialog third = ShadowDialog.getLatestDialog();
        tap("No, thanks");
        assertFalse(third.isShowing());
        launches(2);
        assertTrue(ShadowDialog.getLatestDialog() == third);
    }

    void passThresholds() {
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).putLong("launch_count", 9).commit();
    }
}
