/*
 * Checks the main menu as a player uses it. startAtMenu launches through GameHost and waits until
 * the menu takes touches, and every tap is given in the game's 640x960 space. The tests cover the
 * loaded assets, the sound and music switches, the store links, the back key, the continue popup,
 * and progress and switches kept across a full teardown and a new launch.
 */
package com.bridanex.tombofthebrain.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.bridanex.add.AudioModule;
import com.bridanex.add.Bfonts;
import com.bridanex.add.Bfonts2;
import com.bridanex.add.Cache;
import com.bridanex.device.DeviceGLSurfaceView;
import com.bridanex.tombofthebrain.GameHost;
import com.bridanex.tombofthebrain.SGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    GameHost host;
    SGame game;

    @After
    public void stopGame() {
        DeviceGLSurfaceView.stopAll();
    }

    void startAtMenu() {
        host = new GameHost();
        game = host.game();
        host.waitForMenu();
    }

    String nextStarted() {
        return shadowOf(host.activity).getNextStartedActivity().getDataString();
    }

    void openContinuePopup() {
        // With saved progress, Play at (320, 520) opens the continue popup instead of starting a
        // round.
        host.tap(320, 520);
        host.waitUntil("the continue popup", () -> game.menuScreen.submenu == "menucontinue"
                && game.cache.menuContinue.getName().equals("loop"));
    }

    @Test
    public void menuComesWithEveryAssetLoadedAndPlayStartsARound() {
        startAtMenu();
        Cache cache = game.cache;
        // Every asset the menu and the rounds rely on must be loaded by the time the menu takes
        // touches.
        for (Object loaded : new Object[] {cache.atlas2, cache.background, cache.complete, Bfonts.font, Bfonts2.font,
                cache.klocek, cache.ja, cache.teleport, cache.exit, cache.badLevel, cache.goodLevel, cache.tap, cache.taptut,
                cache.agameMenu, cache.effect, cache.menuContinue, cache.undoAnim, cache.vjoy.vj, cache.vjoy.vj2,
                AudioModule.click, AudioModule.crush, AudioModule.start, AudioModule.teleport, AudioModule.badmove,
                AudioModule.end, AudioModule.badlevel, AudioModule.mmain, game.fadeAnim.fadeA.skeleton})
            assertNotNull(loaded);
        // A fresh install starts at round 0.
        assertEquals(0, cache.runda);

        host.tap(320, 520);
        host.waitUntil("the round", () -> game.getScreen() == game.gameScreen && game.gameScreen.what == "game");
    }

    @Test
    public void soundAndMusicSwitchesTurnOffAndOn() {
        startAtMenu();
        MenuScreen menu = game.menuScreen;
        assertTrue(AudioModule.mmain.isPlaying());
        // (600, 920) is the sound switch and (530, 920) the music switch; when off, their knobs
        // sf2 and ms2 sit at x 570 and x 500.
        host.tap(600, 920);
        host.waitUntil("sound off", () -> !menu.sfxOn && menu.sf2.getX() == 570);
        host.tap(530, 920);
        host.waitUntil("music off", () -> !menu.musicOn && menu.ms2.getX() == 500);
        // Turning music off stops the menu track, and turning it back on restarts it.
        assertFalse(AudioModule.mmain.isPlaying());

        host.tap(530, 920);
        host.waitUntil("music on", () -> menu.musicOn);
        assertTrue(AudioModule.mmain.isPlaying());
        host.tap(600, 920);
        host.waitUntil("sound on", () -> menu.sfxOn);
    }

    @Test
    public void moreGamesOpensTheStoreSearchAndBackQuits() {
        startAtMenu();
        host.tap(320, 370);
        host.waitUntil("the store", () -> shadowOf(host.activity).peekNextStartedActivity() != null);
        assertEquals("market://search?q=pub:maplestudio.example", nextStarted());

        // Back on the main menu finishes the activity.
        host.key(KeyEvent.KEYCODE_BACK);
        host.waitUntil("the activity to finish", () -> host.activity.isFinishing());
    }

    @Test
    public void continuePopupRatesAndStartsANewGame() {
        GameHost.saveProgress(12);
        startAtMenu();
        openContinuePopup();
        // On the continue popup, (320, 350) opens the store page, (320, 480) continues and (320,
        // 610) starts a new game.
        host.tap(320, 350);
        host.waitUntil("the store page", () -> shadowOf(host.activity).peekNextStartedActivity() != null);
        assertEquals("market://details?id=com.bridanex.tombofthebrain", nextStarted());

        host.tap(320, 610);
        host.waitUntil("a new game", () -> game.getScreen() == game.gameScreen && game.gameScreen.what == "game");
        // A new game resets runda to 0 despite the saved round 12.
        assertEquals(0, game.cache.runda);
    }

    @Test
    public void progressAndSwitchesSavedOnPauseAreBackAtTheNextStartAndContinueResumes() {
        startAtMenu();
        // runda is set directly; the teardown's pause is expected to save it along with the
        // switches.
        game.cache.runda = 7;
        host.tap(600, 920);
        host.waitUntil("sound off", () -> !game.menuScreen.sfxOn);
        host.controller.pause().stop().destroy();

        startAtMenu();
        assertEquals(7, game.cache.runda);
        assertFalse(game.menuScreen.sfxOn);
        // Music was never touched, so it comes back on.
        assertTrue(game.menuScreen.musicOn);
        openContinuePopup();
        // Continue resumes the saved round 7 rather than round 0.
        host.tap(320, 480);
        host.waitUntil("round 7", () -> game.getScreen() == game.gameScreen && game.gameScreen.what == "game");
        assertEquals(7, game.cache.runda);
    }
}
