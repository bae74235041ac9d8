/*
 * Plugin entry point for the XPDL export. The constructor creates one ExportAction tied to this
 * plugin, and every getMenuItems call wraps that same action in a new menu item; no toolbar
 * buttons are offered. init stores the session, frame and selection manager that the action later
 * reads, so the action stays disabled until init has run. Selection changes are ignored here
 * because canRun checks the current selection itself.
 */
package com.selvira.cubetto.plugin.xpdl;

import com.selvira.ecube.plugin.MenuItem;
import com.selvira.ecube.plugin.Plugin;
import com.selvira.ecube.plugin.SelectionManager;
import com.selvira.ecube.plugin.Session;
import com.selvira.ecube.plugin.ToolbarButton;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JFrame;

public class ExportPlugin implements Plugin {
	private ExportAction exportAction;
	private SelectionManager selectionManager;
	private JFrame frame;
	private Session session;
	
    public ExportPlugin() {
    	exportAction = new ExportAction(this);
    }
    
	public String getVersion() {
		return "1.0.1";
	}
	
	public String getAuthor() {
		return "Erika Beispiel";
	}

	public String getName() {
		return "XPDLPlugin";
	}
	
	public String getDescription() {
		return "Das Plugin exportiert die Modelldaten in XPDL-Dateien";
	}

	public Collection<? extends MenuItem> getMenuItems() {
		ArrayList<MenuItem> result = new ArrayList<MenuItem>(1);
		result.add(new ExportMenuItem(exportAction));
		return result;
	}

	public Collection<? extends ToolbarButton> getToolbarButtons() {
		return new ArrayList<ToolbarButton>(0);
	}

	public void init(Session session, JFrame frame, SelectionManager selectionManager) {
		this.session = session;
		this.selectionManager = selectionManager;
		this.frame = frame;
	}

	public void selectionHasChanged(Collection oldSelection,
			Collection newSelection) {
	}
	
	public Frame getFrame() {
		return frame;
	}

	public Session getSession() {
		return session;
	}
	
	public SelectionManager getSelectionManager() {
		return selectionManager;
	}
}
