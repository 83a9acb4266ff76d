package com.brararex.game.playmath;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.brararex.game.playmath.impl.IActivityRequestHandler;
import com.brararex.game.playmath.impl.IAndroidFunctions;
import com.brararex.game.playmath.res.Gfx;
import com.brararex.game.playmath.screen.MenuScreen;
import com.brararex.game.playmath.tools.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.mockito.MockedConstruction;

/**
 * Runs the game without GL or native code: textures, sprite batches and the GL calls are stand-ins
 * (each texture's file must exist), files, fonts and preferences are real, and the input processor that each screen sets is kept.
 */
public abstract class GameTestCase {
	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	protected final IAndroidFunctions market = mock(IAndroidFunctions.class);
	protected final IActivityRequestHandler ads = mock(IActivityRequestHandler.class);
	protected final Music music = mock(Music.class);
	protected ApplicationListener app;
	protected Preferences prefs;
	protected InputProcessor input;
	private final List<MockedConstruction<?>> renderer = new ArrayList<>();

	protected void standIn() {
		renderer.add(mockConstruction(Texture.class, (texture, context) -> {
			assertTrue(((FileHandle) context.arguments().get(0)).exists());
			when(texture.getWidth()).thenReturn(1024);
			when(texture.getHeight()).thenReturn(1024);
		}));
		renderer.add(mockConstruction(SpriteBatch.class, withSettings().defaultAnswer(RETURNS_DEEP_STUBS)));
		Gdx.graphics = mock(Graphics.class, RETURNS_DEEP_STUBS);
		window(800, 480);
		Gdx.gl = mock(GLCommon.class);
		Gdx.files = new LwjglFiles();
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newSound(any())).thenReturn(mock(Sound.class));
		when(Gdx.audio.newMusic(any())).thenReturn(music);
		prefs = new LwjglPreferences(Gdx.files.absolute(new File(tmp.getRoot(), "PlayMath").getPath()));
		Gdx.app = mock(Application.class);
		when(Gdx.app.getPreferences("PlayMath")).thenReturn(prefs);
		Gdx.input = mock(Input.class);
		doAnswer(call -> input = call.getArgument(0)).when(Gdx.input).setInputProcessor(any());
		Gfx.isLoad = false;
	}

	@After
	public void closeStandIns() {
		renderer.forEach(MockedConstruction::close);
	}

	protected void window(int width, int height) {
		when(Gdx.graphics.getWidth()).thenReturn(width);
		when(Gdx.graphics.getHeight()).thenReturn(height);
	}

	/** Starts the game that PlayMathApp makes with the test's callbacks, up to its menu. */
	protected void start() {
		standIn();
		start(new PlayMathApp(market, ads));
	}

	protected void start(ApplicationListener listener) {
		app = listener;
		app.create();
		for (int i = 0; i < 100 && !(PlayMathApp.screen instanceof MenuScreen); i++) {
			frame();
		}
	}

	/** One frame of the game loop, with five fixed steps of time built up so that it need not sleep. */
	protected void frame() {
		PlayMathApp.accum += 5 * PlayMathApp.step;
		app.render();
	}

	/** Touches the window at the pixel that shows the game point x, y. */
	protected void touch(float x, float y) {
		input.touchDown(Math.round(PlayMathApp.viewport.x + x * Tools.getScaleX()),
				Math.round(PlayMathApp.viewport.y + y * Tools.getScaleY()), 0, 0);
	}

	protected void touch(Sprite sprite) {
		touch(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}
}
