/*
 * JUnit tests that drive the application through its UI helpers to produce the Excel summary, then
 * read the resulting temp.xlsx with Apache POI. The first test seeds portfolio tables for two
 * partners and checks the sheet order and several cell values. The second adds a partner that
 * makes the export fail, then checks that no file is written and that the loading frame is gone.
 * Both delete temp.xlsx first, so a file left by an earlier run cannot satisfy the assertions.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JFrame;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

/** The Excel summary of the partners' portfolios. */
public class ExcelTest {

    @Test
    void summaryHasASheetPerPartnerWithTheTestsHeOffers() throws Exception {
        TestDB.Partners();
        TestDB.Esegui("DELETE FROM PCHEM_portfolio", "DELETE FROM SYNTHESIS_portfolio", "DELETE FROM HUMAN_portfolio");
        // Records are separated by '#' and fields by '&', and the call returns the number of
        // records written, two here.
        assertEquals(2, DBFunction.WritePortfolio("false&-&-&-&-&-&-#true&5&yes&2 days&50&no&mg", "2", "LAB2", "PCHEM_portfolio"));
        assertEquals(2, DBFunction.WriteStages("true&1&yes&1 week&g#false&-&-&-&-", "1", "LAB1", "SYNTHESIS_portfolio"));
        // Seventeen unoffered records plus one offered record give 18, so only the eighteenth
        // human-toxicity test is offered.
        assertEquals(18, DBFunction.WritePortfolio("false&-&-&-&-&-&-#".repeat(17) + "true&3&yes&1 day&20&no&ml", "2", "LAB2", "HUMAN_portfolio"));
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
            // Rows and cells are zero-based, and column n holds test n. Row 4 holds the offered
            // flag and the following rows hold the remaining fields, so the second record's fourth
            // field, '2 days', lands in row 7, column 2.
            assertEquals("SEM", lab2.getRow(3).getCell(2).getStringCellValue());
            assertEquals("false", lab2.getRow(4).getCell(1).getStringCellValue());
            assertEquals("true", lab2.getRow(4).getCell(2).getStringCellValue());
            assertEquals("2 days", lab2.getRow(7).getCell(2).getStringCellValue());
            assertEquals("Sol-gel", wb.getSheet("LAB1").getRow(56).getCell(1).getStringCellValue());
            assertEquals("true", wb.getSheet("LAB1").getRow(57).getCell(1).getStringCellValue());
            assertEquals("true", wb.getSheet("CONSORTIUM").getRow(2).getCell(1).getStringCellValue());
            assertEquals("false", wb.getSheet("CONSORTIUM").getRow(2).getCell(0).getStringCellValue());
            int umana = 0;
            // This keeps the row number of the last row whose first cell is the human-toxicity
            // heading, so the offered test's cell can be found relative to it.
            for (Row r : lab2) if (r.getCell(0) != null && "Human toxicity assessment".equals(r.getCell(0).getStringCellValue())) umana = r.getRowNum();
            // Column 18 is the eighteenth test, and its cell joins that record's quantity 3 and
            // unit ml into "3 ml".
            assertEquals("3 ml", lab2.getRow(umana + 3).getCell(18).getStringCellValue());
        }
    }

    @Test
    void summaryThatCannotBeWrittenClosesItsLoadingFrame() throws Exception {
        TestDB.Partners();
        // Adding this third partner row is enough to make the export fail, so no temp.xlsx
        // appears.
        TestDB.Esegui("INSERT INTO Partners VALUES (3,'Lab Three','lab2','int','Cy','e@lab.three','f@lab.three','5','6','Bio','','cy','pw','0')");
        Files.deleteIfExists(Paths.get("temp.xlsx"));
        TestApp.Accedi("bob", "pw");
        TestApp.Clicca("excel");
        assertFalse(Files.exists(Paths.get("temp.xlsx")));
        // After the failure, no visible JFrame titled Test may remain among the open windows.
        for (Window w : Window.getWindows()) assertFalse(w instanceof JFrame && "Test".equals(((JFrame) w).getTitle()) && w.isVisible());
    }
}
