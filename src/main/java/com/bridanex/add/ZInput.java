/*
 * Converts the current touch position to game coordinates, either by scaling it to a fixed 640 by
 * 960 space or by unprojecting it through the game camera. camInput must run before camX and camY,
 * which return its stored result.
 */
package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.bridanex.tombofthebrain.SGame;

public class ZInput {
    static float worldX, worldY;

    public static float X() {
        return Gdx.input.getX()/(Gdx.graphics.getWidth()*1f) * 640;
    }

    public static float Y() {
        // Flips the y axis because screen y grows downward: on a 1920-pixel-high screen, a touch
        // at y 480 gives 960 - 240 = 720.
        return 960 - Gdx.input.getY()/(Gdx.graphics.getHeight()*1f) * 960;
    }

    public static void camInput(SGame game){
        Vector3 touchpos = new Vector3();
        touchpos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        game.cam.unproject(touchpos);
        worldX = touchpos.x;
        worldY = touchpos.y;
    }

    public static float camX() {return worldX;}
    public static float camY() {return worldY;}
}
