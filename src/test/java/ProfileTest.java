/*
 * Covers login feedback, a partner editing its own profile, the administrator managing partners
 * and a partner managing its nanomaterials. Each test resets the two partners with TestDB, logs in
 * through the login page and follows page codes, writes into form fields by script and reads the
 * stored rows back. Page 016 opens a different profile page depending on the partner's admin flag,
 * and page 002 holds the nanomaterial list.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Profile, partners and nanomaterials pages. */
public class ProfileTest {

    @Test
    void wrongPasswordShowsAMessageAndTheRightOneTheHomePage() throws Exception {
        TestDB.Partners();
        TestApp.Accedi("bob", "nope");
        // A wrong password keeps the login page and shows a message there.
        assertTrue(TestApp.Testo("msg").contains("Wrong credentials"));
        TestApp.Accedi("bob", "pw");
        assertTrue(TestApp.Pagina().endsWith("IntegranoStart.html"));
        // A dash in the password must still let the partner log in.
        TestDB.Esegui("UPDATE Partners SET psw = 'p-w' WHERE id = 2");
        TestApp.Accedi("bob", "p-w");
        assertTrue(TestApp.Pagina().endsWith("IntegranoStart.html"));
    }

    @Test
    void partnerUpdatesHisProfileButNotWithADashInTheUsername() throws Exception {
        TestDB.Partners();
        TestApp.Accedi("bob", "pw");
        TestApp.Apri("016");
        assertTrue(TestApp.Pagina().endsWith("LoadProfile.html"));
        assertEquals("c@lab.two", TestApp.JS("document.getElementById('mail_u').value"));
        // A username with a dash is refused, so the stored username stays the same.
        TestApp.Scrivi("usr", "bo-b");
        TestApp.Clicca("save");
        assertEquals("bob", TestDB.Valore("SELECT usr FROM Partners WHERE id = 2"));
        TestApp.Scrivi("usr", "bobby");
        // An empty field is stored as a dash, as the check below shows.
        TestApp.Scrivi("tel_d", "");
        TestApp.Scrivi("contatto", "Bob O\\'Hara");
        TestApp.Clicca("save");
        assertEquals("bobby", TestDB.Valore("SELECT usr FROM Partners WHERE id = 2"));
        assertEquals("Bob O'Hara", TestDB.Valore("SELECT contatto FROM Partners WHERE id = 2"));
        assertEquals("-", TestDB.Valore("SELECT tel_d FROM Partners WHERE id = 2"));
        // Fields not touched in the form keep their stored values.
        assertEquals("Lab Two", TestDB.Valore("SELECT name FROM Partners WHERE id = 2"));
    }

    @Test
    void administratorUpdatesAddsAndDeletesPartners() throws Exception {
        TestDB.Partners();
        // The thirteen columns after the id are joined with # in table order.
        assertEquals("Lab Two#LAB2#ext#Bob#c@lab.two#d@lab.two#3#4#Phys#n2#bob#pw#0", FunzioniDati.DatiUtenteSelezionato("2"));
        TestApp.Accedi("admin", "secret");
        TestApp.Apri("016");
        assertTrue(TestApp.Pagina().endsWith("LoadProfileAdmin.html"));
        // The administrator's page lists both partners.
        assertEquals(2, Main.Partners_id.size());
        // Clicking a partner loads its row into the form.
        TestApp.Clicca("p2");
        assertEquals("ext", TestApp.JS("document.getElementById('int_ext').value"));
        assertEquals("n2", TestApp.JS("document.getElementById('note').value"));
        TestApp.Scrivi("note", "partner of WP3\\'s pilot");
        // Updating writes the edited note and keeps the other fields loaded from the row.
        TestApp.Clicca("update");
        assertEquals("partner of WP3's pilot", TestDB.Valore("SELECT note FROM Partners WHERE id = 2"));
        assertEquals("ext", TestDB.Valore("SELECT int_ext FROM Partners WHERE id = 2"));
        assertEquals("bob", TestDB.Valore("SELECT usr FROM Partners WHERE id = 2"));

        TestApp.Clicca("p2");
        TestApp.Scrivi("name", "Lab d\\'Oro");
        TestApp.Scrivi("sigla", "LAB3");
        TestApp.Scrivi("usr", "carl");
        // New inserts the form as a partner with the next id, 3; fields not rewritten still carry
        // partner 2's values.
        TestApp.Clicca("new");
        assertEquals("LAB3", TestDB.Valore("SELECT sigla FROM Partners WHERE id = 3"));
        assertEquals("carl", TestDB.Valore("SELECT usr FROM Partners WHERE id = 3"));
        assertEquals("Lab d'Oro", TestDB.Valore("SELECT name FROM Partners WHERE id = 3"));
        assertEquals("0", TestDB.Valore("SELECT admin FROM Partners WHERE id = 3"));

        TestApp.Clicca("p3");
        // After deleting, the administrator's profile page is shown again.
        TestApp.Clicca("delete");
        assertNull(TestDB.Valore("SELECT id FROM Partners WHERE id = 3"));
        assertTrue(TestApp.Pagina().endsWith("LoadProfileAdmin.html"));
    }

    @Test
    void partnerAddsFindsUpdatesAndDeletesANanomaterial() throws Exception {
        TestDB.Partners();
        TestDB.Esegui("DELETE FROM NM_portfolio");
        TestApp.Accedi("bob", "pw");
        TestApp.Apri("002");
        TestApp.Scrivi("name", "Silver nanowire");
        TestApp.Scrivi("acro", "AgNW");
        TestApp.Scrivi("note", "");
        // The owner is the logged-in partner's acronym, and the empty note is stored as a dash.
        TestApp.Clicca("new");
        assertEquals("AgNW", TestDB.Valore("SELECT sigla FROM NM_portfolio WHERE name = 'Silver nanowire'"));
        assertEquals("LAB2", TestDB.Valore("SELECT owner FROM NM_portfolio WHERE id = 1"));
        assertEquals("2#AgNW#0#Silver nanowire#LAB2#-", FunzioniDati.DatiNMSelezionato("1"));
        assertTrue(Main.NM_namelist.contains("Silver nanowire"));

        TestApp.Scrivi("name", "Silver nanowire");
        TestApp.Scrivi("acro", "AgNW2");
        // A second nanomaterial with the same name is refused, so the count stays at one.
        TestApp.Clicca("new");
        assertEquals("1", TestDB.Valore("SELECT COUNT(*) FROM NM_portfolio"));

        TestApp.Clicca("nm1");
        assertEquals("AgNW", TestApp.JS("document.getElementById('acro').value"));
        assertEquals("yes", TestApp.JS("document.getElementById('intext').value"));
        TestApp.Scrivi("note", "Bob\\'s coating");
        // The select is changed by script, and update stores its new value.
        TestApp.JS("document.getElementById('intext').value = 'no'");
        TestApp.Clicca("update");
        assertEquals("Bob's coating", TestDB.Valore("SELECT note FROM NM_portfolio WHERE id = 1"));
        assertEquals("no", TestDB.Valore("SELECT int_ext FROM NM_portfolio WHERE id = 1"));

        TestApp.Apri("002");
        TestApp.Clicca("nm1");
        assertEquals("Bob's coating", TestApp.JS("document.getElementById('note').value"));
        TestApp.Scrivi("name", "Silver nanowires");
        // Changing only the name keeps the note saved before.
        TestApp.Clicca("update");
        assertEquals("Silver nanowires", TestDB.Valore("SELECT name FROM NM_portfolio WHERE id = 1"));
        assertEquals("Bob's coating", TestDB.Valore("SELECT note FROM NM_portfolio WHERE id = 1"));

        TestApp.Clicca("nm1");
        TestApp.Clicca("delete");
        assertEquals("0", TestDB.Valore("SELECT COUNT(*) FROM NM_portfolio"));
    }
}
