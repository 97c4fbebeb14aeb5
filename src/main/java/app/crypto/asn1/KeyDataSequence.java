/*
 * Converts a key record to and from a six-element DER SEQUENCE: version, sequence number, three
 * byte-string keys and an algorithm identifier. Parsing and encoding share one element order, and
 * getInstance chooses between reusing an instance and parsing. The getters rebuild parameter
 * objects from the stored bytes each time; the secondary getter depends on the primary one.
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
import params.PrimaryParams;
import params.SecondaryParams;
import params.TertiaryParams;

public class KeyDataSequence extends ASN1Object {
    public byte[] primaryKey;
    public byte[] secondaryKey;
    public byte[] tertiaryKey;
    public AlgorithmIdentifier algorithmParams;
    public int sequenceNumber;
    public int version;

    /**
     * Reads six elements by position. Indices 2 to 4 must already be octet strings or the cast
     * fails, while index 5 is converted through AlgorithmIdentifier.getInstance.
     */
    public KeyDataSequence(ASN1Sequence seq) {
        this.version = ((ASN1Integer) seq.getObjectAt(0)).intValue();
        this.sequenceNumber = ((ASN1Integer) seq.getObjectAt(1)).intValue();
        this.primaryKey = ((ASN1OctetString) seq.getObjectAt(2)).octets;
        this.secondaryKey = ((ASN1OctetString) seq.getObjectAt(3)).octets;
        this.tertiaryKey = ((ASN1OctetString) seq.getObjectAt(4)).octets;
        this.algorithmParams = AlgorithmIdentifier.getInstance(seq.getObjectAt(5));
    }

    /**
     * The keys are reduced to their encodings, but algorithmParams is kept as given and written
     * out unchanged by toAsn1Primitive.
     */
    public KeyDataSequence(int version, int sequenceNumber, PrimaryParams primaryKey, SecondaryParams secondaryKey,
            TertiaryParams tertiaryKey, AlgorithmIdentifier algorithmParams) {
        this.version = version;
        this.sequenceNumber = sequenceNumber;
        this.primaryKey = primaryKey.getEncoded();
        this.secondaryKey = secondaryKey.getEncoded();
        this.tertiaryKey = tertiaryKey.getEncoded();
        this.algorithmParams = algorithmParams;
    }

    /**
     * Returns the same object if it is already this type and null for null; anything else must be
     * readable as a sequence.
     */
    public static KeyDataSequence getInstance(Object obj) {
        if (obj instanceof KeyDataSequence) {
            return (KeyDataSequence) obj;
        } else if (obj != null) {
            return new KeyDataSequence(ASN1Sequence.getInstance(obj));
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
        vector.add(new DEROctetString(this.tertiaryKey));
        // Added last so it lands at index 5, where the parsing constructor reads it.
        vector.add(algorithmParams);
        return new DERSequence(vector);
    }

    public PrimaryParams getPrimaryParams() {
        return new PrimaryParams(this.primaryKey);
    }

    /**
     * Builds a new PrimaryParams first, so each call decodes primaryKey again and ties the
     * SecondaryParams to that new object, not a shared one.
     */
    public SecondaryParams getSecondaryParams() {
        return new SecondaryParams(getPrimaryParams(), this.secondaryKey);
    }

    /**
     * Builds a new TertiaryParams from the stored bytes on every call.
     */
    public TertiaryParams getTertiaryParams() {
        return new TertiaryParams(this.tertiaryKey);
    }
}
