// Stand-in for libGDX 0.9's Files: opens the application's internal files.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	public FileHandle internal(String path);
}
