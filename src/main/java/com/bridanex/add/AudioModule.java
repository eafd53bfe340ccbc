package com.bridanex.add;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bridanex.tombofthebrain.SGame;

/**
 * class for audio module, responsible for playing game sounds
 */


public class AudioModule {

    /** teleport sound */
    public static Sound teleport;
    /** click sound */
    public static Sound click;
    /** crush sound */
    public static Sound crush;
    /** start sound */
    public static Sound start;
    /** bad move sound */
    public static Sound badmove;
    /** end sound */
    public static Sound end;
    /** background music */
    public static Music mmain;
    /** connection with main game */
    public static SGame game;
    /** bad level sound */
    public static Sound badlevel;

    /**
     * initialization audio module
     * @param game
     */

    public static void init(SGame game) {
        AudioModule.game=game;
    }

    /**
     * play SFX sound, which regulate menu screen "sfxOn" var
     * @param n
     */
    public static void playSFX(int n) {
        // sfxOn is the menu's sound-effects switch. While it is off, every request is dropped. Codes
        // 0 to 6 pick a sound and any other code plays nothing.
        if(game.menuScreen.sfxOn) {
            if (n==0)
                click.play(0.99f);
            else if (n==1)
                crush.play(0.99f);
            else if (n==2)
                start.play(0.99f);
            else if (n==3)
                teleport.play(0.99f);
            else if (n==4)
                badmove.play(0.6f);
            else if (n==5)
                end.play(0.99f);
            else if (n==6)
                badlevel.play(0.99f);
        }
    }

    /**
     * play back music mmain, which are loaded previous at cache
     */

    public static void playMmain() {
        // Music plays only when the menu's music switch (musicOn) is on and the track has been
        // loaded by the cache.
        if (game.menuScreen.musicOn&&mmain!=null) {
            mmain.setLooping(true);
            mmain.setVolume(0.6f);
            mmain.play();
        }
    }

    /**
     * pause back music mmain, which are loaded previous at cache
     */

    public static void pauseMmain() {
        if(mmain!=null)
            mmain.pause();
    }




}
