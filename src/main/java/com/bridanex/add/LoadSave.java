/*
 * Persists the sound settings and the round counter held by the game in a libGDX Preferences
 * store, and restores them on load only when an earlier save exists.
 */
package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bridanex.tombofthebrain.SGame;

public class LoadSave 
	{
    private static final String AppNAME="tombofthebrainprogress";
	SGame	game;

	public LoadSave(SGame	game)
		{
		this.game=game;
		}

	public void load()
		{
		Preferences prefs = Gdx.app.getPreferences(AppNAME);
		// The "save" key is written by save only as a marker, so a fresh install keeps the current
		// in-memory values.
		if(prefs.contains("save"))
			{
			game.menuScreen.sfxOn=prefs.getBoolean("sfx");
			game.menuScreen.musicOn=prefs.getBoolean("msx");
			game.cache.runda=prefs.getInteger("runda");
			}
		}

	public void save()
		{
		Preferences prefs = Gdx.app.getPreferences(AppNAME);
		prefs.putInteger("save",1);
		prefs.putBoolean("sfx", game.menuScreen.sfxOn);
		prefs.putBoolean("msx", game.menuScreen.musicOn);
		prefs.putInteger("runda", game.cache.runda);
		prefs.flush();
		}

	}
