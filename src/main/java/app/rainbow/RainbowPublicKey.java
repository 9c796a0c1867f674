/*
 * Holds a Rainbow public key as a variable count plus coefficient arrays behind the PublicKey
 * interface. getEncoded wraps them in an X.509 SubjectPublicKeyInfo tagged with the Rainbow OID.
 * equals and hashCode work on array contents.
 */
package app.rainbow;

import bn.AlgorithmOids;
import bn.RainbowPublicKeyStructure;

import gj.DeliveryStatusMapper;

import ik.DerNull;

import java.security.PublicKey;

import ll.AlgorithmIdentifier;
import ll.SubjectPublicKeyInfo;

import sn.RainbowPublicKeyParams;

public class RainbowPublicKey
    extends Object
    implements PublicKey
{

    public int varCount;
    public short[][] coeffMatrices;
    public short[][] betaMatrices;
    public short[] deltaVector;

    public RainbowPublicKey(RainbowPublicKeyParams publicKeyParams)
    {
        this(publicKeyParams.varCount, publicKeyParams.coeffMatrices, publicKeyParams.betaMatrices, publicKeyParams.deltaVector);
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (o == null || !(o instanceof RainbowPublicKey))
        {
            return false;
        }

        RainbowPublicKey otherKey = (RainbowPublicKey)o;
        // The other key's beta matrices and delta vector are passed in as fresh copies, so the
        // comparison helpers only ever see copies of that key's arrays.
        return (varCount == otherKey.varCount
            && DeliveryStatusMapper.matricesEqual(coeffMatrices, otherKey.coeffMatrices)
            && DeliveryStatusMapper.matricesEqual(betaMatrices, otherKey.copyBetaMatrices())
            && DeliveryStatusMapper.vectorsEqual(deltaVector, org.bouncycastle.util.Arrays.clone(otherKey.deltaVector)));

    }

    @Override
    public byte[] getEncoded()
    {
        RainbowPublicKeyStructure publicKey = new RainbowPublicKeyStructure(varCount, coeffMatrices, betaMatrices, deltaVector);
        byte[] encoded = null;
        
        AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(AlgorithmOids.rainbow, DerNull.INSTANCE);
        try
        {
    		return new SubjectPublicKeyInfo(algorithmIdentifier, publicKey).getEncoded("DER");
    		
        }
        catch (Exception e)
        {
        	
        }

        // Any exception from encoding is swallowed in the catch above, so callers get null instead
        // of bytes.
        return encoded;

    }

    /**
     * public key consists of:
     * 
     * @param varCount
     * @param coeffMatrices
     * @param betaMatrices
     * @param deltaVector
     */
	public RainbowPublicKey(int varCount, short[][] coeffMatrices,
			short[][] betaMatrices, short[] deltaVector) {
		this.varCount = varCount;
		// Arrays are stored by reference; only copyBetaMatrices hands out copies.
		this.coeffMatrices = coeffMatrices;
		this.betaMatrices = betaMatrices;
		this.deltaVector = deltaVector;
	}
    
    public short[][] copyBetaMatrices()
    {
        // Allocates a new outer array and clones each row, so a caller changing the result leaves
        // this key's beta matrices intact.
        short[][] result = new short[betaMatrices.length][];
        for (int i = 0; i != result.length; i++)
        {
            result[i] = org.bouncycastle.util.Arrays.clone(betaMatrices[i]);
        }
        return result;
    }

	@Override
	public final String getAlgorithm() {
		return "Rainbow";
	}

	@Override
	public String getFormat() {
		// Matches the SubjectPublicKeyInfo structure that getEncoded produces.
		return "X.509";
	}


	public int hashCode()
    {
        // Same chain as the private key: with varCount 5 the hash is 185 before the coeffMatrices
        // hash is added.
        int hash = varCount;
        hash *= 37;
        
        hash += org.bouncycastle.util.Arrays.hashCode(coeffMatrices);
        hash *= 37;

        hash += org.bouncycastle.util.Arrays.hashCode(betaMatrices);
        hash *= 37;

        hash += org.bouncycastle.util.Arrays.hashCode(deltaVector);

        return hash;
    }
} // end class
