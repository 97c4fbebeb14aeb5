package app.crypto.asn1;

import algorithms.AlgorithmParams;
import encoding.Asn1EncodableVector;
import encoding.Asn1Integer;
import encoding.Asn1Object;
import encoding.Asn1OctetString;
import encoding.Asn1Primitive;
import encoding.Asn1Sequence;
import encoding.DerOctetString;
import encoding.DerSequence;
import params.PrimaryParams;
import params.SecondaryParams;
import params.TertiaryParams;

/**
 * A six-element ASN.1 SEQUENCE in fixed order: version, sequenceNumber, the three key octet
 * strings, then the algorithm params. Parsing and encoding must keep the same order.
 */
public class KeyDataSequence extends Asn1Object {
    public byte[] primaryKey;
    public byte[] secondaryKey;
    public byte[] tertiaryKey;
    public AlgorithmParams algorithmParams;
    public int sequenceNumber;
    public int version;

    public KeyDataSequence(Asn1Sequence seq) {
        // Elements are read by position. A shorter sequence or an element of the wrong type throws
        // rather than yielding null.
        this.version = ((Asn1Integer) seq.getObjectAt(0)).intValue();
        this.sequenceNumber = ((Asn1Integer) seq.getObjectAt(1)).intValue();
        this.primaryKey = ((Asn1OctetString) seq.getObjectAt(2)).octets;
        this.secondaryKey = ((Asn1OctetString) seq.getObjectAt(3)).octets;
        this.tertiaryKey = ((Asn1OctetString) seq.getObjectAt(4)).octets;
        this.algorithmParams = AlgorithmParams.getInstance(seq.getObjectAt(5));
    }

    public KeyDataSequence(int version, int sequenceNumber, PrimaryParams primaryKey, SecondaryParams secondaryKey,
            TertiaryParams tertiaryKey, AlgorithmParams algorithmParams) {
        this.version = version;
        this.sequenceNumber = sequenceNumber;
        this.primaryKey = primaryKey.getEncoded();
        this.secondaryKey = secondaryKey.getEncoded();
        this.tertiaryKey = tertiaryKey.getEncoded();
        this.algorithmParams = algorithmParams;
    }

    public static KeyDataSequence getInstance(Object obj) {
        // An existing instance is returned as is, null gives null, and anything else is parsed as
        // a sequence.
        if (obj instanceof KeyDataSequence) {
            return (KeyDataSequence) obj;
        } else if (obj != null) {
            return new KeyDataSequence(Asn1Sequence.getInstance(obj));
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
        vector.add(new DerOctetString(this.tertiaryKey));
        // The algorithm params go last to match index 5 in the parsing constructor.
        vector.add(algorithmParams);
        return new DerSequence(vector);
    }

    public PrimaryParams getPrimaryParams() {
        return new PrimaryParams(this.primaryKey);
    }

    public SecondaryParams getSecondaryParams() {
        // Builds a fresh PrimaryParams from primaryKey, so the result depends on both key fields.
        return new SecondaryParams(getPrimaryParams(), this.secondaryKey);
    }

    public TertiaryParams getTertiaryParams() {
        return new TertiaryParams(this.tertiaryKey);
    }
}
