package org.d2002.mytrain.cube.dcc.controller.commandstation;

import org.d2002.factory.manager.IControllerFactory;
import org.d2002.factory.manager.IMenuContributorFactory;
import org.d2002.factory.manager.IModelFactory;
import org.d2002.mytrain.core.editors.IEMFObjectEditorViewFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;

/**
 * The factory of a kind of command station: its model, controller, editor pages and menu
 */
public interface ICommandStationFactory<M extends CommandStation, C extends ICommandStationController<M>>
		extends IModelFactory<M>, IControllerFactory<M, C>, IEMFObjectEditorViewFactory<M>, IMenuContributorFactory<M> {
}
