/*
 * Gathers unrelated top-level helpers: coroutine context merging and frame lookup, an RSA key pair
 * in the Android keystore, an EGL query for the GL texture limit, a rectangle-to-rectangle matrix,
 * texture-matrix rotation and flips, stream readers, small list factories and stderr logging. Two
 * nullable globals hold the only shared state. b_2 is filled by a or b, and a_3 is filled by h.
 * Code that reads either global must call the matching setup function first, because both stay
 * null until then.
 */
@file:JvmName("a_2")

package com.facebook.imagepipeline.systrace

import android.content.SharedPreferences
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.widget.EditText
import androidx.activity.t
import com.example.BioMedicalWaste.ViewTouchListener
import com.example.imeddeskchatbot.Util.CallbackHandler
import com.facebook.imagepipeline.cache.s
import java.io.IOException
import java.io.InputStream
import java.io.PrintStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import javax.security.auth.x500.X500Principal
import kotlin.collections.builders.c
import kotlin.collections.i
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d
import kotlin.reflect.jvm.internal.impl.descriptors.x
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.e
import kotlin.reflect.jvm.internal.impl.name.g
import kotlin.text.p
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.h2
import kotlinx.coroutines.i2
import kotlinx.coroutines.l0
import kotlinx.coroutines.n0
import kotlinx.coroutines.v

/**
 * Stays null until h runs, and is created only once after that.
 */
@JvmField
var a_3: s? = null

/**
 * Set by a when the keystore already holds the entry, or by b when a new pair is generated. It
 * stays null if both lookup and generation fail.
 */
@JvmField
var b_2: KeyPair? = null

/**
 * Returns null unless the continuation is a stack frame and the context has an element under i2.a.
 * The walk starts from the caller of the given frame, so the frame itself is never checked. It
 * climbs callerFrame links until it finds an h2, reaches an l0 frame or runs out of callers. Only
 * a found h2 gets d0 called with the context and oldValue.
 */
fun A(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): h2? {
    if (continuation !is CoroutineStackFrame) return null
    var next: h2? = null
    if (context[i2.a] == null) return next
    var repeat: CoroutineStackFrame = continuation
    while (repeat !is l0) {
        repeat = repeat.callerFrame ?: break
        if (repeat is h2) {
            next = repeat
            break
        }
    }
    next?.d0(context, oldValue)
    return next
}

// Loads the stored RSA key pair, generating one when it is missing
fun a(activity: t): SharedPreferences {
    if (b_2 == null) {
        try {
            val km = KeyStore.getInstance("AndroidKeyStore")
            km.load(null)
            val keyIdentifierName = "PayUKeyAlias"
            val privateKeyEntry = km.getEntry(keyIdentifierName, null)
            // A missing alias does not produce a PrivateKeyEntry, so this branch generates a fresh
            // pair. Any exception from loading or lookup also falls back to generation.
            if (privateKeyEntry is KeyStore.PrivateKeyEntry) {
                val privateKey =
                    privateKeyEntry.privateKey
                val publicKey = privateKeyEntry.certificate.publicKey
                b_2 = KeyPair(publicKey, privateKey)
            } else {
                b()
            }
        } catch (ex: Exception) {
            b()
        }
    }
    // The preferences are returned whether or not a key pair was obtained. Mode 0 is
    // Context.MODE_PRIVATE.
    return activity.getSharedPreferences("OTP_PARSER_PREF", 0)
}

/**
 * Creates the RSA pair inside the Android keystore under the same alias that a looks up, for
 * encryption and decryption with SHA-256, ECB and PKCS#1 padding. On failure it only prints the
 * exception and leaves b_2 unchanged.
 */
fun b() {
    try {
        val start: Calendar = GregorianCalendar()
        val end: Calendar = GregorianCalendar()
        // The certificate is valid from the moment of generation until one year later.
        end.add(Calendar.YEAR, 1)
        val kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
        val spec = KeyGenParameterSpec.Builder(
            "PayUKeyAlias",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setCertificateSubject(
                X500Principal("CN=" + "PayUKeyAlias")
            )
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setCertificateSerialNumber(BigInteger.valueOf(1337))
            .setCertificateNotBefore(start.getTime())
            .setCertificateNotAfter(end.getTime())
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            .build()
        kpGenerator.initialize(spec)
        b_2 = kpGenerator.generateKeyPair()
    } catch (e: Exception) {
        println(e)
    }
}

// Method name followed by its parameter and return type descriptors
fun c(method: Method): String {
    // Parameter pieces are joined with no separator, so two parameters give name + "(" + first +
    // second + ")" + return piece.
    return method.name + method.parameterTypes.joinToString("", "(", ")") { d.b(it) } +
            d.b(method.returnType)
}

/**
 * Returns a new [ArrayList] containing the given elements.
 */
fun d(vararg elements: Any?): ArrayList<Any?> =
    if (elements.isEmpty()) ArrayList() else ArrayList(i(elements, true))

/**
 * The builder is marked with c_2 after j() runs. It is returned only when builder.b is above zero;
 * otherwise the shared c.d is returned in its place.
 */
fun e(builder: c<*>): c<*> {
    builder.j()
    builder.c_2 = true
    return if (builder.b > 0) builder else c.d
}

/**
 * If neither context passes the v.c fold, they are merged with plain +, where elements of second
 * replace those of first that have the same key. Otherwise first is folded element by element
 * starting from an empty context, and that fold may change the remaining part of second.
 */
fun f(
    first: CoroutineContext,
    second: CoroutineContext,
    forNewCoroutine: Boolean
): CoroutineContext {
    val firstCombined: Boolean = first.fold(false, v.c)
    val secondCombined: Boolean = second.fold(false, v.c)
    if (!firstCombined && !secondCombined) return first + second
    // The ObjectRef lets the fold step replace the leftover second context, and the updated value
    // is read after the fold finishes.
    val plus = Ref.ObjectRef<CoroutineContext>()
    plus.element = second
    val result = first.fold<CoroutineContext>(EmptyCoroutineContext, p(plus, forNewCoroutine, 2))
    if (secondCombined) {
        plus.element = (plus.element).fold<CoroutineContext>(EmptyCoroutineContext, v.b)
    }
    return result + plus.element
}

fun g(resolver: e, index: Int): kotlin.reflect.jvm.internal.impl.name.b {
    return kotlin.reflect.jvm.internal.impl.name.b.f(resolver.a(index), resolver.b(index))
}

fun h() {
    // Once a_3 is set, later calls skip the lock entirely.
    if (a_3 == null) {
        // Locks on this file's own class object
        synchronized<Unit>(Class.forName("com.facebook.imagepipeline.systrace.a_2")) {
            a_3 = s()
        }
    }
}

fun i(list: List<*>): Int {
    // Gives the last valid index, so an empty list yields -1.
    return list.size - 1
}

/**
 * Builds a throwaway EGL setup (default display, 64x64 pbuffer, OpenGL ES 2 context) only to read
 * GL_MAX_TEXTURE_SIZE. It then tears everything down. If no config matches, it returns 0 without
 * creating a surface or context.
 */
fun j(): Int {
    val dpy = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    val vers = IntArray(2)
    EGL14.eglInitialize(dpy, vers, 0, vers, 1)

    val configAttr = intArrayOf(
        EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
        EGL14.EGL_LEVEL, 0,
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
        EGL14.EGL_NONE
    )
    val configs = arrayOfNulls<EGLConfig?>(1)
    val numConfig = IntArray(1)
    EGL14.eglChooseConfig(dpy, configAttr, 0, configs, 0, configs.size, numConfig, 0)
    if (numConfig[0] == 0) {
        return 0
    }
    val config = configs[0]

    val surfAttr = intArrayOf(
        EGL14.EGL_WIDTH, 64,
        EGL14.EGL_HEIGHT, 64,
        EGL14.EGL_NONE
    )
    val surf = EGL14.eglCreatePbufferSurface(dpy, config, surfAttr, 0)

    val ctxAttrib = intArrayOf(
        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
        EGL14.EGL_NONE
    )
    val ctx = EGL14.eglCreateContext(dpy, config, EGL14.EGL_NO_CONTEXT, ctxAttrib, 0)

    // The GL query below reads a value only while a context is current on this thread.
    EGL14.eglMakeCurrent(dpy, surf, surf, ctx)

    val maxTextureSize = IntArray(1)
    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)

    // The context is unbound before the surface, context and display are released.
    EGL14.eglMakeCurrent(dpy, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
    EGL14.eglDestroySurface(dpy, surf)
    EGL14.eglDestroyContext(dpy, ctx)
    EGL14.eglTerminate(dpy)

    return maxTextureSize[0]
}

fun k(resolver: e, index: Int): g {
    return g.d(resolver.getString(index))
}

/**
 * Maps rect1 onto rect2. align is checked for "none" and for the xMid, xMax, YMid and YMax tokens.
 * For example, a 100x50 source into a 200x200 target with meetOrSlice 0 and "xMidYMid" starts from
 * scales 2 and 4 and keeps 2. That gives translateX 0 and translateY (200-100)/2 = 50.
 */
fun l(rect1: RectF, rect2: RectF, align: String, meetOrSlice: Int): Matrix {
    val src_x = rect1.left.toDouble()
    val src_y = rect1.top.toDouble()
    val src_w = rect1.width().toDouble()
    val src_h = rect1.height().toDouble()
    val dst_x = rect2.left.toDouble()
    val dst_y = rect2.top.toDouble()
    val dst_w = rect2.width().toDouble()
    val dst_h = rect2.height().toDouble()
    var scaleX = dst_w / src_w
    var scaleY = dst_h / src_h
    var translateX = dst_x - scaleX * src_x
    var translateY = dst_y - scaleY * src_y
    // meetOrSlice 0 uses the smaller scale, 1 the larger; 2 scales uniformly and centres
    if (meetOrSlice == 2) {
        val meetScale = Math.min(scaleX, scaleY)
        val offsetY: Double
        // For a scale above 1 the centring offsets are measured in source units, otherwise in
        // destination units. This branch ignores align.
        if (meetScale > 1.0) {
            translateX -= (dst_w / meetScale - src_w) / 2.0
            offsetY = dst_h / meetScale - src_h
        } else {
            translateX -= (dst_w - src_w * meetScale) / 2.0
            offsetY = dst_h - src_h * meetScale
        }
        translateY -= offsetY / 2.0
        scaleX = meetScale
        scaleY = meetScale
    } else {
        // With align "none", the two scales stay independent, so the source stretches to fill the
        // destination exactly.
        if (align != "none" && meetOrSlice == 0) {
            scaleX = Math.min(scaleX, scaleY)
            scaleY = scaleX
        } else if (align != "none" && meetOrSlice == 1) {
            scaleX = Math.max(scaleX, scaleY)
            scaleY = scaleX
        }
        if (align.contains("xMid")) translateX += (dst_w - src_w * scaleX) / 2.0
        if (align.contains("xMax")) translateX += dst_w - src_w * scaleX
        if (align.contains("YMid")) translateY += (dst_h - src_h * scaleY) / 2.0
        if (align.contains("YMax")) translateY += dst_h - src_h * scaleY
    }
    val m = Matrix()
    // Post-translate followed by pre-scale means each point is scaled first and then moved.
    m.postTranslate(translateX.toFloat(), translateY.toFloat())
    m.preScale(scaleX.toFloat(), scaleY.toFloat())
    return m
}

fun m(check: kotlin.reflect.jvm.internal.impl.util.e, descriptor: x): String? {
    // Returns null when check.b accepts the descriptor, otherwise the check's description.
    return if (!check.b(descriptor)) check.description else null
}

fun n(camera: Camera?): Boolean {
    return if (camera != null) {
        val parameters = camera.parameters
        // With no current flash mode the answer is false without consulting the supported list.
        if (parameters.flashMode == null) {
            false
        } else {
            val supportedFlashModes = parameters.supportedFlashModes
            // Is flash supported?
            !(supportedFlashModes == null || supportedFlashModes.isEmpty() ||
                    (supportedFlashModes.size == 1 && supportedFlashModes.get(
                        0
                    ) == Camera.Parameters.FLASH_MODE_OFF))
        }
    } else false
}

fun o(vararg elements: Any?): List<Any?> =
    if (elements.size > 0) elements.asList() else kotlin.collections.s.a_3

fun p(element: Any?): List<Any?> {
    // Null gives the same shared list as o, and any other value gives an immutable one-element
    // list.
    return if (element != null) Collections.singletonList(element) else kotlin.collections.s.a_3
}

fun q(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
    // Merges for a new coroutine, then adds n0.a when the result has no ContinuationInterceptor
    // and is not already n0.a itself.
    val k1 = f(scope.coroutineContext, context, true)
    val b = n0.a
    if (k1 !== b && k1[ContinuationInterceptor] == null) {
        return k1 + b
    }
    return k1
}

fun r(list: List<Any?>): List<Any?> {
    // Zero elements map to the shared list and one element to a fresh singleton. Larger lists are
    // returned as the same instance.
    return if (0 == list.size) {
        kotlin.collections.s.a_3
    } else if (1 == list.size) {
        Collections.singletonList(list.get(0))
    } else {
        list
    }
}

fun s(matrix: FloatArray, rotation: Float) {
    // Rotates by rotation degrees about the z axis through (0.5, 0.5), by moving that point to the
    // origin, rotating and moving it back. The matrix array is changed in place.
    android.opengl.Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
    android.opengl.Matrix.rotateM(matrix, 0, rotation, 0.0f, 0.0f, 1.0f)
    android.opengl.Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
}

fun t(matrix: FloatArray) {
    // Mirrors y about 0.5 so that y becomes 1 - y; for example, 0.2 maps to 0.8.
    android.opengl.Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
    android.opengl.Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
    android.opengl.Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
}

/**
 * Builds an int from numBytes single bytes. For bytes 0x01, 0x02, little-endian gives 0x0201 (513)
 * and big-endian gives 0x0102 (258).
 */
fun u(stream: InputStream, numBytes: Int, littleEndian: Boolean): Int {
    var result = 0
    for (i in 0 until numBytes) {
        // NB read() blocks until data is available
        val read = stream.read()
        // Running out of data throws rather than returning a partial value.
        if (read == -1) {
            throw IOException("no more bytes")
        }

        val b = read and 0xff
        if (littleEndian) {
            result = result or (b shl (8 * i))
        } else {
            result = (result shl 8) or b
        }
    }
    return result
}

/**
 * Reads the reader to its end into memory and leaves closing it to the caller.
 */
fun v(reader: Reader): String {
    val sb = StringWriter()
    var read: Int
    val buf = CharArray(DEFAULT_BUFFER_SIZE)
    while (reader.read(buf).also { read = it } >= 0) {
        sb.write(buf, 0, read)
    }
    return sb.toString()
}

fun w(message: String) {
    System.err.println("SLF4J: " + message)
}

/**
 * printStackTrace also writes to System.err, so the trace follows the two lines printed just
 * before it.
 */
fun x(message: String?, t: Throwable) {
    val err: PrintStream = System.err
    err.println(message)
    err.println("Reported exception:")
    t.printStackTrace()
}

/**
 * setOnTouchListener replaces any touch listener already on the field with one built from the
 * field's context and the listener.
 */
fun y(text: EditText, listener: kotlin.jvm.functions.b) {
    val callbackHandler = CallbackHandler(
        text.context,
        com.pdfview.subsamplincscaleimageview.c(text, listener),
        0
    )
    text.setOnTouchListener(ViewTouchListener(callbackHandler, 3))
}

fun z() {
    // Every call throws, so callers reach it only on the failure path.
    throw ArithmeticException("Index overflow has happened.")
}
