/*
 * Holds the game and its sprite batch; both stay null until init is called.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.tombofthebrain.SGame;

public class GameFunc {
    SpriteBatch spriteBatch;
    SGame game;

    public GameFunc() {
    }

    public void init(SGame game) {
        this.game = game;
        spriteBatch= game.spriteBatch;
    }


}
