// Stand-in for libGDX 0.9's box2d Filter: which fixtures may collide with which.
package com.badlogic.gdx.physics.box2d;

public class Filter {
	public short categoryBits = 1, maskBits = -1, groupIndex;
}
