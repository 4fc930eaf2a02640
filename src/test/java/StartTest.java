/*
 * Tests start-up steps, mostly without pages: the credential check and the values a login leaves
 * in Main, record reading in GestDB, the version check, and the update that deletes the local
 * folder and fetches the release over SFTP. It also checks the login and home pages that
 * PageCreator writes. The update test runs its own SFTP server on a temporary folder and points
 * the downloader at it through system properties set before mainCaller runs. The last test clicks
 * menu entries and reads the links they open from a log.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Login, version check, update download and the first two pages. */
public class StartTest {

    @Test
    void loginAcceptsOnlyTheRightPassword() throws Exception {
        TestDB.Partners();
        // Credentials are loaded before CheckLogin, which returns 1 on a match and 0 otherwise,
        // unknown users included.
        FunzioniDati.GetAccessi();
        assertEquals(0, FunzioniDati.CheckLogin("bob", "wrong"));
        assertEquals(1, FunzioniDati.CheckLogin("bob", "pw"));
        // A successful login leaves the owner id, permission flag and acronym in Main's fields.
        assertEquals("2", Main.owner_id);
        assertEquals("0", Main.permesso);
        assertEquals("LAB2", Main.sigl);
        assertEquals(0, FunzioniDati.CheckLogin("nobody", "pw"));
    }

    @Test
    void recordsSkipANullFirstColumnAndAnEmptyTableGivesTheFirstId() throws Exception {
        TestDB.Partners();
        TestDB.Esegui("UPDATE Partners SET note = NULL WHERE id = 1");
        // Rows whose first column is null are skipped, so of the two partners only the second
        // comes back.
        String[][] note = GestDB.GiveMeRecords("SELECT note, name FROM Partners ORDER BY id", 2);
        assertEquals(1, note.length);
        assertEquals("Lab Two", note[0][1]);
        TestDB.Esegui("DELETE FROM Design_Cases");
        // On an empty table the next id is 1.
        assertEquals(1, new DBEnquire().GiveMeMaxID("id", "Design_Cases"));
    }

    @Test
    void versionCheckComparesWithDistro() throws Exception {
        TestDB.Prepara();
        double attuale = Double.parseDouble(AggiornamentoSoftware.Versione);
        // The current version gives 1 and a lower number gives 2.
        assertEquals(1, AggiornamentoSoftware.CheckUpdates("1", attuale));
        assertEquals(2, AggiornamentoSoftware.CheckUpdates("1", 20200101));
    }

    @Test
    void updateReplacesTheLocalFolderWithTheRelease(@TempDir Path server) throws Exception {
        Path release = Files.createDirectories(server.resolve("release"));
        Files.writeString(release.resolve("Integrano.jar"), "new build");
        Files.writeString(release.resolve("notes.txt"), "v2.04");
        Path locale = Paths.get(DeleteDirectory.UpdateDir);
        Files.createDirectories(locale.resolve("old"));
        Files.writeString(locale.resolve("old").resolve("stale.jar"), "old build");

        // the old BouncyCastle that the PDF libraries bring is not one the SSH server can use
        System.setProperty("org.apache.sshd.security.provider.BC.enabled", "false");
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        // Port 0 lets the system pick a free port, which getPort reads back below.
        sshd.setPort(0);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(server.resolve("host.ser")));
        sshd.setPasswordAuthenticator((user, password, session) -> "integrano".equals(user) && "pw".equals(password));
        sshd.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        // The temporary folder is the server's root, so /release is the folder made above.
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(server));
        sshd.start();
        try {
            System.setProperty("integrano.sftp.host", "127.0.0.1");
            System.setProperty("integrano.sftp.port", String.valueOf(sshd.getPort()));
            System.setProperty("integrano.sftp.user", "integrano");
            System.setProperty("integrano.sftp.password", "pw");
            System.setProperty("integrano.sftp.dir", "/release");
            DeleteDirectory.mainCaller();
            // Deleting comes first and removes the whole local folder, old subfolder included.
            assertFalse(Files.exists(locale));
            SFTPDownloader.mainCaller();
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            sshd.stop();
        }
        assertEquals("new build", Files.readString(locale.resolve("Integrano.jar")));
        assertEquals("v2.04", Files.readString(locale.resolve("notes.txt")));
        // The stale subfolder does not come back, so the folder holds only what the release has.
        assertFalse(Files.exists(locale.resolve("old")));
    }

    @Test
    void loginAndHomePagesAreWritten() throws Exception {
        TestDB.Partners();
        String login = Files.readString(Paths.get(PageCreator.loginpage()), StandardCharsets.UTF_8);
        assertTrue(login.contains("javaConnector.toLowerCase("));
        assertTrue(login.contains(AggiornamentoSoftware.CodVersione));
        assertTrue(login.contains("function getJsConnector()"));

        // The top bar is built for the acronym set here and must appear verbatim in the home page.
        Main.sigl = "LAB2";
        Main.TOPNAV_GENERATOR("2");
        String home = Files.readString(Paths.get(PageCreator.IntegranoStart()), StandardCharsets.UTF_8);
        assertTrue(home.contains(Main.TOP_NAV));
        for (String code : new String[] {"016", "002", "021", "027", "030", "031", "040", "041", "042", "043", "099", "101"}) {
            assertTrue(home.contains("navigation('" + code + "')"), code);
        }
        assertTrue(home.contains("javaConnector.ReportEXC()"));
    }

    @Test
    void homeOpensAboutGlossaryAndUserGuideInTheBrowser() throws Exception {
        TestDB.Partners();
        Path log = Paths.get("xdg-open.log");
        Files.deleteIfExists(log);
        TestApp.Accedi("bob", "pw");
        for (String code : new String[] {"090", "091", "092"}) TestApp.Clicca("m" + code);
        // Polls up to 100 times, 50 ms apart, until the log has three lines.
        for (int i = 0; i < 100 && (!Files.exists(log) || Files.readAllLines(log).size() < 3); i++) Thread.sleep(50);
        // The lines are sorted because the three entries may arrive in any order.
        assertEquals(List.of("https://www.nanoproject.example/", "https://www.nanoproject.example/glossary/", "https://www.nanoproject.example/user-guide"),
                Files.readAllLines(log).stream().sorted().toList());
    }
}
