/* Example host, not the host program: it does the host's part for the two export plug-ins on a sample model. */
package com.selvira.ecube.example;

import com.selvira.ecube.elements.instances.BooleanProperty;
import com.selvira.ecube.elements.instances.DoubleProperty;
import com.selvira.ecube.elements.instances.E3Property;
import com.selvira.ecube.elements.instances.IntProperty;
import com.selvira.ecube.elements.instances.LinkProperty;
import com.selvira.ecube.elements.instances.Model;
import com.selvira.ecube.elements.instances.Object;
import com.selvira.ecube.elements.instances.Presentation;
import com.selvira.ecube.elements.instances.PresentationObject;
import com.selvira.ecube.elements.instances.StringProperty;
import com.selvira.ecube.elements.instances.View;
import com.selvira.ecube.elements.types.BooleanRange;
import com.selvira.ecube.elements.types.DoubleRange;
import com.selvira.ecube.elements.types.DynamicRange;
import com.selvira.ecube.elements.types.E3Range;
import com.selvira.ecube.elements.types.IntRange;
import com.selvira.ecube.elements.types.LinkRange;
import com.selvira.ecube.elements.types.ModelType;
import com.selvira.ecube.elements.types.ObjectType;
import com.selvira.ecube.elements.types.PresentationType;
import com.selvira.ecube.elements.types.PropertyType;
import com.selvira.ecube.elements.types.StringRange;
import com.selvira.ecube.elements.types.ViewType;
import com.selvira.ecube.plugin.Action;
import com.selvira.ecube.plugin.MenuItem;
import com.selvira.ecube.plugin.Plugin;
import com.selvira.ecube.plugin.Selection;
import com.selvira.ecube.plugin.Session;
import com.selvira.ecube.repository.cm.Key;
import com.selvira.ecube.util.ScriptHelper;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

public class ExampleHost {

	/**
	 * The key that xpdl.ExportAction.XPDL_KEY names.
	 */
	public static final Key XPDL_KEY = new Key(30857944, 1154504056351L, 9844362, 9, 1154504027910L, 7456188);

	public static void main(String[] args) {
		SwingUtilities.invokeLater(ExampleHost::start);
	}

	private static void start() {
		Model model = createSampleModel();
		JFrame frame = ScriptHelper.getModelEditor();
		JMenu menu = new JMenu("Export");
		for (Plugin plugin : new Plugin[] { new com.selvira.cubetto.plugin.xml.ExportPlugin(), new com.selvira.cubetto.plugin.xpdl.ExportPlugin() }) {
			plugin.init(new Session() {}, frame, new Selection(model));
			for (MenuItem item : plugin.getMenuItems()) {
				Action action = item.getAction();
				JMenuItem menuItem = new JMenuItem(item.getText());
				menuItem.setMnemonic(item.getMnemonic());
				menuItem.setAccelerator(action.getKeyStroke());
				menuItem.setToolTipText(action.getTooltip());
				menuItem.setEnabled(action.canRun());
				menuItem.addActionListener(event -> action.run());
				menu.add(menuItem);
			}
		}
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menu);
		frame.setJMenuBar(menuBar);
		frame.add(new JLabel("Ausgewähltes Modell: " + model.getName(), JLabel.CENTER));
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(480, 240);
		frame.setVisible(true);
	}

	/**
	 * Two tasks, the first referring to the second; a view with a sub view and a presentation
	 * showing both tasks.
	 */
	public static Model createSampleModel() {
		ModelType type = new ModelType("Geschäftsprozess", XPDL_KEY);
		ObjectType task = new ObjectType(type, "Aufgabe", false);
		new ObjectType(type, "Element", true);
		PropertyType description = new PropertyType(task, "Beschreibung", new StringRange());
		PropertyType duration = new PropertyType(task, "Dauer", new IntRange());
		PropertyType automatic = new PropertyType(task, "Automatisch", new BooleanRange());
		PropertyType costs = new PropertyType(task, "Kosten", new DoubleRange());
		PropertyType document = new PropertyType(task, "Dokument", new LinkRange());
		PropertyType successor = new PropertyType(task, "Nachfolger", new E3Range());
		new PropertyType(task, "Anhang", new DynamicRange());
		ViewType process = new ViewType(type, null, "Prozess");
		ViewType detail = new ViewType(type, process, "Detail");
		PresentationType diagram = new PresentationType(process, "Diagramm");

		Model model = new Model("Auftrag bearbeiten", type);
		Object receive = new Object(model, "Auftrag annehmen", task);
		Object check = new Object(model, "Auftrag prüfen", task);
		new StringProperty(receive, description, "Der Auftrag geht ein");
		new IntProperty(receive, duration, 15);
		new BooleanProperty(receive, automatic, true);
		new DoubleProperty(receive, costs, 12.5);
		new LinkProperty(receive, document, "auftrag.pdf");
		new E3Property(receive, successor, check);
		new StringProperty(check, description, "Der Auftrag wird geprüft");
		View overview = new View(model, null, "Übersicht", process);
		new View(model, overview, "Prüfung", detail);
		Presentation flow = new Presentation(overview, "Ablauf", diagram);
		new PresentationObject(flow, receive);
		new PresentationObject(flow, check);
		return model;
	}
}
