/*
 * Wraps an ASN.1 name sequence as a java.security.Principal by extending DistinguishedName. Each
 * constructor reduces its input to what the parent takes: a certificate's subject, DER bytes or
 * another name. getEncoded and getName return the parent's DER form and string form.
 */
package app.cert;

import ik.Asn1InputStream;
import ik.Asn1Sequence;

import java.io.IOException;
import java.security.Principal;

import ll.DistinguishedName;

/**
 * A Principal backed by an ASN.1 name sequence.
 */
public class DistinguishedNamePrincipal
    extends DistinguishedName
    implements Principal
{

	public DistinguishedNamePrincipal(jl.CertificateData x509Cert)
	{
		super(x509Cert.subject);
	}

    public DistinguishedNamePrincipal(
        byte[]          bytes)
        throws IOException
    {
        super(toSequence(bytes));
    }

    private static Asn1Sequence toSequence(byte[] bytes) throws IOException
    {
        Asn1InputStream aIn = new Asn1InputStream(bytes);

        try
        {
            return Asn1Sequence.getInstance(aIn.readObject());
        }
        catch (IllegalArgumentException e)
        {
            // A decoded object that is not a sequence surfaces as IOException, the exception this
            // constructor declares.
            throw new IOException("not an ASN.1 Sequence: " + e);
        }
    }

    public DistinguishedNamePrincipal(DistinguishedName seq)
    {
        super((Asn1Sequence)seq.toASN1Primitive());
    }

    public byte[] getEncoded()
    {
        try
        {
            return this.getEncoded("DER");
        }
        catch (IOException e)
        {
            // Principal's getEncoded declares no checked exception, so an encoding failure is
            // rethrown unchecked.
            throw new RuntimeException(e.toString());
        }
    }

    public String getName()
    {
        return this.toString();
    }
}
