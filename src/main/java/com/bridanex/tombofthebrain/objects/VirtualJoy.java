package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.tombofthebrain.SGame;

public class VirtualJoy {
    public Sprite vj, vj2;
    public boolean active;
    int retback;
    float testr, deltaX, deltaY, testr2;
    float movem, movem2, mover;
    float posx, posy;
    String kierh, kierv;
    SpriteBatch spriteBatch;
    SGame game;

    /**
     * Puts the knob vj2 back at the centre of the base vj.
     */
    void setCenter() {
        vj2.setPosition((vj.getX() + (vj.getWidth() / 2)) - (vj2.getWidth() / 2), (vj.getY() + (vj.getHeight() / 2)) - (vj2.getHeight() / 2));
    }

    public void init(SGame game) {
        this.game = game;
        spriteBatch = game.spriteBatch;
        // Base size from screen pixels per cm, then rescaled from device width to game width.
        testr = (Gdx.graphics.getPpcX() / Gdx.graphics.getDensity()) * 4.5f / Gdx.graphics.getWidth() * game.gameWidth;
        testr2 = testr / 2.5f;
        vj = game.cache.atlas2.createSprite("vj");
        vj.setSize(testr, testr);
        vj2 = game.cache.atlas2.createSprite("vj2");
        vj2.setSize(testr2, testr2);
        // Dead zone of 30% of the base radius. Beyond it the knob shifts by 80% of the radius.
        mover = ((testr / 2) * 0.3f);
        movem = ((testr / 2) * 0.8f);
    }

    /**
     * Parks both sprites off screen until the next touch.
     */
    public void start() {
        vj.setPosition(-1000, -1000);
        vj2.setPosition(-1000, -1000);
        active = false;
    }

    /**
     * A new touch anchors the joystick at (x, y). The dominant axis past the dead zone returns 1
     * right, 3 left, 2 for y above the anchor or 4 for y below it. Otherwise, including equal
     * offsets, it returns 0.
     */
    public int mainFucntion(boolean touch, boolean isTouching, float x, float y) {
        retback = 0;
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
                    kierv = "prawo";
                } else {
                    deltaX = posx - x;
                    kierv = "lewo";
                }

                if (y > posy) {
                    deltaY = y - posy;
                    kierh = "gora";
                } else {
                    deltaY = posy - y;
                    kierh = "dol";
                }
                if (deltaX > deltaY) {
                    if (deltaX > mover) {
                        if (kierv == "prawo") {
                            movem2 = movem;
                            retback = 1;
                        } else {
                            movem2 = movem * (-1);
                            retback = 3;
                        }
                        vj2.setPosition((vj.getX() + (vj.getWidth() / 2)) - (vj2.getWidth() / 2) + movem2, (vj.getY() + (vj.getHeight() / 2)) - (vj2.getHeight() / 2));
                    } else {
                        setCenter();
                    }
                } else if (deltaY > deltaX) {
                    if (deltaY > mover) {
                        if (kierh == "gora") {
                            movem2 = movem;
                            retback = 2;
                        } else {
                            movem2 = movem * (-1);
                            retback = 4;
                        }
                        vj2.setPosition((vj.getX() + (vj.getWidth() / 2)) - (vj2.getWidth() / 2), (vj.getY() + (vj.getHeight() / 2)) - (vj2.getHeight() / 2) + movem2);
                    } else {
                        setCenter();
                    }
                } else {
                    setCenter();
                }
                vj.draw(spriteBatch);
                vj2.draw(spriteBatch);

            } else {
                active = false;
            }
        }
        // Releasing the finger deactivates it, so the next touch re-anchors it.
        if (!touch && !isTouching) {
            active = false;
        }
        return retback;
    }
}
