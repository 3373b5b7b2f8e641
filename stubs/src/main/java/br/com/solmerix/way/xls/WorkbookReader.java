/*
 * Stand-in for the maker's br.com.solmerix.way.xls.WorkbookReader (not available): a workbook read
 * with Apache POI, opened read-only; openWorksheet gives a sheet by name, whose rows are read as
 * RowReaders.
 */
package br.com.solmerix.way.xls;

import br.com.solmerix.io.File;

import java.io.IOException;
import java.util.stream.StreamSupport;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class WorkbookReader implements AutoCloseable {

  private final Workbook workbook;

  public WorkbookReader(File file) throws IOException {
    this.workbook = WorkbookFactory.create(file.toFile(), null, true);
  }

  public Worksheet openWorksheet(String name) {
    Sheet sheet = workbook.getSheet(name);
    if (sheet == null) {
      throw new IllegalArgumentException("no worksheet " + name);
    }
    return new Worksheet(sheet);
  }

  @Override
  public void close() throws IOException {
    workbook.close();
  }

  public static class Worksheet {

    private final Sheet sheet;

    private Worksheet(Sheet sheet) {
      this.sheet = sheet;
    }

    /**
     * The rows past the first n of the sheet, in order.
     */
    public Iterable<RowReader> skipFirstRows(int n) {
      return () -> StreamSupport.stream(sheet.spliterator(), false)
          .filter(row -> row.getRowNum() >= n)
          .map(RowReader::new)
          .iterator();
    }

  }

}
