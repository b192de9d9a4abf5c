/*
 * Drives the main window of one program instance, started once for the class in a folder with the
 * AltNeu database. It covers the Optionen and Info dialogs, the "öffnen" actions for files that
 * are missing, the hint text, the check boxes that enable fields and set int flags, digit-only
 * input and its verifier, overwrite typing in masked fields, and hiding the preview on minimise.
 * All the tests share the program's static controls, so a setting changed in one test persists
 * into the next.
 */
package zennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zennotra.SEPA_KdUpdater.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Optionen, Info, the "öffnen" items, hints, check boxes, field rules and minimising. */
public class OberflaecheTest {

  /**
   * Working folder shared by all tests in the class.
   */
  static File ordner;

  @BeforeClass
  public static void starte() throws Exception {
    ordner = Programm.ordnerMitDb();
    Programm.starte(ordner);
  }

  static void klickeImDialog(JDialog d, String knopf) throws Exception {
    // Clicks the named button inside the dialog on the event thread, then waits until the dialog
    // has closed.
    Programm.edt(() -> Programm.finde(d.getContentPane(), AbstractButton.class, knopf).doClick());
    Programm.warte(() -> !d.isShowing());
  }

  @Test
  public void optionenOkKeepsTheFlagAndAbbrechenRestoresTheBoxes() throws Exception {
    // The click is queued with invokeLater because the modal dialog would block invokeAndWait
    // until it closed.
    Programm.klickeSpaeter(JMI_optionen);
    JDialog d = Programm.dialog();
    assertEquals("Optionen", d.getTitle());
    Programm.edt(() -> JCB_Gefundene.setSelected(true));
    klickeImDialog(d, "OK");
    assertEquals(1, Gefundene);
    // OK both sets the static flag and stores it in the options under section "Logdatei".
    assertEquals(1, OptDatei.leseInteger("Logdatei", "Gefundene", 0));

    Programm.klickeSpaeter(JMI_optionen);
    // The test keeps the earlier reference d, so it expects the same dialog instance to be shown
    // again.
    Programm.dialog();
    Programm.edt(() -> {
      JCB_Gefundene.setSelected(false);
      JCB_NichtGefundene.setSelected(false);
    });
    klickeImDialog(d, "Abbrechen");
    // Abbrechen puts both boxes back to the state stored by the last OK and leaves both flags at
    // 1.
    assertTrue(JCB_Gefundene.isSelected());
    assertTrue(JCB_NichtGefundene.isSelected());
    assertEquals(1, Gefundene);
    assertEquals(1, NichtGefundene);
  }

  @Test
  public void infoOpensAndOkClosesIt() throws Exception {
    Programm.klickeSpaeter(JMI_info);
    JDialog d = Programm.dialog();
    assertEquals("Info", d.getTitle());
    klickeImDialog(d, "OK");
  }

  @Test
  public void oeffnenItemsReportAMissingFile() throws Exception {
    String kunden = new File(ordner, "fehlt.csv").getPath();
    // Removes the four-character ".csv", so ".../fehlt.csv" leads to the log name
    // ".../fehlt.log.txt".
    String ohneEndung = kunden.substring(0, kunden.length() - 4);
    Programm.edt(() -> JTF_KdnDatei.setText(kunden));
    String fehlt = "Fehler: Die LogDatei " + ohneEndung + ".log.txt existiert nicht. Es wurde noch kein Vorgang mit der Kundendatei " + kunden + " gestartet.";

    Programm.edt(() -> Programm.knopf("Logdatei \u00f6ffnen").doClick());
    // An exact comparison means the handler replaces the output text rather than appending to it.
    assertEquals(fehlt, JTA_ausgabe.getText());
    Programm.edt(() -> JTA_ausgabe.setText(""));
    Programm.edt(() -> JMI_logdatei.doClick());
    assertEquals(fehlt, JTA_ausgabe.getText());
    Programm.edt(() -> JMI_KdnDatei_open.doClick());
    // This message ends in a space and a newline, unlike the other two.
    assertEquals("Fehler: Die Kundendatei " + kunden + " existiert nicht. \n", JTA_ausgabe.getText());
    Programm.edt(() -> JMI_KdnDatei_newopen.doClick());
    assertEquals("Fehler: Die Ausgabedatei " + ohneEndung + ".upd.csv existiert nicht.", JTA_ausgabe.getText());
  }

  @Test
  public void hintsAndCheckBoxesEnableTheirFields() throws Exception {
    // A synthetic MOUSE_ENTERED event is enough to make the field put its hint into JL_hilfe.
    Programm.edt(() -> JTF_KdnDatei.dispatchEvent(new MouseEvent(JTF_KdnDatei, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false)));
    assertTrue(frm.JL_hilfe.getText().contains("Das ist der Pfad ihrer Kundendatei."));

    // The flag runs opposite to the box: unchecking JCB_BIC enables the old BIC and new BLZ fields
    // and sets iVorgegebeneBICBLZ to 1.
    Programm.edt(() -> JCB_BIC.setSelected(false));
    assertTrue(JFTF_BICalt.isEnabled() && JFTF_BLZneu.isEnabled());
    assertEquals(1, iVorgegebeneBICBLZ);
    Programm.edt(() -> JCB_BIC.setSelected(true));
    assertFalse(JFTF_BICalt.isEnabled() || JFTF_BLZneu.isEnabled());
    assertEquals(0, iVorgegebeneBICBLZ);

    // Here the flag follows the box, and checking it enables the new BIC and new IBAN column
    // fields.
    Programm.edt(() -> JCB_BIC_CSV_nichtersetzen.setSelected(false));
    assertFalse(JFTF_BICneu_spalte.isEnabled() || JFTF_IBANneu_spalte.isEnabled());
    assertEquals(0, BIC_CSV_NichtErsetzen);
    Programm.edt(() -> JCB_BIC_CSV_nichtersetzen.setSelected(true));
    assertTrue(JFTF_BICneu_spalte.isEnabled() && JFTF_IBANneu_spalte.isEnabled());
    assertEquals(1, BIC_CSV_NichtErsetzen);

    Programm.edt(() -> JCB_BLZ_Block_UseInfofld.setSelected(false));
    assertFalse(JFTF_BLZinfo_start.isEnabled() || JFTF_BLZinfo_count.isEnabled());
    assertEquals(0, BLZ_Block_UseInfofld);
    Programm.edt(() -> JCB_BLZ_Block_UseInfofld.setSelected(true));
    assertTrue(JFTF_BLZinfo_start.isEnabled() && JFTF_BLZinfo_count.isEnabled());
    assertEquals(1, BLZ_Block_UseInfofld);
  }

  @Test
  public void numberFieldsTakeDigitsOnlyAndTheVerifierWarns() throws Exception {
    KeyEvent buchstabe = new KeyEvent(JFTF_KTOalt_start, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x');
    KeyEvent ziffer = new KeyEvent(JFTF_KTOalt_start, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '7');
    Programm.edt(() -> {
      // Calls the most recently added key listener directly, so no real key input is needed. It
      // must consume the letter and let the digit through.
      JFTF_KTOalt_start.getKeyListeners()[JFTF_KTOalt_start.getKeyListeners().length - 1].keyTyped(buchstabe);
      JFTF_KTOalt_start.getKeyListeners()[JFTF_KTOalt_start.getKeyListeners().length - 1].keyTyped(ziffer);
    });
    assertTrue(buchstabe.isConsumed());
    assertFalse(ziffer.isConsumed());

    AtomicBoolean gueltig = new AtomicBoolean(true);
    Programm.edt(() -> JFTF_KTOalt_start.setText("1a"));
    // The verifier opens a modal message, so it runs later on the event thread while antworte
    // answers the message from the test thread.
    SwingUtilities.invokeLater(() -> gueltig.set(JFTF_KTOalt_start.getInputVerifier().verify(JFTF_KTOalt_start)));
    assertEquals("Wert f\u00fcr 'Start Kto-Nr' ist ung\u00fcltig", Programm.antworte("OK"));
    assertFalse(gueltig.get());

    Programm.edt(() -> JFTF_BICinfo_count.setText("123"));
    SwingUtilities.invokeLater(() -> gueltig.set(JFTF_BICinfo_count.getInputVerifier().verify(JFTF_BICinfo_count)));
    // For a count that is too large, the verifier only warns and still returns true.
    assertTrue(Programm.antworte("OK").contains("ist zu gro\u00df"));
    assertTrue(gueltig.get());
  }

  @Test
  public void typingIntoTheOldBicAndBlzOverwritesWithinTheirMasks() throws Exception {
    Programm.edt(() -> {
      // The old fields are editable only while JCB_BIC is unchecked.
      JCB_BIC.setSelected(false);
      JFTF_BICalt.setCaretPosition(0);
      // Typing from caret 0 overwrites mask positions. "DEUTDEFF" replaces the first eight
      // characters of "COBADEFFXXX" and keeps "XXX", while "1234" over "37040044" gives
      // "12340044".
      for (char c : "DEUTDEFF".toCharArray())
        JFTF_BICalt.dispatchEvent(new KeyEvent(JFTF_BICalt, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
      JFTF_BLZalt.setCaretPosition(0);
      for (char c : "1234".toCharArray())
        JFTF_BLZalt.dispatchEvent(new KeyEvent(JFTF_BLZalt, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
      JCB_BIC.setSelected(true);
    });
    assertEquals("DEUTDEFFXXX", JFTF_BICalt.getText());
    assertEquals("12340044", JFTF_BLZalt.getText());
  }

  @Test
  public void minimisingHidesThePreviewAndRestoringShowsIt() throws Exception {
    File kunden = new File(ordner, "vorschau.txt");
    // A one-line customer file is enough for the preview to open.
    Programm.schreibe(kunden, "37040044;0532013000\n");
    Programm.edt(() -> {
      JTF_KdnDatei.setText(kunden.getPath());
      // Tab 2 together with the preview item opens the BLZ preview.
      JTP_panel.setSelectedIndex(2);
      JMI_vorschaufenster.doClick();
    });
    assertTrue(JD_BLZ_Vorschau.isShowing());
    // An iconify state change must hide the preview, and the restore event must bring back only
    // the BLZ preview, not the BIC one.
    Programm.edt(() -> frm.dispatchEvent(new WindowEvent(frm, WindowEvent.WINDOW_STATE_CHANGED, JFrame.NORMAL, JFrame.ICONIFIED)));
    assertFalse(JD_BLZ_Vorschau.isShowing());
    Programm.edt(() -> frm.dispatchEvent(new WindowEvent(frm, WindowEvent.WINDOW_STATE_CHANGED, JFrame.ICONIFIED, JFrame.NORMAL)));
    assertTrue(JD_BLZ_Vorschau.isShowing());
    assertFalse(JD_BIC_Vorschau.isShowing());
  }
}
