package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.bridanex.tombofthebrain.SGame;

/**
 * class to animate Spine animation
 */

public class Anim {
    public TextureAtlas atlas;
    public Skeleton skeleton;
    public Animation animation, animationMix;
    public Bone root;
    public SkeletonData skeletonData;
    SkeletonRenderer renderer;
    SpriteBatch spriteBatch;
    PolygonSpriteBatch polyBatch;
    // type: 0 for SpriteBatch, 1 for PolygonSpriteBatch
    int type;
    SGame game;
    public float time;
    float lastTime;
    float mix=0f;
    int ileBox=0;
    float polygon[] = new float[100];
    float polygon2[] = new float[100];
    String name;
    Intersector.MinimumTranslationVector minTrans = new Intersector.MinimumTranslationVector();
    Array<Event> events = new Array<Event>();
    public Anim(SGame game) {
        // new SkeletonRenderer
        this.game=game;
        renderer = new SkeletonRenderer<>();
    }


    /**
     * initialise animation from currently opened atlas
     * @param batch
     * @param name name of animation
     * @param x
     * @param y
     * @param sx
     * @param sy
     */

    public void initAnim(SpriteBatch batch,String name, int x, int y, float sx, float sy) {
        setUp(batch);
        setAnimation(name);
        pose();
        setPosition(x,y);
        setScale(sx,sy);
        setRotation(0f);
        setTime(0f);
    }

    /**
     * init all times at 0
     */

    public void initTime() {
        lastTime=0f;
        time=0f;
    }

    /**
     * set time of animation
     * @param tAnim
     */

    public void setTime(float tAnim) {
        lastTime=tAnim;
        time=tAnim;
    }

    /**
     * Puts both clocks at the last frame, the starting point for renderBack.
     */
    public void setTimeBack() {
        time=animation.getDuration();
        lastTime=time;
    }


    /**
     * init animation use SpriteBatch
     * @param batch
     */

    public void setUp(SpriteBatch batch) {
        spriteBatch=batch;
        type=0;
    }

    /**
     * init animation use PolySpriteBatch
     * @param polyBatch
     */

    public void setUp(PolygonSpriteBatch polyBatch){
        this.polyBatch=polyBatch;
        type=1;
    }

    /**
     * set animation position
     * @param x
     * @param y
     */

    public void setPosition(float x, float y) {
        // The root bone carries position, scale and rotation for the whole skeleton.
        // updateWorldTransform makes bounding boxes and drawing pick up the change straight away.
        root.setX(x);
        root.setY(y);
        skeleton.updateWorldTransform();
    }

    /**
     * set animation rotation
     * @param r
     */

    public void setRotation(float r) {
        // Unlike the other setters, this does not update world transforms. The change is seen only
        // after the next render or another setter.
        root.setRotation(r);
    }

    /**
     * set skin at current animation
     * @param name
     */

    public void setSkin(String name) {
        skeleton.setSkin(name);
    }

    public void setX(float x) {
        root.setX(x);
        skeleton.updateWorldTransform();

    }

    public void setY(float y) {
        root.setY(y);
        skeleton.updateWorldTransform();
    }

    /**
     * Clears the "play" slot's attachment and then sets the same one back. This assumes a slot
     * named "play" exists; a missing slot gives a NullPointerException.
     */
    public void hider(){
        Attachment attach=skeleton.findSlot("play").getAttachment();
        skeleton.findSlot("play").setAttachment(null);
        skeleton.findSlot("play").setAttachment(attach);

    }

    /**
     *
     * @return position x of animation
     */

    public float getX() {
        return root.getX();
    }

    /**
     * * @return position y of animation
     */

    public float getY() {
        return root.getY();
    }

    public String getAnimationName() {
        return animation.getName();
    }


    /**
     * set animation scale
     * @param x
     * @param y
     */

    public void setScale(float x, float y) {
        root.setScaleX(x);
        root.setScaleY(y);
        skeleton.updateWorldTransform();
    }

    /**
     * queue load atlas (with animation)
     * @param name name of atlas file
     */

    public void load(String name) {
        this.name=name;
        game.assetManager.load(name, TextureAtlas.class);
    }

    /**
     * after load change to animation (init)
     * @param nameSkeleton name of json file
     * @param nameAnimation name of first current animation
     */

    public void loaded(String nameSkeleton,String nameAnimation) {
        // The atlas must already be loaded, so load(name) has to be queued first and the asset
        // manager has to finish before this is called.
        atlas=game.assetManager.get(name, TextureAtlas.class);
        SkeletonJson json = new SkeletonJson(atlas);
        skeletonData = json.readSkeletonData(Gdx.files.internal(nameSkeleton));
        animation = skeletonData.findAnimation(nameAnimation);
        skeleton = new Skeleton(skeletonData);
        skeleton.setBonesToSetupPose();
        root = skeleton.getRootBone();
    }

    /**
     * load animation with given atlas file (with animation in JSON)
     * @param nameSkeleton
     * @param nameAnimation
     * @param atlasO
     */

    public void loadedNoOwnAtlas(String nameSkeleton,String nameAnimation,TextureAtlas atlasO) {
        SkeletonJson json = new SkeletonJson(atlasO);
        skeletonData = json.readSkeletonData(Gdx.files.internal(nameSkeleton));
        animation = skeletonData.findAnimation(nameAnimation);
        skeleton = new Skeleton(skeletonData);
        skeleton.setBonesToSetupPose();
        root = skeleton.getRootBone();
    }

    /**
     * set animation
     * @param nameAnimation
     */

    public void setAnimation(String nameAnimation) {
        // findAnimation gives null for an unknown name. The null then fails at the next render or
        // duration query.
        animation = skeletonData.findAnimation(nameAnimation);
        setTime(0f);
    }

    /**
     * set animation with mixing from previous animation
     * @param nameAnimation
     */

    public void setAnimationMix(String nameAnimation) {
        animationMix = skeletonData.findAnimation(nameAnimation);
        // Starts a fixed 0.1 blend weight. The weight stays the same until setMix changes it.
        mix=0.1f;
        setTime(0f);
    }

    /**
     * set mix beetwen animations
     * @param mix mixing parameter
     */

    public void setMix(float mix) {
        this.mix=mix;
    }

    /**
     * Reuses SkeletonData that was already parsed, so nothing is read from a file. The json reader
     * built here is never used.
     */
    public void noOwnAtlas(SkeletonData skeletonData2,String nameAnimation,TextureAtlas atlasO) {
        SkeletonJson json = new SkeletonJson(atlasO);
        skeletonData = skeletonData2;
        animation = skeletonData.findAnimation(nameAnimation);
        skeleton = new Skeleton(skeletonData);
        skeleton.setBonesToSetupPose();
        root = skeleton.getRootBone();
    }

    /**
     * place animation presets (for example bones angles etc)
     */

    public void pose() {
        skeleton.setBonesToSetupPose();
    }

    /**
     * Advances the current animation from lastTime to time, then blends animationMix over it with
     * weight mix, updates bones and draws with the batch chosen by setUp. If setUp was never
     * called, type is 0 and spriteBatch is null.
     */
    void renderA(boolean loop) {
        events.clear();
        animation.apply(skeleton, lastTime, time, loop, events, 1, false, false);
        // animationMix is only read when mix is above zero, so setMix with a positive value needs
        // setAnimationMix called first, or animationMix is null.
        if (mix>0f) {
            animationMix.apply(skeleton, lastTime, time, loop, events, mix, false, false);
        }
        skeleton.updateWorldTransform();
        if (type==0)
            renderer.draw(spriteBatch, skeleton);
        else if (type==1)
            renderer.draw(polyBatch, skeleton);
    }

    /**
     * render animation;
     * @param diff difference of time
     * @param loop is this animation loop
     * @return if animation finish
     */

    public boolean render(float diff,boolean loop) {
        // lastTime must take the old time before time moves, so the skeleton gets the span between
        // the two. Events keyed inside that span are collected into the events array.
        lastTime=time;
        time=time+diff;
        renderA(loop);
        // The animation has finished once time reaches the duration. With a 2.0 s animation at 0.5
        // s per frame, the fourth call returns true.
        return time>=animation.getDuration();
    }

    /**
     * render animation in time
     * @param diff difference of time
     * @return if animation finish
     */

    public boolean renderTime(float diff) {
        // diff is an absolute time here, not a step. lastTime equals time, so the span is empty,
        // which suits jumping to a frame.
        time=diff;
        lastTime=time;
        renderA(false);
        return time>=animation.getDuration();
    }

    /**
     * render animations, but play back
     * @param diff difference of time
     * @param loop is loop
     * @return if finish
     */

    public boolean renderBack(float diff,boolean loop) {
        // Moves time backwards by diff. apply() then gets a lastTime that is later than time.
        lastTime=time;
        time=time-diff;
        renderA(loop);
        boolean back=false;
        // Time below zero counts as finished. When looping, the clock jumps to the animation's
        // duration so the next call plays the animation backwards again from its end.
        if (time<0) {
            back=true;
            if(loop)
                setTimeBack();
        }
        return back;
    }

    /**
     * @return check is animation end
     */

    public boolean checkEnd() {
        // Uses a strict greater-than, while render() uses >=. At exactly the duration, render
        // reports the end but checkEnd does not.
        return time> animation.getDuration();
    }

    /**
     * @return check is animation backtime end
     */

    public boolean checkEndBack() {
        return (time<0);
    }


    /**
     * struct to work with bounding box, like bounding box for attachment in slot
     */

    class boundBox {
        public BoundingBoxAttachment bboxes;
        public Slot slot;
    }


    /** slots of skeleton */
    Array<Slot> sloty;

    /** bounding boxes found in skeleton slots */
    boundBox bboxes[];
    /** bounding box attachment of the slot checked by name */
    BoundingBoxAttachment bbox;
    /** slot checked by name */
    Slot slot;
    /** bounding boxes */
    SkeletonBounds bounds;
    /** counter used in loop */
    int boxCounter, boxIndex;
    boolean hit;


    /**
     * Make variable with bounding box, need to call  before use
     */

    public void getBounding() {
// bounds of skeleton
        sloty=skeleton.getSlots();
        boxCounter=0;
        for (boxIndex=0; boxIndex<sloty.size; boxIndex++) {
            // A slot counts as a box only when its current attachment class is exactly
            // BoundingBoxAttachment. A subclass would not count. Boxes are taken from the pose at
            // this moment, so call this again after attachments change.
            if (sloty.get(boxIndex).getAttachment()!=null&&sloty.get(boxIndex).getAttachment().getClass().getName().equals("com.esotericsoftware.spine.attachments.BoundingBoxAttachment"))
                boxCounter++;
        }
        // The first pass only counts boxes, so the array can be sized exactly. The second pass
        // fills it in the same slot order.
        ileBox = boxCounter;
        bboxes = new boundBox[ileBox];
        for (boxIndex=0; boxIndex<ileBox; boxIndex++) {
            bboxes[boxIndex]=new boundBox();
        }
        boxCounter=0;
        for (boxIndex=0; boxIndex<sloty.size; boxIndex++) {
            if (sloty.get(boxIndex).getAttachment()!=null&&sloty.get(boxIndex).getAttachment().getClass().getName().equals("com.esotericsoftware.spine.attachments.BoundingBoxAttachment")) {
                bboxes[boxCounter].bboxes=((BoundingBoxAttachment)sloty.get(boxIndex).getAttachment());
                bboxes[boxCounter].slot=sloty.get(boxIndex);
                boxCounter++;
            }
        }
    }

    /**
     *
     * @return number of all bounding box
     */

    public int getNumberBound() {
        return ileBox;
    }

    /**
     * get coordinates of box
     * @param bnumber number of box
     * @return coordinates of box in polygon array
     */

    public float[] getBoundVert(int bnumber) {
        // All calls share one polygon buffer, so each call overwrites the array the last call
        // returned. Copy it if it has to outlive the next call.
        bboxes[bnumber].bboxes.computeWorldVertices(bboxes[bnumber].slot, polygon);
        return(polygon);
    }

    /**
     *
     * @param bnumber number of box
     * @return number of vertext  in box
     */

    public int getNumberVert(int bnumber) {
        // This is the length of the float array, x and y interleaved, so a 4-corner box gives 8
        // and not 4.
        return(bboxes[bnumber].bboxes.getVertices().length);
    }

//check colision with other box

    public boolean checkCollisionWithOtherAllBox(boundBox[] other,int howOther) {
        hit=false;
        for (boxIndex=0; boxIndex<ileBox; boxIndex++)
            for (boxCounter=0; boxCounter<howOther; boxCounter++) {
                bboxes[boxIndex].bboxes.computeWorldVertices(bboxes[boxIndex].slot, polygon);
                other[boxCounter].bboxes.computeWorldVertices(other[boxCounter].slot, polygon2);
                if (Intersector.overlapConvexPolygons(polygon, 0, bboxes[boxIndex].bboxes.getVertices().length, polygon2, 0, other[boxCounter].bboxes.getVertices().length, minTrans))
                    hit=true;
            }
        return(hit);
    }

    /**
     * other holds world coordinates, x and y interleaved, and howOther is its float count, not its
     * vertex count.
     */
    public boolean checkCollisionWithOther(float[] other,int howOther) {
        hit=false;
        for (boxIndex=0; boxIndex<ileBox; boxIndex++) {
                bboxes[boxIndex].bboxes.computeWorldVertices(bboxes[boxIndex].slot, polygon);
                if (Intersector.overlapConvexPolygons(polygon, 0, bboxes[boxIndex].bboxes.getVertices().length, other, 0, howOther, minTrans))
                    hit=true;
            }
        return(hit);
    }

    /**
     * check if point is inside any of the bounding boxes
     *
     * @param x
     * @param y
     * @return true if inside
     */

    public boolean checkIn(float x, float y) {
        // Boxes are tested in world space. Call getBounding first; before that, bboxes is null.
        hit=false;
            for (boxIndex=0; boxIndex<ileBox; boxIndex++) {
                bboxes[boxIndex].bboxes.computeWorldVertices(bboxes[boxIndex].slot, polygon);
                if (Intersector.isPointInPolygon(polygon, 0, bboxes[boxIndex].bboxes.getVertices().length, x, y))
                    hit=true;
            }
        return(hit);
        }

    /**
     * find skeleton slot (with attachment) and check if point is inside its bounding box
     * @param name name of slot
     * @param x position x of point to checking
     * @param y position y of point to checking
     * @return true if inside
     */

    public boolean checkIn(String name, float x, float y) {
        slot=skeleton.findSlot(name);
        // The cast assumes the named slot currently holds a bounding box. Any other attachment
        // gives a ClassCastException, and no attachment gives a NullPointerException.
        bbox=(BoundingBoxAttachment) slot.getAttachment();
        bbox.computeWorldVertices(slot, polygon);
        return(Intersector.isPointInPolygon(polygon, 0, bbox.getVertices().length, x, y));
    }

}
