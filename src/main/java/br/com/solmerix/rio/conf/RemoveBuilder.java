/*
 * Staged builder for Remove: index first, then line, then build.
 */
package br.com.solmerix.rio.conf;

interface RemoveBuilder {

  interface RemoveBuilderLine {

    Remove build();

  }

  interface RemoveBuilderIndex {

    RemoveBuilderLine line(Line line);

  }

  RemoveBuilderIndex index(int index);

}
