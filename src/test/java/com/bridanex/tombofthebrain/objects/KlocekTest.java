/*
 * Checks that a board block's animation runs at the same pace as the player's. Once round 0 has
 * settled with both in their loop animation, both times are sampled, and after 30 frames the
 * elapsed times are compared within 0.1.
 */
package com.bridanex.tombofthebrain.objects;

import static org.junit.Assert.assertEquals;

import com.bridanex.add.Anim;
import com.bridanex.device.DeviceGLSurfaceView;
import com.bridanex.tombofthebrain.GameHost;
import com.bridanex.tombofthebrain.SGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KlocekTest {

    @After
    public void stopGame() {
        DeviceGLSurfaceView.stopAll();
    }

    @Test
    public void aBlockAnimatesAtThePlayersPace() {
        GameHost host = new GameHost();
        SGame game = host.game();
        host.waitForMenu();
        // A tap at (320, 520) on the menu starts round 0.
        host.tap(320, 520);
        Klocek klocek = game.cache.klocek;
        // The index at numer[2][6] is checked to be at least 0 before it picks an entry of
        // defaultAnim.
        host.waitUntil("round 0 settled", () -> game.getScreen() == game.gameScreen && klocek.numer[2][6] >= 0
                && klocek.defaultAnim[klocek.numer[2][6]].getAnimName().equals("loop")
                && game.cache.ja.getName().equals("loop"));
        Anim block = klocek.defaultAnim[klocek.numer[2][6]].anim, player = game.cache.ja.anim;
        // The two animations start at different times, so only the time each gains is compared.
        float playerStart = player.time, blockStart = block.time;
        host.frames(30);
        float playerTime = player.time - playerStart, blockTime = block.time - blockStart;
        assertEquals(playerTime, blockTime, 0.1f);
    }
}
