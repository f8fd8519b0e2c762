// Stand-in for libGDX 0.9's Matrix4: a camera's projection, handed to a batch that draws nothing.
package com.badlogic.gdx.math;

public class Matrix4 {
}
