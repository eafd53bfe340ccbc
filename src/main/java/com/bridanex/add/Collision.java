/*
 * Static 2D hit tests for touch points and game objects: a point inside a sprite, a texture or a
 * plain rectangle, rectangle against rectangle, and circle tests. The circle distance tests use
 * msqrt, a Heron square root approximation. All methods share static scratch fields, so calls must
 * come from one thread at a time.
 */
package com.bridanex.add;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

public class Collision {


    // Circle helper

    static Circle circleScratch = new Circle();

    // Rectangle helper
    static Rectangle rectScratch = new Rectangle();

    /**
     * Edges are exclusive: for a sprite at x=10 with width 20, x2=10 and x2=30 both miss while
     * x2=29.5 hits.
     */
    public static boolean boxS(Sprite obj1, float x2, float y2) {
        if (x2 >= obj1.getX() + obj1.getWidth()) return false;
        if (x2 <= obj1.getX()) return false;
        if (y2 >= obj1.getY() + obj1.getHeight()) return false;
        if (y2 <= obj1.getY()) return false;
        return true;
    }

    public static boolean boxT(Texture obj1,float obj1X,float obj1Y, float x2, float y2) {
        if (x2 >= obj1X + obj1.getWidth()) return false;
        if (x2 <= obj1X) return false;
        if (y2 >= obj1Y + obj1.getHeight()) return false;
        if (y2 <= obj1Y) return false;
        return true;
    }

    public static boolean box(int x1,int y1,int width,int height,float x2,float y2) {
        if (x2 >= x1 + width) return false;
        if (x2 <= x1) return false;
        if (y2 >= y1 + height) return false;
        if (y2 <= y1) return false;
        return true;
    }

    /**
     * Unlike the point tests, touching edges count as an overlap: with x2=0, w2=10 and x1=10 the
     * first test (10 > 10) fails, so the boxes can still overlap.
     */
    public static boolean boxToBox(int x2, int y2,int w2,int h2,int x1,int y1, int w1, int h1) {
        if (x1 > x2 + w2)
            return false;
        if (x1 + w1 < x2)
            return false;
        if (y1 > y2 +h2)
            return false;
        if (y1 + h1 < y2)
            return false;

        return true;
    }

    static float dista,deltaX,deltaY;
    static int inext;
    static float sqrtGuess;
    static float nextSqrtGuess;

    /**
     * Circles touch or overlap when the approximate centre distance is at most r1+r2.
     */
    public static boolean circleToCircle(int x1,int y1,int r1,int x2,int y2, int r2) {
        deltaX=x2-x1;
        deltaY=y2-y1;
        dista=msqrt(deltaX*deltaX+deltaY*deltaY);
        return (dista<=r1+r2);
    }

    public static boolean pointToCircle(int x1,int y1,int x2,int y2, int r2) {
        deltaX=x2-x1;
        deltaY=y2-y1;
        dista=msqrt((deltaX*deltaX+deltaY*deltaY));
        return (dista<=r2);
    }

    // x,y,width,height,x2,y2,r2
    public static boolean circleToBox(float obj1X,float obj1Y,float obj1Width,float obj1Height, float obj2X, float obj2Y, float obj2Height) {
        circleScratch.x = obj2X;
        circleScratch.y = obj2Y;
        circleScratch.radius = obj2Height;

        rectScratch.x = obj1X;
        rectScratch.y = obj1Y;
        rectScratch.width = obj1Width;
        rectScratch.height = obj1Height;

        return Intersector.overlaps(circleScratch, rectScratch);
    }

    // Heron
    static float msqrt(float number) {
        // Starts from round(number/100), runs at most seven Heron steps and stops once a step
        // moves less than 0.01. For 25 the guesses are 1, 13, 7.46, 5.41, 5.02, 5.00002 and then
        // about 5.0. If seven steps pass without settling, the latest guess is returned, so 0
        // yields 1/128, about 0.0078.
        sqrtGuess =Math.round(number/100.0f);
        // a zero start guess would divide by zero
        if (sqrtGuess < 1f)
            sqrtGuess = 1f;
        for (inext=0;inext<7;inext++) {
            nextSqrtGuess=(number/ sqrtGuess + sqrtGuess) / 2;
            if (Math.abs(nextSqrtGuess - sqrtGuess)<0.01f)
                return nextSqrtGuess;
            sqrtGuess = nextSqrtGuess;
        }
        return nextSqrtGuess;
    }



}
