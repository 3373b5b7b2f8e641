/*
 * Stand-in for the maker's br.com.solmerix.way.base.io.Directory (not available), which also
 * serves where the code once named way.core.io.Directory: a directory on disk. A leading "/" in a
 * path is relative to the directory; dirAt creates the directory.
 */
package br.com.solmerix.way.base.io;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Directory extends File {

  private static final long serialVersionUID = 1L;

  public static final Directory USER_HOME = at(System.getProperty("user.home"));

  public static final Directory JAVA_IO_TMPDIR = at(System.getProperty("java.io.tmpdir"));

  private Directory(String path) {
    super(path);
  }

  public static Directory at(String path) {
    return new Directory(path);
  }

  public static Directory at(File file) {
    return new Directory(file.getPath());
  }

  public Directory dirAt(String path) {
    Directory dir = new Directory(resolve(path).getPath());
    try {
      Files.createDirectories(dir.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return dir;
  }

  public File fileAt(String path) {
    return resolve(path);
  }

  /**
   * Empties the directory and keeps it; a missing directory is created.
   */
  public void deleteContents() {
    try {
      Files.createDirectories(toPath());
      try (Stream<Path> walk = Files.walk(toPath())) {
        for (Path path : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
          if (!path.equals(toPath())) {
            Files.delete(path);
          }
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public Find find() {
    return new Find();
  }

  private File resolve(String path) {
    return new File(this, path.startsWith("/") ? path.substring(1) : path);
  }

  public class Find {

    private Find() {}

    /**
     * Regular files below the directory, as `find -type f` lists them.
     */
    public Find typef() {
      return this;
    }

    public List<File> list() {
      try (Stream<Path> walk = Files.walk(toPath())) {
        return walk.filter(Files::isRegularFile).map(Path::toFile).sorted()
            .collect(Collectors.toList());
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }

  }

}
