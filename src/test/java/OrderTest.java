/*
 * Drives the order workflow end to end through the running pages. Ordine clears the order, label
 * and sheet tables and inserts a single order. Each test then logs in with TestApp, follows page
 * codes, fills fields and clicks buttons, and reads the stored rows back with TestDB. Field ids
 * are a prefix plus the order id or the case id, so they depend on the one order Ordine leaves.
 * The receiver moves the order from sent to in production to produced and saves its label and
 * technical sheet, while the sender sees the order and deletes it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Orders received and sent, production, labels, technical sheets and the Gantt chart. */
public class OrderTest {

    /** An order of partner 2 (bob) to partner 1 (admin) for the LC case 7; returns its id. */
    static String Ordine(String tipo) throws Exception {
        TestDB.Partners();
        // Clearing these four tables first leaves exactly one order, so the id query below and the
        // tests' unfiltered queries all read that order's rows.
        TestDB.Esegui("DELETE FROM Orders", "DELETE FROM Labels", "DELETE FROM TechSheetSYN", "DELETE FROM TechSheetINC");
        // The last argument is the starting state, which the receiver's production buttons then
        // advance.
        DBFunction.NewOrder("2", "LAB2", "1", "LAB1", "2026-01-10", "20260110", "7", "Case 7", "5", "g", "Ag", "urgent", "01", "Silver nanowire", tipo, "inviato");
        return TestDB.Valore("SELECT id FROM Orders");
    }

    @Test
    void receivedSynthesisIsProducedLabelledAndDocumented() throws Exception {
        String id = Ordine("Synthesis");
        TestApp.Accedi("admin", "secret");
        // The top bar's notice count is 1 because the one sent order is addressed to the logged-in
        // partner.
        assertTrue(Main.TOP_NAV.contains("<p class=\"notifica\">1</p>"));
        TestApp.Apri("101");
        assertEquals("Synthesis", Main.ORD_type.get(0));
        assertEquals("Silver nanowire", Main.ORD_NMname.get(0));
        TestApp.Scrivi("sd" + id, "2026-01-12");
        // The doubled backslash puts \' into the script, so the field holds a plain apostrophe;
        // the check below shows it reaches the database unchanged.
        TestApp.Scrivi("sn" + id, "started, Bob\\'s batch");
        TestApp.Clicca("start" + id);
        assertEquals("lavorazione", TestDB.Valore("SELECT Stato FROM Orders"));
        assertEquals("2026-01-12", TestDB.Valore("SELECT start_date FROM Orders"));
        assertEquals("started, Bob's batch", TestDB.Valore("SELECT start_note FROM Orders"));
        TestApp.Scrivi("ed" + id, "2026-01-15");
        TestApp.Clicca("end" + id);
        assertEquals("prodotto", TestDB.Valore("SELECT Stato FROM Orders"));
        assertEquals("2026-01-15", TestDB.Valore("SELECT end_date FROM Orders"));
        // The end note was left empty, and an empty note is stored as a dash.
        assertEquals("-", TestDB.Valore("SELECT end_note FROM Orders"));

        // Asking for the sheet before any label exists only shows a message that names the label.
        TestApp.Clicca("notec7");
        assertTrue(TestApp.Testo("msg").contains("label"));
        TestApp.Clicca("lab7");
        for (int i = 1; i <= 5; i++) TestApp.Scrivi("l" + i, "P" + i);
        TestApp.Clicca("savelabel");
        // The five parts are joined as l1 and l2 run together, a dash before l3 and before l4, and
        // a dot before l5: P1 to P5 give P1P2-P3-P4.P5.
        assertEquals("P1P2-P3-P4.P5", TestDB.Valore("SELECT LB_tex FROM Labels WHERE Order_id = '" + id + "'"));
        // The stored label image is far longer than the label text, hence the length test.
        assertTrue(Integer.parseInt(TestDB.Valore("SELECT LENGTH(LB) FROM Labels")) > 100);
        String png = "C:\\Integrano\\Printed\\Labels\\" + id + "_" + LocalDate.now() + ".png";
        assertTrue(Files.size(Paths.get(png)) > 100);
        String lista = String.valueOf(TestApp.JS("document.body.innerHTML"));
        assertTrue(lista.contains("ShowLabelSYN(this,'2')"));

        TestApp.Clicca("tec7");
        // Fields t0 to t21 map in order to the sheet columns; the checks below cover the first,
        // the last and the label copied in from the saved label.
        for (int i = 0; i < 22; i++) TestApp.Scrivi("t" + i, "v" + i);
        TestApp.Clicca("savesheet");
        assertEquals("v0", TestDB.Valore("SELECT sample_desc FROM TechSheetSYN WHERE orderid = '" + id + "'"));
        assertEquals("v21", TestDB.Valore("SELECT notes FROM TechSheetSYN"));
        assertEquals("P1P2-P3-P4.P5", TestDB.Valore("SELECT Label FROM TechSheetSYN"));
        String pdf = "C:\\Integrano\\Printed\\TechnicalSheet\\Idorder_" + id + "_Date_" + LocalDate.now() + "_LCid_7.pdf";
        assertTrue(Files.size(Paths.get(pdf)) > 100);
        assertTrue(String.valueOf(TestApp.JS("document.body.innerHTML")).contains("SHOWTech('TechSheetSYN'"));
    }

    @Test
    void receivedIncorporationGetsItsOwnLabelAndSheet() throws Exception {
        String id = Ordine("Incorporation");
        // Setting the state straight to produced skips the start and end steps, which this test
        // does not cover.
        TestDB.Esegui("UPDATE Orders SET Stato = 'prodotto'");
        TestApp.Accedi("admin", "secret");
        TestApp.Apri("101");
        TestApp.Clicca("lab7");
        // An incorporation label has four parts, so the fifth row is hidden and only l1 to l4 are
        // filled.
        assertEquals("none", TestApp.JS("document.getElementById('riga5').style.display"));
        for (int i = 1; i <= 4; i++) TestApp.Scrivi("l" + i, "P" + i);
        TestApp.Clicca("savelabel");
        // The first part is stored with an NF_ prefix.
        assertEquals("NF_P1", TestDB.Valore("SELECT Lab_uno FROM Labels WHERE Order_id = '" + id + "'"));
        TestApp.Clicca("tec7");
        TestApp.Scrivi("t8", "padding");
        TestApp.Clicca("savesheet");
        assertEquals("padding", TestDB.Valore("SELECT suspension FROM TechSheetINC WHERE orderid = '" + id + "'"));
        assertTrue(String.valueOf(TestApp.JS("document.body.innerHTML")).contains("SHOWTech('TechSheetINC'"));
    }

    @Test
    void sampleSheetShowsItsHeaderImage() throws Exception {
        ImageIO.write(new BufferedImage(40, 10, BufferedImage.TYPE_INT_RGB), "png", new File("testata.png"));
        NewReport.main(new String[0]);
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text for an
        // image object.
        String pdf = new String(Files.readAllBytes(Paths.get("C:\\Users\\Utente\\Desktop\\TEST\\output.pdf")), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.contains("/Subtype/Image"));
    }

    @Test
    void ganttBarsStayInTheChartWhenProductionStartedBeforeTheOrder() throws Exception {
        Ordine("Synthesis");
        // A start date earlier than the order date must not push any bar left of the chart.
        TestDB.Esegui("UPDATE Orders SET start_date = '2026-01-08', Stato = 'lavorazione'");
        TestApp.Accedi("admin", "secret");
        TestApp.Apri("099");
        assertEquals(2, TestApp.JS("document.querySelectorAll('tr.ordine div').length"));
        // Each bar's left offset and width are read in pixels, and the chart is 600 wide.
        assertEquals(true, TestApp.JS("Array.from(document.querySelectorAll('tr.ordine div')).every(function (d) {"
                + " var l = parseInt(d.style.left); return l >= 0 && l + parseInt(d.style.width) <= 600; })"));
    }

    @Test
    void senderDeletesAnOrderNotYetStartedAndBothSeeItInTheGantt() throws Exception {
        String id = Ordine("Synthesis");
        TestApp.Accedi("admin", "secret");
        TestApp.Apri("099");
        // The order appears in the chart for the receiver and, after logging in again, for the
        // sender.
        assertEquals(1, TestApp.JS("document.querySelectorAll('tr.ordine').length"));
        TestApp.Accedi("bob", "pw");
        TestApp.Apri("099");
        assertEquals(1, TestApp.JS("document.querySelectorAll('tr.ordine').length"));
        TestApp.Apri("101");
        assertTrue(TestApp.Testo("content").contains("Case 7"));
        // The sender's page lists the order, yet ORD_id stays empty for the sender, whose order is
        // sent rather than received.
        assertEquals(0, Main.ORD_id.size());
        TestApp.Clicca("d" + id);
        // The order is still in the sent state, and after deleting it the page returns to the
        // order list.
        assertNull(TestDB.Valore("SELECT id FROM Orders"));
        assertTrue(TestApp.Pagina().endsWith("OrderList.html"));
        assertFalse(TestApp.Testo("content").contains("Case 7"));
    }
}
