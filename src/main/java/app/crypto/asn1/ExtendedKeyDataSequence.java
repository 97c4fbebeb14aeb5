/*
 * Holds two integers and five byte strings and converts them to and from an ASN.1 DER SEQUENCE.
 * One constructor parses a decoded sequence. The other takes parameter objects and keeps only
 * their encoded bytes. getInstance chooses between returning an existing instance and parsing.
 * toAsn1Primitive writes the elements in the same order the parsing constructor reads them, so the
 * field order survives a round trip.
 */
package app.crypto.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import params.KeyParams;
import params.PrimaryParams;
import params.SecondaryParams;
import params.TertiaryParams;

public class ExtendedKeyDataSequence extends ASN1Object {
    public byte[] primaryKey;
    public byte[] secondaryKey;
    public byte[] tertiaryKey;
    public byte[] quaternaryKey;
    public byte[] quinaryKey;
    public int sequenceNumber;
    public int version;

    /**
     * Expects at least seven elements in this order: version, sequence number, then byte strings
     * for primary, secondary, quaternary, quinary and tertiary. A wrong element type fails at the
     * cast. Index 6 fills tertiaryKey, so after index 3 the positions do not follow the field
     * names.
     */
    public ExtendedKeyDataSequence(ASN1Sequence seq) {
        this.version = ((ASN1Integer) seq.getObjectAt(0)).intValue();
        this.sequenceNumber = ((ASN1Integer) seq.getObjectAt(1)).intValue();
        this.primaryKey = ((ASN1OctetString) seq.getObjectAt(2)).octets;
        this.secondaryKey = ((ASN1OctetString) seq.getObjectAt(3)).octets;
        this.quaternaryKey = ((ASN1OctetString) seq.getObjectAt(4)).octets;
        this.quinaryKey = ((ASN1OctetString) seq.getObjectAt(5)).octets;
        this.tertiaryKey = ((ASN1OctetString) seq.getObjectAt(6)).octets;
    }

    /**
     * getEncoded is called on every parameter object, so none may be null; the objects themselves
     * are not kept, only their bytes.
     */
    public ExtendedKeyDataSequence(int version, int sequenceNumber, PrimaryParams primaryKey, SecondaryParams secondaryKey,
            TertiaryParams quaternaryKey, TertiaryParams quinaryKey, KeyParams tertiaryKey) {
        this.version = version;
        this.sequenceNumber = sequenceNumber;
        this.primaryKey = primaryKey.getEncoded();
        this.secondaryKey = secondaryKey.getEncoded();
        this.tertiaryKey = tertiaryKey.getEncoded();
        this.quaternaryKey = quaternaryKey.getEncoded();
        this.quinaryKey = quinaryKey.getEncoded();
    }

    /**
     * Returns the argument itself if it is already this type and null for null. Anything else is
     * parsed as a sequence, which throws if obj cannot be read as one.
     */
    public static ExtendedKeyDataSequence getInstance(Object obj) {
        if (obj instanceof ExtendedKeyDataSequence) {
            return (ExtendedKeyDataSequence) obj;
        } else if (obj != null) {
            return new ExtendedKeyDataSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toAsn1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(new ASN1Integer(this.version));
        vector.add(new ASN1Integer(this.sequenceNumber));
        vector.add(new DEROctetString(this.primaryKey));
        vector.add(new DEROctetString(this.secondaryKey));
        // Quaternary and quinary come before tertiary to match the indices the parsing constructor
        // reads; changing the order on one side only breaks decoding.
        vector.add(new DEROctetString(this.quaternaryKey));
        vector.add(new DEROctetString(this.quinaryKey));
        vector.add(new DEROctetString(this.tertiaryKey));
        return new DERSequence(vector);
    }

    /**
     * Builds a new PrimaryParams from the stored bytes on every call.
     */
    public PrimaryParams getPrimaryParams() {
        return new PrimaryParams(this.primaryKey);
    }
}
