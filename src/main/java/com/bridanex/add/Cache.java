/*
 * Loads the game's assets in two phases and unpacks the level data. splashLoad only queues every
 * atlas, texture, font, sound and music file on the game's asset manager. Once that manager has
 * finished, splashLoaded fetches them all. It hands sounds and music to AudioModule's static
 * fields and fonts to Bfonts and Bfonts2, builds the menu sprites, animations and game objects on
 * the shared gameatlas0 atlas, reads the save, fills levels from level.txt and then switches to
 * the menu screen. splashLoaded must therefore run after splashLoad and after loading has
 * completed, because each get there expects its asset to be loaded already.
 */
package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.bridanex.tombofthebrain.SGame;
import com.bridanex.tombofthebrain.objects.BadLevel;
import com.bridanex.tombofthebrain.objects.Effect;
import com.bridanex.tombofthebrain.objects.Exit;
import com.bridanex.tombofthebrain.objects.GameFunc;
import com.bridanex.tombofthebrain.objects.GameMenu;
import com.bridanex.tombofthebrain.objects.GoodLevel;
import com.bridanex.tombofthebrain.objects.Ja;
import com.bridanex.tombofthebrain.objects.Klocek;
import com.bridanex.tombofthebrain.objects.MenuContinue;
import com.bridanex.tombofthebrain.objects.Tap;
import com.bridanex.tombofthebrain.objects.Taptut;
import com.bridanex.tombofthebrain.objects.Teleport;
import com.bridanex.tombofthebrain.objects.UndoAnim;
import com.bridanex.tombofthebrain.objects.VirtualJoy;

/**
 * class to load game and level, also manage level
 */


public class Cache {

    /**
     * Level table indexed as [runda][row][col]: 10 rounds of 14 rows by 90 columns, filled by
     * loadLevel.
     */
    public short[][][] levels=new short[10][14][90];
    public int runda;
    public boolean pauseGame;
    SGame game;
    public TextureAtlas atlas2;
    public GameFunc gameFunc=new GameFunc();
    public Effect effect;
    public VirtualJoy vjoy=new VirtualJoy();
    public MenuContinue menuContinue;
    /**
     * Raw bytes of level.txt. loadLevel replaces this array with the file contents, and its length
     * of 12600 equals 10*14*90, the number of cells in levels.
     */
    byte rundy[]=new byte[12600];
    public UndoAnim undoAnim;
    public String vertexShader;
    public String fragmentShader;
    public ShaderProgram shaderProgram;
    public Ja ja;
    public Anim animMenu;
    public Anim animOld;
    public GameMenu agameMenu;
    public Tap tap;
    public Taptut taptut;
    public Klocek klocek;
    public Klocek boom;
    public Exit exit;
    public Teleport teleport;

    public Cache(SGame game) {
        this.game=game;
    }

    public Texture background,complete,backgroundOld,backgroundOld2;
    public Sprite white;

    /**
     * Only queues the loads, so nothing here can be used until the asset manager reports them
     * done. Each file named here is fetched again in splashLoaded under the same name and type.
     */
    public void splashLoad() {
        game.assetManager.load("fadeatlas.pack", TextureAtlas.class);
        game.assetManager.load("menuback.jpg", Texture.class);
        game.assetManager.load("font0.fnt", BitmapFont.class);
        game.assetManager.load("font2.fnt", BitmapFont.class);
        game.assetManager.load("click.wav", Sound.class);
        game.assetManager.load("music.mp3", Music.class);
        game.assetManager.load("gameatlas0.pack", TextureAtlas.class);
        game.assetManager.load("crush.wav", Sound.class);
        game.assetManager.load("start.wav", Sound.class);
        game.assetManager.load("teleport.wav", Sound.class);
        game.assetManager.load("badmove.wav", Sound.class);
        game.assetManager.load("end.wav", Sound.class);
        game.assetManager.load("badlevel.wav", Sound.class);
        game.assetManager.load("complete.jpg", Texture.class);
    }

    public void splashLoaded() {
        background =game.assetManager.get("menuback.jpg", Texture.class);
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        AudioModule.click=game.assetManager.get("click.wav",Sound.class);
        AudioModule.mmain=game.assetManager.get("music.mp3",Music.class);
        Bfonts.font=game.assetManager.get("font0.fnt", BitmapFont.class);
        // Nearest filtering keeps the bitmap font glyphs pixel-sharp instead of blending them when
        // they are scaled.
        Bfonts.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        Bfonts2.font=game.assetManager.get("font2.fnt", BitmapFont.class);
        Bfonts2.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
        atlas2=game.assetManager.get("gameatlas0.pack", TextureAtlas.class);
        game.menuScreen.sf1=atlas2.createSprite("sf1");
        game.menuScreen.sf2=atlas2.createSprite("sf2");
        game.menuScreen.ms1=atlas2.createSprite("ms1");
        game.menuScreen.ms2=atlas2.createSprite("ms2");

        // Each menu switch sprite is sized to half its atlas region, so a 200x100 region becomes
        // 100x50.
        game.menuScreen.sf1.setSize(game.menuScreen.sf1.getWidth()/2.0f,game.menuScreen.sf1.getHeight()/2.0f);
        game.menuScreen.sf2.setSize(game.menuScreen.sf2.getWidth()/2.0f,game.menuScreen.sf2.getHeight()/2.0f);
        game.menuScreen.ms1.setSize(game.menuScreen.ms1.getWidth()/2.0f,game.menuScreen.ms1.getHeight()/2.0f);
        game.menuScreen.ms2.setSize(game.menuScreen.ms2.getWidth()/2.0f,game.menuScreen.ms2.getHeight()/2.0f);
        // fade
        game.fadeAnim.atlas=game.assetManager.get("fadeatlas.pack", TextureAtlas.class);
        game.fadeAnim.aLoad();


        // another animation
        animMenu=new Anim(game);
        // The menu animation reads its JSON against the shared gameatlas0 atlas rather than
        // loading an atlas of its own.
        animMenu.loadedNoOwnAtlas("amenu.json", "in",atlas2);
        game.gameScreen.oneInit();


        // load save
        game.loadSave.load();
        gameFunc.init(game);


        // levels is filled here, before any of the game objects below are constructed.
        loadLevel();
        klocek=new Klocek(game,"klocek.json", "in", atlas2,140);
        ja=new Ja(game,"ja.json", "in", atlas2);
        vjoy.init(game);
        teleport =new Teleport(game,"teleport.json","in1",atlas2,6);
        exit=new Exit(game,"exit.json", "loop", atlas2);
        badLevel=new BadLevel(game,"badlevel.json","in",atlas2);
        goodLevel=new GoodLevel(game,"goodlevel.json","in",atlas2);
        tap=new Tap(game,"tap.json", "loop", atlas2);
        taptut=new Taptut(game,"taptut.json", "loop", atlas2);
        agameMenu=new GameMenu(game,"gamemenu.json", "loop", atlas2);
        effect=new Effect(game,"effect.json","ef1",atlas2);
        menuContinue=new MenuContinue(game,"anewgame.json","in",atlas2);
        undoAnim=new UndoAnim(game,"undos.json","in",atlas2);
        // sounds
        AudioModule.crush=game.assetManager.get("crush.wav",Sound.class);
        AudioModule.start=game.assetManager.get("start.wav",Sound.class);
        AudioModule.teleport=game.assetManager.get("teleport.wav",Sound.class);
        AudioModule.badmove=game.assetManager.get("badmove.wav",Sound.class);
        AudioModule.end=game.assetManager.get("end.wav",Sound.class);
        AudioModule.badlevel=game.assetManager.get("badlevel.wav",Sound.class);
        // complete picture
        complete=game.assetManager.get("complete.jpg", Texture.class);
        complete.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Interstitial ads are prepared and the ad view is hidden before the menu screen is shown.
        game.actionResolver.loadinterstitialAds();
        game.actionResolver.showAds(false);
        game.setScreen(game.menuScreen);
        // play back music
        if(game.menuScreen.musicOn)
            AudioModule.playMmain();
    }

    int loopIndex;
    int loopIndexRow;
    int loopIndexCol;
    /**
     * load levels
     */

    void loadLevel() {
        // Each byte maps to a cell at index runda + row*10 + col*140. For example, runda 2, row 3,
        // col 1 reads byte 2+30+140=172, and the last cell (9,13,89) reads byte 12599, so the file
        // needs at least 12600 bytes. Bytes are signed, so file values above 127 land in levels as
        // negative numbers.
        FileHandle levelFile=Gdx.files.internal("level.txt");
        rundy=levelFile.readBytes();
        for (loopIndex=0; loopIndex<levels.length; loopIndex++)  // runda
            for (loopIndexRow=0; loopIndexRow<levels[0].length; loopIndexRow++) // row
                for (loopIndexCol=0; loopIndexCol<levels[0][0].length; loopIndexCol++) // col
                    levels[loopIndex][loopIndexRow][loopIndexCol]=rundy[loopIndex+loopIndexRow*levels.length+loopIndexCol*140];
    }

    public BadLevel badLevel;
    public GoodLevel goodLevel;
}
