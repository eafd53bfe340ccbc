/*
 * Places an exit marker on a 64-pixel grid. initAnim starts "loop" at a cell. render repeats every
 * animation except "out", which plays only once.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.tombofthebrain.SGame;

public class Exit {
    public Anim anim;
    int gridX, gridY;
    float pixelX, pixelY;
    SpriteBatch spriteBatch;
    SGame game;
    int type;
    public int score;

    public Exit(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
        this.game = game;
        anim = new Anim(game);
        spriteBatch = game.spriteBatch;
        anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
    }

    /**
     * Maps a cell to its centre pixel: cell (2, 3) gives (2·64+32, 3·64+32) = (160, 224).
     */
    public void pos(int x, int y) {
        gridX = x;
        gridY = y;
        pixelX = x * 64 + 32;
        pixelY = y * 64 + 32;
        anim.setPosition(pixelX, pixelY);
    }



    public void initAnim(int x, int y) {
        anim.setUp(spriteBatch);
            anim.setAnimation("loop");
        anim.pose();
        pos(x, y);
        anim.setScale(1, 1);
        anim.setTime(0);
    }

    public void render(float delta) {
        if(anim.getAnimationName().equals("out")) {
            anim.render(delta, false);
        }
        else
            anim.render(delta, true);
    }

    /**
     * Switches the animation without resetting its time; render chooses looping from the name.
     */
    public void setAnimName(String ani){
    anim.setAnimation(ani);
        }
}
