/*
 * Pairs one KeyParams with an AlgorithmIdentifier, a version and a sequence number, and converts
 * them to and from a four-element DER SEQUENCE. Parsing reads elements by position and
 * toAsn1Primitive writes them in that same order. getInstance returns an existing instance, parses
 * anything else that is not null, and returns null for null. The fields are final.
 */
package app.crypto.asn1;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import params.KeyParams;

public class KeyWithParamsSequence extends ASN1Object {
    public final KeyParams keyParams;
    public final AlgorithmIdentifier algorithmParams;
    public final int sequenceNumber;
    public final int version;

    public KeyWithParamsSequence(ASN1Sequence seq) {
        this.version = ((ASN1Integer) seq.getObjectAt(0)).intValue();
        this.sequenceNumber = ((ASN1Integer) seq.getObjectAt(1)).intValue();
        // Index 2 must be an octet string; its bytes become a new KeyParams.
        this.keyParams = new KeyParams(((ASN1OctetString) seq.getObjectAt(2)).octets);
        // Index 3 goes through AlgorithmIdentifier.getInstance, so whatever that accepts is
        // accepted here.
        this.algorithmParams = AlgorithmIdentifier.getInstance(seq.getObjectAt(3));
    }

    public KeyWithParamsSequence(int version, int sequenceNumber, KeyParams keyParams, AlgorithmIdentifier algorithmParams) {
        this.version = version;
        this.sequenceNumber = sequenceNumber;
        // Rebuilds the key from its encoding, so the stored KeyParams is a separate object from
        // the argument; algorithmParams, by contrast, is kept by reference.
        this.keyParams = new KeyParams(keyParams.getEncoded());
        this.algorithmParams = algorithmParams;
    }

    public static KeyWithParamsSequence getInstance(Object obj) {
        if (obj instanceof KeyWithParamsSequence) {
            return (KeyWithParamsSequence) obj;
        } else {
            return obj != null ? new KeyWithParamsSequence(ASN1Sequence.getInstance(obj)) : null;
        }
    }

    @Override
    public ASN1Primitive toAsn1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(new ASN1Integer(this.version));
        vector.add(new ASN1Integer(this.sequenceNumber));
        vector.add(new DEROctetString(keyParams.getEncoded()));
        // Added last to match index 3 in the parsing constructor.
        vector.add(algorithmParams);
        return new DERSequence(vector);
    }
}
