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

/**
 * A three-element SEQUENCE: version, sequenceNumber, then the key params as an octet string.
 */
public class KeyPairSequence extends Asn1Object {
    public final KeyParams keyParams;
    public final int sequenceNumber;
    public final int version;

    public KeyPairSequence(Asn1Sequence seq) {
        this.version = ((Asn1Integer) seq.getObjectAt(0)).intValue();
        this.sequenceNumber = ((Asn1Integer) seq.getObjectAt(1)).intValue();
        this.keyParams = new KeyParams(((Asn1OctetString) seq.getObjectAt(2)).octets);
    }

    public KeyPairSequence(int version, int sequenceNumber, KeyParams keyParams) {
        this.version = version;
        this.sequenceNumber = sequenceNumber;
        // Stores a new KeyParams built from the argument, rather than the caller's object.
        this.keyParams = new KeyParams(keyParams);
    }

    public static KeyPairSequence getInstance(Object obj) {
        if (obj instanceof KeyPairSequence) {
            return (KeyPairSequence) obj;
        } else {
            // Null gives null, and an existing instance is returned unchanged.
            return obj != null ? new KeyPairSequence(Asn1Sequence.getInstance(obj)) : null;
        }
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.add(new Asn1Integer(this.version));
        vector.add(new Asn1Integer(this.sequenceNumber));
        vector.add(new DerOctetString(keyParams.getEncoded()));
        return new DerSequence(vector);
    }
}
