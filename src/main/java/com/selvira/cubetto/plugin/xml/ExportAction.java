/*
 * Runs the XML export for the single selected model. It asks for a target directory, then hands
 * the model and directory to a new XMLFactory while showing a wait cursor. ExportPlugin creates it
 * and supplies the selection manager, so canRun stays false until the plugin has been initialised.
 * Any Throwable from the export is reported in a dialog instead of propagating.
 */
package com.selvira.cubetto.plugin.xml;

import com.selvira.ecube.elements.instances.Model;
import com.selvira.ecube.plugin.Action;
import com.selvira.ecube.util.ScriptHelper;

import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.KeyStroke;

public class ExportAction implements Action {

    /**
     * Static, so every instance shares one chooser, which keeps its last directory between runs.
     */
    private static JFileChooser jf = new JFileChooser();
    /**
     * Null until the first run; after that the chooser keeps its own selection and no default is
     * set.
     */
    private File lastFile = null;
    private ExportPlugin exportPlugin;

    public ExportAction(ExportPlugin exportPlugin) {
        this.exportPlugin = exportPlugin;
    }

    public KeyStroke getKeyStroke() {
        // Bound to Ctrl+Alt+X.
        return KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK | InputEvent.ALT_MASK);
    }

    public String getTooltip() {
        return "Exportiert in XML-Dateien";
    }

    public String getHelp() {
        return "";
    }

    public boolean canRun() {
        return (exportPlugin.getSelectionManager() != null) && exportPlugin.getSelectionManager().hasSingleSelection(Model.class);
    }

    public boolean isTransactional() {
        return false;
    }

    public String getTransactionDescription() {
        return "";
    }

    public void run() {
        Model model = (Model) exportPlugin.getSelectionManager().first(Model.class);
        if (model == null) {
            return;
        }

        jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // The first default is user.home, then Desktop, then the lowercased model name cleaned for
        // file names; for example, model "Main Flow" on Linux gives <home>/Desktop/mainflow.
        if (lastFile == null) {

            StringBuffer directory = new StringBuffer(System.getProperty("user.home"));
            directory.append(getSeperator());
            directory.append("Desktop");
            directory.append(getSeperator());
            directory.append(XMLFactory.getFileNameString(model.getName().toLowerCase()));

            lastFile = new File(directory.toString());
            jf.setSelectedFile(lastFile);
        }
        int result = jf.showSaveDialog(ScriptHelper.getModelEditor());

        if (result == JFileChooser.APPROVE_OPTION) {
            if (jf.getSelectedFile() != null) {
                lastFile = jf.getSelectedFile();
                XMLFactory xmlFactory = new XMLFactory();
                try {
                    ScriptHelper.getModelEditor().getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    // The model is read from the selection again here rather than reused from the
                    // start of run.
                    xmlFactory.export((Model) exportPlugin.getSelectionManager().first(Model.class), lastFile);
                    ScriptHelper.getModelEditor().getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                } catch (Throwable t) {
                    ScriptHelper.getModelEditor().getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    ScriptHelper.showInformation("Fehler beim Export", "Beim Export ist ein unbekannter schwerwiegender Fehler aufgetreten. Der Export wird abgebrochen. " + "Die Meldung lautet: " + t.getMessage());
                    t.printStackTrace();
                }
            }
        }
    }

    private String getSeperator() {
        // Backslash when os.name contains windows, otherwise slash.
        return System.getProperty("os.name").toLowerCase().contains("windows") ? "\\" : "/";
    }

    public String getName() {
        return this.toString();
    }

    public ImageIcon getIcon() {
        return null;
    }
    
    public ExportPlugin getExportPlugin(){
        return exportPlugin;
    }
}
