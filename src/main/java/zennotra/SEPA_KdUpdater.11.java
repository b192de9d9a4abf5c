package zennotra;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This is the main window. It listens for mouse and item events itself, and mouseEntered swaps the
 * help label text for whichever listened-to component the cursor enters.
 */
public class SEPA_KdUpdater extends JFrame implements MouseListener, ItemListener {
	/**
	 * The owner is read only once, when the class is initialised, so a later assignment to
	 * SEPA_KdUpdater.frm does not change this dialog's owner. The false flag makes the preview
	 * non-modal, so the main window stays usable while the preview is open.
	 */
	static JDialog JD_BIC_Vorschau = new JDialog(SEPA_KdUpdater.frm,"Vorschau",false); private static JButton JB_BIC_Vorschau_b1, JB_BIC_Vorschau_b2, JB_BIC_Vorschau_b3, JB_BIC_Vorschau_b4,JB_BIC_Vorschau_b5,JB_BIC_Vorschau_b6,JB_BLZ_Vorschau_b1, JB_BLZ_Vorschau_b2, JB_BLZ_Vorschau_b3, JB_BLZ_Vorschau_b4,JB_BLZ_Vorschau_b5,JB_BLZ_Vorschau_b6,JB_b1, JB_b2, JB_b3, JB_b4;
	/**
	 * These panels belong to each instance, unlike the static fields around them. mouseEntered
	 * compares the event source against this instance's panels.
	 */
	JPanel JP_BIC_CSV, JP_BIC_Block, JP_BLZ_CSV, JP_BLZ_Block;
    /**
     * This is the single label that every hover hint is written into.
     */
    JLabel JL_hilfe;
    /**
     * The static fields below form one shared set of components for the whole class, not one per
     * window instance.
     */
    static JTabbedPane JTP_panel;
    static JTextArea JTA_ausgabe;
    static JTextField JTF_BIC_dialog_fuss,JTF_BLZ_dialog_fuss;
    static JTextArea JTA_BIC_dialog_ausgabe, JTA_BLZ_dialog_ausgabe; 
    static JCheckBox JCB_BIC, JCB_Log;
    static JFormattedTextField JFTF_BICalt, JFTF_BICneu, JFTF_BLZalt, JFTF_BLZneu;
    static JLabel JL_BICalt, JL_BICneu, JL_BLZalt, JL_BLZneu;
    static JTextField JTF_KdnDatei;
   
    /**
     * Naming rule, as the hints below state it: *_start fields hold the position of a value's
     * first character in the fixed-width Block format, *_spalte fields hold a column number in the
     * CSV format, and *_count fields hold a length.
     */
    static JFormattedTextField JFTF_BICalt_start, JFTF_BICneu_start,JFTF_IBANalt_start,JFTF_IBANneu_start,
    	    	JFTF_BICinfo_start,JFTF_BICinfo_count,
    	    	JFTF_BICalt_spalte,JFTF_BICneu_spalte,JFTF_IBANalt_spalte,JFTF_IBANneu_spalte,JFTF_BICinfo_spalte,
    	    	JFTF_BLZalt_start,JFTF_BLZneu_start,JFTF_KTOalt_start,JFTF_KTOneu_start,
    	    	JFTF_BLZinfo_start,JFTF_BLZinfo_count,
    	    	JFTF_BLZalt_spalte,JFTF_BLZneu_spalte,JFTF_KTOalt_spalte,JFTF_KTOneu_spalte,JFTF_BLZinfo_spalte; 
    static JLabel JL_BICalt_start, JL_BICneu_start,JL_IBANalt_start,JL_IBANneu_start,
    	    	JL_BICinfo_start,JL_BICinfo_count,
    	    	JL_BICalt_spalte,JL_BICneu_spalte,JL_IBANalt_spalte,JL_IBANneu_spalte,JL_BICinfo_spalte,
    	    	JL_BLZalt_start,JL_BLZneu_start,JL_KTOalt_start,JL_KTOneu_start,
    	    	JL_BLZinfo_start,JL_BLZinfo_count,
    	    	JL_BLZalt_spalte,JL_BLZneu_spalte,JL_KTOalt_spalte,JL_KTOneu_spalte,JL_BLZinfo_spalte; 
    /**
     * With the wildcard type, items can be read back as Object, but nothing can be added through
     * this reference without a cast.
     */
    static JComboBox<?> JCB_BICalt_combo;
    static JLabel JL_BICalt_combo;
    static JCheckBox JCB_BIC_Block_nichtersetzen, JCB_BLZ_Block_nichtersetzen;
    static JCheckBox JCB_BIC_CSV_nichtersetzen, JCB_BLZ_CSV_nichtersetzen,
    							JCB_BIC_CSV_ErsteZeileAuslassen,JCB_BLZ_CSV_ErsteZeileAuslassen;
    
// Shows the help text for the component under the cursor.
@Override
public void mouseEntered(MouseEvent evt) {
	// Every test below runs on each event because none of them uses else. If a component matched
	// two tests, the later text would win. A component that matches none leaves the previous hint
	// in place. The comparison is by identity, so a field that is still null never matches.
	if (evt.getComponent().equals(JB_b1))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier die gew\u00fcnschte Kundendatei aus.</body></html>");
	if (evt.getComponent().equals(JB_b2))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Mit diesem Button starten Sie den Umnummerierungsvorgang. Dabei wird eine Datei mit dem Namen &lt;Kundendateiname&gt;.upd.txt erstellt, welche die upgedatete Version ihrer Kundendatei enth\u00e4lt</body></html>");
	if (evt.getComponent().equals(JB_b3))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">\u00d6ffnet die Logdatei/Protokolldatei zum Umnummerierungsvorgang. Weitere Optionen finden Sie unter Datei - Optionen.</body></html>");
	if (evt.getComponent().equals(JB_b4))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Schlie\u00dft das Programm</body></html>");
	// Hovering the bare content pane resets the label to the general hint. The check for the
	// preview dialog further down uses the same text.
	if (evt.getComponent().equals(getContentPane()))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Bewegen Sie den Cursor \u00fcber ein beliebiges Element und Sie erhalten Informationen und Tipps zur Benutzung</body></html>");
	if (evt.getComponent().equals(JCB_BIC))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Normalerweise sollten Sie hier nichts \u00e4ndern, da jede AltNeu-Datei ihre Voreinstellungen f\u00fcr die BIC/BLZ hat.<p>\u00c4ndern Sie diese Einstellung nur, falls Sie andere BIC/BLZ benutzen m\u00f6chten, bzw. die vorhandene mit einer anderen ersetzen m\u00f6chten.</body></html>");
	if (evt.getComponent().equals(JCB_Log))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hiermit schalten Sie ein, dass nur die Logdatei erstellt wird, ohne dass die Kundendatei ver\u00e4ndert wird.</body></html>");
	// The single | and & evaluate both sides every time. That costs nothing here because equals
	// has no side effects. The hints for the preset BIC and BLZ fields appear only while
	// iVorgegebeneBICBLZ is 1; otherwise hovering them keeps whatever text was shown before.
	if (((evt.getComponent().equals(JFTF_BICalt)|evt.getComponent().equals(JL_BICalt)) & (iVorgegebeneBICBLZ==1)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Die BIC aus der AltNeu-Datei, mit der die BIC aus der Kundendatei verglichen wird. Bei \u00dcbereinstimmung wird die IBAN ver\u00e4ndert.</body></html>");
	if (((evt.getComponent().equals(JFTF_BICneu)|evt.getComponent().equals(JL_BICneu)) & (iVorgegebeneBICBLZ==1)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Die BIC, die in die AltNeu-Datei geschrieben wird, falls die alte mit der aus der Kundendatei \u00fcbereinstimmt.</body></html>");
	if (((evt.getComponent().equals(JFTF_BLZalt)|evt.getComponent().equals(JL_BLZalt)) & (iVorgegebeneBICBLZ==1)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Die BLZ aus der AltNeu-Datei, mit der die BLZ aus der Kundendatei verglichen wird. Bei \u00dcbereinstimmung wird die Kto.-Nr.ver\u00e4ndert.</body></html>");
	if (((evt.getComponent().equals(JFTF_BLZneu)|evt.getComponent().equals(JL_BLZneu)) & (iVorgegebeneBICBLZ==1)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Die BLZ, die in die AltNeu-Datei geschrieben wird, falls die alte mit der aus der Kundendatei \u00fcbereinstimmt.</body></html>");
	if (evt.getComponent().equals(JTF_KdnDatei))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Das ist der Pfad ihrer Kundendatei. \u00c4ndern Sie diesen mit dem Button &uml;Kundendatei ausw\u00e4hlen&uml;.</body></html>");
	if ((evt.getComponent().equals(JTP_panel)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hier schalten Sie zwischen den Typen der Kundendatei um. Falls Sie eine CSV-Datei haben (Eintr\u00e4ge mit Komma, Semikolon o.\u00e4. getrennt) w\u00e4hlen Sie &uml;IBAN CSV&uml; oder &uml;Konto CSV&uml; aus und nehmen dort weitere Einstellungen vor. Wenn Sie das Vorschaufenster wieder \u00f6ffnen m\u00f6chten, dann klicken Sie auf &uml;Ansicht&uml; -> &uml;Vorschaufenster&uml;. Falls Sie eine Datei mit festen Spaltenzuordnungen haben, w\u00e4hlen Sie &uml;IBAN Block&uml; oder &uml;Konto Block&uml; aus und nehmen dann wieder die Einstellungen mit Hilfe des Vorschaufensters vor.</body></html>");
	// This repeats the tab pane text exactly, so moving from a tab header onto its panel leaves
	// the hint unchanged. Both copies must be edited together.
	if ((evt.getComponent().equals(JP_BIC_CSV)|evt.getComponent().equals(JP_BIC_Block)|evt.getComponent().equals(JP_BLZ_CSV)|evt.getComponent().equals(JP_BLZ_Block)))
		JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hier schalten Sie zwischen den Typen der Kundendatei um. Falls Sie eine CSV-Datei haben (Eintr\u00e4ge mit Komma, Semikolon o.\u00e4. getrennt) w\u00e4hlen Sie &uml;IBAN CSV&uml; oder &uml;Konto CSV&uml; aus und nehmen dort weitere Einstellungen vor. Wenn Sie das Vorschaufenster wieder \u00f6ffnen m\u00f6chten, dann klicken Sie auf &uml;Ansicht&uml; -> &uml;Vorschaufenster&uml;. Falls Sie eine Datei mit festen Spaltenzuordnungen haben, w\u00e4hlen Sie &uml;IBAN Block&uml; oder &uml;Konto Block&uml; aus und nehmen dann wieder die Einstellungen mit Hilfe des Vorschaufensters vor.</body></html>");
	if (evt.getComponent().equals(JFTF_BICalt_start)|evt.getComponent().equals(JL_BICalt_start)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der alten BIC ein.</body></html>");}
	// The hint tells users that a length of 0 converts only the IBAN. The handling of that value
	// must stay consistent with this text.
	if (evt.getComponent().equals(JCB_BICalt_combo)|evt.getComponent().equals(JL_BICalt_combo)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier die L\u00e4nge der alten BIC aus. Bei L\u00e4nge 0 wird nur die IBAN umgestellt.</body></html>");}
	if (evt.getComponent().equals(JFTF_IBANalt_start)|evt.getComponent().equals(JL_IBANalt_start)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der alten IBAN ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_Block_nichtersetzen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Sie nicht wollen, dass IBAN und BIC \u00fcberschrieben werden, sondern in andere Felder eingetragen oder angeh\u00e4ngt werden sollen.</body></html>");}
	// This hint, and the one for the new IBAN below, appears only while BIC_Block_NichtErsetzen is
	// 1. The checkbox hint above says new positions are only used when the old values are not
	// overwritten. The same gating applies to the BLZ and CSV variants further down.
	if ((evt.getComponent().equals(JFTF_BICneu_start)|evt.getComponent().equals(JL_BICneu_start)) & BIC_Block_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der neuen BIC ein.</body></html>");}
	if ((evt.getComponent().equals(JFTF_IBANneu_start)|evt.getComponent().equals(JL_IBANneu_start)) & BIC_Block_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der neuen IBAN ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_Block_UseInfofld))
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Durch diese Option k\u00f6nnen Sie in der Logdatei zus\u00e4tzliche Informationen ausgeben lassen, wie z.B. den Namen oder \u00e4hnliches.</body></html>");}
	// Info field hints appear only while the matching UseInfofld flag is 1. Otherwise the label
	// keeps its previous text.
	if ((evt.getComponent().equals(JFTF_BICinfo_start)|evt.getComponent().equals(JL_BICinfo_start)) & BIC_Block_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens des Infofeldes ein. Der Inhalt des Infofeldes wird in der Logdatei dargestellt, falls &uml;Infofeld benutzen&uml; aktiviert wurde.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BICinfo_count)|evt.getComponent().equals(JL_BICinfo_count)) & BIC_Block_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die L\u00e4nge des Infofeldes ein. Der Inhalt dieses Feldes wird in der Logdatei dargestellt, falls &uml;Infofeld benutzen&uml; aktiviert wurde.</body></html>");}
	if (evt.getComponent().equals(JFTF_BLZalt_start)|evt.getComponent().equals(JL_BLZalt_start)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der alten BLZ ein.</body></html>");}
	if (evt.getComponent().equals(JFTF_KTOalt_start)|evt.getComponent().equals(JL_KTOalt_start)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der alten Kto-Nr. ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_Block_nichtersetzen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Sie nicht wollen, dass Kto-Nr. und BLZ \u00fcberschrieben werden, sondern in andere Felder eingetragen oder angeh\u00e4ngt werden sollen.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZneu_start)|evt.getComponent().equals(JL_BLZneu_start)) & BLZ_Block_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der neuen BLZ ein. </body></html>");}
	if ((evt.getComponent().equals(JFTF_KTOneu_start)|evt.getComponent().equals(JL_KTOneu_start)) & BLZ_Block_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens der neuen Kto-Nr. ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_Block_UseInfofld))
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Durch diese Option k\u00f6nnen Sie in der Logdatei zus\u00e4tzliche Informationen ausgeben lassen, wie z.B. den Namen oder \u00e4hnliches.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZinfo_start)|evt.getComponent().equals(JL_BLZinfo_start)) & BLZ_Block_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spalte des ersten Zeichens des Infofeldes ein. Der Inhalt des Infofeldes wird in der Logdatei dargestellt, falls &uml;Infofeld benutzen&uml; aktiviert wurde.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZinfo_count)|evt.getComponent().equals(JL_BLZinfo_count)) & BLZ_Block_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die L\u00e4nge des Infofeldes ein. Der Inhalt dieses Feldes wird in der Logdatei dargestellt, falls &uml;Infofeld benutzen&uml; aktiviert wurde.</body></html>");}
	if (evt.getComponent().equals(JFTF_BLZalt_spalte)|evt.getComponent().equals(JL_BLZalt_spalte)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der alten BLZ ein.</body></html>");}
	if (evt.getComponent().equals(JFTF_KTOalt_spalte)|evt.getComponent().equals(JL_KTOalt_spalte)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der alten Kto-Nr. ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_nichtersetzen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Sie nicht wollen, dass Kto-Nr. und BLZ \u00fcberschrieben werden, sondern in andere Felder eingetragen oder angeh\u00e4ngt werden sollen.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZneu_spalte)|evt.getComponent().equals(JL_BLZneu_spalte)) & BLZ_CSV_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der neuen BLZ ein.</body></html>");}
	if ((evt.getComponent().equals(JFTF_KTOneu_spalte)|evt.getComponent().equals(JL_KTOneu_spalte)) & BLZ_CSV_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der neuen Kto-Nr. ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_UseInfofld))
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Durch diese Option k\u00f6nnen Sie in der Logdatei zus\u00e4tzliche Informationen ausgeben lassen, wie z.B. den Namen oder \u00e4hnliches.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BLZinfo_spalte)|evt.getComponent().equals(JL_BLZinfo_spalte)) & BLZ_CSV_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer des Infofeldes ein. Der Inhalt dieses Feldes wird in der Logdatei dargestellt, falls die entsprechende Option eingestellt wurde.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_ErsteZeileAuslassen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Ihre Kundendatei in der ersten Zeile eine Beschreibungszeile hat.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_Texttrenner)|evt.getComponent().equals(JL_BLZ_CSV_Texttrenner)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier aus ob f\u00fcr die Textfelder der CSV-Datei ein Feldbegrenzerzeichen ' , \" oder keiner benutzt wird.</body></html>");}
	if (evt.getComponent().equals(JCB_BLZ_CSV_KdnSep)|evt.getComponent().equals(JL_BLZ_CSV_KdnSep)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier aus mit welchem Zeichen ',' ,  ';' oder 'Tab' die Spalten der CSV-Datei getrennt sind.</body></html>");}
	// The hint promises that column 0 skips the old BIC check. Keep this text in line with how a 0
	// column is handled.
	if (evt.getComponent().equals(JFTF_BICalt_spalte)|evt.getComponent().equals(JL_BICalt_spalte)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der alten BIC ein. Bei Spaltennummer gleich 0 wird die alte BIC nicht gepr\u00fcft und nur die IBAN umgestellt.</body></html>");}
	if (evt.getComponent().equals(JFTF_IBANalt_spalte)|evt.getComponent().equals(JL_IBANalt_spalte)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der alten IBAN ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_nichtersetzen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Sie nicht wollen, dass IBAN und BIC \u00fcberschrieben werden, sondern in andere Felder eingetragen oder angeh\u00e4ngt werden sollen.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BICneu_spalte)|evt.getComponent().equals(JL_BICneu_spalte)) & BIC_CSV_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der neuen BIC ein. Bei Spaltennummer gleich 0 wird die BIC nicht umgestellt.</body></html>");}
	if ((evt.getComponent().equals(JFTF_IBANneu_spalte)|evt.getComponent().equals(JL_IBANneu_spalte)) & BIC_CSV_NichtErsetzen==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer der neuen IBAN ein.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_UseInfofld))
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Durch diese Option k\u00f6nnen Sie in der Logdatei zus\u00e4tzliche Informationen ausgeben lassen, wie z.B. den Namen oder \u00e4hnliches.</body></html>");}
	if ((evt.getComponent().equals(JFTF_BICinfo_spalte)|evt.getComponent().equals(JL_BICinfo_spalte)) & BIC_CSV_UseInfofld==1) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Tragen Sie hier die Spaltennummer des Infofeldes ein. Der Inhalt dieses Feldes wird in der Logdatei dargestellt, falls die entsprechende Option eingestellt wurde.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_ErsteZeileAuslassen)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie diese Option, falls Ihre Kundendatei in der ersten Zeile eine Beschreibungszeile hat.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_Texttrenner)|evt.getComponent().equals(JL_BIC_CSV_Texttrenner)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier aus ob f\u00fcr die Textfelder der CSV-Datei ein Feldbegrenzerzeichen ' , \" oder keiner benutzt wird.</body></html>");}
	if (evt.getComponent().equals(JCB_BIC_CSV_KdnSep)|evt.getComponent().equals(JL_BIC_CSV_KdnSep)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">W\u00e4hlen Sie hier aus mit welchem Zeichen ',' ,  ';' oder 'Tab' die Spalten der CSV-Datei getrennt sind.</body></html>");}
	if (evt.getComponent().equals(JTA_ausgabe)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">In diesem Fenster werden die Protokollmeldungen angezeigt. Detailiertere Informationen finden Sie nach Beenden des Umnummerierungvorgangs in der Logdatei, erreichbar durch den Button &uml;Logdatei \u00f6ffnen&uml;.</body></html>");}
	if (evt.getComponent().equals(JD_BIC_Vorschau)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Bewegen Sie den Cursor \u00fcber ein beliebiges Element und Sie erhalten Informationen und Tipps zur Benutzung</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b1)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der alten BIC festzulegen und klicken Sie dann diesen Button.</body></html>");}
	if (evt.getComponent().equals(JB_BLZ_Vorschau_b1)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der alten BLZ festzulegen und klicken Sie dann diesen Button.</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b2)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der neuen BIC festzulegen und klicken Sie dann diesen Button. Dies ist nicht n\u00f6tig, wenn Sie sowieso die alte BIC \u00fcberschreiben lassen m\u00f6chten.</body></html>");}
	if (evt.getComponent().equals(JB_BLZ_Vorschau_b2)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der neuen BLZ festzulegen und klicken Sie dann diesen Button. Dies ist nicht n\u00f6tig, wenn Sie sowieso die alte BLZ \u00fcberschreiben lassen m\u00f6chten.</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b3)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der alten IBAN festzulegen und klicken Sie dann diesen Button.</body></html>");}
	if (evt.getComponent().equals(JB_BLZ_Vorschau_b3)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der alten Kto-Nr. festzulegen und klicken Sie dann diesen Button.</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b4)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der neuen IBAN festzulegen und klicken Sie dann diesen Button. Dies ist nicht n\u00f6tig, wenn Sie sowieso die alte IBAN \u00fcberschreiben lassen m\u00f6chten.</body></html>");}
	if (evt.getComponent().equals(JB_BLZ_Vorschau_b4)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder ein Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position der neuen Kto-Nr. festzulegen und klicken Sie dann diesen Button. Dies ist nicht n\u00f6tig, wenn Sie sowieso die alte Kto-Nr. \u00fcberschreiben lassen m\u00f6chten.</body></html>");}
	// Buttons b5 and b6 share one hint between the BIC and BLZ previews, while b1 to b4 each get
	// their own text.
	if (evt.getComponent().equals(JB_BIC_Vorschau_b5) | evt.getComponent().equals(JB_BLZ_Vorschau_b5)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Markieren Sie eine Spalte oder eine Anzahl von Zeichen, je nachdem was f\u00fcr ein Format CSV bzw. Block ihre Kundendatei besitzt, um die Position des Infofeldes festzulegen und klicken Sie dann diesen Button. Durch das Infofeld k\u00f6nnen Sie, wenn Sie die entsprechende Option angew\u00e4hlt haben, den Inhalt dieses Feldes zus\u00e4tzlich in die Logdatei schreiben lassen.</body></html>");}
	if (evt.getComponent().equals(JB_BIC_Vorschau_b6) | evt.getComponent().equals(JB_BLZ_Vorschau_b6)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Schlie\u00dft das Vorschaufenster. Sie k\u00f6nnen es immer wieder durch einen Klick auf Ansicht - Vorschaufenster \u00f6ffnen.</body></html>");}
	if (evt.getComponent().equals(JTA_BIC_dialog_ausgabe) | evt.getComponent().equals(JTA_BLZ_dialog_ausgabe)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hier w\u00e4hlen Sie, wenn ihre Datei das Block-Format hat, eine Anzahl von Zeichen in einer Zeile, indem Sie beim Anfang der Zahl klicken und die Maus gedr\u00fcckt halten, bis zum Ende der Zahl ziehen, so dass die komplette Zahl markiert ist und dann einen der Buttons oben anklicken. Damit wird die Position der jeweiligen Daten festgelegt. Hat ihre Datei nicht das Block-, sondern das CSV-Format, dann w\u00e4hlen Sie im Hauptfenster &uml;CSV&uml; anstatt &uml;Block&uml;.</body></html>");}
	if (evt.getComponent().equals(JTF_BIC_dialog_fuss) | evt.getComponent().equals(JTF_BLZ_dialog_fuss)) 
		{JL_hilfe.setText("<html><body style=\"margin-left: 4px\">Hier wird, je nachdem was Sie f\u00fcr ein Format gew\u00e4hlt haben, entweder bei CSV die Spaltennummer oder bei Block die Cursorposition angezeigt.</body></html>");}
}
}
