/*
 * Holds a Rainbow private key as its coefficient arrays and layer list behind the PrivateKey
 * interface. Both constructors just store the arrays. getEncoded wraps them in a PKCS#8
 * PrivateKeyInfo tagged with the Rainbow OID. equals and hashCode both work from array contents
 * and per-layer equality, so they agree with each other.
 */
package app.rainbow;

import bn.AlgorithmOids;
import bn.RainbowPrivateKeyStructure;

import el.PrivateKeyInfo;

import gj.DeliveryStatusMapper;

import gn.Layer;

import ik.DerNull;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import ll.AlgorithmIdentifier;

import sn.RainbowPrivateKeyParams;

public class RainbowPrivateKey
    implements PrivateKey
{

	public short[][] alphaMatrices;
	public short[] betaVector;
	public short[][] gammaMatrices;
	public short[] deltaVector;
	public int[] vinegarIndices;
	public Layer[] layerInfo;
	

	public RainbowPrivateKey(RainbowPrivateKeyParams privateKeyParams) {
		this(privateKeyParams.alphaMatrices, privateKeyParams.betaVector, privateKeyParams.gammaMatrices,
				privateKeyParams.deltaVector, privateKeyParams.vinegarIndices, privateKeyParams.layers);
	}
	
	@Override
    public boolean equals(Object o)
    {
        if (o == null || !(o instanceof RainbowPrivateKey))
        {
            return false;
        }
        else
        {
            RainbowPrivateKey other = (RainbowPrivateKey)o;
            // Because & binds tighter than &&, vinegarIndices is checked together with
            // deltaVector, and only after the three earlier comparisons pass.
            boolean isEqual = (DeliveryStatusMapper.matricesEqual(alphaMatrices, other.alphaMatrices)
                && DeliveryStatusMapper.matricesEqual(gammaMatrices, other.gammaMatrices)
                && DeliveryStatusMapper.vectorsEqual(betaVector, other.betaVector)
                && DeliveryStatusMapper.vectorsEqual(deltaVector, other.deltaVector) & Arrays.equals(vinegarIndices, other.vinegarIndices));

            // compare layer info
            if (layerInfo.length != other.layerInfo.length) {
            	// Returning on a length mismatch keeps the loop below from indexing past the end
            	// of the shorter array.
            	return false;
            }
            for (int i = layerInfo.length - 1; i >= 0; i--) {
            	// The &= keeps folding in results, so every layer's equals runs even after a
            	// mismatch.
            	isEqual &= (layerInfo[i].equals(other.layerInfo[i]));
            }
            return isEqual;
        }
    }

    @Override
    public byte[] getEncoded()
    {
        RainbowPrivateKeyStructure privKey = new RainbowPrivateKeyStructure(
            alphaMatrices, betaVector, gammaMatrices, deltaVector, vinegarIndices, layerInfo);
        byte[] encoded = null;
        try
        {
            AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(AlgorithmOids.rainbow, DerNull.INSTANCE);
            return new PrivateKeyInfo(algorithmIdentifier, privKey, null,  null).getEncoded();
        }
        catch (IOException e)
        {
        	
        }
        // The empty catch falls through to here, so an IOException during encoding yields null
        // rather than bytes.
        return encoded;

    }

    /**
     * private key consist of:
     * @param alphaMatrices
     * @param betaVector
     * @param gammaMatrices
     * @param deltaVector
     * @param vinegarIndices
     * @param layerInformation
     */
	public RainbowPrivateKey(short[][] alphaMatrices, short[] betaVector,
			short[][] gammaMatrices, short[] deltaVector,
			int[] vinegarIndices, Layer[] layerInformation) {
		// Arrays are kept by reference, not copied, so later changes made by the caller show
		// through this key.
		this.alphaMatrices = alphaMatrices;
		this.betaVector = betaVector;
		this.gammaMatrices = gammaMatrices;
		this.deltaVector = deltaVector;
		this.vinegarIndices = vinegarIndices;
		this.layerInfo = layerInformation;
	}

	@Override
	public final String getAlgorithm() {
		return "Rainbow";
	}

	@Override
	public String getFormat() {
		// Matches the PrivateKeyInfo structure that getEncoded produces.
		return "PKCS#8";
	}

    /**
     * @return Returns the hashed representation of this private key.
     */
    public int hashCode()
    {
        // Multiply-by-37-then-add chain: for two layers the hash starts at 2*37 = 74 before the
        // alphaMatrices hash is added; layers are then folded in last to first, each as hash*37
        // plus its own hash.
        int hash = layerInfo.length;
        hash *= 37;

        hash += org.bouncycastle.util.Arrays.hashCode(alphaMatrices);
        hash *= 37;

        hash += org.bouncycastle.util.Arrays.hashCode(betaVector);
        hash *= 37;

        hash += org.bouncycastle.util.Arrays.hashCode(gammaMatrices);
        hash *= 37;

        hash += org.bouncycastle.util.Arrays.hashCode(deltaVector);
        hash *= 37;

        hash += org.bouncycastle.util.Arrays.hashCode(vinegarIndices);

        // include layer info
        for (int i = layerInfo.length - 1; i >= 0; i--)
        {
           hash = hash * 37 + layerInfo[i].hashCode();
        }
        return hash;
    }
	
}
