// Part of the stand-in for the app's servers (stubs/server): the file host (CDN) the app fetches plain files from.
package standin.server;

import java.nio.file.Files;
import java.nio.file.Path;

/** Serves the files kept in the stand-in's folder: the country and dialling-code list. */
public final class CdnFiles {
    private final Path dir;

    public CdnFiles(Path dir) {
        this.dir = dir;
    }

    public void routes(Router r) {
        r.raw("GET", "/common/country.json", c -> Files.readAllBytes(dir.resolve("country.json")));
    }
}
