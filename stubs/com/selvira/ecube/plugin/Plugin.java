/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.plugin;

import java.util.Collection;

import javax.swing.JFrame;

public interface Plugin {

	void init(Session session, JFrame frame, SelectionManager selectionManager);

	Collection<? extends MenuItem> getMenuItems();
}
