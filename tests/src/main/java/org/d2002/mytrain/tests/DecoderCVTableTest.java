package org.d2002.mytrain.tests;

import static org.junit.Assert.assertEquals;

import org.d2002.mytrain.cube.dcc.gui.ewidget.EDecoderCVTable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.junit.Test;

public class DecoderCVTableTest {

	@Test
	public void aCVIsUnknownUntilReadThenModifiedWhileItsValueDiffersFromTheDecoders() {
		ConfigurationVariable cv = Cube_dccFactory.eINSTANCE.createConfigurationVariable();
		cv.setRead(false);
		cv.setValue(3);
		assertEquals(ConfigurationVariableStatus.UNKNOWN, EDecoderCVTable.getStatus(cv));
		cv.setRead(true);
		assertEquals(ConfigurationVariableStatus.MODIFIED, EDecoderCVTable.getStatus(cv));
		cv.setDecoderValue(3);
		assertEquals(ConfigurationVariableStatus.SYNCHRONIZED, EDecoderCVTable.getStatus(cv));
	}
}
