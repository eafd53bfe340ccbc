/*
 * Base for game screens: it holds the per-frame input state, the fade flags and a simple frame
 * limiter. A subclass sets game and then calls starting at the top of each render to refresh
 * deltaM, the camera-space touch point and the touch flags.
 */
package com.bridanex.tombofthebrain.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.add.ZInput;
import com.bridanex.tombofthebrain.SGame;

import java.util.Random;

public class ExtendScreen
{
	SpriteBatch spriteBatch;
	PolygonSpriteBatch polyBatch;
	Random rand = new Random(System.nanoTime());

	float x, y, deltaM, delay;
	public float alpha, speedFade = 3f;
	boolean touch, isTouching, button;
	public boolean fadein, fadeout;
	SGame game;

	public ExtendScreen()
	{
		init_fade();
	}

	public void init_fade()
	{
		fadeout = false;
		fadein = true;
		alpha = 0;
	}

	private long start = System.currentTimeMillis(), diff;

	/**
	 * Sleeps out the rest of the frame measured since the previous call. For example, at fps 30
	 * the target is 1000/30 = 33 ms, so if 20 ms have passed it sleeps 13. If fps is 0 or less it
	 * does nothing.
	 */
	public void sleep(int fps)
	{
		if ( fps > 0 )
		{
			diff = System.currentTimeMillis() - start;
			long targetDelay = 1000 / fps;
			if ( diff < targetDelay )
			{
				try
				{
					Thread.sleep(targetDelay - diff);
				}
				catch ( InterruptedException e )
				{
				}
			}
			// Resetting start after the sleep makes the next call measure only that frame's own
			// work.
			start = System.currentTimeMillis();
		}
	}

	void starting(float delta)
	{
		// Caps the step at 1/60 s, so a 0.05 s stall still advances by about 0.0167.
		deltaM = (delta > (1f / 60f)) ? (1f / 60f) : delta;

		// camInput runs before camX/camY are read, and game must already be set.
		ZInput.camInput(game);

		x = ZInput.camX();
		y = ZInput.camY();

		touch = Gdx.input.justTouched();
		isTouching = Gdx.input.isTouched();
	}
}
