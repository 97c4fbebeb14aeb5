/*
 * Declares object identifier constants as interface fields, which makes them public, static and
 * final for every class that uses them. Some constants are literals, some come from static factory
 * methods, and several are read from OidTable, so the first use of this interface also initialises
 * OidTable. The fields are set in declaration order, which matters wherever a factory reads an
 * earlier constant.
 */
package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import oids.OidTable;

public interface OidRegistry {
    /**
     * Must stay above KEY_BASE_OID, because createKeyBaseOid reads it while the interface
     * initialises and would find it unset if it came later.
     */
    ASN1ObjectIdentifier BASE_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    ASN1ObjectIdentifier KEY_BASE_OID = createKeyBaseOid();

    /**
     * Each identifier built here is checked for valid form as it is made, so a malformed branch
     * string throws during interface initialisation. The value returned is a separate literal, not
     * derived from BASE_OID or secondBase.
     */
    static ASN1ObjectIdentifier createKeyBaseOid() {
        new ASN1ObjectIdentifier(BASE_OID, "1");
        new ASN1ObjectIdentifier(BASE_OID, "2");
        new ASN1ObjectIdentifier(BASE_OID, "3");
        new ASN1ObjectIdentifier(BASE_OID, "4");
        new ASN1ObjectIdentifier(BASE_OID, "5");
        ASN1ObjectIdentifier secondBase = new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.3");
        new ASN1ObjectIdentifier(secondBase, "1");
        new ASN1ObjectIdentifier(secondBase, "2");
        new ASN1ObjectIdentifier(secondBase, "3");
        new ASN1ObjectIdentifier(secondBase, "4");
        new ASN1ObjectIdentifier(secondBase, "5");
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    /**
     * A plain literal, so unlike its neighbours it does not depend on OidTable.
     */
    ASN1ObjectIdentifier KEY_OID = new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2");
    ASN1ObjectIdentifier PARAM_OID = createParamOid();

    /**
     * Returns OidTable.keyParamsOid, so PARAM_OID refers to that table entry and not to any of the
     * literals built above it.
     */
    static ASN1ObjectIdentifier createParamOid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return OidTable.keyParamsOid;
    }

    ASN1ObjectIdentifier HASH_OID = createHashOid();

    /**
     * Reads three OidTable entries into locals and returns OidTable.hashOid, which is what
     * HASH_OID holds.
     */
    static ASN1ObjectIdentifier createHashOid() {
        ASN1ObjectIdentifier curve = OidTable.curveOid;
        ASN1ObjectIdentifier hashSet = OidTable.hashSetOid;
        ASN1ObjectIdentifier signatureSet = OidTable.signatureSetOid;
        return OidTable.hashOid;
    }

    /**
     * Taken directly from OidTable, with no factory method.
     */
    ASN1ObjectIdentifier WRAP_OID = OidTable.wrapOid;
    ASN1ObjectIdentifier SIGNATURE_OID = createSignatureOid();

    /**
     * Returns OidTable.signatureOid after reading the eight numbered entries into locals, so
     * SIGNATURE_OID shares that object.
     */
    static ASN1ObjectIdentifier createSignatureOid() {
        ASN1ObjectIdentifier firstSignature = OidTable.firstSignatureOid;
        ASN1ObjectIdentifier secondSignature = OidTable.secondSignatureOid;
        ASN1ObjectIdentifier thirdSignature = OidTable.thirdSignatureOid;
        ASN1ObjectIdentifier fourthSignature = OidTable.fourthSignatureOid;
        ASN1ObjectIdentifier fifthSignature = OidTable.fifthSignatureOid;
        ASN1ObjectIdentifier sixthSignature = OidTable.sixthSignatureOid;
        ASN1ObjectIdentifier seventhSignature = OidTable.seventhSignatureOid;
        ASN1ObjectIdentifier eighthSignature = OidTable.eighthSignatureOid;
        return OidTable.signatureOid;
    }

    ASN1ObjectIdentifier MULTI_SIGNATURE_OID = createMultiSignatureOid();

    /**
     * Returns OidTable.multiSignatureOid after reading the nine numbered entries into locals.
     */
    static ASN1ObjectIdentifier createMultiSignatureOid() {
        ASN1ObjectIdentifier firstMultiSignature = OidTable.firstMultiSignatureOid;
        ASN1ObjectIdentifier secondMultiSignature = OidTable.secondMultiSignatureOid;
        ASN1ObjectIdentifier thirdMultiSignature = OidTable.thirdMultiSignatureOid;
        ASN1ObjectIdentifier fourthMultiSignature = OidTable.fourthMultiSignatureOid;
        ASN1ObjectIdentifier fifthMultiSignature = OidTable.fifthMultiSignatureOid;
        ASN1ObjectIdentifier sixthMultiSignature = OidTable.sixthMultiSignatureOid;
        ASN1ObjectIdentifier seventhMultiSignature = OidTable.seventhMultiSignatureOid;
        ASN1ObjectIdentifier eighthMultiSignature = OidTable.eighthMultiSignatureOid;
        ASN1ObjectIdentifier ninthMultiSignature = OidTable.ninthMultiSignatureOid;
        return OidTable.multiSignatureOid;
    }

    /**
     * Taken directly from OidTable, like WRAP_OID.
     */
    ASN1ObjectIdentifier EXTRA_OID = OidTable.extraOid;
}
