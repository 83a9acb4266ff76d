/*
 * Runs one round of a number-target game on an 8x8 grid of Box objects. init picks the time limit
 * from difficulty, lays out the sprites, builds the boxes and asks generateNumber for the first
 * target. update runs the clock down, compares totalSum with toFind to score or reject the current
 * selection, and calls finish on timeout or when no target is left. render draws the board or the
 * pause or result overlay, then the target, combo, score and seconds. Game state lives in public
 * static fields, and totalSum is reset to 0 for sums (mode 1) or 1 for products (mode 2).
 */
package com.brararex.game.playmath.screen;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.impl.IScreen;
import com.brararex.game.playmath.input.GameScreenInput;
import com.brararex.game.playmath.object.Box;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.res.Sfx;
import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.ArrayList;

public class GameScreen implements IScreen {

	private boolean canWork = false;
	/**
	 * Points per box, multiplied by the combo.
	 */
	public static final int BASE_SCORE = 10;

	public static boolean isPaused = false;
	public static boolean isFinish = false;
	public static int currentCombo;
	public static int currentScore;
	public static int toFind;

	public static boolean needTutorial = false;

	/**
	 * 1 builds targets from sums of box values, 2 from products of two boxes.
	 */
	public static int mode = 2;
	/**
	 * init maps 3, 2 and 1 to limits of 10999, 15999 and 20999 ms; any other value keeps the
	 * previous TIME_MAX.
	 */
	public static int difficulty = 1;
	public static int totalSum;

	/**
	 * -1 means no score is stored yet for this mode and difficulty.
	 */
	public static int record = -1;
	public static boolean isNewRecord = false;
	/**
	 * Counts renders to blink the new-record badge: it is visible for 40 of every 80 frames.
	 */
	public static int timer = 0;

	/**
	 * Milliseconds allowed per target; it is restored after every scored or rejected selection.
	 */
	public static int TIME_MAX = 10999;
	public static int currentmillisleft = TIME_MAX;
	/**
	 * -1 marks that no frame has been timed yet, so the first update only records the clock.
	 */
	public static int lastmillis = -1;

	public static GameScreenInput gameScreenInput;
	public static ArrayList<Box> boxList;

	public GameScreen() {

	}

	@Override
	public void update() {

		// while paused or finished, keep the clock reference current so resuming doesn't jump
		if (isPaused || isFinish) {
			lastmillis = ((int) System.currentTimeMillis());
		} else {
			// The millisecond clock is truncated to int, but subtracting two truncated values
			// still gives the right frame gap because int subtraction wraps.
			int tempLast = ((int) System.currentTimeMillis());
			// The countdown stops at zero or below. For example, 30 ms left and a 50 ms frame
			// gives -20, and finish then runs in the same update.
			if (lastmillis != -1 && currentmillisleft > 0) {
				currentmillisleft -= (tempLast - lastmillis);
			} else if (currentmillisleft < 0) {
				currentmillisleft = 0;
			}
			lastmillis = tempLast;
		}

		// toFind of 0 means no target is left. Without this guard, mode 1 would match it at once,
		// since its totalSum starts at 0.
		if (totalSum == toFind && toFind != 0) {

			// check ifcombo
			int lastType = -1;
			// The combo holds only if every selected box has the same type as the first one.
			// Example: three matching boxes with combo 2 raise it to 3 and add 3*10*3 = 90 points.
			boolean isCombo = true;
			int nbcase = 0;

			// if we have a winner combination
			for (Box b : boxList) {
				if (b.isSelect) {
					if (lastType == -1) {
						lastType = b.getType();
					}
					if (lastType != b.getType()) {
						isCombo = false;
					}
					// Deactivating the cleared boxes keeps generateNumber from building later
					// targets from them.
					b.isActive = false;
					nbcase++;
				}
			}

			if (isCombo) {
				currentCombo++;
			} else {
				currentCombo = 1;
			}

			// award the cleared boxes
			for (Box b : boxList) {
				if (b.isSelect) {
					b.isSelect = false;
					// Each cleared box is given its own share, combo times 10.
					b.setScore(currentCombo * BASE_SCORE);
				}
			}

			currentScore += nbcase * BASE_SCORE * currentCombo;
			// generateNumber also resets totalSum for the next selection.
			toFind = generateNumber();
			currentmillisleft = TIME_MAX;
			
			// no target left: the board is cleared
			if (toFind == 0 && isFinish == false) {
				finish();
			}
			
			Sfx.play(Sfx.button);
			
			
			
		} else if (toFind < totalSum) {

			// target overshot: drop the selection
			int nbcase = 0;
			for (Box b : boxList) {
				if (b.isSelect) {
					b.isSelect = false;
					nbcase++;
				}
			}
			currentScore -= nbcase * BASE_SCORE * currentCombo;
			currentCombo = 1;

			if (mode == 1) {
				totalSum = 0;
			} else if (mode == 2) {
				totalSum = 1;
			}
			currentmillisleft = TIME_MAX;
		}

		// Boxes animate only while play is running.
		if (!isPaused && !isFinish) {
			for (Box b : boxList) {
				b.update();
			}
		}

		// end of the game
		if (currentmillisleft <= 0 && !isFinish) {
			finish();
		}

		// show tutorial if no seen.
		if (needTutorial) {
			PlayMathApp.parent = PlayMathApp.screen;
			PlayMathApp.setScreen(new TutorialScreen((GameScreen) PlayMathApp.screen));
			isPaused = true;
			needTutorial = false;
			PlayMathApp.prefs.putBoolean("tuto" + String.valueOf(mode), false);
			PlayMathApp.prefs.flush();
		}

	}

	@Override
	public void render() {

		// The background is drawn in a separate pass with blending off, and everything else is
		// blended over it.
		Gfx.spriteBatch.disableBlending();
		Gfx.spriteBatch.begin();
		Gfx.background.draw(Gfx.spriteBatch);
		Gfx.spriteBatch.end();

		Gfx.spriteBatch.enableBlending();
		Gfx.spriteBatch.begin();
		Gfx.areagame.draw(Gfx.spriteBatch);
		Gfx.areatime.draw(Gfx.spriteBatch);
		Gfx.buttonpause.draw(Gfx.spriteBatch);
		Gfx.areascore.draw(Gfx.spriteBatch);
		Gfx.areacombo.draw(Gfx.spriteBatch);
		Gfx.tofindarea.draw(Gfx.spriteBatch);

		Gfx.headergame.draw(Gfx.spriteBatch);

		// Boxes are hidden while paused or finished, so the overlay shows on an empty area.
		if (!isPaused && !isFinish) {
			for (Box b : boxList) {
				b.render();
			}
		} else {
			if (isPaused && !isFinish) {

				// The pause overlay and the result overlay share the retry and menu sprites, so
				// each repositions them on every frame (330/510 here, 450/580 there).
				Gfx.buttonretry.setPosition((Gfx.background.getWidth() - Gfx.buttonretry.getWidth())/2, 330);
				Gfx.buttonmenu.setPosition((Gfx.background.getWidth() - Gfx.buttonmenu.getWidth())/2, 510);				

				Gfx.buttonretry.draw(Gfx.spriteBatch);
				Gfx.buttonmenu.draw(Gfx.spriteBatch);

			} else {
				
				Gfx.buttonretry.setPosition((Gfx.background.getWidth() - Gfx.buttonretry.getWidth())/2, 450);
				Gfx.buttonmenu.setPosition((Gfx.background.getWidth() - Gfx.buttonmenu.getWidth())/2, 580);	
				
				//in any case we draw the score
				if (currentScore <= 0) {
					Gfx.resultohbad.draw(Gfx.spriteBatch);
				} else if (currentScore <= 1000) {
					Gfx.resultbad.draw(Gfx.spriteBatch);
				} else if (currentScore <= 3000) {
					Gfx.resultnotbad.draw(Gfx.spriteBatch);
				} else if (currentScore <= 5000) {
					Gfx.resultgood.draw(Gfx.spriteBatch);
				} else {
					Gfx.resultexcellent.draw(Gfx.spriteBatch);
				}

				Gfx.record.draw(Gfx.spriteBatch);

				// Every text is drawn twice: first in half-transparent black offset by 2 px as a
				// shadow, then in white on top.
				Gfx.font.setScale(1f);
				Gfx.font.setColor(0f, 0f, 0f, 0.5f);
				Gfx.font.drawWrapped(
						Gfx.spriteBatch,
						String.valueOf(record),
						Gfx.record.getX() + Gfx.record.getWidth() + 25 + 2,
						Gfx.record.getY() - 10 + 2, 300, BitmapFont.HAlignment.LEFT);

				Gfx.font.setColor(1f, 1f, 1f, 1f);
				Gfx.font.drawWrapped(
						Gfx.spriteBatch,
						String.valueOf(record),
						Gfx.record.getX() + Gfx.record.getWidth() + 25,
						Gfx.record.getY() - 10, 300, BitmapFont.HAlignment.LEFT);
				
				// timer 0 to 39 draws the badge and 40 to 79 skips it; at 80 it wraps back to 0.
				if (isNewRecord) {
					if (timer < 40) {
						timer++;
						Gfx.newrecord.draw(Gfx.spriteBatch);
					} else {
						timer++;
						if (timer == 80) {
							timer = 0;
						}
					}
				}

				Gfx.buttonretry.draw(Gfx.spriteBatch);
				Gfx.buttonmenu.draw(Gfx.spriteBatch);
			}

		}

		// to find
		Gfx.font.setScale(1.7f);
		Gfx.font.setColor(0f, 0f, 0f, 0.5f);
		Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(toFind),
				Gfx.tofindarea.getX() + 2, Gfx.tofindarea.getY() + 10 + 2,
				Gfx.tofindarea.getWidth(), BitmapFont.HAlignment.CENTER);
		Gfx.font.setColor(1f, 1f, 1f, 1f);
		Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(toFind),
				Gfx.tofindarea.getX(), Gfx.tofindarea.getY() + 10,
				Gfx.tofindarea.getWidth(), BitmapFont.HAlignment.CENTER);

		// combos
		Gfx.font.setScale(1.0f);
		Gfx.font.setColor(0f, 0f, 0f, 0.5f);
		Gfx.font.drawWrapped(Gfx.spriteBatch, "x" + String.valueOf(currentCombo),
				Gfx.areacombo.getX() + 2, Gfx.areacombo.getY() + 17 + 2,
				Gfx.areacombo.getWidth(), BitmapFont.HAlignment.CENTER);
		Gfx.font.setColor(1f, 1f, 1f, 1f);
		Gfx.font.drawWrapped(Gfx.spriteBatch, "x" + String.valueOf(currentCombo),
				Gfx.areacombo.getX(), Gfx.areacombo.getY() + 17,
				Gfx.areacombo.getWidth(), BitmapFont.HAlignment.CENTER);

		// le score
		Gfx.font.setScale(1.0f);
		Gfx.font.setColor(0f, 0f, 0f, 0.5f);
		Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(currentScore),
				Gfx.areascore.getX() + 2, Gfx.areascore.getY() + 65 + 2,
				Gfx.areascore.getWidth(), BitmapFont.HAlignment.CENTER);
		Gfx.font.setColor(1f, 1f, 1f, 1f);
		Gfx.font.drawWrapped(Gfx.spriteBatch, String.valueOf(currentScore),
				Gfx.areascore.getX(), Gfx.areascore.getY() + 65,
				Gfx.areascore.getWidth(), BitmapFont.HAlignment.CENTER);

		// le temps
		int time = currentmillisleft / 1000;
		Gfx.font.setScale(0.85f);
		Gfx.font.setColor(0f, 0f, 0f, 0.5f);
		Gfx.font.drawWrapped(Gfx.spriteBatch, ": " + String.valueOf(time),
				Gfx.areatime.getX() + 80 + 2, Gfx.areatime.getY() + 10 + 2,
				Gfx.areatime.getWidth(), BitmapFont.HAlignment.LEFT);
		Gfx.font.setColor(1f, 1f, 1f, 1f);
		Gfx.font.drawWrapped(Gfx.spriteBatch, ": " + String.valueOf(time),
				Gfx.areatime.getX() + 80, Gfx.areatime.getY() + 10,
				Gfx.areatime.getWidth(), BitmapFont.HAlignment.LEFT);

		Gfx.spriteBatch.end();

	}

	@Override
	public void dispose() {
	}

	@Override
	public void init() {

		// The limits are one under a whole second, so the display starts at 10, 15 or 20 rather
		// than one higher.
		if (difficulty == 3) {
			TIME_MAX = 11000 - 1;
		} else if (difficulty == 2) {
			TIME_MAX = 16000 - 1;
		} else if (difficulty == 1) {
			TIME_MAX = 21000 - 1;
		}

		totalSum = 0;
		PlayMathApp.myRequestHandler.showAds(true);
		canWork = false;
		// A fresh input handler is created on each init and becomes the active input processor.
		gameScreenInput = new GameScreenInput();
		Gdx.input.setInputProcessor(gameScreenInput);

		// layout
		Gfx.background.setPosition(0, 0);
		Gfx.areagame.setPosition(
				(Gfx.background.getWidth() - Gfx.areagame.getWidth()) / 2, 240);
		// The time, score, combo and target panels are placed by the game area's width: time and
		// score flush with its left edge, combo and target with its right edge.
		Gfx.areatime
				.setPosition(
						(Gfx.background.getWidth() - Gfx.areagame.getWidth()) / 2,
						5);
		Gfx.buttonpause.setPosition(225, 5);
		Gfx.areascore.setPosition(
				(Gfx.background.getWidth() - Gfx.areagame.getWidth()) / 2,
				94);
		Gfx.areacombo.setPosition((Gfx.background.getWidth() - Gfx.areagame.getWidth()) / 2 + Gfx.areagame.getWidth() - Gfx.areacombo.getWidth(), 
				134);
		Gfx.tofindarea.setPosition((Gfx.background.getWidth() - Gfx.areagame.getWidth()) / 2 + Gfx.areagame.getWidth() - Gfx.tofindarea.getWidth(), 
				5);

		Gfx.headergame.setPosition(
				(Gfx.background.getWidth() - Gfx.headergame.getWidth()) / 2,
				740);

		Gfx.buttonretry
				.setPosition(
						(Gfx.background.getWidth() - Gfx.buttonretry.getWidth()) / 2,
						330);

		Gfx.buttonmenu.setPosition(
				(Gfx.background.getWidth() - Gfx.buttonmenu.getWidth()) / 2,
				510);

		// Every result sprite is placed 10 px past the game area's y, because only one of them is
		// drawn at a time.
		Gfx.resultbad.setPosition(
				(Gfx.background.getWidth() - Gfx.resultbad.getWidth()) / 2,
				Gfx.areagame.getY() + 10);

		Gfx.resultexcellent
				.setPosition(
						(Gfx.background.getWidth() - Gfx.resultbad.getWidth()) / 2,
						Gfx.areagame.getY() + 10);

		Gfx.resultgood.setPosition(
				(Gfx.background.getWidth() - Gfx.resultbad.getWidth()) / 2,
				Gfx.areagame.getY() + 10);

		Gfx.resultnotbad
				.setPosition(
						(Gfx.background.getWidth() - Gfx.resultbad.getWidth()) / 2,
						Gfx.areagame.getY() + 10);

		Gfx.resultohbad
				.setPosition(
						(Gfx.background.getWidth() - Gfx.resultbad.getWidth()) / 2,
						Gfx.areagame.getY() + 10);

		Gfx.record.setPosition(Gfx.areagame.getX() + 10, 370);
		Gfx.newrecord.setPosition(Gfx.record.getX() + Gfx.record.getWidth(),
				350);

		// init du jeu, y a la matrice etc
		boxList = new ArrayList<Box>();
		// initX centres the eight box columns in the game area, and the same offset is reused as
		// the vertical inset.
		int initX = (int) ((Gfx.areagame.getWidth() - (8 * Gfx.buttoncase.getWidth())) / 2);

		// build boxes for additive and multiplicative mode
		if (mode == 1) {
			for (int i = 0; i < 8; i++) { 
				for (int j = 0; j < 8; j++) {
					boxList.add(new Box(Tools.randMinMax(0, 4),  
							(int) (Gfx.areagame.getX() + initX + Gfx.buttoncase
									.getWidth() * j),
									(int) (Gfx.areagame.getY() + initX + Gfx.buttoncase
											.getHeight() * i), Tools.randMinMax(1, 10)));
				}
			}
		} else if (mode == 2) {

			for (int i = 0; i < 8; i++) { 
				for (int j = 0; j < 8; j++) {
					boxList.add(new Box(Tools.randMinMax(0, 4),  
							(int) (Gfx.areagame.getX() + initX + Gfx.buttoncase
									.getWidth() * j),
									(int) (Gfx.areagame.getY() + initX + Gfx.buttoncase
											.getHeight() * i), Tools.randMinMax(2, 10)));
				}
			}
		}

		// This call must follow the grid build, because generateNumber reads the active boxes from
		// boxList.
		toFind = generateNumber();
		currentCombo = 1;
		currentScore = 0;
		lastmillis = -1;
		currentmillisleft = TIME_MAX;
		isPaused = false;
		isFinish = false;
		// The record key has the form "mode<m>-<d>", the same key finish writes.
		record = PlayMathApp.prefs.getInteger("mode" + String.valueOf(mode) + "-" + String.valueOf(difficulty), -1);
		isNewRecord = false;
		// The tutorial is needed unless "tuto<mode>" has been stored as false.
		needTutorial = PlayMathApp.prefs.getBoolean("tuto" + String.valueOf(mode), true);

		canWork = true;
	}

	@Override
	public boolean canWork() {
		return canWork;
	}

	/**
	 * Builds the next target from the values of boxes still active and resets totalSum to the
	 * mode's starting value. It returns 0 when no active boxes remain, or when mode is neither 1
	 * nor 2.
	 */
	public int generateNumber() {

		int tofind = 0;

		if (mode == 1) {

			totalSum = 0;
			int tempInt = Tools.randMinMax(0, 4);

			ArrayList<Box> tempBoxList = new ArrayList<Box>();

			for (int i = 0; i < GameScreen.boxList.size(); i++) {
				if (GameScreen.boxList.get(i).isActive) {
					tempBoxList.add(GameScreen.boxList.get(i));
				}
			}
			// With four or fewer active boxes the target is their full sum, which is 0 once the
			// board is empty, and that ends the game.
			if (tempBoxList.size() <= 4)
			{
				for(int i = 0; i < tempBoxList.size(); i++)
				{
					tofind += tempBoxList.get(i).getValue();
				}
			}
			
			else if(tempBoxList.size()==5)
			{
				// Each pick is removed from the temporary list, so the three summed boxes are
				// distinct.
				for(int i = 0; i < 3; i++)
				{
					tempInt = Tools.randMinMax(0, tempBoxList.size());
					tofind += tempBoxList.get(tempInt).getValue();
					tempBoxList.remove(tempInt);
				}
			}
			else
			{
				// Larger boards sum a random count of distinct boxes, then keep adding while the
				// total is under 10 and more than two boxes remain. Example: picks of 1, 2 and 3
				// give 6, so at least one more box is added.
				tempInt = Tools.randMinMax(3, 7);

				for(int i= 0; i < tempInt; i++)
				{
					int j = Tools.randMinMax(0, tempBoxList.size());
					tofind += tempBoxList.get(j).getValue();
					tempBoxList.remove(j);
				}

				while(tofind < 10 && tempBoxList.size()>2){
					int j = Tools.randMinMax(0, tempBoxList.size());
					tofind += tempBoxList.get(j).getValue();
					tempBoxList.remove(j);
				}
				
			}
			
				

			return tofind;

		} else if (mode == 2) {
			
			totalSum = 1;

			
			ArrayList<Box> tempBoxList = new ArrayList<Box>();

			for (int i = 0; i < GameScreen.boxList.size(); i++) {
				if (GameScreen.boxList.get(i).isActive) {
					tempBoxList.add(GameScreen.boxList.get(i));
				}
			}
			// One active box gives its own value. More than one gives the product of two distinct
			// boxes: 4 and 7 give 28.
			if (tempBoxList.size() == 1)
			{
				tofind = tempBoxList.get(0).getValue();
			}
			else if(tempBoxList.size()>1)
			{
				int temp = Tools.randMinMax(0, tempBoxList.size());
				tofind = tempBoxList.get(temp).getValue();
				tempBoxList.remove(temp);
				temp = Tools.randMinMax(0, tempBoxList.size());
				tofind *= tempBoxList.get(temp).getValue();
				
			}

			return tofind;

		}
		return tofind;

	}

	public void finish() {
		isFinish = true;

		// Only a strictly higher score replaces a stored record. With no record stored (-1), any
		// score is saved, even a negative one.
		if (currentScore > record || record == -1) {
			record = currentScore;
			PlayMathApp.prefs.putInteger(
					"mode" + String.valueOf(mode) + "-"
							+ String.valueOf(difficulty), record);
			PlayMathApp.prefs.flush();
			isNewRecord = true;
		}

	}

}
