package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * Stand-in for the searchablespinnerlibrary's SearchableSpinner: the app's layout holds it and the
 * activity uses it as a plain Spinner (adapter, item-selected listener, selected position).
 */
public class SearchableSpinner extends AppCompatSpinner {
    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
