// Stand-in for libGDX 0.9's AssetManager: queues assets, loads them from internal files and hands
// them out by name.
package com.badlogic.gdx.assets;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class AssetManager {
	private final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<String, Class<?>>();
	private final HashMap<String, Object> loaded = new HashMap<String, Object>();
	private TextureAtlasLoader atlasLoader;
	private int queued;

	/**
	 * The type argument is ignored: this stub keeps a single atlas loader, whereas libGDX
	 * registers a loader for each asset type.
	 */
	public void setLoader(Class<TextureAtlas> type, TextureAtlasLoader loader) {
		atlasLoader = loader;
	}

	public void load(String fileName, Class<?> type) {
		if (!loaded.containsKey(fileName) && queue.put(fileName, type) == null)
			queued++;
	}

	/** Loads the next queued asset; true once nothing waits. */
	public boolean update() {
		if (!queue.isEmpty()) {
			Map.Entry<String, Class<?>> next = queue.entrySet().iterator().next();
			queue.remove(next.getKey());
			loaded.put(next.getKey(), loadAsset(next.getKey(), next.getValue()));
		}
		if (queue.isEmpty())
			queued = 0;
		return queue.isEmpty();
	}

	public void finishLoading() {
		while (!update()) {
		}
	}

	private Object loadAsset(String fileName, Class<?> type) {
		if (type == TextureAtlas.class)
			return atlasLoader != null ? atlasLoader.load(fileName) : new TextureAtlas(Gdx.files.internal(fileName));
		if (type == BitmapFont.class)
			return new BitmapFont(Gdx.files.internal(fileName));
		if (type == Sound.class)
			return new Sound(Gdx.files.internal(fileName));
		throw new RuntimeException("No loader for type: " + type.getSimpleName());
	}

	public float getProgress() {
		return queued == 0 ? 1 : (queued - queue.size()) / (float) queued;
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (asset == null)
			throw new RuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	/**
	 * Only forgets the assets, unlike libGDX, whose dispose also disposes each loaded asset.
	 */
	public void dispose() {
		queue.clear();
		loaded.clear();
		queued = 0;
	}
}
