package app.crypto.asn1;

import encoding.Asn1ObjectIdentifier;
import oids.OidTable;

/**
 * Interface constants are initialised once, in declaration order, when the interface is first
 * used. An initializer may rely only on constants declared above it.
 */
public interface OidRegistry {
    /**
     * Sits under the private-enterprise arc 1.3.6.1.4.1. createKeyBaseOid builds its children .1
     * to .5.
     */
    Asn1ObjectIdentifier BASE_OID = new Asn1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    /**
     * Reads BASE_OID through createKeyBaseOid, so this line must stay below BASE_OID.
     */
    Asn1ObjectIdentifier KEY_BASE_OID = createKeyBaseOid();

    static Asn1ObjectIdentifier createKeyBaseOid() {
        new Asn1ObjectIdentifier(BASE_OID, "1");
        new Asn1ObjectIdentifier(BASE_OID, "2");
        new Asn1ObjectIdentifier(BASE_OID, "3");
        new Asn1ObjectIdentifier(BASE_OID, "4");
        new Asn1ObjectIdentifier(BASE_OID, "5");
        Asn1ObjectIdentifier secondBase = new Asn1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.3");
        new Asn1ObjectIdentifier(secondBase, "1");
        new Asn1ObjectIdentifier(secondBase, "2");
        new Asn1ObjectIdentifier(secondBase, "3");
        new Asn1ObjectIdentifier(secondBase, "4");
        new Asn1ObjectIdentifier(secondBase, "5");
        // Only this value is kept: the arc ending 3.4.1. KEY_OID below is its sibling ending
        // 3.4.2.
        return new Asn1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    Asn1ObjectIdentifier KEY_OID = new Asn1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2");
    Asn1ObjectIdentifier PARAM_OID = createParamOid();

    static Asn1ObjectIdentifier createParamOid() {
        // These three identifiers are children .1 to .3 of KEY_OID.
        new Asn1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new Asn1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new Asn1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        // PARAM_OID and the later constants take their values from OidTable, so reading them here
        // initialises OidTable first.
        return OidTable.keyParamsOid;
    }

    Asn1ObjectIdentifier HASH_OID = createHashOid();

    static Asn1ObjectIdentifier createHashOid() {
        Asn1ObjectIdentifier curve = OidTable.curveOid;
        Asn1ObjectIdentifier hashSet = OidTable.hashSetOid;
        Asn1ObjectIdentifier signatureSet = OidTable.signatureSetOid;
        return OidTable.hashOid;
    }

    Asn1ObjectIdentifier WRAP_OID = OidTable.wrapOid;
    Asn1ObjectIdentifier SIGNATURE_OID = createSignatureOid();

    static Asn1ObjectIdentifier createSignatureOid() {
        Asn1ObjectIdentifier firstSignature = OidTable.firstSignatureOid;
        Asn1ObjectIdentifier secondSignature = OidTable.secondSignatureOid;
        Asn1ObjectIdentifier thirdSignature = OidTable.thirdSignatureOid;
        Asn1ObjectIdentifier fourthSignature = OidTable.fourthSignatureOid;
        Asn1ObjectIdentifier fifthSignature = OidTable.fifthSignatureOid;
        Asn1ObjectIdentifier sixthSignature = OidTable.sixthSignatureOid;
        Asn1ObjectIdentifier seventhSignature = OidTable.seventhSignatureOid;
        Asn1ObjectIdentifier eighthSignature = OidTable.eighthSignatureOid;
        return OidTable.signatureOid;
    }

    Asn1ObjectIdentifier MULTI_SIGNATURE_OID = createMultiSignatureOid();

    static Asn1ObjectIdentifier createMultiSignatureOid() {
        Asn1ObjectIdentifier firstMultiSignature = OidTable.firstMultiSignatureOid;
        Asn1ObjectIdentifier secondMultiSignature = OidTable.secondMultiSignatureOid;
        Asn1ObjectIdentifier thirdMultiSignature = OidTable.thirdMultiSignatureOid;
        Asn1ObjectIdentifier fourthMultiSignature = OidTable.fourthMultiSignatureOid;
        Asn1ObjectIdentifier fifthMultiSignature = OidTable.fifthMultiSignatureOid;
        Asn1ObjectIdentifier sixthMultiSignature = OidTable.sixthMultiSignatureOid;
        Asn1ObjectIdentifier seventhMultiSignature = OidTable.seventhMultiSignatureOid;
        Asn1ObjectIdentifier eighthMultiSignature = OidTable.eighthMultiSignatureOid;
        Asn1ObjectIdentifier ninthMultiSignature = OidTable.ninthMultiSignatureOid;
        return OidTable.multiSignatureOid;
    }

    Asn1ObjectIdentifier EXTRA_OID = OidTable.extraOid;
}
