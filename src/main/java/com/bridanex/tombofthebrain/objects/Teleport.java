/*
 * Plays one-shot effects centred on grid cells. startOne fills a free slot with the named
 * animation, and addRender marks that slot inactive once the animation finishes, so nothing loops.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.tombofthebrain.SGame;

public class Teleport extends DefaultObject {
    int pixelX, pixelY;

    public Teleport(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO, int numb) {
        super(game, nameSkeleton, nameAnimation, atlasO, numb);
    }


    @Override
    public void addRender(int number) {
        if (defaultAnim[number].render(false)) {
            defaultAnim[number].active = false;
        }
    }

    public int startOne(int x, int y, String name) {
        animName = name;
        // Centre of a 64-pixel cell, e.g. y = 3 gives 224.
        pixelX = x * 64 + 32;
        pixelY = y * 64 + 32;
        checkFirstEmpty();
        defaultAnim[empty].active = true;
        defaultAnim[empty].initAnim(null, animName, pixelX, pixelY, time, 1.0f);
        return i;
    }
}
