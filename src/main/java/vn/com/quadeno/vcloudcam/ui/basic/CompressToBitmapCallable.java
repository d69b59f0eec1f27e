package vn.com.quadeno.vcloudcam.ui.basic;

import android.graphics.Bitmap;

import io.reactivex.Flowable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

class CompressToBitmapCallable implements Callable<Flowable<Bitmap>> {
    FileCompressor compressor;
    File file;

    /**
     * Decoding runs when call() runs. An IOException goes to Flowable.error instead of being thrown.
     */
    @Override
    public Flowable<Bitmap> call() {
        try {
            return Flowable.just(compressor.compressToBitmap(file));
        } catch (IOException e) {
            return Flowable.error(e);
        }
    }
}
