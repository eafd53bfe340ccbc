package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * class for the second bitmap font, loaded by the cache from font2.fnt
 */


public class Bfonts2 {

    /** second font */
    public static BitmapFont font;
}
