/*
 * Plain holder for a world's full name, short name and level data string.
 */
package com.brararex.game.playmath.object;

public class World {
	public String name, shortName, strLevels;
	
	public World(String shortName, String name, String strLevels) {
		this.shortName=shortName;
		this.name=name;
		this.strLevels=strLevels;
	}
}
