/*
 * Data fetcher that holds one non-null File, returns it as its only resource and has nothing to
 * release on cleanup.
 */
package app.fileloader;

import fetcher.DataFetcher;

import java.io.File;

import app.collect.FileOpener;

public final class FileDataFetcher implements DataFetcher {
    public final Object file;

    public FileDataFetcher(final File file) {
        FileOpener.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getResourceCount() {
        return 1;
    }

    @Override
    public final Class<File> getDataClass() {
        // Returns the runtime class of the stored object, cast unchecked to Class<File>.
        return (Class<File>) file.getClass();
    }


    @Override
    public final void cleanup() {
    }
}
