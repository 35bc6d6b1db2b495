package co.ceryle.radiorealbutton;

import android.content.Context;
import android.widget.Button;

/**
 * Stand-in for the radiorealbutton library's RadioRealButton: one button of a RadioRealButtonGroup;
 * the app gives it layout params, a background (a star) and a tag.
 */
public class RadioRealButton extends Button {
    public RadioRealButton(Context context) {
        super(context);
    }
}
