package com.androidbuts.multispinnerfilter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the multispinnerfilter library's MultiSpinnerSearch: a spinner-like view that shows
 * the ticked names; a tap opens a dialog where items of `itemsList` are ticked, and closing it
 * hands the full list to the listener. The app passes limit -1 (no limit) only.
 */
public class MultiSpinnerSearch extends AppCompatSpinner {
    public List<KeyPairBoolData> itemsList = new ArrayList<KeyPairBoolData>();
    private SpinnerListener listener;

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The limit argument is ignored in this stub, so any number of items can be ticked; in the
     * library, a limit other than -1 caps how many can be ticked.
     */
    public void setItems(List<KeyPairBoolData> items, int limit, SpinnerListener listener) {
        itemsList = items;
        this.listener = listener;
        showSelection();
    }

    public List<KeyPairBoolData> getSelectedItems() {
        List<KeyPairBoolData> selected = new ArrayList<KeyPairBoolData>();
        for (KeyPairBoolData item : itemsList) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public boolean performClick() {
        final List<KeyPairBoolData> items = itemsList;
        String[] names = new String[items.size()];
        boolean[] ticked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).name;
            ticked[i] = items.get(i).selected;
        }
        // This stub's dialog has no search field; the library's dialog filters the items by the
        // text typed into one.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names, ticked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        items.get(which).selected = isChecked;
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showSelection();
                        listener.onItemsSelected(items);
                    }
                })
                .show();
        return true;
    }

    private void showSelection() {
        StringBuilder text = new StringBuilder();
        for (KeyPairBoolData item : getSelectedItems()) {
            text.append(text.length() == 0 ? "" : ", ").append(item.name);
        }
        setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{text.length() == 0 ? "Select" : text.toString()}));
    }
}
