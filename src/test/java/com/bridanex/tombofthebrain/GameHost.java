package com.bridanex.tombofthebrain;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.bridanex.device.DeviceGLSurfaceView;
import com.bridanex.tombofthebrain.screens.MenuScreen;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part of a start on Robolectric: the media announced, SGameAndroid built with the
 * device stand-in of stubs/device, and touches and keys dispatched to the game view as a user
 * gives them, in the game's 640x960 space.
 */
public class GameHost {
    public final ActivityController<SGameAndroid> controller;
    public final SGameAndroid activity;

    public GameHost() {
        // Robolectric's MediaPlayer plays a data source only once it is announced: music.mp3 here.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // setup() takes the activity through create, start and resume, so the layout and game view
        // exist once the constructor returns.
        controller = Robolectric.buildActivity(SGameAndroid.class).setup();
        activity = controller.get();
    }

    /** Progress as LoadSave keeps it, for a returning player. */
    public static void saveProgress(int round) {
        // This must run before a GameHost is built, because the game reads these values when it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("tombofthebrainprogress", Context.MODE_PRIVATE).edit()
                .putInt("save", 1).putInt("runda", round).putBoolean("sfx", true).putBoolean("msx", true).commit();
    }

    public SGame game() {
        return (SGame) activity.getApplicationListener();
    }

    public ViewGroup layout() {
        // The content view's first child is the game's layout: the game view at index 0 and the
        // banner at index 1.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public View gameView() {
        return layout().getChildAt(0);
    }

    /** Runs the main thread's messages until the condition holds; a frame's failure ends it. */
    public void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 20,000 ms of wall-clock time, not looper time. The 5 ms sleep keeps the
        // loop from spinning between passes.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // A frame failure is checked before the condition, so a crash is reported even when
            // the condition already holds.
            if (DeviceGLSurfaceView.failure != null)
                throw new AssertionError("a frame failed while waiting for " + what, DeviceGLSurfaceView.failure);
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the main menu takes touches: its intro has ended and its buttons loop. */
    public void waitForMenu() {
        waitUntil("the main menu", () -> game().getScreen() instanceof MenuScreen
                && game().cache.animMenu.getAnimationName().equals("loop"));
    }

    public void frames(int count) {
        // The target is fixed at call time: frames(2) called at frame id 100 waits for id 102 or
        // later.
        long frame = Gdx.graphics.getFrameId() + count;
        waitUntil(count + " frames", () -> Gdx.graphics.getFrameId() >= frame);
    }

    public void touch(int action, float x, float y) {
        View view = gameView();
        long now = SystemClock.uptimeMillis();
        // Game y runs up while the view's y runs down, so y is flipped. In a 1280x1920 view, (320,
        // 520) lands at (640, 880).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / 640f,
                (960 - y) * view.getHeight() / 960f, 0));
    }

    /** A tap at (x, y) of the game space, held for two frames. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(2);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    /** The view under root that shows this text. */
    public static TextView viewWithText(View root, String text) {
        // The search is depth-first and the first match in child order wins. The text must match
        // exactly, and null comes back when nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    public void key(int keyCode) {
        // Two frames between down and up let the game see the key held before it is released.
        gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frames(2);
        gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(2);
    }
}
