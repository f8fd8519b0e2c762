// Stand-in for libGDX 0.9's TextureAtlasLoader: loads an atlas through a file resolver.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class TextureAtlasLoader {
	private final FileHandleResolver resolver;

	public TextureAtlasLoader(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	public TextureAtlas load(String fileName) {
		return new TextureAtlas(resolver.resolve(fileName));
	}
}
