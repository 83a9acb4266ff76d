/*
 * Holds the level data for three worlds as one packed string each and reads single levels out of
 * it. fillWorldList must run before any getter. It replaces worldList with three World objects
 * whose level strings are built here, and each getter splits that string anew on every call. Best
 * scores come from the preferences under "score" plus the world index, as a '/'-separated list
 * that getRecord reads.
 */
package com.brararex.game.playmath.tools;

import com.brararex.game.playmath.PlayMathApp;
import com.brararex.game.playmath.object.World;

import java.util.ArrayList;

public class Levels {
	/**
	 * Null until fillWorldList runs; indexed by world number 0 to 2 in the order the worlds are
	 * added.
	 */
	public static ArrayList<World> worldList;
	public static int currentWorld = 0;

	// each level: objective map;starting map;max tries, levels separated by '/'
	public static void fillWorldList() {
		// A new list is made on each call, so running fillWorldList again drops the earlier World
		// objects rather than adding duplicates.
		worldList = new ArrayList<>();
		String lvlWorld1 = "";
		// Each entry is objective;start;tries followed by '/', e.g. the first level has objective
		// 111111111, start 000000000 and 1 try. The maps shown are 9, 16 or 25 characters of 0 and
		// 1, and tries run from 1 to 4.
		lvlWorld1 += "111111111;000000000;1/"											;//1
		lvlWorld1 += "111111111;001010100;2/"											;//2
		lvlWorld1 += "1011101101000011;1100110000110011;1/"							;//3
		lvlWorld1 += "0110111111111001;1001000000001001;2/"							;//4
		lvlWorld1 += "1101111011000001110011100;1101111011000001101111011;1/"			;//5
		lvlWorld1 += "1110010010100100111000000;0000001110011100111000000;1/"			;//6
		lvlWorld1 += "0000001110010010100100111;0000001110011100111000000;1/"			;//7
		lvlWorld1 += "111001011;111101111;2/"											;//8
		lvlWorld1 += "000000000;101101101;2/"											;//9

		lvlWorld1 += "1100000000111100;1100001111000011;2/"							;
		lvlWorld1 += "0010001010011001;1001100110011001;2/"							;
		lvlWorld1 += "1000101010000000111010101;1000101010000000101010001;2/"			;//12
		lvlWorld1 += "1100011000110001100011000;0000000000000000000000000;2/"			;
		lvlWorld1 += "1010110001110111010110001;1010110001110111000110101;2/"			;
		lvlWorld1 += "1100011000001000001100011;1111111111111111111111111;2/"			;


		lvlWorld1 += "1100001111111001;0000011001100000;3/"							;
		lvlWorld1 += "1111011101001110;0000011001100000;3/"							;
		lvlWorld1 += "0000000111100001;1100001111000011;3/"							;
		lvlWorld1 += "0000100000010111;0000011001100000;3/"							;
		lvlWorld1 += "0010110111100011;0000111100001111;3/"							;
		lvlWorld1 += "0011101101000000101000000;1101110001000001000111011;3/"			;
		lvlWorld1 += "1000111111101011010111011;1111110001100011000111111;3/"			;
		lvlWorld1 += "0001101101100101110010010;0000001110011100111000000;3/"			;
		lvlWorld1 += "1000100100110000110110010;0111011011110110111010001;3/"			;
		lvlWorld1 += "1011010010110111010110001;1010110001110111000110101;3/"			;
		lvlWorld1 += "1101111011000000000000000;1111111111111111111111111;4/"			;
		lvlWorld1 += "0101100010111001110011111;1001111101110111111111011;4/"			;
		lvlWorld1 += "1010110010111111000110110;0101010001000001000101010;4/"			;
		lvlWorld1 += "1100000000000001010101101;1101111011000001101111011;4/"			;
		// The last entry has no trailing '/'. With one, split would still drop the trailing empty
		// string, so the level count would stay the same.
		lvlWorld1 += "1101110101000110101000100;1101110001000001000111011;4"			;



		// Each world here gets 30 levels, so getMaxLevelInWorld returns 30 for worlds 0, 1 and 2.
		worldList.add(new World("I","classic",lvlWorld1));



		String lvlWorld2 = "";
		lvlWorld2 += "101001011;010000010;2/"											;//1
		lvlWorld2 += "110110101;000011000;2/"											;//2
		lvlWorld2 += "101110011;011011000;2/"											;//3
		lvlWorld2 += "0101001001010001;0001011001100001;2/"							;//4
		lvlWorld2 += "1100000101011110;0000110110110000;2/"							;//5
		lvlWorld2 += "0110111011110011;0110100110110111;2/"							;//6
		lvlWorld2 += "1001010100101101;1001011001101001;2/"							;//7
		lvlWorld2 += "1001001001110111010001100;0111010101110111011101111;2/"			;//8
		lvlWorld2 += "1000101110101110111010001;1000101110011110111010001;2/"			;//9

		lvlWorld2 += "0100101001001111001010010;0111001110000000111001110;2/"			;
		lvlWorld2 += "011101011;010010101;3/"											;
		lvlWorld2 += "111001001;011011000;3/"											;
		lvlWorld2 += "011010011;010101010;3/"											;
		lvlWorld2 += "1001100011000011;1001011001101001;3/"							;
		lvlWorld2 += "0100101001000111;0110011001101001;3/"							;
		lvlWorld2 += "0101110100111100;0110100110110111;3/"							;
		lvlWorld2 += "1100001101010110;1001011000000110;3/"							;
		lvlWorld2 += "0100110101101011010100111;0111001110101011010111011;3/"			;

		lvlWorld2 += "1110010011110101010011011;0000001111000010111100000;3/"			;
		lvlWorld2 += "1111111000101100101001101;1000101110011100111010001;3/"			;
		lvlWorld2 += "0101100010101000;0110001001000110;4/"							;
		lvlWorld2 += "1010010101001011;0110100110110111;4/"							;
		lvlWorld2 += "0010110010101101;0000110110110000;4/"							;
		lvlWorld2 += "0010101000001100;0110100110110111;4/"							;
		lvlWorld2 += "1011011111000110;1001011000000110;4/"							;
		lvlWorld2 += "1100100101111101000000010;0111101111011110111100001;4/"			;
		lvlWorld2 += "0111010010001110111010010;0111010101110111010101110;4/"			;
		lvlWorld2 += "1111111111011010111001110;0001101101011010110100011;4/"			;
		lvlWorld2 += "1000001011010010111010101;1000001111010010111010001;4/"			;
		lvlWorld2 += "1011010110010101001001101;0111001110011100111010001;4"			;


		worldList.add(new World("II","abc",lvlWorld2));


		String lvlWorld3 = "";
		lvlWorld3 += "101001101;001101101;2/"											;//1
		lvlWorld3 += "000100010;001101101;2/"											;//2
		lvlWorld3 += "010101101;001101101;2/"											;//3
		lvlWorld3 += "1101101101001001;1101101100001101;2/"							;//4
		lvlWorld3 += "1101011000100010;1101100111011101;2/"							;//5
		lvlWorld3 += "1101001010010100;1101101100001101;2/"							;//6
		lvlWorld3 += "0000010000111101;1101100111011101;2/"							;//7
		lvlWorld3 += "1010001011110010111010001;1000001111000010111010001;2/"			;//8
		lvlWorld3 += "0000001111000100010111010;0000001111000011111000001;2/"			;//9

		lvlWorld3 += "0101001101011101011010001;0100101110011010111001001;2/"			;
		lvlWorld3 += "110000000;000110101;3/"											;
		lvlWorld3 += "000001100;000110101;3/"											;
		lvlWorld3 += "101110101;001101101;3/"											;
		lvlWorld3 += "0111010101010100;0000111011011011;3/"							;
		lvlWorld3 += "0011001101010100;1000100011101000;3/"							;
		lvlWorld3 += "0011001100000110;1000100011101000;3/"							;
		lvlWorld3 += "0110000011111110;1101101100001101;3/"							;
		lvlWorld3 += "0110010100110001101100011;0110001011010010101001101;3/"			;
		lvlWorld3 += "1100000100110110101111101;1000101101110111011100001;3/"			;
		lvlWorld3 += "0000100101010011111100010;1110111001101010000011101;3/"			;
		lvlWorld3 += "0100010000110010;0000111011011011;4/"							;
		lvlWorld3 += "0110000000010000;1101101100001101;4/"							;
		lvlWorld3 += "0110111001100000;1101101100001101;4/"							;
		lvlWorld3 += "1111010100111101;1101100111011101;4/"							;
		lvlWorld3 += "0010000000011011;0000111011011011;4/"							;
		lvlWorld3 += "0010011011110001000001011;0100101110011010101101000;4/"			;
		lvlWorld3 += "1100001100110100101101111;0000001111000011111000001;4/"			;
		lvlWorld3 += "0111111110110111001000111;0100001011010010111001001;4/"			;
		lvlWorld3 += "0100110010100011000101010;0110101010010100101001101;4/"			;
		lvlWorld3 += "0110100100000100001101010;0110101010011000111001001;4"			;
		worldList.add(new World("III","number",lvlWorld3));
	}

	public static int getMaxLevelInWorld(int world) {
		// Counts the '/'-separated entries. It throws IndexOutOfBoundsException for a world index
		// outside 0 to 2 and NullPointerException if fillWorldList has not run.
		return worldList.get(world).strLevels.split("/").length;
	}

	public static String getMapObj(int world, int lvl) {
		// lvl is 0-based: getMapObj(0, 0) is 111111111. A lvl at or past the level count throws
		// ArrayIndexOutOfBoundsException.
		return worldList.get(world).strLevels.split("/")[lvl].split(";")[0];
	}

	public static String getMapPlay(int world, int lvl) {
		// Second field of the entry, e.g. getMapPlay(0, 1) returns 001010100.
		return worldList.get(world).strLevels.split("/")[lvl].split(";")[1];
	}

	public static int getMaxTry(int world, int lvl) {
		// Third field parsed as an int, e.g. getMaxTry(0, 2) gives 1 and getMaxTry(0, 15) gives 3.
		return Integer.parseInt(worldList.get(world).strLevels.split("/")[lvl].split(";")[2]);
	}

	public static int getRecord(int world, int lvl) {
		// Reads key score0 for world 0, for example. A missing key gives "", which splits to one
		// empty entry, so every level then returns -1.
		String[] recordList = PlayMathApp.prefs.getString("score" + world, "").split("/");
		int tmp = -1;
		String record = "";
		// Returns -1 when lvl is past the stored list or its entry is empty, e.g. "12//9" gives
		// 12, -1 and 9 for levels 0 to 2 and -1 for level 3. A non-numeric entry throws
		// NumberFormatException.
		if (lvl < recordList.length){
			record = recordList[lvl];
		}
		if (!record.equals("")) {
			tmp = Integer.parseInt(record);
		}
		return tmp;
	}
}
