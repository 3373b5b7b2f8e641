/*
 * An ETO backed by strings read from one row of the "ETO" worksheet, holding name, hardware
 * address and IP address from its first three columns.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.way.xls.RowReader;
import br.com.solmerix.way.xls.WorkbookReader;

final class WorksheetEtoXls extends EtoXls {

  private final String name;
  private final String hwAddressValue;
  private final String ipAddressValue;

  public WorksheetEtoXls(String name, String hwAddressValue, String ipAddressValue) {
    this.name = name;
    this.hwAddressValue = hwAddressValue;
    this.ipAddressValue = ipAddressValue;
  }

  static void readInto(WorkbookReader wb, ImmutableList.Builder<? super WorksheetEtoXls> list) {
    // The first row is skipped as a header; each later row becomes one entry in sheet order, its
    // cells kept as text until EtoXls parses them.
    for (RowReader row : wb.openWorksheet("ETO").skipFirstRows(1)) {
      String name = row.cell(0).stringValue();
      String hwAddressValue = row.cell(1).stringValue();
      String ipAddressValue = row.cell(2).stringValue();

      list.add(new WorksheetEtoXls(name, hwAddressValue, ipAddressValue));
    }
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  String hwAddressValue() {
    return hwAddressValue;
  }

  @Override
  String ipAddressValue() {
    return ipAddressValue;
  }

}
