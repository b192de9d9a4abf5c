package zennotra;

import java.io.File;

/**
 * For SchliessenTest, in a JVM of its own: starts the program in the folder args[0], changes
 * settings as a user does and closes it with "4. Schließen" (KdUpdater_Close ends the JVM).
 */
public class SchliessenLauf {

  public static void main(String[] args) throws Exception {
    Programm.starte(new File(args[0]));
    Programm.edt(() -> {
      SEPA_KdUpdater.JTF_KdnDatei.setText("/daten/kunden.csv");
      SEPA_KdUpdater.JTP_panel.setSelectedIndex(3);
      SEPA_KdUpdater.JFTF_KTOalt_start.setText("12");
      SEPA_KdUpdater.JCB_BLZ_Block_nichtersetzen.setSelected(false);
    });
    Programm.edt(() -> Programm.knopf("Schlie\u00dfen").doClick());
  }
}
