/*
 * Presents the shared ExportAction as the "XML Export" menu entry, at index 1 of group 2 with
 * mnemonic x; its icon comes from the action, which returns null.
 */
package com.selvira.cubetto.plugin.xml;

import com.selvira.ecube.plugin.Action;
import com.selvira.ecube.plugin.MenuItem;

import javax.swing.ImageIcon;

public class ExportMenuItem implements MenuItem {

    private ExportAction action;

    public ExportMenuItem(ExportAction action) {
        this.action = action;
    }

    public String getText() {
        return "XML Export";
    }

    public ImageIcon getIcon() {
        return action.getIcon();
    }

    public int getGroup() {
        return 2;
    }

    public int getIndex() {
        return 1;
    }

    public Action getAction() {
        return action;
    }

    public char getMnemonic() {
        return 'x';
    }
}
