/*
 * Sprite that holds children. Drawing moves the group to its rendered position so that the
 * children's offsets follow it, then restores the position; touches run the group's own handling
 * and then reach every child.
 */
package com.zaldarel;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

public class SpriteGroup extends Sprite {
	protected ArrayList<Sprite> children;
	
	protected SpriteGroup() {
		super(null);
	}
	

	@Override
	protected void drawContent(Canvas c, float x, float y) {
		float oldX = getX(), oldY = getY();
		setPosition(x - getOffsetX(), y - getOffsetY());
		
		for (Sprite child : children) child.draw(c);
		setPosition(oldX, oldY);
	}
	
	@Override
	protected void handleTouch(MotionEvent event) {
		super.handleTouch(event);
		for (Sprite child : children) child.onTouch(event);
	}
}
