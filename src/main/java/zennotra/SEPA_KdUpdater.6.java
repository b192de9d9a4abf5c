package zennotra;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import org.h2.jdbc.JdbcSQLException;

public class SEPA_KdUpdater extends JFrame implements MouseListener,ItemListener {
    static JTextField JTF_fuss1;
    static JTextArea JTA_ausgabe;
    static JFormattedTextField JFTF_BICalt;
    static String BICalt="";
    static JFormattedTextField JFTF_BICneu;
    static String BICneu="";    
    static int iCountAnzahl;
    static String dbdatei_pfad = System.getProperty("user.dir");
    static String dbdatei;
    static String AltNeuDatei="";
   
    static String dbIBAN = null;      
    static String dbBLZBIC = null;      
    static String dbDrv = null;
    static String dbUrl = null;
    static String dbUsr = "";
    static String dbPwd = "";

    static Connection cn = null;
    static Statement st = null;
       
        
   public static void AltNeu_Auswahl() throws IOException {
        String dbfilename="";
        // Select Datei
        JFileChooser fc = new JFileChooser();
        FileFilter docFilter = new FileFilter(){
            public boolean accept(File f){
                if (f.isDirectory() || f.getName().toLowerCase().endsWith(".h2.db")) return true;
                else return false;
            }
            public String getDescription(){
                return "H2.DB";                    }
        };
        fc.setFileFilter(docFilter);
        fc.setCurrentDirectory(new File(System.getProperty("user.dir")));
        int state = fc.showOpenDialog(null);
        // On cancel, nothing is changed and the previously chosen file stays in effect.
        if (state == JFileChooser.APPROVE_OPTION) {
            dbfilename=(fc.getSelectedFile()).getPath();
            File dbfile = fc.getSelectedFile();
            dbdatei_pfad = dbfile.getParent();
            // The check is case-sensitive while the filter accepts any case, so a file shown as
            // ".H2.DB" gets through the dialog but is rejected here with an IOException.
            if (dbfilename.substring(dbfilename.length()-6).equals(".h2.db")) {
                // Dateiname ohne Pfad und ohne Endung ".h2.db"
                AltNeuDatei = dbfilename.substring(dbdatei_pfad.length()+1, dbfilename.length()-6);
                dbdatei=dbdatei_pfad+"\\"+AltNeuDatei;
            } else throw new  IOException("Datenbankdatei: "+dbfilename+" ungültig! ");
        }
    }   
    
    public static void AltNeu_Open() {
        dbIBAN = "IBANAltNeuTabelle";
        dbBLZBIC = "BLZBICAltNeuTabelle";
        dbDrv = "org.h2.Driver";
        dbUrl = "jdbc:h2:"+dbdatei;
        dbUsr = "FI";
        dbPwd = "";
         if (dbIBAN==null || dbIBAN.length()==0 || 
            dbDrv==null || dbDrv.length()==0 || 
            dbUrl==null || dbUrl.length()==0) {
            JTA_ausgabe.setText("Fehler: Parameter fehlt "+"\n");
        }        
        // Every JdbcSQLException, not only a lock by another instance, is reported as a second
        // open window. That catch must stay ahead of the general one.
        try {
            Class.forName(dbDrv);
            cn = DriverManager.getConnection(dbUrl, dbUsr, dbPwd);
            st = cn.createStatement();
            selectAnzahlKonto(dbIBAN, st);
            selectBLZBIC(dbBLZBIC, st);
            // The fields are filled only after both selects succeed. A failure leaves them
            // unchanged.
            JTA_ausgabe.setText(iCountAnzahl+" AltNeu-Sätze eingelesen "+"\n");
            JTF_fuss1.setText(""+iCountAnzahl);
            JFTF_BICalt.setText(BICalt);
            JFTF_BICneu.setText(BICneu);
        } catch (JdbcSQLException ex) {
            // Datenbank ist bereits von einer anderen Instanz geöffnet
            JTA_ausgabe.setText("Fehler: SEPA_KDUpdater kann nur einmal geöffnet sein. Daher dieses Fenster bitte schließen. "+"\n");
        } catch (Exception ex) {
            JTA_ausgabe.setText("Fehler bei AltNeu_Open: "+ex+"\n");
        }      
    }

    /**
     * The statement is closed before its connection, and errors are ignored so that the connection
     * is still closed.
     */
    public static void AltNeu_Close() {
         try { if (st != null) st.close(); } catch (Exception e) {}
         try { if (cn != null) cn.close(); } catch (Exception e) {}
    }
    
}
