/*
 * JUnit tests for life-cycle cases that fill the case pages through TestApp and check the
 * resulting rows through TestDB. Dati resets the tables these tests touch and seeds the offers and
 * nanomaterials they rely on. NuovoCaso fills and saves the new-case form. The tests cover saving
 * each case type with its KPIs and KDFs, moving a deleted case into the DEL_ tables, ordering a
 * synthesis case, the documents of a labelled case, a KPI that fails to save, and grouping two
 * cases into a design case. Each test seeds its data and then logs in as bob.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Life-cycle case studies, their list, orders and documents, and design cases. */
public class LcTest {

    /** Partner 1 offers hydrothermal synthesis; partner 2 (bob) has two NMs and no case yet. */
    static void Dati() throws Exception {
        TestDB.Partners();
        // Clearing the case, KPI, KDF, order, label and design tables, including their DEL_
        // copies, lets each test expect its first saved case to have id 1.
        TestDB.Esegui("DELETE FROM NM_portfolio", "DELETE FROM SYNTHESIS_portfolio", "DELETE FROM PCHEM_portfolio", "DELETE FROM LC_data", "DELETE FROM DIM_KDF",
                "DELETE FROM DIM_KPI_Safety", "DELETE FROM DIM_KPI_Cost", "DELETE FROM DEL_LC_data", "DELETE FROM DEL_DIM_KDF", "DELETE FROM DEL_DIM_KPI_Safety",
                "DELETE FROM DEL_DIM_KPI_Cost", "DELETE FROM Orders", "DELETE FROM Labels", "DELETE FROM Design_Cases",
                "INSERT INTO NM_portfolio VALUES (1,'2','AgNW','yes','Silver nanowire','LAB2','')",
                "INSERT INTO NM_portfolio VALUES (2,'2','TiO2','yes','Titania','LAB2','')");
        // Ten stage records with only the ninth offered: that ninth record, at zero-based index 8,
        // is the hydrothermal synthesis that a synthesis case later reports as Syn_id 8 with owner
        // 1.
        DBFunction.WriteStages("false&-&-&-&-#false&-&-&-&-#false&-&-&-&-#false&-&-&-&-#false&-&-&-&-#false&-&-&-&-#false&-&-&-&-#false&-&-&-&-#true&1&yes&1 week&g#false&-&-&-&-", "1", "LAB1", "SYNTHESIS_portfolio");
        DBFunction.WritePortfolio("true&1&yes&1 day&10&no&mg", "1", "LAB1", "PCHEM_portfolio");
    }

    /**
     * Opens page 040, names the case and picks its type: 1 synthesis, 2 a type no seeded partner
     * offers, 3 use phase, 4 end of life. With conKpi it also fills one safety KPI (k0), one cost
     * KPI (k2) and two KDFs with their ranges.
     */
    static void NuovoCaso(String nome, String tipo, boolean conKpi) throws Exception {
        TestApp.Apri("040");
        TestApp.Scrivi("lcname", nome);
        // Assigning the value from script fires no change event, so Tipo() is called by hand to
        // update the form for the chosen type.
        TestApp.JS("document.getElementById('tipo').value = '" + tipo + "'; Tipo()");
        if (conKpi) {
            TestApp.Scrivi("k0_0_name", "Cytotoxicity");
            // Index 1 is the first option after index 0; it is stored as id_method_own 1.
            TestApp.JS("document.getElementById('k0_0_met').selectedIndex = 1");
            TestApp.Scrivi("k2_0_name", "Price");
            TestApp.Scrivi("k2_0_um", "%");
            TestApp.Scrivi("f0name", "Temperature");
            TestApp.Scrivi("f0min", "0");
            TestApp.Scrivi("f0max", "10");
            TestApp.Scrivi("f1name", "Time");
            TestApp.Scrivi("f1min", "1");
            TestApp.Scrivi("f1max", "3");
        }
        TestApp.Clicca("save");
    }

    @Test
    void synthesisCaseStoresItsKpisAndKdfsUnderItsId() throws Exception {
        Dati();
        TestApp.Accedi("bob", "pw");
        NuovoCaso("Case A", "1", true);
        // A successful save returns to the start page.
        assertTrue(TestApp.Pagina().endsWith("IntegranoStart.html"));
        String id = TestDB.Valore("SELECT id FROM LC_data WHERE casename = 'Case A'");
        assertEquals("1", id);
        assertEquals("8", TestDB.Valore("SELECT Syn_id FROM LC_data WHERE id = 1"));
        assertEquals("1", TestDB.Valore("SELECT Syn_ownerid FROM LC_data WHERE id = 1"));
        assertEquals("Hydrothermal Synthesis", TestDB.Valore("SELECT Syn_name FROM LC_data WHERE id = 1"));
        // The first nanomaterial is stored with the zero-padded id "01".
        assertEquals("01", TestDB.Valore("SELECT nm_id FROM LC_data WHERE id = 1"));
        assertEquals("Silver nanowire", TestDB.Valore("SELECT nm_name FROM LC_data WHERE id = 1"));
        assertEquals("Cytotoxicity", TestDB.Valore("SELECT KPI_name FROM DIM_KPI_Safety WHERE id_Case = '1'"));
        assertEquals("1", TestDB.Valore("SELECT id_method_own FROM DIM_KPI_Safety WHERE id_Case = '1'"));
        assertEquals("%", TestDB.Valore("SELECT KPI_um FROM DIM_KPI_Cost WHERE id_Case = '1'"));
        assertEquals("2", TestDB.Valore("SELECT COUNT(*) FROM DIM_KDF WHERE id_Case = '1'"));
        // Each column holds fifteen ';'-separated entries. For Temperature, with min 0 and max 10,
        // the six numbers use the bounds 0 and 10, the midpoint 5 and a quarter point (2.5 here,
        // 7.5 in col_due), and the remaining nine are '-'.
        assertEquals("0.0;0.0;10.0;10.0;5.0;2.5;-;-;-;-;-;-;-;-;-", TestDB.Valore("SELECT col_uno FROM DIM_KDF WHERE KDF_name = 'Temperature'"));
        assertEquals("0.0;10.0;0.0;10.0;5.0;7.5;-;-;-;-;-;-;-;-;-", TestDB.Valore("SELECT col_due FROM DIM_KDF WHERE KDF_name = 'Temperature'"));
        // With its KPIs saved the case is Completed; the cases saved without KPIs in the next test
        // are Designed.
        assertEquals("Completed", TestDB.Valore("SELECT State FROM LC_data WHERE id = 1"));

        TestApp.Apri("042");
        assertTrue(TestApp.Testo("content").contains("Case A"));
        // Page 042 lists the cases, and d1 deletes case 1. Its case, KPI and KDF rows are then
        // found only in the matching DEL_ tables, and the list reloads without it.
        TestApp.Clicca("d1");
        assertNull(TestDB.Valore("SELECT id FROM LC_data WHERE id = 1"));
        assertEquals("0", TestDB.Valore("SELECT COUNT(*) FROM DIM_KDF"));
        assertEquals("Case A", TestDB.Valore("SELECT casename FROM DEL_LC_data WHERE id = 1"));
        assertEquals("2", TestDB.Valore("SELECT COUNT(*) FROM DEL_DIM_KDF WHERE id_Case = '1'"));
        assertEquals("1", TestDB.Valore("SELECT COUNT(*) FROM DEL_DIM_KPI_Safety WHERE id_Case = '1'"));
        assertTrue(TestApp.Pagina().endsWith("lcstagesList.html"));
        assertFalse(TestApp.Testo("content").contains("Case A"));
    }

    @Test
    void eachTypeOfCaseIsSavedAndTheSynthesisOneIsOrdered() throws Exception {
        Dati();
        TestApp.Accedi("bob", "pw");
        // The Java literal yields Bob\'s; the asserts show the stored and listed name is Bob's,
        // hence the doubled quote in the SQL.
        NuovoCaso("Bob\\'s syn case", "1", false);
        NuovoCaso("Inc case", "2", false);
        // Only one row exists because the type 2 case is refused with the message checked below,
        // since no partner offers it.
        assertEquals("1", TestDB.Valore("SELECT COUNT(*) FROM LC_data"));
        assertEquals("Designed", TestDB.Valore("SELECT State FROM LC_data WHERE casename = 'Bob''s syn case'"));
        assertTrue(TestApp.Testo("msg").contains("No partner offers"));
        TestApp.Apri("040");
        TestApp.Scrivi("lcname", "Use case");
        TestApp.JS("document.getElementById('tipo').value = '3'; Tipo()");
        TestApp.Scrivi("use", "face masks");
        TestApp.Scrivi("usekeys", "filter");
        TestApp.Clicca("save");
        TestApp.Apri("040");
        TestApp.Scrivi("lcname", "EOL case");
        TestApp.JS("document.getElementById('tipo').value = '4'; Tipo()");
        TestApp.Scrivi("eol", "landfill");
        TestApp.Scrivi("eoltype", "disposal");
        TestApp.Clicca("save");
        // The use-phase and end-of-life cases are stored with the text typed into their own
        // fields.
        assertEquals("face masks", TestDB.Valore("SELECT LC_Usephase FROM LC_data WHERE casename = 'Use case'"));
        assertEquals("disposal", TestDB.Valore("SELECT LC_EOLtype FROM LC_data WHERE casename = 'EOL case'"));

        TestApp.Apri("042");
        String lista = TestApp.Testo("content");
        assertTrue(lista.contains("Bob's syn case") && lista.contains("Use case") && lista.contains("EOL case"));
        // o1 opens the order form for the synthesis case. Sending it creates an order from partner
        // 2 to partner 1 (LAB1) in state inviato and opens the order list.
        TestApp.Clicca("o1");
        TestApp.Scrivi("qnt", "5");
        TestApp.Scrivi("um", "g");
        TestApp.Clicca("send");
        assertTrue(TestApp.Pagina().endsWith("OrderList.html"), TestApp.Pagina());
        assertEquals("1", TestDB.Valore("SELECT to_id FROM Orders WHERE LC_id = '1'"));
        assertEquals("LAB1", TestDB.Valore("SELECT to_name FROM Orders WHERE LC_id = '1'"));
        assertEquals("2", TestDB.Valore("SELECT from_id FROM Orders WHERE LC_id = '1'"));
        assertEquals("Synthesis", TestDB.Valore("SELECT Type FROM Orders WHERE LC_id = '1'"));
        assertEquals("inviato", TestDB.Valore("SELECT Stato FROM Orders WHERE LC_id = '1'"));
        assertEquals("Silver nanowire", TestDB.Valore("SELECT NM_name FROM Orders WHERE LC_id = '1'"));
        assertEquals("Bob's syn case", TestDB.Valore("SELECT LC_name FROM Orders WHERE LC_id = '1'"));

        TestApp.Apri("042");
        // Case 2 is the use-phase case, because the refused type 2 case got no id, and only
        // synthesis cases can be ordered.
        TestApp.Clicca("o2");
        assertTrue(TestApp.Testo("msg").contains("Only a synthesis"));
    }

    @Test
    void documentsOfALabelledCaseAnswerWhatIsNotThereYet() throws Exception {
        Dati();
        TestApp.Accedi("bob", "pw");
        NuovoCaso("Case D", "1", false);
        // Labelling case 1 hides its delete button in the list, which the count of zero #d1
        // elements confirms.
        TestDB.Esegui("INSERT INTO Labels (Order_id, LC_id, LB) VALUES ('9', '1', 'png')");
        TestApp.Apri("042");
        assertEquals(0, TestApp.JS("document.querySelectorAll('#d1').length"));
        // Opening the case's documents with nothing generated yet answers each request with a
        // not-yet-available message instead of a document.
        TestApp.Clicca("1");
        TestApp.Clicca("docbarcode");
        assertEquals("The selected Barcode has not yet been generated", TestApp.Testo("msg"));
        TestApp.Clicca("dochistory");
        assertEquals("The selected History is not yet available", TestApp.Testo("msg"));
        TestApp.Clicca("doctech");
        assertEquals("The selected Techcnical Sheet is not yet available", TestApp.Testo("msg"));
        // Called directly on the FX thread with a type and a case id joined by '#', the
        // technical-sheet handler must not throw.
        assertDoesNotThrow(() -> TestApp.FX(() -> { TestApp.js.MostraTecnicaLC("Synthesis#1"); return null; }));
    }

    @Test
    void caseWhoseKpiIsNotSavedIsNotReportedAsSaved() throws Exception {
        Dati();
        TestApp.Accedi("bob", "pw");
        TestApp.Apri("040");
        TestApp.Scrivi("lcname", "Case K");
        TestApp.JS("document.getElementById('tipo').value = '1'; Tipo()");
        TestApp.Scrivi("k2_0_name", "Price");
        // With this unit the cost KPI is not stored, yet the case row is, and an error alert
        // replaces the return to the start page.
        TestApp.Scrivi("k2_0_um", "euro per square metre of filter fabric coated with silver nanowires");
        TestApp.Clicca("save");
        assertEquals("Case K", TestDB.Valore("SELECT casename FROM LC_data WHERE id = 1"));
        assertNull(TestDB.Valore("SELECT id FROM DIM_KPI_Cost"));
        // The alert text is read on the FX thread through TestApp.FX.
        assertEquals("ERROR: Something goes wrong", TestApp.FX(() -> TestApp.app.MessaggioAlert.getContentText()));
        assertFalse(TestApp.Pagina().endsWith("IntegranoStart.html"));
    }

    @Test
    void designCaseGroupsTwoCases() throws Exception {
        Dati();
        TestApp.Accedi("bob", "pw");
        NuovoCaso("Case 1", "1", false);
        NuovoCaso("Case 2", "1", false);
        TestApp.Apri("041");
        // Page 041 groups cases: checking box1 and box2 saves one Design_Cases row for each case,
        // all under design id 1 and with each case's name and nanomaterial.
        TestApp.Scrivi("dcname", "Bob\\'s masks");
        TestApp.JS("document.getElementById('box1').checked = true; document.getElementById('box2').checked = true");
        TestApp.Clicca("save");
        assertEquals("2", TestDB.Valore("SELECT COUNT(*) FROM Design_Cases WHERE id_case = 1 AND casename = 'Bob''s masks'"));
        assertEquals("Case 2", TestDB.Valore("SELECT LC_name FROM Design_Cases WHERE LC_id = '2'"));
        assertEquals("Silver nanowire", TestDB.Valore("SELECT NM_name FROM Design_Cases WHERE LC_id = '2'"));
        TestApp.Apri("041");
        // Reopening the page proposes 2 as the next design-case id.
        assertEquals("2", TestApp.JS("document.getElementById('dcid').value"));
        // Page 043 lists each design case with its member cases.
        TestApp.Apri("043");
        String lista = TestApp.Testo("content");
        assertTrue(lista.contains("Bob's masks") && lista.contains("Case 1") && lista.contains("Case 2"));
    }
}
