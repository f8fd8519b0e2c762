// Stand-in for libGDX 0.9's Animation: the game only declares fields of this type.
package com.badlogic.gdx.graphics.g2d;

public class Animation {
}
