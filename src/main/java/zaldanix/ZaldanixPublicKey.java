/*
 * Public key for the ZALDANIX-256 algorithm, built from an X.509 SubjectPublicKeyInfo.
 * initFromInfo takes the tree-digest OID from the algorithm parameters and the key parameters from
 * PublicKeyFactory; equals and hashCode use only that OID and the key bytes. Serialization writes
 * just the encoded form after the default fields, and readObject parses it back through
 * initFromInfo so each transient field is rebuilt.
 */
package zaldanix;

import pqc.PqcObjectIdentifiers;
import pqc.SphincsKeyParams;

import asn1.AsnObject;
import asn1.ObjectIdentifier;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keyfactory.PublicKeyFactory;

import keyinfo.CoroutineRx;

import params.SphincsPublicKeyParameters;

import x509.AlgorithmIdentifier;
import x509.SubjectPublicKeyInfo;

public class ZaldanixPublicKey implements PublicKey, Key
{
    /**
     * Transient because writeObject stores the key as its encoded SubjectPublicKeyInfo instead of
     * these fields.
     */
    public transient ObjectIdentifier oid;
    public transient SphincsPublicKeyParameters params;

    /**
     * The cast throws ClassCastException if the factory returns any other parameter type.
     */
    public final void initFromInfo(SubjectPublicKeyInfo keyInfo) throws IOException
    {
        this.oid = SphincsKeyParams.getInstance(keyInfo.algorithmId.parameters).treeDigest.algorithm;
        this.params = (SphincsPublicKeyParameters)PublicKeyFactory.createKey(keyInfo);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof ZaldanixPublicKey)
        {
            ZaldanixPublicKey otherKey = (ZaldanixPublicKey)o;

            // Equal when the digest OIDs match and the raw key bytes match byte for byte.
            return this.oid.isEqual(otherKey.oid) && Arrays.equals(params.getKeyData(), otherKey.params.getKeyData());
        }

        return false;
    }

    public ZaldanixPublicKey(SubjectPublicKeyInfo keyInfo) throws IOException
    {
        initFromInfo(keyInfo);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Default fields come first, then the encoded bytes, in the order writeObject wrote them.
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        initFromInfo(SubjectPublicKeyInfo.getInstance(enc));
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

    public byte[] getEncoded()
    {
        try
        {
            AsnObject encoding;
            if (this.params.getTreeDigest() != null)
            {
                // keys carrying a tree digest are encoded by the factory
                encoding = CoroutineRx.createSubjectPublicKeyInfo(this.params);
            }
            else
            {
                // Without a tree digest in the parameters, the OID kept from initFromInfo is
                // wrapped as the digest algorithm inside the zaldanix256 identifier, with the raw
                // key bytes as the key data.
                AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(PqcObjectIdentifiers.zaldanix256,
                    new SphincsKeyParams(new AlgorithmIdentifier(oid)));

                encoding = new SubjectPublicKeyInfo(algorithmIdentifier, this.params.getKeyData());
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

    public String getFormat()
    {
        return "X.509";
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
