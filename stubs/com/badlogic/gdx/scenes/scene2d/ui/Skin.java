// Stand-in for libGDX 0.9's scene2d Skin: the game only declares a field of this type.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Skin {
}
