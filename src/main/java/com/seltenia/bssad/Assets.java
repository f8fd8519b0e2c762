/*
 * Keeps the game's shared assets in static fields that any class can read. create builds an
 * AssetManager whose texture-atlas loader is resolution-aware and queues fonts, two atlases and
 * sounds. The manager must finish loading before setAtlas copies the loaded objects into the
 * static fields. dispose releases the main atlas and the manager.
 */
package com.seltenia.bssad;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {
	public static final String TELECOM = "AND";
	public static final String KT_APPID = "KT_APP_ID";
	public static final String LG_APPID = "LG_APP_ID";
	public static final String SK_APPID = "SK_APP_ID";
	
	/**
	 * Static and null until create assigns a new manager, so every user shares the one create made
	 * last.
	 */
	public static AssetManager manager;
	
	public static TextureAtlas atlas;
	public static TextureAtlas atlasAd;

	public static BitmapFont gtFont;
	public static BitmapFont gtFont2;
	public static BitmapFont gtFont3;
	
	public static Sound selectSound;
	public static Sound startSound;
	public static Sound clearSound;
	public static Sound gameoverSound;
	public static Sound edgeSound;
	public static Sound ballhitSnd;
	public static Sound ballbombSnd;
	public static Sound poweredUp;
	public static Sound balljumpSnd;
	public static Sound dieSound;
	public static Sound medSound;
	public static Sound medLSound;

	/**
	 * These arrays have fixed sizes; their slots start null and nothing in this class fills them.
	 */
	public static Texture[] txtBg = new Texture [4];
	public static Sprite[] sprBg = new Sprite [4];
	public static Sound[] eSound = new Sound [8];
	
	
	private void load()
	{
		// queue assets only when nothing else is pending
		if(manager.getProgress() >= 1.f)
		{
			manager.load("data/gt.fnt", BitmapFont.class);
			manager.load("data/gt2.fnt", BitmapFont.class);
			manager.load("data/gt3.fnt", BitmapFont.class);
			
			manager.load("data/pack.pack", TextureAtlas.class);
			manager.load("data/ad.pack", TextureAtlas.class);
			
			manager.load("data/select.ogg", Sound.class);
			manager.load("data/ballhit.ogg", Sound.class);
			manager.load("data/ballbomb.ogg", Sound.class);
			
			manager.load("data/balljump.ogg", Sound.class);
			manager.load("data/gameover.ogg", Sound.class);
			manager.load("data/clear.ogg", Sound.class);
		}
	}
	
	public void create()
	{
		int width = 480, height = 800;
		
		// Gives the resolver a single 480x800 entry with the ".480x800" suffix, so atlas paths are
		// looked up in a subfolder of that name.
		ResolutionFileResolver.Resolution res = new ResolutionFileResolver.Resolution(width, height, "." + width + "x" + height);
		InternalFileHandleResolver resolver = new InternalFileHandleResolver();
		ResolutionFileResolver resfileresolver = new ResolutionFileResolver(resolver, res);
		
		manager = new AssetManager();
		// Only TextureAtlas goes through the resolution resolver; fonts and sounds use the
		// manager's default loaders.
		manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resfileresolver));
		
		// This only queues the assets; none can be fetched until the manager has finished loading
		// them.
		load();
		
	}
	
	/**
	 * Call only after setAtlas, because the static atlas stays null until then.
	 */
	public void dispose()
	{
		atlas.dispose();
		manager.dispose();		
	}
	
	public void setAtlas()
	{
		// AssetManager.get throws if the asset is not loaded, so this must follow finished
		// loading, and each path must match the one queued in load exactly.
		gtFont = manager.get("data/gt.fnt", BitmapFont.class);
		gtFont2 = manager.get("data/gt2.fnt", BitmapFont.class);
		gtFont3 = manager.get("data/gt3.fnt", BitmapFont.class);
		atlas = manager.get("data/pack.pack", TextureAtlas.class);
		atlasAd = manager.get("data/ad.pack", TextureAtlas.class);
		selectSound = manager.get("data/select.ogg", Sound.class);
		ballhitSnd = manager.get("data/ballhit.ogg", Sound.class);
		ballbombSnd = manager.get("data/ballbomb.ogg", Sound.class);
		balljumpSnd = manager.get("data/balljump.ogg", Sound.class);
		gameoverSound = manager.get("data/gameover.ogg", Sound.class);
		clearSound = manager.get("data/clear.ogg", Sound.class);
	}
}
