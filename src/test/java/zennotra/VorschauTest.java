/*
 * Drives the program's preview dialogs on the Swing event thread. A shared customer file is
 * written once, and the preview is opened either through the file chooser or through the menu.
 * Synthetic mouse events on the preview's text area are then checked against the position shown in
 * the footer. Offsets are counted from ZEILE1, so ZEILE1 + n lies in the first file line. Dialog
 * buttons copy the footer values into column fields, and Schließen checks those fields before it
 * hides the dialog and re-enables the tab panel.
 */
package zennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zennotra.SEPA_KdUpdater.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

/** The preview: opened by "1. Kundendatei auswählen" or Ansicht → Vorschaufenster, marked with the mouse. */
public class VorschauTest {

  static final String LINEAL = "----+----1----+----2----+----3----+----4----+----5----+----6----+----7----+----8----+----9----+----0----+----1----+----2----+----3----+----4----+----5\n";
  /** Offset of the first character of the first file line, past the ruler. */
  static final int ZEILE1 = LINEAL.length();
  /**
   * Written once before all tests and shared by them.
   */
  static File kunden;

  @BeforeClass
  public static void starte() throws Exception {
    File ordner = Programm.ordnerMitDb();
    kunden = new File(ordner, "vorschau.txt");
    // The expected preview texts hold only the first three of these four lines.
    Programm.schreibe(kunden, "Kopf;BIC;IBAN\nMeier;x;y\nMeier;x;y\nvierte\n");
    Programm.starte(ordner);
  }

  /** Sends a mouse event at the start of the character at this offset, as a click or drag there does. */
  static void maus(JTextArea text, int art, int offset) throws Exception {
    Programm.edt(() -> {
      try {
        // The point is placed 2 pixels below the top of the character's box, so it lies inside
        // that line and not on its top edge.
        Rectangle r = text.modelToView(offset);
        // A release carries no held-button mask because the button is already up; press and drag
        // report button 1 as held.
        int knopf = art == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK;
        text.dispatchEvent(new MouseEvent(text, art, System.currentTimeMillis(), knopf, r.x, r.y + 2, 1, false, MouseEvent.BUTTON1));
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }

  static void klick(JTextArea text, int offset) throws Exception {
    maus(text, MouseEvent.MOUSE_PRESSED, offset);
    maus(text, MouseEvent.MOUSE_RELEASED, offset);
  }

  static AbstractButton knopf(JDialog vorschau, String text) {
    return Programm.finde(vorschau.getContentPane(), AbstractButton.class, text);
  }

  /**
   * The path is set before the menu click so the preview has a file to show.
   */
  static void oeffneUeberMenue(int tab) throws Exception {
    Programm.edt(() -> {
      JTF_KdnDatei.setText(kunden.getPath());
      JTP_panel.setSelectedIndex(tab);
      JMI_vorschaufenster.doClick();
    });
  }

  @Test
  public void chosenFileOpensThePreviewAndAClickGivesTheIbanCsvFieldOfTheClickedLine() throws Exception {
    Programm.edt(() -> {
      JTP_panel.setSelectedIndex(0);
      JCB_BIC_CSV_KdnSep.setSelectedItem(";");
    });
    // Clicked through klickeSpaeter so that the following call can pick the file in the chooser
    // this button opens.
    Programm.klickeSpaeter(Programm.knopf("Kundendatei ausw\u00e4hlen"));
    Programm.waehle(kunden);
    Programm.warte(() -> JD_BIC_Vorschau.isShowing());
    assertEquals(kunden.getPath(), JTF_KdnDatei.getText());
    assertEquals(LINEAL + "Kopf;BIC;IBAN\nMeier;x;y\nMeier;x;y\n", JTA_BIC_dialog_ausgabe.getText());
    assertFalse(JTP_panel.isEnabled());

    // ZEILE1 + 5 falls on the B of BIC in Kopf;BIC;IBAN, past one separator, so the footer reports
    // field 2.
    klick(JTA_BIC_dialog_ausgabe, ZEILE1 + 5);
    assertEquals("Pos: 2", JTF_BIC_dialog_fuss.getText());
    // IBAN alt copies the footer position into the old-IBAN column field.
    Programm.edt(() -> knopf(JD_BIC_Vorschau, "IBAN alt").doClick());
    assertEquals("2", JFTF_IBANalt_spalte.getText());

    Programm.edt(() -> {
      JFTF_BICalt_spalte.setText("1");
      knopf(JD_BIC_Vorschau, "Schlie\u00dfen").doClick();
    });
    assertFalse(JD_BIC_Vorschau.isShowing());
    assertTrue(JTP_panel.isEnabled());
  }

  @Test
  public void kontoCsvClickCountsTheFieldUnderTheCaretInTheClickedLineAndSchliessenWarns() throws Exception {
    Programm.edt(() -> JCB_BLZ_CSV_KdnSep.setSelectedItem(";"));
    oeffneUeberMenue(2);
    assertTrue(JD_BLZ_Vorschau.isShowing());
    assertEquals(LINEAL + "Kopf;BIC;IBAN\nMeier;x;y\nMeier;x;y\n", JTA_BLZ_dialog_ausgabe.getText());
    klick(JTA_BLZ_dialog_ausgabe, ZEILE1 + 5);
    assertEquals("Pos: 2", JTF_BLZ_dialog_fuss.getText());
    // Offset 0 of the line lies in the first field, which gives Pos: 1.
    klick(JTA_BLZ_dialog_ausgabe, ZEILE1);
    assertEquals("Pos: 1", JTF_BLZ_dialog_fuss.getText());

    Programm.edt(() -> {
      JFTF_BLZalt_spalte.setText("3");
      JFTF_KTOalt_spalte.setText("3");
    });
    // Schließen brings up a modal message, which antworte reads and dismisses with Abbrechen.
    Programm.klickeSpaeter(knopf(JD_BLZ_Vorschau, "Schlie\u00dfen"));
    // Equal BLZ and account columns are refused, and cancelling keeps the dialog open so the
    // columns can be corrected.
    assertEquals("Die alte BLZ hat die gleiche Spalte wie die alte Ktonr.!", Programm.antworte("Abbrechen"));
    assertTrue(JD_BLZ_Vorschau.isShowing());

    Programm.edt(() -> {
      JFTF_BLZalt_spalte.setText("1");
      knopf(JD_BLZ_Vorschau, "Schlie\u00dfen").doClick();
    });
    assertFalse(JD_BLZ_Vorschau.isShowing());
    assertTrue(JTP_panel.isEnabled());
  }

  @Test
  public void blockClickGivesTheColumnAndADragTheLength() throws Exception {
    oeffneUeberMenue(3);
    // In this tab the footer gives the 1-based character column, so offset 2 is column 3.
    klick(JTA_BLZ_dialog_ausgabe, ZEILE1 + 2);
    assertEquals("Pos: 3", JTF_BLZ_dialog_fuss.getText());
    // Dragging from offset 1 to 4 marks three characters starting at column 2.
    maus(JTA_BLZ_dialog_ausgabe, MouseEvent.MOUSE_PRESSED, ZEILE1 + 1);
    maus(JTA_BLZ_dialog_ausgabe, MouseEvent.MOUSE_DRAGGED, ZEILE1 + 4);
    maus(JTA_BLZ_dialog_ausgabe, MouseEvent.MOUSE_RELEASED, ZEILE1 + 4);
    assertEquals("Pos: 2 | L\u00e4nge: 3", JTF_BLZ_dialog_fuss.getText());
    // Infofeld copies the footer's start and length into the info start and count fields.
    Programm.edt(() -> knopf(JD_BLZ_Vorschau, "Infofeld").doClick());
    assertEquals("2", JFTF_BLZinfo_start.getText());
    assertEquals("3", JFTF_BLZinfo_count.getText());
  }
}
