/* Stand-in of the host's API, not the host: only what the plug-ins and the example host call. */
package com.selvira.ecube.util;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ScriptHelper {

	private static JFrame modelEditor;

	/**
	 * The host's main window, made on the first call.
	 */
	public static JFrame getModelEditor() {
		if (modelEditor == null) {
			modelEditor = new JFrame("Modelleditor");
		}
		return modelEditor;
	}

	public static void showInformation(String title, String message) {
		JOptionPane.showMessageDialog(getModelEditor(), message, title, JOptionPane.INFORMATION_MESSAGE);
	}
}
