package me.shaohui.advancedluban;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the advancedluban library's Luban: compress(image, folder).setMaxSize(kb)
 * .putGear(gear).launch(listener) re-encodes the image as a JPEG in a new file in the folder,
 * lowering the quality by gear * 5 per pass until it fits in maxSize KB (or the quality runs out).
 * It runs on the calling thread and reports to the listener there.
 */
public class Luban {
    private final File image;
    private final File folder;
    private int maxSize;
    private int gear;

    private Luban(File image, File folder) {
        this.image = image;
        this.folder = folder;
    }

    public static Luban compress(File image, File folder) {
        return new Luban(image, folder);
    }

    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public void launch(OnCompressListener listener) {
        listener.onStart();
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 100;
            do {
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                quality -= gear * 5;
            } while (bytes.size() > maxSize * 1024 && quality > 0);
            bitmap.recycle();
            File out = File.createTempFile("luban", ".jpg", folder);
            FileOutputStream stream = new FileOutputStream(out);
            bytes.writeTo(stream);
            stream.close();
            listener.onSuccess(out);
        } catch (Exception e) {
            listener.onError(e);
        }
    }
}
