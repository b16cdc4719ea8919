/*
 * Abstract per-view logic over a Scalable view given at construction; subclasses implement
 * initialization, drawing onto a Canvas, touch handling and updating.
 */
package com.velverex.ui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.prisanex.Scalable;

public abstract class ViewDelegate {

    protected Scalable view;

    public ViewDelegate(Scalable view) {
        this.view = view;
    }

    public abstract void init();

    public abstract void draw(Canvas canvas);

    public abstract void onTouch(MotionEvent event);

    public abstract void update();
}
