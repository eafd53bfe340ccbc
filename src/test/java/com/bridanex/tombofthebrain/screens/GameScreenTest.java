/*
 * Plays rounds through the real touch path. play starts a round from the menu, first saving
 * progress when the round is above 0 so that the continue popup appears, and can blank the round's
 * layout and place chosen cells. step drags the joystick one way and reports whether the player's
 * position changed. The tests then read GameScreen's fields (startX, startY, what, wait, level)
 * and the cache's animations to follow moves, undo, restart, loss, win and the end of the game.
 */
package com.bridanex.tombofthebrain.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.bridanex.device.DeviceGLSurfaceView;
import com.bridanex.tombofthebrain.GameHost;
import com.bridanex.tombofthebrain.SGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * These match the values screen.kiers takes when a drag's direction registers.
     */
    static final int RIGHT = 1, UP = 2, LEFT = 3, DOWN = 4;
    GameHost host;
    SGame game;
    GameScreen screen;

    @After
    public void stopGame() {
        DeviceGLSurfaceView.stopAll();
    }

    /** Starts the round from the menu as a player does; cells (x, y, code) replace its layout. */
    void play(int round, int... cells) {
        // Round 0 saves nothing, so Play starts it directly with no continue popup.
        if (round > 0)
            GameHost.saveProgress(round);
        host = new GameHost();
        game = host.game();
        host.waitForMenu();
        screen = game.gameScreen;
        // Every cell of the round is cleared first, so only the given cells remain.
        if (cells.length > 0) {
            for (short[][] column : game.cache.levels)
                for (short[] row : column)
                    row[round] = 0;
            // Cells come as (x, y, code) triples and the row index is 13 - y; for example (1, 5,
            // 14) writes levels[1][8][round].
            for (int i = 0; i < cells.length; i += 3)
                game.cache.levels[cells[i]][13 - cells[i + 1]][round] = (short) cells[i + 2];
        }
        host.tap(320, 520);
        if (round > 0) {
            host.waitUntil("the continue popup", () -> game.cache.menuContinue.getName().equals("loop"));
            // (320, 480) on the continue popup resumes the saved round.
            host.tap(320, 480);
        }
        // wait 0 with what set to "game" is taken as the round ready for a move.
        host.waitUntil("the round", () -> game.getScreen() == screen && screen.what == "game" && screen.wait == 0);
        host.frames(2);
    }

    /** Drags the joystick one way and lets go once the player sets off or is refused. */
    boolean step(int direction) {
        // The position is saved so a step can be told from a refusal.
        int x = screen.startX, y = screen.startY;
        float dx = direction == RIGHT ? 200 : direction == LEFT ? -200 : 0;
        float dy = direction == UP ? 200 : direction == DOWN ? -200 : 0;
        // A press at (320, 400) and a move 200 units one way make the drag.
        host.touch(MotionEvent.ACTION_DOWN, 320, 400);
        host.frames(2);
        host.touch(MotionEvent.ACTION_MOVE, 320 + dx, 400 + dy);
        host.frames(3);
        // A refused move never changes the position, so kiers matching the direction also ends the
        // wait.
        host.waitUntil("a step", () -> screen.startX != x || screen.startY != y || screen.kiers == direction);
        host.touch(MotionEvent.ACTION_UP, 320 + dx, 400 + dy);
        // wait leaves 1 when the movement has ended.
        host.waitUntil("the landing", () -> screen.wait != 1);
        return screen.startX != x || screen.startY != y;
    }

    void at(int x, int y) {
        assertEquals(x + "," + y, screen.startX + "," + screen.startY);
    }

    @Test
    public void aRoundIsPlayedThroughAndWonThenTheNextBegins() {
        play(0);
        at(1, 6);
        // From (1, 6), four steps right reach (5, 6).
        for (int x = 2; x <= 5; x++)
            assertTrue(step(RIGHT));
        // The last step waits until licznik reaches 2, since the exit refuses while more than two
        // blocks remain.
        host.waitUntil("the blocks to crumble", () -> game.cache.klocek.licznik == 2);
        assertTrue(step(RIGHT));
        host.waitUntil("the round won", () -> screen.wait == 4);
        // After a win, goodLevel shows pu1 and runda has moved on to 1.
        assertEquals("pu1", game.cache.goodLevel.anim.getAnimationName());
        assertEquals(1, game.cache.runda);

        // (320, 480) on the win panel starts round 1, whose player begins at (4, 11).
        host.tap(320, 480);
        host.waitUntil("round 1", () -> screen.what == "game" && screen.wait == 0);
        at(4, 11);
    }

    @Test
    public void aLostRoundShowsThePanelWhoseRestartAndMenuWork() {
        // Start at (1, 5), code 1 at (2, 5) and the exit at (7, 5): a single step right ends in a
        // lost round.
        play(0, 1, 5, 14, 2, 5, 1, 7, 5, 15);
        assertTrue(step(RIGHT));
        host.waitUntil("the round lost", () -> screen.wait == 2 && game.cache.badLevel.anim.getAnimationName().equals("loop"));
        // On the lost panel, (320, 350) restarts the round and (320, 480) returns to the menu.
        host.tap(320, 350);
        host.waitUntil("the round again", () -> screen.what == "game" && screen.wait == 0);
        at(1, 5);

        assertTrue(step(RIGHT));
        host.waitUntil("the round lost", () -> screen.wait == 2 && game.cache.badLevel.anim.getAnimationName().equals("loop"));
        host.tap(320, 480);
        host.waitUntil("the menu", () -> game.getScreen() == game.menuScreen);
    }

    @Test
    public void inGameMenuUndoesStepsAndTeleportHopsRestartsAndLeaves() {
        // Start at (1, 5), code 1 at (2, 5), code 16 at (3, 5) paired with code 19 at (6, 8), code
        // 1 at (7, 8) and the exit at (8, 8).
        play(0, 1, 5, 14, 2, 5, 1, 3, 5, 16, 6, 8, 19, 7, 8, 1, 8, 8, 15);
        assertTrue(step(RIGHT));
        // (545, 928) is undo on the in-game bar, (320, 928) restart and (95, 928) the menu.
        host.tap(545, 928);
        host.waitUntil("the undo", () -> screen.startX == 1);
        // Undo puts the start code 14 back on the cell the player left.
        assertEquals(14, screen.level[1][5]);

        assertTrue(step(RIGHT));
        // Stepping onto the 16 at (3, 5) lands the player on (6, 8).
        assertTrue(step(RIGHT));
        at(6, 8);
        host.tap(545, 928);
        host.waitUntil("the undo", () -> screen.startX == 2);
        // Undoing the hop returns to (2, 5) and restores both the 16 and the code 1 cell.
        at(2, 5);
        assertEquals(16, screen.level[3][5]);
        assertEquals(1, screen.level[2][5]);

        assertTrue(step(RIGHT));
        host.tap(320, 928);
        host.waitUntil("the restart", () -> screen.what == "game" && screen.startX == 1
                && game.cache.agameMenu.anim.getAnimationName().equals("loop"));
        // Restart rebuilds the layout, so (2, 5) holds code 1 again.
        assertEquals(1, screen.level[2][5]);
        host.tap(95, 928);
        host.waitUntil("the menu", () -> game.getScreen() == game.menuScreen);
    }

    @Test
    public void undoAfterAStepOffAnUnpairedTeleportPutsBackTheTeleport() {
        // The 16 at (2, 5) has no 19 anywhere on the board.
        play(0, 1, 5, 14, 2, 5, 16, 3, 5, 1, 4, 5, 1, 9, 9, 15);
        assertTrue(step(RIGHT));
        assertTrue(step(RIGHT));
        host.tap(545, 928);
        host.waitUntil("the undo", () -> screen.startX == 1);
        // One undo leaves the player at x 1 with the teleport code 16 back at (2, 5) and the start
        // code 14 at (1, 5).
        assertEquals(16, screen.level[2][5]);
        assertEquals(14, screen.level[1][5]);
    }

    @Test
    public void tutorialHintFollowsTheMoves() {
        // Round 2 shows the tutorial hint; its animation index is checked after each move.
        play(2);
        assertEquals(1, game.cache.taptut.getAnimName());
        assertTrue(step(RIGHT));
        assertEquals(1, game.cache.taptut.getAnimName());
        assertTrue(step(RIGHT));
        host.waitUntil("the hint up", () -> game.cache.taptut.getAnimName() == 3);
        assertTrue(step(UP));
        host.waitUntil("the hint down", () -> game.cache.taptut.getAnimName() == 2);
    }

    @Test
    public void winningTheLastRoundShowsTheCompletePictureThenTheMenuFromRoundZero() {
        // Round 89 is the last of the 90 rounds.
        play(89, 1, 5, 14, 2, 5, 1, 3, 5, 15);
        assertTrue(step(RIGHT));
        assertTrue(step(RIGHT));
        host.waitUntil("the round won", () -> screen.wait == 4);
        host.tap(320, 480);
        host.waitUntil("the complete picture", () -> screen.what == "complete");
        host.tap(320, 480);
        host.waitUntil("the menu", () -> game.getScreen() == game.menuScreen);
        // After the complete picture, the menu returns with runda reset to 0.
        assertEquals(0, game.cache.runda);
    }

    @Test
    public void moveRules() {
        // Start at (0, 5); code 2 at (1, 5); code 10 at (2, 5); code 23 at (3, 5); code 16 at (3,
        // 4) paired with code 19 at (7, 4); exit at (9, 4); code 1 cells elsewhere.
        play(0, 0, 5, 14, 1, 5, 2, 1, 6, 1, 2, 5, 10, 2, 6, 1, 3, 5, 23, 3, 6, 1, 3, 4, 16, 7, 4, 19, 8, 4, 1, 8, 5, 1, 9, 4, 15);
        assertTrue(step(RIGHT));
        // a two-hit block is left twice
        assertTrue(step(UP));
        // The code 2 cell drops to 1 after it is left once.
        assertEquals(1, screen.level[1][5]);
        assertTrue(step(DOWN));
        assertTrue(step(RIGHT));
        // Leaving it a second time clears it to 0.
        assertEquals(0, screen.level[1][5]);
        // a one-way block (right) and a direction block (down) refuse another way
        assertFalse(step(UP));
        assertTrue(step(RIGHT));
        assertFalse(step(UP));
        // a teleport lands on its pair
        assertTrue(step(DOWN));
        at(7, 4);
        // The used teleport cell at (3, 4) is cleared to 0.
        assertEquals(0, screen.level[3][4]);
        // the exit refuses while more than two blocks remain
        assertTrue(step(RIGHT));
        assertFalse(step(RIGHT));
        // The refused step leaves the player on (8, 4), next to the exit.
        at(8, 4);
    }
}
