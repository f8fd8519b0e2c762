// Stand-in for libGDX 0.9's Application: what the game asks of its host.
package com.badlogic.gdx;

public interface Application {
	public Preferences getPreferences(String name);
}
