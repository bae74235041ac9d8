/*
 * Registers the XML export with the host application: one menu item around a single ExportAction,
 * no toolbar buttons, and no reaction to selection changes. init stores the session, frame and
 * selection manager that the action later reads.
 */
package com.selvira.cubetto.plugin.xml;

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

    private SelectionManager selectionManager;
    private JFrame frame;
    private Session session;
    /**
     * Built when the plugin is, before init, so getSelectionManager returns null until init runs;
     * ExportAction.canRun checks for that.
     */
    private ExportAction exportAction = new ExportAction(this);

    public String getVersion() {
        return "1.0.2";
    }

    public String getAuthor() {
        return "Erika Beispiel";
    }

    public String getName() {
        return "XMLPlugin";
    }

    public String getDescription() {
        return "Das Plugin exportiert die Modelldaten in XML-Dateien";
    }

    public Collection<? extends MenuItem> getMenuItems() {
        // Each call wraps the same action in a new menu item.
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

    public Frame getFrame() {
        return frame;
    }

    public Session getSession() {
        return session;
    }

    public SelectionManager getSelectionManager() {
        return selectionManager;
    }

    public void selectionHasChanged(Collection oldSelection, Collection newSelection) {
    }
}
