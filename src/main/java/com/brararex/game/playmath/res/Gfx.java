/*
 * Loads and keeps every sprite, the font and the single SpriteBatch as static fields shared across
 * the game. loadSplash must run first, since it creates the batch and its projection before the
 * splash images; loadGFX then loads everything else and sets isLoad. The projection puts y=0 at
 * the top of the screen, so every texture region is flipped vertically and the font is created
 * flipped to appear upright in that space. All textures use nearest filtering, which keeps pixels
 * sharp when scaled.
 */
package com.brararex.game.playmath.res;

import com.brararex.game.playmath.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Gfx {
	public static Sprite logosplash,backgroundwhite,headermenu;
	public static BitmapFont font;
	public static SpriteBatch spriteBatch;
	/**
	 * Set only at the end of loadGFX, so it turns true once all game sprites and the font exist.
	 */
	public static boolean isLoad=false;
	public static Sprite areagame,buttoncase,background,headergame,tofindarea,areascore,areatime,areacombo;
	public static Sprite buttonpause,buttonretry,buttonmenu,buttonplay,buttonaddition,buttonmultiplication;
	public static Sprite buttonmarket,buttonsound,buttonsoundlock,buttonreturn,newrecord,resultbad,resultnotbad,resultohbad,resultgood,resultexcellent;
	public static Sprite record,buttoneasy,buttonnormal,buttonhard;
	public static Sprite backgroundblack,arrowcombo,arrowobjective,txtadd,txtcombo,txtmultiply,txtobjective,txttouch;
	public static void loadGFX() {
		// Each width and height cut the region from the image's top-left corner rather than
		// reading the file's size.
		areagame=new Sprite(loadTxSprite("gfx/decors/areagame.png",470,470));
		buttoncase=new Sprite(loadTxSprite("gfx/ui/case.png",55,55));
		background=new Sprite(loadTxSprite("gfx/decors/background.png",480,800));
		headergame=new Sprite(loadTxSprite("gfx/decors/headergame.png",281,46));
		tofindarea=new Sprite(loadTxSprite("gfx/decors/tofindarea.png",164,119));
		areascore=new Sprite(loadTxSprite("gfx/decors/areascore.png",209,135));
		areacombo=new Sprite(loadTxSprite("gfx/decors/areacombo.png",164,95));
		areatime=new Sprite(loadTxSprite("gfx/decors/areatime.png",209,74));
		buttonpause=new Sprite(loadTxSprite("gfx/ui/buttonpause.png",74,74));
		buttonretry=new Sprite(loadTxSprite("gfx/ui/buttonretry.png",311,120));
		buttonmenu=new Sprite(loadTxSprite("gfx/ui/buttonmenu.png",311,120));
		buttonplay=new Sprite(loadTxSprite("gfx/ui/buttonplay.png",311,120));
		buttonmarket=new Sprite(loadTxSprite("gfx/ui/buttonmarket.png",94,94));
		buttonsound=new Sprite(loadTxSprite("gfx/ui/buttonsound.png",94,94));
		buttonsoundlock=new Sprite(loadTxSprite("gfx/ui/buttonsoundlock.png",94,94));
		buttonreturn=new Sprite(loadTxSprite("gfx/ui/buttonreturn.png",94,94));
		buttonaddition=new Sprite(loadTxSprite("gfx/ui/buttonaddition.png",312,232));
		buttonmultiplication=new Sprite(loadTxSprite("gfx/ui/buttonmultiplication.png",312,232));
		buttoneasy=new Sprite(loadTxSprite("gfx/ui/buttoneasy.png",312,152));
		buttonnormal=new Sprite(loadTxSprite("gfx/ui/buttonnormal.png",312,152));
		buttonhard=new Sprite(loadTxSprite("gfx/ui/buttonhard.png",312,152));
		newrecord=new Sprite(loadTxSprite("gfx/decors/newrecord.png",480,95));
		resultbad=new Sprite(loadTxSprite("gfx/decors/resultbad.png",480,95));
		resultnotbad=new Sprite(loadTxSprite("gfx/decors/resultnotbad.png",480,95));
		resultohbad=new Sprite(loadTxSprite("gfx/decors/resultohbad.png",480,95));
		resultgood=new Sprite(loadTxSprite("gfx/decors/resultgood.png",480,95));
		resultexcellent=new Sprite(loadTxSprite("gfx/decors/resultexcellent.png",480,95));
		record=new Sprite(loadTxSprite("gfx/decors/record.png",212,42));
		// A 1x1 region, which only covers an area once the caller sizes or scales it up.
		backgroundblack=new Sprite(loadTxSprite("gfx/tuto/backgroundblack.png",1,1));
		arrowcombo=new Sprite(loadTxSprite("gfx/tuto/arrowcombo.png",87,32));
		arrowobjective=new Sprite(loadTxSprite("gfx/tuto/arrowobjective.png",93,32));
		txtadd=new Sprite(loadTxSprite("gfx/tuto/txtadd.png",390,117));
		txtcombo=new Sprite(loadTxSprite("gfx/tuto/txtcombo.png",124,29));
		txtmultiply=new Sprite(loadTxSprite("gfx/tuto/txtmultiply.png",428,117));
		txtobjective=new Sprite(loadTxSprite("gfx/tuto/txtobjective.png",186,29));
		txttouch=new Sprite(loadTxSprite("gfx/tuto/txttouch.png",294,73));
		// The last argument flips the glyphs so text reads upright under the y-down projection.
		font=new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),Gdx.files.internal("gfx/showcard.png"),true);
		isLoad=true;
	}
	public static void setDefaultProjectionMatrix() {
		// Maps Tools.WIDTH by Tools.HEIGHT game units onto the screen with the origin at the
		// top-left and y growing downward.
		spriteBatch.getProjectionMatrix().setToOrtho(0.0F,Tools.WIDTH,Tools.HEIGHT,0.0f,0,1f);
	}
	
	public static void loadSplash() {
		// drawText and every render draw through this batch, so it must exist before they are
		// called.
		spriteBatch=new SpriteBatch();
		setDefaultProjectionMatrix();
		logosplash=new Sprite(loadTxSprite("gfx/decors/logosplash.png",480,50));
		backgroundwhite=new Sprite(loadTxSprite("gfx/decors/backgroundwhite.png",1,1));
		headermenu=new Sprite(loadTxSprite("gfx/decors/headermenu.png",409,68));
	}
	
	
	
	
	
	
	
	private static Sprite[] split(String name,int width,int height){
		return split(name,width,height,false,1f);
	}
	
	/**
	 * Cuts a sheet into width by height tiles stored row by row at index x+y*xSlices; leftover
	 * edge pixels are dropped, so a 100x64 sheet cut into 32x32 tiles gives 3x2 = 6 tiles.
	 */
	private static Sprite[] split(String name,int width,int height,boolean flipX,float scale){
		Texture texture=new Texture(Gdx.files.internal(name));
		texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		int xSlices = texture.getWidth()/width;
		int ySlices = texture.getHeight()/height;
		Sprite[] res = new Sprite[xSlices*ySlices];
		for(int y=0; y<ySlices; y++) {
			for(int x=0; x<xSlices; x++) {
				res[x+y*xSlices]=new Sprite(new TextureRegion(texture,x*width,y*height,width,height));
				// Always flipped vertically for the y-down projection, and horizontally only when
				// flipX is set.
				res[y*xSlices+x].flip(flipX, true);
				// With a scale other than 1 the origin moves to the top-left corner, so the sprite
				// grows from its position instead of its centre.
				if(scale!=1) res[y*xSlices+x].setOrigin(0f, 0f);
				res[y*xSlices+x].setScale(scale);
			}
		}
		return res;
	}
	
	/**
	 * Same as loadTxSprite but without the vertical flip.
	 */
	public static TextureRegion load(String name,int width,int height) {
		Texture texture=new Texture(Gdx.files.internal(name));
		texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		return new TextureRegion(texture,0,0,width,height);
	}
	
	public static TextureRegion loadTxSprite(String name,int width,int height) {
		Texture texture=new Texture(Gdx.files.internal(name));
		texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		TextureRegion region = new TextureRegion(texture,0,0,width,height);
		region.flip(false, true);
		return region;
	}
	
	/**
	 * Uploads the pixmap into a new texture with the same nearest filtering as the loaders.
	 */
	public static Texture toTexture(Pixmap pixmap) {
		Texture texture=new Texture(pixmap);
		texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
		return texture;
	}
	
	/**
	 * Draws a 70% opaque black shadow offset up and left by 3 times the scale, then the coloured
	 * text; at scale 2 the shadow sits 6 units away. The font keeps this scale and colour
	 * afterwards.
	 */
	public static void drawText(int x, int y, String text, float scale, float r, float g, float b) {
		font.setColor(0,0,0,0.7f);
		font.setScale(scale);
		font.draw(spriteBatch, text, x-3f*scale, y-3f*scale);
		font.setColor(r,g,b,1);
		font.draw(spriteBatch,text,x,y);
	}
}
