/*
 * Checks that closing saves the settings and that the next start restores them. The close action
 * ends its JVM, so SchliessenLauf runs in a separate Java process on the same class path. After
 * that process exits with 0, options.ini must still name the database and must hold KdnStyle=3
 * from the selected tab. A start in this JVM must then restore each changed field and load both
 * account rows.
 */
package zennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class SchliessenTest {

  @Test
  public void closeWritesTheSettingsThatTheNextStartShows() throws Exception {
    File ordner = Programm.ordnerMitDb();
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process lauf = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "zennotra.SchliessenLauf", ordner.getPath())
        .inheritIO().start();
    // Any exit code other than 0 fails the test before the file is read.
    assertEquals(0, lauf.waitFor());
    String ini = Programm.lies(new File(ordner, "options.ini"));
    assertTrue(ini, ini.contains("AltNeuDatei=altneu"));
    assertTrue(ini, ini.contains("KdnStyle=3"));

    Programm.starte(ordner);
    assertEquals("/daten/kunden.csv", SEPA_KdUpdater.JTF_KdnDatei.getText());
    assertEquals(3, SEPA_KdUpdater.JTP_panel.getSelectedIndex());
    assertEquals("12", SEPA_KdUpdater.JFTF_KTOalt_start.getText());
    assertFalse(SEPA_KdUpdater.JCB_BLZ_Block_nichtersetzen.isSelected());
    assertTrue(SEPA_KdUpdater.JTA_ausgabe.getText().startsWith("2 AltNeu-S\u00e4tze eingelesen"));
  }
}
