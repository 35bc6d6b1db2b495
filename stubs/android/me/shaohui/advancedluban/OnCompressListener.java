package me.shaohui.advancedluban;

import java.io.File;

/**
 * Stand-in for the advancedluban library's OnCompressListener: told when a compression starts,
 * and then either the compressed file or the error.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
