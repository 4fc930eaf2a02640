import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/** The Excel summary of the partners' portfolios. */
public class ExcelTest {

    @Test
    void summaryHasASheetPerPartnerWithTheTestsHeOffers() throws Exception {
        TestDB.Partners();
        TestDB.Esegui("DELETE FROM PCHEM_portfolio", "DELETE FROM SYNTHESIS_portfolio");
        assertEquals(2, DBFunction.WritePortfolio("false&-&-&-&-&-&-#true&5&yes&2 days&50&no&mg", "2", "LAB2", "PCHEM_portfolio"));
        assertEquals(2, DBFunction.WriteStages("true&1&yes&1 week&g#false&-&-&-&-", "1", "LAB1", "SYNTHESIS_portfolio"));
        Files.deleteIfExists(Paths.get("temp.xlsx"));
        TestApp.Accedi("bob", "pw");
        TestApp.Clicca("excel");
        try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream("temp.xlsx"))) {
            assertEquals(4, wb.getNumberOfSheets());
            assertEquals("LAB1", wb.getSheetName(0));
            assertEquals("LAB2", wb.getSheetName(1));
            assertEquals("CONSORTIUM", wb.getSheetName(2));
            assertEquals("PARTNERS SUMMARY", wb.getSheetName(3));
            Sheet lab2 = wb.getSheet("LAB2");
            assertEquals("SEM", lab2.getRow(3).getCell(2).getStringCellValue());
            assertEquals("false", lab2.getRow(4).getCell(1).getStringCellValue());
            assertEquals("true", lab2.getRow(4).getCell(2).getStringCellValue());
            assertEquals("2 days", lab2.getRow(7).getCell(2).getStringCellValue());
            assertEquals("true", wb.getSheet("LAB1").getRow(57).getCell(1).getStringCellValue());
            assertEquals("true", wb.getSheet("CONSORTIUM").getRow(2).getCell(1).getStringCellValue());
            assertEquals("false", wb.getSheet("CONSORTIUM").getRow(2).getCell(0).getStringCellValue());
        }
    }
}
