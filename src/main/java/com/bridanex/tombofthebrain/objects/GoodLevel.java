/*
 * Shows a level-complete animation whose skin and animation names come from the level number.
 * initAnim starts the "pu" animation and setOut switches to the matching "ou" one; render plays
 * each once and reports when it ends.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.tombofthebrain.SGame;

public class GoodLevel {

    String skinName, anims,anims2;
    public boolean endAnim;
    public Anim anim;
    SpriteBatch spriteBatch;
    SGame game;

    public GoodLevel(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
        this.game = game;
        anim = new Anim(game);
        spriteBatch = game.spriteBatch;
        anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
    }


    /**
     * Nine levels share a skin, and the position within that group picks the animation: level 10
     * gives skin "ob2" with "pu2" and "ou2", and level 0 gives "ob1" with "pu1".
     */
    public void initAnim(int level) {
        anim.setUp(spriteBatch);
        skinName = "ob" + ((level / 9) + 1);
        anims = "pu" + ((level % 9 + 1));
        anims2 = "ou" + ((level % 9 + 1));
        anim.setAnimation(anims);
        anim.setSkin(skinName);
        anim.pose();
        anim.setPosition(game.gameWidth / 2, game.gameHeight / 2);
        anim.setScale(1.0f, 1.0f);
        anim.setTime(0);

        endAnim = false;
    }

    public void setOut() {
        anim.setAnimation(anims2);
        anim.setTime(0);
    }

    /**
     * Never loops; the caller relies on the returned value to learn the animation ended, since
     * endAnim is not set here.
     */
    public boolean render(float delta) {
      return anim.render(delta, false);
    }

}
