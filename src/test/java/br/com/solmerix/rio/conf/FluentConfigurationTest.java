/*
 * Tests FluentConfiguration on temp files, each opened through Configurations.open and the
 * builder. The expected lines show that set moves an existing key to the end with its new value,
 * and that set on a missing key adds nothing. They also show that addComment prepends "#" to its
 * text as given, so " new" becomes "# new".
 */
package br.com.solmerix.rio.conf;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.testng.annotations.Test;

public class FluentConfigurationTest {

  @Test
  public void setAddAndCommentOnAFileWithEntries() throws IOException {
    File file = fileWith("a=1\n# old\nb=2\n");

    open(file).set("a", "9").set("missing", "x").add("c", "3").addComment(" new").write();

    assertThat(lines(file), contains("# old", "b=2", "a=9", "c=3", "# new"));
  }

  @Test
  public void addToAnEmptyFileIsWritten() throws IOException {
    File file = fileWith("");
    File other = File.createTempFile("conf", ".out");

    open(file).addComment("made").add("k", "v").writeTo(other);

    assertThat(lines(other), contains("#made", "k=v"));
    // writeTo puts the output in the other file and leaves the source file empty.
    assertThat(lines(file), empty());
  }

  private static FluentConfiguration open(File file) {
    return FluentConfiguration.builder()
        .configuration(Configurations.open(file))
        .file(file)
        .build();
  }

  private static File fileWith(String text) throws IOException {
    File file = File.createTempFile("conf", ".conf");
    file.deleteOnExit();
    Files.writeString(file.toPath(), text);
    return file;
  }

  private static List<String> lines(File file) throws IOException {
    return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
  }

}
