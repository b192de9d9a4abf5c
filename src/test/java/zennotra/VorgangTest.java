/*
 * Runs "Vorgang starten" on all four tabs of one program instance: 0 IBAN CSV, 1 IBAN Block, 2
 * Konto CSV and 3 Konto Block. The database holds one BLZ/BIC mapping, a found account and a
 * resolved account. lauf writes a customer file, selects the tab, clears the output, clicks the
 * button and waits for the end text. The results come from the sibling files ".upd.csv" or
 * ".upd.txt" and ".log.txt". The tests share static controls, so each one sets the fields it
 * relies on, and some reset flags afterwards for the tests that follow. The Pruefung methods are
 * also called directly to check their rule messages.
 */
package zennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static zennotra.SEPA_KdUpdater.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** "2. Vorgang starten" on each tab, as main wires it, against a DB with a found, a resolved and no missing account. */
public class VorgangTest {

  /**
   * Folder shared by all tests in the class, holding options.ini, the database and every customer,
   * output and log file.
   */
  static File ordner;

  @BeforeClass
  public static void starte() throws Exception {
    ordner = Programm.ordnerMitDb();
    // Replaces the options.ini written by ordnerMitDb with one that keeps the database name and
    // adds BIC_Texttrenner=2 in section "Einstellungen" before the start.
    Programm.schreibe(new File(ordner, "options.ini"), "[Dateien]\nAltNeuDatei=altneu\n[Einstellungen]\nBIC_Texttrenner=2\n");
    Programm.starte(ordner);
  }

  /** Writes the customer file, selects the tab and starts; waits for the run to end with this text. */
  static File lauf(int tab, String name, String inhalt, String ende) throws Exception {
    File kunden = new File(ordner, name);
    Programm.schreibe(kunden, inhalt);
    Programm.edt(() -> {
      JTF_KdnDatei.setText(kunden.getPath());
      JTP_panel.setSelectedIndex(tab);
      JTA_ausgabe.setText("");
    });
    Programm.edt(() -> Programm.knopf("Vorgang starten").doClick());
    // The button must also be enabled again, which the test treats as the sign that the run has
    // finished.
    Programm.warte(() -> JTA_ausgabe.getText().contains(ende) && Programm.knopf("Vorgang starten").isEnabled());
    return kunden;
  }

  static List<String> zeilen(File kunden, String endung) throws Exception {
    String pfad = kunden.getPath();
    // Cuts the last four characters, so "iban.csv" plus ".upd.csv" gives "iban.upd.csv". This
    // holds only for four-character extensions such as ".csv" and ".txt".
    return Files.readAllLines(new File(pfad.substring(0, pfad.length() - 4) + endung).toPath());
  }

  /** The totals that log_close writes for the four lines of each test file. */
  static String summen(String art) {
    // The four lines yield 1 unknown old BIC/BLZ and 2 found accounts, 1 of them resolved, plus 1
    // not found. The count padding must match the log exactly.
    return "     4 Zeilen Geprueft\n     1 Mit unbekannter alter BIC/BLZ\n     2 " + art + " gefunden\n"
        + "     1 Davon aufgel\u00f6ste Konten\n     1 " + art + " nicht gefunden";
  }

  /**
   * Header, then a found account, a resolved account, an account missing from the database, and a
   * line with an unknown BIC.
   */
  static final String IBAN_CSV = "BIC,BICNEU,IBAN,INFO\n"
      + "COBADEFFXXX,,DE89370400440532013000,a\n"
      + "COBADEFFXXX,,DE00370400440000000001,b\n"
      + "COBADEFFXXX,,DE00370400440000000009,c\n"
      + "XXXXDEFFXXX,,DE89370400440532013000,d\n";

  @Test
  public void ibanCsvStripsTheChosenDelimiterAndWritesNewBicAndIbanIntoTheirColumns() throws Exception {
    Programm.edt(() -> {
      // Skips the header and uses Texttrenner index 1. Quotes are stripped on reading, and written
      // new values are quoted.
      JCB_BIC_CSV_ErsteZeileAuslassen.setSelected(true);
      JCB_BIC_CSV_Texttrenner.setSelectedIndex(1);
    });
    File kunden = lauf(0, "iban.csv", IBAN_CSV.replace("COBADEFFXXX,,DE89370400440532013000", "\"COBADEFFXXX\",,\"DE89370400440532013000\""), "Zeilen Geprueft");
    // The new IBAN is built from the database row: "DE" plus check digits "55", new BLZ 50010517
    // and account 1234567890 gives DE55500105171234567890. Lines that are not found or have an
    // unknown BIC get their old BIC and IBAN copied into the new columns.
    assertEquals(Arrays.asList("BIC,BICNEU,IBAN,INFO",
        "\"COBADEFFXXX\",\"INGDDEFFXXX\",\"DE89370400440532013000\",\"DE55500105171234567890\"",
        "COBADEFFXXX,\"INGDDEFFXXX\",DE00370400440000000001,\"DE66500105170000000002\"",
        "COBADEFFXXX,\"COBADEFFXXX\",DE00370400440000000009,\"DE00370400440000000009\"",
        "XXXXDEFFXXX,\"XXXXDEFFXXX\",DE89370400440532013000,\"DE89370400440532013000\""), zeilen(kunden, ".upd.csv"));
    String log = String.join("\n", zeilen(kunden, ".log.txt"));
    assertTrue(log, log.contains("Kundendatei : " + kunden.getPath()));
    assertTrue(log, log.contains("Variante    : IBAN CSV"));
    assertTrue(log, log.contains("      2 Aufgel\u00f6stes Konto: DE00370400440000000001 --> DE66500105170000000002 1 [b]"));
    assertTrue(log, log.contains("      3 Nicht Gefunden   : DE00370400440000000009"));
    // With the protocol flags as they stand, the log lists resolved and not-found lines but not
    // found ones.
    assertFalse(log, log.contains("      1 Gefunden"));
    assertTrue(log, log.endsWith("---ABGESCHLOSSEN---------------------------------------\n"
        + summen("IBAN (Kontonummern)")));
  }

  @Test
  public void ibanBlockTakesABicAtTheLineEndAndPadsWithBlanks() throws Exception {
    Programm.edt(() -> {
      // IBAN sits at 1 to 22 and the old BIC at 23 to 33, so a line is 33 characters long. The new
      // BIC starts at 35 and the new IBAN at 47, so positions 34 and 46 are padded with blanks.
      JCB_BIC_Block_nichtersetzen.setSelected(true);
      JFTF_IBANalt_start.setText("1");
      JFTF_BICalt_start.setText("23");
      JCB_BICalt_combo.setSelectedIndex(1);
      JFTF_BICneu_start.setText("35");
      JFTF_IBANneu_start.setText("47");
    });
    File kunden = lauf(1, "iban.txt", "DE89370400440532013000COBADEFFXXX\n"
        + "DE00370400440000000001COBADEFFXXX\n"
        + "DE00370400440000000009COBADEFFXXX\n"
        + "DE89370400440532013000XXXXDEFFXXX\n", "Zeilen Geprueft");
    assertEquals(Arrays.asList("DE89370400440532013000COBADEFFXXX INGDDEFFXXX DE55500105171234567890",
        "DE00370400440000000001COBADEFFXXX INGDDEFFXXX DE66500105170000000002",
        "DE00370400440000000009COBADEFFXXX COBADEFFXXX DE00370400440000000009",
        "DE89370400440532013000XXXXDEFFXXX XXXXDEFFXXX DE89370400440532013000"), zeilen(kunden, ".upd.txt"));
    String log = String.join("\n", zeilen(kunden, ".log.txt"));
    assertTrue(log, log.contains("Variante    : IBAN Block"));
    assertTrue(log, log.contains("      2 Aufgel\u00f6stes Konto: DE00370400440000000001 --> DE66500105170000000002 1 [E00]"));
    assertTrue(log, log.endsWith(summen("IBAN (Kontonummern)")));
  }

  @Test
  public void kontoCsvReplacesInPlaceWithOtherSeparatorNoQuotesNoHeader() throws Exception {
    Programm.edt(() -> {
      JCB_BLZ_CSV_nichtersetzen.setSelected(false);
      JCB_BLZ_CSV_ErsteZeileAuslassen.setSelected(false);
      JCB_BLZ_CSV_UseInfofld.setSelected(false);
      JCB_BLZ_CSV_KdnSep.setSelectedItem(";");
      JCB_BLZ_CSV_Texttrenner.setSelectedIndex(2);
      JFTF_BLZalt_spalte.setText("1");
      JFTF_KTOalt_spalte.setText("3");
    });
    // The first field is the BLZ and the third the account, separated by ';' with no header and no
    // quotes. The account "532013000" is read as "0532013000" to match the database, and the new
    // BLZ and account are written back into the same columns.
    File kunden = lauf(2, "konto.csv", "37040044;x;532013000\n37040044;x;1\n37040044;x;9\n10020030;x;532013000\n", "Zeilen Geprueft");
    assertEquals(Arrays.asList("50010517;x;1234567890", "50010517;x;0000000002", "37040044;x;0000000009",
        "10020030;x;0532013000"), zeilen(kunden, ".upd.csv"));
    String log = String.join("\n", zeilen(kunden, ".log.txt"));
    assertTrue(log, log.contains("Variante    : Konto CSV"));
    // The old account appears right-aligned in ten characters, padded with blanks, for example "
    // 1".
    assertTrue(log, log.contains("      2 Aufgel\u00f6stes Konto:          1 --> 0000000002 1 \n"));
    assertTrue(log, log.contains("      3 Nicht Gefunden   :          9"));
    assertTrue(log, log.endsWith(summen("Kontonummern")));
  }

  @Test
  public void kontoBlockTakesABlzAtTheLineEndAndPadsWithBlanks() throws Exception {
    Programm.edt(() -> {
      // The account sits at 1 to 10 and the BLZ at 11 to 18, so each 18-character line gets blanks
      // at 19 to 20 before the new BLZ at 21, and at 29 to 30 before the new account at 31.
      JCB_BLZ_Block_nichtersetzen.setSelected(true);
      JFTF_KTOalt_start.setText("1");
      JFTF_BLZalt_start.setText("11");
      JFTF_BLZneu_start.setText("21");
      JFTF_KTOneu_start.setText("31");
    });
    File kunden = lauf(3, "konto.txt", "053201300037040044\n000000000137040044\n000000000937040044\n053201300010020030\n", "Zeilen Geprueft");
    assertEquals(Arrays.asList("053201300037040044  50010517  1234567890", "000000000137040044  50010517  0000000002",
        "000000000937040044  37040044  0000000009", "053201300010020030  10020030  0532013000"), zeilen(kunden, ".upd.txt"));
    String log = String.join("\n", zeilen(kunden, ".log.txt"));
    assertTrue(log, log.contains("Variante    : Konto Block"));
    assertTrue(log, log.endsWith(summen("Kontonummern")));
  }

  @Test
  public void blockRunsKeepTheOldValuesOfLinesTheyCannotConvert() throws Exception {
    Programm.edt(() -> {
      JCB_BIC_Block_nichtersetzen.setSelected(true);
      JFTF_IBANalt_start.setText("1");
      JFTF_BICalt_start.setText("23");
      JCB_BICalt_combo.setSelectedIndex(1);
      JFTF_BICneu_start.setText("35");
      JFTF_IBANneu_start.setText("47");
    });
    // A zero IBAN cannot be converted, and "COBADE" makes the second line only 28 characters long.
    // Six blanks fill positions 29 to 34, and after the six-character BIC another six reach
    // position 47.
    File kunden = lauf(1, "rest.txt", "0000000000000000000000COBADEFFXXX\nDE89370400440532013000COBADE\n", "Zeilen Geprueft");
    assertEquals(Arrays.asList("0000000000000000000000COBADEFFXXX COBADEFFXXX 0000000000000000000000",
        "DE89370400440532013000COBADE      COBADE      DE89370400440532013000"), zeilen(kunden, ".upd.txt"));

    Programm.edt(() -> {
      JCB_BLZ_Block_nichtersetzen.setSelected(true);
      JFTF_KTOalt_start.setText("1");
      JFTF_BLZalt_start.setText("11");
      JFTF_BLZneu_start.setText("21");
      JFTF_KTOneu_start.setText("31");
    });
    // The 16-character line holds a six-digit BLZ. Four blanks lead to 21, and after "370400" four
    // more lead to 31.
    kunden = lauf(3, "rest2.txt", "0532013000370400\n", "Zeilen Geprueft");
    assertEquals(Arrays.asList("0532013000370400    370400    0532013000"), zeilen(kunden, ".upd.txt"));
  }

  @Test
  public void csvRunsKeepEmptyFieldsAndNeedNoNewBicColumn() throws Exception {
    Programm.edt(() -> {
      JCB_BIC_CSV_nichtersetzen.setSelected(true);
      JCB_BIC_CSV_ErsteZeileAuslassen.setSelected(true);
      JCB_BIC_CSV_KdnSep.setSelectedItem(",");
      JCB_BIC_CSV_Texttrenner.setSelectedIndex(1);
      JFTF_BICalt_spalte.setText("1");
      JFTF_IBANalt_spalte.setText("3");
      // Column 0 means the run writes no new BIC column. Empty leading and trailing fields must
      // come through unchanged.
      JFTF_BICneu_spalte.setText("0");
      JFTF_IBANneu_spalte.setText("4");
    });
    File kunden = lauf(0, "leer.csv", "BIC,BICNEU,IBAN,INFO\n,,DE89370400440532013000,a,,\nCOBADEFFXXX,,DE00370400440000000009,c\n", "Zeilen Geprueft");
    assertEquals(Arrays.asList("BIC,BICNEU,IBAN,INFO", ",,DE89370400440532013000,\"DE89370400440532013000\",,",
        "COBADEFFXXX,,DE00370400440000000009,\"DE00370400440000000009\""), zeilen(kunden, ".upd.csv"));

    Programm.edt(() -> {
      // Puts the BIC column back to 2 for later IBAN CSV runs.
      JFTF_BICneu_spalte.setText("2");
      JCB_BLZ_CSV_nichtersetzen.setSelected(false);
      JCB_BLZ_CSV_ErsteZeileAuslassen.setSelected(false);
      JCB_BLZ_CSV_KdnSep.setSelectedItem(";");
      JCB_BLZ_CSV_Texttrenner.setSelectedIndex(1);
      JFTF_BLZalt_spalte.setText("1");
      JFTF_KTOalt_spalte.setText("3");
    });
    kunden = lauf(2, "leer2.csv", ";x;532013000;;\n", "Zeilen Geprueft");
    // With quoting on, an empty BLZ is written as "" in quotes and the padded account is quoted as
    // well.
    assertEquals(Arrays.asList("\"\";x;\"0532013000\";;"), zeilen(kunden, ".upd.csv"));
  }

  @Test
  public void anOutputOrLogFileThatCannotBeOpenedStopsTheRun() throws Exception {
    // Log-only mode is switched off so that an output file is attempted.
    Programm.edt(() -> JCB_Log.setSelected(false));
    for (String endung : new String[] {".upd.csv", ".log.txt"}) {
      // substring(1, 4) turns ".upd.csv" into "upd" and ".log.txt" into "log", giving
      // "gesperrtupd.csv" and "gesperrtlog.csv".
      File kunden = new File(ordner, "gesperrt" + endung.substring(1, 4) + ".csv");
      Programm.schreibe(kunden, IBAN_CSV);
      File gesperrt = new File(kunden.getPath().replace(".csv", endung));
      // A non-empty directory takes the place of the output or log file, so opening it as a file
      // fails.
      gesperrt.mkdir();
      new File(gesperrt, "inhalt").createNewFile();
      Programm.edt(() -> {
        JTF_KdnDatei.setText(kunden.getPath());
        JTP_panel.setSelectedIndex(0);
        JTA_ausgabe.setText("");
      });
      Programm.klickeSpaeter(Programm.knopf("Vorgang starten"));
      // The existing directory named like the output triggers the overwrite question, which is
      // answered Ja. In the log case no output exists, so no question appears.
      if (endung.startsWith(".upd")) Programm.antworte("Ja");
      Programm.warte(() -> JTA_ausgabe.getText().contains("Fehler") && Programm.knopf("Vorgang starten").isEnabled());
      assertTrue(JTA_ausgabe.getText(), JTA_ausgabe.getText().startsWith("Fehler bei Thread_CSV: java.io.FileNotFoundException: " + gesperrt));
    }
  }

  @Test
  public void nurLogErstellenWritesTheLogAndNoUpdFile() throws Exception {
    // Log-only mode is switched back off after the run so later tests get output files again.
    Programm.edt(() -> JCB_Log.setSelected(true));
    File kunden = lauf(0, "nurlog.csv", IBAN_CSV, "Zeilen Geprueft");
    Programm.edt(() -> JCB_Log.setSelected(false));
    assertFalse(new File(ordner, "nurlog.upd.csv").exists());
    assertTrue(zeilen(kunden, ".log.txt").contains("Ausgabedatei: keine, da 'Nur Log erstellen' aktiv"));
  }

  @Test
  public void protocolFlagsDecideWhichLinesTheLogGets() throws Exception {
    Programm.edt(() -> {
      // Only found lines are to be logged, and the info field is off, so the found line carries no
      // bracketed info text. The flags are restored before the log is read.
      JCB_Gefundene.setSelected(true);
      JCB_NichtGefundene.setSelected(false);
      JCB_Aufgeloeste.setSelected(false);
      JCB_BIC_CSV_UseInfofld.setSelected(false);
    });
    File kunden = lauf(0, "flags.csv", IBAN_CSV, "Zeilen Geprueft");
    Programm.edt(() -> {
      JCB_Gefundene.setSelected(false);
      JCB_NichtGefundene.setSelected(true);
      JCB_Aufgeloeste.setSelected(true);
      JCB_BIC_CSV_UseInfofld.setSelected(true);
    });
    String log = String.join("\n", zeilen(kunden, ".log.txt"));
    assertTrue(log, log.contains("---START-----------------------------------------------\n"
        + "      1 Gefunden         : DE89370400440532013000 --> DE55500105171234567890 0 \n"
        + "---ABGESCHLOSSEN"));
  }

  @Test
  public void overwriteQuestionJaOverwritesNeinChoosesAnotherFile() throws Exception {
    File kunden = lauf(0, "zweimal.csv", IBAN_CSV, "Zeilen Geprueft");
    List<String> erste = zeilen(kunden, ".upd.csv");
    Programm.edt(() -> JTA_ausgabe.setText(""));
    Programm.klickeSpaeter(Programm.knopf("Vorgang starten"));
    // A second run on the same file asks before overwriting. Ja rewrites it with identical lines.
    assertTrue(Programm.antworte("Ja").contains("zweimal.upd.csv existiert bereits"));
    Programm.warte(() -> JTA_ausgabe.getText().contains("Zeilen Geprueft") && Programm.knopf("Vorgang starten").isEnabled());
    assertEquals(erste, zeilen(kunden, ".upd.csv"));

    File andere = new File(ordner, "andere.upd.csv");
    Programm.edt(() -> JTA_ausgabe.setText(""));
    Programm.klickeSpaeter(Programm.knopf("Vorgang starten"));
    // Nein opens a file chooser, and the output goes to the chosen file instead.
    Programm.antworte("Nein");
    Programm.waehle(andere);
    Programm.warte(() -> JTA_ausgabe.getText().contains("Zeilen Geprueft") && Programm.knopf("Vorgang starten").isEnabled());
    assertEquals(erste, Files.readAllLines(andere.toPath()));
  }

  @Test
  public void errorPaths() throws Exception {
    Programm.edt(() -> {
      JTF_KdnDatei.setText(new File(ordner, "fehlt.csv").getPath());
      JTP_panel.setSelectedIndex(0);
      // A missing customer file is reported during the click itself, with no run and no dialog, so
      // the whole step can run inside invokeAndWait.
      Programm.knopf("Vorgang starten").doClick();
    });
    assertEquals("Fehler: Kundendatei " + new File(ordner, "fehlt.csv") + " existiert nicht. \n", JTA_ausgabe.getText());

    Programm.edt(() -> {
      // The file uses ';' while ',' is selected, and the header check is off, so the first line is
      // tested and rejected.
      JCB_BIC_CSV_KdnSep.setSelectedItem(",");
      JCB_BIC_CSV_ErsteZeileAuslassen.setSelected(false);
    });
    lauf(0, "trenner.csv", "COBADEFFXXX;;DE89370400440532013000;a\n", "Falscher Feldtrenner angegeben (,)");

    Programm.edt(() -> {
      // The account starts at 1 and the BLZ at 11, but the line has only 7 characters.
      JFTF_KTOalt_start.setText("1");
      JFTF_BLZalt_start.setText("11");
    });
    lauf(3, "kurz.txt", "0532013\n", "Feld ausserhalb Zeilenl\u00e4nge der Kundendatei");
  }

  @Test
  public void pruefungCsvRules() throws Exception {
    Programm.edt(() -> JTP_panel.setSelectedIndex(2));
    // The rules depend on the selected tab, so each set of calls first selects one. An empty
    // string means the values are accepted, and the same values give different answers on tabs 2
    // and 0.
    assertEquals("", Pruefung_CSV(1, 3, 2, 4, 5));
    assertEquals("Die Spalte f\u00fcr die alte Ktonr. darf nicht 0 sein!", Pruefung_CSV(1, 0, 2, 4, 5));
    assertEquals("Die Spalte f\u00fcr das Infofeld darf nicht 0 sein!", Pruefung_CSV(0, 3, 2, 4, 0));
    assertEquals("Die alte BLZ hat die gleiche Spalte wie die alte Ktonr.!", Pruefung_CSV(3, 3, 2, 4, 5));
    Programm.edt(() -> JTP_panel.setSelectedIndex(0));
    assertEquals("", Pruefung_CSV(0, 3, 2, 4, 5));
    assertEquals("Die Spalte f\u00fcr die neue IBAN darf nicht 0 sein!", Pruefung_CSV(1, 3, 2, 0, 5));
    assertEquals("Die neue BIC hat die gleiche Spalte wie die neue IBANnr.!", Pruefung_CSV(1, 3, 4, 4, 5));
  }

  @Test
  public void pruefungBlockRules() throws Exception {
    Programm.edt(() -> JTP_panel.setSelectedIndex(3));
    // In the failing cases the values work as start and length pairs. Start 1 with length 8 covers
    // 1 to 8, and start 8 with length 10 covers 8 to 17, so they share position 8. On tab 1 a BIC
    // length of 0 is accepted even with every start at 1.
    assertEquals("", Pruefung_Block(11, 1, 8, 10, 21, 31, 1, 1));
    assertEquals("Die BLZ ist nicht 0 bzw. 8-stellig definiert!", Pruefung_Block(11, 1, 7, 10, 21, 31, 1, 1));
    assertEquals("Die alte Kontonr. ist nicht mindestens 10-stellig definiert!", Pruefung_Block(11, 1, 8, 9, 21, 31, 1, 1));
    assertEquals("Die alte BLZ und alte Kontonr. \u00fcberschneiden sich!", Pruefung_Block(1, 8, 8, 10, 21, 31, 1, 1));
    assertEquals("Die neue Kontonr. und neue BLZ \u00fcberschneiden sich!", Pruefung_Block(11, 1, 8, 10, 30, 21, 1, 1));
    Programm.edt(() -> JTP_panel.setSelectedIndex(1));
    assertEquals("", Pruefung_Block(23, 1, 11, 22, 35, 47, 1, 1));
    assertEquals("", Pruefung_Block(1, 1, 0, 22, 1, 1, 1, 1));
    assertEquals("Die BIC ist nicht 0 bzw. 11-stellig definiert!", Pruefung_Block(23, 1, 8, 22, 35, 47, 1, 1));
    assertEquals("Die alte IBAN ist nicht mindestens 22-stellig definiert!", Pruefung_Block(23, 1, 11, 21, 35, 47, 1, 1));
    assertEquals("Die neue BIC und neue IBAN \u00fcberschneiden sich!", Pruefung_Block(23, 1, 11, 22, 35, 40, 1, 1));
  }
}
