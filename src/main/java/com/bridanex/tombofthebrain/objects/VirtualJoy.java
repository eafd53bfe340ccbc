/*
 * Implements a floating on-screen joystick. A touch anchors the base sprite vj and the knob sprite
 * vj2 at the touch point. While the finger stays down, readDirection compares its position to that
 * anchor and returns a direction code. init must run first to size the sprites and take them from
 * the atlas, and start hides them off-screen. Drawing happens inside readDirection, so it must be
 * called while the sprite batch is drawing.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.tombofthebrain.SGame;

public class VirtualJoy {
    public Sprite vj, vj2;
    public boolean active;
    int direction;
    float baseSize, deltaX, deltaY, knobSize;
    float knobShift, knobOffset, deadZone;
    float posx, posy;
    String vertical, horizontal;
    SpriteBatch spriteBatch;
    SGame game;

    void setCenter() {
        vj2.setPosition((vj.getX() + (vj.getWidth() / 2)) - (vj2.getWidth() / 2), (vj.getY() + (vj.getHeight() / 2)) - (vj2.getHeight() / 2));
    }

    public void init(SGame game) {
        this.game = game;
        spriteBatch = game.spriteBatch;
        // Base size in game units from screen density: with ppcX 160, density 2, width 1080 and
        // gameWidth 640, it is 160 / 2 * 4.5 / 1080 * 640 ≈ 213, giving a knob of about 85.
        baseSize = (Gdx.graphics.getPpcX() / Gdx.graphics.getDensity()) * 4.5f / Gdx.graphics.getWidth() * game.gameWidth;
        knobSize = baseSize / 2.5f;
        vj = game.cache.atlas2.createSprite("vj");
        vj.setSize(baseSize, baseSize);
        vj2 = game.cache.atlas2.createSprite("vj2");
        vj2.setSize(knobSize, knobSize);
        // The dead zone is 30% and the knob travel 80% of the base radius, about 32 and 85 for a
        // base of 213.
        deadZone = ((baseSize / 2) * 0.3f);
        knobShift = ((baseSize / 2) * 0.8f);
    }

    public void start() {
        vj.setPosition(-1000, -1000);
        vj2.setPosition(-1000, -1000);
        active = false;
    }

    /**
     * Returns 0 when idle or inside the dead zone. Otherwise it returns 1 or 3 when x is larger or
     * smaller than the anchor, and 2 or 4 when y is larger or smaller, using whichever axis moved
     * further.
     */
    public int readDirection(boolean touch, boolean isTouching, float x, float y) {
        direction = 0;
        if (touch) {
            posx = x;
            posy = y;
            vj.setPosition(x - (vj.getWidth() / 2), y - (vj.getHeight() / 2));
            vj2.setPosition(x - (vj2.getWidth() / 2), y - (vj2.getHeight() / 2));
            active = true;
        }
        if (isTouching) {
            if (active) {
                if (x > posx) {
                    deltaX = x - posx;
                    horizontal = "prawo";
                } else {
                    deltaX = posx - x;
                    horizontal = "lewo";
                }

                if (y > posy) {
                    deltaY = y - posy;
                    vertical = "gora";
                } else {
                    deltaY = posy - y;
                    vertical = "dol";
                }
                // Example: a drag from (100, 100) to (140, 110) gives deltaX 40 over deltaY 10,
                // and 40 exceeds a dead zone of 32, so the result is direction 1 with the knob
                // shifted right.
                if (deltaX > deltaY) {
                    if (deltaX > deadZone) {
                        if (horizontal == "prawo") {
                            knobOffset = knobShift;
                            direction = 1;
                        } else {
                            knobOffset = knobShift * (-1);
                            direction = 3;
                        }
                        vj2.setPosition((vj.getX() + (vj.getWidth() / 2)) - (vj2.getWidth() / 2) + knobOffset, (vj.getY() + (vj.getHeight() / 2)) - (vj2.getHeight() / 2));
                    } else {
                        setCenter();
                    }
                } else if (deltaY > deltaX) {
                    if (deltaY > deadZone) {
                        if (vertical == "gora") {
                            knobOffset = knobShift;
                            direction = 2;
                        } else {
                            knobOffset = knobShift * (-1);
                            direction = 4;
                        }
                        vj2.setPosition((vj.getX() + (vj.getWidth() / 2)) - (vj2.getWidth() / 2), (vj.getY() + (vj.getHeight() / 2)) - (vj2.getHeight() / 2) + knobOffset);
                    } else {
                        setCenter();
                    }
                } else {
                    // Equal deltas on both axes centre the knob and leave the direction at 0.
                    setCenter();
                }
                vj.draw(spriteBatch);
                vj2.draw(spriteBatch);

            } else {
                active = false;
            }
        }
        // On release the sprites stay where they were but are no longer drawn, since drawing only
        // happens while touching.
        if (!touch && !isTouching) {
            active = false;
        }
        return direction;
    }
}
