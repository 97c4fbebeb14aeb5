package app.crypto.asn1;

import encoding.Asn1EncodableVector;
import encoding.Asn1Integer;
import encoding.Asn1Object;
import encoding.Asn1OctetString;
import encoding.Asn1Primitive;
import encoding.Asn1Sequence;
import encoding.DerOctetString;
import encoding.DerSequence;
import params.KeyParams;
import params.PrimaryParams;
import params.SecondaryParams;
import params.TertiaryParams;

/**
 * A seven-element SEQUENCE whose order differs from the field names: after the secondary key come
 * the quaternary and quinary keys, and the tertiary key is last, at index 6.
 */
public class ExtendedKeyDataSequence extends Asn1Object {
    public byte[] primaryKey;
    public byte[] secondaryKey;
    public byte[] tertiaryKey;
    public byte[] quaternaryKey;
    public byte[] quinaryKey;
    public int sequenceNumber;
    public int version;

    public ExtendedKeyDataSequence(Asn1Sequence seq) {
        this.version = ((Asn1Integer) seq.getObjectAt(0)).intValue();
        this.sequenceNumber = ((Asn1Integer) seq.getObjectAt(1)).intValue();
        this.primaryKey = ((Asn1OctetString) seq.getObjectAt(2)).octets;
        this.secondaryKey = ((Asn1OctetString) seq.getObjectAt(3)).octets;
        // Indexes 4 and 5 hold the quaternary and quinary keys, and the tertiary key comes from 6.
        // This matches the order written by toAsn1Primitive.
        this.quaternaryKey = ((Asn1OctetString) seq.getObjectAt(4)).octets;
        this.quinaryKey = ((Asn1OctetString) seq.getObjectAt(5)).octets;
        this.tertiaryKey = ((Asn1OctetString) seq.getObjectAt(6)).octets;
    }

    /**
     * The parameter types do not follow the names: quaternaryKey and quinaryKey take
     * TertiaryParams, and tertiaryKey takes KeyParams.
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

    public static ExtendedKeyDataSequence getInstance(Object obj) {
        if (obj instanceof ExtendedKeyDataSequence) {
            return (ExtendedKeyDataSequence) obj;
        } else if (obj != null) {
            return new ExtendedKeyDataSequence(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.add(new Asn1Integer(this.version));
        vector.add(new Asn1Integer(this.sequenceNumber));
        vector.add(new DerOctetString(this.primaryKey));
        vector.add(new DerOctetString(this.secondaryKey));
        vector.add(new DerOctetString(this.quaternaryKey));
        vector.add(new DerOctetString(this.quinaryKey));
        // Written last to keep the order the parsing constructor expects.
        vector.add(new DerOctetString(this.tertiaryKey));
        return new DerSequence(vector);
    }

    /**
     * Only the primary key has a typed getter. The other keys are available only as raw bytes.
     */
    public PrimaryParams getPrimaryParams() {
        return new PrimaryParams(this.primaryKey);
    }
}
