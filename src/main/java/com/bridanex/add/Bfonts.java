package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * class for the main bitmap font, loaded by the cache from font0.fnt
 */


public class Bfonts {

    /** main font */
    public static BitmapFont font;

    public static void setColor(float r, float g, float b, float a) {
        font.setColor(r, g, b, a);
    }

    /**
     * The scale is set on the font's data, so it holds for every later draw of this font until it
     * is set again.
     */
    public static void setScale(float scale) {
        font.getData().setScale(scale);
    }

    /**
     * draw text in a line of the given width, aligned "LEFT", "CENTER" or "RIGHT"
     */
    public static void render(SpriteBatch spriteBatch, String text, float x, float y, float width, String align) {
        // Any align other than exactly "CENTER" or "RIGHT", lowercase included, draws left. Wrap
        // is false, so text wider than width stays on one line.
        font.draw(spriteBatch, text, x, y, width, align.equals("CENTER") ? Align.center : align.equals("RIGHT") ? Align.right : Align.left, false);
    }
}
