// Stand-in for libGDX 0.9's Sound: a sound file, read and counted when played. There is no device
// to play it on.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
	public int plays;

	public Sound(FileHandle file) {
		file.readBytes();
	}

	public long play() {
		return ++plays;
	}
}
