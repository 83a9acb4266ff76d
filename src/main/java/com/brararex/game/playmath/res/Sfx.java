/*
 * Loads the sound effects and background music, and plays them only while Tools.soundEnabled is
 * set.
 */
package com.brararex.game.playmath.res;

import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Sfx {
	
	public static Sound button,numberfound;
	public static Music music;
	
	public static void load() {
		button=load("sfx/button.wav");
		music=loadMusic("sfx/musiclq.mp3");
	}
	
	/**
	 * A failed load is swallowed and returns null, which the play methods skip.
	 */
	private static Sound load(String name) {
		Sound sound=null;
		try{
			sound=Gdx.audio.newSound(Gdx.files.internal(name));
		}catch(Exception e) {}
		return sound;
	}
	
	private static Music loadMusic(String name) {
		return Gdx.audio.newMusic(Gdx.files.internal(name));
	}
	
	public static void play(Sound s) {
		if(Tools.soundEnabled && s!=null) s.play();
	}
	
	public static void play(Sound s, float volume) {
		if(Tools.soundEnabled && s!=null) s.play(volume);
	}
	
	public static void play(Music m) {
		// Starts only when the track is not already playing, so repeated calls don't restart it,
		// and sets it to loop.
		if(Tools.soundEnabled && !m.isPlaying()) {m.play();m.setLooping(true);}
	}
	
	public static void stop(Music m) {
		if(m.isPlaying()) m.stop();
	}
	
}
