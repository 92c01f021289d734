/*
 * Groups several unrelated callbacks and helpers whose behavior depends on what context holds and,
 * for images, on mode. Each method casts context to the one type it needs, so only the methods
 * matching the constructed context can run; the others fail with ClassCastException. The secondary
 * constructors set mode 6 for an engine.io transport and 12 for a HashSet, and otherwise store
 * null (mode 5) or a g0 built from reedsolomon.a_2.l and 5. decodeWithRetry and decodeMatrix form
 * one QR decoding path: unmask the module grid, skip the function patterns, read codewords in
 * zigzag order, split them into blocks, error-correct each block through the g0 context, then
 * parse the segments into text. toJson and writeJson serialize through the JSON settings held in
 * context.
 */
package com.google.firebase.encoders.json

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.processing.k
import androidx.core.view.v
import com.google.android.gms.internal.mlkit_code_scanner.zzoz
import com.google.android.material.internal.g0
import com.google.gson.internal.ObjectConstructor
import com.google.mlkit.vision.codescanner.internal.GmsBarcodeScanningDelegateActivity
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageDetails
import com.payu.socketverification.socketclient.engineio.client.n
import com.payu.ui.model.utils.ImageViewUtils
import com.payu.ui.viewmodel.r
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.EnumSet
import java.util.HashSet
import kotlin.reflect.jvm.internal.impl.builtins.jvm.s
import kotlin.reflect.jvm.internal.impl.descriptors.g
import kotlin.reflect.jvm.internal.impl.descriptors.j
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.i
import kotlin.reflect.jvm.internal.impl.types.b0
import kotlin.reflect.u

class c(
    @JvmField var context: Any?,
    @JvmField var mode: Int
) : ObjectConstructor<Any>,
    ActivityResultCallback<Any?>,
    OnFetchImageListener,
    OnGVQuickPayListener,
    kotlin.reflect.jvm.internal.impl.utils.a_2 {
    constructor(transport: com.payu.socketverification.socketclient.engineio.client.transports.e) : this(
        transport,
        6
    )

    /**
     * Any mode other than 5 or 12 stores a g0, and decodeMatrix later casts context to that type
     * for error correction.
     */
    constructor(mode: Int) : this(
        when (mode) {
            5 -> null
            12 -> HashSet<Any>()

            else -> g0(com.google.zxing.common.reedsolomon.a_2.l, 5)
        },
        mode
    )

    constructor(set: HashSet<*>) : this(
        set,
        12
    )

    /**
     * For each supertype of the class descriptor node, the declaration's a() is taken; when that
     * is a g, customizer.f maps it. Only non-null results are kept, so supertypes without a class
     * declaration or without a mapping drop out, and an empty list comes back when none map.
     */
    override fun a(
        node: Any?
    ): Iterable<*> {
        val customizer = context as s
        val classDescriptor: j = node as g
        val delegatedProperties: Array<u> = s.g_2
        @Suppress("UNCHECKED_CAST")
        val supertypes = classDescriptor.f().b() as Iterable<b0>
        val result = ArrayList<i>()
        for (supertype in supertypes) {
            val declaration: j? = supertype.A0().a()
            var javaDescriptor: i? = null
            val original: j? = declaration?.a()
            val superClass = original as? g
            if (superClass != null) {
                javaDescriptor = customizer.f(superClass)
            }
            if (javaDescriptor != null) {
                result.add(javaDescriptor)
            }
        }
        return result
    }

    /**
     * Moves the transport's state as packets arrive. The first packet seen while OPENING switches
     * it to OPEN, sets c_2 and passes "open" to m before the packet itself is handled. Only a
     * "close" packet returns false, after setting CLOSED and passing "close" to m; every other
     * packet is handed to m under "packet" and yields true.
     */
    fun onPacket(
        packet: com.payu.socketverification.socketclient.engineio.parser.a_2
    ): Boolean {
        val transport = context as com.payu.socketverification.socketclient.engineio.client.transports.b
        if (transport.q == n.OPENING) {
            transport.q =
                n.OPEN
            transport.c_2 =
                true
            transport.m(
                "open"
            )
        }
        if ("close" == packet.a) {
            val closingTransport = context as com.payu.socketverification.socketclient.engineio.client.transports.b
            closingTransport.q =
                n.CLOSED
            closingTransport.m(
                "close"
            )
            return false
        }

        (context as com.payu.socketverification.socketclient.engineio.client.transports.b).m(
            "packet",
            packet
        )
        return true
    }

    /**
     * Builds an empty EnumSet from the Type held in context; for example, a context of
     * EnumSet<Color> gives EnumSet.noneOf(Color). A raw type, or a first type argument that is not
     * a Class (such as a wildcard or type variable), is rejected with an exception naming the
     * type.
     */
    override fun construct(): Any {
        val type = context
        if (type !is ParameterizedType) {
            throw com.google.gson.u(
                "Invalid EnumSet type: " + (context as Type).toString()
            )
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.u(
                "Invalid EnumSet type: " + (context as Type).toString()
            )
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(
            elementType as Class<Nothing>
        )
    }

    /**
     * Posts exactly one message to E0. The resend-OTP-exceeded text is posted only when a message
     * is present and errorCode is 103; the couldn't-fetch-details text is posted for any other
     * code, a null code or a null message.
     */
    override fun onError(
        errorResponse: ErrorResponse
    ) {
        if (errorResponse.errorMessage != null) {
            val errorCode = errorResponse.errorCode
            @Suppress("UNCHECKED_CAST")
            with(
                context as com.payu.ui.viewmodel.l
            ) {
                if (errorCode != null && errorCode.toInt() == 103) {
                    E0.postValue(
                        f0.resources.getString(com.payu.ui.g.payu_resend_otp_exceed)
                    )
                } else {
                    E0.postValue(
                        f0.resources.getString(com.payu.ui.g.payu_couldnt_fetch_details)
                    )
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            with(
                context as com.payu.ui.viewmodel.l
            ) {
                E0.postValue(
                    f0.resources.getString(com.payu.ui.g.payu_couldnt_fetch_details)
                )
            }
        }
    }

    /**
     * Mode 7 means context is a customViews.c, whose p view receives the image; every other mode
     * treats context itself as the ImageView.
     */
    override fun onImageGenerated(imageDetails: ImageDetails) {
        when (mode) {
            7 -> {
                ImageViewUtils.setImage(
                    (
                        (context as com.payu.ui.view.customViews.c).p
                        ),
                    imageDetails
                )
            }

            else -> {
                ImageViewUtils.setImage(
                    context as ImageView,
                    imageDetails
                )
            }
        }
    }

    /**
     * Passes exactly one outcome to codescanner.internal.a_2.b, then finishes the scanning
     * activity in every case.
     */
    override fun onActivityResult(result: Any?) {
        val activity: Activity =
            context as GmsBarcodeScanningDelegateActivity
        val activityResult = result as ActivityResult
        val data: Intent? = activityResult.data
        // -1 is Activity.RESULT_OK. Success also needs an Intent carrying the
        // "extra_barcode_result" bytes, which are unparceled into a zzoz through its CREATOR and
        // passed on with code 0.
        if (activityResult.resultCode == -1 &&
            data != null &&
            data.hasExtra(
                "extra_barcode_result"
            )
        ) {
            val byteArray =
                data.getByteArrayExtra(
                    "extra_barcode_result"
                )!!
            val barcodeFromResult = androidx.camera.core.impl.utils.i.q(
                byteArray,
                zzoz.CREATOR
            ) as
                zzoz
            com.google.mlkit.vision.codescanner.internal.a_2.b(
                com.google.mlkit.vision.barcode.common.a_2(
                    com.google.mlkit.vision.barcode.internal.i(
                        barcodeFromResult,
                        2
                    ),
                    null
                ),
                0
            )
        } else {
            // A cancelled or failed result reports no barcode and the Intent's error code, falling
            // back to 13 when the Intent or the extra is absent.
            val errorCode =
                if (data != null) {
                    data.getIntExtra(
                        "extra_error_code",
                        13
                    )
                } else {
                    13
                }
            com.google.mlkit.vision.codescanner.internal.a_2.b(
                null,
                errorCode
            )
        }
        activity.finish()
    }

    /**
     * Starts what r(viewModel, 0) builds and keeps the value returned by start() in P0; the result
     * argument itself is not read.
     */
    override fun onSuccess(result: Any) {
        val viewModel = context as com.payu.ui.viewmodel.l
        viewModel.o_2
        viewModel.P0 = r(viewModel, 0).start()
    }

    /**
     * Collects the output of writeJson in memory and returns whatever was written, even if an
     * IOException cuts writing short.
     */
    fun toJson(obj: Any?): String {
        val writer = StringWriter()
        try {
            writeJson(
                writer,
                obj
            )
        } catch (ignored: IOException) {
            // a StringWriter does not fail
        }
        return writer.toString()
    }

    @Throws(
        IOException::class
    )
    /**
     * Reads the four settings from the e held in context and passes them, with writer, to f. After
     * a(o) and c(), the underlying writer b is flushed so that buffered output reaches writer
     * before returning.
     */
    fun writeJson(
        writer: Writer,
        o: Any?
    ) {
        val jsonConfig =
            context as e
        val jsonWriter =
            f(
                writer,
                jsonConfig.a,
                jsonConfig.b,
                jsonConfig.c,
                jsonConfig.d
            )
        jsonWriter.a(
            o
        )
        jsonWriter.c()
        jsonWriter.b.flush()
    }

    /**
     * Tries decodeMatrix once and, on a format or checksum exception, retries after resetting the
     * reader with b_2 set. If the retry also fails, the first attempt's exception is rethrown,
     * with a format exception taking precedence. Exactly one of the two was caught, so
     * checksumException is non-null whenever formatException is null. A successful retry stores a
     * new decoder.o in result.e.
     */
    fun decodeWithRetry(
        image: com.google.zxing.common.b,
        hints: Map<*, *>?
    ): com.google.zxing.common.e {
        val reader = com.facebook.common.internal.f(
            image
        )
        var formatException: com.google.zxing.f? = null
        var checksumException: com.google.zxing.c? = null
        try {
            return decodeMatrix(
                reader,
                hints
            )
        } catch (exception: com.google.zxing.f) {
            formatException = exception
        } catch (exception: com.google.zxing.c) {
            checksumException = exception
        }
        // Second attempt on the mirrored symbol
        try {
            reader.o()
            reader.d_3 =
                null
            reader.e =
                null
            reader.b_2 =
                true
            reader.n()
            reader.m()
            reader.l()
            val result =
                decodeMatrix(
                    reader,
                    hints
                )
            result.e =
                com.google.zxing.qrcode.decoder.o()
            return result
        } catch (exception: com.google.zxing.f) {
            if (formatException != null) {
                throw formatException
            }
            throw checksumException!!
        } catch (exception: com.google.zxing.c) {
            if (formatException != null) {
                throw formatException
            }
            throw checksumException!!
        }
    }

    /**
     * Decodes one QR symbol from reader.c_2. The data mask chosen by formatInfo.b is removed from
     * that matrix in place before any bits are read, so the matrix stays unmasked afterwards.
     * Throws a format exception for a wrong codeword count or a malformed segment stream, and a
     * checksum exception when error correction fails.
     */
    fun decodeMatrix(
        reader: com.facebook.common.internal.f,
        hints: Map<*, *>?
    ): com.google.zxing.common.e {
        val version =
            reader.n()
        val ecLevel =
            reader.m().a
        val formatInfo =
            reader.m()
        val layoutVersion =
            reader.n()
        val dataMask =
            com.google.zxing.qrcode.decoder.i.values()[formatInfo.b]
        val bitMatrix =
            reader.c_2 as com.google.zxing.common.b
        val dimension =
            bitMatrix.b
        dataMask.unmaskBitMatrix(
            bitMatrix,
            dimension
        )
        // Mark the function patterns so they are skipped while reading
        val baseSize =
            layoutVersion.a * 4
        val size =
            baseSize + 17
        val functionPattern =
            com.google.zxing.common.b(
                size,
                size
            )
        functionPattern.g(0, 0, 9, 9)
        // The corner areas cover finder patterns, separators and format bits. For size 21, edge is
        // 13, so the upper-right and lower-left areas start at module 13 and run 8 modules to the
        // last one, 20.
        val edge =
            baseSize + 9
        functionPattern.g(edge, 0, 8, 9)
        functionPattern.g(0, edge, 9, 8)
        val centers =
            layoutVersion.b
        val count =
            centers.size
        // Alignment patterns sit at every pair of centers except the three pairs that would
        // overlap a finder corner: first/first, first/last and last/first. Each is 5 modules
        // square, starting 2 before its center; centers {6, 18}, for example, yield only the
        // pattern at 18,18, covering 16 through 20.
        for (x in 0 until count) {
            val top =
                centers[x] - 2
            for (y in 0 until count) {
                if ((x != 0 || (y != 0 && y != count - 1)) &&
                    (x != count - 1 || y != 0)
                ) {
                    functionPattern.g(
                        centers[y] - 2,
                        top,
                        5,
                        5
                    )
                }
            }
        }
        // Row and column 6 hold the timing patterns that run between the finder areas.
        functionPattern.g(6, 9, 1, baseSize)
        functionPattern.g(9, 6, baseSize, 1)
        // Versions above 6 also carry two 6x3 version-information areas beside the upper-right and
        // lower-left finders, starting at size minus 11, which is baseSize + 6.
        if (layoutVersion.a > 6) {
            val versionStart =
                baseSize + 6
            functionPattern.g(versionStart, 0, 3, 6)
            functionPattern.g(0, versionStart, 6, 3)
        }
        // Read the codewords in two-column zigzag order
        val totalCodewords =
            layoutVersion.d
        val codewordsBytes =
            ByteArray(
                totalCodewords
            )
        val offset =
            dimension - 1
        var byteIndex = 0
        var bits = 0
        var currentByte = 0
        var column = offset
        var readingUp = true
        // Columns are read right to left in pairs, alternating upward and downward. Column 6 is
        // stepped over because the vertical timing pattern occupies it, so for 21 modules the
        // right-hand columns visited are 20, 18, ..., 8, then 5, 3, 1.
        while (column > 0) {
            if (column == 6) column--
            for (vertical in 0 until dimension) {
                val y =
                    if (readingUp) {
                        offset - vertical
                    } else {
                        vertical
                    }
                for (col in 0 until 2) {
                    val x =
                        column - col
                    if (!functionPattern.b(x, y)) {
                        // Bits fill currentByte most significant first, and every eighth unmasked
                        // data module completes one codeword; leftover bits after the last full
                        // byte are dropped.
                        bits++
                        currentByte = currentByte shl 1
                        if ((reader.c_2 as com.google.zxing.common.b).b(x, y)) {
                            currentByte = currentByte or 1
                        }
                        if (bits == 8) {
                            codewordsBytes[byteIndex] =
                                currentByte.toByte()
                            byteIndex++
                            bits = 0
                            currentByte = 0
                        }
                    }
                }
            }
            readingUp = !readingUp
            column -= 2
        }
        // Reading a different number of codewords than the layout defines is reported as a format
        // exception.
        if (byteIndex != totalCodewords) {
            throw com.google.zxing.f.a()
        }
        if (totalCodewords != version.d) {
            throw IllegalArgumentException()
        }
        // Split the interleaved codewords into their blocks
        val ordinal =
            ecLevel.ordinal
        // The error-correction level's ordinal selects the block layout. ecBlocks.b is the count
        // of error-correction codewords per block, added to each group's data count to size its
        // blocks.
        val ecBlocks: k =
            version.c[ordinal]
        @Suppress("UNCHECKED_CAST")
        val blockGroups =
            ecBlocks.c as Array<v>
        var totalBlocks = 0
        for (group in blockGroups) {
            totalBlocks += group.b()
        }
        val dataBlocks =
            arrayOfNulls<com.google.zxing.datamatrix.decoder.a_2>(
                totalBlocks
            )
        var blockCount = 0
        for (group in blockGroups) {
            var index = 0
            while (index < group.b()) {
                val dataCodewords: Int =
                    when (group.a_3) {
                        8 -> group.c
                        else -> group.c
                    }
                val codewordCount =
                    ecBlocks.b + dataCodewords
                dataBlocks[blockCount] =
                    com.google.zxing.datamatrix.decoder.a_2(
                        ByteArray(codewordCount),
                        dataCodewords,
                        2
                    )
                index++
                blockCount++
            }
        }
        // Blocks are ordered shorter first, and the longer ones hold one extra data codeword.
        // Example: block A has 5 codewords and block B has 6, with ecBlocks.b at 2. Then
        // longerBlocksStart is 1 and shorterDataLength is 3, so raw bytes 0-5 go to A0 B0 A1 B1 A2
        // B2, byte 6 becomes B3, and bytes 7-10 go to A3 B4 A4 B5.
        val shorterBlocksLength =
            dataBlocks[0]!!.b.size
        var lastShorterBlock =
            totalBlocks - 1
        while (lastShorterBlock >= 0 &&
            dataBlocks[lastShorterBlock]!!.b.size != shorterBlocksLength
        ) {
            lastShorterBlock--
        }
        val longerBlocksStart =
            lastShorterBlock + 1
        val shorterDataLength =
            shorterBlocksLength - ecBlocks.b
        var rawOffset = 0
        for (position in 0 until shorterDataLength) {
            var block = 0
            while (block < blockCount) {
                dataBlocks[block]!!.b[position] =
                    codewordsBytes[rawOffset]
                block++
                rawOffset++
            }
        }
        var longerBlock = longerBlocksStart
        while (longerBlock < blockCount) {
            dataBlocks[longerBlock]!!.b[shorterDataLength] =
                codewordsBytes[rawOffset]
            longerBlock++
            rawOffset++
        }
        val maxLength =
            dataBlocks[0]!!.b.size
        // The interleaved error-correction codewords come next. maxLength is the shorter block
        // length, and longer blocks store each codeword at position + 1 so it lands after their
        // extra data codeword.
        var position = shorterDataLength
        while (position < maxLength) {
            var block = 0
            while (block < blockCount) {
                val codewordsIndex =
                    if (block < longerBlocksStart) {
                        position
                    } else {
                        position + 1
                    }
                dataBlocks[block]!!.b[codewordsIndex] =
                    codewordsBytes[rawOffset]
                block++
                rawOffset++
            }
            position++
        }
        // Error-correct each block and collect its data bytes
        var totalDataBytes = 0
        for (index in 0 until totalBlocks) {
            val dataBlock =
                dataBlocks[index]!!
            val numDataCodewords: Int =
                when (dataBlock.a) {
                    0 -> dataBlock.c
                    else -> dataBlock.c
                }
            totalDataBytes += numDataCodewords
        }
        val resultBytes =
            ByteArray(
                totalDataBytes
            )
        var resultOffset = 0
        for (index in 0 until totalBlocks) {
            val dataBlock =
                dataBlocks[index]!!
            val numDataCodewords: Int =
                when (dataBlock.a) {
                    0 -> dataBlock.c
                    else -> dataBlock.c
                }
            val blockCodewords =
                dataBlock.b
            val length =
                blockCodewords.size
            // Codewords are widened to 0..255 because bytes are signed. The error-correction count
            // passed on is the block length minus its data count. Only the corrected data part is
            // copied back and appended, in block order, to resultBytes.
            val codewordInts =
                IntArray(
                    length
                )
            for (k in 0 until length) {
                codewordInts[k] =
                    blockCodewords[k].toInt() and 0xff
            }
            try {
                (context as g0).c(
                    codewordInts,
                    blockCodewords.size - numDataCodewords
                )
            } catch (exception: com.google.zxing.common.reedsolomon.c) {
                // A failure during correction is reported as a checksum exception, which
                // decodeWithRetry keeps apart from format failures.
                throw com.google.zxing.c.a()
            }
            for (k in 0 until numDataCodewords) {
                blockCodewords[k] =
                    codewordInts[k].toByte()
            }
            var k = 0
            while (k < numDataCodewords) {
                resultBytes[resultOffset] =
                    blockCodewords[k]
                k++
                resultOffset++
            }
        }
        // Parse the segments of the bit stream
        val characterTable: CharArray =
            com.google.zxing.qrcode.decoder.k.a
        val source =
            com.google.zxing.common.c(
                resultBytes
            )
        val text =
            StringBuilder(50)
        val byteSegments =
            ArrayList<ByteArray>(1)
        var symbolSequence = -1
        var fc1InEffect = false
        var parityData = -1
        var currentCharacterSetECI: com.google.zxing.common.d? = null
        try {
            var segmentMode: com.google.zxing.qrcode.decoder.n
            // Each mode is read from 4 bits. With fewer than 4 bits left, the stream counts as
            // terminated, so the loop ends even without an explicit terminator.
            do {
                segmentMode =
                    if (source.a() < 4) {
                        com.google.zxing.qrcode.decoder.n.TERMINATOR
                    } else {
                        com.google.zxing.qrcode.decoder.n.forBits(source.b(4))
                    }
                val switchMap =
                    com.google.zxing.qrcode.decoder.j.`$SwitchMap$com$google$zxing$qrcode$decoder$n`
                // Branches follow the switchMap entry, not the ordinal. Entry 5 reads nothing
                // more. Entries 6 and 7 set the flag later passed to the entry-2 decoder. Entry 8
                // reads sequence and parity, entry 9 changes the character set, and entry 10 reads
                // a subset and a count. The rest read a count whose width depends on the version,
                // then decode.
                when (switchMap[segmentMode.ordinal]) {
                    5 -> {
                    }

                    6, 7 -> {
                        fc1InEffect = true
                    }

                    8 -> {
                        // Both 8-bit values need 16 remaining bits, otherwise the symbol is
                        // rejected.
                        if (source.a() < 16) {
                            throw com.google.zxing.f.a()
                        }
                        symbolSequence = source.b(8)
                        parityData = source.b(8)
                    }

                    9 -> {
                        val firstByte =
                            source.b(8)
                        // The leading 1 bits of firstByte pick a 1-, 2- or 3-byte value. For
                        // example, 0x81 followed by 0x23 gives (0x01 shl 8) or 0x23 = 291, while a
                        // first byte starting 111 is rejected. The set is kept for later entry-3
                        // segments, and an unknown value is a format exception.
                        val eciValue: Int
                        if ((firstByte and 0x80) == 0) {
                            eciValue = firstByte and 0x7f
                        } else if ((firstByte and 0xc0) == 128) {
                            eciValue = source.b(8) or ((firstByte and 0x3f) shl 8)
                        } else {
                            if ((firstByte and 0xe0) != 192) {
                                throw com.google.zxing.f.a()
                            }
                            eciValue = ((firstByte and 0x1f) shl 16) or source.b(16)
                        }
                        currentCharacterSetECI =
                            com.google.zxing.common.d.getCharacterSetECIByValue(eciValue)
                        if (currentCharacterSetECI == null) {
                            throw com.google.zxing.f.a()
                        }
                    }

                    10 -> {
                        val subset =
                            source.b(4)
                        val countHanzi =
                            source.b(segmentMode.getCharacterCountBits(version))
                        // Only subset 1 decodes characters; any other subset consumes its header
                        // and adds no text.
                        if (subset == 1) {
                            com.google.zxing.qrcode.decoder.k.c(
                                source,
                                text,
                                countHanzi
                            )
                        }
                    }

                    else -> {
                        val characterCount =
                            source.b(segmentMode.getCharacterCountBits(version))
                        when (switchMap[segmentMode.ordinal]) {
                            1 -> com.google.zxing.qrcode.decoder.k.e(
                                source,
                                text,
                                characterCount
                            )

                            2 -> com.google.zxing.qrcode.decoder.k.a(
                                source,
                                text,
                                characterCount,
                                fc1InEffect
                            )

                            // currentCharacterSetECI stays null until an entry-9 segment sets it.
                            // byteSegments, filled here, is what the result reports, or null when
                            // nothing was added.
                            3 -> com.google.zxing.qrcode.decoder.k.b(
                                source,
                                text,
                                characterCount,
                                currentCharacterSetECI,
                                byteSegments,
                                hints
                            )

                            4 -> com.google.zxing.qrcode.decoder.k.d(
                                source,
                                text,
                                characterCount
                            )

                            else -> throw com.google.zxing.f.a()
                        }
                    }
                }
            } while (segmentMode != com.google.zxing.qrcode.decoder.n.TERMINATOR)
        } catch (exception: IllegalArgumentException) {
            throw com.google.zxing.f.a()
        }
        // The result carries the corrected data bytes, the decoded text, the byte segments (or
        // null when there are none) and the error-correction level name. Sequence and parity stay
        // -1 unless an entry-8 segment was read.
        return com.google.zxing.common.e(
            resultBytes,
            text.toString(),
            if (byteSegments.isEmpty()) null else byteSegments,
            ecLevel.toString(),
            symbolSequence,
            parityData
        )
    }
}
