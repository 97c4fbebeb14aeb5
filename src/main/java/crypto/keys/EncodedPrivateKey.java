/*
 * Wraps Bouncy Castle XMSS private key parameters as a java.security.PrivateKey. An instance is
 * built either by decoding a PKCS#8 PrivateKeyInfo, which also keeps its attribute set, or
 * directly from parameters. getEncoded rebuilds a PrivateKeyInfo from the parameters and those
 * attributes. equals and hashCode both use the algorithmId and the bytes from toByteArray, so they
 * stay consistent.
 */
package crypto.keys;

import org.bouncycastle.asn1.ASN1Set;

import byteutil.ByteArrays;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class EncodedPrivateKey
        implements PrivateKey
{
    /**
     * Transient, so default Java serialization skips both fields.
     */
    public transient XMSSPrivateKeyParameters privateKeyInfo;
    public transient ASN1Set    params;

    public EncodedPrivateKey(
            PrivateKeyInfo    keyInfo)
            throws IOException
    {
        // The attributes are kept so that getEncoded can put them back into the rebuilt
        // PrivateKeyInfo.
        this.params = keyInfo.attributes;

        // The cast throws ClassCastException if the factory returns parameters of another key
        // type.
        this.privateKeyInfo = (XMSSPrivateKeyParameters) PrivateKeyFactory.createKey(keyInfo);
    }

    public EncodedPrivateKey(
            XMSSPrivateKeyParameters    privateKeyInfo)
    {
        // params stays null here, so getEncoded passes null attributes.
        this.privateKeyInfo = privateKeyInfo;
    }

    public final String getAlgorithm()
    {
        return com.google.gson.internal.c_2.s(privateKeyInfo.algorithmId);
    }

    public String getFormat()
    {
        return "PKCS#8";
    }

    public byte[] getEncoded()
    {
        try
        {
            return PrivateKeyInfoFactory.createPrivateKeyInfo(privateKeyInfo, params).getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure yields null rather than an exception, so callers must check for
            // null.
            return null;
        }
    }

    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof EncodedPrivateKey)
        {
            EncodedPrivateKey other = (EncodedPrivateKey)o;

            // The algorithmId values are compared with == and the key bytes by content.
            return ( privateKeyInfo.algorithmId == other.privateKeyInfo.algorithmId) && Arrays.equals(privateKeyInfo.toByteArray(), other.privateKeyInfo.toByteArray());
        }

        return false;
    }

    public int hashCode()
    {
        // Example: key bytes hashing to 5 with algorithmId 2 give 5 * 37 + 2 = 187.
        return ByteArrays.hash(privateKeyInfo.toByteArray()) * 37 + privateKeyInfo.algorithmId;
    }
}
