/*
 * Draws a jittering, half-transparent backdrop with an animation over it and a slight random
 * camera zoom, each paced by delta timers. initAnimOld runs before paintLast, which calls
 * showAnimOld every frame.
 */
package com.bridanex.tombofthebrain.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.tombofthebrain.SGame;

import java.util.Random;

public class Effects {
    SGame game;
    int offsetX;
    int offsetY;
    float backgroundTimer;
    float zoomTimer;
    Random rand = new Random(System.nanoTime());
    public float oldF=0.5f;

    public Effects(SGame game) {
        this.game = game;
    }

    public void showAnimOld(float delta) {
        // Mix is the complement of the backdrop alpha: oldF 0.5 gives 0.5.
        game.cache.animOld.setMix(1 - oldF);
        game.cache.animOld.render(delta, true);
    }

    public void initAnimOld(SpriteBatch spriteBatch) {

        game.cache.animOld.setUp(spriteBatch);

        game.cache.animOld.setAnimation("animation");
        game.cache.animOld.pose();
        game.cache.animOld.setPosition(game.gameWidth / 2, game.gameHeight / 2);
        game.cache.animOld.setScale(1f, 1f);
        game.cache.animOld.setTime(0);
        backgroundTimer = 0;

    }

    public void paintLast(SpriteBatch spriteBatch, float delta) {
        backgroundTimer += delta;
        // Offsets are re-rolled only after 0.15 s, so the backdrop holds still in between.
        if (backgroundTimer > 0.15f) {
            offsetX = rand.nextInt(150);
            offsetY = rand.nextInt(220);

            backgroundTimer = 0;
        }

        spriteBatch.setColor(1, 1, 1, oldF);
        // Width grows by the offset, so the far edges stay at screen size: offsetX 100 draws from
        // -100 at width gameWidth+100.
        spriteBatch.draw(game.cache.backgroundOld, 0 - offsetX, 0 - offsetY, game.gameWidth + offsetX, game.gameHeight + offsetY);
        spriteBatch.draw(game.cache.backgroundOld2, 0, 0, game.gameWidth, game.gameHeight);
        spriteBatch.setColor(1, 1, 1, 1);

        showAnimOld(delta);

        zoomTimer += delta;
        if (zoomTimer > 0.3f) {
            // For oldF 0.5, nextInt 9 gives 1 - 0.5*9/1000 = 0.9955, so zoom stays between 0.9955
            // and 1.
            game.cam.zoom = -oldF * rand.nextInt(10) / 1000 + 1;
            game.cam.update();
            spriteBatch.setProjectionMatrix(game.cam.combined);
            zoomTimer = 0;
        }

    }
}
