/*
 * Wraps Bouncy Castle XMSS public key parameters as a java.security.PublicKey, built either from a
 * decoded X.509 SubjectPublicKeyInfo or directly from parameters. getEncoded rebuilds a
 * SubjectPublicKeyInfo from the parameters alone. equals and hashCode both use algorithmId and the
 * toByteArray bytes, which keeps them consistent.
 */
package crypto.keys;

import byteutil.ByteArrays;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class EncodedPublicKey
        implements PublicKey
{
    public transient XMSSPublicKeyParameters publicKeyInfo;

    public EncodedPublicKey(SubjectPublicKeyInfo keyInfo)
            throws IOException
    {
        // The cast throws ClassCastException when the decoded key is not XMSS public key
        // parameters.
        this.publicKeyInfo = (XMSSPublicKeyParameters) PublicKeyFactory.createKey(keyInfo);
    }

    public EncodedPublicKey(
            XMSSPublicKeyParameters publicKeyInfo)
    {
        this.publicKeyInfo = publicKeyInfo;
    }

    public final String getAlgorithm()
    {
        return com.google.gson.internal.c_2.s(publicKeyInfo.algorithmId);
    }

    public String getFormat()
    {
        return "X.509";
    }

    public byte[] getEncoded()
    {
        try
        {
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(publicKeyInfo).getEncoded();
        }
        catch (IOException e)
        {
            // Encoding failures surface as null, not as an exception.
            return null;
        }
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof EncodedPublicKey)
        {
            EncodedPublicKey other = (EncodedPublicKey)o;

            // Two keys are equal only when their algorithmId values match and their byte forms
            // match element by element.
            return ( publicKeyInfo.algorithmId == other.publicKeyInfo.algorithmId) && Arrays.equals(publicKeyInfo.toByteArray(), other.publicKeyInfo.toByteArray());        }

        return false;
    }

    public int hashCode()
    {
        // Example: bytes hashing to 10 with algorithmId 3 give 10 * 37 + 3 = 373.
        return ByteArrays.hash(publicKeyInfo.toByteArray()) * 37 + publicKeyInfo.algorithmId;
    }
}
