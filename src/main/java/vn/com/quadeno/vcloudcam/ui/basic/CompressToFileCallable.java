package vn.com.quadeno.vcloudcam.ui.basic;

import io.reactivex.Flowable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

class CompressToFileCallable implements Callable<Flowable<File>> {

    FileCompressor compressor;
    File file;
    String fileName;
    /**
     * Compression runs when call() runs. An IOException goes to Flowable.error instead of being
     * thrown.
     */
    @Override
    public Flowable<File> call() {
        try {
            return Flowable.just(compressor.compressToFile(file, fileName));
        } catch (IOException e) {
            return Flowable.error(e);
        }
    }
}
