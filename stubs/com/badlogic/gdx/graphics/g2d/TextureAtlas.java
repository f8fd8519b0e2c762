// Stand-in for libGDX 0.9's TextureAtlas: reads a pack file's pages and their named regions.
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class TextureAtlas {
	public static class AtlasRegion extends TextureRegion {
		public String name;

		public AtlasRegion(Texture texture, int x, int y, int width, int height) {
			super(texture, x, y, width, height);
		}
	}

	private final HashMap<String, AtlasRegion> regions = new HashMap<String, AtlasRegion>();

	public TextureAtlas(FileHandle packFile) {
		String[] lines = packFile.readString().split("\r?\n");
		Texture page = null;
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			if (line.trim().isEmpty()) {
				page = null;
			} else if (page == null) {
				page = new Texture(packFile.parent().child(line.trim()));
				while (i + 1 < lines.length && lines[i + 1].contains(":"))
					i++;
			} else if (!line.startsWith(" ")) {
				// Only xy and size are read; libGDX also applies rotate, orig and offset, which
				// are skipped here.
				int[] xy = null, size = null;
				while (i + 1 < lines.length && lines[i + 1].startsWith(" ")) {
					String[] pair = lines[++i].trim().split(":");
					if (pair[0].equals("xy"))
						xy = ints(pair[1]);
					else if (pair[0].equals("size"))
						size = ints(pair[1]);
				}
				AtlasRegion region = new AtlasRegion(page, xy[0], xy[1], size[0], size[1]);
				region.name = line;
				regions.put(line, region);
			}
		}
	}

	private static int[] ints(String value) {
		String[] parts = value.split(",");
		return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
	}

	public AtlasRegion findRegion(String name) {
		return regions.get(name);
	}

	public Sprite createSprite(String name) {
		AtlasRegion region = regions.get(name);
		return region == null ? null : new Sprite(region);
	}

	/**
	 * Textures are not released here, as libGDX's dispose does.
	 */
	public void dispose() {
	}
}
