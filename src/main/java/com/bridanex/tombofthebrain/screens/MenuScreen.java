/*
 * Runs the main menu as a small state machine held in submenu: a fade-in over the background, then
 * the menu animation's in, loop and out clips, then either the game screen or a continue pop-up.
 * show must run before render, because it assigns spriteBatch and calls fadeInInit to set the
 * starting state. While the loop clip plays, taps on the play and more buttons and on the sound
 * toggles act on the inherited touch, x and y. The back, menu and home keys exit from the main
 * state and restart the fade-in from any other state.
 */
package com.bridanex.tombofthebrain.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Collision;
import com.bridanex.tombofthebrain.SGame;

public class MenuScreen extends ExtendScreen implements Screen{
	
	String submenu;	
	
	public boolean musicOn;//music button
	public Sprite ms1;
	public Sprite ms2;
	
	public boolean sfxOn;
	public Sprite sf1;
	public Sprite sf2;
	
	float timeElapsed=0;
	
	public MenuScreen(SGame game) {
		this.game=game;
	}
	
	/**
	 * Only one sprite of each toggle pair is drawn, so only that sprite is hit-tested. A hit flips
	 * the flag, so the other sprite is drawn from the next frame on.
	 */
	void paintUIOpt() {
		if(sfxOn) {
			sf1.setPosition(570, 890);
			sf1.draw(spriteBatch);
			if(touch)//turning off and on sfx
			if(Collision.boxS(sf1, x, y)) {
				AudioModule.playSFX(0);
				sfxOn=false;
			}
		}else {
			sf2.setPosition(570, 890);
			sf2.draw(spriteBatch);
			if(touch)//and on
			if(Collision.boxS(sf2, x, y)) {
				sfxOn=true;
				AudioModule.playSFX(0);
			}
		}
		
		if(musicOn) {
			ms1.setPosition(500, 890);
			ms1.draw(spriteBatch);
			if(touch)//turning off and on mmain
			if(Collision.boxS(ms1, x, y)) {
				AudioModule.playSFX(0);
				musicOn=false;
				// Turning music off pauses the main track rather than stopping it, and playMmain
				// below starts it again.
				AudioModule.pauseMmain();
			}
		}else {
			ms2.setPosition(500, 890);
			ms2.draw(spriteBatch);
			if(touch)//turing on mmain
			if(Collision.boxS(ms2, x, y)) {
				AudioModule.playSFX(0);
				musicOn=true;
				AudioModule.playMmain();
			}
		}
		

	}
	
	/**
	 * Resets both the fade and the menu animation to their opening clips, centred on screen, so
	 * the next frame starts at the fadein branch. backToMain reuses this.
	 */
	public void fadeInInit() {
		game.fadeAnim.Init(spriteBatch,"ishade");
		game.cache.animMenu.initAnim(spriteBatch,"in",game.gameWidth/2,game.gameHeight/2,1,1);
		submenu="fadein";
	}

	
	@Override
	public void render(float delta) {
		starting(delta);
		
		
		timeElapsed += delta;//elapsed time
		
		spriteBatch.begin();

		if(submenu=="fadein") {
			spriteBatch.setColor(1,1,1, 1);
			Gdx.gl.glClearColor(0,0,0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT|GL20.GL_DEPTH_BUFFER_BIT);
			spriteBatch.draw(game.cache.background, 0, 0,game.gameWidth,game.gameHeight);
			
			
			// The fade runs at three times real time, and the menu only moves to main once Render
			// reports that the fade is done.
			if(game.fadeAnim.Render(delta*3))
				submenu="main";
		}else
		if(submenu=="main") {
			spriteBatch.setColor(1,1,1, 1);
			spriteBatch.draw(game.cache.background, 0, 0,game.gameWidth,game.gameHeight);
			
			// The name of the current clip decides the phase: in plays once and then hands over to
			// loop.
			if(game.cache.animMenu.animation.getName().equals("in")) {
				if(game.cache.animMenu.render(delta,false))
					game.cache.animMenu.initAnim(spriteBatch,"loop",game.gameWidth/2,game.gameHeight/2,1,1);
			}else if(game.cache.animMenu.animation.getName().equals("loop")) {
				game.cache.animMenu.render(delta,true);
				
				//button Start
				if(game.cache.animMenu.checkIn("bplay", x, y) && touch) {
					// Start only swaps to the out clip and begins the fade-out; the screen itself
					// changes once out has finished.
					game.cache.animMenu.initAnim(spriteBatch,"out",game.gameWidth/2,game.gameHeight/2,1,1);
					game.fadeAnim.Init(spriteBatch,"oshade");
					AudioModule.playSFX(0);
				}
				
				//button More Games
				if(game.cache.animMenu.checkIn("bmore", x, y) && touch) {
					AudioModule.playSFX(0);
					game.actionResolver.goToMarket(0);
				}
				
				
				
				paintUIOpt();
			}else if(game.cache.animMenu.animation.getName().equals("out")) {
				if(game.cache.animMenu.render(delta,false)) {
					// For example, runda 0 goes straight to the game, while any other value first
					// shows the continue pop-up.
					if(game.cache.runda==0)
						game.setScreen(game.gameScreen);
					else {//pop up menu
						game.cache.menuContinue.initAnim();
						submenu="menucontinue";
					}
				}
			}
				
			
			
			
		}else if(submenu=="menucontinue") {
			spriteBatch.setColor(1,1,1, 1);
			spriteBatch.draw(game.cache.background, 0, 0,game.gameWidth,game.gameHeight);
			
			game.cache.menuContinue.render(delta);
			
			// Buttons are tested only while the pop-up is in its loop clip, so taps during its
			// opening or closing do nothing. collision returns 1, 2 or 3 for the three buttons.
			if(touch)
			if( game.cache.menuContinue.getName().equals("loop") ) {			
				if(game.cache.menuContinue.collision(x, y)==1) {//button start again
					// Start again reinitialises the game screen before closing; cancel closes
					// without that step. In both cases the screen switch happens at endAnim.
					game.gameScreen.oneInit();
					game.cache.menuContinue.setOut();
				}else if(game.cache.menuContinue.collision(x, y)==2) {//button cancel
					game.cache.menuContinue.setOut();
				}else if(game.cache.menuContinue.collision(x, y)==3) {//button rate
					game.actionResolver.rateit();
					
				}
			}
				
			
			if(game.cache.menuContinue.endAnim) {
				game.setScreen(game.gameScreen);
			}
			
		}
		
		
			
		
		
			
		spriteBatch.end();
		
		
		////////////key/////////////////

		//back, menu or home key
		if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU) || Gdx.input.isKeyPressed(Keys.HOME) ){
			// delay is set by a back action and cleared only when no key is held, so holding the
			// key does not repeat the action.
			if(delay==0) {
				// Exits only from the main state; any other state returns to the fade-in instead.
				if(submenu=="main") {
					Gdx.app.exit();
				}else if(submenu!="main") {
					backToMain();//back to main menu
				}
				
								
			}
		}else{
			delay=0;
		} 
	}
	
	/**
	 * Setting delay to 1 makes the held key do nothing more until it is released.
	 */
	void backToMain() {
		AudioModule.playSFX(0);
		delay=1f;
		fadeInInit();
	}
	
	void conversion() {
		
	}
	
	@Override
	public void show() {
		game.actionResolver.showAds(true);
			
		conversion();
		
		// Any value that is not positive, including NaN, becomes 0, while a positive delay is kept
		// so that a key still held on entry does not act.
		if(!(delay>0))
			delay=0;
		
		spriteBatch = game.spriteBatch;
		fadeInInit();
	}

	@Override
	public void resize(int width, int height) {
		
		
	}

	@Override
	public void hide() {
		// Ads are shown only while this screen is visible.
		game.actionResolver.showAds(false);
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
