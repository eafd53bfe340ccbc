/*
 * Shows a looping animation at the fixed point (320, 150), rendered at one and a half times normal
 * speed.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.tombofthebrain.SGame;

public class Tap {
    public Anim anim;
    public int score;
    int type;
    SGame game;
    SpriteBatch spriteBatch;

    public Tap(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
        this.game = game;
        anim = new Anim(this.game);
        spriteBatch = game.spriteBatch;
        anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
    }


    public void initAnim() {
        anim.setUp(spriteBatch);
        anim.setAnimation("loop");
        anim.pose();
        anim.setPosition(320, 150);
        anim.setScale(1, 1);
        anim.setTime(0);
    }

    public void render(float delta) {
        anim.render(delta * 1.5f, true);
    }

    /**
     * Gives the current animation's length at normal speed; because render scales delta by 1.5, a
     * 3-second animation lasts 2 seconds on screen.
     */
    public float getDuration() {
        return anim.animation.getDuration();
    }
}
