/*
 * Checks the XPDL export item's text, group and index, and that its action runs only for a single
 * selected model whose type carries the XPDL key.
 */
package com.selvira.cubetto.plugin.xpdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvira.ecube.elements.instances.Model;
import com.selvira.ecube.elements.types.ModelType;
import com.selvira.ecube.example.ExampleHost;
import com.selvira.ecube.plugin.Action;
import com.selvira.ecube.plugin.Selection;
import com.selvira.ecube.repository.cm.Key;

import org.junit.Test;

public class ExportPluginTest {

	@Test
	public void enabledOnlyForOneModelOfTheXpdlType() {
		ExportPlugin plugin = new ExportPlugin();
		ExportMenuItem item = (ExportMenuItem) plugin.getMenuItems().iterator().next();
		assertEquals("XPDL Export", item.getText());
		assertEquals(2, item.getGroup());
		assertEquals(2, item.getIndex());
		Action action = item.getAction();

		// Nothing has been selected yet, so the action cannot run.
		assertFalse(action.canRun());
		plugin.init(null, null, new Selection(ExampleHost.createSampleModel()));
		assertTrue(action.canRun());
		// This key differs from ExampleHost.XPDL_KEY only in its last number, so the action must
		// tell keys apart by that component too.
		Model other = new Model("Anderes", new ModelType("Anderer Typ", new Key(30857944, 1154504056351L, 9844362, 9, 1154504027910L, 7456189)));
		plugin.init(null, null, new Selection(other));
		assertFalse(action.canRun());
	}
}
