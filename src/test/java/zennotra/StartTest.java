/*
 * Starting in a folder with options.ini and the two-account database must show the window, load
 * both account rows, and fill the old and new BIC and BLZ fields from the single BLZ/BIC row.
 */
package zennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

  @Test
  public void startOpensTheAltNeuDbFromOptionsIni() throws Exception {
    Programm.starte(Programm.ordnerMitDb());
    assertTrue(SEPA_KdUpdater.frm.isShowing());
    assertTrue(SEPA_KdUpdater.JTA_ausgabe.getText().startsWith("2 AltNeu-S\u00e4tze eingelesen"));
    assertEquals("2", SEPA_KdUpdater.JTF_fuss1.getText());
    assertEquals("COBADEFFXXX", SEPA_KdUpdater.JFTF_BICalt.getText());
    assertEquals("INGDDEFFXXX", SEPA_KdUpdater.JFTF_BICneu.getText());
    assertEquals("37040044", SEPA_KdUpdater.JFTF_BLZalt.getText());
    assertEquals("50010517", SEPA_KdUpdater.JFTF_BLZneu.getText());
  }
}
