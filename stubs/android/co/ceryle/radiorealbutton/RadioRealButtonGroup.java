package co.ceryle.radiorealbutton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the radiorealbutton library's RadioRealButtonGroup: a horizontal row of the
 * RadioRealButtons added to it. A tap reports onClickedButton(button, position) and a long press
 * onLongClickedButton(button, position) to the listeners set at that moment. The app sets the
 * selector size to 0, so no selector is drawn.
 */
public class RadioRealButtonGroup extends LinearLayout {
    public interface OnClickedButtonListener {
        void onClickedButton(RadioRealButton button, int position);
    }

    public interface OnLongClickedButtonListener {
        boolean onLongClickedButton(RadioRealButton button, int position);
    }

    private final List<RadioRealButton> buttons = new ArrayList<RadioRealButton>();
    private OnClickedButtonListener clickedListener;
    private OnLongClickedButtonListener longClickedListener;

    public RadioRealButtonGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RadioRealButton) {
            final RadioRealButton button = (RadioRealButton) child;
            buttons.add(button);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickedListener != null) {
                        clickedListener.onClickedButton(button, buttons.indexOf(button));
                    }
                }
            });
            button.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return longClickedListener != null
                            && longClickedListener.onLongClickedButton(button, buttons.indexOf(button));
                }
            });
        }
    }

    public List<RadioRealButton> getButtons() {
        return buttons;
    }

    /**
     * The body is empty in this stub, so the size is ignored and no selector is ever drawn; the
     * library's group draws its selector at the given size.
     */
    public void setSelectorSize(int size) {
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        clickedListener = listener;
    }

    public void setOnLongClickedButtonListener(OnLongClickedButtonListener listener) {
        longClickedListener = listener;
    }
}
