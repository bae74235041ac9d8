/*
 * Checks that the XML export plug-in offers exactly one menu item and no toolbar buttons, with
 * fixed text, group and index, and that the item's action can run only when the selection given to
 * init holds exactly one model.
 */
package com.selvira.cubetto.plugin.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selvira.ecube.elements.instances.Model;
import com.selvira.ecube.example.ExampleHost;
import com.selvira.ecube.plugin.MenuItem;
import com.selvira.ecube.plugin.Selection;

import java.util.Collection;

import org.junit.Test;

public class ExportPluginTest {

    @Test
    public void offersOneMenuItemEnabledForOneSelectedModel() {
        ExportPlugin plugin = new ExportPlugin();
        Collection<? extends MenuItem> items = plugin.getMenuItems();
        assertEquals(1, items.size());
        assertTrue(plugin.getToolbarButtons().isEmpty());
        ExportMenuItem item = (ExportMenuItem) items.iterator().next();
        assertEquals("XML Export", item.getText());
        assertEquals(2, item.getGroup());
        assertEquals(1, item.getIndex());

        // Before any init there is no selection, so the action must refuse to run.
        assertFalse(item.getAction().canRun());
        Model model = ExampleHost.createSampleModel();
        // The same item object is checked after each init, so the action has to read the latest
        // selection rather than one captured earlier; an empty selection and one with two models
        // are both refused.
        plugin.init(null, null, new Selection());
        assertFalse(item.getAction().canRun());
        plugin.init(null, null, new Selection(model, ExampleHost.createSampleModel()));
        assertFalse(item.getAction().canRun());
        plugin.init(null, null, new Selection(model));
        assertTrue(item.getAction().canRun());
    }
}
