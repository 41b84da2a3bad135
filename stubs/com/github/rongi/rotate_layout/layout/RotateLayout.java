package com.github.rongi.rotate_layout.layout;

// Stand-in for rotate-layout's RotateLayout (JitPack only): a ViewGroup that shows its single child
// turned by the `angle` attribute (degrees, res/values/attrs_rotate_layout.xml). The child is
// measured with width and height swapped when it is turned mostly sideways, centred, and rotated
// about its centre (the default pivot), so drawing and touch follow the rotation.

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pelteria.app.huge80sclock.R;

public class RotateLayout extends ViewGroup {

    private final int angle;

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateLayout);
        angle = Math.floorMod(a.getInt(R.styleable.RotateLayout_angle, 0), 360);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        double radians = Math.toRadians(angle);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        if (sin > cos) {
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        setMeasuredDimension(resolveSize((int) Math.round(w * cos + h * sin), widthMeasureSpec),
                resolveSize((int) Math.round(w * sin + h * cos), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child == null) {
            return;
        }
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        int left = (r - l - w) / 2;
        int top = (b - t - h) / 2;
        child.layout(left, top, left + w, top + h);
        child.setRotation(angle);
    }
}
