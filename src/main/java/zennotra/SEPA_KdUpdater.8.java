package zennotra;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/** <B>Klasse SEPA_KdUpdater - Oberflaeche und Hauptroutinen des SEPA-Kundenstammupdaters</B><BR>
 */
public class SEPA_KdUpdater
extends JFrame
implements MouseListener, ItemListener{

  static JTabbedPane JTP_panel;  //Tabbedpane mit den Registerkarten

  static INIDatei OptDatei;  //Datei zum Speichern von Optionen

  static JFormattedTextField JFTF_BICalt;
  static JFormattedTextField JFTF_BICneu;
  static JFormattedTextField JFTF_BLZalt;
  static JFormattedTextField JFTF_BLZneu;
  static JTextField JTF_KdnDatei;                                                   //Textfeld fuer den Kundendatei-Namen
  static String KdnDatei = "";                                                      //Variable fuer Kundendatenbank-Dateiname

  //Elemente zur Eingabe der BIC-bzw. IBAN-Positionen im Block-Format
  static JFormattedTextField JFTF_BICalt_start;
  static JComboBox<?> JCB_BICalt_combo;
  static JFormattedTextField JFTF_BICneu_start;
  static JFormattedTextField JFTF_IBANalt_start;
  static JFormattedTextField JFTF_IBANneu_start;
  static JFormattedTextField JFTF_BICinfo_start;
  static JFormattedTextField JFTF_BICinfo_count;

  //Elemente zur Eingabe der BLZ-bzw. KTOnr-Positionen im Block-Format
  static JFormattedTextField JFTF_BLZalt_start;
  static JFormattedTextField JFTF_BLZneu_start;
  static JFormattedTextField JFTF_KTOalt_start;
  static JFormattedTextField JFTF_KTOneu_start;
  static JFormattedTextField JFTF_BLZinfo_start;
  static JFormattedTextField JFTF_BLZinfo_count;

  static JFormattedTextField JFTF_BICinfo_spalte;
  static JFormattedTextField JFTF_BLZinfo_spalte;
  /**
   * These flags are saved and restored as integers under "Werte-Infofld".
   */
  static int BIC_Block_UseInfofld = 0;
  static int BIC_CSV_UseInfofld = 0;
  static int BLZ_Block_UseInfofld = 0;
  static int BLZ_CSV_UseInfofld = 0;

  static JFormattedTextField JFTF_BICalt_spalte;
  static JFormattedTextField JFTF_BICneu_spalte;
  static JFormattedTextField JFTF_IBANalt_spalte;
  static JFormattedTextField JFTF_IBANneu_spalte;
  static JFormattedTextField JFTF_BLZalt_spalte;
  static JFormattedTextField JFTF_BLZneu_spalte;
  static JFormattedTextField JFTF_KTOalt_spalte;
  static JFormattedTextField JFTF_KTOneu_spalte;
  
  static JComboBox<?> JCB_BIC_CSV_KdnSep;
  static JComboBox<?> JCB_BLZ_CSV_KdnSep;
  static JComboBox<?> JCB_BIC_CSV_Texttrenner;
  static JComboBox<?> JCB_BLZ_CSV_Texttrenner;
  
  static int    BIC_CSV_NichtErsetzen = 0;
  static int    BIC_Block_NichtErsetzen = 0;
  static int    BLZ_CSV_NichtErsetzen = 0;
  static int    BLZ_Block_NichtErsetzen = 0;

  static int    BIC_ErsteZeileAuslassen = 0;
  static int    BLZ_ErsteZeileAuslassen = 0;
  
  /**
   * The file path is built with a backslash and depends on the working directory at startup, not
   * on where the program lives.
   */
  static String optionsdatei = System.getProperty("user.dir") + "\\options.ini"; 

  /** KdUpdater_Close - speichert die Optionen und beendet das Programm */
  public static void KdUpdater_Close(){
    OptDatei.setzeString(   "Dateien"        , "KdnDatei", KdnDatei);
    OptDatei.setzeString(   "Dateien"        , "KdnDatei", JTF_KdnDatei.getText());
    OptDatei.setzeString(   "Daten"            , "BLZalt", JFTF_BLZalt.getText());
    OptDatei.setzeString(   "Daten"            , "BLZneu", JFTF_BLZneu.getText());
    OptDatei.setzeString(   "Daten"            , "BICalt", JFTF_BICalt.getText());
    OptDatei.setzeString(   "Daten"            , "BICneu", JFTF_BICneu.getText());
    // The selected tab index is stored. The checks read it back as a mode: 0 and 2 are the CSV
    // variants, 1 and 3 the block variants.
    OptDatei.setzeInteger("Einstellungen"    , "KdnStyle"               , JTP_panel.getSelectedIndex());
    OptDatei.setzeInteger("Einstellungen"    , "BIC_Block_NichtErsetzen", BIC_Block_NichtErsetzen);
    OptDatei.setzeInteger("Einstellungen"    , "BIC_CSV_NichtErsetzen"  , BIC_CSV_NichtErsetzen);
    OptDatei.setzeInteger("Einstellungen"    , "BLZ_Block_NichtErsetzen", BLZ_Block_NichtErsetzen);
    OptDatei.setzeInteger("Einstellungen"    , "BLZ_CSV_NichtErsetzen"  , BLZ_CSV_NichtErsetzen);

    OptDatei.setzeInteger("Einstellungen"    , "BIC_1stZeileAuslassen", BIC_ErsteZeileAuslassen);
    OptDatei.setzeInteger("Einstellungen"    , "BLZ_1stZeileAuslassen", BLZ_ErsteZeileAuslassen);
    // The text separators are stored by index, so changing the order of the combo items changes
    // what the saved options mean.
    OptDatei.setzeInteger("Einstellungen"    , "BIC_Texttrenner", JCB_BIC_CSV_Texttrenner.getSelectedIndex());
    OptDatei.setzeInteger("Einstellungen"    , "BLZ_Texttrenner", JCB_BLZ_CSV_Texttrenner.getSelectedIndex());
    // The cast requires the separator combo to hold Strings, otherwise it throws
    // ClassCastException. If nothing is selected, null is stored.
    OptDatei.setzeString( "Einstellungen"    , "BIC_KdnSep", (String)JCB_BIC_CSV_KdnSep.getSelectedItem());
    OptDatei.setzeString( "Einstellungen"    , "BLZ_KdnSep", (String)JCB_BLZ_CSV_KdnSep.getSelectedItem());

    OptDatei.setzeString( "Werte-Block"      , "BICalt_start", JFTF_BICalt_start.getText());
    // Stored as an index, unlike the start fields, which are stored as their raw text.
    OptDatei.setzeInteger("Werte-Block"      , "BICalt_combo", JCB_BICalt_combo.getSelectedIndex());
    OptDatei.setzeString( "Werte-Block"      , "BICneu_start", JFTF_BICneu_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "IBANalt_start", JFTF_IBANalt_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "IBANneu_start", JFTF_IBANneu_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "BLZalt_start", JFTF_BLZalt_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "BLZneu_start", JFTF_BLZneu_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "KTOalt_start", JFTF_KTOalt_start.getText());
    OptDatei.setzeString( "Werte-Block"      , "KTOneu_start", JFTF_KTOneu_start.getText());

    OptDatei.setzeString( "Werte-CSV"      , "BICalt", JFTF_BICalt_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "BICneu", JFTF_BICneu_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "IBANalt", JFTF_IBANalt_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "IBANneu", JFTF_IBANneu_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "BLZalt", JFTF_BLZalt_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "BLZneu", JFTF_BLZneu_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "KTOalt", JFTF_KTOalt_spalte.getText());
    OptDatei.setzeString( "Werte-CSV"      , "KTOneu", JFTF_KTOneu_spalte.getText());

    OptDatei.setzeString( "Werte-Infofld"  , "BIC_Info_start" , JFTF_BICinfo_start.getText());
    OptDatei.setzeString( "Werte-Infofld"  , "BIC_Info_count" , JFTF_BICinfo_count.getText());
    OptDatei.setzeString( "Werte-Infofld"  , "BIC_Infofld"    , JFTF_BICinfo_spalte.getText());

    OptDatei.setzeString( "Werte-Infofld"  , "BLZ_Info_start" , JFTF_BLZinfo_start.getText());
    OptDatei.setzeString( "Werte-Infofld"  , "BLZ_Info_count" , JFTF_BLZinfo_count.getText());
    OptDatei.setzeString( "Werte-Infofld"  , "BLZ_Infofld" , JFTF_BLZinfo_spalte.getText());
    
    OptDatei.setzeInteger("Werte-Infofld"  , "BIC_Block_UseInfofld", BIC_Block_UseInfofld);
    OptDatei.setzeInteger("Werte-Infofld"  , "BIC_CSV_UseInfofld", BIC_CSV_UseInfofld);
    OptDatei.setzeInteger("Werte-Infofld"  , "BLZ_Block_UseInfofld", BLZ_Block_UseInfofld);
    OptDatei.setzeInteger("Werte-Infofld"  , "BLZ_CSV_UseInfofld", BLZ_CSV_UseInfofld);

    //kumuliert in Textdatei ausgeben
    OptDatei.schreibeINIDatei(optionsdatei, true);

    // Runs after the INI file is written and before exit.
    AltNeu_Close();
    //Programm beenden
    System.exit(0);
  }
  /**@param i1alt_spalte Spalte der alten BLZ bzw. BIC
   * @param i2alt_spalte Spalte der alten Kontonummer bzw. IBAN
   * @param i1neu_spalte Spalte der neuen BLZ bzw. BIC
   * @param i2neu_spalte Spalte der neuen Kontonummer bzw. IBAN
   * @param iInfo_spalte Spalte des Infofeldes
   * @return Fehlertext - leer wenn alles in Ordnung, sonst Fehlertext
   * Pruefung_CSV - Pruefroutine CSV-Daten */
  public static String Pruefung_CSV(int i1alt_spalte, 
                                    int i2alt_spalte,
                                    int i1neu_spalte,
                                    int i2neu_spalte,
                                    int iInfo_spalte){
  //{ Konstanten und Variablendeklaration
    String sfehler = "";
  //}
  //{ Pruefen ob alle Werte ungleich Null sind bei BLZ
    if(JTP_panel.getSelectedIndex()==2){
      // Each failed check overwrites sfehler, so only the last failing check's message is
      // returned. The order of these ifs therefore sets which error the user sees.
      if(i1neu_spalte==0){
        sfehler = "Die Spalte für die neue BLZ darf nicht 0 sein!";
      }
      if(i2neu_spalte==0){
        sfehler = "Die Spalte für die neue Ktonr. darf nicht 0 sein!";
      }        
      if(i1alt_spalte==0){
        sfehler = "Die Spalte für die alte BLZ darf nicht 0 sein!";
      }
      if(i2alt_spalte==0){
        sfehler = "Die Spalte für die alte Ktonr. darf nicht 0 sein!";
      }
      if(iInfo_spalte==0){
        sfehler = "Die Spalte für das Infofeld darf nicht 0 sein!";
      }
  //}
  //{ Pruefen ob alle Werte ungleich untereinander sind
      if(i1neu_spalte==i2neu_spalte){
        String text1 = "neue BLZ";
        String text2 = "neue Ktonr.";
        sfehler = "Die "+text1+" hat die gleiche Spalte wie die "+text2+"!";      
      }                        
      if(i1alt_spalte==i2alt_spalte){
        String text1 = "alte BLZ";
        String text2 = "alte Ktonr.";
        sfehler = "Die "+text1+" hat die gleiche Spalte wie die "+text2+"!";      
      }                        
    }
  //}
  //{ Pruefen ob alle Werte ungleich Null sind bei IBAN
    if(JTP_panel.getSelectedIndex()==0){
      if(i2neu_spalte==0){
        sfehler = "Die Spalte für die neue IBAN darf nicht 0 sein!";
      }
      if(i2alt_spalte==0){
        sfehler = "Die Spalte für die alte IBAN darf nicht 0 sein!";
      }
      if(iInfo_spalte==0){
        sfehler = "Die Spalte für das Infofeld darf nicht 0 sein!";
      }
  //}
  //{ Pruefen ob alle Werte ungleich untereinander sind
      if(i1neu_spalte==i2neu_spalte){
        String text1 = "neue BIC";
        String text2 = "neue IBANnr.";
        sfehler = "Die "+text1+" hat die gleiche Spalte wie die "+text2+"!";      
      }                        
      if(i1alt_spalte==i2alt_spalte){
        String text1 = "alte BIC";
        String text2 = "alte IBANnr.";
        sfehler = "Die "+text1+" hat die gleiche Spalte wie die "+text2+"!";      
      }                        
    }
  //}
    return sfehler;
  }

  /**@param i1alt_start Startwert der alten BLZ bzw. BIC
   * @param i2alt_start Startwert der alten Kontonummer bzw. IBAN
   * @param i1alt_count Laenge der BLZ bzw. BIC
   * @param i2alt_count Laenge der Kontonummer bzw. IBAN
   * @param i1neu_start Startwert der neuen BLZ bzw. BIC
   * @param i2neu_start Startwert der neuen Kontonummer bzw. IBAN
   * @param iInfo_start Startwert des Infofeldes
   * @param iInfo_count Laenge des Infofeldes
   * @return Fehlertext - leer wenn alles in Ordnung, sonst Fehlertext
   * Pruefung_Block - Pruefroutine Block-Daten */
  public static String Pruefung_Block(int i1alt_start,
                                      int i2alt_start,
                                      int i1alt_count,
                                      int i2alt_count,
                                      int i1neu_start,
                                      int i2neu_start,
                                      int iInfo_start,
                                      int iInfo_count){
  //{ Konstanten und Variablendeklaration
    String sfehler = "";
  //}
    if(JTP_panel.getSelectedIndex()==3){
  //{ Pruefen der Laengen bei BLZ
      if((i1alt_count<8)&(i1alt_count>0)){
        // Counts from 1 to 7 set this error. A count of 0 passes here.
        sfehler = "Die BLZ ist nicht 0 bzw. 8-stellig definiert!";
      }
      // Runs after the BLZ length check and replaces its message when both fail.
      if(i2alt_count<10){
        sfehler = "Die alte Kontonr. ist nicht mindestens 10-stellig definiert!";
      }        
  //}
  //{ Pruefen ob die Werte sich ueberschneiden
      if((i1alt_start<=i2alt_start)&
         (i1alt_start+i1alt_count>i2alt_start)){
        // A field covers the positions start to start+count-1. With a BLZ at 1 and count 8, a
        // Kontonr. starting at 8 overlaps (1+8>8) and one starting at 9 does not.
        sfehler = "Die alte BLZ und alte Kontonr. überschneiden sich!";
      }
      if((i1neu_start<=i2neu_start)&
          (i1neu_start+i1alt_count>i2neu_start)){
        sfehler = "Die neue BLZ und neue Kontonr. überschneiden sich!";
      }
      // The reverse check covers the case where the second field starts first. Both orders are
      // needed because each test only looks ahead of its own start.
      if((i2alt_start<=i1alt_start)&
         (i2alt_start+i2alt_count>i1alt_start)){
        sfehler = "Die alte Kontonr. und alte BLZ überschneiden sich!";
      }
      if((i2neu_start<=i1neu_start)&
          (i2neu_start+i2alt_count>i1neu_start)){
        sfehler = "Die neue Kontonr. und neue BLZ überschneiden sich!";
      }
  //}
    }
    if(JTP_panel.getSelectedIndex()==1){
  //{ Pruefen der Laengen bei IBAN
      if(!((i1alt_count==11) ^ (i1alt_count==0))){
        sfehler = "Die BIC ist nicht 0 bzw. 11-stellig definiert!";
      }
      if(i2alt_count<22){
        sfehler = "Die alte IBAN ist nicht mindestens 22-stellig definiert!";
      }        
  //}
  //{ Pruefen ob die Werte sich ueberschneiden
      if((i1alt_count!=0)&(i1alt_start<=i2alt_start)&
         (i1alt_start+i1alt_count>i2alt_start)){
        sfehler = "Die alte BIC und alte IBAN überschneiden sich!";
      }
      if((i1alt_count!=0)&(i1neu_start<=i2neu_start)&
          (i1neu_start+i1alt_count>i2neu_start)){
        sfehler = "Die neue BIC und neue IBAN überschneiden sich!";
      }
      if((i1alt_count!=0)&(i2alt_start<=i1alt_start)&
         (i2alt_start+i2alt_count>i1alt_start)){
        sfehler = "Die alte IBAN und alte BIC überschneiden sich!";
      }
      if((i1alt_count!=0)&(i2neu_start<=i1neu_start)&
          (i2neu_start+i2alt_count>i1neu_start)){
        sfehler = "Die neue IBAN und neue BIC überschneiden sich!";
      }
  //}
    }
    // An empty string means every check passed. Callers must test for emptiness, not null.
    return sfehler;
  }

}
