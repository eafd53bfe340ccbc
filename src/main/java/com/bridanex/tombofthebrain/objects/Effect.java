/*
 * Plays one randomly chosen looping effect animation, "ef1" to "ef7", at the screen centre;
 * initAnim picks and restarts it, and render advances it.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.tombofthebrain.SGame;

import java.security.SecureRandom;
import java.util.Random;

public class Effect {
    public Anim anim;
    SpriteBatch spriteBatch;
    SGame game;
    int effect;
    public Random rand = new SecureRandom();

    public Effect(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
        this.game = game;
        anim = new Anim(game);
        spriteBatch = game.spriteBatch;
        anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
    }

    public void initAnim() {
        // nextInt(7) yields 0 to 6, so effect is 1 to 7 and the clamp below leaves it unchanged.
        effect = rand.nextInt(7)+1;
        anim.setUp(spriteBatch);
        if(effect>7) effect = 7;
        anim.setAnimation("ef" + effect);
        anim.pose();
        anim.setPosition(game.gameWidth / 2, game.gameHeight / 2);
        anim.setScale(1, 1);
        anim.setTime(0);
    }

    public void render(float delta) {
        anim.render(delta, true);

    }
}
