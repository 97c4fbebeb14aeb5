/*
 * Wraps one KeyParams with a version and sequence number as a three-element DER SEQUENCE. The
 * parsing constructor, the value constructor and getInstance all use the layout that
 * toAsn1Primitive writes. All fields are final, so an instance does not change once built.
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

public class KeyPairSequence extends ASN1Object {
    public final KeyParams keyParams;
    public final int sequenceNumber;
    public final int version;

    public KeyPairSequence(ASN1Sequence seq) {
        this.version = ((ASN1Integer) seq.getObjectAt(0)).intValue();
        this.sequenceNumber = ((ASN1Integer) seq.getObjectAt(1)).intValue();
        // The octet string at index 2 goes straight into a new KeyParams, so the field holds a
        // parameter object, not raw bytes; toAsn1Primitive turns it back into bytes with
        // getEncoded.
        this.keyParams = new KeyParams(((ASN1OctetString) seq.getObjectAt(2)).octets);
    }

    public KeyPairSequence(int version, int sequenceNumber, KeyParams keyParams) {
        this.version = version;
        this.sequenceNumber = sequenceNumber;
        // Stores a new KeyParams built from the argument, not the argument itself.
        this.keyParams = new KeyParams(keyParams);
    }

    public static KeyPairSequence getInstance(Object obj) {
        if (obj instanceof KeyPairSequence) {
            return (KeyPairSequence) obj;
        } else {
            // Returns null for null; any other value must be readable as a sequence.
            return obj != null ? new KeyPairSequence(ASN1Sequence.getInstance(obj)) : null;
        }
    }

    @Override
    public ASN1Primitive toAsn1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(new ASN1Integer(this.version));
        vector.add(new ASN1Integer(this.sequenceNumber));
        vector.add(new DEROctetString(keyParams.getEncoded()));
        return new DERSequence(vector);
    }
}
