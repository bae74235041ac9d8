/*
 * Menu entry labelled XPDL Export in group 2 at index 2 with mnemonic x, taking its icon and
 * action from the wrapped ExportAction.
 */
package com.selvira.cubetto.plugin.xpdl;

import com.selvira.ecube.plugin.Action;
import com.selvira.ecube.plugin.MenuItem;

import javax.swing.ImageIcon;

public class ExportMenuItem implements MenuItem {
	private ExportAction action;

	public ExportMenuItem(ExportAction action) {
		this.action = action;
	}
	
	public String getText() {
		return "XPDL Export";
	}

	public ImageIcon getIcon() {
		return action.getIcon();
	}

	public int getGroup() {
		return 2;
	}

	public int getIndex() {
		return 2;
	}

	public Action getAction() {
		return action;
	}

	public char getMnemonic() {
		return 'x';
	}
}
