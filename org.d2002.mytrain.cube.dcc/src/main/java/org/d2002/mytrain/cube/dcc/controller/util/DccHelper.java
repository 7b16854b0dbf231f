package org.d2002.mytrain.cube.dcc.controller.util;

import org.d2002.mytrain.cube.dcc.model.cube_dcc.ConfigurationVariable;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.Cube_dccPackage;
import org.d2002.mytrain.cube.dcc.model.cube_dcc.impl.DecoderImpl;
import org.d2002.util.misc.Misc;
import org.eclipse.core.runtime.Assert;

/**
 * <p>This helper class supports working with DCC CVs and with derived EStructuralFeatures 
 * of type {@link DecoderImpl}.
 * 
 * <p>Supported decoder address types: 
 * <ul>
 * <li>MF7, stored in CV1
 * <li>MF14, stored in CV17 and CV18 (selected by bit 5 of CV29)
 * </ul> 
 */
public class DccHelper {
	
	/**
	 * Defines CV numbers related to <code>computeAddress()</code> 
	 */
	public static final int[] addressRelatedCVList = new int[] { 1, 17, 18, 29 };
	/** Defines CV numbers related to the derived feature 'userID' */
	public static final int[] userIDRelatedCVList = new int[] { 105, 106 };
	/** Defines CV numbers holding manufacturer version and manufacturer ID */
	public static final int[] decoderConfigCVList = new int[] { 7, 8 };
	
	/** Defines all decoder CVs relevant for this platform */
	public static final int[] relevantReadableCVList = Misc.mergeArrays(
			addressRelatedCVList, userIDRelatedCVList);
	
	/** Defines all decoder CVs relevant for this platform */
	public static final int[] relevantWritableCVList = Misc.mergeArrays(
			addressRelatedCVList, userIDRelatedCVList);
	
	/**
	 * Asserts that specified CV value is within range [0..255].
	 */
	public static void assertCVValue(int cvValue) {
		Assert.isLegal(cvValue >=0, "CV value out of range [0..255] "+cvValue);
		Assert.isLegal(cvValue <=255, "CV value out of range [0..255] "+cvValue);
	}

	/**
	 * Asserts that CV number is within range [1..1024].
	 */
	public static void assertCVNumber(int cvNumber) {
		final int minValue = 1;
		final int maxValue = 1024;
		Assert.isLegal(cvNumber >= minValue,
				"CV number out of range ["+minValue+".."+maxValue+"] "+cvNumber);
		Assert.isLegal(cvNumber <=maxValue,
				"CV number out of range ["+minValue+".."+maxValue+"] "+cvNumber);
	}

	/**
	 * Computes dccAddr from CV1, CV17, CV18, CV29.
	 * Returns null if a required CV value is negative.
	 */
	public static String computeAddress(int cv1, int cv17, int cv18, int cv29) {
		// A negative CV value yields null. Which CVs matter depends on bit 5 of CV29, so an MF7
		// address needs only CV1 and CV29 to be non-negative.
		String retVal = null;
		if (cv29 < 0) return retVal;
		if (Misc.Bit(cv29,5)) {
			// MF14 decoder
			if ((cv17 < 0) || (cv18 < 0) ) return retVal;
			// CV17 carries 0xC0 in its top bits. For example, CV17=200 (0xC8) and CV18=54 give
			// 200*256+54-49152 = 2102, which is shown as "2102L".
			retVal = DccAddress.getMF14Address((((cv17&0xFF)<<8)+(cv18&0xFF)-0xC000)).toString();
		} else {
			// MF7 decoder
			if (cv1 < 0) return retVal;
			// Only the low 7 bits of CV1 count, so CV1=131 gives "3".
			retVal = DccAddress.getMF7Address(cv1&0x7F).toString();
		}
		return retVal;
	}
	
	/**
	 * Computes CV1, CV17, CV18, CV29 from dccAddress.
	 */
	public static void computeAddressCV(String addressStr, DecoderImpl decoder) {
		// Parsing comes first, so an invalid string throws IllegalArgumentException before any CV
		// is changed.
		DccAddress address = new DccAddress(addressStr);
		ConfigurationVariable cv29 = decoder.getCV(29);
		switch (address.getType()){
	
			case MF7:
				// 0xDF clears bit 5 of CV29 and keeps its other bits, which selects the MF7
				// address. CV17 and CV18 keep their old values.
				cv29.setValue(cv29.getValue() & 0xDF);
				decoder.getCV(1).setValue((int) (address.getAddress() & 0x7F));
				break;
			case MF14:
				cv29.setValue(cv29.getValue() | (1<<5));
				// This is the inverse of computeAddress: 2102 gives CV17 = (8 & 0x3F) | 0xC0 = 200
				// and CV18 = 54. CV1 keeps its old value.
				decoder.getCV(17).setValue((int) (((address.getAddress() >> 8) & 0x3F) | 0xC0));
				decoder.getCV(18).setValue((int) (address.getAddress() & 0xFF));
				break;
			default:
				Assert.isLegal(false, "Adddress type not supported");
		}
	}
	/**
	 * Creates an EStructuralFeature providing the derived feature 'address' of a 
	 * Decoder. Value is a String and provides read and write access to 
	 * CV1, CV17, CV18 and CV29.
	 */
	public static DerivedFeature<DecoderImpl, String> createDecoderAddressDerivedFeature(
			DecoderImpl eObjectImpl) {
		return new DerivedFeature<DecoderImpl, String>(eObjectImpl, 
				Cube_dccPackage.DECODER__ADDRESS) {
		
			@Override
			protected String computeDerivedValue() {
				String addr = DccHelper.computeAddress(
					  getEObjectImpl().getCV(1).getValue(),
					  getEObjectImpl().getCV(17).getValue(),
					  getEObjectImpl().getCV(18).getValue(),
					  getEObjectImpl().getCV(29).getValue());
				// Only the edited address maps 0 to "3"; programmedAddress returns "0" as
				// computed.
				if ("0".equals(addr)) {
					return "3"; // special DCC address for factory setting
				} else {
				    return addr;
				}
			}
			@Override
			protected void computeMappedValues(String newValue) {
				try {
					// The value is checked before any CV changes, and an invalid one surfaces as
					// an Error wrapping the parse failure rather than as IllegalArgumentException.
					new DccAddress(newValue);
				} catch (Throwable e) {
					throw new Error(e);
				}
				DccHelper.computeAddressCV(newValue, getEObjectImpl());
			}
			@Override
			protected void registerMappedFeature() {
				// All four CVs are watched, because a change to any of them may change the
				// address.
				addMappedFeature(getEObjectImpl().getCV(1), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
				addMappedFeature(getEObjectImpl().getCV(17), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
				addMappedFeature(getEObjectImpl().getCV(18), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
				addMappedFeature(getEObjectImpl().getCV(29), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
			}
		};
	}

	/**
	 * Creates an EStructuralFeature providing the derived feature 'programmedAddress' of a 
	 * Decoder. Value is a String and provides read-only access to the decoder values of 
	 * CV1, CV17, CV18 and CV29.
	 */
	public static DerivedFeature<DecoderImpl, String> createDecoderProgrammedAddressDerivedFeature(
			DecoderImpl eObjectImpl) {
		return new DerivedFeature<DecoderImpl, String>(eObjectImpl, 
				Cube_dccPackage.DECODER__PROGRAMMED_ADDRESS) {

			@Override
			protected String computeDerivedValue() {
				// This uses the values read from the decoder, not the edited ones, and it watches
				// DECODER_VALUE rather than VALUE.
				return DccHelper.computeAddress(
					  getEObjectImpl().getCV(1).getDecoderValue(),
					  getEObjectImpl().getCV(17).getDecoderValue(),
					  getEObjectImpl().getCV(18).getDecoderValue(),
					  getEObjectImpl().getCV(29).getDecoderValue());
			}
			@Override
			protected void computeMappedValues(String newValue) {
				// The feature is read-only: setValue always throws here, after it has registered
				// its listeners.
				throw new UnsupportedOperationException();
			}
			@Override
			protected void registerMappedFeature() {
				addMappedFeature(getEObjectImpl().getCV(1), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE);
				addMappedFeature(getEObjectImpl().getCV(17), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE);
				addMappedFeature(getEObjectImpl().getCV(18), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE);
				addMappedFeature(getEObjectImpl().getCV(29), Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__DECODER_VALUE);
			}
			
		};
	}
	/**
	 * Creates an EStructuralFeature providing the derived feature 'userID' of a 
	 * Decoder. Value is a Integer in the range [0..65535] and provides read and write access to 
	 * the 16 bit CV 105 CV 106.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderUserIDDerivedFeature(
			DecoderImpl eObjectImpl) {
		// CV105 holds the upper byte and CV106 the lower byte.
		return createDecoderCV16BitDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__USER_ID, 105, 106);
	}

	/**
	 * Creates an EStructuralFeature providing the derived feature 'acceleration' of a 
	 * Decoder. Value is a Integer in the range [0..255] and provides read and write access to 
	 * the 8 bit CV3.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderAccelerationDerivedFeature(
			DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__ACCELERATION, 3);
	}

	/**
	 * Creates an EStructuralFeature providing the derived feature 'deceleration' of a 
	 * Decoder. Value is a Integer in the range [0..255] and provides read and write access to 
	 * the 8 bit CV4.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderDecelerationDerivedFeature(
			DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__DECELERATION, 4);
	}

	/**
	 * Creates an EStructuralFeature providing the derived feature 'vStart' of a 
	 * Decoder. Value is a Integer in the range [0..255] and provides read and write access to 
	 * the 8 bit CV2.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderVStartDerivedFeature(
			DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__VSTART, 2);
	}

	/**
	 * Creates an EStructuralFeature providing the derived feature 'vMid' of a 
	 * Decoder. Value is a Integer in the range [0..255] and provides read and write access to 
	 * the 8 bit CV6.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderVMidDerivedFeature(
			DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__VMID, 6);
	}

	/**
	 * Creates an EStructuralFeature providing the derived feature 'vHigh' of a 
	 * Decoder. Value is a Integer in the range [0..255] and provides read and write access to 
	 * the 8 bit CV5.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderVHighDerivedFeature(
			DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__VHIGH, 5);
	}

	/**
	 * Creates an EStructuralFeature providing the derived feature 'manufacturerVersion' of a 
	 * Decoder. Value is a Integer in the range [0..255] and provides read and write access to 
	 * the 8 bit CV7.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderManufacturerVersionDerivedFeature(
			DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__MANUFACTURER_VERSION, 7);
	}

	/**
	 * Creates an EStructuralFeature providing the derived feature 'manufacturerID' of a 
	 * Decoder. Value is a Integer in the range [0..255] and provides read and write access to 
	 * the 8 bit CV8.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderManufacturerIDDerivedFeature(
			DecoderImpl eObjectImpl) {
		return createDecoderCV8BitDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__MANUFACTURER_ID, 8);
	}
	/**
	 * Creates an EStructuralFeature providing the derived feature 'dcEnabled' of a 
	 * Decoder. Value is a Boolean and provides read and write access to 
	 * bit 2 of CV29.
	 */
	public static DerivedFeature<DecoderImpl, Boolean> createDecoderDcEnabledDerivedFeature(
			DecoderImpl eObjectImpl) {
		return createDecoderCVBooleanDerivedFeature(eObjectImpl, 
				Cube_dccPackage.DECODER__DC_ENABLED, 29, 2);
	}

	/**
	 * Creates a value based EStructuralFeature of type Boolean. The underlying value is 
	 * stored in bit position <code>bit</code> of <code>cvNumber</code>.
	 */
	public static DerivedFeature<DecoderImpl, Boolean> createDecoderCVBooleanDerivedFeature(
			DecoderImpl eObjectImpl, int featureID, 
			final int cvNumber, final int bit) {
		return new DerivedFeature<DecoderImpl, Boolean>(eObjectImpl, featureID) {
		
			@Override
			protected Boolean computeDerivedValue() {
				// This reads one bit of the edited value. dcEnabled shares CV29 with the address
				// type bit 5.
				return Misc.Bit(getEObjectImpl().getCV(cvNumber).getValue(), bit);
			}
			@Override
			protected void computeMappedValues(Boolean newValue) {
				// This is a read-modify-write: the current CV value is passed to Misc.SetBit and
				// the result is cast back to int.
				getEObjectImpl().getCV(cvNumber).setValue((int) Misc.SetBit(getEObjectImpl().getCV(cvNumber).getValue(), 
						bit, newValue));
			}
			@Override
			protected void registerMappedFeature() {
				addMappedFeature(getEObjectImpl().getCV(cvNumber), 
						Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
			}
		};
	}
		
	/**
	 * Creates an EStructuralFeature providing a derived feature of a 
	 * Decoder. Value is a Integer in the range [0..255] and provides read and write access to 
	 * the 8 bit CV<code>cvNumber</code>.
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderCV8BitDerivedFeature(
			DecoderImpl eObjectImpl, int featureID, final int cvNumber) {
		return new DerivedFeature<DecoderImpl, Integer>(eObjectImpl, 
				featureID) {
		
			@Override
			protected Integer computeDerivedValue() {
				// The mask shows a negative CV value, such as -1, as 255.
				return getEObjectImpl().getCV(cvNumber).getValue() & 0xFF;
			}
			@Override
			protected void computeMappedValues(Integer newValue) {
				// Values outside [0..255] are cut to 8 bits, so 300 is stored as 44.
				getEObjectImpl().getCV(cvNumber).setValue( newValue & 0xFF);
			}
			@Override
			protected void registerMappedFeature() {
				addMappedFeature(getEObjectImpl().getCV(cvNumber), 
						Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
			}
		};
	}

	/**
	 * Creates an EStructuralFeature providing a derived feature of a 
	 * Decoder. Value is a Integer in the range [0..65535] and provides read and write access 
	 * to the 16 bit CVs <code>cvUpper</code> (upper 8 bit), <code>cvLower</code> (lower 8 bit).
	 */
	public static DerivedFeature<DecoderImpl, Integer> createDecoderCV16BitDerivedFeature(
			DecoderImpl eObjectImpl, int featureID, 
			final int cvUpper, final int cvLower) {
		return new DerivedFeature<DecoderImpl, Integer>(eObjectImpl, 
				featureID) {
		
			@Override
			protected Integer computeDerivedValue() {
				// cvUpper is the high byte, so CV105=4 and CV106=210 give a userID of 4*256+210 =
				// 1234.
				return ((getEObjectImpl().getCV(cvUpper).getValue() & 0xFF) << 8) + 
						(getEObjectImpl().getCV(cvLower).getValue() & 0xFF);
			}
			@Override
			protected void computeMappedValues(Integer newValue) {
				// Only the low 16 bits are kept, and the upper CV is written before the lower one.
				getEObjectImpl().getCV(cvUpper).setValue((newValue >> 8) & 0xFF);
				getEObjectImpl().getCV(cvLower).setValue( newValue & 0xFF);
			}
			@Override
			protected void registerMappedFeature() {
				addMappedFeature(getEObjectImpl().getCV(cvUpper), 
						Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
				addMappedFeature(getEObjectImpl().getCV(cvLower), 
						Cube_dccPackage.Literals.CONFIGURATION_VARIABLE__VALUE);
			}
		};
	}
}
