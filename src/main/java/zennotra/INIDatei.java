/*
 * Keeps program options in memory as named sections of string keys and values, and writes them
 * back as text. The constructor parses a UTF-8 file into the same maps that setzeString and
 * setzeInteger fill, and leseString and leseInteger read from them. schreibeINIDatei writes the
 * current contents. Because the maps are LinkedHashMaps, the output keeps the order in which
 * sections and keys were first read or set, and any new keys come after the existing ones. Read
 * and write failures are only printed to standard error.
 */
package zennotra;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * INIDatei - Optionsdatei aus [Sektion]-Zeilen und Schluessel=Wert-Zeilen.
 * Gelesene und gesetzte Werte werden zusammen wieder geschrieben.
 */
public class INIDatei {

  /**
   * Maps section name to that section's key-to-value map. Keys read before any header land in
   * section "". Setting an existing key replaces its value but keeps its original position.
   */
  private final Map<String, Map<String, String>> sektionen = new LinkedHashMap<String, Map<String, String>>();

  /** Liest die Datei ein, sofern sie existiert. */
  public INIDatei(String dateiname) {
    File datei = new File(dateiname);
    // A missing file simply gives empty options, with no message.
    if (!datei.exists()) return;
    try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(datei), StandardCharsets.UTF_8))) {
      // Lines before the first [header] belong to section "".
      String sektion = "";
      String zeile;
      while ((zeile = br.readLine()) != null) {
        zeile = zeile.trim();
        int gleich = zeile.indexOf('=');
        // The header test comes before the '=' test, so "[a=b]" becomes section "a=b" and not a
        // key.
        if (zeile.startsWith("[") && zeile.endsWith("]")) {
          sektion = zeile.substring(1, zeile.length() - 1).trim();
        } else if (gleich > 0) {
          // The split is at the first '=', so the value may contain more: "a=b=c" gives key "a"
          // and value "b=c". Lines without '=' or starting with '=' (an empty key) are skipped,
          // including blank lines.
          setzeString(sektion, zeile.substring(0, gleich).trim(), zeile.substring(gleich + 1).trim());
        }
      }
    } catch (IOException e) {
      // Entries parsed before the error stay in memory.
      System.err.println("Fehler beim Lesen von " + dateiname + ": " + e);
    }
  }

  /** Wert des Schluessels, "" wenn er fehlt. */
  public String leseString(String sektion, String schluessel) {
    Map<String, String> werte = sektionen.get(sektion);
    // A missing section and a missing key both end in "", so callers cannot tell an absent key
    // from an empty value.
    String wert = (werte == null) ? null : werte.get(schluessel);
    return (wert == null) ? "" : wert;
  }

  /** Wert des Schluessels als Zahl, vorgabe wenn er fehlt oder keine Zahl ist. */
  public int leseInteger(String sektion, String schluessel, int vorgabe) {
    try {
      // A missing key gives "", which fails parsing and returns vorgabe. " 12 " gives 12, and "1a"
      // gives vorgabe.
      return Integer.parseInt(leseString(sektion, schluessel).trim());
    } catch (NumberFormatException e) {
      return vorgabe;
    }
  }

  /**
   * The section is created on first use. A null value is stored as "".
   */
  public void setzeString(String sektion, String schluessel, String wert) {
    Map<String, String> werte = sektionen.get(sektion);
    if (werte == null) {
      werte = new LinkedHashMap<String, String>();
      sektionen.put(sektion, werte);
    }
    werte.put(schluessel, (wert == null) ? "" : wert);
  }

  public void setzeInteger(String sektion, String schluessel, int wert) {
    setzeString(sektion, schluessel, Integer.toString(wert));
  }

  /** Schreibt alle Sektionen und Schluessel; eine bestehende Datei nur bei ueberschreiben. */
  public void schreibeINIDatei(String dateiname, boolean ueberschreiben) {
    // Without ueberschreiben, an existing file is left untouched, and nothing reports this.
    if (!ueberschreiben && new File(dateiname).exists()) return;
    // FileOutputStream empties an existing file before anything is written.
    try (Writer w = new OutputStreamWriter(new FileOutputStream(dateiname), StandardCharsets.UTF_8)) {
      for (Map.Entry<String, Map<String, String>> sektion : sektionen.entrySet()) {
        // Section "" is written as "[]". Reading that back yields section "" again, so such keys
        // survive a round trip.
        w.write("[" + sektion.getKey() + "]\n");
        for (Map.Entry<String, String> eintrag : sektion.getValue().entrySet()) {
          w.write(eintrag.getKey() + "=" + eintrag.getValue() + "\n");
        }
        // The blank line after each section has no '=', so the reader skips it.
        w.write("\n");
      }
    } catch (IOException e) {
      System.err.println("Fehler beim Schreiben von " + dateiname + ": " + e);
    }
  }
}
