/*
 * Frame layout the user can drag by raw screen coordinates while taps still reach its children.
 * Interception starts only after a gesture's total movement passes the touch slop, and from then
 * on onTouchEvent shifts the view by translation.
 */
package com.talririx.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的悬浮布局，点击仍交给子View
 */
public class DragFloatView extends FrameLayout {

    private float lastX, lastY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getRawX();
            lastY = event.getRawY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Sums the x and y distance from the last stored point. For example, down at (10,10)
            // then a move to (60,90) gives 50+80=130. The |= keeps dragging true until the next
            // down.
            dragging |= Math.abs(event.getRawX() - lastX) + Math.abs(event.getRawY() - lastY)
                    > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // lastX and lastY still hold the down point when the first move arrives here, so the
            // whole distance since the down is applied and none is lost.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
            lastX = event.getRawX();
            lastY = event.getRawY();
        }
        // Returning true keeps the remaining events of the gesture coming here.
        return true;
    }
}
