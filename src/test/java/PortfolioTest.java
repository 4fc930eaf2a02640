/*
 * Checks the portfolio pages of partner 2. Each page shows one checkbox per test of its table, and
 * saving writes one row per test, replacing the partner's earlier rows, so counts stay the same
 * after a second save. Row fields are c{row} for the checkbox and v{field}_{row} for its values,
 * and Riga reads rows back by owner and row index. The P-chem table on page 021 has one row per
 * nanomaterial of the partner and is saved with its own button.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The nine portfolio pages, their three writers and the P-chem table. */
public class PortfolioTest {

    static String Riga(String tabella, int colon, String colonna) throws Exception {
        // Returns one column of the row with index colon owned by partner 2, or null when there is
        // no such row.
        return TestDB.Valore("SELECT " + colonna + " FROM " + tabella + " WHERE id_owner = '2' AND colon = " + colon);
    }

    @Test
    void testPortfolioIsSavedRowByRowAndReplacedByTheNextSave() throws Exception {
        TestDB.Partners();
        TestDB.Esegui("DELETE FROM PCHEM_portfolio");
        TestApp.Accedi("bob", "pw");
        TestApp.Apri("021");
        // Only row 1 is ticked and filled; field v1_1 is left as the page shows it.
        TestApp.JS("document.getElementById('c1').checked = true");
        TestApp.Scrivi("v0_1", "5");
        TestApp.Scrivi("v2_1", "2 days\\' work");
        TestApp.Scrivi("v3_1", "50");
        TestApp.Scrivi("v4_1", "no");
        TestApp.Scrivi("v5_1", "mg");
        TestApp.Clicca("save");
        // All 21 tests of the page get a row, ticked or not.
        assertEquals("21", TestDB.Valore("SELECT COUNT(*) FROM PCHEM_portfolio WHERE id_owner = '2'"));
        assertEquals("true", Riga("PCHEM_portfolio", 1, "value"));
        assertEquals("SEM", Riga("PCHEM_portfolio", 1, "Descrizione"));
        assertEquals("2 days' work", Riga("PCHEM_portfolio", 1, "Duration"));
        assertEquals("50", Riga("PCHEM_portfolio", 1, "Cost"));
        assertEquals("no", Riga("PCHEM_portfolio", 1, "Destruc"));
        assertEquals("mg", Riga("PCHEM_portfolio", 1, "Um"));
        // An unticked row stores false, and a dash in each empty value.
        assertEquals("false", Riga("PCHEM_portfolio", 0, "value"));
        assertEquals("-", Riga("PCHEM_portfolio", 0, "Qnt"));
        assertEquals("Equipment", Riga("PCHEM_portfolio", 20, "Descrizione"));

        // Reopening the page shows the saved row ticked with its quantity, so the page is built
        // from the stored rows.
        TestApp.Apri("021");
        assertEquals(true, TestApp.JS("document.getElementById('c1').checked"));
        assertEquals("5", TestApp.JS("document.getElementById('v0_1').value"));
        TestApp.JS("document.getElementById('c1').checked = false");
        TestApp.JS("document.getElementById('c2').checked = true");
        // Moving the tick from row 1 to row 2 and saving again replaces the 21 rows rather than
        // adding 21 more.
        TestApp.Clicca("save");
        assertEquals("21", TestDB.Valore("SELECT COUNT(*) FROM PCHEM_portfolio WHERE id_owner = '2'"));
        assertEquals("false", Riga("PCHEM_portfolio", 1, "value"));
        assertEquals("true", Riga("PCHEM_portfolio", 2, "value"));
    }

    @Test
    void modellingAndMethodPortfoliosKeepTheirOwnColumns() throws Exception {
        TestDB.Partners();
        TestDB.Esegui("DELETE FROM SUSTA_portfolio", "DELETE FROM SYNTHESIS_portfolio");
        TestApp.Accedi("bob", "pw");
        TestApp.Apri("027");
        TestApp.JS("document.getElementById('c2').checked = true");
        TestApp.Clicca("save");
        // Saving twice still leaves three rows, one per test of this page.
        TestApp.Clicca("save");
        assertEquals("3", TestDB.Valore("SELECT COUNT(*) FROM SUSTA_portfolio WHERE id_owner = '2'"));
        assertEquals("true", Riga("SUSTA_portfolio", 2, "value"));
        assertEquals("LCC", Riga("SUSTA_portfolio", 2, "Descrizione"));

        TestApp.Apri("030");
        TestApp.JS("document.getElementById('c8').checked = true");
        TestApp.Scrivi("v0_8", "2");
        // The escaped quote reaches the table as a plain apostrophe.
        TestApp.Scrivi("v2_8", "a week\\'s run");
        TestApp.Scrivi("v3_8", "g");
        TestApp.Clicca("save");
        assertEquals("10", TestDB.Valore("SELECT COUNT(*) FROM SYNTHESIS_portfolio WHERE id_owner = '2'"));
        assertEquals("Hydrothermal Synthesis", Riga("SYNTHESIS_portfolio", 8, "Descrizione"));
        assertEquals("a week's run", Riga("SYNTHESIS_portfolio", 8, "Duration"));
        assertEquals("g", Riga("SYNTHESIS_portfolio", 8, "Um"));
        TestApp.Apri("030");
        assertEquals(true, TestApp.JS("document.getElementById('c8').checked"));
        assertEquals("g", TestApp.JS("document.getElementById('v3_8').value"));
    }

    @Test
    void eachPortfolioPageListsTheTestsOfItsTable() throws Exception {
        TestDB.Partners();
        TestApp.Accedi("bob", "pw");
        // Each pair is a page code and the number of tests its table lists; the code also serves
        // as the failure message.
        String[][] pagine = {{"021", "21"}, {"022", "16"}, {"023", "18"}, {"024", "13"}, {"025", "7"}, {"026", "1"}, {"027", "3"}, {"030", "10"}, {"031", "11"}};
        for (String[] p : pagine) {
            TestApp.Apri(p[0]);
            assertEquals(Integer.valueOf(p[1]), TestApp.JS("document.querySelectorAll('input[type=checkbox]').length"), p[0]);
        }
        // Only the last page opened, code 031, is still shown, so this text belongs to its list.
        assertTrue(TestApp.Testo("content").contains("Fluidized bed coating"));
    }

    @Test
    void pchemTableKeepsARowPerNanomaterial() throws Exception {
        TestDB.Partners();
        // Two of the three nanomaterials belong to partner 2; the third belongs to partner 1 and
        // must not get a row.
        TestDB.Esegui("DELETE FROM NM_portfolio", "DELETE FROM Pchem",
                "INSERT INTO NM_portfolio VALUES (1,'2','AgNW','yes','Silver nanowire','LAB2','')",
                "INSERT INTO NM_portfolio VALUES (2,'2','TiO2','yes','Titania','LAB2','')",
                "INSERT INTO NM_portfolio VALUES (3,'1','ZnO','yes','Zinc oxide','LAB1','')");
        TestApp.Accedi("bob", "pw");
        TestApp.Apri("021");
        assertEquals(2, TestApp.JS("document.querySelectorAll('tr[data-v]').length"));
        // Table fields are p{column}_{row}; the checks below match row 0 to nanomaterial id 1 and
        // row 1 to id 2.
        TestApp.Scrivi("p0_0", "done");
        TestApp.Scrivi("p1_5", "6.5");
        // Underscores in a note are turned into spaces when saved, as the check on Notes shows.
        TestApp.Scrivi("p1_25", "under_way");
        TestApp.Scrivi("p0_25", "Bob\\'s batch");
        TestApp.Clicca("savetable");
        // A second save still keeps one row per nanomaterial.
        TestApp.Clicca("savetable");
        assertEquals("2", TestDB.Valore("SELECT COUNT(*) FROM Pchem WHERE idowner = '2'"));
        assertEquals("done", TestDB.Valore("SELECT TEM FROM Pchem WHERE NMid = '1'"));
        // A cell left empty is stored as a dash.
        assertEquals("-", TestDB.Valore("SELECT TEM FROM Pchem WHERE NMid = '2'"));
        assertEquals("6.5", TestDB.Valore("SELECT pH FROM Pchem WHERE NMid = '2'"));
        assertEquals("under way", TestDB.Valore("SELECT Notes FROM Pchem WHERE NMid = '2'"));
        assertEquals("Bob's batch", TestDB.Valore("SELECT Notes FROM Pchem WHERE NMid = '1'"));
        // The nanomaterial's name is copied from its portfolio row.
        assertEquals("Titania", TestDB.Valore("SELECT NM FROM Pchem WHERE NMid = '2'"));
        TestApp.Apri("021");
        assertEquals("done", TestApp.JS("document.getElementById('p0_0').value"));
    }
}
