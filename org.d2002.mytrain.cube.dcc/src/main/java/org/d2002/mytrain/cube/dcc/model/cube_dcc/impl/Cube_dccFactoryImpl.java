/*
 * Creates the model objects of the cube_dcc package and converts its data-type values to and from
 * strings. init returns the factory registered for the package namespace URI and builds a new one
 * only when none is registered or the lookup throws. create switches on the classifier ID of the
 * requested EClass and calls one of the per-class create methods, each of which returns a new
 * implementation object with default values. String conversion treats every data type as an enum:
 * a literal is looked up by its text when read, and written back with toString.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmClass;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmSupervisor;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Folder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.IPCam;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.IPWebCam;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class Cube_dccFactoryImpl extends EFactoryImpl implements Cube_dccFactory {
	public static Cube_dccFactory init() {
		try {
			// The registry lookup can throw, for example when loading the registered entry fails.
			// The exception is only logged, and the method falls through to a plain new factory.
			Cube_dccFactory theCube_dccFactory = (Cube_dccFactory)EPackage.Registry.INSTANCE.getEFactory(Cube_dccPackage.eNS_URI);
			if (theCube_dccFactory != null) {
				return theCube_dccFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new Cube_dccFactoryImpl();
	}

	public Cube_dccFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs are the int constants of the package. A classifier with no case here,
		// such as FOLDER_ITEM whose implementation is abstract, ends in the exception below.
		switch (eClass.getClassifierID()) {
			case Cube_dccPackage.DECODER: return createDecoder();
			case Cube_dccPackage.FOLDER: return createFolder();
			case Cube_dccPackage.DECODER_FUNCTION_DESCRIPTION: return createDecoderFunctionDescription();
			case Cube_dccPackage.ALARM_SUPERVISOR: return createAlarmSupervisor();
			case Cube_dccPackage.ALARM_CLASS: return createAlarmClass();
			case Cube_dccPackage.ALARM_INSTANCE: return createAlarmInstance();
			case Cube_dccPackage.CONFIGURATION_VARIABLE: return createConfigurationVariable();
			case Cube_dccPackage.IP_WEB_CAM: return createIPWebCam();
			case Cube_dccPackage.IP_CAM: return createIPCam();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	// generated NOT: the data types of the package are all enums, whose literal is saved
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// The cast assumes every data type of the package is an EEnum, so any other data type
		// fails here with a ClassCastException. The lookup matches the literal text, not the
		// literal's name.
		EEnumLiteral result = ((EEnum)eDataType).getEEnumLiteralByLiteral(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		// getInstance gives the Java enumerator rather than the EEnumLiteral, so the result can be
		// stored directly in a typed attribute such as a behavior.
		return result.getInstance();
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Null stays null, so an absent value is not written as text. A round trip through
		// createFromString works only when the value's toString yields its literal.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Decoder createDecoder() {
		return new DecoderImpl();
	}

	public Folder createFolder() {
		return new FolderImpl();
	}

	public DecoderFunctionDescription createDecoderFunctionDescription() {
		return new DecoderFunctionDescriptionImpl();
	}

	public AlarmSupervisor createAlarmSupervisor() {
		return new AlarmSupervisorImpl();
	}

	public AlarmClass createAlarmClass() {
		return new AlarmClassImpl();
	}

	public AlarmInstance createAlarmInstance() {
		return new AlarmInstanceImpl();
	}

	public ConfigurationVariable createConfigurationVariable() {
		return new ConfigurationVariableImpl();
	}

	public IPWebCam createIPWebCam() {
		return new IPWebCamImpl();
	}

	public IPCam createIPCam() {
		return new IPCamImpl();
	}

	public Cube_dccPackage getCube_dccPackage() {
		// The package is the one the factory was registered with. The cast narrows it to the typed
		// package interface.
		return (Cube_dccPackage)getEPackage();
	}

} //Cube_dccFactoryImpl
