package me.piruin.quickaction;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the quickaction library's QuickAction: a popup at a view listing its items' titles
 * (icon beside each), laid out in the given orientation (the app passes 1, vertical), on the
 * background colour and in the text colour set; a touch outside closes it.
 */
public class QuickAction {
    private final Context context;
    private final LinearLayout items;
    private int textColor = android.R.color.black;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        items = new LinearLayout(context);
        items.setOrientation(orientation);
        items.setPadding(16, 16, 16, 16);
    }

    public void setColorRes(int colorRes) {
        items.setBackgroundColor(ContextCompat.getColor(context, colorRes));
    }

    public void setTextColorRes(int colorRes) {
        textColor = colorRes;
    }

    public void addActionItem(ActionItem item) {
        TextView text = new TextView(context);
        text.setId(item.id);
        text.setText(item.title);
        text.setTextColor(ContextCompat.getColor(context, textColor));
        text.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
        text.setCompoundDrawablePadding(8);
        items.addView(text);
    }

    public void show(View anchor) {
        PopupWindow popup = new PopupWindow(items, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
    }
}
