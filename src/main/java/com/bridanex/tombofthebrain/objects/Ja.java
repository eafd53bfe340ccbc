/*
 * Animates a character on a 64-pixel grid. initAnim places it and plays "in", which then switches
 * to the repeating "loop". The move animations "prawo", "lewo", "gora" and "dol" each play once;
 * only when one finishes does render move the grid cell by one step and return to "loop". Any
 * other animation name plays once and stays in place.
 */
package com.bridanex.tombofthebrain.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.tombofthebrain.SGame;

	public class Ja {

		public Anim anim;
		int gridX, gridY;
		float pixelX, pixelY;
		SpriteBatch spriteBatch;
		SGame game;
		int type;
		public int score;


		public Ja(SGame game, String nameSkeleton, String nameAnimation, TextureAtlas atlasO) {
			this.game = game;
			anim = new Anim(game);
			spriteBatch = game.spriteBatch;
			anim.loadedNoOwnAtlas(nameSkeleton, nameAnimation, atlasO);
		}

		/**
		 * Cell-to-pixel centre: cell (1, 0) gives (96, 32).
		 */
		public void pos(int x, int y) {
			gridX = x;
			gridY = y;
			pixelX = x * 64 + 32;
			pixelY = y * 64 + 32;
			anim.setPosition(pixelX, pixelY);
		}



		public void initAnim(int x, int y) {
			anim.setUp(spriteBatch);
			anim.setAnimation("in");
			anim.pose();
			pos(x, y);
			anim.setScale(1, 1);
			anim.setTime(0);
		}

		public void setAnimName(String ani){
			anim.setAnimation(ani);
		}


		public void render(float delta) {
			if (anim.getAnimationName().equals("in"))
			{
				// Unlike the move branches, the switch to "loop" after "in" does not reset the
				// time.
				if (anim.render(delta, false)) {
					anim.setAnimation("loop");

				}
			}
			else
			if (anim.getAnimationName().equals("loop"))
			anim.render(delta, true);
			else
			if (anim.getAnimationName().equals("prawo"))
			{
				if (anim.render(delta, false)) {
					pos(gridX+1,gridY);
					anim.setAnimation("loop");
				}
			}else
			if (anim.getAnimationName().equals("lewo"))
			{
				if (anim.render(delta, false)) {
					pos(gridX-1,gridY);
					anim.setAnimation("loop");
				}
			}else
			if (anim.getAnimationName().equals("gora"))
			{
				if (anim.render(delta, false)) {
					// "gora" raises y by one cell and "dol" lowers it; "prawo" and "lewo" shift x
					// by plus and minus one.
					pos(gridX,gridY+1);
					anim.setAnimation("loop");
				}
			}else
			if (anim.getAnimationName().equals("dol"))
			{
				if (anim.render(delta, false)) {
					pos(gridX,gridY-1);
					anim.setAnimation("loop");
				}
			}
			else anim.render(delta, false);
		}

		/**
		 * Reads from the animation currently set, so the value changes whenever the name changes.
		 */
		public float getDuration(){
			return anim.animation.getDuration();
		}

		public String getName(){
			return anim.animation.getName();
		}


	}
