/*
 * LinearLayout that caps its measured height at maxHeight, read from its XML attributes; the ad
 * platforms add their ad views into it.
 */
package com.solmetra.orchestra;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solmetra.R;

public class AdSpace extends LinearLayout {

    /**
     * Height cap in pixels; it stays 0 when the view is built in code or the attribute is unset.
     */
    private int maxHeight;

    public AdSpace(Context context) {
        super(context);
    }

    public AdSpace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdSpace, defStyle, 0);
            // Index 0 is the first attribute of the AdSpace styleable; a missing value gives 0.
            maxHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    public AdSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdSpace);
            maxHeight = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with AT_MOST maxHeight, so content may be shorter but
        // never taller. Example: maxHeight 150 px and content 200 px measure to 150 px; maxHeight
        // 0 measures to 0 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
