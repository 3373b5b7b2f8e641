/*
 * Stand-in for the maker's br.com.solmerix.way.xls.RowReader (not available): one row of a sheet
 * read with Apache POI; a cell's stringValue is its text as the sheet shows it ("" when empty).
 */
package br.com.solmerix.way.xls;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;

public class RowReader {

  private final Row row;

  RowReader(Row row) {
    this.row = row;
  }

  public Cell cell(int column) {
    return new Cell(row.getCell(column));
  }

  public static class Cell {

    private final org.apache.poi.ss.usermodel.Cell cell;

    private Cell(org.apache.poi.ss.usermodel.Cell cell) {
      this.cell = cell;
    }

    public String stringValue() {
      return new DataFormatter().formatCellValue(cell);
    }

  }

}
