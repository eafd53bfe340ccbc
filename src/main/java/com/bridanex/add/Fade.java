/*
 * Plays one full-screen transition animation at a time, centred on the game area. The caller
 * assigns atlas, calls aLoad once to load the fade animation data from that atlas, then calls Init
 * with a batch and an animation name (often one from randomIn or randomOut) and calls Render every
 * frame until it returns true. All calls share the single Anim held in fadeA.
 */
package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.tombofthebrain.SGame;

import java.util.Random;

public class Fade 
	{
	/**
	 * Must be assigned before aLoad, which passes it to the animation loader.
	 */
	public TextureAtlas atlas;
	int halfHeight;
	int halfWidth;
	int randomIndex;
	Random rand = new Random(System.nanoTime());

	public Fade(SGame game, int gameWidth, int gameHeight)
		{
		fadeA=new Anim(game);
		this.halfHeight=gameHeight/2;
		this.halfWidth=gameWidth/2;
		}

	public Anim fadeA;

	public void aLoad()
		{
		fadeA.loadedNoOwnAtlas("fade.json", "ikolo",atlas);
		}

	public String randomOut() 
		{
		// nextInt(18) yields 0 to 17, and each value picks one outgoing animation name; for
		// example 2 returns "oexplod".
		randomIndex=rand.nextInt(18);
		return randomIndex==0?"ocos":randomIndex==1?"ocos2":randomIndex==2?"oexplod":
		randomIndex==3?"okolo":randomIndex==4?"okolo2":randomIndex==5?"okwadrat":
		randomIndex==6?"okwadrat2":randomIndex==7?"okwadrat3":randomIndex==8?"okwiat":
		randomIndex==9?"okwiat2":randomIndex==10?"okwiat3":randomIndex==11?"omeple":
		randomIndex==12?"omeple2":randomIndex==13?"oromb":randomIndex==14?"oshade":
		randomIndex==15?"ostar":randomIndex==16?"ostar2":randomIndex==17?"ostar3":"ostar4";
		}

	public String randomIn()
		{
		randomIndex=rand.nextInt(18);
		return randomIndex==0?"icos":randomIndex==1?"iexplod":
			randomIndex==2?"ikolo":randomIndex==3?"ikolo2":randomIndex==4?"ikolo3":
				randomIndex==5?"ikwadrat":randomIndex==6?"ikwadrat2":randomIndex==7?"ikwadrat3":
					randomIndex==8?"ikwiat":randomIndex==9?"ikwiat2":randomIndex==10?"ikwiat3":
						randomIndex==11?"imeple":randomIndex==12?"imeple2":randomIndex==13?"iromb":
							randomIndex==14?"ishade":randomIndex==15?"istar":randomIndex==16?"istar2":
								randomIndex==17?"istar3":"istar4";
		}

	public void Init(SpriteBatch spriteB,String typeOfFade)
		{
		fadeA.setUp(spriteB);
		fadeA.pose();
		fadeA.setAnimation(typeOfFade);
		fadeA.setPosition(this.halfWidth, this.halfHeight);
		fadeA.setScale(1f, 1f);
		fadeA.setTime(0);
		}

	/**
	 * Returns true once the animation has ended. Otherwise it draws one frame advanced by delta
	 * and reports whether that frame reached the end, so a finished fade is never drawn again.
	 */
	public boolean Render(float delta)
		{
		boolean check=true;
		if(!fadeA.checkEnd())
			{
			fadeA.render(delta,false);
			check=fadeA.checkEnd();
			}
		return check;
		}

	}
