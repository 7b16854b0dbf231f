package org.d2002.mytrain.cube.dcc.model.cube_dcc.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.d2002.mytrain.core.model.MyTrain.ExternalResourceDescriptor;
import org.d2002.mytrain.cube.dcc.controller.util.DccHelper;
import org.d2002.mytrain.cube.dcc.controller.util.DerivedFeature;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Camera;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.CommandStation;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccFactory;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DccDirection;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Decoder;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.DecoderFunctionDescription;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Decoder</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getAddress <em>Address</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getSpeed <em>Speed</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getDirection <em>Direction</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getFunctionState <em>Function State</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getFunctionDescription <em>Function Description</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getImage <em>Image</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getProgrammingCommandStation <em>Programming Command Station</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getCV <em>CV</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getUserID <em>User ID</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getProgrammedAddress <em>Programmed Address</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getAcceleration <em>Acceleration</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getDeceleration <em>Deceleration</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getVstart <em>Vstart</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getVmid <em>Vmid</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getVhigh <em>Vhigh</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getManufacturerVersion <em>Manufacturer Version</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getManufacturerID <em>Manufacturer ID</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getVideo <em>Video</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#getCamera <em>Camera</em>}</li>
 *   <li>{@link org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl#isDcEnabled <em>Dc Enabled</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DecoderImpl extends FolderItemImpl implements Decoder {
	/**
	 * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String ADDRESS_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getSpeed() <em>Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpeed()
	 * @generated
	 * @ordered
	 */
	protected static final int SPEED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSpeed() <em>Speed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSpeed()
	 * @generated
	 * @ordered
	 */
	protected int speed = SPEED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDirection()
	 * @generated
	 * @ordered
	 */
	protected static final DccDirection DIRECTION_EDEFAULT = DccDirection.UNDEFINED;

	/**
	 * The cached value of the '{@link #getDirection() <em>Direction</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDirection()
	 * @generated
	 * @ordered
	 */
	protected DccDirection direction = DIRECTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getFunctionState() <em>Function State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionState()
	 * @generated
	 * @ordered
	 */
	protected static final int FUNCTION_STATE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFunctionState() <em>Function State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionState()
	 * @generated
	 * @ordered
	 */
	protected int functionState = FUNCTION_STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFunctionDescription() <em>Function Description</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionDescription()
	 * @generated
	 * @ordered
	 */
	protected EList<DecoderFunctionDescription> functionDescription;

	/**
	 * The cached value of the '{@link #getImage() <em>Image</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImage()
	 * @generated
	 * @ordered
	 */
	protected ExternalResourceDescriptor image;

	/**
	 * The cached value of the '{@link #getProgrammingCommandStation() <em>Programming Command Station</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgrammingCommandStation()
	 * @generated
	 * @ordered
	 */
	protected CommandStation programmingCommandStation;

	/**
	 * The cached value of the '{@link #getCV() <em>CV</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCV()
	 * @generated
	 * @ordered
	 */
	protected EList<ConfigurationVariable> cv;

	/**
	 * The default value of the '{@link #getUserID() <em>User ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserID()
	 * @generated
	 * @ordered
	 */
	protected static final int USER_ID_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getProgrammedAddress() <em>Programmed Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgrammedAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String PROGRAMMED_ADDRESS_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getAcceleration() <em>Acceleration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAcceleration()
	 * @generated
	 * @ordered
	 */
	protected static final int ACCELERATION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getDeceleration() <em>Deceleration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeceleration()
	 * @generated
	 * @ordered
	 */
	protected static final int DECELERATION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getVstart() <em>Vstart</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVstart()
	 * @generated
	 * @ordered
	 */
	protected static final int VSTART_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getVmid() <em>Vmid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVmid()
	 * @generated
	 * @ordered
	 */
	protected static final int VMID_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getVhigh() <em>Vhigh</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVhigh()
	 * @generated
	 * @ordered
	 */
	protected static final int VHIGH_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getManufacturerVersion() <em>Manufacturer Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerVersion()
	 * @generated
	 * @ordered
	 */
	protected static final int MANUFACTURER_VERSION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getManufacturerID() <em>Manufacturer ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerID()
	 * @generated
	 * @ordered
	 */
	protected static final int MANUFACTURER_ID_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getVideo() <em>Video</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVideo()
	 * @generated
	 * @ordered
	 */
	protected static final String VIDEO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVideo() <em>Video</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVideo()
	 * @generated
	 * @ordered
	 */
	protected String video = VIDEO_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCamera() <em>Camera</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCamera()
	 * @generated
	 * @ordered
	 */
	protected Camera camera;

	/**
	 * The default value of the '{@link #isDcEnabled() <em>Dc Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDcEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DC_ENABLED_EDEFAULT = false;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DecoderImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return Cube_dccPackage.Literals.DECODER;
	}

	private DerivedFeature<DecoderImpl, String> addressDF = DccHelper.createDecoderAddressDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getAddress() {
		return addressDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setAddress(String newAddress) {
		addressDF.setValue(newAddress);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getSpeed() {
		return speed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSpeed(int newSpeed) {
		int oldSpeed = speed;
		speed = newSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER__SPEED, oldSpeed, speed));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DccDirection getDirection() {
		return direction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDirection(DccDirection newDirection) {
		DccDirection oldDirection = direction;
		direction = newDirection == null ? DIRECTION_EDEFAULT : newDirection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER__DIRECTION, oldDirection, direction));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getFunctionState() {
		return functionState;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFunctionState(int newFunctionState) {
		int oldFunctionState = functionState;
		functionState = newFunctionState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER__FUNCTION_STATE, oldFunctionState, functionState));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<DecoderFunctionDescription> getFunctionDescription() {
		if (functionDescription == null) {
			functionDescription = new EObjectContainmentEList<DecoderFunctionDescription>(DecoderFunctionDescription.class, this, Cube_dccPackage.DECODER__FUNCTION_DESCRIPTION);
		}
		return functionDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ExternalResourceDescriptor getImage() {
		if (image != null && image.eIsProxy()) {
			InternalEObject oldImage = (InternalEObject)image;
			image = (ExternalResourceDescriptor)eResolveProxy(oldImage);
			if (image != oldImage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, Cube_dccPackage.DECODER__IMAGE, oldImage, image));
			}
		}
		return image;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ExternalResourceDescriptor basicGetImage() {
		return image;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setImage(ExternalResourceDescriptor newImage) {
		ExternalResourceDescriptor oldImage = image;
		image = newImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER__IMAGE, oldImage, image));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public CommandStation getProgrammingCommandStation() {
		if (programmingCommandStation != null && programmingCommandStation.eIsProxy()) {
			InternalEObject oldProgrammingCommandStation = (InternalEObject)programmingCommandStation;
			programmingCommandStation = (CommandStation)eResolveProxy(oldProgrammingCommandStation);
			if (programmingCommandStation != oldProgrammingCommandStation) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, oldProgrammingCommandStation, programmingCommandStation));
			}
		}
		return programmingCommandStation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CommandStation basicGetProgrammingCommandStation() {
		return programmingCommandStation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProgrammingCommandStation(CommandStation newProgrammingCommandStation, NotificationChain msgs) {
		CommandStation oldProgrammingCommandStation = programmingCommandStation;
		programmingCommandStation = newProgrammingCommandStation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, oldProgrammingCommandStation, newProgrammingCommandStation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProgrammingCommandStation(CommandStation newProgrammingCommandStation) {
		if (newProgrammingCommandStation != programmingCommandStation) {
			NotificationChain msgs = null;
			if (programmingCommandStation != null)
				msgs = ((InternalEObject)programmingCommandStation).eInverseRemove(this, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, CommandStation.class, msgs);
			if (newProgrammingCommandStation != null)
				msgs = ((InternalEObject)newProgrammingCommandStation).eInverseAdd(this, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, CommandStation.class, msgs);
			msgs = basicSetProgrammingCommandStation(newProgrammingCommandStation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION, newProgrammingCommandStation, newProgrammingCommandStation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<ConfigurationVariable> getCV() {
		if (cv == null) {
			cv = new EObjectContainmentEList<ConfigurationVariable>(ConfigurationVariable.class, this, Cube_dccPackage.DECODER__CV);
		}
		return cv;
	}

	private DerivedFeature<DecoderImpl, Integer> userIDDF = DccHelper.createDecoderUserIDDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getUserID() {
		return userIDDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setUserID(int newUserID) {
		userIDDF.setValue(newUserID);
	}

	private DerivedFeature<DecoderImpl, String> programmedAddressDF = DccHelper.createDecoderProgrammedAddressDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getProgrammedAddress() {
		return programmedAddressDF.getValue();
	}

	private DerivedFeature<DecoderImpl, Integer> accelerationDF = DccHelper.createDecoderAccelerationDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getAcceleration() {
		return accelerationDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setAcceleration(int newAcceleration) {
		accelerationDF.setValue(newAcceleration);
	}

	private DerivedFeature<DecoderImpl, Integer> decelerationDF = DccHelper.createDecoderDecelerationDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getDeceleration() {
		return decelerationDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setDeceleration(int newDeceleration) {
		decelerationDF.setValue(newDeceleration);
	}

	private DerivedFeature<DecoderImpl, Integer> vstartDF = DccHelper.createDecoderVStartDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getVstart() {
		return vstartDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setVstart(int newVstart) {
		vstartDF.setValue(newVstart);
	}

	private DerivedFeature<DecoderImpl, Integer> vmidDF = DccHelper.createDecoderVMidDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getVmid() {
		return vmidDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setVmid(int newVmid) {
		vmidDF.setValue(newVmid);
	}

	private DerivedFeature<DecoderImpl, Integer> vhighDF = DccHelper.createDecoderVHighDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getVhigh() {
		return vhighDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setVhigh(int newVhigh) {
		vhighDF.setValue(newVhigh);
	}

	private DerivedFeature<DecoderImpl, Integer> mVersionDF = DccHelper.createDecoderManufacturerVersionDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getManufacturerVersion() {
		return mVersionDF.getValue();
	}

	private DerivedFeature<DecoderImpl, Integer> mIDDF = DccHelper.createDecoderManufacturerIDDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getManufacturerID() {
		return mIDDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVideo() {
		return video;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVideo(String newVideo) {
		String oldVideo = video;
		video = newVideo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER__VIDEO, oldVideo, video));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Camera getCamera() {
		if (camera != null && camera.eIsProxy()) {
			InternalEObject oldCamera = (InternalEObject)camera;
			camera = (Camera)eResolveProxy(oldCamera);
			if (camera != oldCamera) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, Cube_dccPackage.DECODER__CAMERA, oldCamera, camera));
			}
		}
		return camera;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Camera basicGetCamera() {
		return camera;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCamera(Camera newCamera) {
		Camera oldCamera = camera;
		camera = newCamera;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, Cube_dccPackage.DECODER__CAMERA, oldCamera, camera));
	}

	private DerivedFeature<DecoderImpl, Boolean> dcEnabledDF = DccHelper.createDecoderDcEnabledDerivedFeature(this);

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isDcEnabled() {
		return dcEnabledDF.getValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setDcEnabled(boolean newDcEnabled) {
		dcEnabledDF.setValue(newDcEnabled);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION:
				if (programmingCommandStation != null)
					msgs = ((InternalEObject)programmingCommandStation).eInverseRemove(this, Cube_dccPackage.COMMAND_STATION__DECODER_ON_PROGRAMMING_TRACK, CommandStation.class, msgs);
				return basicSetProgrammingCommandStation((CommandStation)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case Cube_dccPackage.DECODER__FUNCTION_DESCRIPTION:
				return ((InternalEList<?>)getFunctionDescription()).basicRemove(otherEnd, msgs);
			case Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION:
				return basicSetProgrammingCommandStation(null, msgs);
			case Cube_dccPackage.DECODER__CV:
				return ((InternalEList<?>)getCV()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case Cube_dccPackage.DECODER__ADDRESS:
				return getAddress();
			case Cube_dccPackage.DECODER__SPEED:
				return getSpeed();
			case Cube_dccPackage.DECODER__DIRECTION:
				return getDirection();
			case Cube_dccPackage.DECODER__FUNCTION_STATE:
				return getFunctionState();
			case Cube_dccPackage.DECODER__FUNCTION_DESCRIPTION:
				return getFunctionDescription();
			case Cube_dccPackage.DECODER__IMAGE:
				if (resolve) return getImage();
				return basicGetImage();
			case Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION:
				if (resolve) return getProgrammingCommandStation();
				return basicGetProgrammingCommandStation();
			case Cube_dccPackage.DECODER__CV:
				return getCV();
			case Cube_dccPackage.DECODER__USER_ID:
				return getUserID();
			case Cube_dccPackage.DECODER__PROGRAMMED_ADDRESS:
				return getProgrammedAddress();
			case Cube_dccPackage.DECODER__ACCELERATION:
				return getAcceleration();
			case Cube_dccPackage.DECODER__DECELERATION:
				return getDeceleration();
			case Cube_dccPackage.DECODER__VSTART:
				return getVstart();
			case Cube_dccPackage.DECODER__VMID:
				return getVmid();
			case Cube_dccPackage.DECODER__VHIGH:
				return getVhigh();
			case Cube_dccPackage.DECODER__MANUFACTURER_VERSION:
				return getManufacturerVersion();
			case Cube_dccPackage.DECODER__MANUFACTURER_ID:
				return getManufacturerID();
			case Cube_dccPackage.DECODER__VIDEO:
				return getVideo();
			case Cube_dccPackage.DECODER__CAMERA:
				if (resolve) return getCamera();
				return basicGetCamera();
			case Cube_dccPackage.DECODER__DC_ENABLED:
				return isDcEnabled();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case Cube_dccPackage.DECODER__ADDRESS:
				setAddress((String)newValue);
				return;
			case Cube_dccPackage.DECODER__SPEED:
				setSpeed((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER__DIRECTION:
				setDirection((DccDirection)newValue);
				return;
			case Cube_dccPackage.DECODER__FUNCTION_STATE:
				setFunctionState((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER__FUNCTION_DESCRIPTION:
				getFunctionDescription().clear();
				getFunctionDescription().addAll((Collection<? extends DecoderFunctionDescription>)newValue);
				return;
			case Cube_dccPackage.DECODER__IMAGE:
				setImage((ExternalResourceDescriptor)newValue);
				return;
			case Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION:
				setProgrammingCommandStation((CommandStation)newValue);
				return;
			case Cube_dccPackage.DECODER__CV:
				getCV().clear();
				getCV().addAll((Collection<? extends ConfigurationVariable>)newValue);
				return;
			case Cube_dccPackage.DECODER__USER_ID:
				setUserID((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER__ACCELERATION:
				setAcceleration((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER__DECELERATION:
				setDeceleration((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER__VSTART:
				setVstart((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER__VMID:
				setVmid((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER__VHIGH:
				setVhigh((Integer)newValue);
				return;
			case Cube_dccPackage.DECODER__VIDEO:
				setVideo((String)newValue);
				return;
			case Cube_dccPackage.DECODER__CAMERA:
				setCamera((Camera)newValue);
				return;
			case Cube_dccPackage.DECODER__DC_ENABLED:
				setDcEnabled((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.DECODER__ADDRESS:
				setAddress(ADDRESS_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__SPEED:
				setSpeed(SPEED_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__DIRECTION:
				setDirection(DIRECTION_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__FUNCTION_STATE:
				setFunctionState(FUNCTION_STATE_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__FUNCTION_DESCRIPTION:
				getFunctionDescription().clear();
				return;
			case Cube_dccPackage.DECODER__IMAGE:
				setImage((ExternalResourceDescriptor)null);
				return;
			case Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION:
				setProgrammingCommandStation((CommandStation)null);
				return;
			case Cube_dccPackage.DECODER__CV:
				getCV().clear();
				return;
			case Cube_dccPackage.DECODER__USER_ID:
				setUserID(USER_ID_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__ACCELERATION:
				setAcceleration(ACCELERATION_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__DECELERATION:
				setDeceleration(DECELERATION_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__VSTART:
				setVstart(VSTART_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__VMID:
				setVmid(VMID_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__VHIGH:
				setVhigh(VHIGH_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__VIDEO:
				setVideo(VIDEO_EDEFAULT);
				return;
			case Cube_dccPackage.DECODER__CAMERA:
				setCamera((Camera)null);
				return;
			case Cube_dccPackage.DECODER__DC_ENABLED:
				setDcEnabled(DC_ENABLED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case Cube_dccPackage.DECODER__ADDRESS:
				return ADDRESS_EDEFAULT == null ? getAddress() != null : !ADDRESS_EDEFAULT.equals(getAddress());
			case Cube_dccPackage.DECODER__SPEED:
				return speed != SPEED_EDEFAULT;
			case Cube_dccPackage.DECODER__DIRECTION:
				return direction != DIRECTION_EDEFAULT;
			case Cube_dccPackage.DECODER__FUNCTION_STATE:
				return functionState != FUNCTION_STATE_EDEFAULT;
			case Cube_dccPackage.DECODER__FUNCTION_DESCRIPTION:
				return functionDescription != null && !functionDescription.isEmpty();
			case Cube_dccPackage.DECODER__IMAGE:
				return image != null;
			case Cube_dccPackage.DECODER__PROGRAMMING_COMMAND_STATION:
				return programmingCommandStation != null;
			case Cube_dccPackage.DECODER__CV:
				return cv != null && !cv.isEmpty();
			case Cube_dccPackage.DECODER__USER_ID:
				return getUserID() != USER_ID_EDEFAULT;
			case Cube_dccPackage.DECODER__PROGRAMMED_ADDRESS:
				return PROGRAMMED_ADDRESS_EDEFAULT == null ? getProgrammedAddress() != null : !PROGRAMMED_ADDRESS_EDEFAULT.equals(getProgrammedAddress());
			case Cube_dccPackage.DECODER__ACCELERATION:
				return getAcceleration() != ACCELERATION_EDEFAULT;
			case Cube_dccPackage.DECODER__DECELERATION:
				return getDeceleration() != DECELERATION_EDEFAULT;
			case Cube_dccPackage.DECODER__VSTART:
				return getVstart() != VSTART_EDEFAULT;
			case Cube_dccPackage.DECODER__VMID:
				return getVmid() != VMID_EDEFAULT;
			case Cube_dccPackage.DECODER__VHIGH:
				return getVhigh() != VHIGH_EDEFAULT;
			case Cube_dccPackage.DECODER__MANUFACTURER_VERSION:
				return getManufacturerVersion() != MANUFACTURER_VERSION_EDEFAULT;
			case Cube_dccPackage.DECODER__MANUFACTURER_ID:
				return getManufacturerID() != MANUFACTURER_ID_EDEFAULT;
			case Cube_dccPackage.DECODER__VIDEO:
				return VIDEO_EDEFAULT == null ? video != null : !VIDEO_EDEFAULT.equals(video);
			case Cube_dccPackage.DECODER__CAMERA:
				return camera != null;
			case Cube_dccPackage.DECODER__DC_ENABLED:
				return isDcEnabled() != DC_ENABLED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (speed: ");
		result.append(speed);
		result.append(", direction: ");
		result.append(direction);
		result.append(", functionState: ");
		result.append(functionState);
		result.append(", video: ");
		result.append(video);
		result.append(')');
		return result.toString();
	}

	/*
	 * API for CV objects
	 */
	
	private HashMap<Integer, ConfigurationVariable> cvMap = new HashMap<Integer, ConfigurationVariable>();

	public ConfigurationVariable getCV(int cvNumber)
	{
		DccHelper.assertCVNumber(cvNumber);
		ConfigurationVariable cv;
		
		cv = cvMap.get(cvNumber);
		// a CV no longer in the decoder's list (cleared or replaced) is looked up again
		if(cv!=null && cv.eContainer()==this)
			return cv;
				
		for(Iterator<ConfigurationVariable> it=getCV().iterator(); it.hasNext();)
		{				
			cv = it.next();
			if(cv.getNumber()==cvNumber)
			{
				cvMap.put(cvNumber, cv);
				return cv;
			}
		}

		cv = Cube_dccFactory.eINSTANCE.createConfigurationVariable();
		cv.setRead(false); // model is not synchronized with real decoder
		cv.setNumber(cvNumber);
		getCV().add(cv);
		cvMap.put(cvNumber, cv);
		return cv;
	}

} //DecoderImpl
