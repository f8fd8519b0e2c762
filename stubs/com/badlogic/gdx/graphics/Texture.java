// Stand-in for libGDX 0.9's Texture: an image file, of which only the size is read (PNG header).
// Drawing is not rebuilt.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
	private final int width, height;

	public Texture(FileHandle file) {
		byte[] png = file.readBytes();
		width = readInt(png, 16);
		height = readInt(png, 20);
	}

	private static int readInt(byte[] b, int at) {
		return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
