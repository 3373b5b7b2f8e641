/*
 * Reads a workbook's ETO worksheet into an immutable list and exposes it as a configuration
 * source; the reader is closed once the list is built.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.io.File;
import br.com.solmerix.way.xls.WorkbookReader;

import java.io.IOException;
import java.util.List;

final class WorkbookConfigurationXls extends ConfigurationXls {

  private final List<EtoXls> etoList;

  public WorkbookConfigurationXls(List<EtoXls> etoList) {
    this.etoList = etoList;
  }

  public static WorkbookConfigurationXls open(File file) throws IOException {
    // try-with-resources closes the workbook even when reading throws; all rows are copied into
    // the list before it closes.
    try (
        WorkbookReader wb = new WorkbookReader(file)
    ) {
      ImmutableList.Builder<EtoXls> etoList = ImmutableList.builder();

      WorksheetEtoXls.readInto(wb, etoList);

      return new WorkbookConfigurationXls(etoList.build());
    }
  }

  @Override
  public List<EtoXls> etoList() {
    return etoList;
  }

}
