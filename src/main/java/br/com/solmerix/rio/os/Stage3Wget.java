/*
 * Fetches the stage3 tarball named by an index file and unpacks it into a directory. latest()
 * reads the index from the server's mirror URLs and takes the first non-comment line up to its
 * first space as the tarball path relative to basePath. get() caches the download under that file
 * name, and when the file is absent it tries each mirror URL in turn until one writes. tar runs
 * under sudo with p and --xattrs to keep permissions and extended attributes. The tree is returned
 * as a StagingStage3.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.Directory;
import br.com.solmerix.io.File;
import br.com.solmerix.io.Url;

import java.io.IOException;
import java.util.List;

class Stage3Wget {

    private static final String FILE_SEPARATOR = System.getProperty("file.separator");

    private static final Script EXTRACT = new ScriptBuilder()
            .addStatement("echo Extracting $file to $target")
            .addStatement("sudo tar xpf $file --xattrs -C $target")
            .build();

    private final StagingServer staging;

    private final String basePath;

    private final String latestPath;

    public Stage3Wget(StagingServer staging, String basePath, String latestPath) {
        this.staging = staging;
        this.basePath = basePath;
        this.latestPath = latestPath;
    }

    public StagingStage3 get() throws Stage3WgetException {
        Directory directory = staging.io().nextTempDirectory();
        return get(directory);
    }

    public StagingStage3 get(Directory directory) throws Stage3WgetException {
        try {
            String latest = latest();

            // Keeps the last segment including its leading separator: with / as separator,
            // a/b/stage3.tar.xz gives /stage3.tar.xz, which names the cache file.
            String filename = latest.substring(latest.lastIndexOf(FILE_SEPARATOR));
            File file = staging.io().cacheFile(filename);

            // An existing cache file skips the download, so later runs only extract.
            if (!file.exists()) {
                writeLatest(file, latest);
            }

            // Both paths are single-quoted because the values are pasted into the shell text.
            EXTRACT.execution()
                    .redirectOutput(System.out::println)
                    .set("target", shellQuote(directory.getAbsolutePath()))
                    .set("file", shellQuote(file.toFile().getAbsolutePath()))
                    .execute();

            return new StagingStage3(staging, directory);

        } catch (IOException | InterruptedException e) {
            throw new Stage3WgetException(e);
        }
    }

    String latest() throws Stage3WgetException {
        List<Url> urlList = staging.urlList(latestPath);

        for (Url latest : urlList) {
            try {
                // Returns from the first URL that can be read; an index with no non-comment line
                // yields an empty string.
                return latest
                        .lines()
                        .filter(line -> !line.startsWith("#"))
                        .findFirst()
                        .map(line -> line.substring(0, line.indexOf(' ')))
                        .orElse("");
            } catch (IOException e) {
                // A failing mirror is logged and the next one tried; the exception below is thrown
                // only after every URL has failed.
                e.printStackTrace();
            }
        }

        throw new Stage3WgetException("Could not find " + latestPath);
    }

    String resolvePath(String path) {
        return basePath + "/" + path;
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
        // quote, reopen), e.g. it's becomes 'it'\''s'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private void writeLatest(File file, String latest) throws Stage3WgetException {
        // latest is relative to basePath: base /releases/amd64/autobuilds with x/y.tar.xz gives
        // /releases/amd64/autobuilds/x/y.tar.xz.
        String tarballPath = resolvePath(latest);
        List<Url> urlList = staging.urlList(tarballPath);

        for (Url url : urlList) {
            try {
                file.write(url);
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        throw new Stage3WgetException("Could not download " + tarballPath);
    }

}
