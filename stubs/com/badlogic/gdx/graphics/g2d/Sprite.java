// Stand-in for libGDX 0.9's Sprite: a region with a place, size, origin and rotation. Drawing is
// not rebuilt.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class Sprite extends TextureRegion {
	private float x, y, width, height, originX, originY, rotation;

	public Sprite(Texture texture) {
		this(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
	}

	public Sprite(TextureRegion region) {
		super(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
		width = region.regionWidth;
		height = region.regionHeight;
		originX = width / 2f;
		originY = height / 2f;
	}

	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public float getY() {
		return y;
	}

	public float getRotation() {
		return rotation;
	}

	/**
	 * Draws nothing, whereas libGDX's Sprite puts its vertices into the batch.
	 */
	public void draw(SpriteBatch batch) {
	}
}
