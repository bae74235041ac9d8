/*
 * Menu action that exports the selected model to XPDL. canRun enables it only when the plugin's
 * selection manager holds exactly one Model whose model type key equals XPDL_KEY. run then asks
 * for a target directory and passes the selected model and that directory to XPDLFactory.export.
 * It shows a wait cursor meanwhile and reports any Throwable in a dialog.
 */
package com.selvira.cubetto.plugin.xpdl;

import com.selvira.ecube.elements.instances.Model;
import com.selvira.ecube.plugin.Action;
import com.selvira.ecube.repository.cm.Key;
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
	 * The chooser is static, so every instance shares its mode and last selection; lastFile
	 * belongs to one instance and only prefills the chooser on its first run.
	 */
	private static JFileChooser jf = new JFileChooser();
	private File lastFile = null;
	private ExportPlugin exportPlugin;
	
	private static Key XPDL_KEY = new Key(30857944, 1154504056351L, 9844362, 9, 1154504027910L, 7456188);
	
	public ExportAction(ExportPlugin exportPlugin) {
		this.exportPlugin = exportPlugin;
	}

	public KeyStroke getKeyStroke() {
		return KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK | InputEvent.ALT_MASK);
	}

	public String getTooltip() {
		return "Exportiert in XPDL-Dateien";
	}

	public String getHelp() {
		return "";
	}

	public boolean canRun() {
		// Before the plugin's init the selection manager is null, which keeps the action disabled.
		if (exportPlugin.getSelectionManager() == null) { return false; }
		if (!exportPlugin.getSelectionManager().hasSingleSelection(Model.class)) { return false; }
		
		Model model = (Model)exportPlugin.getSelectionManager().first(Model.class);
		return (model.getModelType().getKey().equals(XPDL_KEY));
	}

	public boolean isTransactional() {
		return false;
	}

	public String getTransactionDescription() {
		return "";
	}

	public void run() {
		Model model = (Model)exportPlugin.getSelectionManager().first(Model.class);
		if (model == null) { return; }
		
		jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// On the first run the proposed directory is the home directory, then Desktop, then the
		// lowercased model name passed through getFileNameString.
		if (lastFile == null) {
			StringBuffer directory = new StringBuffer(System.getProperty("user.home"));
			directory.append(getSeperator());
			directory.append("Desktop");
			directory.append(getSeperator());
			directory.append(XPDLFactory.getFileNameString(model.getName().toLowerCase()));
			
			lastFile = new File(directory.toString());
			jf.setSelectedFile(lastFile);
		}
		int result = jf.showSaveDialog(ScriptHelper.getModelEditor());
		if (result == JFileChooser.APPROVE_OPTION && jf.getSelectedFile() != null) {
			lastFile = jf.getSelectedFile();
			XPDLFactory xpdlFactory = new XPDLFactory();
			
			try {
				// The default cursor is restored in both the success and the failure branch, so an
				// error does not leave the editor showing the wait cursor.
				ScriptHelper.getModelEditor().getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				xpdlFactory.export((Model)exportPlugin.getSelectionManager().first(Model.class), lastFile);
				ScriptHelper.getModelEditor().getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			catch(Throwable t) {
				ScriptHelper.getModelEditor().getRootPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				ScriptHelper.showInformation("Fehler beim Export", "Beim Export ist ein unbekannter schwerwiegender Fehler aufgetreten. Der Export wird abgebrochen. Die Meldung lautet: " + t.getClass().getName() + ": " + t.getMessage());
				t.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns a backslash when os.name contains windows in any letter case, otherwise a slash.
	 */
	private String getSeperator() {
		return (System.getProperty("os.name").toLowerCase().contains("windows") ? "\\" : "/");
	}

	public String getName() {
		return toString();
	}

	public ImageIcon getIcon() {
		return null;
	}

	public ExportPlugin getExportPlugin() {
		return exportPlugin;
	}
}
