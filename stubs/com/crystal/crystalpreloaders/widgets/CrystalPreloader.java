/*
 * Layout attributes go unchanged to ProgressBar.
 */
package com.crystal.crystalpreloaders.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the CrystalPreloader loading animation, which no registry serves: a plain spinner.
 */
public class CrystalPreloader extends ProgressBar {

    public CrystalPreloader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
