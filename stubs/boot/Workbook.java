/*
 * Makes the boot server's workbook for a run of stubs/boot/run, with Apache POI: sheet "ETO", a
 * header row, then a row a host (name, hardware address, IP).
 *
 *   java -cp "target/lib/*" stubs/boot/Workbook.java FILE NAME,MAC,IP...
 */
import java.io.FileOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Workbook {

  public static void main(String[] args) throws Exception {
    try (XSSFWorkbook workbook = new XSSFWorkbook();
        FileOutputStream out = new FileOutputStream(args[0])) {
      Sheet sheet = workbook.createSheet("ETO");
      args[0] = "name,hw address,ip";
      for (int i = 0; i < args.length; i++) {
        Row row = sheet.createRow(i);
        String[] cells = args[i].split(",");
        for (int j = 0; j < cells.length; j++) {
          row.createCell(j).setCellValue(cells[j]);
        }
      }
      workbook.write(out);
    }
  }

}
