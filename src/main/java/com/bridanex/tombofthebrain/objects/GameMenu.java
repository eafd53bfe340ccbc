/*
 * Drives an in-game menu panel through animation phases. initAnim starts "in" at the screen
 * centre. render plays "in" once and then switches to the repeating "loop". setOut starts "out",
 * and endAnim becomes true when "out" finishes. collision maps touches to the menu, restart and
 * undo buttons.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.add.AudioModule;
import com.bridanex.tombofthebrain.SGame;

public class GameMenu {

    public boolean endAnim;
    public Anim anim;
    SpriteBatch spriteBatch;
    SGame game;

    public GameMenu(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
        this.game = game;
        anim = new Anim(game);
        spriteBatch = game.spriteBatch;
        anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
    }

    public void initAnim() {
        anim.setUp(spriteBatch);
        anim.setAnimation("in");
        anim.pose();
        anim.setPosition(game.gameWidth / 2, game.gameHeight / 2);
        anim.setScale(1.0f, 1.0f);
        anim.setTime(0);

        endAnim = false;
    }

    public void setOut() {
        anim.setAnimation("out");
        anim.setTime(0);
    }

    public void render(float delta) {
        // Separate ifs with "loop" checked first, so the loop begun when "in" ends is first drawn
        // on the next frame.
        if (anim.getAnimationName().contentEquals("loop")) {
            anim.render(delta, true);
        }
        if (anim.getAnimationName().contentEquals("in")) {
          if (anim.render(delta, false)) {
                anim.setAnimation("loop");
                anim.setTime(0);
            }
        }
        if (anim.getAnimationName().contentEquals("out")) {
          if (anim.render(delta, false)) {
             endAnim = true;
          }
        }
    }

    /**
     * Returns 0 for no hit, 1 for "bmenu", 2 for "brestart" and 3 for "bundo", tested in that
     * order; the click sound plays only on a hit.
     */
    public int collision(float touchX, float touchY) {
        int re = 0;
        if (anim.checkIn("bmenu", touchX, touchY)) {
            AudioModule.playSFX(0);
            re = 1;
        } else if (anim.checkIn("brestart", touchX, touchY)) {
            AudioModule.playSFX(0);
            re = 2;
        } else if (anim.checkIn("bundo", touchX, touchY)) {
            AudioModule.playSFX(0);
            re = 3;
        }

        return re;
    }

}
