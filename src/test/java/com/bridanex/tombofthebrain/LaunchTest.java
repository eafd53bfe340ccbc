/*
 * Launches SGameAndroid on Robolectric through GameHost and checks what surrounds the game. The
 * layout holds the GL game view at index 0 and an ad banner at index 1; the tests also cover the
 * privacy dialog, the handler's message codes for the banner and the interstitial, and sharing
 * through the action resolver. Each test ends with DeviceGLSurfaceView.stopAll.
 */
package com.bridanex.tombofthebrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.google.android.gms.ads.AdView;

import com.bridanex.device.DeviceGLSurfaceView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void stopGame() {
        DeviceGLSurfaceView.stopAll();
    }

    @Test
    public void launchShowsTheGameViewAndAsksForAnInterstitialThenTheMenuShowsTheBanner() {
        GameHost host = new GameHost();
        View banner = host.layout().getChildAt(1);
        assertTrue(host.gameView() instanceof GLSurfaceView);
        assertTrue(banner instanceof AdView);
        // The banner starts hidden and is only expected to show once the main menu is up.
        assertEquals(View.GONE, banner.getVisibility());
        // The interstitial requested at launch is already loaded when setup returns.
        assertTrue(SGameAndroid.interstitial.isLoaded());

        host.waitForMenu();
        host.waitUntil("the banner", () -> banner.getVisibility() == View.VISIBLE);
    }

    @Test
    public void privacyDialogShowsAtEveryLaunchUntilOkIsTapped() {
        GameHost host = new GameHost();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text must match in full, trailing newline included, since viewWithText compares
        // whole strings; this button opens the policy page but leaves the dialog open.
        GameHost.viewWithText(dialog.getWindow().getDecorView(), "See details\n").performClick();
        Intent policy = shadowOf(host.activity).getNextStartedActivity();
        assertEquals("http://www.google.com/intl/en-GB/policies/privacy/partners/", policy.getDataString());
        assertTrue(dialog.isShowing());
        // A full teardown, so the next GameHost is a new launch over the same stored preferences.
        host.controller.pause().stop().destroy();

        host = new GameHost();
        Dialog second = ShadowDialog.getLatestDialog();
        // The second launch shows a new dialog, since See details did not stop it.
        assertTrue(second != dialog && second.isShowing());
        GameHost.viewWithText(second.getWindow().getDecorView(), "OK").performClick();
        assertFalse(second.isShowing());
        host.controller.pause().stop().destroy();

        new GameHost();
        // After OK, a third launch shows no dialog: the latest one is still the second.
        assertTrue(ShadowDialog.getLatestDialog() == second);
    }

    @Test
    public void handlerCodesActOnTheBannerAndTheInterstitial() {
        GameHost host = new GameHost();
        View banner = host.layout().getChildAt(1);
        // Codes 1 and 7 leave the banner visible and code 0 hides it.
        SGameAndroid.handler.handleMessage(Message.obtain(SGameAndroid.handler, 1));
        assertEquals(View.VISIBLE, banner.getVisibility());
        SGameAndroid.handler.handleMessage(Message.obtain(SGameAndroid.handler, 7));
        assertEquals(View.VISIBLE, banner.getVisibility());
        SGameAndroid.handler.handleMessage(Message.obtain(SGameAndroid.handler, 0));
        assertEquals(View.GONE, banner.getVisibility());

        // 5 shows a loaded interstitial; once it is closed the next one is requested
        SGameAndroid.handler.handleMessage(Message.obtain(SGameAndroid.handler, 5));
        // Showing uses up the loaded ad; idling the main looper lets it close and the next one
        // load.
        assertFalse(SGameAndroid.interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SGameAndroid.interstitial.isLoaded());

        // with none loaded, 5 only requests one, and so does 6
        SGameAndroid.handler.handleMessage(Message.obtain(SGameAndroid.handler, 5));
        SGameAndroid.handler.handleMessage(Message.obtain(SGameAndroid.handler, 5));
        assertTrue(SGameAndroid.interstitial.isLoaded());
        // This 5 shows the ad just loaded, and the 6 that follows requests the next one.
        SGameAndroid.handler.handleMessage(Message.obtain(SGameAndroid.handler, 5));
        SGameAndroid.handler.handleMessage(Message.obtain(SGameAndroid.handler, 6));
        assertTrue(SGameAndroid.interstitial.isLoaded());
    }

    @Test
    public void shareOpensTheChooser() {
        GameHost host = new GameHost();
        // share is expected to start a chooser that wraps an ACTION_SEND intent carrying the
        // message as its text.
        host.activity.actionResolver.share("Tomb of the Brain", "Play it");
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Play it", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
