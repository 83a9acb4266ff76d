/*
 * Plays rounds through the touch and frame helpers of GameTestCase and checks scoring, targets,
 * timing, records, pause and the tutorial. Rounds are entered from the menu as a player would,
 * with the tutorial flag already cleared in prefs unless the test is about the tutorial. Tests
 * then overwrite box values, box types and the target in GameScreen's static state, touch boxes at
 * their centres and run a frame so the round logic acts on the selection.
 */
package com.brararex.game.playmath;

import static org.junit.Assert.*;

import com.brararex.game.playmath.object.Box;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.screen.GameScreen;
import com.brararex.game.playmath.screen.MenuScreen;
import com.brararex.game.playmath.screen.TutorialScreen;

import java.util.List;

import org.junit.Test;

public class GameRoundTest extends GameTestCase {

	/** Goes from the menu into an EASY round of the mode, as a player does. */
	private void play(int mode) {
		touch(Gfx.buttonplay);
		touch(mode == 1 ? Gfx.buttonaddition : Gfx.buttonmultiplication);
		touch(Gfx.buttoneasy);
	}

	/**
	 * Storing the tutorial flag as false before playing keeps the tutorial screen from replacing
	 * the round on its first frame.
	 */
	private void playWithoutTutorial(int mode) {
		start();
		prefs.putBoolean("tuto" + mode, false);
		play(mode);
	}

	/**
	 * Sets a board box's value and type in place, so the test controls what touching it adds or
	 * multiplies.
	 */
	private Box box(int index, int value, int type) {
		Box box = GameScreen.boxList.get(index);
		box.setValue(value);
		box.setType(type);
		return box;
	}

	private void touch(Box box) {
		// Adds half the box sprite's size to the box position to hit its centre.
		touch(box.getX() + Gfx.buttoncase.getWidth() / 2, box.getY() + Gfx.buttoncase.getHeight() / 2);
	}

	@Test
	public void additionClearsBoxesThatMakeTheTargetAndScoresThemWithTheCombo() {
		playWithoutTutorial(1);
		Box a = box(0, 2, Box.TYPE1), b = box(1, 3, Box.TYPE1), c = box(2, 4, Box.TYPE2), d = box(3, 5, Box.TYPE1);
		// 2 + 3 makes the target of 5, so the next frame clears both boxes.
		GameScreen.toFind = 5;
		touch(a);
		touch(b);
		frame();
		assertFalse(a.isActive || b.isActive || a.isSelect);
		assertEquals(2, GameScreen.currentCombo);
		// Two boxes at 10 points each, times combo 2, give 40, and each box keeps 10 × 2 = 20 as
		// its own score.
		assertEquals(2 * 10 * 2, GameScreen.currentScore);
		assertEquals(20, a.getScore());
		assertEquals(0, GameScreen.totalSum);
		// Once the sum is reset to 0, a new positive target is expected.
		assertTrue(GameScreen.toFind > 0);

		GameScreen.toFind = 9;
		touch(c);
		touch(d);
		frame();
		assertFalse(c.isActive || d.isActive);
		// After this TYPE2 and TYPE1 pair the combo is expected back at 1, so the match adds 2 ×
		// 10 × 1 = 20 to reach 60.
		assertEquals(1, GameScreen.currentCombo);
		assertEquals(40 + 2 * 10 * 1, GameScreen.currentScore);
	}

	@Test
	public void multiplicationMatchesTheProductAndTouchingASelectedBoxUndoesIt() {
		playWithoutTutorial(2);
		Box a = box(0, 3, Box.TYPE0), b = box(1, 4, Box.TYPE0), c = box(2, 5, Box.TYPE0), d = box(3, 6, Box.TYPE3);
		GameScreen.toFind = 12;
		touch(a);
		touch(c);
		// Mode 2 multiplies, so 3 × 5 = 15.
		assertEquals(15, GameScreen.totalSum);
		touch(c);
		assertFalse(c.isSelect);
		// Touching a selected box again deselects it and divides its value back out, leaving 3.
		assertEquals(3, GameScreen.totalSum);
		touch(b);
		frame();
		assertFalse(a.isActive || b.isActive);
		// Box c was deselected before the match, so it stays on the board.
		assertTrue(c.isActive);
		assertEquals(40, GameScreen.currentScore);

		GameScreen.toFind = 5;
		// Touching the TYPE3 box of value 6 against a target of 5 is expected to drop it, leave
		// the product at 1, set the combo to 1 and take 10 × 2 = 20 off, leaving 20.
		touch(d);
		frame();
		assertFalse(d.isSelect);
		assertEquals(1, GameScreen.totalSum);
		assertEquals(1, GameScreen.currentCombo);
		assertEquals(40 - 10 * 2, GameScreen.currentScore);
	}

	@Test
	public void overshootingDropsTheSelectionWithThePenaltyAndResetsTheCombo() {
		playWithoutTutorial(1);
		GameScreen.currentCombo = 3;
		GameScreen.currentScore = 100;
		Box a = box(0, 6, Box.TYPE0), b = box(1, 7, Box.TYPE0);
		GameScreen.toFind = 10;
		touch(a);
		touch(b);
		frame();
		assertFalse(a.isSelect || b.isSelect);
		assertTrue(a.isActive && b.isActive);
		// 6 + 7 = 13 passes 10, so both boxes are deselected but stay on the board, and 2 × 10 × 3
		// = 60 comes off 100, leaving 40.
		assertEquals(100 - 2 * 10 * 3, GameScreen.currentScore);
		assertEquals(1, GameScreen.currentCombo);
		assertEquals(0, GameScreen.totalSum);
	}

	@Test
	public void targetsComeFromActiveBoxesAndClearingTheBoardEndsTheRound() {
		playWithoutTutorial(1);
		GameScreen game = (GameScreen) PlayMathApp.screen;
		List<Box> boxes = GameScreen.boxList;
		// Only boxes 0 and 1 stay active, so targets can come only from them.
		for (int i = 2; i < boxes.size(); i++) {
			boxes.get(i).isActive = false;
		}
		Box a = box(0, 4, Box.TYPE0), b = box(1, 5, Box.TYPE1);
		GameScreen.mode = 2;
		// With 4 and 5 left, mode 2 gives 4 × 5 = 20; without the 4, only 5 is left.
		assertEquals(20, game.generateNumber());
		a.isActive = false;
		assertEquals(5, game.generateNumber());
		a.isActive = true;
		GameScreen.mode = 1;
		GameScreen.toFind = game.generateNumber();
		// In mode 1 the same two boxes give 4 + 5 = 9.
		assertEquals(9, GameScreen.toFind);

		touch(a);
		touch(b);
		frame();
		assertEquals(0, GameScreen.toFind);
		// Clearing the last active boxes leaves no target and ends the round.
		assertTrue(GameScreen.isFinish);
	}

	@Test
	public void timeRunningOutEndsTheRoundAndKeepsTheBestScoreAsTheRecord() {
		playWithoutTutorial(1);
		// No record is stored yet for this mode and difficulty.
		assertEquals(-1, GameScreen.record);
		int[] scores = {-20, -30, 50};
		int[] records = {-20, -20, 50};
		for (int i = 0; i < scores.length; i++) {
			GameScreen.currentScore = scores[i];
			frame();
			// Moving lastmillis back by more than TIME_MAX makes the next frame find the round's
			// time spent.
			GameScreen.lastmillis -= GameScreen.TIME_MAX + 1;
			frame();
			assertTrue(GameScreen.isFinish);
			// Records are stored under "mode1-1" for mode 1 on EASY; -30 does not beat -20, so the
			// second round keeps -20 and flags no new record, while 50 does.
			assertEquals(records[i], prefs.getInteger("mode1-1", 0));
			assertEquals(records[i], GameScreen.record);
			assertEquals(i != 1, GameScreen.isNewRecord);
			// Retry starts a new round at score 0 on the same screen.
			touch(Gfx.buttonretry);
			assertFalse(GameScreen.isFinish);
			assertEquals(0, GameScreen.currentScore);
		}
		frame();
		GameScreen.lastmillis -= GameScreen.TIME_MAX + 1;
		frame();
		touch(Gfx.buttonmenu);
		assertTrue(PlayMathApp.screen instanceof MenuScreen);
	}

	@Test
	public void pauseButtonTogglesPauseAndBoxesIgnoreTouchesWhilePaused() {
		playWithoutTutorial(1);
		Box a = GameScreen.boxList.get(0);
		touch(Gfx.buttonpause);
		assertTrue(GameScreen.isPaused);
		touch(a);
		// Touches on boxes are ignored while paused.
		assertFalse(a.isSelect);
		touch(Gfx.buttonpause);
		assertFalse(GameScreen.isPaused);
		touch(a);
		assertTrue(a.isSelect);

		touch(Gfx.buttonpause);
		touch(Gfx.buttonmenu);
		assertTrue(PlayMathApp.screen instanceof MenuScreen);
		// Leaving through the menu button clears the pause flag.
		assertFalse(GameScreen.isPaused);
	}

	@Test
	public void firstGameOfAModeShowsTheTutorialOnceAndATouchReturnsToThatGame() {
		start();
		play(1);
		GameScreen game = (GameScreen) PlayMathApp.screen;
		frame();
		// The first frame of a mode's first game swaps to the tutorial, pauses the round and marks
		// the tutorial as seen.
		assertTrue(PlayMathApp.screen instanceof TutorialScreen);
		assertTrue(GameScreen.isPaused);
		assertFalse(prefs.getBoolean("tuto1", true));

		// Any touch on the tutorial returns to the same GameScreen instance, unpauses it and
		// reinstalls its input processor.
		touch(240, 400);
		assertSame(game, PlayMathApp.screen);
		assertFalse(GameScreen.isPaused);
		assertSame(GameScreen.gameScreenInput, input);
		frame();
		assertSame(game, PlayMathApp.screen);

		touch(Gfx.buttonpause);
		touch(Gfx.buttonmenu);
		// The stored flag keeps the second game of this mode free of the tutorial.
		play(1);
		frame();
		assertTrue(PlayMathApp.screen instanceof GameScreen);
	}

	@Test
	public void boardNumbersAreLargeEnoughToReadAndFitTheirBoxesAndTheTargetArea() {
		playWithoutTutorial(1);
		Gfx.font.setScale(1f);
		float digits = Gfx.font.getBounds("0123456789").height;
		// At scale 1 the digits must stand 32 to 36 pixels tall; at the board scale 0.6 and the
		// target scale 1.7, two digits must fit inside the box and the target area.
		assertTrue(digits >= 32 && digits <= 36);
		Gfx.font.setScale(0.6f);
		assertTrue(Gfx.font.getBounds("88").width < Gfx.buttoncase.getWidth());
		Gfx.font.setScale(1.7f);
		assertTrue(Gfx.font.getBounds("88").width < Gfx.tofindarea.getWidth());
	}
}
