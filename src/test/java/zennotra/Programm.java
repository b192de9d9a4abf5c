package zennotra;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.h2.tools.RunScript;

/**
 * Test helper: a working folder with options.ini and an AltNeu DB made from run/altneu.sql, main
 * started there (once per JVM, as main attaches listeners to static controls), and the event
 * thread and the modal dialogs driven from the test thread.
 */
class Programm {

  static final File SCHEMA = new File("run/altneu.sql").getAbsoluteFile();

  /** A new folder with options.ini naming the DB "altneu". */
  static File ordner() throws Exception {
    File ordner = Files.createTempDirectory("kdupdater").toFile();
    schreibe(new File(ordner, "options.ini"), "[Dateien]\nAltNeuDatei=altneu\n");
    return ordner;
  }

  /**
   * Makes name.h2.db in the folder from altneu.sql: one BLZ/BIC row and the first of these
   * accounts: a found one (STATUS 0) and a resolved one.
   */
  static void db(File ordner, String name, String blzAlt, String bicAlt, int konten) throws Exception {
    String url = "jdbc:h2:" + new File(ordner, name).getAbsolutePath();
    RunScript.execute(url, "FI", "", SCHEMA.getPath(), StandardCharsets.UTF_8, false);
    try (Connection cn = DriverManager.getConnection(url, "FI", "")) {
      PreparedStatement blz = cn.prepareStatement("INSERT INTO BLZBICAltNeuTabelle VALUES (?, ?, ?, ?)");
      blz.setString(1, blzAlt);
      blz.setString(2, "50010517");
      blz.setString(3, bicAlt);
      blz.setString(4, "INGDDEFFXXX");
      blz.executeUpdate();
      PreparedStatement kto = cn.prepareStatement("INSERT INTO IBANAltNeuTabelle VALUES (?, ?, ?, ?)");
      String[][] zeilen = {{"0532013000", "1234567890", "55", "0"}, {"0000000001", "0000000002", "66", "1"}};
      for (String[] z : java.util.Arrays.copyOf(zeilen, konten)) {
        for (int i = 0; i < 4; i++) kto.setString(i + 1, z[i]);
        kto.executeUpdate();
      }
    }
  }

  static File ordnerMitDb() throws Exception {
    File ordner = ordner();
    db(ordner, "altneu", "37040044", "COBADEFFXXX", 2);
    return ordner;
  }

  /** Starts the program as a user does from this folder. */
  static void starte(File ordner) throws Exception {
    System.setProperty("user.dir", ordner.getPath());
    SwingUtilities.invokeAndWait(() -> SEPA_KdUpdater.main(new String[0]));
  }

  static void schreibe(File datei, String text) throws Exception {
    try (FileWriter w = new FileWriter(datei)) {
      w.write(text);
    }
  }

  static String lies(File datei) throws Exception {
    return new String(Files.readAllBytes(datei.toPath()));
  }

  static <T> T edt(Callable<T> c) throws Exception {
    AtomicReference<T> r = new AtomicReference<T>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        r.set(c.call());
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    return r.get();
  }

  static void edt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** The main window's button with this text. */
  static AbstractButton knopf(String text) {
    return finde(SEPA_KdUpdater.frm.getContentPane(), AbstractButton.class, text);
  }

  /** Clicks later, so the test thread can answer a modal dialog the click opens. */
  static void klickeSpaeter(AbstractButton b) {
    SwingUtilities.invokeLater(b::doClick);
  }

  interface Bedingung {
    boolean gilt() throws Exception;
  }

  static void warte(Bedingung b) throws Exception {
    long ende = System.currentTimeMillis() + 10000;
    while (!edt(b::gilt)) {
      assertTrue("timed out", System.currentTimeMillis() < ende);
      Thread.sleep(50);
    }
  }

  /** Waits for a visible modal dialog and gives it. */
  static JDialog dialog() throws Exception {
    AtomicReference<JDialog> d = new AtomicReference<JDialog>();
    warte(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal()) d.set((JDialog) w);
      return d.get() != null;
    });
    return d.get();
  }

  static <T> T finde(Container c, Class<T> art, String text) {
    for (Component k : c.getComponents()) {
      if (art.isInstance(k) && (text == null || text.equals(((AbstractButton) k).getText()))) return art.cast(k);
      if (k instanceof Container) {
        T t = finde((Container) k, art, text);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Answers the open message or option dialog with the button of this text; gives its message. */
  static String antworte(String knopf) throws Exception {
    JDialog d = dialog();
    javax.swing.JOptionPane p = finde(d.getContentPane(), javax.swing.JOptionPane.class, null);
    String text = String.valueOf(p.getMessage());
    edt(() -> finde(d.getContentPane(), AbstractButton.class, knopf).doClick());
    warte(() -> !d.isShowing());
    return text;
  }

  /** Approves this file in the open file chooser. */
  static void waehle(File datei) throws Exception {
    JDialog d = dialog();
    JFileChooser fc = finde(d.getContentPane(), JFileChooser.class, null);
    edt(() -> {
      fc.setSelectedFile(datei);
      fc.approveSelection();
    });
    warte(() -> !d.isShowing());
  }
}
