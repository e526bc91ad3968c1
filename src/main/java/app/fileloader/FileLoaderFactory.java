/*
 * Factory that turns a File model into a FileDataFetcher and ignores the requested width, height
 * and options.
 */
package app.fileloader;

import loader.LoadOptions;
import loader.ModelLoaderFactory;

import fetcher.DataFetcher;

import java.io.File;

public final class FileLoaderFactory implements ModelLoaderFactory {
    @Override
    public final DataFetcher buildModel(final Object model, final int w, final int h,
                                        final LoadOptions options) {
        final File file = (File) model;
        return new FileDataFetcher(file);
    }

    @Override
    public final boolean handles(final Object model, final LoadOptions options) {
        final File file = (File) model;
        // Returns true for every model that gets past the cast; a non-File model throws
        // ClassCastException above instead.
        return true;
    }
}
