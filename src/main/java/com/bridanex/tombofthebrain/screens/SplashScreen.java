/*
 * Shows a full-screen splash image while the game's asset manager loads in the background. show
 * loads the image and calls splashLoad. Each render steps the manager, and once the queue is empty
 * it sets fadeout, after which every later frame calls splashLoaded. hide frees the texture and
 * stores the reklama result.
 */
package com.bridanex.tombofthebrain.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.bridanex.tombofthebrain.SGame;

public class SplashScreen extends ExtendScreen implements Screen {
	
	
	Texture texture;
	
	SGame game;
	
	public SplashScreen( SGame game) {
		this.game=game;
		//android
		Gdx.input.setCatchBackKey(true); 
		Gdx.input.setCatchMenuKey(true);
	}
	
	@Override
	public void render(float delta) {
		// we are clearing screen
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		

		spriteBatch.begin();
			spriteBatch.setColor(1,1,1, 1);
			spriteBatch.draw(texture, 0,0, game.gameWidth, game.gameHeight);
		spriteBatch.end();
	
		if(fadeout) {
			game.cache.splashLoaded();
		}
		
		game.assetManager.update();
		if (game.assetManager.getQueuedAssets() == 0) {
			//all loaded
			fadeout = true;
		}
	}

	@Override
	public void resize(int width, int height) {
		
		
	}

	@Override
	public void show() {
		spriteBatch = game.spriteBatch;

		texture = new Texture(Gdx.files.internal("developed_by.jpg"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		game.cache.splashLoad();
	}

	@Override
	public void hide() {
		
		texture.dispose();
		dispose();
		game.reklama = game.actionResolver.reklama();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		
	}



}
