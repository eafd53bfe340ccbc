/*
 * Drives a menu overlay animation through "in", "loop" and "out" and maps taps to its buttons.
 * initAnim resets it to the start of "in" at the screen centre. render plays "in" once and then
 * loops; after setOut it plays "out" once and raises endAnim, so the owner can tell when the menu
 * may be dismissed.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.add.AudioModule;
import com.bridanex.tombofthebrain.SGame;

public class MenuContinue {
    public boolean endAnim;
    public Anim anim;
    SpriteBatch spriteBatch;
    SGame game;

    public MenuContinue(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
        this.game = game;
        anim = new Anim(this.game);
        spriteBatch = game.spriteBatch;
        anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
    }


    public void initAnim() {
        anim.setUp(spriteBatch);
        anim.setAnimation("in");
        anim.pose();
        anim.setPosition(game.gameWidth / 2, game.gameHeight / 2);
        anim.setScale(1, 1);
        anim.setTime(0);
        endAnim = false;
    }

    public void setOut() {
        anim.setAnimation("out");
        anim.setTime(0);
    }


    public void render(float delta) {
        // "loop" is checked before "in", so on the frame "in" finishes, the newly set "loop" is
        // not rendered a second time.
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

    public int collision(float x, float y) {
        // Returns 1 for bnewgame, 2 for bcontinue, 3 for brate and 0 for a miss. The first
        // matching button wins, and only a hit plays sound effect 0.
        int result = 0;
        if (anim.checkIn("bnewgame", x, y)) {
            result = 1;
            AudioModule.playSFX(0);
        } else if (anim.checkIn("bcontinue", x, y)) {
            result = 2;
            AudioModule.playSFX(0);
        } else if (anim.checkIn("brate", x, y)) {
            result = 3;
            AudioModule.playSFX(0);
        }

        return result;
    }

    public String getName() {
        return anim.getAnimationName();
    }

}
