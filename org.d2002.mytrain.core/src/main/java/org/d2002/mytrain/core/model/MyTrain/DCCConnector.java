package org.d2002.mytrain.core.model.MyTrain;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DCCConnector implements Enumerator {
    /**
     * The '<em><b>NEM651</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NEM651_VALUE
     * @generated
     * @ordered
     */
    NEM651(0, "NEM651", "NEM651 (6 broches)"),

    /**
     * The '<em><b>NEM652</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #NEM652_VALUE
     * @generated
     * @ordered
     */
    NEM652(1, "NEM652", "NEM652 (8 broches)"),

    /**
     * The '<em><b>21MTC</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #_21MTC_VALUE
     * @generated
     * @ordered
     */
    _21MTC(2, "_21MTC", "21MTC (21 broches)"),

    /**
     * The '<em><b>Unffited</b></em>' literal object.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #UNFFITED_VALUE
     * @generated
     * @ordered
     */
    UNFFITED(3, "unffited", "unffited");

    /**
     * The '<em><b>NEM651</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>NEM651</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #NEM651
     * @model literal="NEM651 (6 broches)"
     * @generated
     * @ordered
     */
    public static final int NEM651_VALUE = 0;

    /**
     * The '<em><b>NEM652</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>NEM652</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #NEM652
     * @model literal="NEM652 (8 broches)"
     * @generated
     * @ordered
     */
    public static final int NEM652_VALUE = 1;

    /**
     * The '<em><b>21MTC</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>21MTC</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #_21MTC
     * @model literal="21MTC (21 broches)"
     * @generated
     * @ordered
     */
    public static final int _21MTC_VALUE = 2;

    /**
     * The '<em><b>Unffited</b></em>' literal value.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of '<em><b>Unffited</b></em>' literal object isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @see #UNFFITED
     * @model literal="unffited"
     * @generated
     * @ordered
     */
    public static final int UNFFITED_VALUE = 3;

    /**
     * An array of all the '<em><b>DCC Connector</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    private static final DCCConnector[] VALUES_ARRAY =
        new DCCConnector[] {
            NEM651,
            NEM652,
            _21MTC,
            UNFFITED,
        };

    /**
     * A public read-only list of all the '<em><b>DCC Connector</b></em>' enumerators.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public static final List<DCCConnector> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>DCC Connector</b></em>' literal with the specified literal value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static DCCConnector get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DCCConnector result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>DCC Connector</b></em>' literal with the specified name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static DCCConnector getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DCCConnector result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>DCC Connector</b></em>' literal with the specified integer value.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public static DCCConnector get(int value) {
        switch (value) {
            case NEM651_VALUE: return NEM651;
            case NEM652_VALUE: return NEM652;
            case _21MTC_VALUE: return _21MTC;
            case UNFFITED_VALUE: return UNFFITED;
        }
        return null;
    }

    /**
     * The value of the '<em><b>DCC Connector</b></em>' literal, to be used in environment where Enum are not implemented.
     * <!-- begin-user-doc -->
     * 
	 * This value is the value sued to create the current literal 
	 * when calling it outside from this class
	 * 
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final int value;

    /**
     * The name of the '<em><b>DCC Connector</b></em>' literal, to be used in environment where Enum are not implemented.
     * <!-- begin-user-doc -->
     * 
	 * This value is the name directly retrieved from the enum set 
	 * 
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String name;

    /**
     * The literal of the '<em><b>DCC Connector</b></em>' literal, to be used in environment where Enum are not implemented.
     * <!-- begin-user-doc -->
     * 
	 * This value is the literal directly retrieved from the enum set 
	 * 
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    private final String literal;

    /**
     * Only this class can construct instances.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    DCCConnector(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the '<em><b>DCC Connector</b></em>' literal value.
     * <!-- begin-user-doc -->
	 * 
	 * This value is the value sued to create the current literal 
	 * when calling it outside from this class
	 * 
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public int getValue() {
      return value;
    }

    /**
     * Returns the '<em><b>DCC Connector</b></em>' literal name.
     * <!-- begin-user-doc -->
	 * 
	 * This value is the name directly retrieved from the enum set 
	 * 
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public String getName() {
      return name;
    }

    /**
     * Returns the '<em><b>DCC Connector</b></em>' literal literal.
     * <!-- begin-user-doc -->
	 * 
	 * This value is the literal directly retrieved from the enum set 
	 * 
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public String getLiteral() {
      return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * <!-- begin-user-doc -->
	 * 
	 * This value is the literal retrieved from the enum set 
	 * 
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public String toString() {
        return literal;
    }
    
} //DCCConnector
