/*
 * Plays one puzzle round on a 10x14 grid. render dispatches on what: "init" rebuilds the round
 * from game.cache.levels, "game" draws and steps play, and "complete" shows the final picture.
 * During play, wait drives the states: 0 takes a direction, 1 waits for the move animation, 2 and
 * 3 handle the failure panel, and 4 and 5 handle the success panel. Each step through
 * checkPossible uses up part of the tile the player leaves and lowers licznik. The round is won
 * when klocek.licznik reaches 1 and lost when checkOver finds no move. startX/startY hold the
 * player's cell, and x1/y1 are scratch target cells shared by the checking methods.
 */
package com.bridanex.tombofthebrain.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Bfonts;
import com.bridanex.tombofthebrain.SGame;

import java.security.SecureRandom;
import java.util.Random;

public class GameScreen extends ExtendScreen implements Screen
{
	String what;
	boolean steering;
	float msqp, msqp2;
	/**
	 * kierunek codes a direction: 1 is +x (right), 2 is +y (up), 3 is -x (left) and 4 is -y
	 * (down).
	 */
	int ix, iy, iyFlip, inext, temk, tleft, tright, tup, tdown, kierunek, kiers, tel1, x1, y1, startX, startY, wybopc, opcja,
			wynik, wait, boxLeft;
	/**
	 * Remaining hits on the board: a tile worth 1-9 adds its value and any tile of 10 or more adds
	 * 1.
	 */
	public int licznik;

	/**
	 * Grid indexed [x][y]. 0 is empty, 1-9 are hit counts, 10-13 are one-way tiles, 14 is the
	 * start, 15 is the exit, 16-21 are paired teleports, and 22 and up hold direction bits.
	 */
	int[][] level = new int[10][14];

	public Random rand = new SecureRandom();

	public GameScreen(SGame g)
	{
		opcja = 0;
		
		this.game = g;
	}

	/**
	 * Puts play back at round 0.
	 */
	public void oneInit()
	{
		game.cache.runda = 0;
	}

	public void initLevel()
	{
		// copyLevel has to run before createLevel, because createLevel spawns blocks from level.
		copyLevel();
		game.cache.klocek.clear();
		game.cache.klocek.initOnStart();
		game.cache.taptut.initAnim();
		game.cache.undoAnim.initAnim2();
		createLevel();
		game.cache.vjoy.start();
		wait = 0;
		what = "game";
		steering = true;
		wybopc = 0;
		AudioModule.playSFX(2);
		kiers = 0;
		game.cache.agameMenu.initAnim();
		// Rounds 0-8 pick the first tutorial hint; later rounds leave taptut as it is.
		if ( game.cache.runda == 0 )
			game.cache.taptut.setAnimName(1);
		else if ( game.cache.runda == 1 )
			game.cache.taptut.setAnimName(2);
		else if ( game.cache.runda == 2 )
			game.cache.taptut.setAnimName(1);
		else if ( game.cache.runda == 3 )
			game.cache.taptut.setAnimName(0);
		else if ( game.cache.runda == 4 )
			game.cache.taptut.setAnimName(2);
		else if ( game.cache.runda == 5 )
			game.cache.taptut.setAnimName(3);
		else if ( game.cache.runda == 6 )
			game.cache.taptut.setAnimName(0);
		else if ( game.cache.runda == 7 )
			game.cache.taptut.setAnimName(0);
		else if ( game.cache.runda == 8 )
			game.cache.taptut.setAnimName(2);
		game.cache.effect.initAnim();
	}

	/**
	 * Hints appear only while steering and before round 9. Each switch needs both a licznik value
	 * and the current hint, so in round 2 the hint goes 1 to 3 at licznik 6 and then 3 to 2 at 5,
	 * in that order.
	 */
	void tutorial()
	{
		if ( steering )
		{
			if ( game.cache.runda < 9 )
			{
				game.cache.taptut.render(deltaM);
				Bfonts.setColor(1f, 1f, 1f, 1f);
				Bfonts.setScale(0.35f);
				Bfonts.render(spriteBatch, "TUTORIAL", 0, 880, game.gameWidth, "CENTER");
			}
			if ( game.cache.runda == 2 )
			{
				if ( licznik == 6 && game.cache.taptut.getAnimName() == 1 )
					game.cache.taptut.setAnimName(3);
				if ( licznik == 5 && game.cache.taptut.getAnimName() == 3 )
					game.cache.taptut.setAnimName(2);
			}
			if ( game.cache.runda == 3 )
			{
				if ( licznik == 3 && game.cache.taptut.getAnimName() == 0 )
					game.cache.taptut.setAnimName(2);
			}
			if ( game.cache.runda == 4 )
			{
				if ( licznik == 17 && game.cache.taptut.getAnimName() == 2 )
					game.cache.taptut.setAnimName(1);
				if ( licznik == 11 && game.cache.taptut.getAnimName() == 1 )
					game.cache.taptut.setAnimName(2);
				if ( licznik == 6 && game.cache.taptut.getAnimName() == 2 )
					game.cache.taptut.setAnimName(0);
			}
			if ( game.cache.runda == 6 )
			{
				if ( licznik == 17 && game.cache.taptut.getAnimName() == 0 )
					game.cache.taptut.setAnimName(3);
				if ( licznik == 14 && game.cache.taptut.getAnimName() == 3 )
					game.cache.taptut.setAnimName(0);
				if ( licznik == 11 && game.cache.taptut.getAnimName() == 0 )
					game.cache.taptut.setAnimName(2);
				if ( licznik == 8 && game.cache.taptut.getAnimName() == 2 )
					game.cache.taptut.setAnimName(1);
				if ( licznik == 6 && game.cache.taptut.getAnimName() == 1 )
					game.cache.taptut.setAnimName(2);
				if ( licznik == 3 && game.cache.taptut.getAnimName() == 2 )
					game.cache.taptut.setAnimName(1);
			}
			if ( game.cache.runda == 8 )
			{
				if ( licznik == 14 && game.cache.taptut.getAnimName() == 2 )
					game.cache.taptut.setAnimName(0);
				if ( licznik == 12 && game.cache.taptut.getAnimName() == 0 )
					game.cache.taptut.setAnimName(2);
				if ( licznik == 8 && game.cache.taptut.getAnimName() == 2 )
					game.cache.taptut.setAnimName(1);
			}
		}
	}

	/**
	 * After an undo, resets the hint to the round's first one and then runs the licznik checks
	 * once against the restored counter.
	 */
	void tutorialUndo()
	{
		if ( game.cache.runda == 0 )
			game.cache.taptut.setAnimName(1);
		else if ( game.cache.runda == 1 )
			game.cache.taptut.setAnimName(2);
		else if ( game.cache.runda == 2 )
			game.cache.taptut.setAnimName(1);
		else if ( game.cache.runda == 3 )
			game.cache.taptut.setAnimName(0);
		else if ( game.cache.runda == 4 )
			game.cache.taptut.setAnimName(2);
		else if ( game.cache.runda == 5 )
			game.cache.taptut.setAnimName(3);
		else if ( game.cache.runda == 6 )
			game.cache.taptut.setAnimName(0);
		else if ( game.cache.runda == 7 )
			game.cache.taptut.setAnimName(0);
		else if ( game.cache.runda == 8 )
			game.cache.taptut.setAnimName(2);

		if ( game.cache.runda == 2 )
		{
			if ( licznik == 6 && game.cache.taptut.getAnimName() == 1 )
				game.cache.taptut.setAnimName(3);
			if ( licznik == 5 && game.cache.taptut.getAnimName() == 1 )
				game.cache.taptut.setAnimName(2);
		}
		if ( game.cache.runda == 3 )
		{
			if ( licznik == 3 && game.cache.taptut.getAnimName() == 0 )
				game.cache.taptut.setAnimName(2);
		}
		if ( game.cache.runda == 4 )
		{
			if ( licznik == 17 && game.cache.taptut.getAnimName() == 2 )
				game.cache.taptut.setAnimName(1);
			if ( licznik == 11 && game.cache.taptut.getAnimName() == 2 )
				game.cache.taptut.setAnimName(2);
			if ( licznik == 6 && game.cache.taptut.getAnimName() == 2 )
				game.cache.taptut.setAnimName(0);
		}
		if ( game.cache.runda == 6 )
		{
			if ( licznik == 17 && game.cache.taptut.getAnimName() == 0 )
				game.cache.taptut.setAnimName(3);
			if ( licznik == 14 && game.cache.taptut.getAnimName() == 0 )
				game.cache.taptut.setAnimName(0);
			if ( licznik == 11 && game.cache.taptut.getAnimName() == 0 )
				game.cache.taptut.setAnimName(2);
			if ( licznik == 8 && game.cache.taptut.getAnimName() == 0 )
				game.cache.taptut.setAnimName(1);
			if ( licznik == 6 && game.cache.taptut.getAnimName() == 0 )
				game.cache.taptut.setAnimName(2);
			if ( licznik == 3 && game.cache.taptut.getAnimName() == 0 )
				game.cache.taptut.setAnimName(1);
		}
		if ( game.cache.runda == 8 )
		{
			if ( licznik == 14 && game.cache.taptut.getAnimName() == 2 )
				game.cache.taptut.setAnimName(0);
			if ( licznik == 12 && game.cache.taptut.getAnimName() == 2 )
				game.cache.taptut.setAnimName(2);
			if ( licznik == 8 && game.cache.taptut.getAnimName() == 2 )
				game.cache.taptut.setAnimName(1);
		}
	}

	/**
	 * Copies the current round with y flipped, so source row iy lands at 13 - iy (iy 3 goes to row
	 * 10). boxLeft counts a 3-tile as 3 and any tile of 10 or more as 1.
	 */
	public void copyLevel()
	{
		boxLeft = 0;
		for ( ix = 0; ix < level.length; ix++ )
		{
			iyFlip = 13;
			for ( iy = 0; iy < level[0].length; iy++ )
			{
				level[ix][iyFlip] = game.cache.levels[ix][iy][game.cache.runda];
				if ( level[ix][iyFlip] >= 10 )
					boxLeft++;
				if ( level[ix][iyFlip] > 0 && level[ix][iyFlip] < 10 )
					boxLeft += level[ix][iyFlip];
				iyFlip--;
			}
		}
		for ( ix = 0; ix < level.length; ix++ )
		{
			for ( iy = 0; iy < level[0].length; iy++ )
			{
				// The start tile (14) places the player and seeds startX/startY; the exit (15)
				// places the exit animation.
				if ( level[ix][iy] == 14 )
				{
					startX = ix;
					startY = iy;
					game.cache.ja.initAnim(startX, startY);
				}
				if ( level[ix][iy] == 15 )
				{
					game.cache.exit.initAnim(ix, iy);
				}
			}
		}
	}

	/**
	 * Spawns a block for every nonzero cell and totals licznik. For example, a 3 and a one-way 11
	 * give 4.
	 */
	void createLevel()
	{
		licznik = 0;
		for ( ix = 0; ix < level.length; ix++ )
			for ( iy = 0; iy < level[0].length; iy++ )
				if ( level[ix][iy] > 0 )
				{
					game.cache.klocek.startOne(ix, iy, level[ix][iy]);
					if ( level[ix][iy] < 10 )
						licznik += level[ix][iy];
					else
						licznik += 1;
				}
	}

	/**
	 * Leaves the batch open; render closes it once the panels are drawn.
	 */
	void startRender()
	{
		spriteBatch.begin();
		spriteBatch.setColor(1, 1, 1, 1);
		spriteBatch.draw(game.cache.background, 0, 0, game.gameWidth, game.gameHeight);
	}

	boolean checkTeleport(int x0, int y0)
	{
		// 16-18 pair with value + 3 and 19-21 with value - 3, so 17 leads to 20. The entered tile
		// is consumed and the player jumps to the partner cell.
		if ( level[x0][y0] >= 16 && level[x0][y0] < 22 )
		{
			if ( level[x0][y0] >= 16 && level[x0][y0] < 19 )
				tel1 = level[x0][y0] + 3;
			else
				tel1 = level[x0][y0] - 3;
			for ( ix = 0; ix < level.length; ix++ )
				for ( iy = 0; iy < level[0].length; iy++ )
					if ( level[ix][iy] == tel1 )
					{
						x1 = ix;
						y1 = iy;
						break;
					}
			game.cache.teleport.startOne(x0, y0, "in1");
			game.cache.klocek.setOut(x0, y0, true);

			licznik -= 1;
			level[x0][y0] = 0;
			game.cache.ja.pos(x1, y1);
			startX = x1;
			startY = y1;
			game.cache.teleport.startOne(x1, y1, "in2");
			AudioModule.playSFX(3);
			return true;
		} else
			return false;
	}

	/**
	 * Probes all four directions with onlyCheck true, so level and licznik stay as they are.
	 */
	boolean checkOver()
	{
		if ( !checkPossible(startX, startY, 1, true) && !checkPossible(startX, startY, 2, true) && !checkPossible(startX, startY, 3, true)
				&& !checkPossible(startX, startY, 4, true) )
			return true;
		else
			return false;
	}

	boolean checkPossible(int x0, int y0, int kierunek, boolean onlyCheck)
	{
		x1 = x0;
		y1 = y0;
		if ( kierunek == 1 )
			x1 = x0 + 1;
		else if ( kierunek == 2 )
			y1 = y0 + 1;
		else if ( kierunek == 3 )
			x1 = x0 - 1;
		else if ( kierunek == 4 )
			y1 = y0 - 1;
		// The target must be on the grid and nonzero. The exit (15) can't be entered while
		// klocek.licznik is above 2.
		if ( (x1 >= 0 && x1 < 10 && y1 >= 0 && y1 < 14) && (!(level[x1][y1] == 15 && game.cache.klocek.licznik > 2) ) )
		{
			if ( level[x0][y0] < 10 )
			{ // block with a hit count, loses one per step
				if ( level[x1][y1] > 0 )
				{
					if ( !onlyCheck )
					{
						game.cache.klocek.setOut(x0, y0, true);
						licznik -= 1;
						AudioModule.playSFX(1);
						// The count tile keeps its place with one hit fewer and its block is
						// respawned; at 0 it is left empty.
						level[x0][y0] -= 1;
						if ( level[x0][y0] > 0 )
							game.cache.klocek.startOne(x0, y0, level[x0][y0]);
					}
					return true;
				}
			} else if ( level[x0][y0] >= 10 && level[x0][y0] < 22 )
			{ // 10-13 only allow leaving in one direction
				if ( level[x1][y1] > 0 )
				{
					if ( !(level[x0][y0] == 10 && kierunek != 1) )
						if ( !(level[x0][y0] == 11 && kierunek != 2) )
							if ( !(level[x0][y0] == 12 && kierunek != 3) )
								if ( !(level[x0][y0] == 13 && kierunek != 4) )
								{
									if ( !onlyCheck )
									{
										game.cache.klocek.setOut(x0, y0, true);
										licznik -= 1;
										AudioModule.playSFX(1);
										level[x0][y0] = 0;
									}
									return true;
								}
				}
			} else if ( level[x0][y0] >= 22 )
			{ // allowed directions are encoded as bits of (value - 19)
				tdown = 0;
				tup = 0;
				tright = 0;
				tleft = 0;
				// Example: 29 - 19 = 10 = 8 + 2, which sets tleft and tright, so only directions 3
				// and 1 pass.
				temk = level[x0][y0] - 19;
				if ( temk >= 8 )
				{
					temk -= 8;
					tleft = 1;
				}
				if ( temk >= 4 )
				{
					temk -= 4;
					tdown = 1;
				}
				if ( temk >= 2 )
				{
					temk -= 2;
					tright = 1;
				}
				if ( temk >= 1 )
				{
					temk -= 1;
					tup = 1;
				}
				temk = 0;
				if ( kierunek == 1 )
				{
					if ( tright == 1 )
						temk = 1;
				} else if ( kierunek == 2 )
				{
					if ( tup == 1 )
						temk = 1;
				} else if ( kierunek == 3 )
				{
					if ( tleft == 1 )
						temk = 1;
				} else if ( kierunek == 4 )
				{
					if ( tdown == 1 )
						temk = 1;
				}
				if ( temk == 1 && level[x1][y1] > 0 )
				{
					if ( !onlyCheck )
					{
						game.cache.klocek.setOut(x0, y0, true);
						licznik -= 1;
						AudioModule.playSFX(1);
						level[x0][y0] = 0;
					}
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Asks klocek to move the player's cell and the cells around it. Each axis passes 1, 2 and 3
	 * by distance, and a farther cell is tried only if setMove returned true for the nearer one.
	 * The four diagonals get 2.
	 */
	void poruszKlocki(int x, int y)
	{
		game.cache.klocek.setMove(x, y, 1);
		if ( game.cache.klocek.setMove(x - 1, y, 1) )
		{
			if ( game.cache.klocek.setMove(x - 2, y, 2) )
			{
				game.cache.klocek.setMove(x - 3, y, 3);
			}
		}
		if ( game.cache.klocek.setMove(x + 1, y, 1) )
		{
			if ( game.cache.klocek.setMove(x + 2, y, 2) )
			{
				game.cache.klocek.setMove(x + 3, y, 3);
			}
		}
		if ( game.cache.klocek.setMove(x, y - 1, 1) )
		{
			if ( game.cache.klocek.setMove(x, y - 2, 2) )
			{
				game.cache.klocek.setMove(x, y - 3, 3);
			}
		}
		if ( game.cache.klocek.setMove(x, y + 1, 1) )
		{
			if ( game.cache.klocek.setMove(x, y + 2, 2) )
			{
				game.cache.klocek.setMove(x, y + 3, 3);
			}
		}
		game.cache.klocek.setMove(x - 1, y - 1, 2);
		game.cache.klocek.setMove(x - 1, y + 1, 2);
		game.cache.klocek.setMove(x + 1, y - 1, 2);
		game.cache.klocek.setMove(x + 1, y + 1, 2);
	}

	void initOut()
	{
		game.cache.badLevel.setOut();
		initOutLevel();
	}

	void initOutLevel()
	{
		game.cache.klocek.setOutAll();
		game.cache.ja.setAnimName("out");
		game.cache.exit.setAnimName("out");
	}

	void undo()
	{
		// When undoA is set, the player goes back to (xp, yp), that cell gets the value xn again,
		// and licznik regains the hit.
		game.cache.klocek.undoMove();
		if ( game.cache.klocek.undoA )
		{
			startX = game.cache.klocek.xp;
			startY = game.cache.klocek.yp;
			level[startX][startY] = game.cache.klocek.xn;
			licznik += 1;
		}
		// Clearing touch keeps the undo tap from reaching the joystick on this frame.
		touch = false;
		isTouching = false;
	}

	@Override
	public void render(float delta)
	{
		// starting must run first so that x, y, touch and deltaM hold this frame's values.
		starting(delta);

		if ( what == "init" )
		{
			initLevel();
		} else if ( what == "game" )
		{
			startRender();
			game.cache.effect.render(delta * 0.5f);

			game.cache.klocek.render(delta);

			game.cache.ja.render(delta);
			game.cache.teleport.render(delta);
			game.cache.exit.render(delta);
			game.cache.undoAnim.render(delta);

			if ( steering )
			{
				game.cache.agameMenu.render(delta);
				if ( touch )
				{
					// Menu button codes: 1 goes to the menu, 2 restarts the round and 3 undoes.
					if ( game.cache.agameMenu.collision(x, y) == 1 )
					{
						game.setScreen(game.menuScreen);
						touch = false;
						isTouching = false;
					} else if ( game.cache.agameMenu.collision(x, y) == 2 )
					{
						what = "init";
						touch = false;
						isTouching = false;
					} else if ( game.cache.agameMenu.collision(x, y) == 3 )
					{
						undo();
						// While the restored cell holds a teleport value 16-21, it undoes again,
						// up to three more times.
						if ( level[startX][startY] >= 16 && level[startX][startY] <= 21 )
						{
							undo();
						}
						if ( level[startX][startY] >= 16 && level[startX][startY] <= 21 )
						{
							undo();
						}
						if ( level[startX][startY] >= 16 && level[startX][startY] <= 21 )
						{
							undo();
						}
						tutorialUndo();
					}

				}
				// Reads the direction only while steering; otherwise kierunek keeps its last
				// value.
				kierunek = game.cache.vjoy.readDirection(touch, isTouching, x, y);
			}

			tutorial();

			if ( wait == 2 )
			{
				game.cache.badLevel.render(delta);
				if ( touch )
				{
					// 1 leads back to the menu and 2 restarts. wait 3 then lets the panel animate
					// out before acting on wybopc.
					wynik = game.cache.badLevel.collision(x, y);
					if ( wynik == 1 )
					{
						// back to the menu
						initOut();
						wybopc = 2;
						wait = 3;
					} else if ( wynik == 2 )
					{
						// restart the level
						initOut();
						wybopc = 1;
						wait = 3;
					}
				}
			} else if ( wait == 3 )
			{
				game.cache.badLevel.render(delta);
				if ( game.cache.badLevel.endAnim )
				{
					if ( wybopc == 1 )
					{
						what = "init";
					} else
					{
						game.setScreen(game.menuScreen);
					}
				}
			}
			if ( wait == 4 )
			{
				game.cache.goodLevel.render(delta);
				game.cache.tap.render(delta);
				if ( touch )
				{
					AudioModule.playSFX(0);
					game.cache.goodLevel.setOut();
					wait = 5;
				}
			} else if ( wait == 5 )
			{
				if ( game.cache.goodLevel.render(delta) )
				{
					// runda was already raised when the round was won, so 90 here means the last
					// round has been cleared.
					if ( game.cache.runda == 90 )
					{ // last
						what = "complete";
					} else
						what = "init";
				}
			}

			// All drawing comes before this point; the move logic below does not draw.
			spriteBatch.end();

			if ( wait == 0 )
			{
				// checkPossible with false changes level and licznik first, and only then does the
				// player's cell move.
				if ( kierunek == 1 && checkPossible(startX, startY, kierunek, false) )
				{
					game.cache.ja.setAnimName("prawo");
					startX++;
					wait = 1;
				} else if ( kierunek == 2 && checkPossible(startX, startY, kierunek, false) )
				{
					game.cache.ja.setAnimName("gora");
					startY++;
					wait = 1;
				} else if ( kierunek == 3 && checkPossible(startX, startY, kierunek, false) )
				{
					game.cache.ja.setAnimName("lewo");
					startX--;
					wait = 1;
				} else if ( kierunek == 4 && checkPossible(startX, startY, kierunek, false) )
				{
					game.cache.ja.setAnimName("dol");
					startY--;
					wait = 1;
				} else if ( kierunek > 0 && kiers != kierunek )
				{
					AudioModule.playSFX(4);
					kiers = kierunek;
				}
			} else if ( wait == 1 )
			{
				kiers = 0;
				// Teleport or ripple handling waits until the player animation has returned to
				// "loop".
				if ( game.cache.ja.getName().equals("loop") )
				{
					if ( checkTeleport(startX, startY) )
					{
						wait = 0;
					} else
					{
						poruszKlocki(startX, startY);
						wait = 0;
					}
				}
			}

			if ( wait == 0 )
			{
				// A count of 1 means only the tile under the player is left. The round number is
				// raised at once and the success panel takes over.
				if ( game.cache.klocek.licznik == 1 )
				{
					AudioModule.playSFX(5);
					game.cache.goodLevel.initAnim(game.cache.runda);
					game.cache.tap.initAnim();
					game.cache.runda += 1;
					steering = false;
					wait = 4;
					initOutLevel();
				} else if ( checkOver() )
				{
					AudioModule.playSFX(6);
					game.cache.badLevel.initAnim();
					steering = false;
					wait = 2;
				}
			}

		} else if ( what == "complete" )
		{
			spriteBatch.begin();
			spriteBatch.setColor(1, 1, 1, 1);
			spriteBatch.draw(game.cache.complete, 0, 0, game.gameWidth, game.gameHeight);
			spriteBatch.end();

			if ( touch )
			{
				// Finishing the last round sends play back to round 0.
				AudioModule.playSFX(0);
				game.cache.runda = 0;
				game.setScreen(game.menuScreen);
			}
		}


		
		if ( fadeout ) if ( opcja == 0 )
			game.setScreen(game.menuScreen);
		// Back or Home goes to the menu unless a fade-out is under way, and sets the menu's delay
		// to 1 first.
		if (  Gdx.input.isKeyPressed(Keys.BACK) ||  Gdx.input.isKeyPressed(Keys.HOME) ) if ( !fadeout )
		{
			opcja = 0;
			game.menuScreen.delay = 1;
			game.setScreen(game.menuScreen);
		}

	}

	public void disposeAll()
	{

	}

	/**
	 * Square root by Newton's method. The first guess is round(liczba / 100), and it runs at most
	 * 7 rounds, stopping when an estimate moves by less than 0.01. For example, 10000 starts at
	 * 100, the next estimate is also 100, and 100 is returned.
	 */
	float msqrt(float liczba)
	{
		msqp = Math.round(liczba / 100f);
		for ( inext = 0; inext < 7; inext++ )
		{
			msqp2 = (liczba / msqp + msqp) / 2f;
			if ( (Math.abs(msqp2 - msqp) ) < 0.01f )
				break;
			msqp = msqp2;
		}
		return msqp2;
	}

	@Override
	public void show()
	{
		fadein = false;
		fadeout = false;
		alpha = 1f;
		spriteBatch = game.spriteBatch;
		polyBatch = game.polyBatch;
		// "init" makes the next render frame build the round.
		what = "init";

	}

	void reklamka(boolean adm)
	{
		game.actionResolver.showAds(adm);
	}

	@Override
	public void resize(int width, int height)
	{

	}

	@Override
	public void hide()
	{
		// Asks the platform resolver for an interstitial ad each time the screen is left.
		game.actionResolver.interstitialAds();
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void dispose()
	{

	}

}
