/*
 * Prints, rather than asserts, what a launch shows: the game view's size and class, the text of
 * every dialog shown, the first menu screen reached, and whether the banner is visible two frames
 * later. texts flattens a dialog's view tree into bracketed strings.
 */
package com.bridanex.tombofthebrain;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridanex.device.DeviceGLSurfaceView;
import com.bridanex.tombofthebrain.screens.MenuScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the game on the Robolectric host and prints what a user sees until the main menu shows:
 * mvn -B -q test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @After
    public void stopGame() {
        DeviceGLSurfaceView.stopAll();
    }

    @Test
    public void start() {
        GameHost host = new GameHost();
        System.out.println("game view " + host.gameView().getWidth() + "x" + host.gameView().getHeight()
                + " px, full screen: " + host.gameView().getClass().getSimpleName());
        // getShownDialogs holds every dialog shown so far, not only the latest.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
        // Unlike waitForMenu, this does not wait for the menu's loop animation, so it returns as
        // soon as MenuScreen is set.
        host.waitUntil("the main menu", () -> host.game().getScreen() instanceof MenuScreen);
        System.out.println("screen: " + host.game().getScreen().getClass().getSimpleName());
        host.frames(2);
        System.out.println("banner visible: " + (host.layout().getChildAt(1).getVisibility() == View.VISIBLE));
    }

    /**
     * Depth-first: a TextView returns its own text without looking at children, and a Button,
     * being a TextView, prints its label too.
     */
    static String texts(View view) {
        if (view instanceof TextView)
            return "[" + ((TextView) view).getText() + "] ";
        // A view with no text anywhere below it gives an empty string.
        String all = "";
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                all += texts(((ViewGroup) view).getChildAt(i));
        return all;
    }
}
