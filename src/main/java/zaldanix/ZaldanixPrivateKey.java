/*
 * Private key for the ZALDANIX-256 algorithm, built from a PKCS#8 PrivateKeyInfo. init pulls out
 * the attributes, the tree-digest OID from the algorithm parameters and the key parameters from
 * PrivateKeyFactory; equality and hashing work only from that OID and the key bytes. Java
 * serialization stores just the encoded form after the default fields and rebuilds each transient
 * field through init on read.
 */
package zaldanix;

import pqc.PqcObjectIdentifiers;
import pqc.SphincsKeyParams;

import pkcs.PrivateKeyInfo;

import asn1.AsnObject;
import asn1.DerOctetString;
import asn1.ObjectIdentifier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keyfactory.PrivateKeyFactory;

import keyinfo.PrivateKeyInfoFactory;

import org.bouncycastle.asn1.ASN1Set;

import params.SphincsPrivateKeyParameters;

import x509.AlgorithmIdentifier;

public class ZaldanixPrivateKey implements PrivateKey, Key
{
    /**
     * Transient because writeObject stores the key as its encoded PrivateKeyInfo instead of these
     * fields.
     */
    public transient ObjectIdentifier oid;
    public transient SphincsPrivateKeyParameters params;
    public transient ASN1Set attributes;

    /**
     * The cast throws ClassCastException if the factory returns any other parameter type, leaving
     * the key half built.
     */
    public final void init(PrivateKeyInfo keyInfo) throws IOException
    {
        this.attributes = keyInfo.attributes;
        this.oid = SphincsKeyParams.getInstance(keyInfo.privateKeyAlgorithm.parameters).treeDigest.algorithm;
        this.params = (SphincsPrivateKeyParameters)PrivateKeyFactory.createKey(keyInfo);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof ZaldanixPrivateKey)
        {
            ZaldanixPrivateKey otherKey = (ZaldanixPrivateKey)o;

            // Equal when the digest OIDs match and the raw key bytes match byte for byte;
            // attributes play no part, just as in hashCode.
            return this.oid.isEqual(otherKey.oid) && Arrays.equals(params.getKeyData(), otherKey.params.getKeyData());
        }

        return false;
    }

    public byte[] getEncoded()
    {
        try
        {
            AsnObject encoding;
            if (this.params.getTreeDigest() != null)
            {
                // keys carrying a tree digest are encoded by the factory
                encoding = PrivateKeyInfoFactory.createPrivateKeyInfo(params, this.attributes);
            }
            else
            {
                // Without a tree digest in the parameters, the OID kept from init is wrapped as
                // the digest algorithm inside the zaldanix256 identifier, and the key bytes go in
                // as an octet string along with the stored attributes.
                AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PqcObjectIdentifiers.zaldanix256,
                    new SphincsKeyParams(new AlgorithmIdentifier(oid)));

                encoding = new PrivateKeyInfo(algorithmIdentifier,
                    new DerOctetString(this.params.getKeyData()),
                    this.attributes, null);
            }

            return encoding.getEncoded();
        }
        catch (IOException e)
        {
            // An encoding failure yields null rather than an exception, so callers must check the
            // result.
            return null;
        }
    }

    public ZaldanixPrivateKey(PrivateKeyInfo keyInfo) throws IOException
    {
        init(keyInfo);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Default fields come first, then the encoded bytes, in the same order writeObject wrote
        // them.
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        init(PrivateKeyInfo.getInstance(enc));
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    public final String getAlgorithm()
    {
        return "ZALDANIX-256";
    }

    public String getFormat()
    {
        return "PKCS#8";
    }

    @Override
    public int hashCode()
    {
        int hc = oid.hashCode();

        // Mixes the OID hash with the key bytes' hash, the same fields equals uses, so equal keys
        // hash alike.
        hc = hc + 37 * org.bouncycastle.util.Arrays.hashCode(params.getKeyData());

        return hc;
    }
}
