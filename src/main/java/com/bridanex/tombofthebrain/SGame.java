/*
 * Boots the game. create builds the batches, screens, helpers and camera in a fixed order and
 * shows the splash screen, and the other lifecycle methods save, pause and resume around it. Each
 * render measures the time since the previous frame and hands it to the current screen. Other
 * classes reach shared objects such as cache, menuScreen, cam and actionResolver through the
 * public fields of this one instance.
 */
package com.bridanex.tombofthebrain;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Cache;
import com.bridanex.add.Fade;
import com.bridanex.add.LoadSave;
import com.bridanex.add.Strings;
import com.bridanex.tombofthebrain.screens.GameScreen;
import com.bridanex.tombofthebrain.screens.MenuScreen;
import com.bridanex.tombofthebrain.screens.SplashScreen;

public class SGame extends Game implements ApplicationListener {
    public PolygonSpriteBatch polyBatch;
    public SplashScreen splashScreen;
    public GameScreen gameScreen;
    public MenuScreen menuScreen;
    public Cache cache;
    public Add actionResolver;
    public LoadSave loadSave;
    public SpriteBatch spriteBatch;
    public AssetManager assetManager = new AssetManager();
    /**
     * Fixed logical size. The batch projections, the camera and the centre used by Fade all derive
     * from it, and ZInput assumes the same 640 by 960 space.
     */
    public int gameWidth = 640, gameHeight = 960;//here you must set correctly your game size
    public boolean ionline = false;
    public StringBuilder reklama;
    public Strings mStrings;
    public long lastFrameTime = 0;
    long frameTime = 0;
    public double deltaTime = 0;
    public Fade fadeAnim;
    public OrthographicCamera cam;

    public SGame(Add actionResolver, boolean online) {
        this.actionResolver = actionResolver;
        this.ionline = online;
    }

    @Override
    public void create() {
        spriteBatch = new SpriteBatch();
        polyBatch = new PolygonSpriteBatch();
        // Maps batch drawing to the logical 640 by 960 area whatever the real screen size.
        spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0, gameWidth, gameHeight);
        polyBatch.getProjectionMatrix().setToOrtho2D(0, 0, gameWidth, gameHeight);

        splashScreen = new SplashScreen(this);
        splashScreen.speedFade = 1f;
        cache = new Cache(this);
        // MenuScreen is created before LoadSave, and sfxOn and musicOn get defaults first; load must
        // run after this so saved values are not overwritten.
        menuScreen = new MenuScreen(this);
        fadeAnim = new Fade(this, gameWidth, gameHeight);
        gameScreen = new GameScreen(this);

        // Runs the platform hook before audio setup; on Android this raises the calling thread's
        // priority.
        actionResolver.proces();
        AudioModule.init(this);

        menuScreen.sfxOn = true;
        menuScreen.musicOn = true;
        loadSave = new LoadSave(this);
        setScreen(splashScreen);
        mStrings = new Strings(this);
        mStrings.checkLang();
        // The viewport height is gameHeight / gameWidth * gameWidth, which is 960 / 640 * 640 =
        // 960, so the camera spans the logical area and is centred at (320, 480).
        cam = new OrthographicCamera(gameWidth, gameHeight / ((float) gameWidth) * gameWidth);
        cam.position.set(cam.viewportWidth / 2f, cam.viewportHeight / 2f, 0);
        cam.update();
        cache.pauseGame = false;
        lastFrameTime = System.currentTimeMillis();
    }

    @Override
    public void dispose() {
        super.dispose();
        spriteBatch.dispose();
        polyBatch.dispose();
        assetManager.dispose();
    }

    @Override
    public void pause() {
        // Saves settings and the round first, since Android may end a paused app, then pauses the
        // music and flags the game as paused.
        loadSave.save();
        AudioModule.pauseMmain();
        cache.pauseGame = true;
    }

    @Override
    public void render() {
        frameTime = System.currentTimeMillis();
        // Wall-clock delta in seconds; create sets lastFrameTime, so the first frame's delta is the
        // time since create.
        deltaTime = (float) (frameTime - lastFrameTime) / 1000;
        lastFrameTime = frameTime;

        getScreen().render((float) deltaTime);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void resume() {
        AudioModule.playMmain();
        // Clears the pause flag set by pause so that game logic continues.
        cache.pauseGame = false;
    }
}
