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
import params.KeyParams;

/**
 * A four-element SEQUENCE: version, sequenceNumber, the encoded key params as an octet string,
 * then the algorithm params.
 */
public class KeyWithParamsSequence extends Asn1Object {
    public final KeyParams keyParams;
    public final AlgorithmParams algorithmParams;
    public final int sequenceNumber;
    public final int version;

    public KeyWithParamsSequence(Asn1Sequence seq) {
        this.version = ((Asn1Integer) seq.getObjectAt(0)).intValue();
        this.sequenceNumber = ((Asn1Integer) seq.getObjectAt(1)).intValue();
        // The key params are rebuilt from the raw octets at index 2. toAsn1Primitive writes
        // getEncoded back to the same position.
        this.keyParams = new KeyParams(((Asn1OctetString) seq.getObjectAt(2)).octets);
        this.algorithmParams = AlgorithmParams.getInstance(seq.getObjectAt(3));
    }

    public KeyWithParamsSequence(int version, int sequenceNumber, KeyParams keyParams, AlgorithmParams algorithmParams) {
        this.version = version;
        this.sequenceNumber = sequenceNumber;
        // Re-wraps through the encoding, so this object holds its own KeyParams instance, not the
        // caller's.
        this.keyParams = new KeyParams(keyParams.getEncoded());
        this.algorithmParams = algorithmParams;
    }

    public static KeyWithParamsSequence getInstance(Object obj) {
        if (obj instanceof KeyWithParamsSequence) {
            return (KeyWithParamsSequence) obj;
        } else {
            // Null gives null, and an existing instance is returned unchanged.
            return obj != null ? new KeyWithParamsSequence(Asn1Sequence.getInstance(obj)) : null;
        }
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.add(new Asn1Integer(this.version));
        vector.add(new Asn1Integer(this.sequenceNumber));
        vector.add(new DerOctetString(keyParams.getEncoded()));
        vector.add(algorithmParams);
        return new DerSequence(vector);
    }
}
