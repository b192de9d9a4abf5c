/*
 * Starting in a folder whose options.ini names "altneu" but has no altneu.h2.db must leave only
 * the missing-file error in the output.
 */
package zennotra;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class StartOhneDbTest {

  @Test
  public void startWithoutTheDbFileSaysItIsMissing() throws Exception {
    File ordner = Programm.ordner();
    Programm.starte(ordner);
    assertEquals("Fehler: " + new File(ordner, "altneu") + ".h2.db existiert nicht. \n", SEPA_KdUpdater.JTA_ausgabe.getText());
  }
}
