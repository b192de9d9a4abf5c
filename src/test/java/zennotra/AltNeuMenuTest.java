/*
 * Checks that the AltNeu open menu item loads another H2 database chosen in the file chooser. The
 * count, old BIC and old BLZ fields and AltNeuDatei must then reflect the one-account database.
 * Choosing a file that is not a database must report it as invalid and leave the loaded count at
 * 1.
 */
package zennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class AltNeuMenuTest {

  @Test
  public void menuItemOpensTheChosenDbAndRefusesOtherFiles() throws Exception {
    Programm.starte(Programm.ordnerMitDb());
    File andere = Programm.ordner();
    // The second database has its own BLZ/BIC pair and only the first account row, so every
    // expected value differs from the start database.
    Programm.db(andere, "zweite", "10020030", "DEUTDEFFXXX", 1);

    Programm.klickeSpaeter(SEPA_KdUpdater.JMI_altneu_open);
    Programm.waehle(new File(andere, "zweite.h2.db"));
    Programm.warte(() -> SEPA_KdUpdater.JTA_ausgabe.getText().startsWith("1 AltNeu-S\u00e4tze eingelesen"));
    assertEquals("1", SEPA_KdUpdater.JTF_fuss1.getText());
    assertEquals("DEUTDEFFXXX", SEPA_KdUpdater.JFTF_BICalt.getText());
    assertEquals("10020030", SEPA_KdUpdater.JFTF_BLZalt.getText());
    assertEquals("zweite", SEPA_KdUpdater.AltNeuDatei);

    File keineDb = new File(andere, "zweite.txt");
    Programm.klickeSpaeter(SEPA_KdUpdater.JMI_altneu_open);
    Programm.waehle(keineDb);
    Programm.warte(() -> SEPA_KdUpdater.JTA_ausgabe.getText().contains("Datenbankdatei: " + keineDb + " ung\u00fcltig!"));
    assertEquals("1", SEPA_KdUpdater.JTF_fuss1.getText());
  }
}
