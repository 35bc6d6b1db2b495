package com.andremion.counterfab;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

/**
 * Stand-in for the counterfab library's CounterFab: the app only declares a field of this type,
 * so it is a plain image button that a layout can hold.
 */
public class CounterFab extends AppCompatImageButton {
    public CounterFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
