/*
 * Tracks puzzle blocks on a 10 by 14 grid. For each cell, typ holds the block's type and numer
 * holds the index of the animation slot that draws it; -1 marks an empty cell in both. startOne
 * places a block and plays "in", setOut and setOutAll play "out", and addRender moves finished
 * animations on to "loop" or frees their slot. setOut can push removed blocks onto a fixed
 * 140-entry undo stack, which undoMove pops in reverse order. initOnStart must run before use,
 * because construction leaves both grids zeroed rather than -1.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.tombofthebrain.SGame;

public class Klocek extends DefaultObject {
    public int[][] typ;
    public int[][] numer;
    Undo[] undos;
    float pixelX, pixelY;
    /**
     * Count of blocks placed and not yet gone: startOne adds one and a finished "out" animation
     * removes one, so it drops only after the exit animation ends, not when setOut runs.
     */
    public int licznik;
    /**
     * Number of records on the undo stack, which is also the index where setOut writes the next
     * one.
     */
    int liczundo;
    public boolean undoA;

    public int xn, xp, yp;

    public Klocek(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO, int numb) {
        super(game, nameSkeleton, nameAnimation, atlasO, numb);
        typ = new int[10][14];
        numer = new int[10][14];
        undos = new Undo[140];//ilosc klockow maks
        for (i = 0; i < undos.length; i++) {
            undos[i] = new Undo();
            undos[i].clear();
        }


    }

    public void initOnStart() {
        licznik = 0;
        liczundo = 0;
        undoA = false;
        for (i = 0; i < typ.length; i++) {
            for (i2 = 0; i2 < typ[0].length; i2++) {
                typ[i][i2] = -1;
                numer[i][i2] = -1;
            }
        }
    }


    @Override
    public void addRender(int number) {
        boolean ended = defaultAnim[number].render(false);
        if (ended && defaultAnim[number].anim.getAnimationName().equals("in")) {
            defaultAnim[number].anim.setAnimation("loop");
        }
        // The slot is freed only once the exit animation finishes, so a block keeps rendering
        // after its cell has already been cleared.
        if (ended && defaultAnim[number].anim.getAnimationName().equals("out")) {
            deleteOne(number);
            licznik--;
        }
        if (ended && (defaultAnim[number].anim.getAnimationName().equals("move1") || defaultAnim[number].anim.getAnimationName().equals("move2") || defaultAnim[number].anim.getAnimationName().equals("move3"))) {
            defaultAnim[number].anim.setAnimation("loop");
        }
    }

    /**
     * Removes the block at (x, y). With undoReg set, it first records the type and position of a
     * block on the cell so undoMove can restore it; an empty cell records nothing.
     */
    public void setOut(int x, int y, boolean undoReg) {
        if (undoReg && typ[x][y] >= 0) {
            undos[liczundo].add(typ[x][y], x, y);
            liczundo++;
        }
        if (typ[x][y] >= 0) {
            defaultAnim[numer[x][y]].anim.setAnimation("out");
            numer[x][y] = -1;
            typ[x][y] = -1;
        }
    }

    public void undoMove() {
        if (liczundo > 0) {
            liczundo--;
            xp = undos[liczundo].posX;
            yp = undos[liczundo].posY;
            xn = undos[liczundo].numer;
            game.cache.ja.pos(xp, yp);
            // A block of type 1 to 9 on the target cell is removed without being recorded, so the
            // restore does not itself become an undo step.
            if (typ[xp][yp] > 0 && typ[xp][yp] < 10) {
                setOut(xp, yp, false);
            }
            startOne(xp, yp, xn);
            undoA = true;
            game.cache.undoAnim.initAnim();
        } else {
            undoA = false;
        }
    }

    public boolean setMove(int x, int y, int type) {
        boolean z = false;
        // Rows 10 to 13 of the grid are rejected here. The caller gets false when the cell is
        // off-grid, empty or its slot is inactive.
        if (x >= 0 && x < 10 && y >= 0 && y < 10) {
            if (numer[x][y] >= 0 && defaultAnim[numer[x][y]].active) {
                defaultAnim[numer[x][y]].anim.setAnimation("move" + type);
                z = true;
            }
        }
        return z;
    }

    public void setOutAll() {
        for (i = 0; i < defaultAnim.length; i++) {
            if (defaultAnim[i].active) {
                defaultAnim[i].anim.setAnimation("out");
            }
        }
        undoA = false;
    }

    public int startOne(int x, int y, int type) {
        animName = "in";
        typ[x][y] = type;
        // Centre of a 64-pixel cell: x = 2 gives 2 * 64 + 32 = 160.
        pixelX = x * 64 + 32;
        pixelY = y * 64 + 32;
        time = rand.nextInt(100) / 300f;
        checkFirstEmpty();
        numer[x][y] = empty;
        licznik++;
        defaultAnim[empty].active = true;
        defaultAnim[empty].initAnim("kl" + type, animName, pixelX, pixelY, time, 0.5f, type);
        return i;
    }

    class Undo {
        int numer, posX, posY;

        public void add(int n, int x, int y) {
            numer = n;
            posX = x;
            posY = y;
        }

        public void clear() {
            numer = -1;
        }
    }
}
