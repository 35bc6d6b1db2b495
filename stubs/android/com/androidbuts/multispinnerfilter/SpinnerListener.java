package com.androidbuts.multispinnerfilter;

import java.util.List;

/**
 * Stand-in for the multispinnerfilter library's SpinnerListener: told the full item list (ticked
 * and unticked) each time the MultiSpinnerSearch dialog closes.
 */
public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
