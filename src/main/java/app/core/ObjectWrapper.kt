/*
 * Holds one object in target and builds many unrelated operations on it: a byte writer, a
 * preferences flag reader, an EC public-key reader, X25519 agreement, Diffie-Hellman key
 * generation, a table-driven 512-bit multiplier, task and deferred-result callbacks, config
 * loading, barcode encoding and HTTP body conversion. A constructor, initForType, init or
 * initialize fills target. Every later method casts target to the one type it needs, so only the
 * methods that match how the instance was built work, and the others throw ClassCastException. The
 * multiplier needs buildDoublingTable before multiply. The agreement and key-pair methods need
 * init or initialize first.
 */
package app.core

import analytics.AnalyticsLogger

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.view.WindowManager

import androidx.collection.ArrayMap

import apicall.RemoteCall

import barcode.BarcodeWriter
import barcodeformats.Ean13Writer
import barcodematrix.BarcodeMatrix

import com.fasterxml.jackson.databind.ObjectReader
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType

import connpool.IdleConnectionPool

import converters.BodyConverter

import credentials.ClientCredentials

import cryptocore.AsymmetricKeyPairGenerator
import cryptocore.CryptoParameters
import cryptocore.PublicKeyReader
import cryptocore.SecretAgreement

import cryptoparams.AsymmetricKey
import cryptoparams.DeleteListingCoroutine
import cryptoparams.DhKeyGenParams
import cryptoparams.DhParams
import cryptoparams.DhPrivateKey
import cryptoparams.DhPublicKey
import cryptoparams.EcDomain
import cryptoparams.X25519PrivateKey
import cryptoparams.X25519PublicKey

import curve25519.Field25519

import db.EventReceiver

import deferred.DeferredResult
import deferred.ResultCallback

import dh.DhKeyHelper

import drawable.LazyBitmapDrawableResource

import encoding.Encodable

import filestore.FileStore

import gfmultiply.FieldMultiplier

import gmsconfig.ConfigLoader
import gmsconfig.ConfigSource

import httpbody.HttpBody

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.math.BigInteger
import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.TimeUnit

import keyframes.FloatAnimation

import keygen.KeyGenerationParams

import loadoptions.Options

import locationclient.LocationClient
import locationclient.LocationService
import locationclient.SettingsCallbackStub

import locationsettings.SettingsRequest

import mathutil.CoroutineRx

import messaging.RpcClient

import pathutil.PathUtils

import playservices.RemoteContext

import resource.Resource

import serviceclient.ServiceClient

import shapecontent.TrimPathContent

import streamio.Streams

import taskrunner.TaskScheduler

import tasks.CancelListener
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskSource

import transcode.Transcoder

class ObjectWrapper : Transcoder, ConfigSource, RemoteCall, CancelListener, ResultCallback, EventReceiver,
    TaskContinuation, BarcodeWriter, SecretAgreement, AsymmetricKeyPairGenerator, FieldMultiplier,
    PublicKeyReader, BodyConverter
{
    // The only state. Its runtime type decides which methods can be called. It stays null for
    // types 7, 17, 18 and 19 until a later call sets it.
    @JvmField
    var target: Any? = null

    // No-args factory
    companion object
    {
        // Type 21 makes target a fresh ByteArrayOutputStream, so instances from create are ready
        // for writeInt, writeBytes, writeKey and toByteArray1.
        @JvmStatic
        fun create(): ObjectWrapper = ObjectWrapper(21)
    }

    // Returns false when target is null, when it is not SharedPreferences (the failed cast is
    // caught and logged), or when the key is absent. Otherwise it returns the stored boolean.
    fun getBooleanFlag(key: String?): Boolean
    {
        try
        {
            val sharedPrefs: SharedPreferences = target?.let { it as SharedPreferences } ?: return false
            return sharedPrefs.getBoolean(key, false)
        }
        catch (t: Throwable)
        {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", t)
            return false
        }
    }

    constructor(wrapped: EcDomain)
    {
        target = wrapped
    }

    constructor(wrapped: RpcClient)
    {
        target = wrapped
    }

    constructor(wrapped: FileStore)
    {
        target = wrapped
    }

    constructor(wrapped: ConfigLoader)
    {
        target = wrapped
    }

    constructor(wrapped: SettingsRequest)
    {
        target = wrapped
    }

    constructor(wrapped: TaskSource)
    {
        target = wrapped
    }

    // Delegates to initForType, which picks the target object from the number.
    constructor(type: Int)
    {
        initForType(type)
    }

    constructor(wrapped: ObjectReader)
    {
        target = wrapped
    }

    constructor(wrapped: AssetManager)
    {
        target = wrapped
    }

    constructor(wrapped: com.google.firebase.database.snapshot.i_2)
    {
        target = wrapped
    }

    constructor(wrapped: AnalyticsLogger)
    {
        target = wrapped
    }

    // Keeps the group's overlay rather than the group, so removeOverlayView can cast target
    // straight to ViewGroupOverlay.
    constructor(group: ViewGroup)
    {
        target = group.getOverlay()
    }

    constructor(wrapped: IdleConnectionPool)
    {
        assignTarget(wrapped)
    }

    constructor(wrapped: Resources)
    {
        target = wrapped
    }

    // Type 14 stores the window manager's default display. Any other type tries the preferences
    // file through the remote context. If that context is missing or anything throws, target is
    // left null, which makes getBooleanFlag answer false.
    constructor(context: Context, type: Int)
    {
        if (type == 14)
        {
            val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            target = windowManager.getDefaultDisplay()
        }
        else
        {
            try
            {
                val context: Context? = RemoteContext.getRemoteContext(context)
                target = if (context != null)
                {
                    context.getSharedPreferences("google_ads_flags", 0)
                }
                else
                {
                    null
                }
            }
            catch (t: Throwable)
            {
                Log.w("GmscoreFlag", "Error while getting SharedPreferences ", t)
                target = null
            }
        }
    }

    // Reads one tag byte, then a point whose length comes from the curve's field size, and decodes
    // it against the EcDomain in target. A tag of 0 is rejected, and end of stream (-1) falls into
    // the invalid-encoding error as "0x-1".
    override fun readKey(inputStream: InputStream): AsymmetricKey
    {
        val dir: Int = inputStream.read()
        if (dir == 0)
        {
            throw IOException("Sender's public key invalid.")
        }
        var expLength = 0
        // "compressed" or "compressedEven" or "compressedOdd"
        if (dir == 2 || dir == 3)
        {
            // The compressed form carries one coordinate: a 256-bit field gives (256+7)/8 = 32
            // bytes, or 33 with the tag.
            expLength = ((target as EcDomain).curve.getFieldSize() + 7)/8
        }

        // "uncompressed" or "hybrid" or "hybridEven" or "hybridOdd"
        else if (dir == 4 || dir == 6 || dir == 7)
        {
            // Uncompressed and hybrid forms carry two coordinates, so a 256-bit field gives 64
            // bytes, or 65 with the tag.
            expLength = ((target as EcDomain).curve.getFieldSize() + 7)/8*2
        }
        else
        {
            throw IOException(
                "Sender's public key has invalid point encoding 0x"
                    .toString()
                    .plus(Integer.toString(dir, 16)))
        }
        // The tag stays in byte 0 because decodePoint receives the whole encoding; readFully fills
        // the remaining expLength bytes.
        val point = ByteArray(1 + expLength)
        point[0] = dir.toByte()
        Streams.readFully(inputStream, point, 1, point.size - 1)
        return DeleteListingCoroutine((target as EcDomain).curve.decodePoint(point), target as EcDomain)
    }

    // Deletes every file in the store whose name is not in the exclude list and whose recorded
    // version differs from the store's current version. Excluded names survive whatever their
    // version.
    override fun cleanupFiles(exclude: Any?)
    {
        val store: FileStore = target as FileStore
        val exclude: List<String> = exclude as List<String>
        val currentVersion: Int = store.versionSource.currentVersion()
        for (file in store.listFiles() as ArrayList<File>)
        {
            if (!exclude.contains(file.getName()) && FileStore.readVersion(file, true) != currentVersion)
            {
                FileStore.delete(file)
            }
        }
    }

    // Despite the name, this runs a settings check: target holds the SettingsRequest, and the
    // result goes back through a callback built on the given TaskSource.
    override fun requestLocationUpdates(settingsClient: Any?, taskSource: Any?)
    {
        val locationSettingsRequest_: SettingsRequest? = target as SettingsRequest?
        val settingsClient_: ServiceClient = settingsClient as LocationClient
        val taskSource_: TaskSource = taskSource as TaskSource

        val callback: SearchResultsPagingSourceFactory = SearchResultsPagingSourceFactory(taskSource_)
        // The connection is checked before getService is used below.
        settingsClient_.checkConnected()
        com.google.android.gms.common.internal.a_2.b(locationSettingsRequest_ != null,
              "locationSettingsRequest can't be null nor empty.")
        val listenerHolder: SettingsCallbackStub = SettingsCallbackStub(callback)
        (settingsClient_.getService() as LocationService).checkSettings(locationSettingsRequest_, listenerHolder, null)
    }

    fun toByteArray1(): ByteArray
    {
        return (target as ByteArrayOutputStream).toByteArray()
    }

    fun removeOverlayView(view: View?)
    {
        (target as ViewGroupOverlay).remove(view!!)
    }

    // Checked exceptions from write are rethrown unchecked. Returns this so writes can be chained.
    fun writeBytes(bytes: ByteArray?): ObjectWrapper
    {
        try
        {
            (target as ByteArrayOutputStream).write(bytes)
        }
        catch (e: Exception)
        {
            throw RuntimeException(e!!.message, e)
        }

        return this
    }

    // Writes big-endian: 0x01020304 becomes bytes 01 02 03 04. write keeps only the low eight bits
    // of each argument, so the sign extension from toByte has no effect.
    fun writeInt(v: Int): ObjectWrapper
    {
        (target as ByteArrayOutputStream).write((v ushr 24).toByte().toInt())
        (target as ByteArrayOutputStream).write((v ushr 16).toByte().toInt())
        (target as ByteArrayOutputStream).write((v ushr 8).toByte().toInt())
        (target as ByteArrayOutputStream).write(v.toByte().toInt())

        return this
    }

    // Appends the key's encoded bytes, with the same exception wrapping and chaining as
    // writeBytes.
    fun writeKey(key: Encodable): ObjectWrapper
    {
        try
        {
            (target as ByteArrayOutputStream).write(key.getEncoded())
        }
        catch (e: Exception)
        {
            throw RuntimeException(e!!.message, e)
        }

        return this
    }

    override fun logEvent(event: String?, bundle: Bundle?)
    {
        (target as AnalyticsLogger).logEvent("clx", event, bundle)
    }

    // Turns the task's Bundle into a token or an error. Keys are tried in order: registration_id
    // is returned, then unregistered is returned, then error is thrown. A null bundle, or a bundle
    // with none of these keys, ends in SERVICE_NOT_AVAILABLE.
    override fun then(task: PendingTask): Any?
    {
        val result: Bundle? = task.getResult(IOException::class.java) as Bundle?
        if (result == null)
        {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }

        val token: String? = result.getString("registration_id")
        if (token != null)
        {
            return token
        }
        var err: String? = result.getString("unregistered")
        if (err != null)
        {
            return err
        }
        err = result.getString("error")
        // The RST value gets its own message; any other error text becomes the exception message
        // unchanged.
        if ("RST" == err)
        {
            throw IOException("INSTANCE_ID_RESET")
        }

        if (err != null)
        {
            throw IOException(err)
        }

        // No error explicitly provided. Throw a generic IOException
        val response: String = result.toString()

        // The fresh Throwable only adds a stack trace to the log entry.
        Log.w("FirebaseMessaging", "Unexpected response: " + response, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")

    }

    // Options are ignored; the drawable is built from the Resources held in target.
    override fun transformBitmap(bitmap: Resource<Bitmap>?, options: Options?): Resource<BitmapDrawable>?
    {
        return LazyBitmapDrawableResource.obtain(target as Resources, bitmap)
    }

    // Completes the DeferredResult in target once. If it is already complete, the call returns
    // without changing the stored result or notifying anyone.
    fun setResult(result: Any?)
    {
        val source: DeferredResult<Any?> = target as DeferredResult<Any?>
        synchronized (source.lock)
        {
            if (source.complete)
            {
                return
            }

            source.complete = true
            source.result = result
        }
        // Listeners are dispatched after the lock is released, so they run without holding it.
        source.listeners.dispatch(source)
    }

    // Stores the parameters that generateKeyPair reads; an argument that is not DhKeyGenParams
    // fails the cast here.
    override fun initialize(params: KeyGenerationParams)
    {
        target = params as DhKeyGenParams
    }

    // Stores the private key that computeSharedSecret reads.
    override fun init(params: CryptoParameters)
    {
        target = params as X25519PrivateKey
    }

    override fun onCanceled()
    {
        (target as TaskSource).task.cancel()
    }

    // Matches the 32 bytes that computeSharedSecret writes at the given offset.
    override fun getAgreementSize(): Int
    {
        return 32
    }

    // Follows the same first-completion rule as setResult, but stores the exception instead of a
    // result.
    fun setException(e: Exception)
    {
        val source: DeferredResult<Any?> = target as DeferredResult<Any?>
        synchronized (source.lock)
        {
            if (source.complete)
            {
                return
            }

            source.complete = true
            source.exception = e
        }
        source.listeners.dispatch(source)
    }

    // Computes the X25519 shared value from the private key in target and the peer's 32-byte
    // u-coordinate, writing 32 bytes into out at offset. out needs at least offset + 32 bytes, and
    // an all-zero result is rejected.
    override fun computeSharedSecret(publicKey: CryptoParameters, out: ByteArray, offset: Int)
    {
        val privateKey: X25519PrivateKey = target as X25519PrivateKey
        val peerKey: X25519PublicKey = publicKey as X25519PublicKey
        val u = ByteArray(32)
        System.arraycopy(peerKey.encoded, 0, u, 0, 32)
        val k: ByteArray = privateKey.encoded

        // Scalar as little-endian words, clamped
        val n = IntArray(8)
        // Each group of four bytes becomes one int, lowest byte first: key bytes 01 02 03 04 give
        // n[0] = 0x04030201.
        for (word in 0 until 8)
        {
            val pos0 = word * 4 + 0
            val bytes0 = k[pos0].toInt() and 0xff
            val pos1 = pos0 + 1
            val bytes01 = bytes0 or ((k[pos1].toInt() and 0xff) shl 8)
            val pos2 = pos1 + 1
            val bytes012 = bytes01 or ((k[pos2].toInt() and 0xff) shl 16)
            n[word] = (k[pos2 + 1].toInt() shl 24) or bytes012
        }
        // Clamping clears the low three bits and bit 255 and sets bit 254, so the ladder always
        // starts from a set bit 254.
        n[0] = n[0] and 7.inv()
        n[7] = n[7] and 0x7fffffff
        n[7] = n[7] or 0x40000000

        // x1 keeps the peer's u, while (x2, z2) and (x3, z3) are the ladder's two projective
        // working points.
        val x1 = IntArray(10)
        Field25519.decode(u, 0, x1)
        val x2 = IntArray(10)
        Field25519.copy(x1, 0, x2, 0)
        val z2 = IntArray(10)
        z2[0] = 1
        val x3 = IntArray(10)
        x3[0] = 1
        val z3 = IntArray(10)
        val t1 = IntArray(10)
        val t2 = IntArray(10)

        // Montgomery ladder over the scalar bits
        var bit = 254
        // Swap starts at 1 because the first swap is decided by bit 253 XOR the forced bit 254.
        var swap = 1
        while (true)
        {
            Field25519.addSubtract(x3, z3, t1, x3)
            Field25519.addSubtract(x2, z2, z3, x2)
            Field25519.multiply(t1, x2, t1)
            Field25519.multiply(x3, z3, x3)
            Field25519.square(z3, z3)
            Field25519.square(x2, x2)
            Field25519.subtract(z3, x2, t2)
            Field25519.multiplyByInt(t2, 121666, z2)
            Field25519.add(z2, x2, z2)
            Field25519.multiply(z2, t2, z2)
            Field25519.multiply(x2, z3, x2)
            Field25519.addSubtract(t1, x3, x3, z3)
            Field25519.square(x3, x3)
            Field25519.square(z3, z3)
            Field25519.multiply(z3, x1, z3)
            // Each pass steps one bit down. Swapping only when the new bit differs from the
            // previous one keeps the points in order through conditionalSwap rather than an if on
            // key bits.
            bit--
            val kt = (n[bit ushr 5] ushr (bit and 0x1f)) and 1
            val doSwap = swap xor kt
            Field25519.conditionalSwap(doSwap, x2, x3)
            Field25519.conditionalSwap(doSwap, z2, z3)
            // The loop exits right after bit 2 is read, and clamping made that bit zero. The
            // lowest scalar bits are then handled by plain doublings with no swaps.
            if (bit < 3)
            {
                // Three final doublings for the cleared low bits
                for (round in 0 until 3)
                {
                    val sum = IntArray(10)
                    val diff = IntArray(10)
                    Field25519.addSubtract(x2, z2, sum, diff)
                    Field25519.square(sum, sum)
                    Field25519.square(diff, diff)
                    Field25519.multiply(sum, diff, x2)
                    Field25519.subtract(sum, diff, sum)
                    Field25519.multiplyByInt(sum, 121666, z2)
                    Field25519.add(z2, diff, z2)
                    Field25519.multiply(z2, sum, z2)
                }
                // Leaves projective form by dividing x2 by z2, then normalizes so the encoding is
                // canonical.
                Field25519.invert(z2, z2)
                Field25519.multiply(x2, z2, x2)
                Field25519.normalize(x2)
                // Writes the ten-limb value as two 16-byte halves, limbs from index 0 then from
                // index 5.
                Field25519.encode(x2, 0, out, offset)
                Field25519.encode(x2, 5, out, offset + 16)
                if (org.bouncycastle.util.Arrays.areAllZeroes(out, offset, 32))
                {
                    throw IllegalStateException("X25519 agreement failed")
                }
                return
            }
            swap = kt
        }
    }


    // Builds a 256-entry table in target where entry k is x multiplied by the byte value k, for
    // multiply to use. Entry 1 holds x itself, and entry 0 stays all zero. If target already holds
    // a table whose entry 1 equals x, the rebuild is skipped.
    override fun buildDoublingTable(x: LongArray)
    {
        if (target == null)
            target = Array<LongArray>(256) { LongArray(8) }
        else
        {
            val t: LongArray = (target as Array<LongArray>)[1]

            // ORs the XOR of every word pair, so diff is zero only when all eight words match.
            val diff: Long = (x[0] xor t[0]) or (x[1] xor t[1]) or
                (x[2] xor t[2]) or (x[3] xor t[3]) or
                (x[4] xor t[4]) or (x[5] xor t[5]) or
                (x[6] xor t[6]) or (x[7] xor t[7])
            if (diff == 0L)
            {
                return
            }
        }

        CoroutineRx.copy(x, (target as Array<LongArray>)[1])
        // Each even entry is its half-index entry doubled, and each odd entry adds x: entry 6 is
        // entry 3 shifted left one bit, and entry 7 is entry 6 XOR entry 1.
        var i = 2
        while (i < 256)
        {
            val u: LongArray = (target as Array<LongArray>)[i shr 1]
            val v: LongArray = (target as Array<LongArray>)[i]

            // The arithmetic shift turns word 7's top bit into all ones or zero, so 0x125 is
            // folded into the low word only when a bit leaves word 7. Its set bits 0, 2, 5 and 8
            // match the shifts multiply uses for the same reduction.
            v[0] = (u[0] shl 1) xor ((u[7] shr 63) and 0x125L)
            for (j in 1 until 8)
            {
                v[j] = (u[j] shl 1) or (u[j - 1] ushr 63)
            }

            CoroutineRx.xor((target as Array<LongArray>)[i], (target as Array<LongArray>)[1], (target as Array<LongArray>)[i + 1])
            i += 2
        }
    }

    // Multiplies the 512-bit value x, read as 64 bytes, by the value whose table was built, and
    // writes the product back into x. It applies Horner's rule one byte at a time, starting from
    // the top byte of x[7], so buildDoublingTable must have run first.
    override fun multiply(x: LongArray)
    {
        val z = LongArray(8)
        CoroutineRx.copy((target as Array<LongArray>)[(x[7] ushr 56).toInt() and 0xff], z)
        for (i in 62 downTo 0)
        {
            val z0 = z[0]
            val z1 = z[1]
            val z2 = z[2]
            val z3 = z[3]
            val z4 = z[4]
            val z5 = z[5]
            val z6 = z[6]
            val z7 = z[7]
            // Shift left by one byte and reduce the overflowing byte
            val overflow = z7 ushr 56
            z[0] = (z0 shl 8) xor overflow xor (overflow shl 2) xor (overflow shl 5) xor (overflow shl 8)
            z[1] = (z1 shl 8) or (z0 ushr 56)
            z[2] = (z2 shl 8) or (z1 ushr 56)
            z[3] = (z3 shl 8) or (z2 ushr 56)
            z[4] = (z4 shl 8) or (z3 ushr 56)
            z[5] = (z5 shl 8) or (z4 ushr 56)
            z[6] = (z6 shl 8) or (z5 ushr 56)
            z[7] = (z7 shl 8) or (z6 ushr 56)
            // Byte i of x sits in word i/8 at bit (i mod 8)*8, so byte 62 is bits 48..55 of x[7].
            CoroutineRx.xor((target as Array<LongArray>)[(x[i ushr 3] ushr ((i and 7) shl 3)).toInt() and 0xff], z, z)
        }
        CoroutineRx.copy(z, x)
    }

    // The body is closed in finally, so it is released whether readValue returns or throws.
    override fun convert(body: Any?): Any?
    {
        val responseBody: HttpBody = body as HttpBody
        try
        {
            return (target as ObjectReader).readValue(responseBody.content())
        }
        finally
        {
            responseBody.close()
        }
    }

    // Draws a private exponent x from the stored parameters and random source, then sets y = g^x
    // mod p. With p = 23, g = 5 and x = 6 this gives y = 15625 mod 23 = 8. Requires initialize
    // first, and the random source must be a SecureRandom or the cast fails.
    override fun generateKeyPair(): ClientCredentials {
        val helper: DhKeyHelper = DhKeyHelper.INSTANCE
        val params: DhKeyGenParams = target as DhKeyGenParams
        val dhParams: DhParams = params.parameters

        val x: BigInteger = DhKeyHelper.calculatePrivate(dhParams, params.random as SecureRandom)
        val y: BigInteger = dhParams.g.modPow(x, dhParams.p)

        return ClientCredentials(DhPublicKey(y, dhParams), DhPrivateKey(x, dhParams))
    }

    override fun encodeBarcode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: Map<EncodeHintType, *>?): BarcodeMatrix?
    {
        // UPC-A input is accepted by prefixing a zero and encoding it as EAN-13, so "12345678901"
        // becomes "012345678901". Any other format is rejected.
        if (format != BarcodeFormat.UPC_A)
        {
            throw IllegalArgumentException("Can only encode UPC-A, but got ".plus(format))
        }

        return (target as Ean13Writer).encodeBarcode("0".plus(contents), BarcodeFormat.EAN_13, width, height, hints)
    }

    // Reads every row from the config URI into a map from column 0 to column 1. Returns an empty
    // map when the query returns null or no rows. use closes the cursor on every path, and
    // duplicate keys keep the last row's value.
    override fun load(): Any?
    {
        val loader: ConfigLoader = target as ConfigLoader
        val cursor: Cursor = loader.contentResolver.query(loader.uri, ConfigLoader.PROJECTION, null, null, null) ?: return emptyMap<Any?, Any?>()
        cursor.use {
            val count: Int = cursor!!.getCount()
            if (count == 0)
            {
                return emptyMap<Any?, Any?>()
            }

            val flagMap: MutableMap<String?, String?>
            // Up to 256 entries use the compact ArrayMap. Larger results use a HashMap sized to
            // count with load factor 1.0, so it does not rehash while filling.
            if (count <= 256)
            {
                flagMap = ArrayMap(count)
            }
            else
            {
                flagMap = HashMap(count, 1.0f)
            }

            while (cursor!!.moveToNext())
            {
                flagMap[cursor!!.getString(0)] = cursor!!.getString(1)
            }

            return flagMap
        }
    }

    // Applies each visible trim path in target to path, last list entry first, skipping null and
    // hidden entries. Start and end are divided by 100 and offset by 360, so values 25, 75 and 90
    // become 0.25, 0.75 and 0.25.
    fun applyPath(path: Path?)
    {
        val trimPaths: List<*> = target as List<*>
        for (i in trimPaths.indices.reversed())
        {
            val trimPath: TrimPathContent? = trimPaths.get(i) as TrimPathContent?
            val pathMeasure: ThreadLocal<PathMeasure> = PathUtils.threadPathMeasure
            if (trimPath != null && !trimPath.hidden)
            {
                PathUtils.applyTrimPath(path, (trimPath.startAnimation as FloatAnimation).getFloatValue() / 100f, (trimPath.endAnimation as FloatAnimation).getFloatValue() / 100f, (trimPath.offsetAnimation as FloatAnimation).getFloatValue() / 360f)
            }
        }
    }

    // Types 7 and 17 to 19 leave target null, and 16 builds a connection pool from
    // TaskScheduler.DEFAULT, 5, 5 and minutes. Unlisted numbers get an empty ArrayList, which is
    // the list shape applyPath reads.
    private fun initForType(type: Int) {
        when (type)
        {
            7 -> {}
            9 -> target = DeferredResult<Any?>()
            11 -> target = com.google.firebase.database.snapshot.f_2.e
            13 -> target = Ean13Writer()
            16 ->
            {
                val unit: TimeUnit = TimeUnit.MINUTES
                assignTarget(IdleConnectionPool(TaskScheduler.DEFAULT, 5, 5L, unit))
            }
            17, 18, 19 -> {}
            21 -> target = ByteArrayOutputStream()
            else -> target = ArrayList<Any?>()
        }
    }

    private fun assignTarget(wrapped: IdleConnectionPool?) {
        target = wrapped
    }
}
