// Stand-in for libGDX 0.9's Preferences: a small store of named values kept across starts.
package com.badlogic.gdx;

public interface Preferences {
	public int getInteger(String key, int defValue);

	public Preferences putInteger(String key, int val);

	public void flush();
}
