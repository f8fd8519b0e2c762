// Stand-in for libGDX 0.9's scene2d ImageButton: a button the size of its region.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {
	private final Image image;

	public ImageButton(TextureRegion region) {
		super(null);
		image = new Image(region);
		width = image.width;
		height = image.height;
	}

	public Image getImage() {
		return image;
	}
}
