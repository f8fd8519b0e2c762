// Stand-in for libGDX 0.9's box2d WeldJoint; the game only declares a field of this type.
package com.badlogic.gdx.physics.box2d.joints;

public class WeldJoint {
}
