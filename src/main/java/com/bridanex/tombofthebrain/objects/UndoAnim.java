/*
 * Plays the undo indicator animation at the screen centre. initAnim2 sets it up and starts "loop".
 * initAnim, which Klocek.undoMove calls, only switches to "in" without resetting position or time,
 * so initAnim2 must have run first. render plays "in" once, then returns to "loop".
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.tombofthebrain.SGame;

public class UndoAnim {
    public Anim anim;
    public boolean endAnim;
    SGame game;
    SpriteBatch spriteBatch;

    public UndoAnim(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
        this.game = game;
        anim = new Anim(this.game);
        spriteBatch = game.spriteBatch;
        anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
    }


    public void initAnim() {
        anim.setAnimation("in");
    }

    public void initAnim2() {
        anim.setUp(spriteBatch);
        anim.setAnimation("loop");
        anim.pose();
        anim.setPosition(game.gameWidth / 2, game.gameHeight / 2);
        anim.setScale(1, 1);
        anim.setTime(0);
        endAnim = false;
    }

    /**
     * No "out" state is handled here, and endAnim is never set true in this class.
     */
    public void render(float delta) {
        if (anim.getAnimationName().contentEquals("loop")) {
            anim.render(delta, true);
        }
        if (anim.getAnimationName().contentEquals("in")) {
            if (anim.render(delta, false)) {
                anim.setAnimation("loop");
                anim.setTime(0);
            }
        }
    }
}
