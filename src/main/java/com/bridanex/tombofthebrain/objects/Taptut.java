/*
 * Shows a looping direction hint at (320, 220) using one of the animations "left", "right", "down"
 * or "up". setAnimName and getAnimName convert between those names and the codes 0 to 3 (0 left, 1
 * right, 2 down, 3 up), so callers can pick or compare the hint by number.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.tombofthebrain.SGame;

public class Taptut {
    public Anim anim;
    public int score;
    String aniname;
    int type;
    SGame game;
    SpriteBatch spriteBatch;

    public Taptut(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
        this.game = game;
        anim = new Anim(this.game);
        spriteBatch = game.spriteBatch;
        anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
    }


    public void initAnim() {
        anim.setUp(spriteBatch);
        anim.setAnimation("left");
        anim.pose();
        anim.setPosition(320, 220);
        anim.setScale(1, 1);
        anim.setTime(0);
    }

    /**
     * Codes outside 0 to 3 leave the current animation unchanged.
     */
    public void setAnimName(int type) {
        if (type == 0) {
            anim.setAnimation("left");
        } else if (type == 1) {
            anim.setAnimation("right");
        } else if (type == 2) {
            anim.setAnimation("down");
        } else if (type == 3) {
            anim.setAnimation("up");
        }
    }

    /**
     * Inverse of setAnimName, except that any name other than left, right or down reads as 3,
     * including one set elsewhere; the name read is kept in aniname.
     */
    public int getAnimName() {
        int number = 0;
        aniname = anim.animation.getName();
        if (aniname.equals("left")) {
            number = 0;
        } else if (aniname.equals("right")) {
            number = 1;
        } else if (aniname.equals("down")) {
            number = 2;
        } else {
            number = 3;
        }
        return number;
    }

    public void render(float delta) {
        anim.render(delta, true);
    }

    public float getDuration() {
        return anim.animation.getDuration();
    }
}
