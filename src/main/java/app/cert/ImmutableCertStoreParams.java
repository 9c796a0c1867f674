package app.cert;

import java.security.cert.CertStoreParameters;

/**
 * CertStoreParameters without any state; cloning hands back the same instance.
 */
public class ImmutableCertStoreParams
        implements CertStoreParameters
{
    /**
     * Having no fields, handing back the same instance cannot be told apart from a copy.
     */
    public Object clone()
    {
        return this; // we're already immutable!
    }
}
