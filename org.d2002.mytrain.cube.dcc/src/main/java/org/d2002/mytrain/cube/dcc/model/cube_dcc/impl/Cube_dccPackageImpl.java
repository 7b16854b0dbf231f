/*
 * Builds, registers and exposes the EMF metamodel for the cube_dcc model: command stations,
 * decoders with their CVs and function descriptions, folders, alarm supervisors, alarm classes and
 * alarm instances, cameras and six enums. On its first call, init() forces the MyTrain package to
 * load and obtains the Nmra package. It then creates the contents of both packages, initializes
 * both, freezes this one and registers it under eNS_URI; later calls return the registered
 * package. createPackageContents allocates classes and features in a fixed order, and
 * initializePackageContents gives them supertypes, types, bounds, opposites and literals. Every
 * feature getter fetches its feature by list position, so it depends on that creation order.
 */
package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import org.d2002.mytrain.core.model.MyTrain.MyTrainPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmClass;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstance;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmInstanceState;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.AlarmSupervisor;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Camera;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStationStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariableStatus;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionBehavior;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccFunctionType;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Folder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.FolderItem;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.IPCam;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.IPWebCam;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.NmraPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.nmra.impl.NmraPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class Cube_dccPackageImpl extends EPackageImpl implements Cube_dccPackage {
	/**
	 * Each EClass and EEnum field stays null until createPackageContents assigns it. Before that
	 * call the class getters return null, and the feature getters throw a NullPointerException
	 * because they dereference these fields.
	 */
	private EClass commandStationEClass = null;

	private EClass decoderEClass = null;

	private EClass folderEClass = null;

	private EClass folderItemEClass = null;

	private EClass decoderFunctionDescriptionEClass = null;

	private EClass alarmSupervisorEClass = null;

	private EClass alarmClassEClass = null;

	private EClass alarmInstanceEClass = null;

	private EClass configurationVariableEClass = null;

	private EClass cameraEClass = null;

	private EClass ipWebCamEClass = null;

	private EClass ipCamEClass = null;

	/**
	 * Enum metaobjects are created after all twelve classes, so they are appended to the package's
	 * classifier list behind them.
	 */
	private EEnum commandStationStatusEEnum = null;

	private EEnum dccDirectionEEnum = null;

	private EEnum dccFunctionBehaviorEEnum = null;

	private EEnum dccFunctionTypeEEnum = null;

	private EEnum alarmInstanceStateEEnum = null;

	private EEnum configurationVariableStatusEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for its package URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private Cube_dccPackageImpl() {
		// Hands the superclass this package's namespace URI and the Cube_dccFactory singleton.
		// Only init() can call this private constructor.
		super(eNS_URI, Cube_dccFactory.eINSTANCE);
	}

	/**
	 * Static, so one flag serves the whole class: once it is set, every later init() call takes
	 * the early return instead of building a second package.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers and initializes this package and the packages it
	 * depends upon, or returns the already registered package.
	 */
	public static Cube_dccPackage init() {
		// Later calls skip all building and return the registry entry under eNS_URI. The first
		// call puts the built package there as its final step.
		if (isInited)
			return (Cube_dccPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		// Obtain or create the package
		Cube_dccPackageImpl theCube_dccPackage = (Cube_dccPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof Cube_dccPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new Cube_dccPackageImpl());

		// Set right after the package object is chosen and before any dependency is touched, so a
		// nested init() reached while MyTrain or Nmra loads returns early instead of recursing. An
		// already registered Cube_dccPackageImpl is reused; anything else, such as a registry
		// descriptor or nothing, leads to a new instance. Reading MyTrainPackage.eINSTANCE next
		// makes that package initialize before initializePackageContents looks it up in the
		// registry.
		isInited = true;

		// Initialize simple dependencies
		MyTrainPackage.eINSTANCE.eClass();

		// Obtain or create interdependencies
		NmraPackageImpl theNmraPackage = (NmraPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(NmraPackage.eNS_URI) instanceof NmraPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(NmraPackage.eNS_URI) : NmraPackage.eINSTANCE);

		// Create package meta-data objects
		theCube_dccPackage.createPackageContents();
		// Both packages have their classes and features created before either is initialized,
		// because initialization looks up classes and features that must already exist. The Nmra
		// package is the registered NmraPackageImpl if there is one, otherwise
		// NmraPackage.eINSTANCE cast to that type.
		theNmraPackage.createPackageContents();

		// Initialize created meta-data
		theCube_dccPackage.initializePackageContents();
		// Each initialize call is guarded by its own flag, so a repeated call does no work twice.
		// Freezing follows only after both packages are fully initialized.
		theNmraPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theCube_dccPackage.freeze();

		// Registration comes last, after freezing, so a lookup by eNS_URI after init() returns
		// finds the fully built package; the same object is handed back to the caller.
		EPackage.Registry.INSTANCE.put(eNS_URI, theCube_dccPackage);
		return theCube_dccPackage;
	}

	/**
	 * Returns the metaobject that createPackageContents assigned, or null before that call. The
	 * other class and enum getters below work the same way.
	 */
	public EClass getCommandStation() {
		return commandStationEClass;
	}

	/**
	 * Feature getters index the class's own feature list, which EMF fills in the order
	 * createPackageContents calls createEAttribute and createEReference. For CommandStation that
	 * gives status 0, name 1 and decoderOnProgrammingTrack 2. Reordering those calls without
	 * renumbering the getters makes a getter return the wrong feature or fail its cast.
	 */
	public EAttribute getCommandStation_Status() {
		return (EAttribute)commandStationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getCommandStation_Name() {
		return (EAttribute)commandStationEClass.getEStructuralFeatures().get(1);
	}

	public EReference getCommandStation_DecoderOnProgrammingTrack() {
		return (EReference)commandStationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getDecoder() {

		return decoderEClass;
	}

	/**
	 * The index starts at 0 even though Decoder inherits from FolderItem, because
	 * getEStructuralFeatures holds only the features declared on this class. The inherited name
	 * and parent features are not in this list.
	 */
	public EAttribute getDecoder_Address() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDecoder_Speed() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDecoder_Direction() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDecoder_FunctionState() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDecoder_FunctionDescription() {

		// Index 4 is the fifth create call in the Decoder block, the functionDescription
		// reference, so the cast to EReference holds. Attribute and reference calls are
		// interleaved, so an index does not count attributes or references alone.
		return (EReference)decoderEClass.getEStructuralFeatures().get(4);
	}

	public EReference getDecoder_Image() {

		return (EReference)decoderEClass.getEStructuralFeatures().get(5);
	}

	public EReference getDecoder_ProgrammingCommandStation() {

		return (EReference)decoderEClass.getEStructuralFeatures().get(6);
	}

	public EReference getDecoder_CV() {

		return (EReference)decoderEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDecoder_UserID() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getDecoder_ProgrammedAddress() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDecoder_Acceleration() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getDecoder_Deceleration() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getDecoder_Vstart() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getDecoder_Vmid() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getDecoder_Vhigh() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getDecoder_ManufacturerVersion() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getDecoder_ManufacturerID() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getDecoder_Video() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(17);
	}

	public EReference getDecoder_Camera() {
		// camera at 18 and dcEnabled at 19 match the last two Decoder create calls. A Decoder
		// feature appended to the end of that block would become index 20.
		return (EReference)decoderEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getDecoder_DcEnabled() {

		return (EAttribute)decoderEClass.getEStructuralFeatures().get(19);
	}

	public EClass getFolder() {
		return folderEClass;
	}

	public EReference getFolder_Items() {
		// Folder's own features are items, description and image at 0, 1 and 2. Its name and
		// parent come from FolderItem and are reached through getFolderItem_Name and
		// getFolderItem_Parent.
		return (EReference)folderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFolder_Description() {
		return (EAttribute)folderEClass.getEStructuralFeatures().get(1);
	}

	public EReference getFolder_Image() {

		return (EReference)folderEClass.getEStructuralFeatures().get(2);
	}

	public EClass getFolderItem() {
		return folderItemEClass;
	}

	public EAttribute getFolderItem_Name() {
		return (EAttribute)folderItemEClass.getEStructuralFeatures().get(0);
	}

	public EReference getFolderItem_Parent() {
		return (EReference)folderItemEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDecoderFunctionDescription() {

		return decoderFunctionDescriptionEClass;
	}

	public EAttribute getDecoderFunctionDescription_Number() {

		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDecoderFunctionDescription_Behavior() {

		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDecoderFunctionDescription_Name() {
		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDecoderFunctionDescription_Type() {
		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDecoderFunctionDescription_Activated() {
		return (EAttribute)decoderFunctionDescriptionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getAlarmSupervisor() {
		return alarmSupervisorEClass;
	}

	public EReference getAlarmSupervisor_AlarmClass() {

		return (EReference)alarmSupervisorEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAlarmSupervisor_Site() {

		return (EReference)alarmSupervisorEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAlarmClass() {
		return alarmClassEClass;
	}

	public EReference getAlarmClass_Supervisor() {
		return (EReference)alarmClassEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAlarmClass_Name() {
		return (EAttribute)alarmClassEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAlarmClass_Description() {
		return (EAttribute)alarmClassEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAlarmClass_Clearable() {
		return (EAttribute)alarmClassEClass.getEStructuralFeatures().get(3);
	}

	public EReference getAlarmClass_AlarmInstance() {
		return (EReference)alarmClassEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAlarmClass_Id() {
		return (EAttribute)alarmClassEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getAlarmClass_AutoDeleted() {

		return (EAttribute)alarmClassEClass.getEStructuralFeatures().get(6);
	}

	public EClass getAlarmInstance() {

		return alarmInstanceEClass;
	}

	/**
	 * AlarmInstance feature 0 is the alarmClass back reference, the opposite of
	 * AlarmClass.alarmInstance, which sits at index 4 of that class.
	 */
	public EReference getAlarmInstance_AlarmClass() {

		return (EReference)alarmInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAlarmInstance_RaisedAt() {

		return (EAttribute)alarmInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAlarmInstance_AckAt() {

		return (EAttribute)alarmInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAlarmInstance_ClearedAt() {

		return (EAttribute)alarmInstanceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAlarmInstance_OccurenceCount() {

		return (EAttribute)alarmInstanceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAlarmInstance_State() {

		return (EAttribute)alarmInstanceEClass.getEStructuralFeatures().get(5);
	}

	public EReference getAlarmInstance_FaultyItem() {

		return (EReference)alarmInstanceEClass.getEStructuralFeatures().get(6);
	}

	public EClass getConfigurationVariable() {
		return configurationVariableEClass;
	}

	public EAttribute getConfigurationVariable_Number() {
		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getConfigurationVariable_Value() {
		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getConfigurationVariable_DecoderValue() {

		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getConfigurationVariable_Read() {

		return (EAttribute)configurationVariableEClass.getEStructuralFeatures().get(3);
	}

	public EClass getCamera() {
		return cameraEClass;
	}

	public EAttribute getCamera_Name() {
		return (EAttribute)cameraEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * IPWebCam declares no features, so it has no indexed getter. Its videoURL and name are
	 * inherited from IPCam and Camera.
	 */
	public EClass getIPWebCam() {
		return ipWebCamEClass;
	}

	public EClass getIPCam() {
		return ipCamEClass;
	}

	/**
	 * videoURL is the only feature IPCam declares, hence index 0.
	 */
	public EAttribute getIPCam_VideoURL() {
		return (EAttribute)ipCamEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * The enum getters return the EEnum metaobjects. Their literals exist only after
	 * initializePackageContents has run.
	 */
	public EEnum getCommandStationStatus() {
		return commandStationStatusEEnum;
	}

	public EEnum getDccDirection() {

		return dccDirectionEEnum;
	}

	public EEnum getDccFunctionBehavior() {

		return dccFunctionBehaviorEEnum;
	}

	public EEnum getDccFunctionType() {

		return dccFunctionTypeEEnum;
	}

	public EEnum getAlarmInstanceState() {

		return alarmInstanceStateEEnum;
	}

	public EEnum getConfigurationVariableStatus() {

		return configurationVariableStatusEEnum;
	}

	/**
	 * The constructor passes Cube_dccFactory.eINSTANCE as the factory instance, which is why the
	 * cast to Cube_dccFactory is expected to hold.
	 */
	public Cube_dccFactory getCube_dccFactory() {
		return (Cube_dccFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard that makes createPackageContents run its body once, however many times
	 * init() or another caller invokes it.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates every class, its features and the enums with their IDs, but sets no names, types
	 * or bounds; initializePackageContents adds those. The call order inside each class block
	 * fixes the list indexes the feature getters use. Each class field must be assigned before its
	 * feature calls, because those calls take the field as the owner.
	 */
	public void createPackageContents() {

		if (isCreated)
			return;
		// The flag is set before any building, so a nested call during this method returns
		// immediately instead of creating duplicate metaobjects.
		isCreated = true;

		commandStationEClass = createEClass(COMMAND_STATION);
		createEAttribute(commandStationEClass, COMMAND_STATION__STATUS);
		createEAttribute(commandStationEClass, COMMAND_STATION__NAME);
		createEReference(commandStationEClass, COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK);

		// Decoder declares twenty features here. Their order, with references mixed among
		// attributes, is what getDecoder_Address at 0 through getDecoder_DcEnabled at 19 rely on.
		decoderEClass = createEClass(DECODER);
		createEAttribute(decoderEClass, DECODER__ADDRESS);
		createEAttribute(decoderEClass, DECODER__SPEED);
		createEAttribute(decoderEClass, DECODER__DIRECTION);
		createEAttribute(decoderEClass, DECODER__FUNCTION_STATE);
		createEReference(decoderEClass, DECODER__FUNCTION_DESCRIPTION);
		createEReference(decoderEClass, DECODER__IMAGE);
		createEReference(decoderEClass, DECODER__PROGRAMMING_COMMAND_STATION);
		createEReference(decoderEClass, DECODER__CV);
		createEAttribute(decoderEClass, DECODER__USER_ID);
		createEAttribute(decoderEClass, DECODER__PROGRAMMED_ADDRESS);
		createEAttribute(decoderEClass, DECODER__ACCELERATION);
		createEAttribute(decoderEClass, DECODER__DECELERATION);
		createEAttribute(decoderEClass, DECODER__VSTART);
		createEAttribute(decoderEClass, DECODER__VMID);
		createEAttribute(decoderEClass, DECODER__VHIGH);
		createEAttribute(decoderEClass, DECODER__MANUFACTURER_VERSION);
		createEAttribute(decoderEClass, DECODER__MANUFACTURER_ID);
		createEAttribute(decoderEClass, DECODER__VIDEO);
		createEReference(decoderEClass, DECODER__CAMERA);
		createEAttribute(decoderEClass, DECODER__DC_ENABLED);

		// Folder and FolderItem each get only their own features; the supertype link that gives
		// Folder a name and a parent is added later in initializePackageContents.
		folderEClass = createEClass(FOLDER);
		createEReference(folderEClass, FOLDER__ITEMS);
		createEAttribute(folderEClass, FOLDER__DESCRIPTION);
		createEReference(folderEClass, FOLDER__IMAGE);

		folderItemEClass = createEClass(FOLDER_ITEM);
		createEAttribute(folderItemEClass, FOLDER_ITEM__NAME);
		createEReference(folderItemEClass, FOLDER_ITEM__PARENT);

		decoderFunctionDescriptionEClass = createEClass(DECODER_FUNCTION_DESCRIPTION);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__NUMBER);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__BEHAVIOR);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__NAME);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__TYPE);
		createEAttribute(decoderFunctionDescriptionEClass, DECODER_FUNCTION_DESCRIPTION__ACTIVATED);

		// The alarm classes are created in ownership order: supervisor, class, instance. Their
		// opposite references are linked only later, during initialization.
		alarmSupervisorEClass = createEClass(ALARM_SUPERVISOR);
		createEReference(alarmSupervisorEClass, ALARM_SUPERVISOR__ALARM_CLASS);
		createEReference(alarmSupervisorEClass, ALARM_SUPERVISOR__SITE);

		alarmClassEClass = createEClass(ALARM_CLASS);
		createEReference(alarmClassEClass, ALARM_CLASS__SUPERVISOR);
		createEAttribute(alarmClassEClass, ALARM_CLASS__NAME);
		createEAttribute(alarmClassEClass, ALARM_CLASS__DESCRIPTION);
		createEAttribute(alarmClassEClass, ALARM_CLASS__CLEARABLE);
		createEReference(alarmClassEClass, ALARM_CLASS__ALARM_INSTANCE);
	  // id and autoDeleted become AlarmClass features 5 and 6, matching getAlarmClass_Id and
	  // getAlarmClass_AutoDeleted.
	  createEAttribute(alarmClassEClass, ALARM_CLASS__ID);
	  createEAttribute(alarmClassEClass, ALARM_CLASS__AUTO_DELETED);

		alarmInstanceEClass = createEClass(ALARM_INSTANCE);
		createEReference(alarmInstanceEClass, ALARM_INSTANCE__ALARM_CLASS);
		createEAttribute(alarmInstanceEClass, ALARM_INSTANCE__RAISED_AT);
		createEAttribute(alarmInstanceEClass, ALARM_INSTANCE__ACK_AT);
		createEAttribute(alarmInstanceEClass, ALARM_INSTANCE__CLEARED_AT);
		createEAttribute(alarmInstanceEClass, ALARM_INSTANCE__OCCURENCE_COUNT);
		createEAttribute(alarmInstanceEClass, ALARM_INSTANCE__STATE);
		createEReference(alarmInstanceEClass, ALARM_INSTANCE__FAULTY_ITEM);

		configurationVariableEClass = createEClass(CONFIGURATION_VARIABLE);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__NUMBER);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__VALUE);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__DECODER_VALUE);
		createEAttribute(configurationVariableEClass, CONFIGURATION_VARIABLE__READ);

		cameraEClass = createEClass(CAMERA);
		createEAttribute(cameraEClass, CAMERA__NAME);

		// IPWebCam is created with no features of its own.
		ipWebCamEClass = createEClass(IP_WEB_CAM);

		ipCamEClass = createEClass(IP_CAM);
		createEAttribute(ipCamEClass, IP_CAM__VIDEO_URL);

		// Create enums
		commandStationStatusEEnum = createEEnum(COMMAND_STATION_STATUS);
		// The enums get only an ID here. Their Java class, name and literals are set by initEEnum
		// and addEEnumLiteral at the end of initializePackageContents.
		dccDirectionEEnum = createEEnum(DCC_DIRECTION);
		dccFunctionBehaviorEEnum = createEEnum(DCC_FUNCTION_BEHAVIOR);
		dccFunctionTypeEEnum = createEEnum(DCC_FUNCTION_TYPE);
		alarmInstanceStateEEnum = createEEnum(ALARM_INSTANCE_STATE);
		configurationVariableStatusEEnum = createEEnum(CONFIGURATION_VARIABLE_STATUS);
	}

	/**
	 * Per-instance guard that makes initializePackageContents run its body once.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in the metaobjects created earlier. It sets the package identity, adds Nmra as a
	 * subpackage and adds supertypes. It then gives each class its Java interface and
	 * abstractness, and each feature its type, name, default literal, bounds and flags, followed
	 * by the enum literals and a resource. It requires createPackageContents to have run, since
	 * every step reads the class fields and the indexed getters. It also requires the MyTrain and
	 * Nmra packages to be in the global registry.
	 */
	public void initializePackageContents() {

		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		// Name, prefix and nsURI come from the interface constants, so the package identity
		// matches the key init() registers it under.
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		NmraPackage theNmraPackage = (NmraPackage)EPackage.Registry.INSTANCE.getEPackage(NmraPackage.eNS_URI);
		// Both dependencies are read from the global registry rather than through eINSTANCE. These
		// lookups depend on init() having loaded those packages first.
		MyTrainPackage theMyTrainPackage = (MyTrainPackage)EPackage.Registry.INSTANCE.getEPackage(MyTrainPackage.eNS_URI);

		// Add subpackages
		getESubpackages().add(theNmraPackage);

		// Add supertypes to classes
		commandStationEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
		// Decoder and Folder both extend FolderItem, so either can sit in a folder's items list.
		// Because Folder is itself a FolderItem, folders can nest into a tree.
		decoderEClass.getESuperTypes().add(getFolderItem());
		folderEClass.getESuperTypes().add(getFolderItem());
		// FolderItem, CommandStation and Camera extend the MyTrain IdentifiableItem directly.
		// Decoder and Folder reach it through FolderItem.
		folderItemEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
	  cameraEClass.getESuperTypes().add(theMyTrainPackage.getIdentifiableItem());
	  // IPWebCam extends IPCam, which extends Camera, so an IPWebCam carries videoURL and name
	  // without declaring either.
	  ipWebCamEClass.getESuperTypes().add(this.getIPCam());
	  ipCamEClass.getESuperTypes().add(this.getCamera());

		// Initialize classes and features
		initEClass(commandStationEClass, CommandStation.class, "CommandStation", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEAttribute takes, in order: the feature, type, name, default literal, lower bound,
		// upper bound and owning Java class. Then come the transient, volatile, changeable,
		// unsettable, id, unique, derived and ordered flags. status is transient, so it is not
		// saved with the model, while name is. CommandStation was just declared abstract, so the
		// model itself holds only instances of its subclasses.
		initEAttribute(getCommandStation_Status(), this.getCommandStationStatus(), "status", null, 0, 1, CommandStation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommandStation_Name(), ecorePackage.getEString(), "name", null, 0, 1, CommandStation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// decoderOnProgrammingTrack and Decoder.programmingCommandStation name each other as
		// opposites, so setting either end makes EMF update the other. Both are transient, 0..1
		// and not containment, so the link is neither saved nor an ownership. After the owning
		// class, initEReference takes the transient, volatile, changeable, containment,
		// resolve-proxies, unsettable, unique, derived and ordered flags.
		initEReference(getCommandStation_DecoderOnProgrammingTrack(), this.getDecoder(), this.getDecoder_ProgrammingCommandStation(), "decoderOnProgrammingTrack", null, 0, 1, CommandStation.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Decoder is concrete. address is transient and volatile: EMF keeps no field for it and
		// never saves it, so its value comes from the Decoder implementation's accessor code. The
		// same holds for userID, the tuning values and dcEnabled.
		initEClass(decoderEClass, Decoder.class, "Decoder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDecoder_Address(), ecorePackage.getEString(), "address", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Speed(), ecorePackage.getEInt(), "speed", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Direction(), this.getDccDirection(), "direction", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_FunctionState(), ecorePackage.getEInt(), "functionState", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// functionDescription has lower and upper bound 29, so a valid decoder holds exactly 29
		// contained descriptions; EMF's multiplicity check would report a decoder holding 28 or
		// 30. As containment without proxy resolution, each description belongs to this one
		// decoder and is saved inside it.
		initEReference(getDecoder_FunctionDescription(), this.getDecoderFunctionDescription(), null, "functionDescription", null, 29, 29, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// image points to a MyTrain ExternalResourceDescriptor that the decoder does not own.
		// Proxy resolution lets that target live in another resource.
		initEReference(getDecoder_Image(), theMyTrainPackage.getExternalResourceDescriptor(), null, "image", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDecoder_ProgrammingCommandStation(), this.getCommandStation(), this.getCommandStation_DecoderOnProgrammingTrack(), "programmingCommandStation", null, 0, 1, Decoder.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// CV uses upper bound -1, EMF's unbounded multiplicity, so a decoder may contain any
		// number of ConfigurationVariable objects, kept in order.
		initEReference(getDecoder_CV(), this.getConfigurationVariable(), null, "CV", null, 0, -1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// userID and the tuning attributes below use default literal "0", which the EInt type
		// turns into 0 while the attribute is unset.
		initEAttribute(getDecoder_UserID(), ecorePackage.getEInt(), "userID", "0", 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// programmedAddress is marked not changeable, so the model API treats it as read-only;
		// manufacturerVersion and manufacturerID are flagged the same way.
		initEAttribute(getDecoder_ProgrammedAddress(), ecorePackage.getEString(), "programmedAddress", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Acceleration(), ecorePackage.getEInt(), "acceleration", "0", 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Deceleration(), ecorePackage.getEInt(), "deceleration", "0", 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Vstart(), ecorePackage.getEInt(), "vstart", "0", 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Vmid(), ecorePackage.getEInt(), "vmid", "0", 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_Vhigh(), ecorePackage.getEInt(), "vhigh", "0", 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_ManufacturerVersion(), ecorePackage.getEInt(), "manufacturerVersion", "0", 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_ManufacturerID(), ecorePackage.getEInt(), "manufacturerID", "0", 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// video is a persisted String, unlike the transient, volatile attributes around it.
		initEAttribute(getDecoder_Video(), ecorePackage.getEString(), "video", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// camera refers to a Camera that the decoder does not contain, so several decoders may
		// point at one camera.
		initEReference(getDecoder_Camera(), this.getCamera(), null, "camera", null, 0, 1, Decoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoder_DcEnabled(), ecorePackage.getEBoolean(), "dcEnabled", null, 0, 1, Decoder.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(folderEClass, Folder.class, "Folder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// items and FolderItem.parent are opposites, so adding an item to a folder sets that
		// item's parent. Because items is a containment, adding the item to a second folder moves
		// it out of the first.
		initEReference(getFolder_Items(), this.getFolderItem(), this.getFolderItem_Parent(), "items", null, 0, -1, Folder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFolder_Description(), ecorePackage.getEString(), "description", null, 0, 1, Folder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFolder_Image(), theMyTrainPackage.getExternalResourceDescriptor(), null, "image", null, 0, 1, Folder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(folderItemEClass, FolderItem.class, "FolderItem", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFolderItem_Name(), ecorePackage.getEString(), "name", null, 0, 1, FolderItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// parent is the container side of that pair, so it does not resolve proxies. Its lower
		// bound of 0 allows a top-level item with no parent.
		initEReference(getFolderItem_Parent(), this.getFolder(), this.getFolder_Items(), "parent", null, 0, 1, FolderItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// behavior and type take DccFunctionBehavior and DccFunctionType literals, which are
		// defined at the end of this method.
		initEClass(decoderFunctionDescriptionEClass, DecoderFunctionDescription.class, "DecoderFunctionDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDecoderFunctionDescription_Number(), ecorePackage.getEInt(), "number", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoderFunctionDescription_Behavior(), this.getDccFunctionBehavior(), "behavior", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoderFunctionDescription_Name(), ecorePackage.getEString(), "name", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoderFunctionDescription_Type(), this.getDccFunctionType(), "type", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDecoderFunctionDescription_Activated(), ecorePackage.getEBoolean(), "activated", null, 0, 1, DecoderFunctionDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmSupervisorEClass, AlarmSupervisor.class, "AlarmSupervisor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An AlarmSupervisor contains its alarm classes, which in turn contain their alarm
		// instances. Each containment has an opposite, supervisor and alarmClass, so the chain can
		// be walked both ways.
		initEReference(getAlarmSupervisor_AlarmClass(), this.getAlarmClass(), this.getAlarmClass_Supervisor(), "alarmClass", null, 0, -1, AlarmSupervisor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// site is a plain 0..1 link to a MyTrain IdentifiableItem. It is not owned by the
		// supervisor and may be resolved across resources.
		initEReference(getAlarmSupervisor_Site(), theMyTrainPackage.getIdentifiableItem(), null, "site", null, 0, 1, AlarmSupervisor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmClassEClass, AlarmClass.class, "AlarmClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAlarmClass_Supervisor(), this.getAlarmSupervisor(), this.getAlarmSupervisor_AlarmClass(), "supervisor", null, 0, 1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmClass_Name(), ecorePackage.getEString(), "name", null, 0, 1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmClass_Description(), ecorePackage.getEString(), "description", null, 0, 1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmClass_Clearable(), ecorePackage.getEBoolean(), "clearable", null, 0, 1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAlarmClass_AlarmInstance(), this.getAlarmInstance(), this.getAlarmInstance_AlarmClass(), "alarmInstance", null, 0, -1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// id is a String with IS_ID off, so EMF does not use it as the object's identifier within
		// a resource.
		initEAttribute(getAlarmClass_Id(), ecorePackage.getEString(), "id", null, 0, 1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmClass_AutoDeleted(), ecorePackage.getEBoolean(), "autoDeleted", null, 0, 1, AlarmClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(alarmInstanceEClass, AlarmInstance.class, "AlarmInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAlarmInstance_AlarmClass(), this.getAlarmClass(), this.getAlarmClass_AlarmInstance(), "alarmClass", null, 0, 1, AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// raisedAt, ackAt and clearedAt are EDate values, which EMF maps to java.util.Date.
		// occurenceCount is an EInt with no default literal.
		initEAttribute(getAlarmInstance_RaisedAt(), ecorePackage.getEDate(), "raisedAt", null, 0, 1, AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmInstance_AckAt(), ecorePackage.getEDate(), "ackAt", null, 0, 1, AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmInstance_ClearedAt(), ecorePackage.getEDate(), "clearedAt", null, 0, 1, AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmInstance_OccurenceCount(), ecorePackage.getEInt(), "occurenceCount", null, 0, 1, AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAlarmInstance_State(), this.getAlarmInstanceState(), "state", null, 0, 1, AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// faultyItem points at any IdentifiableItem without owning it, so the faulty object stays
		// where it lives in the model.
		initEReference(getAlarmInstance_FaultyItem(), theMyTrainPackage.getIdentifiableItem(), null, "faultyItem", null, 0, 1, AlarmInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(configurationVariableEClass, ConfigurationVariable.class, "ConfigurationVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConfigurationVariable_Number(), ecorePackage.getEInt(), "number", null, 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigurationVariable_Value(), ecorePackage.getEInt(), "value", null, 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// decoderValue defaults to -1 and read defaults to true, so a new ConfigurationVariable
		// starts with those values rather than 0 and false.
		initEAttribute(getConfigurationVariable_DecoderValue(), ecorePackage.getEInt(), "decoderValue", "-1", 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConfigurationVariable_Read(), ecorePackage.getEBoolean(), "read", "true", 0, 1, ConfigurationVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	  // Camera is abstract; IPCam and IPWebCam below are the concrete kinds.
	  initEClass(cameraEClass, Camera.class, "Camera", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	  initEAttribute(getCamera_Name(), ecorePackage.getEString(), "name", null, 0, 1, Camera.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	  initEClass(ipWebCamEClass, IPWebCam.class, "IPWebCam", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

	  initEClass(ipCamEClass, IPCam.class, "IPCam", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
	  initEAttribute(getIPCam_VideoURL(), ecorePackage.getEString(), "videoURL", null, 0, 1, IPCam.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

	  // Initialize enums and add enum literals
	  initEEnum(commandStationStatusEEnum, CommandStationStatus.class, "CommandStationStatus");
		// Literals are appended in the order of these calls, which becomes the EEnum's literal
		// order. Each Java enum constant supplies its own name, literal and value.
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.DEACTIVATED);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.POWER_OFF);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.POWER_ON);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.OVERLOAD);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.SERVICE);
		addEEnumLiteral(commandStationStatusEEnum, CommandStationStatus.ACTIVATING);

		initEEnum(dccDirectionEEnum, DccDirection.class, "DccDirection");
		addEEnumLiteral(dccDirectionEEnum, DccDirection.UNDEFINED);
		addEEnumLiteral(dccDirectionEEnum, DccDirection.NORMAL);
		addEEnumLiteral(dccDirectionEEnum, DccDirection.REVERSE);

		initEEnum(dccFunctionBehaviorEEnum, DccFunctionBehavior.class, "DccFunctionBehavior");
		addEEnumLiteral(dccFunctionBehaviorEEnum, DccFunctionBehavior.TOGGLE);
		addEEnumLiteral(dccFunctionBehaviorEEnum, DccFunctionBehavior.PUSH);

		initEEnum(dccFunctionTypeEEnum, DccFunctionType.class, "DccFunctionType");
		addEEnumLiteral(dccFunctionTypeEEnum, DccFunctionType.AUXILLIARY);
		addEEnumLiteral(dccFunctionTypeEEnum, DccFunctionType.SOUND);
		addEEnumLiteral(dccFunctionTypeEEnum, DccFunctionType.SPECIAL);
		addEEnumLiteral(dccFunctionTypeEEnum, DccFunctionType.MISC);

		initEEnum(alarmInstanceStateEEnum, AlarmInstanceState.class, "AlarmInstanceState");
		// AlarmInstanceState offers UNDEFINED, RAISED, ACK and CLEARED for the state attribute of
		// AlarmInstance.
		addEEnumLiteral(alarmInstanceStateEEnum, AlarmInstanceState.UNDEFINED);
		addEEnumLiteral(alarmInstanceStateEEnum, AlarmInstanceState.RAISED);
		addEEnumLiteral(alarmInstanceStateEEnum, AlarmInstanceState.ACK);
		addEEnumLiteral(alarmInstanceStateEEnum, AlarmInstanceState.CLEARED);

		initEEnum(configurationVariableStatusEEnum, ConfigurationVariableStatus.class, "ConfigurationVariableStatus");
		addEEnumLiteral(configurationVariableStatusEEnum, ConfigurationVariableStatus.UNKNOWN);
		addEEnumLiteral(configurationVariableStatusEEnum, ConfigurationVariableStatus.MODIFIED);
		// After the last literal, createResource(eNS_URI) places the package in a resource with
		// that URI. Model files can then refer to these classes by that URI when saved and loaded.
		addEEnumLiteral(configurationVariableStatusEEnum, ConfigurationVariableStatus.SYNCHRONIZED);

		// Create resource
		createResource(eNS_URI);
	}

} //Cube_dccPackageImpl
