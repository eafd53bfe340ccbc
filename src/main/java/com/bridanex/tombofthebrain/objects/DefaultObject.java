/*
 * Keeps a fixed-size pool of animation slots that share one loaded skeleton. Callers store a skin,
 * animation, start time and scale with setParams; startOne then claims the first inactive slot and
 * starts it at a position. render advances each active slot once per frame without looping, and
 * checkCollision frees slots hit at a point. The field index is a shared cursor used by every loop
 * and by startOne's result.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.tombofthebrain.SGame;

import java.util.Random;

public class DefaultObject {

    DefaultOne defaultAnim[];
    SpriteBatch spriteBatch;

    String skinName;
    String animName;
    float time;
    float scale;

    public Anim animM;
    int index;
    int i, i2;
    public int empty;
    /**
     * Stored by render before the slots are drawn, because DefaultOne.render reads it from this
     * outer object.
     */
    float delta;
    Random rand = new Random(System.nanoTime());
    int type;
    SGame game;

    /**
     * Inner class, so each slot uses the outer game, spriteBatch and delta.
     */
    class DefaultOne {
        public Anim anim;
        public int type;
        public boolean finish;
        public boolean active;


        public void Init() {
            anim = new Anim(game);
            anim.setUp(spriteBatch);
        }

        public void initAnim(String skinName, String animName, float x, float y, float time, float scale, int type) {
            if (skinName != null) anim.setSkin(skinName);
            anim.setAnimation(animName);
            anim.pose();
            anim.setPosition(x, y);
            anim.setScale(scale, scale);
            anim.setTime(time);
            this.type = type;
        }

        public void initAnim(String skinName, String animName, float x, float y, float time, float scale) {
            if (skinName != null) anim.setSkin(skinName);
            anim.setAnimation(animName);
            anim.pose();
            anim.setPosition(x, y);
            anim.setScale(scale, scale);
            anim.setTime(time);

        }

        /**
         * Keeps the current position and scale and does not pose; it only swaps the animation and
         * restarts it at time 0.
         */
        public void initAnim(String skinName, String animName) {
            if (skinName != null) anim.setSkin(skinName);
            anim.setAnimation(animName);
            anim.setTime(0);
        }

        public String getAnimName() {
            return anim.getAnimationName();
        }

        public boolean render(boolean loop) {
            return anim.render(delta, loop);
        }


    }


    public DefaultObject(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO, int numb) {
        this.game = game;
        spriteBatch = game.spriteBatch;
        animM = new Anim(game);
        defaultAnim = new DefaultOne[numb];


        animM.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);


        for (index = 0; index < defaultAnim.length; index++) {
            defaultAnim[index] = new DefaultOne();
            defaultAnim[index].Init();
            // Each slot shares animM's skeleton data, starts on "in" and uses game.cache.atlas2,
            // not the atlasO passed to the constructor.
            defaultAnim[index].anim.noOwnAtlas(animM.skeletonData, "in", game.cache.atlas2);

        }
    }

    public boolean getActiveObject(int number) {
        return defaultAnim[number].active;
    }

    public void clear() {
        for (index = 0; index < defaultAnim.length; index++) {
            defaultAnim[index].active = false;
            defaultAnim[index].finish = false;
        }
    }

    public void clearFinish() {
        for (index = 0; index < defaultAnim.length; index++) {

            defaultAnim[index].finish = false;
        }
    }


    /**
     * Only stores values, which the next startOne applies; this overload leaves type unchanged.
     */
    public void setParams(String skinName, String animName, float time, float scale) {
        this.skinName = skinName;
        this.animName = animName;
        this.time = time;
        this.scale = scale;
    }


    public void setParams(String skinName, String animName, float time, float scale, int type) {
        this.skinName = skinName;
        this.animName = animName;
        this.time = time;
        this.scale = scale;
        this.type = type;
    }

    /**
     * Linear scan for the first inactive slot. If every slot is active, it stops at the last one
     * and restarts it; for example, with 3 busy slots it returns 2. With numb 0 the first access
     * throws.
     */
    public int startOne(float x, float y) {
        index = 0;

        while (defaultAnim[index].active) {
            if (index == defaultAnim.length - 1) {
                break;
            }
            index++;
        }
        defaultAnim[index].active = true;
        defaultAnim[index].initAnim(skinName, animName, x, y, time, scale, type);
        return index;
    }

    /**
     * Only active slots change, and they keep their skin because null is passed.
     */
    public void changeAnimAll(String name){
        for (index = 0; index < defaultAnim.length; index++) {
            if (defaultAnim[index].active) {
                defaultAnim[index].initAnim(null,name);
            }
        }

    }



    public void deleteOne(int index) {
        defaultAnim[index].active = false;
    }

    /**
     * The result of render is ignored, so a finished slot stays active until deleteOne, clear or a
     * hit frees it.
     */
    public void addRender(int index) {
        defaultAnim[index].render(false);
    }

    public void addAfterCheckIn(int index) {
        defaultAnim[index].active = false;
    }


    /**
     * Leaves empty at the first inactive slot, or at the last index when all are active, so that
     * value alone cannot tell full from free.
     */
    public void checkFirstEmpty() {
        empty = 0;



        while(defaultAnim[empty].active){
            if(empty==defaultAnim.length-1) break;
            empty++;
        }

    }


    /**
     * Frees every active slot whose colName region contains the point, so one touch can remove
     * several.
     */
    public  void checkCollision(String colName, float x, float y) {
        for (index = 0; index < defaultAnim.length; index++) {
            if (defaultAnim[index].active) {
                if (defaultAnim[index].anim.checkIn(colName, x, y)) {
                    addAfterCheckIn(index);
                }
            }
        }
    }

    public void render(float delta) {
        this.delta = delta;
        for (index = 0; index < defaultAnim.length; index++) {
            if (defaultAnim[index].active) addRender(index);
        }

    }
}
